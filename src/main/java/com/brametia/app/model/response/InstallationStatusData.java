package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the status update (also used to reschedule), form save, device details and completion
 * calls. "Data" is a text handed on to the views as it is.
 */
public class InstallationStatusData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
