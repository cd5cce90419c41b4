package com.brametia.app.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of the handset, filled at login, kept in SharedPref as JSON and sent as that JSON text
 * in the DeviceDetails field of the requests. Gson writes the keys below, so they are the names
 * the server reads.
 */
public class DeviceDetailsData {

    @SerializedName("Build")
    @Expose
    private String build;

    @SerializedName("OsName")
    @Expose
    private String osName;

    @SerializedName("SdkVersion")
    @Expose
    private String sdkVersion;

    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    @SerializedName("Model")
    @Expose
    private String model;

    @SerializedName("VersionCode")
    @Expose
    private int versionCode;

    @SerializedName("VersionName")
    @Expose
    private String versionName;

    @SerializedName("AppName")
    @Expose
    private String appName;

    public void setBuild(String build) {
        this.build = build;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
