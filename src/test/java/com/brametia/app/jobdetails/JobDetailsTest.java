/*
 * Tests JobDetailsActivity as the job list opens it through JobScreens.detailsIntent and details.
 * They cover the fields that the server's answer fills, the call icon on the phone number, the
 * reschedule button's visibility, server refusals and an ended session, loading on retry after an
 * offline start, saving a picked colour, and a cancel sent again after tokens are renewed.
 * returningUser runs before every test, so each one starts logged in against the stub server with
 * a network present. The details helper waits until the screen's progress bar is hidden, so the
 * assertions read a screen whose request has finished.
 */
package com.brametia.app.jobdetails;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.webservice.ApiClient;
import com.brametia.app.model.webservice.ApiInterface;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.brametia.app.jobdetails.JobScreens.JOB_KEY;
import static com.brametia.app.jobdetails.JobScreens.details;
import static com.brametia.app.jobdetails.JobScreens.detailsIntent;
import static com.brametia.app.jobdetails.JobScreens.message;
import static com.brametia.app.TestSession.snackbar;
import static com.brametia.app.jobdetails.JobScreens.statusDialog;
import static com.brametia.app.jobdetails.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the details of the job chosen in the job list, and calling its customer. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsTest {
    @Before
    public void returningUser() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    @Test
    public void theChosenJobsCustomerScheduleAndVehicleAreShown() {
        // Checking the intent's class and id first separates a wrong hand-over from the list from
        // a wrong screen.
        Intent intent = detailsIntent("INS2001");
        assertEquals(JobDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("INS2001", intent.getStringExtra(JOB_KEY));

        // details expects create to throw and then waits for the progress bar to hide, so the
        // fields below hold the server's answer.
        JobDetailsActivity screen = details(intent);

        assertEquals("Anele", text(screen, R.id.tvCustomerFirstName));
        assertEquals("Dlamini", text(screen, R.id.tvCustomerLastName));
        assertEquals("0821234567", text(screen, R.id.tvPhoneNo));
        assertEquals("12 Long Street", text(screen, R.id.tvAddress1));
        assertEquals("Cape Town", text(screen, R.id.tvCity));
        assertEquals("Call before arrival", text(screen, R.id.tvInstruction));
        assertEquals("Polo Vivo", text(screen, R.id.tvCarModel));
        assertEquals("CA123456", text(screen, R.id.tvRegistrationNo));
        assertEquals("WVWZZZ6RZKY000001", text(screen, R.id.tvVinNumber));
        assertEquals("Safe Cover", text(screen, R.id.tvInsuranceCompanyName));
        // INS2001 allows rescheduling, so the button shows; INS2003 in the refusals test is the
        // opposite case.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnReshedule).getVisibility());
    }

    @Test
    public void callingTheCustomerDialsTheirNumber() {
        JobDetailsActivity screen = details(detailsIntent("INS2001"));
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // the screen asks for the telephony service and the call permission by hidden names: "" here
        shadowOf(app).setSystemService("", telephony);
        TextView phone = screen.findViewById(R.id.tvPhoneNo);
        // Giving the view a 400-pixel width makes getRight() return 400, so touchCallIcon touches
        // x = 399, at the right edge where the call icon sits.
        phone.layout(0, 0, 400, 60);

        // With no SIM, the touch starts nothing.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        touchCallIcon(phone);
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // not granted yet: requestPermissions refuses the permission's empty hidden name
        assertThrows(IllegalArgumentException.class, () -> touchCallIcon(phone));

        // Granting the empty-named permission is what lets the third touch pass the permission
        // check and dial.
        shadowOf(app).grantPermissions("");
        touchCallIcon(phone);
        Intent call = shadowOf(screen).getNextStartedActivity();
        // The dial intent's data is the bare number shown in tvPhoneNo, and its flags are exactly
        // NEW_TASK.
        assertEquals("0821234567", call.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, call.getFlags());
    }

    @Test
    public void refusalsOfTheServerAndWhoMayReschedule() throws Exception {
        // the job doesn't allow rescheduling
        assertEquals(View.GONE, details(detailsIntent("INS2003")).findViewById(R.id.btnReshedule).getVisibility());

        // another installer's job: the server's refusal is shown
        assertEquals("Installation INS2005 is not assigned to you", snackbar(details(detailsIntent("INS2005"))));

        // the session was ended by a login elsewhere: the dialog sends the user back to login
        ApiClient.getClient().create(ApiInterface.class)
                .loginDetails("thabo", "Install#1", "robolectric-device", "{}", "yzs\u007f").execute();
        // The login above replaced this test's session, so opening the job now brings the
        // session-ended status dialog.
        JobDetailsActivity screen = details(detailsIntent("INS2001"));
        Dialog dialog = statusDialog();
        assertEquals("Your session has ended. Please log in again.", message(dialog));
        // The OK button in that dialog is what starts LoginActivity.
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void touchCallIcon(TextView phone) {
        // A single ACTION_DOWN at x = getRight() - 1 and y = 10. No UP event is sent, so the
        // screen acts on the down alone.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, phone.getRight() - 1, 10, 0);
        phone.dispatchTouchEvent(touch);
    }

    @Test
    public void openedOfflineTheJobLoadsOnRetry() {
        Intent intent = detailsIntent("INS2001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Opened offline, the screen leaves the name empty and shows the dialog whose retry button
        // is used below.
        JobDetailsActivity screen = details(intent);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("", text(screen, R.id.tvCustomerFirstName));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retrying with the network back asks the server again; the name appearing proves that the
        // answer filled the screen.
        offline.findViewById(R.id.btnRetry).performClick();
        TestSession.waitFor(() -> text(screen, R.id.tvCustomerFirstName).equals("Anele"));
    }

    @Test
    public void aPickedVehicleColourIsSavedToTheJob() {
        JobDetailsActivity screen = details(detailsIntent("INS2001"));
        screen.findViewById(R.id.tvCarColor).performClick();
        // The colour picker reuses the lvDeviceType list; position 2 is checked to hold Black
        // before it is clicked.
        ListView colours = ShadowDialog.getLatestDialog().findViewById(R.id.lvDeviceType);
        assertEquals("Black", colours.getItemAtPosition(2));
        shadowOf(colours).performItemClick(2);
        // After a pick, the start button reads as save, so the next click saves the job instead of
        // starting it.
        assertEquals(screen.getString(R.string.str_save), text(screen, R.id.btnStart));
        TestSession.idle(); // lets the screen take the next click
        screen.findViewById(R.id.btnStart).performClick();
        // Success is read from the stub server's copy of the job, so the colour must have gone out
        // in the request.
        TestSession.waitFor(() -> "Black".equals(StubServer.start().job("INS2001")
                .getAsJsonObject("Customer_details").get("CarColor").getAsString()));
    }

    /**
     * Cancelling the job: the answer to the send that follows a renewed token reaches the cancel's
     * handler (here the server refuses the cancel status, which is a blank hidden text on this
     * machine), and a send that fails frees the screen.
     */
    @Test
    public void aCancelSentAgainAfterARenewedTokenIsAnsweredAndAFailedOneFreesTheScreen() throws Exception {
        JobDetailsActivity screen = details(detailsIntent("INS2001"));
        // Expiring the tokens makes the cancel go through a token renewal and a second send, and
        // that second answer is the one the refusal dialog shows.
        StubServer.start().expireTokens();
        cancelWith(screen, "Customer not home");
        Dialog refused = statusDialog();
        assertEquals("InstalledStatus is required", message(refused));
        refused.findViewById(R.id.btnOk).performClick();

        // With the server stopped, the next cancel fails outright, and the test passes only once
        // that failure hides the progress bar again.
        StubServer.stop();
        TestSession.idle();
        cancelWith(screen, "Customer not home");
        TestSession.waitFor(() -> !screen.getProgressBar().isShowing());
    }

    private static void cancelWith(JobDetailsActivity screen, String description) {
        screen.findViewById(R.id.btnCancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDescription)).setText(description);
        dialog.findViewById(R.id.DEL_btnOK).performClick();
        // The progress bar showing right after OK proves that the cancel was sent rather than
        // stopped on the screen.
        assertTrue(screen.getProgressBar().isShowing());
    }
}
