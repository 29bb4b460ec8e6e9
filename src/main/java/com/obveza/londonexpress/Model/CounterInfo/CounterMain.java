/*
 * Wraps a reply that holds a status code and the list of Counter entries. Both lists start null
 * and stay null when their key is missing, so getCounters needs a null check before iterating.
 */
package com.obveza.londonexpress.Model.CounterInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounterMain {

    /**
     * Boxed, so an absent status reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("counters")
    @Expose
    private List<Counter> counters = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public List<Counter> getCounters() {
        return counters;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCounters(List<Counter> counters) {
        this.counters = counters;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
