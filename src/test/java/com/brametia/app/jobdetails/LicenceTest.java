/*
 * Tests the licence check that sits between the job details and the installation form. The Before
 * method logs in and opens job INS2001 through JobScreens. Each test then drives the start-button
 * scan, the menu scan, or LicenseActivity opened directly with the job and the scanned fields as
 * extras. The tests follow the save, the status dialog and its OK button on to
 * InstallationFormActivity. They check the job status on the stub server and in Realm, the scans
 * the server records, the field checks and their snackbars, and how an expired token or an ended
 * session changes the path.
 */
package com.brametia.app.jobdetails;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.devicecheck.Steps;
import com.brametia.app.model.webservice.ApiClient;
import com.brametia.app.model.webservice.ApiInterface;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.LicenseActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import static com.brametia.app.jobdetails.JobScreens.JOB_KEY;
import static com.brametia.app.jobdetails.JobScreens.details;
import static com.brametia.app.jobdetails.JobScreens.detailsIntent;
import static com.brametia.app.jobdetails.JobScreens.message;
import static com.brametia.app.TestSession.snackbar;
import static com.brametia.app.jobdetails.JobScreens.statusDialog;
import static com.brametia.app.jobdetails.JobScreens.text;
import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the vehicle licence details checked against the customer's before the installation form. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * The stub server that the tests query for job status, job contents and recorded scans.
     */
    private StubServer server;
    /**
     * The job details screen opened before each test; licenceScreen takes the current job through
     * it.
     */
    private JobDetailsActivity details;

    @Before
    public void detailsOfAJob() throws Exception {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
        // details waits for the screen's request to finish before any test asks for the current
        // job.
        details = details(detailsIntent("INS2001"));
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    /** The customer's vehicle as a scan of the licence disc hands it on (scanResult1), under LicenseActivity's keys. */
    private static final String[] SCANNED = {"y}tt", "CA123456", "y}t{", "CJZ000001", "y}tz", "WVWZZZ6RZKY000001",
            "y}ty", "D1001", "y}tx", "Hatchback", "y}t\u007f", "Volkswagen", "y}t~", "Polo Vivo", "y}t}", "White",
            "y}t|", "2025-11-30"};

    /**
     * The screen as the job details start it after a scan of the customer's own disc (a scan on this machine
     * can't give whole fields: see aScannedDiscIsHandedToTheLicenceScreen) or for entering by hand.
     */
    private LicenseActivity licenceScreen(String... scanned) {
        Intent intent = new Intent(details, LicenseActivity.class);
        // The job goes in as JSON under JOB_KEY, taken from the current job kept in SharedPref.
        intent.putExtra(JOB_KEY, details.getCodeSnippet().JsonToString(
                SharedPref.getInstance().getCurrentJobDetails(details, SharedPref.JobItem)));
        // scanned is read as key and value pairs, so its length must be even. With SCANNED's 18
        // entries, the loop runs at i = 0, 2, ..., 16 and puts 9 extras.
        for (int i = 0; i < scanned.length; i += 2) intent.putExtra(scanned[i], scanned[i + 1]);
        return Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    }

    @Test
    public void aScannedDiscIsHandedToTheLicenceScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the camera permission, asked by its hidden name
        details.findViewById(R.id.btnStart).performClick();
        // Reads the screen's scanner by field name, so that a frame can be fed to it directly.
        CodeScanner scanner = Steps.field(details, "codeScanner");
        // the disc's fields are split at a hidden separator, which as a pattern here splits at every character
        assertTrue(scanner.decodeFrame(Steps.frame("0123456789ABCDEF", BarcodeFormat.CODE_128)));
        // The licence screen is started after the decode rather than during it, so the test waits
        // for the intent to appear.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        LicenseActivity screen = Robolectric.buildActivity(LicenseActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Because of the split noted above, each field gets a single character: 6, D and C are the
        // pieces at the positions the screen reads.
        assertEquals("6", text(screen, R.id.etLicenseNo));
        assertEquals("D", text(screen, R.id.etEngineNo));
        assertEquals("C", text(screen, R.id.etVinNo));
        // the job itself comes along too
        assertEquals("1600", text(screen, R.id.etGVM));
    }

    /**
     * Fills the three checked fields and saves. It is used where the screen opens without scanned
     * values.
     */
    private static void enter(LicenseActivity screen, String licence, String engine, String vin) {
        ((EditText) screen.findViewById(R.id.etLicenseNo)).setText(licence);
        ((EditText) screen.findViewById(R.id.etEngineNo)).setText(engine);
        ((EditText) screen.findViewById(R.id.etVinNo)).setText(vin);
        screen.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void matchingLicenceDetailsGoOnToTheInstallationForm() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(""); // the camera permission, asked by its hidden name
        details.findViewById(R.id.btnStart).performClick();
        // Start shows the scan view instead of leaving the screen.
        assertEquals(View.VISIBLE, details.findViewById(R.id.scan_view).getVisibility());
        // "enter manually" gets its listener in onCreate after the stop in RealmHelper.getHoldCount
        details.findViewById(R.id.btnManually).performClick();
        // This is why the test opens LicenseActivity itself on the next line.
        assertNull(shadowOf(details).getNextStartedActivity());

        LicenseActivity screen = licenceScreen(SCANNED);
        // The scanned VIN fills its field, while the GVM comes from the job extra.
        assertEquals("WVWZZZ6RZKY000001", text(screen, R.id.etVinNo));
        assertEquals("1600", text(screen, R.id.etGVM));
        // Saving the unchanged scanned values gives the success message.
        screen.findViewById(R.id.btnSave).performClick();
        Dialog dialog = statusDialog();
        assertEquals(screen.getString(R.string.txt_license_data_success), message(dialog));
        dialog.findViewById(R.id.btnOk).performClick();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstallationFormActivity.class.getName(), form.getComponent().getClassName());
        // The form starts as a new task with the old tasks cleared, so back can't return to the
        // licence screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, form.getFlags());
        // The same status text is set on the server and in the job's Realm TaskInfo row.
        assertEquals("y{{y", server.jobStatus("INS2001"));
        assertEquals("y{{y", Realm.getDefaultInstance().where(TaskInfo.class).equalTo("installationId", "INS2001")
                .findFirst().getInstalledStatus());
        // A match records no scan; only a mismatch does, as the next test shows.
        assertTrue(server.records("scans").isEmpty());
    }

    @Test
    public void aMismatchIsReportedAfterRenewingAnExpiredTokenAndShownBeforeTheForm() {
        LicenseActivity screen = licenceScreen(SCANNED);
        ((EditText) screen.findViewById(R.id.etVinNo)).setText("WVWZZZ6RZKY000009");
        server.expireTokens();
        // The expired token is kept so the test can prove it was renewed before the check reached
        // the server.
        String expired = BaseProject.mBearerToken;
        screen.findViewById(R.id.btnSave).performClick();

        Dialog mismatch = statusDialog();
        // A different bearer token proves that the renewal ran before the mismatch came back.
        assertNotEquals(expired, BaseProject.mBearerToken);
        // The message lists each changed field as name: old -> new, here the VIN.
        assertTrue(message(mismatch), message(mismatch).contains("VinNo: WVWZZZ6RZKY000001 -> WVWZZZ6RZKY000009"));
        // The mismatch is recorded as a scan with its own status text, and the server's job now
        // holds the VIN that was entered.
        JsonObject scan = server.records("scans").get(0);
        assertEquals("y}u|", scan.get("InstalledStatus").getAsString());
        assertEquals("WVWZZZ6RZKY000009", server.job("INS2001").getAsJsonObject("Customer_details").get("VinNo").getAsString());

        mismatch.findViewById(R.id.btnOk).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Only after OK does the job take the form status that the matching test sets, and the
        // form start.
        assertEquals("y{{y", server.jobStatus("INS2001"));
        assertEquals(InstallationFormActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The menu's scan (scanResult): a disc that differs from the job is shown as such. */
    @Test
    public void aDiscScannedFromTheMenuThatDiffersFromTheJobIsShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the camera permission, asked by its hidden name
        // The menu item starts the same scanner as the start button, which the next line reaches
        // by field name.
        shadowOf(details).clickMenuItem(R.id.action_scan);
        CodeScanner scanner = Steps.field(details, "codeScanner");
        assertTrue(scanner.decodeFrame(Steps.frame("0123456789ABCDEF", BarcodeFormat.CODE_128)));
        // A disc that differs from the job is reported with the err_msg1 text in the status
        // dialog.
        assertEquals(details.getString(R.string.err_msg1), message(statusDialog()));
    }

    @Test
    public void requiredRegistrationAndVinLength() {
        // With no scanned extras, the checked fields start empty.
        LicenseActivity screen = licenceScreen();
        // An empty registration number gives its error first, even though engine and VIN are
        // filled.
        enter(screen, "", "CJZ000001", "WVWZZZ6RZKY000001");
        assertEquals(screen.getString(R.string.str_reg_no_error_msg), snackbar(screen));
        // This VIN has 15 characters, two short of the 17 in SCANNED, so the length error appears.
        enter(screen, "CA123456", "CJZ000001", "WVWZZZ6RZKY0000");
        assertEquals(screen.getString(R.string.str_vin_no_length_error_msg), snackbar(screen));
        // Save stays clickable after a failed check, and no scan reaches the server.
        assertTrue(screen.findViewById(R.id.btnSave).isClickable());
        assertTrue(server.records("scans").isEmpty());
    }

    @Test
    public void anEndedSessionStopsTheStatusUpdateAndSendsTheUserToLogin() throws Exception {
        LicenseActivity screen = licenceScreen(SCANNED);
        screen.findViewById(R.id.btnSave).performClick();
        Dialog success = statusDialog();
        // The login happens after the success dialog shows but before its OK, so the status update
        // that OK sends gets the ended-session reply.
        ApiClient.getClient().create(ApiInterface.class)
                .loginDetails("thabo", "Install#1", "robolectric-device", "{}", "yzs\u007f").execute();
        success.findViewById(R.id.btnOk).performClick();

        // Waits for a status dialog other than the success one.
        waitFor(() -> ShadowDialog.getLatestDialog() != success && ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusMsg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your session has ended. Please log in again.", message(dialog));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The server's status differs from the form status that a finished check sets, because the
        // update was stopped.
        assertEquals("y{{~", server.jobStatus("INS2001"));
    }
}
