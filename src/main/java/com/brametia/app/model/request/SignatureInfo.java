/*
 * Stores one signature as a String in Realm, keyed by signatureId. Because that id is the primary
 * key, each id maps to at most one row. Saving an existing id either updates that row or fails,
 * depending on which Realm insert call is used.
 */
package com.brametia.app.model.request;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SignatureInfo extends RealmObject implements Serializable {

    /**
     * Realm does not allow the primary key of a managed object to be changed, so set signatureId
     * before the object is stored.
     */
    @PrimaryKey
    private String signatureId;
    private String signatureData;

    public String getSignatureId() {
        return signatureId;
    }

    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }

    public String getSignatureData() {
        return signatureData;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }
}
