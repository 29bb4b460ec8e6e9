/*
 * Maps a payment-confirmation JSON response through Gson. The SerializedName annotations bind keys
 * such as diPNR, status and vuHash to fields, and ticketDetails nests a TicketDetails object. Only
 * ticketDetails carries @Expose, which matters only to a Gson built to exclude unannotated fields.
 * The Gson in ServiceGenerator is not built that way.
 */
package com.obveza.londonexpress.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentConfirm {

    @SerializedName("m")
    private List<Object> mM;
    @SerializedName("diPNR")
    private String diPNR;

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("vuHash")
    private String mVuHash;
    @Expose
    @SerializedName("ticketDetails")
    private TicketDetails ticketDetails;

    public String getDiPNR() {
        return diPNR;
    }

    public TicketDetails getTicketDetails() {
        return ticketDetails;
    }

    public void setTicketDetails(TicketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    public List<Object> getmM() {
        return mM;
    }

    /**
     * This is a boxed Long, so it is null when the response has no status key and must be checked
     * before unboxing.
     */
    public Long getmStatus() {
        return mStatus;
    }

    public String getmVuHash() {
        return mVuHash;
    }
}
