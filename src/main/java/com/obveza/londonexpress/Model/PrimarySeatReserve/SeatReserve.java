/*
 * Decodes the reply to a seat reservation: a status, a seat price, a processing fee, a total, a
 * vuHash string and an untyped list. Each amount arrives separately in the reply, and nothing here
 * computes the total from the other two.
 */
package com.obveza.londonexpress.Model.PrimarySeatReserve;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatReserve {

    /**
     * All three money fields are Strings, so arithmetic needs parsing first; a JSON number such as
     * 12.5 is still read as the text "12.5".
     */
    @SerializedName("processFee")
    @Expose
    private String processFee;
    @SerializedName("seatPrice")
    @Expose
    private String seatPrice;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Stored and returned unchanged; nothing here derives or checks it.
     */
    @SerializedName("vuHash")
    @Expose
    private String vuHash;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public List<Object> getM() {
        return m;
    }

    public String getProcessFee() {
        return processFee;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getVuHash() {
        return vuHash;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setProcessFee(String processFee) {
        this.processFee = processFee;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVuHash(String vuHash) {
        this.vuHash = vuHash;
    }
}
