/*
 * Read-only record of one departure, decoded by Gson from the JSON keys named on each field. It
 * has getters but no setters, so its values come only from deserialization. Implementing
 * Serializable lets an instance be written whole with Java serialization.
 */
package com.obveza.londonexpress.Model.Departures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Departure implements Serializable {

    @SerializedName("bTitle")
    @Expose
    private String bTitle;
    @SerializedName("coach")
    @Expose
    private String coach;
    @SerializedName("dID")
    @Expose
    private String dID;
    @SerializedName("dTime")
    @Expose
    private String dTime;
    @SerializedName("ftTitle")
    @Expose
    private String ftTitle;
    @SerializedName("isAC")
    @Expose
    private String isAC;
    @SerializedName("maker")
    @Expose
    private String maker;
    /**
     * The price is text, so "450" must be parsed before summing; Gson still fills it when the
     * reply sends a bare JSON number.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Boxed count: an absent key gives null, and a comparison such as seatAvail > 0 then throws
     * NullPointerException on unboxing.
     */
    @SerializedName("seatAvail")
    @Expose
    private Integer seatAvail;

    public String getCoach() {
        return coach;
    }

    public String getFtTitle() {
        return ftTitle;
    }

    public String getIsAC() {
        return isAC;
    }

    public String getMaker() {
        return maker;
    }

    public String getPrice() {
        return price;
    }

    public Integer getSeatAvail() {
        return seatAvail;
    }

    public String getbTitle() {
        return bTitle;
    }

    public String getdID() {
        return dID;
    }

    public String getdTime() {
        return dTime;
    }
}
