/*
 * Holds an engine cut-off reply: the TeleCutOffStatus text, a string for each of the start and
 * stop images, and a description message, all copied by Gson with no parsing. Each getter and
 * setter touches a single field, and absent keys leave nulls.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EngineStatusData extends BaseResponse
{
    /**
     * A String field still accepts a JSON number or boolean under this key; Gson stores its text,
     * so callers always compare strings here.
     */
    @SerializedName("TeleCutOffStatus")
    @Expose
    private String teleCutOffStatus;

    @SerializedName("EngineStartImage")
    @Expose
    private String engineStartImage;

    @SerializedName("EngineStopImage")
    @Expose
    private String engineStopImage;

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
