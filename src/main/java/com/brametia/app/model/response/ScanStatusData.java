package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Scan status reply. A non-null "Data" text is shown in the mismatch dialog.
 */
public class ScanStatusData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
