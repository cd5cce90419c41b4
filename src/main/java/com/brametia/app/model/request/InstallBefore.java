/*
 * Holds one pre-installation checklist record as a Realm row keyed by install_before_id, and the
 * record can also be written with Java serialization. Callers fill it through the setters, each of
 * which only stores its argument, and read it back through the matching getters. No field is
 * checked, combined or derived here. The text fields carry contact, insurance, accessory and
 * free-text details, and the Integer fields carry one numeric mark per vehicle part. Realm builds
 * its schema from the field names, so renaming or retyping a field changes the stored table and
 * needs a schema migration.
 */
package com.brametia.app.model.request;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Stops the IDE from flagging the public constructor and accessors as candidates for narrower
 * visibility.
 */
@SuppressWarnings("WeakerAccess")

public class InstallBefore extends RealmObject implements Serializable {

    private String customer_type;
    private String representative_name;
    private String representative_phone_no;
    private String policyNo;
    private String insuranceId;
    private String insurancecompanyId;
    private String insurancecompanyName;
    /**
     * Accessory entries are kept as strings rather than numbers, so whatever text the caller sets
     * is stored unchanged, and null means the entry was never set.
     */
    private String fuel_cut_off_relay;
    private String rfid;
    private String fuel_sensor;
    private String camera;
    private String panic_button;
    /**
     * The part checks use boxed Integer, so Realm maps them to nullable columns. An unchecked part
     * stays null, which is distinct from an explicit 0. Unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer instrument_cluster;
    private Integer horn;
    private Integer indicators;
    private Integer scratch_on_dash;
    private Integer a_C;
    private Integer a_C_vents;
    private Integer center_console;
    private Integer windows;
    private Integer arm_rest;
    private Integer head_lights;
    private Integer park_lights;
    private Integer break_lights;
    private Integer reverse_lights;
    private Integer mirrors;
    private Integer lights_on_dash;
    private Integer radio;
    private Integer wiper;
    private Integer battery;
    private Integer center_locking;
    private Integer roof_light;
    private String internal_or_external_demage;
    /**
     * This is the Realm primary key, so at most one stored InstallBefore exists per id value.
     * Copying in a second object with an existing id fails with a plain insert. An
     * update-or-insert call instead overwrites the stored row with every field of the new object.
     */
    @PrimaryKey
    private String install_before_id;
    private String signature_before;
    /**
     * This is a primitive long, so a record whose time was never set reads back as 0, never null.
     */
    private long timeStamp;
    private String description;
    private String deviceLocationDescription;

    /**
     * Realm needs a public no-argument constructor to create instances and its managed proxies.
     * Every field starts null except timeStamp, which starts at 0.
     */
    public InstallBefore() {

    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getRepresentative_name() {
        return representative_name;
    }

    public void setRepresentative_name(String representative_name) {
        this.representative_name = representative_name;
    }

    public String getRepresentative_phone_no() {
        return representative_phone_no;
    }

    public void setRepresentative_phone_no(String representative_phone_no) {
        this.representative_phone_no = representative_phone_no;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    /**
     * Reads the insurancecompanyId field even though the accessor is named getCompanyId. The
     * stored column keeps the field's name, not the accessor's, so queries must use
     * insurancecompanyId.
     */
    public String getCompanyId() {
        return insurancecompanyId;
    }

    /**
     * Writes insurancecompanyId. The parameter name companyId does not match the column name used
     * in Realm queries.
     */
    public void setCompanyId(String companyId) {
        this.insurancecompanyId = companyId;
    }

    public String getCompanyName() {
        return insurancecompanyName;
    }

    public void setCompanyName(String companyName) {
        this.insurancecompanyName = companyName;
    }

    public String getFuel_cut_off_relay() {
        return fuel_cut_off_relay;
    }

    public void setFuel_cut_off_relay(String fuel_cut_off_relay) {
        this.fuel_cut_off_relay = fuel_cut_off_relay;
    }

    public String getRfid() {
        return rfid;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public String getFuel_sensor() {
        return fuel_sensor;
    }

    public void setFuel_sensor(String fuel_sensor) {
        this.fuel_sensor = fuel_sensor;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public String getPanic_button() {
        return panic_button;
    }

    public void setPanic_button(String panic_button) {
        this.panic_button = panic_button;
    }

    public Integer getInstrument_cluster() {
        return instrument_cluster;
    }

    public void setInstrument_cluster(Integer instrument_cluster) {
        this.instrument_cluster = instrument_cluster;
    }

    public Integer getHorn() {
        return horn;
    }

    public void setHorn(Integer horn) {
        this.horn = horn;
    }

    public Integer getIndicators() {
        return indicators;
    }

    public void setIndicators(Integer indicators) {
        this.indicators = indicators;
    }

    public Integer getScratch_on_dash() {
        return scratch_on_dash;
    }

    public void setScratch_on_dash(Integer scratch_on_dash) {
        this.scratch_on_dash = scratch_on_dash;
    }

    public Integer getA_C() {
        return a_C;
    }

    public void setA_C(Integer a_C) {
        this.a_C = a_C;
    }

    public Integer getA_C_vents() {
        return a_C_vents;
    }

    public void setA_C_vents(Integer a_C_vents) {
        this.a_C_vents = a_C_vents;
    }

    public Integer getCenter_console() {
        return center_console;
    }

    public void setCenter_console(Integer center_console) {
        this.center_console = center_console;
    }

    public Integer getWindows() {
        return windows;
    }

    public void setWindows(Integer windows) {
        this.windows = windows;
    }

    public Integer getArm_rest() {
        return arm_rest;
    }

    public void setArm_rest(Integer arm_rest) {
        this.arm_rest = arm_rest;
    }

    public Integer getHead_lights() {
        return head_lights;
    }

    public void setHead_lights(Integer head_lights) {
        this.head_lights = head_lights;
    }

    public Integer getPark_lights() {
        return park_lights;
    }

    public void setPark_lights(Integer park_lights) {
        this.park_lights = park_lights;
    }

    public Integer getBreak_lights() {
        return break_lights;
    }

    public void setBreak_lights(Integer break_lights) {
        this.break_lights = break_lights;
    }

    public Integer getReverse_lights() {
        return reverse_lights;
    }

    public void setReverse_lights(Integer reverse_lights) {
        this.reverse_lights = reverse_lights;
    }

    public Integer getMirrors() {
        return mirrors;
    }

    public void setMirrors(Integer mirrors) {
        this.mirrors = mirrors;
    }

    public Integer getLights_on_dash() {
        return lights_on_dash;
    }

    public void setLights_on_dash(Integer lights_on_dash) {
        this.lights_on_dash = lights_on_dash;
    }

    public Integer getRadio() {
        return radio;
    }

    public void setRadio(Integer radio) {
        this.radio = radio;
    }

    public Integer getWiper() {
        return wiper;
    }

    public void setWiper(Integer wiper) {
        this.wiper = wiper;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public Integer getCenter_locking() {
        return center_locking;
    }

    public void setCenter_locking(Integer center_locking) {
        this.center_locking = center_locking;
    }

    public Integer getRoof_light() {
        return roof_light;
    }

    public void setRoof_light(Integer roof_light) {
        this.roof_light = roof_light;
    }

    public String getInternal_or_external_demage() {
        return internal_or_external_demage;
    }

    public void setInternal_or_external_demage(String internal_or_external_demage) {
        this.internal_or_external_demage = internal_or_external_demage;
    }

    public String getSignature_before() {
        return signature_before;
    }

    public void setSignature_before(String signature_before) {
        this.signature_before = signature_before;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstall_before_id() {
        return install_before_id;
    }

    /**
     * Set the id before the object is first copied into Realm. Once the object is managed, Realm
     * rejects any change to its primary key through this setter.
     */
    public void setInstall_before_id(String install_before_id) {
        this.install_before_id = install_before_id;
    }

    public String getDeviceLocationDescription() {
        return deviceLocationDescription;
    }

    public void setDeviceLocationDescription(String deviceLocationDescription) {
        this.deviceLocationDescription = deviceLocationDescription;
    }
}
