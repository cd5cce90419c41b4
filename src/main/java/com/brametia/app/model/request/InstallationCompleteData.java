/*
 * Bundles the data for one installation or device service job into a single Serializable object.
 * That data covers installation and device identifiers, GPS position, before and after checklists,
 * customer and fleet user, device status, and replacement device details. There is no logic here:
 * callers fill the object through setters and read it back through getters. Java serialization
 * then carries the whole graph as one value, which succeeds only if every non-null nested object
 * is itself Serializable.
 */
package com.brametia.app.model.request;

import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.InstallationCustomerDetails;

import java.io.Serializable;

public class InstallationCompleteData implements Serializable {
    private String installation_id;
    private String device_imei;
    private String device_type;
    /**
     * Latitude and longitude are boxed Doubles, so a missing position stays null rather than
     * reading as 0.0, which would be a real coordinate.
     */
    private Double latitude;
    private Double longitude;
    private InstallBefore before;
    private InstallAfter after;
    /**
     * fleetUser and deviceStatus have setters but no getters in this class. Once set, their values
     * are reachable only through the fields themselves, for example when the object is serialized.
     */
    private FleetUser fleetUser;
    private String current_location;
    private DeviceStatusData deviceStatus;
    private String device_category;
    /**
     * The new_device_* fields sit alongside device_imei, device_type and device_category. No
     * method here links the two sets, so keeping them consistent is up to the caller.
     */
    private String new_device_imei;
    private String new_device_type;
    private String new_device_category;
    private String service_type;
    /**
     * The field is named replace_flag, but its accessors are getReplce_flag and setReplce_flag;
     * callers must use those names as they stand.
     */
    private String replace_flag;
    private String remarks;
    private String accType;

    /**
     * customer_details uses the response-side InstallationCustomerDetails type, so this request
     * object carries that type as is.
     */
    private InstallationCustomerDetails customer_details;

    public InstallationCustomerDetails getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(InstallationCustomerDetails customer_details) {
        this.customer_details = customer_details;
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

    public InstallBefore getBefore() {
        return before;
    }

    public void setBefore(InstallBefore before) {
        this.before = before;
    }

    public InstallAfter getAfter() {
        return after;
    }

    public void setAfter(InstallAfter after) {
        this.after = after;
    }

    public void setFleetUser(FleetUser fleetUser) {
        this.fleetUser = fleetUser;
    }

    public void setDeviceStatus(DeviceStatusData deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDevice_category() {
        return device_category;
    }

    public void setDevice_category(String device_category) {
        this.device_category = device_category;
    }

    public String getNew_device_imei() {
        return new_device_imei;
    }

    public void setNew_device_imei(String new_device_imei) {
        this.new_device_imei = new_device_imei;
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

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getReplce_flag() {
        return replace_flag;
    }

    public void setReplce_flag(String replce_flag) {
        this.replace_flag = replce_flag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }
}
