package com.brametia.app.jobdetails;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.LicenseActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static com.brametia.app.jobdetails.JobScreens.JOB_KEY;
import static com.brametia.app.jobdetails.JobScreens.details;
import static com.brametia.app.jobdetails.JobScreens.detailsIntent;
import static com.brametia.app.jobdetails.JobScreens.message;
import static com.brametia.app.jobdetails.JobScreens.snackbar;
import static com.brametia.app.jobdetails.JobScreens.statusDialog;
import static com.brametia.app.jobdetails.JobScreens.text;
import static com.brametia.app.jobdetails.JobScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the vehicle licence details checked against the customer's before the installation form. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    private StubServer server;
    private JobDetailsActivity details;

    @Before
    public void detailsOfAJob() throws Exception {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
        details = details(detailsIntent("INS2001"));
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The screen as the job details start it to enter the details by hand, except that JobDetailsActivity puts
     * the job under NativeStrings.decode("") and LicenseActivity reads it under its own key.
     */
    private LicenseActivity licenceScreen(String... scanned) {
        Intent intent = new Intent(details, LicenseActivity.class);
        intent.putExtra(JOB_KEY, details.getCodeSnippet().JsonToString(
                SharedPref.getInstance().getCurrentJobDetails(details, SharedPref.JobItem)));
        for (int i = 0; i < scanned.length; i += 2) intent.putExtra(scanned[i], scanned[i + 1]);
        return Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
    }

    private static void enter(LicenseActivity screen, String licence, String engine, String vin) {
        ((EditText) screen.findViewById(R.id.etLicenseNo)).setText(licence);
        ((EditText) screen.findViewById(R.id.etEngineNo)).setText(engine);
        ((EditText) screen.findViewById(R.id.etVinNo)).setText(vin);
        screen.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void licenceDetailsFromTheJobDetailsStopAtTheValidationMarker() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(""); // the camera permission, asked by its hidden name
        details.findViewById(R.id.btnStart).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.scan_view).getVisibility());
        // "enter manually" gets its listener in onCreate after the stop in RealmHelper.getHoldCount
        details.findViewById(R.id.btnManually).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());

        LicenseActivity screen = licenceScreen();
        assertEquals("1600", text(screen, R.id.etGVM));
        assertEquals("5", text(screen, R.id.etSeatCapacity));
        enter(screen, "CA123456", "CJZ000001", "WVWZZZ6RZKY000001");
        // Validation's success text is compared with a hidden marker, so it is shown as a failure
        assertEquals(screen.getString(R.string.str_success), snackbar(screen));
        assertTrue(screen.findViewById(R.id.btnSave).isClickable());
        assertTrue(server.records("scans").isEmpty());
    }

    @Test
    public void requiredRegistrationAndVinLength() {
        LicenseActivity screen = licenceScreen();
        enter(screen, "", "CJZ000001", "WVWZZZ6RZKY000001");
        assertEquals(screen.getString(R.string.str_reg_no_error_msg), snackbar(screen));
        enter(screen, "CA123456", "CJZ000001", "WVWZZZ6RZKY0000");
        assertEquals(screen.getString(R.string.str_vin_no_length_error_msg), snackbar(screen));
    }

    @Test
    public void theStatusAnswerOpensTheInstallationFormOrEndsTheSession() {
        LicenseActivity screen = licenceScreen();
        Gson gson = new Gson();
        screen.onSuccessfulApi(-1, gson.fromJson("{\"StatusCode\":200,\"Data\":\"Status updated\"}", InstallationStatusData.class));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(InstallationFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, form.getFlags());
        TaskInfo task = Realm.getDefaultInstance().where(TaskInfo.class).equalTo("installationId", "INS2001").findFirst();
        assertEquals("y{{y", task.getInstalledStatus());

        screen.onSuccessfulApi(-1, gson.fromJson("{\"StatusCode\":401,\"error\":\"Session ended\"}", InstallationStatusData.class));
        Dialog dialog = statusDialog();
        assertEquals("Session ended", message(dialog));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRenewedTokenRepeatsTheScanReportAndItsMismatchLeadsToTheForm() {
        LicenseActivity screen = licenceScreen("y}tt", "CA123456", "y}t{", "CJZ000001", "y}tz", "WVWZZZ6RZKY000009");
        String oldToken = BaseProject.mBaseKEN_VAL;
        // as the screen does when the scan report is answered with 404
        new TokenPresenter(screen).getAuthToken(BaseProject.mRefresKEN_VAL, "EMP1001", 139);

        Dialog mismatch = statusDialog();
        assertTrue(!oldToken.equals(BaseProject.mBaseKEN_VAL));
        assertTrue(message(mismatch), message(mismatch).contains("VinNo: WVWZZZ6RZKY000001 -> WVWZZZ6RZKY000009"));
        assertEquals(1, server.records("scans").size());
        assertEquals("WVWZZZ6RZKY000009", server.job("INS2001").getAsJsonObject("Customer_details").get("VinNo").getAsString());

        mismatch.findViewById(R.id.btnOk).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("y{{y", server.jobStatus("INS2001"));
        assertEquals(InstallationFormActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
