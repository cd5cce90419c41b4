/*
 * Holds one parsed job entry and lets it travel between Android components as a Parcel: Gson fills
 * the fields from JSON, writeToParcel flattens them, and CREATOR rebuilds a copy through the
 * Parcel constructor.
 */
package com.brametia.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jr.mg.ls.NativeStrings;

/**
 * One job entry: schedule details, customer details and a package type. The two detail
 * objects and mPackageType are written to a Parcel.
 */
public class InstallationDataList extends BaseResponse implements Parcelable {

    @SerializedName("Scheduled_details")
    @Expose
    private InstallationScheduleDetails scheduled_details;
    @SerializedName("Customer_details")
    @Expose
    private InstallationCustomerDetails customer_details;
    @SerializedName("PackageType")
    @Expose
    private String mPackageType = NativeStrings.decode("x\u007fu");

    /**
     * Reads in the same order writeToParcel writes, and swapping any two breaks the read. A
     * null written there reads back as null.
     */
    protected InstallationDataList(Parcel in) {
        // readParcelable needs a class loader that can see InstallationScheduleDetails, so it can
        // find that class's CREATOR from the class name that writeParcelable stored.
        scheduled_details = in.readParcelable(InstallationScheduleDetails.class.getClassLoader());
        customer_details = in.readParcelable(InstallationCustomerDetails.class.getClassLoader());
        // Field initializers run before this constructor body, so the decoded default is replaced
        // here by whatever string was written, null included.
        mPackageType = in.readString();
    }

    public InstallationScheduleDetails getScheduled_details() {
        return scheduled_details;
    }

    public void setScheduled_details(InstallationScheduleDetails scheduled_details) {
        this.scheduled_details = scheduled_details;
    }

    public InstallationCustomerDetails getCustomer_details() {
        return customer_details;
    }

    public void setCustomer_details(InstallationCustomerDetails customer_details) {
        this.customer_details = customer_details;
    }


    /**
     * Android looks up this exact public static field name to rebuild instances, and also uses it
     * for arrays through newArray.
     */
    public static final Creator<InstallationDataList> CREATOR = new Creator<InstallationDataList>() {
        @Override
        public InstallationDataList createFromParcel(Parcel in) {
            return new InstallationDataList(in);
        }

        @Override
        public InstallationDataList[] newArray(int size) {
            return new InstallationDataList[size];
        }
    };

    /**
     * Zero declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(scheduled_details, flags);
        dest.writeParcelable(customer_details, flags);
        dest.writeString(mPackageType);
    }

    public String getmPackageType() {
        return mPackageType;
    }

    public void setmPackageType(String mPackageType) {
        this.mPackageType = mPackageType;
    }
}
