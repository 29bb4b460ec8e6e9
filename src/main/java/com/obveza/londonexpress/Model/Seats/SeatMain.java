/*
 * Decodes the seat-map reply for one trip: boarding and dropping points, a price, a maximum seat
 * count, a SeatTemplate object, the Seat list, a status and an untyped list. Gson fills each field
 * by its key, and the lists stay null when their key is absent.
 */
package com.obveza.londonexpress.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatMain {

    @SerializedName("boarding")
    @Expose
    private List<Boarding> boarding = null;
    @SerializedName("dropping")
    @Expose
    private List<Dropping> dropping = null;
    /**
     * A primitive int, unlike the boxed status, so a missing maxSeat key reads as 0 rather than
     * null, and that 0 cannot be told apart from an explicit zero in the reply.
     */
    @SerializedName("maxSeat")
    @Expose
    private int maxSeat;
    /**
     * One price as text for the whole reply; it has no setter, so only Gson fills it.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("seatTemplate")
    @Expose
    private SeatTemplate seatTemplate;
    @SerializedName("seats")
    @Expose
    private List<Seat> seats = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public List<Boarding> getBoarding() {
        return boarding;
    }

    public List<Dropping> getDropping() {
        return dropping;
    }

    public List<Object> getM() {
        return m;
    }

    public int getMaxSeat() {
        return maxSeat;
    }

    public String getPrice() {
        return price;
    }

    public SeatTemplate getSeatTemplate() {
        return seatTemplate;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public Integer getStatus() {
        return status;
    }

    public void setBoarding(List<Boarding> boarding) {
        this.boarding = boarding;
    }

    public void setDropping(List<Dropping> dropping) {
        this.dropping = dropping;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setMaxSeat(int maxSeat) {
        this.maxSeat = maxSeat;
    }

    public void setSeatTemplate(SeatTemplate seatTemplate) {
        this.seatTemplate = seatTemplate;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
