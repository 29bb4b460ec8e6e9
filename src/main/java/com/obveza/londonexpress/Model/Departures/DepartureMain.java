/*
 * Top-level reply for a departure query, holding the from and to endpoints, a status, a nested
 * Post object and the list of Departure rows. Gson fills every field by key. The departures field
 * has a getter but no setter, so only deserialization sets it.
 */
package com.obveza.londonexpress.Model.Departures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartureMain {

    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("post")
    @Expose
    private Post post;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("to")
    @Expose
    private String to;
    /**
     * Starts null and stays null when the reply omits the key, while an empty JSON array gives an
     * empty list, so null and empty stand for different replies.
     */
    @SerializedName("departures")
    @Expose
    private List<Departure> departures = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public List<Departure> getDepartures() {
        return departures;
    }

    public String getFrom() {
        return from;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
