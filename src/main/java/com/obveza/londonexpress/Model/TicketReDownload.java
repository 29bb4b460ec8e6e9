/*
 * Maps a JSON response that holds a status code, a list m of untyped items and a nested
 * TicketDetails. This is the same shape as PaymentConfirm without its diPNR and vuHash fields.
 */
package com.obveza.londonexpress.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketReDownload {

    @Expose
    @SerializedName("m")
    private List<Object> m = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("ticketDetails")
    private TicketDetails ticketDetails;

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTicketDetails(TicketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
    }
}
