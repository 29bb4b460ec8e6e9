/*
 * Maps one boarding point with an id and a title, and toString returns only the title, so string
 * conversion shows cnTitle, or null when the key was absent.
 */
package com.obveza.londonexpress.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boarding {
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

    @Override
    public String toString() {
        return cnTitle;
    }
}
