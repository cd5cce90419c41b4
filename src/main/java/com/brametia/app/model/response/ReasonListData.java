package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reason list reply. "Data" is an array of reason texts, cached as such by SharedPref.
 */
public class ReasonListData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private List<String> data = null;

    public List<String> getData() {
        return data;
    }
}
