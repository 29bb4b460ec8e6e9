/*
 * Holds one seat's id, name, status text and forSale value, either decoded from JSON or built
 * directly through the four-argument constructor.
 */
package com.obveza.londonexpress.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seat {

    @SerializedName("dsID")
    @Expose
    private String dsID;
    @SerializedName("seatName")
    @Expose
    private String seatName;
    @SerializedName("seatStatus")
    @Expose
    private String seatStatus;
    @SerializedName("forSale")
    @Expose
    private Integer forSale;

    /**
     * With no no-argument constructor, Gson creates instances without calling any constructor, so
     * decoded seats skip this one and absent keys leave their fields null.
     */
    public Seat(String dsID, String seatName, String seatStatus, Integer forSale) {
        this.dsID = dsID;
        this.seatName = seatName;
        this.seatStatus = seatStatus;
        this.forSale = forSale;
    }

    public String getDsID() {
        return dsID;
    }

    public Integer getForSale() {
        return forSale;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setDsID(String dsID) {
        this.dsID = dsID;
    }

    public void setForSale(Integer forSale) {
        this.forSale = forSale;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }
}
