/*
 * Gson target that adds one string to BaseResponse, read from the lqistatus key; the value stays
 * null when the key is absent.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LQIStatusData extends BaseResponse {

    @SerializedName("lqistatus")
    @Expose
    private String lqistatus;

    public String getLqistatus() {
        return lqistatus;
    }

    public void setLqistatus(String lqistatus) {
        this.lqistatus = lqistatus;
    }

}
