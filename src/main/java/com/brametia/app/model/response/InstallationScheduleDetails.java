/*
 * Carries the schedule side of one job: identifiers, the booked date and time window, the site
 * address, instructions and status values, all kept as they arrive. Gson fills the fields by their
 * JSON keys. writeToParcel and the private Parcel constructor move the same nineteen fields
 * through a Parcel in one fixed sequence, and CREATOR is the only way outside code reaches that
 * constructor. Nothing here parses or checks a value: dates, times, the pincode and the statuses
 * enter and leave as plain strings.
 */
package com.brametia.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallationScheduleDetails extends BaseResponse implements Parcelable {

    @SerializedName("InstallationId")
    @Expose
    private String installationId;
    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;
    @SerializedName("CustomerId")
    @Expose
    private String customerId;
    /**
     * Kept as the raw ScheduledDate string with no format enforced here, so any parsing, and any
     * failure of it, happens wherever the value is read.
     */
    @SerializedName("ScheduledDate")
    @Expose
    private String scheduledDate;
    /**
     * Together with ScheduledTimeTo this gives the start of the window; the class never compares
     * the two, so a start after the end passes through unchanged.
     */
    @SerializedName("ScheduledTimeFrom")
    @Expose
    private String scheduledTimeFrom;
    @SerializedName("ScheduledTimeTo")
    @Expose
    private String scheduledTimeTo;
    @SerializedName("ScheduledAddress1")
    @Expose
    private String scheduledAddress1;
    @SerializedName("ScheduledAddress2")
    @Expose
    private String scheduledAddress2;
    @SerializedName("ScheduledCity")
    @Expose
    private String scheduledCity;
    @SerializedName("ScheduledState")
    @Expose
    private String scheduledState;
    @SerializedName("ScheduledCountry")
    @Expose
    private String scheduledCountry;
    /**
     * Held as a string, not a number, so leading zeros and non-digit characters survive both Gson
     * and the Parcel.
     */
    @SerializedName("ScheduledPincode")
    @Expose
    private String scheduledPincode;
    @SerializedName("Instruction")
    @Expose
    private String instruction;
    @SerializedName("PanicButton")
    @Expose
    private String panicButton;
    @SerializedName("InstalledStatus")
    @Expose
    private String installedStatus;
    /**
     * The one primitive field: a missing RescheduleAccess key leaves it at 0, and it goes through
     * the Parcel with writeInt and readInt rather than as a string.
     */
    @SerializedName("RescheduleAccess")
    @Expose
    private int rescheduleAccess;
    @Expose
    @SerializedName("ServiceType")
    private String serviceType;

    /**
     * This field and the next are the last in both Parcel methods, so a new field added after them
     * must be appended at the end of writeToParcel and of the constructor alike.
     */
    @Expose
    @SerializedName("ExistIMEI")
    private String existIMEI ;

    @Expose
    @SerializedName("ExistPackageType")
    private String existPackageType ;

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them, because a Parcel stores
     * values without names. For example, moving readInt one line up would read the installedStatus
     * slot as an int and misalign every value after it, leaving serviceType, existIMEI and
     * existPackageType wrong.
     */
    private InstallationScheduleDetails(Parcel in) {
        // readString returns null where a null was written, so fields that were absent from the
        // JSON stay null after a round trip.
        installationId = in.readString();
        employeeId = in.readString();
        customerId = in.readString();
        scheduledDate = in.readString();
        scheduledTimeFrom = in.readString();
        scheduledTimeTo = in.readString();
        scheduledAddress1 = in.readString();
        scheduledAddress2 = in.readString();
        scheduledCity = in.readString();
        scheduledState = in.readString();
        scheduledCountry = in.readString();
        scheduledPincode = in.readString();
        instruction = in.readString();
        panicButton = in.readString();
        installedStatus = in.readString();
        // Must stay sixteenth, between installedStatus and serviceType, to match writeInt in
        // writeToParcel.
        rescheduleAccess = in.readInt();
        serviceType = in.readString();
        existIMEI = in.readString();
        existPackageType = in.readString();
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getScheduledTimeFrom() {
        return scheduledTimeFrom;
    }

    public void setScheduledTimeFrom(String scheduledTimeFrom) {
        this.scheduledTimeFrom = scheduledTimeFrom;
    }

    public String getScheduledTimeTo() {
        return scheduledTimeTo;
    }

    public void setScheduledTimeTo(String scheduledTimeTo) {
        this.scheduledTimeTo = scheduledTimeTo;
    }

    public String getInstalledStatus() {
        return installedStatus;
    }

    public void setInstalledStatus(String installedStatus) {
        this.installedStatus = installedStatus;
    }

    public String getScheduledAddress1() {
        return scheduledAddress1;
    }

    public void setScheduledAddress1(String scheduledAddress1) {
        this.scheduledAddress1 = scheduledAddress1;
    }

    public String getScheduledAddress2() {
        return scheduledAddress2;
    }

    public void setScheduledAddress2(String scheduledAddress2) {
        this.scheduledAddress2 = scheduledAddress2;
    }

    public String getScheduledCity() {
        return scheduledCity;
    }

    public void setScheduledCity(String scheduledCity) {
        this.scheduledCity = scheduledCity;
    }

    public String getScheduledState() {
        return scheduledState;
    }

    public void setScheduledState(String scheduledState) {
        this.scheduledState = scheduledState;
    }

    public String getScheduledCountry() {
        return scheduledCountry;
    }

    public void setScheduledCountry(String scheduledCountry) {
        this.scheduledCountry = scheduledCountry;
    }

    public String getScheduledPincode() {
        return scheduledPincode;
    }

    public void setScheduledPincode(String scheduledPincode) {
        this.scheduledPincode = scheduledPincode;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPanicButton() {
        return panicButton;
    }

    public void setPanicButton(String panicButton) {
        this.panicButton = panicButton;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Returns the int as received; an absent key yields 0.
     */
    public int isRescheduleAccess() {
        return rescheduleAccess;
    }

    public void setRescheduleAccess(int rescheduleAccess) {
        this.rescheduleAccess = rescheduleAccess;
    }


    /**
     * Android finds this public static field by name when unparcelling, and newArray returns an
     * array of null slots for the framework to fill.
     */
    public static final Creator<InstallationScheduleDetails> CREATOR = new Creator<InstallationScheduleDetails>() {
        @Override
        public InstallationScheduleDetails createFromParcel(Parcel in) {
            return new InstallationScheduleDetails(in);
        }

        @Override
        public InstallationScheduleDetails[] newArray(int size) {
            return new InstallationScheduleDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen fields in a fixed order with no names or count, so this list and the
     * constructor's reads must change together. flags goes unused because no nested Parcelable is
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(installationId);
        dest.writeString(employeeId);
        dest.writeString(customerId);
        dest.writeString(scheduledDate);
        dest.writeString(scheduledTimeFrom);
        dest.writeString(scheduledTimeTo);
        dest.writeString(scheduledAddress1);
        dest.writeString(scheduledAddress2);
        dest.writeString(scheduledCity);
        dest.writeString(scheduledState);
        dest.writeString(scheduledCountry);
        dest.writeString(scheduledPincode);
        dest.writeString(instruction);
        dest.writeString(panicButton);
        dest.writeString(installedStatus);
        // Written as a 4-byte int, the only value in the stream that is not a string.
        dest.writeInt(rescheduleAccess);
        dest.writeString(serviceType);
        dest.writeString(existIMEI);
        dest.writeString(existPackageType);

    }

    /**
     * Returns null when ExistIMEI was absent from the JSON, as the other fields do.
     */
    public String getExistIMEI() {
        return existIMEI;
    }

    public void setExistIMEI(String existIMEI) {
        this.existIMEI = existIMEI;
    }

    public String getExistPackageType() {
        return existPackageType;
    }

    public void setExistPackageType(String existPackageType) {
        this.existPackageType = existPackageType;
    }
}
