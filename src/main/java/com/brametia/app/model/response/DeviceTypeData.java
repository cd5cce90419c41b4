package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "device_type" array of InstallationListResponse.
 */
public class DeviceTypeData {

    @SerializedName("Model")
    @Expose
    private String model;

    public String getModel() {
        return model;
    }
}
