/*
 * Stores one after-installation record in a Realm database: vehicle and licence-disc image
 * strings, insurance details, a set of per-item check values, device fields, a signature,
 * representative contact data and an optional description. It has no logic of its own. Every
 * getter returns its stored field and every setter overwrites it with no validation, so an unset
 * field stays null, or 0 for the timestamp. Realm tells stored records apart by install_after_id,
 * and Serializable lets an instance be passed where Java serialization is used.
 */
package com.brametia.app.model.request;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject makes Realm persist each non-static field as a column. Once an instance is
 * managed by a Realm, the accessors read and write the database directly, so setters on it must
 * run inside a write transaction or Realm throws.
 */
public class InstallAfter extends RealmObject implements Serializable{

    private String fleet_user;
    private String vehicle_front_image;
    private String vehicle_back_image;
    private String liceseDiscImage;
    private String policyNo;
    private String insuranceId;
    /**
     * These field names differ from their accessors getCompanyId, setCompanyId, getCompanyName and
     * setCompanyName. Realm queries and the schema use the field names, so a query on these values
     * must name insurancecompanyId or insurancecompanyName, not companyId or companyName.
     */
    private String insurancecompanyId;
    private String insurancecompanyName;
    /**
     * Check items use boxed Integer, so Realm stores them as nullable columns and null can mean
     * the item was not recorded. Unboxing a getter result into an int without a null check throws
     * NullPointerException.
     */
    private Integer a_C;
    private Integer a_C_vents;
    private Integer center_console;
    private Integer windows;
    private Integer head_lights;
    private Integer park_lights;
    private Integer arm_rest;
    private Integer break_lights;
    private Integer horn;
    private Integer indicators;
    private Integer mirrors;
    private Integer radio;
    /**
     * Unlike the neighbouring check items, these device fields are String, so they hold text
     * rather than a number and may be null or empty.
     */
    private String fuel_cut_off_relay;
    private String rfid;
    private String camera;
    private String panic_button;
    private Integer instrument_cluster;
    private Integer roof_light;
    private Integer wiper;
    private Integer battery;
    private String internal_or_external_demage;
    private String signature_after;
    private String customer_type;
    private String representative_name;
    /**
     * Kept as a String, so a value that starts with 0 keeps its leading zero and any separators
     * the caller includes. Nothing here checks its format or length.
     */
    private String representative_phone_no;
    private Integer reverse_lights;
    private String device_location;
    private String fuel_sensor;
    private Integer scratch_on_dash;
    private Integer lights_on_dash;
    private Integer center_locking;
    /**
     * This is the Realm primary key, so it must be unique among stored InstallAfter records.
     * Saving a second record with the same id either replaces the first or fails, depending on
     * which Realm insert method is used, and at most one record can have a null id.
     */
    private @PrimaryKey String install_after_id;
    /**
     * Primitive long, so it cannot be null and reads 0 on a record whose timestamp was never set.
     * The unit is whatever the caller passes.
     */
    private long timeStamp;
    private String description;
    private Integer engine_working;
    private Integer engine_imm;
    private String odometerImage;

    public String getFleet_user() {
        return fleet_user;
    }

    public void setFleet_user(String fleet_user) {
        this.fleet_user = fleet_user;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it loads records, so
     * this must stay even if other constructors are added.
     */
    public InstallAfter() {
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
     * Returns the insurancecompanyId field. The shorter accessor name does not match the stored
     * field name.
     */
    public String getCompanyId() {
        return insurancecompanyId;
    }

    /**
     * Writes insurancecompanyId, and on a managed object this is a database write.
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

    /**
     * Like every Integer getter here, this may return null when the item was never set.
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

    public String getInternal_or_external_demage() {
        return internal_or_external_demage;
    }

    public void setInternal_or_external_demage(String internal_or_external_demage) {
        this.internal_or_external_demage = internal_or_external_demage;
    }

    public String getSignature_after() {
        return signature_after;
    }

    public void setSignature_after(String signature_after) {
        this.signature_after = signature_after;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Overwrites the timestamp. Nothing here checks that it increases or that it matches when the
     * record was saved.
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInstall_after_id() {
        return install_after_id;
    }

    /**
     * Sets the primary key. Realm only allows this before the object becomes managed, because a
     * stored record's primary key cannot be changed afterwards.
     */
    public void setInstall_after_id(String install_after_id) {
        this.install_after_id = install_after_id;
    }

    public String getLiceseDiscImage() {
        return liceseDiscImage;
    }

    public void setLiceseDiscImage(String liceseDiscImage) {
        this.liceseDiscImage = liceseDiscImage;
    }

    /**
     * The engine fields follow the same nullable Integer rule as the other check items, so callers
     * must handle null before comparing them with a number.
     */
    public Integer getEngine_working() {
        return engine_working;
    }

    public void setEngine_working(Integer engine_working) {
        this.engine_working = engine_working;
    }

    public Integer getEngine_imm() {
        return engine_imm;
    }

    public void setEngine_imm(Integer engine_imm) {
        this.engine_imm = engine_imm;
    }

    /**
     * This field and the vehicle and licence-disc image fields are plain Strings. This class does
     * not check what they contain.
     */
    public String getOdometerImage() {
        return odometerImage;
    }

    public void setOdometerImage(String odometerImage) {
        this.odometerImage = odometerImage;
    }
}
