/*
 * Gson target for a job details response whose Data key holds a list of InstallationDataList
 * entries; the list stays null when that key is missing.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobDetailsData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private List<InstallationDataList> data = null;

    public List<InstallationDataList> getData() {
        return data;
    }

    public void setData(List<InstallationDataList> data) {
        this.data = data;
    }

}
