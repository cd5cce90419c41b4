/*
 * Maps one device-status JSON object onto fields that Gson fills by the key in each
 * @SerializedName, so a Java field name may differ from its key, as sos does from SosStatus.
 * Almost every value stays a string, including times, voltages, flags and the GPS text fields,
 * leaving callers to parse them; only Longitude and Latitude are read as numbers. Keys missing
 * from the reply leave their fields null. The class only stores values: each getter or setter
 * reads or writes a single field, with no checks or conversions.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also fills fields declared in superclasses, so the fields inherited from BaseResponse come
 * from the same JSON object as the ones below.
 */
public class DeviceStatusData extends BaseResponse
{
    @SerializedName("LastHBTTime")
    @Expose
    private String lastHBTTime;

    /**
     * GpsLatitude and GpsLongitude arrive as text, apart from the numeric Latitude and Longitude
     * fields further down; nothing in this class keeps the two pairs in step.
     */
    @SerializedName("GpsLatitude")
    @Expose
    private String gpsLatitude;

    @SerializedName("GpsLongitude")
    @Expose
    private String gpsLongitude;

    @SerializedName("GPSUnlock")
    @Expose
    private String gpsUnlock;

    @SerializedName("LastIgnitionOnTime")
    @Expose
    private String lastIgnitionOnTime;

    @SerializedName("LastIgnitionOffTime")
    @Expose
    private String lastIgnitionOffTime;

    @SerializedName("BatteryVoltage")
    @Expose
    private String batteryVoltage;

    @SerializedName("DeviceInternalBattery")
    @Expose
    private String deviceInternalBattery;

    @SerializedName("LastPackedTime")
    @Expose
    private String lastPackedTime;

    /**
     * The JSON key is SosStatus while the field and its accessors say sos; the field can be
     * renamed freely as long as the annotation keeps the key.
     */
    @SerializedName("SosStatus")
    @Expose
    private String sos;

    @SerializedName("ActiveFlag")
    @Expose
    private String activeFlag;

    @SerializedName("Voltage")
    @Expose
    private String voltage;

    /**
     * Both getGSMSignal/setGSMSignal and getgSMSignal/setgSMSignal read and write this one field,
     * so a value set through either pair is seen through the other.
     */
    @SerializedName("GSMSignal")
    @Expose
    private String gSMSignal;

    @SerializedName("DeviceStatus")
    @Expose
    private String deviceStatus;

    @SerializedName("HeartBeatStatus")
    @Expose
    private String heartBeatStatus;

    @SerializedName("HeartBeatTime")
    @Expose
    private String heartBeatTime;

    @SerializedName("Location")
    @Expose
    private String location;

    /**
     * A boxed Double rather than double, so a missing Longitude key leaves null instead of 0.0;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("Longitude")
    @Expose
    private Double longitude;

    /**
     * Same as Longitude: null when the key is absent, so check before unboxing.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;

    @SerializedName("IgnitionStatus")
    @Expose
    private String ignitionStatus;

    @SerializedName("IgnitionCreatedDate")
    @Expose
    private String ignitionCreatedDate;

    @SerializedName("DeviceType")
    @Expose
    private String deviceType;

    @SerializedName("SubType")
    @Expose
    private String subType;

    @SerializedName("AmberModel")
    @Expose
    private String amberModel;


    @SerializedName("DoorStatus")
    @Expose
    private String doorStatus;


    @SerializedName("EngineStatus")
    @Expose
    private String engineStatus;

    @SerializedName("EngineStatusUpdatedTime")
    @Expose
    private String engineStatusUpdatedTime;

    @SerializedName("SigFoxFlag")
    @Expose
    private String sigFoxFlag;
    /**
     * Unlike the other keys, linkQuality starts in lower case; Gson matches names exactly, so a
     * reply that sent LinkQuality would leave this field null.
     */
    @SerializedName("linkQuality")
    @Expose
    private String linkQuality;

    @SerializedName("Temperature")
    @Expose
    private String Temperature;

    /**
     * The key has a lower-case i in immobilised; only the annotation has to match the reply, not
     * the field name.
     */
    @SerializedName("EngineimmobilisedTime")
    @Expose
    private String engineImmobilisedTime;

    @SerializedName("EngineRestoreTime")
    @Expose
    private String engineRestoreTime;

    @SerializedName("AccDetectionFlag")
    @Expose
    private String accdetectionFlag;
    /**
     * Filled from the VerifyTimerFlag key even though the field and its accessors are named
     * timerFlag.
     */
    @SerializedName("VerifyTimerFlag")
    @Expose
    private String timerFlag;

/**
 * LastABTime and FirstABTime feed fields named LastInstallHBTtime and FirstInstallHBTtime; that
 * mapping exists only in these two annotations.
 */
@SerializedName("LastABTime")
@Expose
private String LastInstallHBTtime;
@SerializedName("FirstABTime")
@Expose
private String FirstInstallHBTtime;

    public String getLastHBTTime()
    {
        return lastHBTTime;
    }

    public void setLastHBTTime(String lastHBTTime)
    {
        this.lastHBTTime = lastHBTTime;
    }

    public String getGpsLatitude()
    {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude)
    {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLongitude()
    {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude)
    {
        this.gpsLongitude = gpsLongitude;
    }

    public String getGpsUnlock()
    {
        return gpsUnlock;
    }

    public void setGpsUnlock(String gpsUnlock)
    {
        this.gpsUnlock = gpsUnlock;
    }

    public String getLastIgnitionOnTime()
    {
        return lastIgnitionOnTime;
    }

    public void setLastIgnitionOnTime(String lastIgnitionOnTime)
    {
        this.lastIgnitionOnTime = lastIgnitionOnTime;
    }

    public String getLastIgnitionOffTime()
    {
        return lastIgnitionOffTime;
    }

    public void setLastIgnitionOffTime(String lastIgnitionOffTime)
    {
        this.lastIgnitionOffTime = lastIgnitionOffTime;
    }

    public String getBatteryVoltage()
    {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage)
    {
        this.batteryVoltage = batteryVoltage;
    }

    public String getDeviceInternalBattery()
    {
        return deviceInternalBattery;
    }

    public void setDeviceInternalBattery(String deviceInternalBattery)
    {
        this.deviceInternalBattery = deviceInternalBattery;
    }

    public String getLastPackedTime()
    {
        return lastPackedTime;
    }

    public void setLastPackedTime(String lastPackedTime)
    {
        this.lastPackedTime = lastPackedTime;
    }

    public String getSos()
    {
        return sos;
    }

    public void setSos(String sos)
    {
        this.sos = sos;
    }

    public String getActiveFlag()
    {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag)
    {
        this.activeFlag = activeFlag;
    }

    public String getVoltage()
    {
        return voltage;
    }

    public void setVoltage(String voltage)
    {
        this.voltage = voltage;
    }

    public String getGSMSignal()
    {
        return gSMSignal;
    }

    public void setGSMSignal(String gSMSignal)
    {
        this.gSMSignal = gSMSignal;
    }

    public String getDeviceStatus()
    {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus)
    {
        this.deviceStatus = deviceStatus;
    }

    public String getHeartBeatStatus()
    {
        return heartBeatStatus;
    }

    public void setHeartBeatStatus(String heartBeatStatus)
    {
        this.heartBeatStatus = heartBeatStatus;
    }

    public String getHeartBeatTime()
    {
        return heartBeatTime;
    }

    public void setHeartBeatTime(String heartBeatTime)
    {
        this.heartBeatTime = heartBeatTime;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public Double getLongitude()
    {
        return longitude;
    }

    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public String getIgnitionStatus()
    {
        return ignitionStatus;
    }

    public void setIgnitionStatus(String ignitionStatus)
    {
        this.ignitionStatus = ignitionStatus;
    }

    public String getIgnitionCreatedDate()
    {
        return ignitionCreatedDate;
    }

    public void setIgnitionCreatedDate(String ignitionCreatedDate)
    {
        this.ignitionCreatedDate = ignitionCreatedDate;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public String getSubType()
    {
        return subType;
    }

    public void setSubType(String subType)
    {
        this.subType = subType;
    }

    public String getAmberModel()
    {
        return amberModel;
    }

    public void setAmberModel(String amberModel)
    {
        this.amberModel = amberModel;
    }

    /**
     * Second accessor pair over gSMSignal, spelled with a lower-case g after get; it shares the
     * field with getGSMSignal.
     */
    public String getgSMSignal()
    {
        return gSMSignal;
    }

    public void setgSMSignal(String gSMSignal)
    {
        this.gSMSignal = gSMSignal;
    }

    public String getDoorStatus()
    {
        return doorStatus;
    }

    public void setDoorStatus(String doorStatus)
    {
        this.doorStatus = doorStatus;
    }

    public String getEngineStatus()
    {
        return engineStatus;
    }

    public void setEngineStatus(String engineStatus)
    {
        this.engineStatus = engineStatus;
    }

    public String getEngineStatusUpdatedTime()
    {
        return engineStatusUpdatedTime;
    }

    public void setEngineStatusUpdatedTime(String engineStatusUpdatedTime)
    {
        this.engineStatusUpdatedTime = engineStatusUpdatedTime;
    }

    public String getSigFoxFlag()
    {
        return sigFoxFlag;
    }

    public void setSigFoxFlag(String sigFoxFlag)
    {
        this.sigFoxFlag = sigFoxFlag;
    }

    public String getLinkQuality()
    {
        return linkQuality;
    }

    public void setLinkQuality(String linkQuality)
    {
        this.linkQuality = linkQuality;
    }

    public String getTemperature()
    {
        return Temperature;
    }

    public void setTemperature(String temperature)
    {
        // The field is capitalised, so the parameter temperature is a different name and the
        // assignment needs no this.
        Temperature = temperature;
    }

    public String getEngineImmobilisedTime()
    {
        return engineImmobilisedTime;
    }

    public void setEngineImmobilisedTime(String engineImmobilisedTime)
    {
        this.engineImmobilisedTime = engineImmobilisedTime;
    }

    public String getEngineRestoreTime()
    {
        return engineRestoreTime;
    }

    public void setEngineRestoreTime(String engineRestoreTime)
    {
        this.engineRestoreTime = engineRestoreTime;
    }

    public String getAccdetectionFlag()
    {
        return accdetectionFlag;
    }

    public void setAccdetectionFlag(String accdetectionFlag)
    {
        this.accdetectionFlag = accdetectionFlag;
    }

    public String getTimerFlag()
    {
        return timerFlag;
    }

    public void setTimerFlag(String timerFlag)
    {
        this.timerFlag = timerFlag;
    }

    public String getLastInstallHBTtime()
    {
        return LastInstallHBTtime;
    }

    public void setLastInstallHBTtime(String lastInstallHBTtime)
    {
        // Field and parameter differ only in the case of their first letter, so the bare name on
        // the left is the field.
        LastInstallHBTtime = lastInstallHBTtime;
    }

    public String getFirstInstallHBTtime()
    {
        return FirstInstallHBTtime;
    }

    public void setFirstInstallHBTtime(String firstInstallHBTtime)
    {
        FirstInstallHBTtime = firstInstallHBTtime;
    }


}
