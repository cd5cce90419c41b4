/*
 * Drives the fleet user screen against the stub server after a job has been opened. The test
 * submits a vehicle's fleet id and picks the first group, sub-group and user from the list dialogs
 * the screen opens. It hands a scanned code back as an activity result, then saves. It then checks
 * three things: the device check screen is started, the server recorded a device registration
 * carrying the code, and the Realm row saved for the installer holds the token, user name and
 * code.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.app.view.activity.FleetUserActivity;
import com.brametia.stubserver.StubServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FleetUserTest {
    /**
     * Runs after each test so that the session, the server and the stored data do not carry into
     * the next test.
     */
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** Waits for the list dialog that the screen opens, then picks its first entry. */
    static void pickFirst() throws Exception {
        // A one-element array, because the lambda below can only capture effectively final locals;
        // the lambda stores the list it finds here.
        final ListView[] list = new ListView[1];
        TestSession.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog, or a showing one without the list view, yields null, so the wait
            // goes on until a list dialog is actually on screen.
            list[0] = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.lvDeviceType) : null;
            return list[0] != null;
        });
        // Clicks position 0 with the first laid-out row as its view, which is what a tap on the
        // first entry delivers to the list's item listener.
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
    }

    @Test
    public void fleetUserIsPickedAndDeviceRegistered() throws Exception {
        final StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleetUserActivity.class)
                .putExtra("yyv|", "{zv356938035643809").putExtra("yywx", "BT-200");
        // setup() runs the lifecycle through resume, so the views and the screen's presenters
        // exist before any click.
        FleetUserActivity screen = Robolectric.buildActivity(FleetUserActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etFleetId)).setText("WVWZZZ6RZKY000001");
        screen.findViewById(R.id.btnSubmit).performClick();
        // the fleet lookup finds this vehicle's fleet (its progress closes with the answer); the
        // pickers then open on the server's groups, sub-groups and user names
        TestSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.ivGroupNameEdit).performClick();
        pickFirst();
        assertEquals("Safe Cover Fleet", ((EditText) screen.findViewById(R.id.etGroupName)).getText().toString());
        screen.findViewById(R.id.ivSubgroupNameEdit).performClick();
        pickFirst();
        assertEquals("Cape Town", ((EditText) screen.findViewById(R.id.etSubgroupName)).getText().toString());
        screen.findViewById(R.id.ivUserNameEdit).performClick();
        pickFirst();
        assertEquals("Fleet Manager CT", ((EditText) screen.findViewById(R.id.etUsername)).getText().toString());
        // The unique code is scanned: ScanActivity answers with the scanned text.
        screen.findViewById(R.id.etUniqueCode).performClick();
        // Takes the intent the screen started for a result when the code field was tapped, then
        // answers it with result code 102 and the scanned text under the screen's extra key.
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, 102, new Intent().putExtra("yxvx", "QR-7781"));

        // Runs the work posted to the main looper by the result, so the code is in place before
        // Save is pressed.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btnSave).performClick();
        // Fails by timeout unless the device check screen is started; other started intents are
        // skipped.
        Jobs.nextStarted(screen, CheckDeviceStatusActivity.class);
        // The request's map keys are hidden: the record holds the values under the key texts.
        assertTrue(server.records("deviceRegistrations").get(0).toString().contains("\"QR-7781\""));
        // findFirst gives null if no row was saved for the installer, so the next line would fail
        // with a NullPointerException rather than an assertion.
        FleetUser saved = Realm.getDefaultInstance().where(FleetUser.class).equalTo("installer_id", "INS2001").findFirst();
        assertEquals("FUT-101", saved.getUser_token());
        // Serializing the saved row with Gson lets the test read values by their serialized field
        // names where no getter is used.
        com.google.gson.JsonObject row = new com.google.gson.Gson().toJsonTree(saved).getAsJsonObject();
        assertEquals("Fleet Manager CT", row.get("user_name").getAsString());
        assertEquals("QR-7781", row.get("qrcode").getAsString());
    }
}
