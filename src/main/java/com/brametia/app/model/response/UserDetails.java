/*
 * Gson fills this from the installer's login data. It holds the employee and user name, the
 * reschedule permission and the lists of choices the forms offer. Only the vehicle colour and
 * device type lists can be replaced after parsing.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The installer's details under the login reply's "Data" key, with the lists the forms offer.
 */
public class UserDetails {
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;

    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * This is a primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName("RescheduleAccess")
    @Expose
    private boolean rescheduleAccess;

    /**
     * No list field has an initializer, so each one stays null when its key is absent; iterating
     * one without a null check throws NullPointerException.
     */
    @SerializedName("Reason")
    @Expose
    private List<String> reason;

    @SerializedName("VehicleTypes")
    @Expose
    private List<String> vehicleTypes;

    @SerializedName("VehicleColor")
    @Expose
    private List<String> vehicleColor;

    @SerializedName("Weights")
    @Expose
    private List<String> weights;

    @SerializedName("Units")
    @Expose
    private List<String> units;

    @SerializedName("FuelTypes")
    @Expose
    private List<String> fuelTypes;

    @SerializedName("DeviceType")
    @Expose
    private List<String> deviceType;

    /**
     * Gson matches keys case-sensitively, so the reply must spell DeviceLocationlist exactly this
     * way, with a lower-case l, or the list stays null.
     */
    @SerializedName("DeviceLocationlist")
    @Expose
    private List<String> deviceLocationlist;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRescheduleAccess() {
        return rescheduleAccess;
    }

    public List<String> getReason() {
        return reason;
    }

    public List<String> getVehicleTypes() {
        return vehicleTypes;
    }

    public List<String> getVehicleColor() {
        return vehicleColor;
    }

    /**
     * VehicleColor and DeviceType are the only lists with setters. Each setter stores the
     * reference it is given and does not copy the list.
     */
    public void setVehicleColor(List<String> vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public List<String> getWeights() {
        return weights;
    }

    public List<String> getUnits() {
        return units;
    }

    public List<String> getFuelTypes() {
        return fuelTypes;
    }

    public List<String> getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(List<String> deviceType) {
        this.deviceType = deviceType;
    }

    public List<String> getDeviceLocationlist() {
        return deviceLocationlist;
    }
}
