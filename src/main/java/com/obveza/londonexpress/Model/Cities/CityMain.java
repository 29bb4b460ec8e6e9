/*
 * Holds the top-level Gson-decoded reply that carries a list of District records, a status code
 * and two untyped lists. Callers read the districts through getDistricts and the status
 * separately.
 */
package com.obveza.londonexpress.Model.Cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityMain {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Typed as List<Object>, so Gson fills the entries with generic values: JSON objects become
     * maps, arrays become lists, and numbers become Double, so 3 arrives as 3.0.
     */
    @SerializedName("get")
    @Expose
    private List<Object> get = null;
    @SerializedName("districts")
    @Expose
    private List<District> districts = null;
    @SerializedName("m")
    @Expose
    private List<Object> m = null;

    public List<District> getDistricts() {
        return districts;
    }

    public List<Object> getGet() {
        return get;
    }

    public List<Object> getM() {
        return m;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setGet(List<Object> get) {
        this.get = get;
    }

    public void setM(List<Object> m) {
        this.m = m;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
