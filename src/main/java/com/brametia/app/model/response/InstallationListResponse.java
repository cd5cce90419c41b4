/*
 * Gson target for a job list response: the entries under Data, a TotalCount value, and the vehicle
 * colour and device type lists sent alongside them.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallationListResponse extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private List<InstallationListData> data = null;
    @SerializedName("TotalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("vehicle_color")
    @Expose
    private List<String> vehicleColor;
    @SerializedName("device_type")
    @Expose
    private List<DeviceTypeData> deviceType;

    public List<String> getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(List<String> vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<InstallationListData> getData() {
        return data;
    }

    public void setData(List<InstallationListData> data) {
        this.data = data;
    }

    public List<DeviceTypeData> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<DeviceTypeData> deviceType) {
        this.deviceType = deviceType;
    }

}
