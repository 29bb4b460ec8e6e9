/*
 * Maps a JSON response for a ticket sale through Gson: a status, a list m of untyped items, the
 * identifier diID, the vuHash value and a set of amounts. The amounts are subtotal, discount with
 * its text, discounted total, process fee and total. No annotation here is @Expose. Several fields
 * are reachable through two getters that return the same value.
 */
package com.obveza.londonexpress.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketSaleMain {

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("m")
    private List<Object> mM;
    @SerializedName("diID")
    private String mDiID;
    /**
     * Every amount below is kept as the string the server sent, so comparing or adding them needs
     * parsing first. Each one is null when its key is absent.
     */
    @SerializedName("discountText")
    private String discountText;
    @SerializedName("discountedTotal")
    private String discountedTotal;
    @SerializedName("subTotal")
    private String subTotal;
    @SerializedName("discount")
    private String discount;
    @SerializedName("total")
    private String total;
    @SerializedName("processFee")
    private String processFee;
    @SerializedName("vuHash")
    private String mVuHash;

    /**
     * Returns the same field as getmDiID, and either name can be used.
     */
    public String getDiID() {
        return mDiID;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountedTotal() {
        return discountedTotal;
    }

    /**
     * Returns the same list as getmM. It is null when the response has no m key.
     */
    public List<Object> getM() {
        return mM;
    }

    public String getProcessFee() {
        return processFee;
    }

    /**
     * Returns the same boxed Long as getmStatus, so it may be null and must be checked before
     * unboxing.
     */
    public Long getStatus() {
        return mStatus;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Same value as getmVuHash, read from the JSON key vuHash.
     */
    public String getVuHash() {
        return mVuHash;
    }

    public String getmDiID() {
        return mDiID;
    }

    public List<Object> getmM() {
        return mM;
    }

    public Long getmStatus() {
        return mStatus;
    }

    public String getmVuHash() {
        return mVuHash;
    }
}
