/*
 * Checks user input for the app's screens: login, reschedule, password change, forgot password,
 * installation, scan status, fleet and license. Each String-returning method tests its fields in a
 * fixed order and returns the message for the first check that fails. When every check passes, it
 * returns the str_success resource string, so a caller can tell a pass from a failure only by
 * comparing the result against that same resource text. The class holds no state besides its
 * single shared instance. Some match patterns and comparison values come from
 * NativeStrings.getString rather than from resources.
 */
package com.brametia.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

/**
 * A stateless singleton. Every method reads only its arguments and the Context resources, so calls
 * from any screen do not affect one another.
 */
public class Validation {

    /**
     * Created eagerly when the class loads. It is the only field, so the shared instance carries
     * no mutable state between callers.
     */
    private static final Validation ourInstance = new Validation();
    /**
     * Returns the single shared instance, which is the only way to reach these instance methods
     * from outside the class.
     */
    public static Validation getInstance() {
        return ourInstance;
    }
    /**
     * Private so that no other instance can be created and all callers go through getInstance.
     */
    private Validation() {
    }

    /* for login page validation */
    public String loginValidation(Context context, String username, String password) {
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a null
        // username gets the same message as a blank one. A whitespace-only value such as "  " is
        // not empty and passes. Username is checked first, so when both fields are empty only the
        // username message comes back.
        if (TextUtils.isEmpty(username)) {
            return context.getResources().getString(R.string.str_username_error_msg);
        } else if (TextUtils.isEmpty(password)) {
            return context.getResources().getString(R.string.str_password_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for reschedule page validation */
    public String rescheduleValidation(Context context, String date, String startTime, String endTime, String time) {
        // Date and start time are required, in that order. The result for the end and extra time
        // depends on whether an end time was given.
        if (TextUtils.isEmpty(date)) {
            return context.getResources().getString(R.string.str_reschedule_date_error_msg);
        } else if (TextUtils.isEmpty(startTime)) {
            return context.getResources().getString(R.string.str_reschedule_starttime_error_msg);
        } else if (TextUtils.isEmpty(endTime)) {
            // An empty endTime ends validation with success, and time is never looked at. For
            // example, date "a", start "b", end "" and time "" returns str_success.
            return context.getResources().getString(R.string.str_success);
        } else {
            if (!TextUtils.isEmpty(endTime)) {
                // With an end time present, the extra time value becomes mandatory. An empty time
                // gives the another-reschedule-time message, and a non-empty one passes.
                if (TextUtils.isEmpty(time)) {
                    return context.getResources().getString(R.string.str_another_reschedule_time_error_msg);
                } else {
                    return context.getResources().getString(R.string.str_success);
                }
            } else {
                return context.getResources().getString(R.string.str_success);
            }
        }
    }

    /* for change password page validation */
    public String changePasswordValidation(Context context, String oldPassword, String newPassword, String confirmPassword) {
        // Old, new and confirm passwords are each required, in that order, before they are
        // compared.
        if (TextUtils.isEmpty(oldPassword)) {
            return context.getResources().getString(R.string.str_old_password_error_msg);
        } else if (TextUtils.isEmpty(newPassword)) {
            return context.getResources().getString(R.string.str_new_password_error_msg);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            return context.getResources().getString(R.string.str_confirm_password_error_msg);
        } else if (!newPassword.equals(confirmPassword)) {
            return context.getResources().getString(R.string.str_new_password_not_same_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for forgot password page validation */
    public String forgotPasswordValidation(Context context, String email) {
        // Emptiness is checked before format, so CodeSnippet.isValidEmail is only called with a
        // non-null, non-empty string.
        if (TextUtils.isEmpty(email)) {
            return context.getResources().getString(R.string.str_email_error_msg);
        } else if (!CodeSnippet.isValidEmail(email)) {
            return context.getResources().getString(R.string.str_email_valid_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for installation page validation */
    public String InstallationFormValidation(Context context, RadioGroup radioGroup1, RadioGroup radioGroup2, RadioGroup radioGroup3, RadioGroup radioGroup4, RadioGroup radioGroup5, RadioGroup radioGroup6, RadioGroup radioGroup7, RadioGroup radioGroup8, RadioGroup radioGroup9, RadioGroup radioGroup10, RadioGroup radioGroup11, RadioGroup radioGroup12, RadioGroup radioGroup13, RadioGroup radioGroup14, RadioGroup radioGroup15, RadioGroup radioGroup16, RadioGroup radioGroup17, RadioGroup radioGroup18, RadioGroup radioGroup19, String deviceType, String deviceImei, String deviceLocation) {
        // RadioGroup.getCheckedRadioButtonId returns -1 when no button in the group is selected.
        // Groups 1 to 19 are tested in order, and all of them return the same option message, so
        // the text does not say which group is unanswered.
        if (radioGroup1.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup2.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup3.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup4.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup5.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup6.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup7.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup8.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup9.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup10.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup11.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup12.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup13.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup14.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup15.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup16.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup17.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup18.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup19.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (TextUtils.isEmpty(deviceType)) {
            return context.getResources().getString(R.string.str_device_type_error_msg);
        } else if (TextUtils.isEmpty(deviceImei)) {
            return context.getResources().getString(R.string.str_device_imei_error_msg);
        } else if (TextUtils.isEmpty(deviceLocation)) {
            return context.getResources().getString(R.string.str_device_location_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /**
     * An overload that takes the groups' checked IDs as ints instead of RadioGroup views. Each int
     * is compared to -1, the value RadioGroup uses for no selection. After the groups it checks
     * the device info, the IMEI and its length, and the location. It then checks either the wire
     * option or the owner details, depending on radioOption.
     */
    public String InstallationFormValidation1(Context context, int radioGroup1, int radioGroup2, int radioGroup3, int radioGroup4, int radioGroup5, int radioGroup6, int radioGroup7, int radioGroup8, int radioGroup9, int radioGroup10, int radioGroup11, int radioGroup12, int radioGroup13, int radioGroup14, int radioGroup15, int radioGroup16, int radioGroup17, int radioGroup18, int radioGroup19, String deviceType, String deviceInfo, String deviceImei, String deviceLocation, String deviceOwnerType, String deviceOwnerName, String deviceOwnerPhoneNo, int radioOption, String wireOption) {
        if (radioGroup1 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup2 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup3 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup4 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup5 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup6 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup7 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup8 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup9 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup10 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup11 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup12 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup13 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup14 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup15 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup16 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup17 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup18 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup19 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (TextUtils.isEmpty(deviceInfo)) {
            return context.getResources().getString(R.string.str_device_location_description_error_msg);
        } else if (TextUtils.isEmpty(deviceImei)) {
            return context.getResources().getString(R.string.str_device_imei_error_msg);
        } else {
            // The IMEI must be 15 or 16 characters long, inclusive. A length of 14 or 17 gives the
            // length message, while 15 or 16 continues. Only the length is checked, not whether
            // the characters are digits.
            if (deviceImei.length() < 15 || deviceImei.length() > 16) {
                return context.getResources().getString(R.string.str_device_imei_length_error_msg);
            } else {
                if (TextUtils.isEmpty(deviceLocation)) {
                    return context.getResources().getString(R.string.str_device_location_error_msg);
                }  else {
                    // When radioOption holds a selection, a non-empty wireOption is required and
                    // the owner checks are skipped. When it is -1, the owner branch runs instead.
                    if (radioOption != -1) {
                        if (TextUtils.isEmpty(wireOption)) {
                            return context.getResources().getString(R.string.str_wire_error_msg);
                        }
                    } else {
                        // Owner details are required only when deviceOwnerType equals the
                        // txt_representative resource, ignoring case. Any other owner type falls
                        // through to success. The method is called on deviceOwnerType itself, so a
                        // null deviceOwnerType throws NullPointerException.
                        if (deviceOwnerType.equalsIgnoreCase(context.getResources().getString(R.string.txt_representative))) {
                            if (TextUtils.isEmpty(deviceOwnerName)) {
                                return context.getResources().getString(R.string.str_name_error_msg);
                            } else {
                                // String.matches requires the whole name to match the pattern
                                // returned by NativeStrings.getString, not just part of it.
                                if (!deviceOwnerName.matches(NativeStrings.getString("yz{y"))) {
                                    return context.getResources().getString(R.string.str_username_pattern_error);
                                } else {
                                    if (TextUtils.isEmpty(deviceOwnerPhoneNo)) {
                                        return context.getResources().getString(R.string.str_phoneno_error_msg);
                                    } else if (deviceOwnerPhoneNo.length() < 10) {
                                        return context.getResources().getString(R.string.str_phoneno_length_error_msg);
                                    }
                                }
                            }
                        }
                    }
                    // Reached whenever none of the nested checks returned early. That covers a
                    // filled wire option, a non-representative owner, and a representative with a
                    // valid name and phone number.
                    return context.getResources().getString(R.string.str_success);
                }
            }
        }
    }

    /**
     * An overload for the scan-based flow. It first applies rules chosen by scanBarcodeType, then
     * the nineteen group IDs, the odometer and image counts, and finally either the
     * engine-immobilize answers or the owner details, depending on deviceType.
     */
    public String InstallationFormValidation1(Context context, int radioGroup1, int radioGroup2, int radioGroup3, int radioGroup4, int radioGroup5, int radioGroup6, int radioGroup7, int radioGroup8, int radioGroup9, int radioGroup10, int radioGroup11, int radioGroup12, int radioGroup13, int radioGroup14, int radioGroup15, int radioGroup16, int radioGroup17, int radioGroup18, int radioGroup19, boolean isOdometerRequired, int odometer, int imageDeviceInVehiceCameraIn, int imageVehicleAngle1, int imageVehicleAngle2, int imageVinImage, int imageOdometerImage, String deviceType, int engineImmobolizeYes, int engineImmobolizeNo, String deviceOwnerType, String deviceOwnerName, String deviceOwnerPhoneNo, String scanBarcodeType, int radioBtnWireReplace, String NewDeviceNoLatest , String Remarks) {

        // scanBarcodeType is compared with equals against four values from
        // NativeStrings.getString, so a null value throws NullPointerException. A value that
        // matches none of the four skips straight to the radio checks.
        if(scanBarcodeType.equals(NativeStrings.getString("yz{z"))) {
            // -1 means the replace choice was not made. The value 1 requires both a new device
            // number and remarks, and any other value requires only remarks. A null
            // NewDeviceNoLatest or Remarks throws NullPointerException on length().
            if (radioBtnWireReplace == -1) {
                return context.getResources().getString(R.string.str_enter_replace);
            } else if (radioBtnWireReplace == 1) {
                if (NewDeviceNoLatest.length() == 0) {
                    return context.getResources().getString(R.string.str_enter_newImei);
                } else if (Remarks.length() == 0) {
                    // The missing-remarks result in this branch is a NativeStrings value rather
                    // than a resource message, yet it is still different from str_success for
                    // callers comparing against it.
                    return NativeStrings.getString("yz{{");
                }
            } else if (Remarks.length() == 0) {
                return NativeStrings.getString("yz{{");
            }
        } else if(scanBarcodeType.equals(NativeStrings.getString("yz{t"))) {
            // This scan type always needs a new device number, then remarks, whatever the replace
            // radio holds.
            if(NewDeviceNoLatest.length() == 0){
                return context.getResources().getString(R.string.str_enter_newImei);
            } else if (Remarks.length() == 0) {
                return context.getResources().getString(R.string.str_enter_remarks);
            }
        } else if(scanBarcodeType.equals(NativeStrings.getString("yz{u"))) {
            // For this scan type only remarks are required.
            if (Remarks.length() == 0) {
                return context.getResources().getString(R.string.str_enter_remarks);
            }
        } else if(scanBarcodeType.equals(NativeStrings.getString("yyr|"))) {
            // This scan type has the same rule: only remarks are required.
            if (Remarks.length() == 0) {
                return context.getResources().getString(R.string.str_enter_remarks);
            }
        }

        // Checked only after the scan-type rules pass, so a missing remark or device number is
        // reported before any unanswered group.
        if (radioGroup1 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup2 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup3 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup4 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup5 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup6 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup7 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup8 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup9 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup10 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup11 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup12 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup13 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup14 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup15 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup16 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup17 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup18 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup19 == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (isOdometerRequired && odometer <= 0) {
            return context.getResources().getString(R.string.txt_odometer_required);
        } else if (imageDeviceInVehiceCameraIn <= 0) {
            return context.getResources().getString(R.string.str_device_location_in_vehicle_error_message);
        } else if (imageVehicleAngle1 <= 0) {
            return context.getResources().getString(R.string.str_vehicle_front_image_error_message);
        } else if (imageVehicleAngle2 <= 0) {
            return context.getResources().getString(R.string.str_vehicle_back_image_error_message);
        }else if (imageVinImage <= 0) {
            return context.getResources().getString(R.string.str_vin_image_not_empty);
        }else if (imageOdometerImage <= 0) {
            return context.getResources().getString(R.string.str_odometer_image_not_empty);
        } else {
            // A deviceType equal to the NativeStrings value selects the owner checks. Any other
            // device type goes through the engine-immobilize questions instead. A null deviceType
            // throws NullPointerException here.
            if (!deviceType.equals(NativeStrings.getString("yyr}"))) {
                // engineImmobolizeYes of -1 means unanswered. The value 1 additionally requires
                // engineImmobolizeNo to be answered, and any other value passes without looking at
                // engineImmobolizeNo.
                if (engineImmobolizeYes == -1) {
                    return context.getResources().getString(R.string.str_engine_immobolize);
                } else if (engineImmobolizeYes == 1) {
                    if (engineImmobolizeNo == -1) {
                        return context.getResources().getString(R.string.str_engine_working_status);
                    }
                }
            } else {
                // The same owner rule as the ID-based overload above. Name and phone are required
                // only for the representative owner type, compared ignoring case.
                if (deviceOwnerType.equalsIgnoreCase(context.getResources().getString(R.string.txt_representative))) {
                    if (TextUtils.isEmpty(deviceOwnerName)) {
                        return context.getResources().getString(R.string.str_name_error_msg);
                    } else {
                        // The whole name must match the NativeStrings pattern, and the phone
                        // number below needs at least 10 characters.
                        if (!deviceOwnerName.matches(NativeStrings.getString("yz{y"))) {
                            return context.getResources().getString(R.string.str_username_pattern_error);
                        } else {
                            if (TextUtils.isEmpty(deviceOwnerPhoneNo)) {
                                return context.getResources().getString(R.string.str_phoneno_error_msg);
                            } else if (deviceOwnerPhoneNo.length() < 10) {
                                return context.getResources().getString(R.string.str_phoneno_length_error_msg);
                            }
                        }
                    }
                }
            }
            // Reached once the device-type branch has not returned an error.
            return context.getResources().getString(R.string.str_success);
        }
    }

    /**
     * Returns true only when the entire address matches the pattern from NativeStrings.getString.
     * A null address throws NullPointerException.
     */
    public boolean validateAddress(String address){
        return address.matches(NativeStrings.getString("yyr~"));
    }

    /* for installation page validation */
    public String InstallationFormValidation(Context context, RadioGroup radioGroup1, RadioGroup radioGroup2, RadioGroup radioGroup3, RadioGroup radioGroup4, RadioGroup radioGroup5, RadioGroup radioGroup6, RadioGroup radioGroup7, RadioGroup radioGroup8, RadioGroup radioGroup9, RadioGroup radioGroup10, RadioGroup radioGroup11, RadioGroup radioGroup12, RadioGroup radioGroup13, RadioGroup radioGroup14, RadioGroup radioGroup15, RadioGroup radioGroup16, RadioGroup radioGroup17, RadioGroup radioGroup18, RadioGroup radioGroup19) {
        // Checks only the nineteen groups, in order, using the same -1 no-selection rule and a
        // single shared option message.
        if (radioGroup1.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup2.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup3.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup4.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup5.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup6.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup7.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup8.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup9.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup10.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup11.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup12.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup13.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup14.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup15.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup16.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup17.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup18.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else if (radioGroup19.getCheckedRadioButtonId() == -1) {
            return context.getResources().getString(R.string.str_option_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for scan status page validation */
    public String scanStatusValidation(Context context, String deviceImei, String deviceSerialNo, String mobileNo) {
        // Empty IMEI, serial and mobile values map, in that order, to the resources named for
        // registration number, engine number and VIN number.
        if (TextUtils.isEmpty(deviceImei)) {
            return context.getResources().getString(R.string.str_reg_no_error_msg);
        } else if (TextUtils.isEmpty(deviceSerialNo)) {
            return context.getResources().getString(R.string.str_engine_no_error_msg);
        } else if (TextUtils.isEmpty(mobileNo)) {
            return context.getResources().getString(R.string.str_vin_no_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for fleet list page validation */
    public String fleetListValidation(Context context, String fleetId) {
        // Only requires a non-empty fleet ID. Nothing else about its format is checked.
        if (TextUtils.isEmpty(fleetId)) {
            return context.getResources().getString(R.string.txt_fleet_id_empty);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /*Fleet User Validation*/
    public String fleetUserValidation(Context context, String fleetUser) {
        // Only requires a non-empty fleet user value.
        if (TextUtils.isEmpty(fleetUser)) {
            return context.getResources().getString(R.string.txt_fleet_user_requird);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /* for license information page validation */
    public String licenseValidation(Context context, String regNo, String engineNo, String vinNo, String weight, String tareWeight, String seat) {
        // Registration, engine and VIN numbers are required first. The VIN must be exactly 17
        // characters, so 16 or 18 gives the length message. Weight, tare weight and seat must then
        // be non-empty; their values are not parsed, except for seat.
        if (TextUtils.isEmpty(regNo)) {
            return context.getResources().getString(R.string.str_reg_no_error_msg);
        } else if (TextUtils.isEmpty(engineNo)) {
            return context.getResources().getString(R.string.str_engine_no_error_msg);
        } else if (TextUtils.isEmpty(vinNo)) {
            return context.getResources().getString(R.string.str_vin_no_error_msg);
        } else if (vinNo.length() != 17) {
            return context.getResources().getString(R.string.str_vin_no_length_error_msg);
        }else if (TextUtils.isEmpty(weight)) {
            return context.getResources().getString(R.string.txt_weight_required);
        }else if (TextUtils.isEmpty(tareWeight)) {
            return context.getResources().getString(R.string.txt_tare_weight_required);
        }else if (TextUtils.isEmpty(seat)) {
            return context.getResources().getString(R.string.txt_vehicle_seat_required);
        }else if (Integer.parseInt(seat) == 0) {
            return context.getResources().getString(R.string.txt_vehicle_seat_required_1);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /**
     * A shorter overload that requires regNo and a vinNo of exactly 17 characters. Failures use
     * the same messages as the six-field version.
     */
    public String licenseValidation(Context context, String regNo, String engineNo, String vinNo) {
        if (TextUtils.isEmpty(regNo)) {
            return context.getResources().getString(R.string.str_reg_no_error_msg);
        }  else if (TextUtils.isEmpty(vinNo)) {
            return context.getResources().getString(R.string.str_vin_no_error_msg);
        } else if (vinNo.length() != 17) {
            return context.getResources().getString(R.string.str_vin_no_length_error_msg);
        }  else {
            return context.getResources().getString(R.string.str_success);
        }
    }

    /**
     * Requires non-empty engine and VIN numbers in that order. Unlike licenseValidation, it does
     * not enforce the 17-character VIN length.
     */
    public String licenseValidation1(Context context, String engineNo, String vinNo) {
       if (TextUtils.isEmpty(engineNo)) {
            return context.getResources().getString(R.string.str_engine_no_error_msg);
        } else if (TextUtils.isEmpty(vinNo)) {
            return context.getResources().getString(R.string.str_vin_no_error_msg);
        } else {
            return context.getResources().getString(R.string.str_success);
        }
    }

}
