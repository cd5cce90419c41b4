/*
 * Holds one installation checklist record as a Realm-persisted object: vehicle condition items,
 * representative and insurance details, image and signature references, and a timestamp. Values go
 * in only through the setters and come out through the matching getters. No method computes or
 * checks anything, so any rule about what a field may contain is up to the code that fills the
 * record. Because the class extends RealmObject, a copy stored in a Realm is backed by the
 * database, and writes to such a managed copy must happen inside a write transaction.
 */
package com.brametia.app.model.request;

import io.realm.RealmObject;

/**
 * Realm creates instances through a public no-argument constructor, which the implicit default
 * constructor supplies. No field is marked as a primary key, so Realm stores two records with
 * identical values as separate rows.
 */
public class InstallData extends RealmObject {
    /**
     * The condition items are boxed Integer rather than int, so Realm stores them as nullable
     * columns. Null means the item was never set, which is different from an explicit 0.
     */
    private Integer a_C;
    private Integer a_C_vents;
    private Integer arm_rest;
    private Integer battery;
    private Integer break_lights;
    /**
     * Fields such as camera, rfid, fuel_sensor and panic_button are Strings rather than Integers,
     * so they hold free text and get no numeric handling here.
     */
    private String camera;
    private Integer center_console;
    private Integer center_locking;
    private String customer_type;
    private String description;
    private String device_location;
    private String fuel_cut_off_relay;
    private String fuel_sensor;
    private Integer head_lights;
    private Integer horn;
    private Integer indicators;
    private Integer instrument_cluster;
    /**
     * Of these three insurance fields, the two insurancecompany ones are reached through
     * getCompanyId/setCompanyId and getCompanyName/setCompanyName, not through accessors named
     * after the fields.
     */
    private String insuranceId;
    private String insurancecompanyId;
    private String insurancecompanyName;
    private String internal_or_external_demage;
    private Integer lights_on_dash;
    private Integer mirrors;
    private String panic_button;
    private Integer park_lights;
    private String policyNo;
    private Integer radio;
    private String representative_name;
    private String representative_phone_no;
    private Integer reverse_lights;
    private String rfid;
    private Integer roof_light;
    private Integer scratch_on_dash;
    /**
     * Each signature is stored as a single String. This class does not define what the text
     * encodes, so whatever the caller sets is persisted as given.
     */
    private String signature_after;
    private String signature_before;
    /**
     * This is a primitive long, so unlike the Integer fields it cannot be null. A record whose
     * setTimeStamp was never called reads back as 0.
     */
    private long timeStamp;
    /**
     * The image fields are plain Strings; no image data is loaded, decoded or checked in this
     * class.
     */
    private String vehicle_back_image;
    private String vehicle_front_image;
    private Integer windows;
    private Integer wiper;

    /**
     * On a managed instance, Realm's generated proxy overrides these accessors to read from and
     * write to the database. Code must therefore go through the getters and setters rather than
     * touching the fields directly.
     */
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

    public String getDevice_location() {
        return device_location;
    }

    public void setDevice_location(String device_location) {
        this.device_location = device_location;
    }

    public String getVehicle_front_image() {
        return vehicle_front_image;
    }

    public void setVehicle_front_image(String vehicle_front_image) {
        this.vehicle_front_image = vehicle_front_image;
    }

    public String getVehicle_back_image() {
        return vehicle_back_image;
    }

    public void setVehicle_back_image(String vehicle_back_image) {
        this.vehicle_back_image = vehicle_back_image;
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
     * Returns insurancecompanyId. There is no getInsurancecompanyId, so a search by the field's
     * accessor name will not find this method.
     */
    public String getCompanyId() {
        return insurancecompanyId;
    }

    /**
     * Writes insurancecompanyId and pairs with getCompanyId. On a managed object this must run
     * inside a write transaction, like every other setter here.
     */
    public void setCompanyId(String insurancecompanyId) {
        this.insurancecompanyId = insurancecompanyId;
    }

    /**
     * Returns insurancecompanyName under the shorter accessor name, matching setCompanyName.
     */
    public String getCompanyName() {
        return insurancecompanyName;
    }

    public void setCompanyName(String insurancecompanyName) {
        this.insurancecompanyName = insurancecompanyName;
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

    /**
     * Returns the boxed value unchanged. A caller that unboxes it into an int gets a
     * NullPointerException when the item was never set.
     */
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

    /**
     * Damage is recorded as free text in a single String, not as one of the Integer condition
     * items.
     */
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

    public String getSignature_after() {
        return signature_after;
    }

    public void setSignature_after(String signature_after) {
        this.signature_after = signature_after;
    }

    /**
     * Reads 0 until setTimeStamp is called; the unit and origin of the value are whatever the
     * caller passed in.
     */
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
}
