package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Door status update reply. "Type" is the door state after the update, compared ignoring case.
 */
public class UpdateDoorStatusData extends BaseResponse {

    @SerializedName("Type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }
}
