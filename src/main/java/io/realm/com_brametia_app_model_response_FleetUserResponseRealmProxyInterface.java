/*
 * Declares a getter and setter for each of seven string fields. Realm reads and writes the
 * persisted values of this fleet user record through this accessor contract.
 */
package io.realm;

public interface com_brametia_app_model_response_FleetUserResponseRealmProxyInterface {
    public String realmGet$fleetId();
    public String realmGet$groupId();
    public String realmGet$groupName();
    public String realmGet$subGroupId();
    public String realmGet$subGroupName();
    public String realmGet$userName();
    public String realmGet$userToken();
    public void realmSet$fleetId(String value);
    public void realmSet$groupId(String value);
    public void realmSet$groupName(String value);
    public void realmSet$subGroupId(String value);
    public void realmSet$subGroupName(String value);
    public void realmSet$userName(String value);
    public void realmSet$userToken(String value);
}
