/*
 * Holds one installation-completion record as a Realm row keyed by installation_id. It carries the
 * device identity, location and service details, plus the new device's IMEI, type and category for
 * a device swap. Every accessor simply stores or returns its field, so any consistency between the
 * old-device and new-device fields is left to callers.
 */
package com.brametia.app.model.request;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class InstallCompleteModel extends RealmObject implements Serializable {

    private String accType;
    private String current_location;
    /**
     * This is the primary key of the completion record. It must be set before the object is copied
     * into Realm, because Realm rejects a change to it once the object is managed. A second record
     * with the same id overwrites the first only through an update-or-insert call.
     */
    @PrimaryKey
    private String installation_id;
    private String device_imei;
    private String device_type;
    /**
     * Boxed Double, so a missing position is stored as null rather than 0.0, which would itself be
     * a valid coordinate. Unboxing a null latitude or longitude into a double throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String device_category;
    private String device_new_imei;
    /**
     * Primitive int, so it reads 0 until set and can never be null. Nothing in this class gives
     * meaning to any particular value.
     */
    private int replaceFlag;
    private String serviceType;
    private String remarks;
    private String new_device_type;
    private String new_device_category;

    public InstallCompleteModel() {
    }

    public String getCurrent_location() {
        return current_location;
    }

    public void setCurrent_location(String current_location) {
        this.current_location = current_location;
    }

    public String getInstallation_id() {
        return installation_id;
    }

    public void setInstallation_id(String installation_id) {
        this.installation_id = installation_id;
    }

    public String getDevice_imei() {
        return device_imei;
    }

    public void setDevice_imei(String device_imei) {
        this.device_imei = device_imei;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getDevice_category() {
        return device_category;
    }

    public void setDevice_category(String device_category) {
        this.device_category = device_category;
    }

    public String getDevice_new_imei() {
        return device_new_imei;
    }

    public void setDevice_new_imei(String device_new_imei) {
        this.device_new_imei = device_new_imei;
    }

    public int getReplaceFlag() {
        return replaceFlag;
    }

    public void setReplaceFlag(int replaceFlag) {
        this.replaceFlag = replaceFlag;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNew_device_type() {
        return new_device_type;
    }

    public void setNew_device_type(String new_device_type) {
        this.new_device_type = new_device_type;
    }

    public String getNew_device_category() {
        return new_device_category;
    }

    public void setNew_device_category(String new_device_category) {
        this.new_device_category = new_device_category;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }
}
