/*
 * Holds one installation job row as Gson fills it from the keys below, with the same mapping used
 * when the row is written back as JSON. Each getter returns its field unchanged, so any key
 * missing from the reply or stored text comes back as null.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job row of the installation list ("Data" of InstallationListResponse). It is also stored
 * and read back as JSON through Gson, so the same keys apply there. Every value stays a string.
 */
public class InstallationListData {

    @SerializedName("InstallationId")
    @Expose
    private String installationId;

    /**
     * The status is kept as the text sent, so any comparison against it is a string comparison and
     * not a numeric one.
     */
    @SerializedName("InstalledStatus")
    @Expose
    private String installedStatus;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    /**
     * The phone number stays text, which keeps leading zeros and signs as they arrived.
     */
    @SerializedName("CustomerPhone")
    @Expose
    private String customerPhone;

    @SerializedName("RegistrationNo")
    @Expose
    private String registrationNo;

    /**
     * Date, StartTime and EndTime are kept exactly as sent; no format is checked or parsed in this
     * class.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("StartTime")
    @Expose
    private String startTime;

    @SerializedName("EndTime")
    @Expose
    private String endTime;

    @SerializedName("Location")
    @Expose
    private String location;

    @SerializedName("ServiceType")
    @Expose
    private String serviceType;

    public String getInstallationId() {
        return installationId;
    }

    public String getInstalledStatus() {
        return installedStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getServiceType() {
        return serviceType;
    }
}
