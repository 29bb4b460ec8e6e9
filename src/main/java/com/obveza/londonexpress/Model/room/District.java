package com.obveza.londonexpress.Model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A district kept on the device, so the city list opens without the server for an hour.
 */
@Entity(tableName = "district")
public class District {

    @PrimaryKey
    @NonNull
    private String distID = "";
    private String distTitle;
    private String distTitleBn;

    @NonNull
    public String getDistID() {
        return distID;
    }

    public String getDistTitle() {
        return distTitle;
    }

    public String getDistTitleBn() {
        return distTitleBn;
    }

    public void setDistID(@NonNull String distID) {
        this.distID = distID;
    }

    public void setDistTitle(String distTitle) {
        this.distTitle = distTitle;
    }

    public void setDistTitleBn(String distTitleBn) {
        this.distTitleBn = distTitleBn;
    }
}
