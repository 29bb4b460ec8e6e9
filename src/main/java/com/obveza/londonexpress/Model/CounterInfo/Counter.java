/*
 * Maps one counter entry from the JSON reply onto an address, a mobile number, a title, a district
 * and the sl value. Implementing Serializable lets whole instances go through Java serialization,
 * which works because every field is a String or an Integer.
 */
package com.obveza.londonexpress.Model.CounterInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Counter implements Serializable {

    @SerializedName("cnAddress")
    @Expose
    private String cnAddress;
    @SerializedName("cnMobile")
    @Expose
    private String cnMobile;
    @SerializedName("cnTitle")
    @Expose
    private String cnTitle;
    /**
     * Plain text, not a District reference, and nothing here links it to District.distID or
     * distTitle.
     */
    @SerializedName("district")
    @Expose
    private String district;
    /**
     * Boxed Integer, so it stays null when the key is absent rather than defaulting to 0.
     */
    @SerializedName("sl")
    @Expose
    private Integer sl;

    public String getCnAddress() {
        return cnAddress;
    }

    public String getCnMobile() {
        return cnMobile;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getSl() {
        return sl;
    }

    public void setCnAddress(String cnAddress) {
        this.cnAddress = cnAddress;
    }

    public void setCnMobile(String cnMobile) {
        this.cnMobile = cnMobile;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSl(Integer sl) {
        this.sl = sl;
    }
}
