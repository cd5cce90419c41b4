/*
 * Keeps the app's settings and cached records in one private SharedPreferences file, reached
 * through a lazily created singleton. Plain values are stored with their own put methods; model
 * objects and string lists are turned into JSON with Gson and stored as strings, then parsed back
 * by the matching getter. Every getter first calls getPreferenceInstance, which fills the static
 * preference field; every setter and clear method writes through that field directly. So in a new
 * process a getter or getPreferenceInstance must run before any write, or the write finds the
 * field still null.
 */
package com.brametia.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.SendMailAfter;
import com.brametia.app.model.webservice.SendMailBefore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jr.mg.ls.NativeStrings;

public class SharedPref {
    /**
     * Created on the first getInstance call and handed out on every later call.
     */
    private static SharedPref sharedPref;
    /**
     * Static, so it is shared by every caller; only getPreferenceInstance assigns it, and every
     * writer uses it without a Context.
     */
    private static SharedPreferences preference;
    //Shared Pref Name
    private String PrefName = NativeStrings.getString("yz{\u007f");


    /**
     * Builds the instance only when none exists yet, so all callers share one object and its one
     * file name.
     */
    public static SharedPref getInstance() {
        if (sharedPref != null) {
        } else {
            sharedPref = new SharedPref();
        }
        return sharedPref;
    }

    /**
     * Asks the Context for the file again on every call and stores the result in the static field
     * that all setters rely on. MODE_PRIVATE keeps the file to this app.
     */
    public SharedPreferences getPreferenceInstance(Context context) {
        preference = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        if (preference != null) {
            return preference;
        } else {
            preference = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        }
        return preference;
    }

    /**
     * commit() writes to disk before returning and its boolean result is dropped, so a failed
     * write goes unnoticed by the caller.
     */
    public void setSharedValue(Context context, String key, String values) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, values);
        editor.commit();
    }

    /**
     * apply() saves in the background, unlike the commit() used by the setters, so this returns
     * before the removal reaches disk.
     */
    public void clearStringValue(String key) {
        SharedPreferences.Editor mEditor = preference.edit();
        mEditor.remove(key);
        mEditor.apply();
    }

    /**
     * Removes every key in the file, including the stored login record, job data and token keys.
     */
    public void clearAllValue() {
        preference.edit().clear().commit();
    }

    public void setSharedValue(Context context, String key, int values) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(key, values);
        editor.commit();
    }

    public void setSharedValue(Context context, String key, Boolean values) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, values);
        editor.commit();
    }

    /**
     * Returns false when the key is absent, so a stored false and a missing key look the same.
     */
    public Boolean getBooleanValue(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        return settings.getBoolean(key, false);
    }

    /**
     * Falls back to -1 when the key is absent; a stored -1 cannot be told apart from a missing
     * key.
     */
    public int getIntValue(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        return settings.getInt(key, -1);
    }

    /**
     * Same as above, but the caller picks the fallback, e.g. getIntValue(ctx, TotalCount, 0) gives
     * 0 on a fresh install.
     */
    public int getIntValue(Context context, String key, int value) {
        SharedPreferences settings = getPreferenceInstance(context);
        return settings.getInt(key, value);
    }

    /**
     * Gives null when the key is absent, so callers must check before using the result.
     */
    public String getStringValue(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        return settings.getString(key, null);
    }


    /**
     * These public static names are the keys callers pass to the generic get and set methods; they
     * are not final, so code elsewhere could reassign them.
     */
    public static String TotalCount = "totalcount";


    //getting Logins Details
    public static String UserDetails = "UserDetails";

    /**
     * The LoginData object is written as one JSON string under the given key, normally
     * UserDetails.
     */
    public void setUserDetails(String key, LoginData value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * When the key is absent, Gson parses the NativeStrings fallback text instead of a stored
     * record.
     */
    public LoginData getUserDetails(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        LoginData data = new Gson().fromJson(favoriteGson, LoginData.class);
        return data;
    }


    //Installation Details
    public static String InstallationId = "InstallationId";
    public static String InstallFormStatus = "InstallFormStatus";

    //Job item
    public static String JobItem = "JobItem";
    public static String JobStatus = "JobStatus";

    //Current job details
    public static String InstallCompleteData = "InstallCompleteData";

    /**
     * Stored as JSON under the given key, normally InstallCompleteData, the same way as the login
     * record.
     */
    public void setCurrentJobDetails(String key, InstallationDataList value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Parses whatever text is stored under the key back into an InstallationDataList; the object
     * is rebuilt on each call.
     */
    public InstallationDataList getCurrentJobDetails(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        return new Gson().fromJson(favoriteGson, InstallationDataList.class);
    }


    //Current job
    public static String AfterInstallDetails = "AfterInstallData";

    public void setCurrentJob(String key, InstallationListData value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Rebuilds the InstallationListData from its JSON string on each call.
     */
    public InstallationListData getCurrentJob(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        InstallationListData data = new Gson().fromJson(favoriteGson, InstallationListData.class);
        return data;
    }

    //Send mail data before and after installation
    public void setSendMailBefore(String key, SendMailBefore value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Read back with the same Gson round trip as the setter above it.
     */
    public SendMailBefore getSendMailBefore(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        return new Gson().fromJson(favoriteGson, SendMailBefore.class);
    }

    public void setSendMailAfter(String key, SendMailAfter value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    public SendMailAfter getSendMailAfter(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        return new Gson().fromJson(favoriteGson, SendMailAfter.class);
    }


    //send Mail
    public static final String SENDMAIL_BEFORE_OBJECT = "sendmailbeforeobject";
    public static final String SENDMAIL_AFTER_OBJECT = "sendmailafterobject";
    public static final String INSTALLERID_LIST = "installeridlist";
    public static final String SIGNATURE_TYPE = "signatureType";

    /**
     * Writes under a key from NativeStrings, not under INSTALLERID_LIST; getInstallerIDList reads
     * that same NativeStrings key.
     */
    public void setInstallerIDList(List<String> value) {
        SharedPreferences.Editor editor = preference.edit();
        String favoriteGson = new Gson().toJson(value);
        editor.putString(NativeStrings.getString("yz{x"), favoriteGson);
        editor.commit();
    }

    /**
     * Returns null when the key was never written; otherwise it parses the stored JSON array into
     * a new ArrayList the caller may change.
     */
    public ArrayList<String> getInstallerIDList(Context context) {
        SharedPreferences preferences = getPreferenceInstance(context);
        if (preferences.contains(NativeStrings.getString("yz{x"))) {
            String value = getPreferenceInstance(context).getString(NativeStrings.getString("yz{x"), NativeStrings.getString("x\u007fu"));
            // For example, a stored ["A1","B2"] becomes a String array of length 2, and then a
            // two-item list.
            String[] obj = new Gson().fromJson(value, String[].class);
            return new ArrayList<>(Arrays.asList(obj));
        } else return null;
    }


    public static String REASON_HOLD = "Hold";
    public static String ReasonList = "ReasonList";


    /**
     * Gson writes the list as a JSON array, e.g. ["Hold","Other"], stored under ReasonList.
     */
    public void setReasonList(List<String> value) {
        SharedPreferences.Editor editor = preference.edit();
        String favoriteGson = new Gson().toJson(value);
        editor.putString(ReasonList, favoriteGson);
        editor.commit();

    }

    /**
     * Checks for the key first so an absent list gives null rather than a parse of the fallback
     * text.
     */
    public ArrayList<String> getReasonList(Context context) {
        if (getPreferenceInstance(context).contains(ReasonList)) {
            String value = getPreferenceInstance(context).getString(ReasonList, NativeStrings.getString("x\u007fu"));
            String[] obj = new Gson().fromJson(value, String[].class);
            return new ArrayList<>(Arrays.asList(obj));
        } else return null;
    }


    public static String LOCALIZATION = "language";


    public static String INSTALL_FAILURE = "Install_FAilure_CAse";

    //getting vehicle pictures
    public static String VEHICLE_FRONT_IMAGE = "vehiclefrontimage";
    public static String VEHICLE_FRONT_IMAGE_NAME = "vehiclefrontimagename";

    public static String VEHICLE_BACK_IMAGE = "vehiclebackimage";
    public static String VEHICLE_BACK_IMAGE_NAME = "vehiclebackimagename";

    public static String VEHICLE_ODOMETER_IMAGE = "vehicleodometerimage";
    public static String VEHICLE_ODOMETER_IMAGE_NAME = "vehicleodometerimagename";

    public static String VEHICLE_DISC_IMAGE = "vehiclediscimage";
    public static String VEHICLE_DISC_IMAGE_NAME = "vehiclediscimagename";

    public static String BEFORE_SIGNATURE = "before";
    public static String BEFORE_SIGNATURE_NAME = "beforesignaturename";

    public static String AFTER_SIGNATURE = "after";
    public static String AFTER_SIGNATURE_NAME = "aftersignaturename";

    public static String TIMER_STATUS = "Timer_Status";

    public static String DEVICE_LOCATION1 = "devicelocation1";
    public static String DEVICE_LOCATION1_NAME = "devicelocation1name";

    public static String DEVICE_LOCATION2 = "devicelocation2";
    public static String DEVICE_LOCATION2_NAME = "devicelocation2name";

    public static String DEVICE_LOCATION3 = "devicelocation3";
    public static String DEVICE_LOCATION3_NAME = "devicelocation3name";


    public static String JOB_AMB_AUTH = "Ambe_thUAUth";
    public static String JOB_SERVICE_TYPE = "Service Type";


    public static String JOB_AMB_REFRESHAUTH = "Ambe_REFSthUAUth";
    public static String JOB_AMB_BEARERAUTH = "Ambe_BRthUAUth";

    //Offline data

    public static String Offline_CustomerId = "OfflineCustomerId";

    public static String Offline_EngineNo = "OfflineEngineNo";

    public static String Offline_VinNo = "OfflineVinNo";

    public static String Offline_RegistrationNo = "OfflineRegistrationNo";

    public static String Offline_Start_Date = "OfflineStartDate";

    public static String Offline_InstalledStatus = "OfflineInstalledStatus";

    public static final String REP_NAME = "Repname";
    public static final String REP_PHONE_NO = "RepPhoneNO";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String NEW_DEVICE_TYPE = "new_deviceType";

    //SCANNING STATUS

    public static String SCANNING_STATUS = "Scanning Status";

    //DEVICE DETAILS
    public static String DEVICE_DETAILS = "DeviceDetails";

    /**
     * Device status is cached as a JSON string under the caller's key, for example DEVICE_DETAILS.
     */
    public void setDeviceStatusDetails(String key, DeviceStatusData value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Parses the cached JSON back into a DeviceStatusData.
     */
    public DeviceStatusData getDeviceStatusDetails(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        return new Gson().fromJson(favoriteGson, DeviceStatusData.class);
    }

    /**
     * DeviceDetailsData is stored with the same JSON-string approach as the status record.
     */
    public void setDeviceDetailsData(String key, DeviceDetailsData value) {
        SharedPreferences.Editor editor = preference.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Rebuilds DeviceDetailsData from the stored JSON; each call creates a new object.
     */
    public DeviceDetailsData getDeviceDetailsData(Context context, String key) {
        SharedPreferences settings = getPreferenceInstance(context);
        String favoriteGson = settings.getString(key, NativeStrings.getString("x\u007fu"));
        return new Gson().fromJson(favoriteGson, DeviceDetailsData.class);
    }

}
