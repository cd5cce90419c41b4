package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every reply may carry, filled by Gson from the keys below (success and error in lower case, as InstallationCustomerDetails binds them); each stays null
 * when its key is absent. StatusCode is boxed, so callers comparing it with == against an int
 * unbox it and a missing key throws NullPointerException there. Serializable because subclasses
 * such as DeviceStatusData travel inside InstallationCompleteData.
 */
public class BaseResponse implements Serializable
{
    @SerializedName("StatusCode")
    @Expose
    private Integer statusCode;

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("error")
    @Expose
    private String error;

    public Integer getStatusCode()
    {
        return statusCode;
    }

    public String getSuccess()
    {
        return success;
    }

    public String getStatus()
    {
        return status;
    }

    public String getMessage()
    {
        return message;
    }

    public String getError()
    {
        return error;
    }
}
