/*
 * Shared compile-time constants: key strings for values passed or stored by name, fixed values
 * such as the app name and platform, request codes, input patterns, numeric status and
 * request-type codes, and nested groups for fragments, job and popup states, error text, job
 * actions, mail phases, languages and device types. As interface fields they are all implicitly
 * public, static and final, so classes read them by name or by implementing the interface, and
 * each value is fixed when the code is compiled.
 */
package com.brametia.app.util;

public interface Constants {

    /**
     * Key strings: whatever reads a value must use the same constant as whatever wrote it, because
     * only the string value is compared, never the constant's name.
     */
    static final String REGISTER_NO = "RegisterNo";
    static final String ENGINE_NO = "engineNo";
    static final String DISC_NO = "discNo";
    static final String VIN_NO = "vinNo";
    static final String LICENSE_NO = "licenseNo";
    static final String VEHICLE_TYPE = "vehicleType";
    static final String VEHICLE_COLOR = "vehicleColor";
    static final String VEHICLE_MODEL = "vehicleModel";
    static final String VEHICLE_MAKE = "vehicleMake";
    static final String LICENCE_EXPIRY_DATE = "licenceExpiryDate";
    static final String FILTER_JOB_STATUS = "filterJobStatus";
    static final String FILTER_START_DATE = "filterStartDate";
    static final String FILTER_END_DATE = "filterEndDate";
    static final String FILTER_CLICKED = "filterClicked";
    static final String FILTER_VALUE = "filterValue";
    static final String INSTALLATION_USER_ID_KEY = "InstallationUserId";
    static final String PLATFORM_KEY = "Platform";
    static final String QRCODE_KEY = "qrcode";
    static final String SIGNATURE_KEY = "Signature";
    static final String FCM_KEY = "fcm_push_token";
    static final String NOTIFICATION_MENU_ITEM_ID = "notification_menu_item_id";
    static final String FILTER_USER_TYPE = "FilterUserType";
    static final String FILTER_ID = "FilterId";
    static final String FLEET_ID = "FleetId";
    static final String APP_NAME_KEY = "AppName";
    static final String APP_NAME = "installerapp";
    static final String PLATFORM = "android";
    static final String AMBER_AUTH_TOKEN_KEY = "AmberAuthToken";
    static final String USER_TOKEN_KEY = "UserToken";
    static final String USER_ID = "UserId";
    static final String USER_TYPE_KEY = "UserType";
    /**
     * The three request codes are all different; the first two are long, so they need a cast
     * wherever the Android APIs expect an int request code.
     */
    static final long GROUP_REQUEST_CODE = 100;
    static final long SUB_GROUP_REQUEST_CODE = 101;
    static final int SCAN_REQUEST_CODE = 102;
    static final String USER_TYPE = "Installation";
    static final String GROUP_KEY = "ADMIN";
    static final String SUB_GROUP_KEY = "GROUP";
    static final boolean progressStatus = false;
    static final String AFTER_INSTALLER_PAGE = "AfterInstall";
    static final String BEFORE_INSTALLER_PAGE = "BeforeInstall";
    static final String FLEET_USER_PAGE = "FleetUser";
    static final String DEVICE_STATUS_PAGE = "DeviceStatus";
    static final String DEVICE_STATUS_DETAILS = "DeviceStatusDetails";
    static final String FLEET_USER_key = "fleetUser";
    /**
     * Each pattern is a single character class followed by +, so it needs at least one character.
     * Matched against the whole input, an empty string fails. IMEI_REGEX accepts only ASCII
     * digits, and PASSWORD_REGEX also accepts letters, @, dot and space.
     */
    static final String IMEI_REGEX = "[0-9]+";
    static final String PASSWORD_REGEX = "[a-zA-Z0-9@. ]+";
    static final String NAME_REGEX = "[a-zA-Z0-9 ]+";
    static final String NAME_ONLY_REGEX = "[a-zA-Z ]+";
    /**
     * These values are the same numbers as the HTTP status codes 400, 200, 404, 422 and 401.
     */
    static final int NO = 400;
    static final int OK = 200;
    static final int ACCESS_DENIED = 404;
    static final int PARAMS_REQUIRED = 422;
    static final int UNAUTHORIZED_TOKEN = 401;
    /**
     * The twenty codes from here to SEND_AFTER_MAIL use every value from 121 through 140 exactly
     * once, so a new code must be outside that range to stay unique.
     */
    static final int DEVICE_STATUS = 127;
    static final int JOBUPDATESTATUS = 122;
    static final int JOBUPDATESTATUS2 = 123;
    static final int JOBUPDATESTATUS3 = 124;
    static final int JOBLIST = 121;
    static final int DEVICEIMEI_STATUS = 132;
    static final int UPDATE_STATUS = 126;
    static final int SEND_BEFORE_MAIL = 125;
    static final int DEVICE_ENGINE_STATUS = 128;
    static final int FILE_UPLOAD = 133;
    static final int INSTALLATION_STATUS = 135;
    static final int USER_VALID_STATUS = 129;
    static final int UPDATE_VEHICLE_STATUS = 130;
    static final int IMAGEUPLOAD_STATUS = 138;
    static final int INSTALLATION_COMPLETE_STATUS = 136;
    static final int SCANSTATUS = 139;
    static final int UPDATE_COMPLETE_STATUS = 137;
    static final int INSTALLATIONLQISTATUS = 140;
    static final int INSTALLDETAILSUPDATE = 131;
    static final int SEND_AFTER_MAIL = 134;
    static final String AMBER_ASA100 = "ASA100";
    static final String AMBER_ASA110 = "ASA110";

    /**
     * SUCCESS_CODE has the same value, 200, as OK above, and FAILURE_CODE is 0.
     */
    public interface InternalHttpCode {
        int FAILURE_CODE = 0;
        int SUCCESS_CODE = 200;
    }

    /**
     * Consecutive indexes starting at 0, one for each fragment kind.
     */
    public interface FragmentCode {
        int JOBLISTFRAGMENTS = 0;
        int JOBDETAILSFRAGMENTS = 1;
        int NOTIFICATIONFRAGMENTS = 2;
    }


    /**
     * Status text values. Comparisons with String.equals are case-sensitive, so a stored
     * "Cancelled" matches CANCELED but "cancelled" does not.
     */
    public interface JobStatus {
        String CANCELED = "Cancelled";
        String Rescheduled = "Rescheduled";
        String Mismatch = "Mismatch";
        String Completed = "Completed";
        String InProgress = "InProgress";
    }

    public interface PopUpStatus {
        String CANCELED = "";
        String Pre_Installation = "PreInstallation";
        String Pre_RE_Installation = "PreReInstallation";
        String Pre_Install_Confirmation = "PreInstallConfirmation";
        String Pre_Install_Confirmation2 = "PreInstallConfirmation2";
        String Pre_Install_30Seconds = "PreInstall30Seconds";
        String Pre_Install_30Seconds2 = "PreInstall30Seconds2";
        String Pre_Install_70Seconds = "PreInstall70Seconds";
        String Pre_Install_90Seconds = "PreInstall90Seconds";
        String Pre_Install_Verification = "PreInstallVerification";
        String Post_Installation_Verification = "PostInstallVerification";
    }

    /**
     * User-facing message text, shown exactly as written.
     */
    public interface HttpErrorMessage {
        String FORBIDDEN = "Seems like you haven't permitted to do this operation!";
        String INTERNET_CONNECTION_SLOW_ERROR = "Internet connection is slow";
        String INTERNAL_SERVER_ERROR = "Our server is under maintenance. We will resolve shortly!";
    }

    /**
     * Action ids run from 1 to 6 with no gaps.
     */
    public interface JobId {
        int START_SCAN = 1;
        int SAVE_DATA = 2;
        int RESCHEDULE = 3;
        int CANCEL = 4;
        int HOLD = 5;
        int GET_DESCRIPTION = 6;
    }

    public interface SendMailStatus {
        int SENDMAIL_BEFORE = 1;
        int SENDMAIL_AFTER = 2;
    }

    public interface LocalizationSelection {
        String ENGLISH = "en";
        String SPANISH = "es";
    }

    /**
     * Each label joins a code with a bracketed model name, and the whole string is one value.
     */
    public interface DeviceType {
        String DEVICE_TYPE_GT800 = "AMB364[GT800]";
        String DEVICE_TYPE_X3 = "AMB368[X3]";
    }

    public interface KeyInfo {
        String DEVICE_TYPE = "DeviceType";

    }
}
