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
}
