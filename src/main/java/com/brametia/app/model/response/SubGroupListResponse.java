package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Group and subgroup list reply: each entry names a fleet's group or subgroup.
 */
public class SubGroupListResponse extends BaseResponse {
    @SerializedName("Data")
    @Expose
    private List<FleetUserResponse> data;

    public List<FleetUserResponse> getData() {
        return data;
    }
}
