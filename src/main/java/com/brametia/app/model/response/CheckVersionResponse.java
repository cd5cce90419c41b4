package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version check reply. "Data" is a plain string that the splash screen compares with its
 * update flag; the message of the base fields is shown in the update dialog.
 */
public class CheckVersionResponse extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
