/*
 * Realm-stored record that pairs an installation id with a signatureAfter string; installationId
 * is the primary key, so the table holds at most one row per id.
 */
package com.brametia.app.model.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SignatureAfterInfo extends RealmObject {


    @PrimaryKey
    private String installationId;
    private String signatureAfter;

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getSignatureAfter() {
        return signatureAfter;
    }

    public void setSignatureAfter(String signatureAfter) {
        this.signatureAfter = signatureAfter;
    }
}
