/*
 * Has the same shape as Boarding for a dropping point, with setters added for both fields.
 */
package com.obveza.londonexpress.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dropping {

    @SerializedName("cnID")
    @Expose
    private String cnID;
    @SerializedName("cnTitle")
    @Expose
    private String cnTitle;

    public String getCnID() {
        return cnID;
    }

    public String getCnTitle() {
        return cnTitle;
    }

    public void setCnID(String cnID) {
        this.cnID = cnID;
    }

    public void setCnTitle(String cnTitle) {
        this.cnTitle = cnTitle;
    }

    /**
     * Returns only the title, so anything that renders the object through toString shows cnTitle
     * and nothing of cnID, or null if the key was missing.
     */
    @Override
    public String toString() {
        return cnTitle;
    }
}
