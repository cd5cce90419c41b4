/*
 * Declares a getter and setter for every field of a customer and vehicle installation record, and
 * Realm reads and writes the stored values through them. Each getter has exactly one setter with
 * the same name and value type. Most fields are strings, two are nullable Integer values, and one
 * is a link to a FleetUserResponse object, so the record can carry a nested fleet user.
 */
package io.realm;

import com.brametia.app.model.response.FleetUserResponse;

public interface com_brametia_app_model_response_InstallationCustomerDetailsRealmProxyInterface {
    public String realmGet$DeviceMessage();
    public String realmGet$_id();
    public String realmGet$address1();
    public String realmGet$address2();
    public String realmGet$carColor();
    public String realmGet$carMake();
    public String realmGet$carModel();
    public String realmGet$carName();
    public String realmGet$carSeat();
    public String realmGet$carYear();
    public String realmGet$city();
    /**
     * Integer rather than int, so an absent code can be held as null instead of a default zero.
     */
    public Integer realmGet$code();
    public String realmGet$companyId();
    public String realmGet$companyName();
    public String realmGet$country();
    public String realmGet$customerId();
    public String realmGet$discNo();
    public String realmGet$email();
    public String realmGet$engineNo();
    public String realmGet$error();
    public String realmGet$firstName();
    /**
     * Returns a linked object rather than a plain value; the fleet user's own fields are reached
     * through FleetUserResponse's accessors.
     */
    public FleetUserResponse realmGet$fleetUser();
    public String realmGet$fleetUserStatus();
    public String realmGet$fuelType();
    public String realmGet$gvm();
    public String realmGet$insuranceId();
    public String realmGet$lastName();
    /**
     * The two spellings of the expiry date are declared as two separate accessor pairs, so each is
     * its own field in this contract and callers must pick one consistently.
     */
    public String realmGet$licenceExpiryDate();
    public String realmGet$licenseExpiryDate();
    public String realmGet$mileage();
    public String realmGet$mileageType();
    public String realmGet$odometer();
    public String realmGet$phone();
    public String realmGet$pincode();
    public String realmGet$policyNo();
    public String realmGet$registrationNo();
    /**
     * Three server time fields are declared side by side, and nothing in this contract ties their
     * values together.
     */
    public String realmGet$serverCurrentTime();
    public String realmGet$serverTimezone();
    public String realmGet$serverTz();
    public String realmGet$state();
    public String realmGet$status();
    /**
     * statusCode is a second nullable Integer, declared independently of code.
     */
    public Integer realmGet$statusCode();
    /**
     * success is typed as String, not boolean, so callers compare text instead of testing a flag.
     */
    public String realmGet$success();
    public String realmGet$tareWeight();
    public String realmGet$vehicleColor();
    public String realmGet$vehicleMake();
    public String realmGet$vehicleModel();
    public String realmGet$vehicleType();
    public String realmGet$vinNo();
    public String realmGet$weightUnit();
    public void realmSet$DeviceMessage(String value);
    public void realmSet$_id(String value);
    public void realmSet$address1(String value);
    public void realmSet$address2(String value);
    public void realmSet$carColor(String value);
    public void realmSet$carMake(String value);
    public void realmSet$carModel(String value);
    public void realmSet$carName(String value);
    public void realmSet$carSeat(String value);
    public void realmSet$carYear(String value);
    public void realmSet$city(String value);
    public void realmSet$code(Integer value);
    public void realmSet$companyId(String value);
    public void realmSet$companyName(String value);
    public void realmSet$country(String value);
    public void realmSet$customerId(String value);
    public void realmSet$discNo(String value);
    public void realmSet$email(String value);
    public void realmSet$engineNo(String value);
    public void realmSet$error(String value);
    public void realmSet$firstName(String value);
    /**
     * The setter takes the linked FleetUserResponse object itself, matching the getter's type.
     */
    public void realmSet$fleetUser(FleetUserResponse value);
    public void realmSet$fleetUserStatus(String value);
    public void realmSet$fuelType(String value);
    public void realmSet$gvm(String value);
    public void realmSet$insuranceId(String value);
    public void realmSet$lastName(String value);
    public void realmSet$licenceExpiryDate(String value);
    public void realmSet$licenseExpiryDate(String value);
    public void realmSet$mileage(String value);
    public void realmSet$mileageType(String value);
    public void realmSet$odometer(String value);
    public void realmSet$phone(String value);
    public void realmSet$pincode(String value);
    public void realmSet$policyNo(String value);
    public void realmSet$registrationNo(String value);
    public void realmSet$serverCurrentTime(String value);
    public void realmSet$serverTimezone(String value);
    public void realmSet$serverTz(String value);
    public void realmSet$state(String value);
    public void realmSet$status(String value);
    public void realmSet$statusCode(Integer value);
    public void realmSet$success(String value);
    public void realmSet$tareWeight(String value);
    public void realmSet$vehicleColor(String value);
    public void realmSet$vehicleMake(String value);
    public void realmSet$vehicleModel(String value);
    public void realmSet$vehicleType(String value);
    public void realmSet$vinNo(String value);
    public void realmSet$weightUnit(String value);
}
