/*
 * Maps one JSON district entry onto three string fields by key; @Expose takes effect only when the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.obveza.londonexpress.Model.Cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {

    /**
     * Kept as a String, so a numeric JSON id is read as its digit text and must be parsed before
     * any arithmetic.
     */
    @SerializedName("distID")
    @Expose
    private String distID;
    @SerializedName("distTitle")
    @Expose
    private String distTitle;
    @SerializedName("distTitleBn")
    @Expose
    private String distTitleBn;

    public String getDistID() {
        return distID;
    }

    public String getDistTitle() {
        return distTitle;
    }

    public String getDistTitleBn() {
        return distTitleBn;
    }

    public void setDistID(String distID) {
        this.distID = distID;
    }

    public void setDistTitle(String distTitle) {
        this.distTitle = distTitle;
    }

    public void setDistTitleBn(String distTitleBn) {
        this.distTitleBn = distTitleBn;
    }

}
