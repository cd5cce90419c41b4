/*
 * Holds one customer's contact, vehicle, insurance and server-status values as Gson parses them
 * from a JSON response, stores them as a Realm object, and passes them between Android components
 * as a Parcelable. Gson fills the private fields through their @SerializedName keys. Every public
 * getter and setter goes through a realmGet$/realmSet$ accessor, so a Realm-managed subclass can
 * swap plain field access for database access. The Parcel constructor and writeToParcel move the
 * same thirty string fields in the same order. Every other field comes back null after a parcel
 * round trip.
 */
package com.brametia.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_brametia_app_model_response_InstallationCustomerDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the Realm proxy interface makes each realmGet$/realmSet$ method below an override.
 * A Realm-managed subclass overrides them again to read and write its database row, while a plain
 * unmanaged instance just uses the fields declared here.
 */
public class InstallationCustomerDetails extends RealmObject implements Parcelable,
        com_brametia_app_model_response_InstallationCustomerDetailsRealmProxyInterface {
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Pincode")
    private String pincode;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("CarYear")
    private String carYear;
    @Expose
    @SerializedName("CarModel")
    private String carModel;
    @Expose
    @SerializedName("CarMake")
    private String carMake;
    @Expose
    @SerializedName("CarColor")
    private String carColor;
    /**
     * The JSON key VehicleSeats is stored under carSeat and read back through getCarSeat, so a
     * search for the key name will not find the accessor.
     */
    @Expose
    @SerializedName("VehicleSeats")
    private String carSeat;
    @Expose
    @SerializedName("VehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("FuelType")
    private String fuelType;
    @Expose
    @SerializedName("VinNo")
    private String vinNo;
    @Expose
    @SerializedName("EngineNo")
    private String engineNo;
    @Expose
    @SerializedName("RegistrationNo")
    private String registrationNo;
    /**
     * This is a separate key from LicenseExpiryDate below (Licence versus License spelling), so a
     * response may fill either one. This field has no public getter or setter and is not
     * parcelled; it is reachable only through realmGet$licenceExpiryDate and
     * realmSet$licenceExpiryDate.
     */
    @Expose
    @SerializedName("LicenceExpiryDate")
    private String licenceExpiryDate;
    /**
     * This spelling is the one exposed through getLicenseExpiryDate and carried through the
     * parcel, as the twenty-second string.
     */
    @Expose
    @SerializedName("LicenseExpiryDate")
    private String licenseExpiryDate;
    @Expose
    @SerializedName("PolicyNo")
    private String policyNo;
    @Expose
    @SerializedName("InsuranceId")
    private String insuranceId;
    @Expose
    @SerializedName("CompanyId")
    private String companyId;
    @Expose
    @SerializedName("CompanyName")
    private String companyName;
    /**
     * The JSON key Message lands here and is read through getDeviceMessage. It is not written to
     * the parcel, so an unparcelled copy returns null.
     */
    @Expose
    @SerializedName("Message")
    private String DeviceMessage;
    /**
     * success, error, status, statusCode, the three server time fields and code describe the
     * response rather than the customer, and none of them is parcelled.
     */
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Boxed Integer, so a response without StatusCode leaves null rather than 0; unboxing the
     * getter result into an int would then throw.
     */
    @Expose
    @SerializedName("StatusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("ServerCurrentTime")
    private String serverCurrentTime;
    @Expose
    @SerializedName("ServerTimezone")
    private String serverTimezone;
    @Expose
    @SerializedName("ServerTz")
    private String serverTz;
    /**
     * The lowercase key code is distinct from StatusCode above, and both can be present; it is
     * also a nullable Integer.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * CustomerId is a separate key from _id and is not parcelled, so after a round trip only _id
     * survives.
     */
    @Expose
    @SerializedName("CustomerId")
    private String customerId;
    @Expose
    @SerializedName("DiscNo")
    private String discNo;
    /**
     * The JSON key Weight is stored under gvm and read through getGvm; it is the twenty-seventh
     * string in the parcel order.
     */
    @Expose
    @SerializedName("Weight")
    private String gvm;
    @Expose
    @SerializedName("TareWeight")
    private String tareWeight;
    @Expose
    @SerializedName("CarName")
    private String carName;
    /**
     * Odometer has public accessors but is not parcelled.
     */
    @Expose
    @SerializedName("Odometer")
    private String odometer;
    /**
     * VehicleModel, VehicleMake and VehicleColor are distinct keys from CarModel, CarMake and
     * CarColor. These three have no public getters or setters and can be reached only through
     * their realmGet$/realmSet$ accessors.
     */
    @Expose
    @SerializedName("VehicleModel")
    private String vehicleModel;
    @Expose
    @SerializedName("VehicleMake")
    private String vehicleMake;
    @Expose
    @SerializedName("VehicleColor")
    private String vehicleColor;
    @Expose
    @SerializedName("fleetUserStatus")
    private String fleetUserStatus;
    /**
     * The nested JSON object fleetUser is kept as a FleetUserResponse reference. Neither it nor
     * fleetUserStatus is written to the parcel.
     */
    @Expose
    @SerializedName("fleetUser")
    private FleetUserResponse fleetUser;

    /**
     * Mileage, MileageUnit and WeightUnit have public accessors but are left out of the parcel, so
     * they are null after unparcelling.
     */
    @Expose
    @SerializedName("Mileage")
    private String mileage;
    /**
     * The JSON key MileageUnit is stored under mileageType and read through getMileageType.
     */
    @Expose
    @SerializedName("MileageUnit")
    private String mileageType;

    @Expose
    @SerializedName("WeightUnit")
    private String weightUnit;


    /**
     * Returns the value that arrived under the MileageUnit key.
     */
    public String getMileageType() {
        return realmGet$mileageType();
    }

    public void setMileageType(String mileageType) {
        realmSet$mileageType(mileageType);
    }

    public String getMileage() {
        return realmGet$mileage();
    }

    public void setMileage(String mileage) {
        realmSet$mileage(mileage);
    }

    public String getWeightUnit() {
        return realmGet$weightUnit();
    }

    public void setWeightUnit(String weightUnit) {
        realmSet$weightUnit(weightUnit);
    }

    /**
     * Realm and Gson can both create instances through this no-argument constructor. The context
     * injection runs only when the object is a Realm proxy subclass; a plain new instance skips it
     * and stays unmanaged.
     */
    public InstallationCustomerDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads thirty strings in exactly the order writeToParcel wrote them. Each readString consumes
     * the next entry, so adding, removing or reordering a field on only one side shifts every
     * later value. For example, dropping the carSeat read would put the vehicleType string into
     * vehicleType's predecessor slot and leave carName holding nothing.
     */
    protected InstallationCustomerDetails(Parcel in) {
        // The context must be injected before the realmSet$ calls below, because on a proxy those
        // setters act on the injected context rather than on the plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id(in.readString());
        realmSet$firstName(in.readString());
        realmSet$lastName(in.readString());
        realmSet$email(in.readString());
        realmSet$phone(in.readString());
        realmSet$address1(in.readString());
        realmSet$address2(in.readString());
        realmSet$city(in.readString());
        realmSet$state(in.readString());
        realmSet$pincode(in.readString());
        realmSet$country(in.readString());
        // carYear is read before carModel here even though the getters sit in a different order;
        // only the writeToParcel order matters.
        realmSet$carYear(in.readString());
        realmSet$carModel(in.readString());
        realmSet$carMake(in.readString());
        realmSet$carColor(in.readString());
        realmSet$carSeat(in.readString());
        realmSet$vehicleType(in.readString());
        realmSet$fuelType(in.readString());
        realmSet$vinNo(in.readString());
        realmSet$engineNo(in.readString());
        realmSet$registrationNo(in.readString());
        // Only the License spelling is restored; licenceExpiryDate stays null on the new object.
        realmSet$licenseExpiryDate(in.readString());
        realmSet$policyNo(in.readString());
        realmSet$insuranceId(in.readString());
        realmSet$companyId(in.readString());
        realmSet$companyName(in.readString());
        // gvm, tareWeight, discNo, carName follow the writeToParcel order, not the order in which
        // the fields are declared.
        realmSet$gvm(in.readString());
        realmSet$tareWeight(in.readString());
        realmSet$discNo(in.readString());
        realmSet$carName(in.readString());
    }

    /**
     * Android locates this through the public static field named CREATOR when unparcelling.
     */
    public static final Creator<InstallationCustomerDetails> CREATOR = new Creator<InstallationCustomerDetails>() {
        @Override
        public InstallationCustomerDetails createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the result is an unmanaged object holding
            // only the thirty parcelled fields.
            return new InstallationCustomerDetails(in);
        }

        @Override
        public InstallationCustomerDetails[] newArray(int size) {
            // The array is the requested length, and every slot is null until the caller fills it.
            return new InstallationCustomerDetails[size];
        }
    };

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * CustomerId is not parcelled, so this returns null on an object rebuilt by CREATOR even when
     * the original had a value.
     */
    public String getCustomerId() {
        return realmGet$customerId();
    }

    public void setCustomerId(String customerId) {
        realmSet$customerId(customerId);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        realmSet$address1(address1);
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getPincode() {
        return realmGet$pincode();
    }

    public void setPincode(String pincode) {
        realmSet$pincode(pincode);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    /**
     * carModel comes from the CarModel key; the VehicleModel key goes to a separate field with no
     * public getter.
     */
    public String getCarModel() {
        return realmGet$carModel();
    }

    public void setCarModel(String carModel) {
        realmSet$carModel(carModel);
    }

    public String getCarMake() {
        return realmGet$carMake();
    }

    public void setCarMake(String carMake) {
        realmSet$carMake(carMake);
    }

    public String getCarColor() {
        return realmGet$carColor();
    }

    public void setCarColor(String carColor) {
        realmSet$carColor(carColor);
    }

    public String getVinNo() {
        return realmGet$vinNo();
    }

    public void setVinNo(String vinNo) {
        realmSet$vinNo(vinNo);
    }

    public String getEngineNo() {
        return realmGet$engineNo();
    }

    public void setEngineNo(String engineNo) {
        realmSet$engineNo(engineNo);
    }

    /**
     * Returns only the License-spelled key; a response that used LicenceExpiryDate leaves this
     * null.
     */
    public String getLicenseExpiryDate() {
        return realmGet$licenseExpiryDate();
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        realmSet$licenseExpiryDate(licenseExpiryDate);
    }

    public String getCarYear() {
        return realmGet$carYear();
    }

    public void setCarYear(String carYear) {
        realmSet$carYear(carYear);
    }

    public String getPolicyNo() {
        return realmGet$policyNo();
    }

    public void setPolicyNo(String policyNo) {
        realmSet$policyNo(policyNo);
    }

    public String getInsuranceId() {
        return realmGet$insuranceId();
    }

    public void setInsuranceId(String insuranceId) {
        realmSet$insuranceId(insuranceId);
    }

    public String getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(String companyId) {
        realmSet$companyId(companyId);
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    public void setCompanyName(String companyName) {
        realmSet$companyName(companyName);
    }

    /**
     * Returns the value sent under the JSON key Message.
     */
    public String getDeviceMessage() {
        return realmGet$DeviceMessage();
    }

    public void setDeviceMessage(String DeviceMessage) {
        realmSet$DeviceMessage(DeviceMessage);
    }

    /**
     * Returns the lowercase code key, which is separate from getStatusCode.
     */
    public Integer getCode() {
        return realmGet$code();
    }

    public void setCode(Integer code) {
        realmSet$code(code);
    }

    public String getSuccess() {
        return realmGet$success();
    }

    public void setSuccess(String success) {
        realmSet$success(success);
    }

    public String getError() {
        return realmGet$error();
    }

    public void setError(String error) {
        realmSet$error(error);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * May return null when the response has no StatusCode key.
     */
    public Integer getStatusCode() {
        return realmGet$statusCode();
    }

    public void setStatusCode(Integer statusCode) {
        realmSet$statusCode(statusCode);
    }

    public String getServerCurrentTime() {
        return realmGet$serverCurrentTime();
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        realmSet$serverCurrentTime(serverCurrentTime);
    }

    public String getServerTimezone() {
        return realmGet$serverTimezone();
    }

    public void setServerTimezone(String serverTimezone) {
        realmSet$serverTimezone(serverTimezone);
    }

    public String getServerTz() {
        return realmGet$serverTz();
    }

    public void setServerTz(String serverTz) {
        realmSet$serverTz(serverTz);
    }

    /**
     * Both fleetUserStatus and fleetUser are lost across a parcel round trip, because
     * writeToParcel does not write them.
     */
    public String getFleetUserStatus() {
        return realmGet$fleetUserStatus();
    }

    public void setFleetUserStatus(String fleetUserStatus) {
        realmSet$fleetUserStatus(fleetUserStatus);
    }

    public FleetUserResponse getFleetUser() {
        return realmGet$fleetUser();
    }

    public void setFleetUser(FleetUserResponse fleetUser) {
        realmSet$fleetUser(fleetUser);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$firstName());
        dest.writeString(realmGet$lastName());
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$phone());
        dest.writeString(realmGet$address1());
        dest.writeString(realmGet$address2());
        dest.writeString(realmGet$city());
        dest.writeString(realmGet$state());
        dest.writeString(realmGet$pincode());
        dest.writeString(realmGet$country());
        dest.writeString(realmGet$carYear());
        dest.writeString(realmGet$carModel());
        dest.writeString(realmGet$carMake());
        dest.writeString(realmGet$carColor());
        dest.writeString(realmGet$carSeat());
        dest.writeString(realmGet$vehicleType());
        dest.writeString(realmGet$fuelType());
        dest.writeString(realmGet$vinNo());
        dest.writeString(realmGet$engineNo());
        dest.writeString(realmGet$registrationNo());
        // The License spelling is written; licenceExpiryDate is never written.
        dest.writeString(realmGet$licenseExpiryDate());
        dest.writeString(realmGet$policyNo());
        dest.writeString(realmGet$insuranceId());
        dest.writeString(realmGet$companyId());
        dest.writeString(realmGet$companyName());
        // gvm holds the value from the Weight key.
        dest.writeString(realmGet$gvm());
        dest.writeString(realmGet$tareWeight());
        dest.writeString(realmGet$discNo());
        // carName is the last string. A new parcelled field must be appended here and read last in
        // the Parcel constructor to keep the positions aligned.
        dest.writeString(realmGet$carName());
    }

    /**
     * Returns the RegistrationNo key; there is no separate licence-number field, so setLicenseNo
     * and this getter share registrationNo.
     */
    public String getLicenseNo() {
        return realmGet$registrationNo();
    }

    /**
     * Writes registrationNo, the same field that the twenty-first parcel slot carries.
     */
    public void setLicenseNo(String registrationNo) {
        realmSet$registrationNo(registrationNo);
    }

    /**
     * Returns the value sent under VehicleSeats.
     */
    public String getCarSeat() {
        return realmGet$carSeat();
    }

    public void setCarSeat(String carSeat) {
        realmSet$carSeat(carSeat);
    }

    public String getVehicleType() {
        return realmGet$vehicleType();
    }

    public void setVehicleType(String vehicleType) {
        realmSet$vehicleType(vehicleType);
    }

    public String getFuelType() {
        return realmGet$fuelType();
    }

    public void setFuelType(String fuelType) {
        realmSet$fuelType(fuelType);
    }

    public String getDiscNo() {
        return realmGet$discNo();
    }

    public void setDiscNo(String discNo) {
        realmSet$discNo(discNo);
    }

    /**
     * Returns the value sent under the Weight key.
     */
    public String getGvm() {
        return realmGet$gvm();
    }

    public void setGvm(String gvm) {
        realmSet$gvm(gvm);
    }

    /**
     * TareWeight comes from its own key and is parcelled just before discNo.
     */
    public String getTareWeight() {
        return realmGet$tareWeight();
    }

    public void setTareWeight(String tareWeight) {
        realmSet$tareWeight(tareWeight);
    }

    public String getCarName() {
        return realmGet$carName();
    }

    public void setCarName(String carName) {
        realmSet$carName(carName);
    }

    /**
     * Odometer is not parcelled, so this returns null on an unparcelled copy.
     */
    public String getOdometer() {
        return realmGet$odometer();
    }

    public void setOdometer(String odometer) {
        realmSet$odometer(odometer);
    }

    // Realm proxy field accessors

    @Override
    public String realmGet$DeviceMessage() {
        // On a plain instance, each public getter reaches one of these field reads; a Realm proxy
        // overrides them to read its database row instead.
        return DeviceMessage;
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$address1() {
        return address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    @Override
    public String realmGet$carColor() {
        return carColor;
    }

    @Override
    public String realmGet$carMake() {
        return carMake;
    }

    @Override
    public String realmGet$carModel() {
        return carModel;
    }

    @Override
    public String realmGet$carName() {
        return carName;
    }

    @Override
    public String realmGet$carSeat() {
        return carSeat;
    }

    @Override
    public String realmGet$carYear() {
        return carYear;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public Integer realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$companyId() {
        return companyId;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    @Override
    public String realmGet$discNo() {
        return discNo;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$engineNo() {
        return engineNo;
    }

    @Override
    public String realmGet$error() {
        return error;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible to every holder
     * of this object.
     */
    @Override
    public FleetUserResponse realmGet$fleetUser() {
        return fleetUser;
    }

    @Override
    public String realmGet$fleetUserStatus() {
        return fleetUserStatus;
    }

    @Override
    public String realmGet$fuelType() {
        return fuelType;
    }

    @Override
    public String realmGet$gvm() {
        return gvm;
    }

    @Override
    public String realmGet$insuranceId() {
        return insuranceId;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    /**
     * This accessor and its matching setter are the only code paths to the Licence-spelled field.
     */
    @Override
    public String realmGet$licenceExpiryDate() {
        return licenceExpiryDate;
    }

    @Override
    public String realmGet$licenseExpiryDate() {
        return licenseExpiryDate;
    }

    @Override
    public String realmGet$mileage() {
        return mileage;
    }

    @Override
    public String realmGet$mileageType() {
        return mileageType;
    }

    @Override
    public String realmGet$odometer() {
        return odometer;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$pincode() {
        return pincode;
    }

    @Override
    public String realmGet$policyNo() {
        return policyNo;
    }

    @Override
    public String realmGet$registrationNo() {
        // getLicenseNo reads through this accessor, so registrationNo serves both the registration
        // and the licence-number getters.
        return registrationNo;
    }

    @Override
    public String realmGet$serverCurrentTime() {
        return serverCurrentTime;
    }

    @Override
    public String realmGet$serverTimezone() {
        return serverTimezone;
    }

    @Override
    public String realmGet$serverTz() {
        return serverTz;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public Integer realmGet$statusCode() {
        return statusCode;
    }

    @Override
    public String realmGet$success() {
        return success;
    }

    @Override
    public String realmGet$tareWeight() {
        return tareWeight;
    }

    /**
     * vehicleColor, vehicleMake and vehicleModel are readable only through these accessors,
     * because no public getter wraps them.
     */
    @Override
    public String realmGet$vehicleColor() {
        return vehicleColor;
    }

    @Override
    public String realmGet$vehicleMake() {
        return vehicleMake;
    }

    @Override
    public String realmGet$vehicleModel() {
        return vehicleModel;
    }

    @Override
    public String realmGet$vehicleType() {
        return vehicleType;
    }

    @Override
    public String realmGet$vinNo() {
        return vinNo;
    }

    @Override
    public String realmGet$weightUnit() {
        return weightUnit;
    }

    /**
     * Every public setter reaches one of these assignments on a plain instance; none of them
     * checks for null or empty input.
     */
    @Override
    public void realmSet$DeviceMessage(String DeviceMessage) {
        this.DeviceMessage = DeviceMessage;
    }

    @Override
    public void realmSet$_id(String _id) {
        this._id = _id;
    }

    @Override
    public void realmSet$address1(String address1) {
        this.address1 = address1;
    }

    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    @Override
    public void realmSet$carColor(String carColor) {
        this.carColor = carColor;
    }

    @Override
    public void realmSet$carMake(String carMake) {
        this.carMake = carMake;
    }

    @Override
    public void realmSet$carModel(String carModel) {
        this.carModel = carModel;
    }

    @Override
    public void realmSet$carName(String carName) {
        this.carName = carName;
    }

    @Override
    public void realmSet$carSeat(String carSeat) {
        this.carSeat = carSeat;
    }

    @Override
    public void realmSet$carYear(String carYear) {
        this.carYear = carYear;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$code(Integer code) {
        this.code = code;
    }

    @Override
    public void realmSet$companyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void realmSet$discNo(String discNo) {
        this.discNo = discNo;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$engineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    @Override
    public void realmSet$error(String error) {
        this.error = error;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$fleetUser(FleetUserResponse fleetUser) {
        this.fleetUser = fleetUser;
    }

    @Override
    public void realmSet$fleetUserStatus(String fleetUserStatus) {
        this.fleetUserStatus = fleetUserStatus;
    }

    @Override
    public void realmSet$fuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    /**
     * Stores the Weight value; setGvm and the Parcel constructor both write it through here.
     */
    @Override
    public void realmSet$gvm(String gvm) {
        this.gvm = gvm;
    }

    @Override
    public void realmSet$insuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The only way to set the Licence-spelled field after parsing.
     */
    @Override
    public void realmSet$licenceExpiryDate(String licenceExpiryDate) {
        this.licenceExpiryDate = licenceExpiryDate;
    }

    @Override
    public void realmSet$licenseExpiryDate(String licenseExpiryDate) {
        this.licenseExpiryDate = licenseExpiryDate;
    }

    @Override
    public void realmSet$mileage(String mileage) {
        this.mileage = mileage;
    }

    @Override
    public void realmSet$mileageType(String mileageType) {
        this.mileageType = mileageType;
    }

    @Override
    public void realmSet$odometer(String odometer) {
        this.odometer = odometer;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$pincode(String pincode) {
        this.pincode = pincode;
    }

    @Override
    public void realmSet$policyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Both setLicenseNo and the Parcel constructor write registrationNo through this setter.
     */
    @Override
    public void realmSet$registrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    @Override
    public void realmSet$serverCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    @Override
    public void realmSet$serverTimezone(String serverTimezone) {
        this.serverTimezone = serverTimezone;
    }

    @Override
    public void realmSet$serverTz(String serverTz) {
        this.serverTz = serverTz;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$statusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void realmSet$success(String success) {
        this.success = success;
    }

    @Override
    public void realmSet$tareWeight(String tareWeight) {
        this.tareWeight = tareWeight;
    }

    /**
     * Sets the value from the VehicleColor key, which is kept apart from carColor.
     */
    @Override
    public void realmSet$vehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    @Override
    public void realmSet$vehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    @Override
    public void realmSet$vehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    @Override
    public void realmSet$vehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public void realmSet$vinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    @Override
    public void realmSet$weightUnit(String weightUnit) {
        // The WeightUnit key is stored here but is not parcelled.
        this.weightUnit = weightUnit;
    }
}
