/*
 * Tests the after-installation form in three ways: a full submission that reaches the stub server
 * and moves the job on to the device check, a submission that first meets an expired token, and a
 * refusal when the new device already belongs to another installation. afterForm builds the launch
 * intent, which PhotoTest reuses. sentAfterForm skips the checklist by calling the screen's
 * success callback directly. The first test goes on into CheckDeviceStatusActivity, expects its
 * create to throw, and then calls updateStatus by reflection to check the completion status that
 * is sent.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InstallationCompleteTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** The extras the before signature passes on: the IMEI as the form keeps it and the device type. */
    static Intent afterForm() {
        // Targets InstallationCompleteActivity; the two extras use the key texts the screen reads
        // them by.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallationCompleteActivity.class);
        intent.putExtra("yyv|", "{zv356938035643809");
        intent.putExtra("yywx", "BT-200");
        return intent;
    }

    @Test
    public void afterFormIsSentAndJobMovesToDeviceCheck() throws Exception {
        final StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        InstallationCompleteActivity screen = Robolectric.buildActivity(InstallationCompleteActivity.class, afterForm()).setup().get();
        // Answers yes on every checklist item listed in Jobs.AFTER_YES.
        for (int id : Jobs.AFTER_YES) ((RadioButton) screen.findViewById(id)).performClick();
        ((RadioButton) screen.findViewById(R.id.rbEngNo1)).performClick();
        ((EditText) screen.findViewById(R.id.etOdometer)).setText("45310");
        ((EditText) screen.findViewById(R.id.etDamages)).setText("Scratch on rear bumper");
        // Writes a path into each photo slot directly, for example "/photos/" plus the slot name
        // plus ".jpg", so the form's photo checks pass without the camera.
        for (String slot : new String[]{SharedPref.DEVICE_LOCATION1, SharedPref.VEHICLE_FRONT_IMAGE,
                SharedPref.VEHICLE_BACK_IMAGE, SharedPref.VEHICLE_DISC_IMAGE, SharedPref.VEHICLE_ODOMETER_IMAGE}) {
            SharedPref.getInstance().setSharedValue(screen, slot, "/photos/" + slot + ".jpg");
        }
        // The job is a migration: the new device and a remark are asked for.
        ((EditText) screen.findViewById(R.id.etnewDeviceImei)).setText("356938035643811");
        ((EditText) screen.findViewById(R.id.etRemarks)).setText("Moved to the new unit");
        // Save validates the form and starts the requests; the wait below polls until the stub
        // server has one installationInputs record.
        screen.findViewById(R.id.btnSave).performClick();
        TestSession.waitFor(() -> server.records("installationInputs").size() == 1);
        // Reads the "after" section of the first forms record, where the damages text is sent
        // under the field name the server expects.
        JsonObject form = server.records("forms").get(0).getAsJsonObject("Json");
        assertEquals("Scratch on rear bumper", form.getAsJsonObject("after").get("internal_or_external_demage").getAsString());
        // The stub server now links the new device to the installation the test opened.
        assertEquals("INS2001", server.device("356938035643811").get("InstallationId").getAsString());
        Intent deviceCheck = Jobs.nextStarted(screen, CheckDeviceStatusActivity.class);
        // Reads the snackbar text on the form screen once the device check screen has been
        // started.
        assertEquals(screen.getString(R.string.txt_awesome_job), TestSession.snackbar(screen));

        // The check screen records its stage, the one that the job list routes back to it, then stops in
        // onCreate at a Realm query on a hidden field name.
        SharedPref.getInstance().clearStringValue("INS2001");
        // buildActivity only creates the controller; onCreate runs when create is called on the
        // next line.
        ActivityController<CheckDeviceStatusActivity> check = Robolectric.buildActivity(CheckDeviceStatusActivity.class, deviceCheck);
        assertThrows(IllegalArgumentException.class, check::create);
        // The stage is read after the failed create, so it was stored before the exception; the
        // value cleared above ensures it came from this create.
        assertEquals("yyst", SharedPref.getInstance().getStringValue(screen, "INS2001"));
        // Once no mail waits, checkSendMail sends the completion status. Here it stops first, parsing the hidden
        // default of a missing mail, so the test calls updateStatus as it would; the fields are SignatureActivity's.
        assertThrows(JsonSyntaxException.class, () -> check.get().success(new SendMailData()));
        // getDeclaredMethod finds the method whatever its access, and setAccessible lets the test
        // invoke it.
        Method updateStatus = CheckDeviceStatusActivity.class.getDeclaredMethod("updateStatus");
        updateStatus.setAccessible(true);
        updateStatus.invoke(check.get());
        // The request is sent asynchronously, so the test polls until the stub server has recorded
        // one status change.
        TestSession.waitFor(() -> server.records("statusChanges").size() == 1);
        JsonObject completed = server.records("statusChanges").get(0);
        assertEquals("INS2001", completed.get("InstallationId").getAsString());
        assertEquals("yyvy", completed.get("InstalledStatus").getAsString());
        // Only checks that a date was sent, not its value, since it depends on when the test runs.
        assertFalse(completed.get("StatusDate").getAsString().isEmpty());
    }

    /** The after form of a migration to the given device, from the presenter's success call on. */
    static InstallationCompleteActivity sentAfterForm(String newImei) {
        // No checklist or photos are filled in: the test enters through success below.
        InstallationCompleteActivity screen = Robolectric.buildActivity(InstallationCompleteActivity.class, afterForm()).setup().get();
        ((EditText) screen.findViewById(R.id.etnewDeviceImei)).setText(newImei);
        ((EditText) screen.findViewById(R.id.etRemarks)).setText("Moved to the new unit");
        // Passes the same success string that the validation returns when every check passes.
        screen.success(screen.getString(R.string.str_success));
        return screen;
    }

    @Test
    public void expiredTokenIsRenewedAndTheFormSentAgain() throws Exception {
        final StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        // Tokens are expired before the form is sent, so the first request meets a rejected token.
        // The single record below shows the form was accepted once after the renewal.
        server.expireTokens();
        InstallationCompleteActivity screen = sentAfterForm("356938035643811");
        Jobs.nextStarted(screen, CheckDeviceStatusActivity.class);
        assertEquals(1, server.records("installationInputs").size());
    }

    @Test
    public void refusedFormIsShownAndTheJobStays() throws Exception {
        final StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        // The stub server holds this device on another installation, so the submission is refused.
        InstallationCompleteActivity screen = sentAfterForm("356938035643810");
        assertEquals("Device 356938035643810 is installed on installation INS2004", TestSession.snackbar(screen));
        assertEquals(0, server.records("installationInputs").size());
        // getNextStartedActivity returns null when nothing was started, so the job stays on the
        // form.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
