package com.brametia.app.model.request;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm record of a fleet registration, keyed by installer_id: RealmHelper looks it up by that
 * key and stores it with copyToRealmOrUpdate, so one row is kept per key. The fields and their
 * order follow the columns of the Realm proxy. Serializable because it travels inside
 * InstallationCompleteData.
 */
public class FleetUser extends RealmObject implements Serializable {

    @PrimaryKey
    private String installer_id;
    private String fleet_id;
    private String group_id;
    private String sub_group_id;
    private String user_name;
    private String user_token;
    private String qrcode;
    private String fleet_registration_status;
    private String message;
    private String group_name;
    private String sub_group_name;

    public String getUser_token() {
        return user_token;
    }

    public void setInstaller_id(String installer_id) {
        this.installer_id = installer_id;
    }

    public void setFleet_id(String fleet_id) {
        this.fleet_id = fleet_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setSub_group_id(String sub_group_id) {
        this.sub_group_id = sub_group_id;
    }

    public void setSub_group_name(String sub_group_name) {
        this.sub_group_name = sub_group_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setFleet_registration_status(String fleet_registration_status) {
        this.fleet_registration_status = fleet_registration_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
