/*
 * Wraps a reply whose one own value is the DoorStatus string, kept as sent, next to the fields
 * inherited from BaseResponse.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoorStatusData extends BaseResponse
{
    @SerializedName("DoorStatus")
    @Expose
    private String doorStatus;

    public String getDoorStatus()
    {
        return doorStatus;
    }

    public void setDoorStatus(String doorStatus)
    {
        this.doorStatus = doorStatus;
    }
}
