/*
 * Tests both scanning paths by feeding a built frame straight to the scanner each activity holds.
 * The scanner is read by reflection through Steps.field, and the frame is made by Steps.frame. On
 * the installation form, CodeScanner's result is looked up at the server, and the form answers in
 * a dialog that waitFor polls through Steps.dialogMessage. For the fleet screen, ScanActivity is
 * built from the intent the fleet screen recorded, and its result goes back through receiveResult.
 * The permission test checks that a grant makes ScanActivity finish and start a new copy that
 * forwards its result.
 */
package com.brametia.app.devicecheck;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.view.activity.FleetUserActivity;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.ScanActivity;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.kuya.qrcodescanner.QREader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.brametia.app.devicecheck.Steps.dialogMessage;
import static com.brametia.app.devicecheck.Steps.field;
import static com.brametia.app.devicecheck.Steps.frame;
import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: scan a device's IMEI (InstallationFormTest types one). The installation form scans with the
 * code scanner and looks the IMEI up at the server; ScanActivity (QR reader) answers the fleet screen's code field.
 */
@RunWith(RobolectricTestRunner.class)
public class ImeiScanTest {
    /**
     * The device the server holds; it is not INS2001's own device, so the form ends in its
     * mismatch dialog.
     */
    private static final String IMEI = "356938035643809";

    @Before
    public void loggedIn() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.keepJob(TestSession.loginAs("thabo", "Install#1"), "INS2001");
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    /** The form as JobDetailsActivity, LicenseActivity and the job list open it (no extras), with the scanner started for IMEIs. */
    private InstallationFormActivity formScanning() {
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        // The click opens a list of code types; choosing position 1 (with a null view and id 1) is
        // what starts the scanner and shows scan_view.
        form.findViewById(R.id.etDeviceImei).performClick();
        ListView codeTypes = ShadowDialog.getLatestDialog().findViewById(R.id.lvDeviceType);
        codeTypes.performItemClick(null, 1, 1);
        return form;
    }

    @Test
    public void scanningAnImeiOnTheFormLooksItUpAtTheServer() throws Exception {
        InstallationFormActivity form = formScanning();
        assertEquals(View.VISIBLE, form.findViewById(R.id.scan_view).getVisibility());

        CodeScanner scanner = field(form, "codeScanner");
        // The assert makes the scanner accept the built frame before any answer from the form is
        // awaited.
        assertTrue(scanner.decodeFrame(frame(IMEI, BarcodeFormat.CODE_128)));

        // the server finds the device from the form's padded 16-character number, but INS2001 has no
        // device of its own, so the form refuses it in its rescan dialog
        String notTheJobs = form.getString(R.string.imei_match_err);
        waitFor(() -> notTheJobs.equals(dialogMessage()));
        // details_view is shown while the refusal dialog is up.
        assertEquals(View.VISIBLE, form.findViewById(R.id.details_view).getVisibility());
    }

    @Test
    public void formRefusesShortCodes() throws Exception {
        InstallationFormActivity form = formScanning();
        CodeScanner scanner = field(form, "codeScanner");
        // An eight-digit code is refused with err_read_imei in the same dialog.
        scanner.decodeFrame(frame("12345678", BarcodeFormat.CODE_128));
        String unreadable = form.getString(R.string.err_read_imei);
        waitFor(() -> unreadable.equals(dialogMessage()));
    }

    /** FleetUserActivity opens ScanActivity for its code field. */
    private ShadowActivity.IntentForResult openScanFromFleet(FleetUserActivity fleet) {
        fleet.findViewById(R.id.etUniqueCode).performClick();
        // The recorded request's intent is reused both to build ScanActivity and to route its
        // result back to the fleet screen.
        ShadowActivity.IntentForResult request = shadowOf(fleet).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void scanScreenAnswersTheFleetScreenWithTheCodeOrWithManualEntry() throws Exception {
        // Granting the camera up front lets ScanActivity start its reader, unlike the permission
        // test below, which grants nothing first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Steps.CAMERA);
        FleetUserActivity fleet = Robolectric.buildActivity(FleetUserActivity.class).setup().get();

        ShadowActivity.IntentForResult request = openScanFromFleet(fleet);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        QREader reader = field(scan, "qrEader");
        assertTrue(reader.decodeFrame(frame("FLEET-7731", BarcodeFormat.QR_CODE)));
        ShadowActivity scanned = shadowOf(scan);
        // The result is set after decoding finishes, so the loop waits for ScanActivity's result
        // intent before handing it back.
        waitFor(() -> scanned.getResultIntent() != null);
        // receiveResult hands the scan screen's result code and data to the fleet screen with the
        // original request, as the system would.
        shadowOf(fleet).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("FLEET-7731", ((EditText) fleet.findViewById(R.id.etUniqueCode)).getText().toString());

        // A second request from the same fleet screen, answered this time by the manual button.
        request = openScanFromFleet(fleet);
        scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        scan.findViewById(R.id.btn_Manually).performClick();
        shadowOf(fleet).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Manual entry swaps the layouts: the manual code field shows and the scanned-code field
        // hides.
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.FL_Uniquecode_Manually).getVisibility());
        assertEquals(View.GONE, fleet.findViewById(R.id.FL_UniqueCode).getVisibility());
    }

    @Test
    public void scanScreenAsksForTheCameraAndRestartsOnceItIsGranted() {
        // No permission is granted here, so ScanActivity's setup ends with a camera request.
        FleetUserActivity fleet = Robolectric.buildActivity(FleetUserActivity.class).setup().get();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, openScanFromFleet(fleet).intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Steps.CAMERA, asked.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Steps.CAMERA);
        // Answers the recorded request with a grant, reusing its request code and its permission
        // list.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant finishes this instance and starts ScanActivity again instead of opening the
        // camera in place.
        assertTrue(scan.isFinishing());
        Intent restart = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), restart.getComponent().getClassName());
        // the restarted scanner answers the fleet screen in this one's place
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }
}
