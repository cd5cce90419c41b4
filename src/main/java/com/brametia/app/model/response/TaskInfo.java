/*
 * Realm-stored record, keyed by installationId, that keeps an installed status and a
 * signatureAfter string for one installation. It lives in a table separate from
 * SignatureAfterInfo, so the same id can have a row in each, and the two signatureAfter values are
 * not kept in step.
 */
package com.brametia.app.model.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskInfo extends RealmObject {


    @PrimaryKey
    private String installationId;
    private String installedStatus;
    private String signatureAfter;

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getInstalledStatus() {
        return installedStatus;
    }

    public void setInstalledStatus(String installedStatus) {
        this.installedStatus = installedStatus;
    }

    public String getSignatureAfter() {
        return signatureAfter;
    }

    public void setSignatureAfter(String signatureAfter) {
        this.signatureAfter = signatureAfter;
    }
}
