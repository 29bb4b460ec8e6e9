package com.obveza.londonexpress.Model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to checkVersion: the newest app version and whether updating to it is required (1).
 */
public class VersionRes {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("lastVersion")
    @Expose
    private int lastVersion;
    @SerializedName("updateRequire")
    @Expose
    private int updateRequire;
    @SerializedName("versionMessage")
    @Expose
    private String versionMessage;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public Integer getStatus() {
        return status;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public int getUpdateRequire() {
        return updateRequire;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public List<Object> getM() {
        return m;
    }
}
