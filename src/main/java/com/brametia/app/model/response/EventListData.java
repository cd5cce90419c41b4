/*
 * Holds one event entry from a reply: start and end dates, a colour, local and device times and a
 * waiting time, all strings that Gson copies without parsing. Field names differ in case from
 * their keys, as startdate from Startdate or localtime from LocalTime, which does not matter
 * because Gson matches on the annotation, not on the field name.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventListData extends BaseResponse
{
    @SerializedName("Startdate")
    @Expose
    private String startdate;

    @SerializedName("Enddate")
    @Expose
    private String enddate;

    @SerializedName("Color")
    @Expose
    private String color;

    /**
     * LocalTime and DeviceTime are separate values; nothing here converts one into the other or
     * checks that they agree.
     */
    @SerializedName("LocalTime")
    @Expose
    private String localtime;

    @SerializedName("DeviceTime")
    @Expose
    private String devicetime;

    @SerializedName("WaitingTime")
    @Expose
    private String waitingTime;

    public String getLocaltime() {
        return localtime;
    }

    public void setLocaltime(String localtime) {
        this.localtime = localtime;
    }

    public String getDevicetime() {
        return devicetime;
    }

    public void setDevicetime(String devicetime) {
        this.devicetime = devicetime;
    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

}
