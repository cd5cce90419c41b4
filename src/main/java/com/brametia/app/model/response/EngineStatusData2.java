/*
 * Has the same four JSON keys, field types and accessors as EngineStatusData, so Gson fills either
 * class from the same reply in the same way; nothing here converts one into the other. All values
 * stay strings and absent keys leave nulls.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EngineStatusData2 extends BaseResponse
{
    @SerializedName("TeleCutOffStatus")
    @Expose
    private String teleCutOffStatus;

    @SerializedName("EngineStartImage")
    @Expose
    private String engineStartImage;

    @SerializedName("EngineStopImage")
    @Expose
    private String engineStopImage;

    /**
     * Stored verbatim with no trimming or default, so an empty or missing message reaches callers
     * as an empty string or as null.
     */
    @SerializedName("DescriptionMess")
    @Expose
    private String descriptionMess;

    public String getTeleCutOffStatus()
    {
        return teleCutOffStatus;
    }

    public void setTeleCutOffStatus(String teleCutOffStatus)
    {
        this.teleCutOffStatus = teleCutOffStatus;
    }

    public String getEngineStartImage()
    {
        return engineStartImage;
    }

    public void setEngineStartImage(String engineStartImage)
    {
        this.engineStartImage = engineStartImage;
    }

    public String getEngineStopImage()
    {
        return engineStopImage;
    }

    public void setEngineStopImage(String engineStopImage)
    {
        this.engineStopImage = engineStopImage;
    }

    public String getDescriptionMess()
    {
        return descriptionMess;
    }

    public void setDescriptionMess(String descriptionMess)
    {
        this.descriptionMess = descriptionMess;
    }
}
