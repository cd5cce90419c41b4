/*
 * Declares getter and setter pairs for three string fields: the same two as the signature record
 * plus installedStatus.
 */
package io.realm;

public interface com_brametia_app_model_response_TaskInfoRealmProxyInterface {
    public String realmGet$installationId();
    public String realmGet$installedStatus();
    public String realmGet$signatureAfter();
    public void realmSet$installationId(String value);
    public void realmSet$installedStatus(String value);
    public void realmSet$signatureAfter(String value);
}
