/*
 * Calls Validation.InstallationFormValidation1 directly through its before-form and after-form
 * argument lists. Each call checks that the result is the message of the first failing check, or
 * the success string when every check passes. Both helpers fix every checklist answer at 1 and
 * vary only the fields under test.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brametia.R;
import com.brametia.app.util.Validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checks the two installation forms rest on, in the order the forms pass their fields. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Validation validation = Validation.getInstance();

    /**
     * Varies only the IMEI, the owner type and the owner's name; the contact number and the
     * trailing arguments stay fixed.
     */
    private String before(String imei, String ownerType, String ownerName) {
        return validation.InstallationFormValidation1(context, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                "BT-200", "Boot", imei, "Cape Town", ownerType, ownerName, "0821112222", -1, "");
    }

    /**
     * The odometer and location photo count are the third to fifth values after the checklist; the
     * service type and replace answer come near the end.
     */
    private String after(String serviceType, int replace, boolean odometerShown, int odometer, int locationPhotos) {
        return validation.InstallationFormValidation1(context, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                odometerShown, odometer, locationPhotos, 1, 1, 1, 1, "", 0, -1, "Customer", "", "", serviceType, replace,
                "", "Done");
    }

    @Test
    public void beforeFormNeedsAFullImeiAndTheRepresentativesName() {
        // A 14-digit IMEI fails on length; the same number with a fifteenth digit passes in the
        // third case. The second case shows a Representative owner type needs a name, while a
        // Customer passes with an empty name.
        assertEquals(context.getString(R.string.str_device_imei_length_error_msg), before("35693803564380", "Customer", ""));
        assertEquals(context.getString(R.string.str_name_error_msg), before("356938035643809", "Representative", ""));
        assertEquals(context.getString(R.string.str_success), before("356938035643809", "Customer", ""));
    }

    @Test
    public void afterFormChecksServiceAnswersThenOdometerThenPhotos() {
        // A non-empty service type with the replace answer at -1 fails first, even though the
        // odometer and photo count would both pass.
        assertEquals(context.getString(R.string.str_enter_replace), after("yz{z", -1, true, 45310, 1));
        // With the service type empty, a shown odometer reading of 0 is the first failure.
        assertEquals(context.getString(R.string.txt_odometer_required), after("", -1, true, 0, 1));
        // A hidden odometer with 0 passes its check, so the zero location photo count is what
        // fails.
        assertEquals(context.getString(R.string.str_device_location_in_vehicle_error_message), after("", -1, false, 0, 0));
        assertEquals(context.getString(R.string.str_success), after("", -1, true, 45310, 1));
    }
}
