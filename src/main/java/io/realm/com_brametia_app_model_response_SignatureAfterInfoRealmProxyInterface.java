/*
 * Declares getter and setter pairs for two string fields, installationId and signatureAfter, for
 * Realm access.
 */
package io.realm;

public interface com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface {
    public String realmGet$installationId();
    public String realmGet$signatureAfter();
    public void realmSet$installationId(String value);
    public void realmSet$signatureAfter(String value);
}
