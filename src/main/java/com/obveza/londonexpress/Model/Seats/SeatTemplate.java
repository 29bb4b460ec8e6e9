/*
 * Holds five template values from the JSON reply, all as Strings with matching getters and
 * setters. Nothing here checks that they agree with one another or with SeatMain's seat list.
 */
package com.obveza.londonexpress.Model.Seats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatTemplate {

    @SerializedName("stColumnRight")
    @Expose
    private String stColumnRight;
    @SerializedName("stEnginePosition")
    @Expose
    private String stEnginePosition;
    @SerializedName("stLastColumnSeat")
    @Expose
    private String stLastColumnSeat;
    /**
     * Even count-like keys such as stTotalColumn and stTotalSeat are text, so layout code must
     * parse them, and Integer.parseInt throws NumberFormatException on null or on input such as
     * "4.0".
     */
    @SerializedName("stTotalColumn")
    @Expose
    private String stTotalColumn;
    @SerializedName("stTotalSeat")
    @Expose
    private String stTotalSeat;

    public String getStColumnRight() {
        return stColumnRight;
    }

    public String getStEnginePosition() {
        return stEnginePosition;
    }

    public String getStLastColumnSeat() {
        return stLastColumnSeat;
    }

    public String getStTotalColumn() {
        return stTotalColumn;
    }

    public String getStTotalSeat() {
        return stTotalSeat;
    }

    public void setStColumnRight(String stColumnRight) {
        this.stColumnRight = stColumnRight;
    }

    public void setStEnginePosition(String stEnginePosition) {
        this.stEnginePosition = stEnginePosition;
    }

    public void setStLastColumnSeat(String stLastColumnSeat) {
        this.stLastColumnSeat = stLastColumnSeat;
    }

    public void setStTotalColumn(String stTotalColumn) {
        this.stTotalColumn = stTotalColumn;
    }

    public void setStTotalSeat(String stTotalSeat) {
        this.stTotalSeat = stTotalSeat;
    }
}
