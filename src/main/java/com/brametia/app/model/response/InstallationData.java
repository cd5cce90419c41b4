/*
 * Wraps a response's "Data" object in an InstallationDataList; the common response fields come
 * from BaseResponse.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallationData extends BaseResponse{

    /**
     * Stays null when the JSON has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private InstallationDataList data = null;

    public InstallationDataList getData() {
        return data;
    }

    public void setData(InstallationDataList data) {
        this.data = data;
    }
}
