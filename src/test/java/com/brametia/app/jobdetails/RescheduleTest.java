/*
 * Tests RescheduleActivity as the job details' reschedule button opens it. A date and time are
 * picked through the platform pickers and saved, and the result is checked in the stub server's
 * recorded status change and in the job list opened afterwards. Other cases cover the rule that
 * the date comes first, and an ended session. returningUser logs in before each test, and
 * rescheduleScreen checks the intent the details screen sends before building the screen from it.
 */
package com.brametia.app.jobdetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.webservice.ApiClient;
import com.brametia.app.model.webservice.ApiInterface;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.activity.RescheduleActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.brametia.app.jobdetails.JobScreens.details;
import static com.brametia.app.jobdetails.JobScreens.detailsIntent;
import static com.brametia.app.TestSession.idle;
import static com.brametia.app.jobdetails.JobScreens.listedDate;
import static com.brametia.app.jobdetails.JobScreens.message;
import static com.brametia.app.TestSession.snackbar;
import static com.brametia.app.jobdetails.JobScreens.statusDialog;
import static com.brametia.app.jobdetails.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a new date and time for the job, from its details. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {
    /**
     * Kept so the tests can read the recorded statusChanges.
     */
    private StubServer server;

    @Before
    public void returningUser() throws Exception {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    private RescheduleActivity rescheduleScreen() {
        JobDetailsActivity details = details(detailsIntent("INS2001"));
        details.findViewById(R.id.btnReshedule).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(RescheduleActivity.class.getName(), intent.getComponent().getClassName());
        // The job id is handed on under the reschedule screen's own key.
        assertEquals("INS2001", intent.getStringExtra("yzqx"));
        return Robolectric.buildActivity(RescheduleActivity.class, intent).setup().get();
    }

    private static void pickDate(RescheduleActivity screen) {
        screen.findViewById(R.id.etRescheduleDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 means March: the pick is 15 March 2030.
        date.updateDate(2030, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback write the field before it is read.
        idle();
    }

    @Test
    public void aNewDateFromTheJobDetailsReachesTheServerAndTheJobListIsShownAgain() {
        RescheduleActivity screen = rescheduleScreen();
        pickDate(screen);
        // day and month are written with a hidden format, the year as it is
        String date = text(screen, R.id.etRescheduleDate);
        // The full text is kept in date so it can be compared with the server's record and the
        // list later.
        assertTrue(date.endsWith("2030"));

        screen.findViewById(R.id.etRescheduleTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picked time is 10:30.
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // compareTwoDates parses the dates with a hidden pattern: the picked time is dropped, and the field keeps
        // the hidden blank text that picking the date wrote
        assertEquals("x\u007fu", text(screen, R.id.etRescheduleTime));

        screen.findViewById(R.id.btnSave).performClick();
        Dialog dialog = statusDialog();
        assertEquals("Status updated", message(dialog));
        JsonObject change = server.records("statusChanges").get(0);
        // The change carries the reschedule status text and the date exactly as the field shows
        // it.
        assertEquals("yzq{", change.get("InstalledStatus").getAsString());
        assertEquals(date, change.get("ScheduledDate").getAsString());

        dialog.findViewById(R.id.btnOk).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), list.getComponent().getClassName());
        // OK returns to the job list as a new task with the stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, list.getFlags());
        // listedDate opens that list and reads the row's date; endsWith allows text in front of
        // the date.
        assertTrue(listedDate(list, "Anele Dlamini").endsWith(date));
    }

    @Test
    public void dateFirstAndAnEndedSessionSendsTheUserToLogin() throws Exception {
        RescheduleActivity screen = rescheduleScreen();
        screen.findViewById(R.id.etRescheduleTime).performClick();
        // Picking a time before a date is refused with its own snackbar.
        assertEquals(screen.getString(R.string.err_select_date), snackbar(screen));
        screen.findViewById(R.id.btnSave).performClick();
        // Saving without a date gives a different error, and save stays clickable afterwards.
        assertEquals(screen.getString(R.string.str_reschedule_date_error_msg), snackbar(screen));
        assertTrue(screen.findViewById(R.id.btnSave).isClickable());

        // a login elsewhere ends this session: the server's 401 comes in the dialog that leads to login
        ApiClient.getClient().create(ApiInterface.class)
                .loginDetails("thabo", "Install#1", "robolectric-device", "{}", "yzs\u007f").execute();
        // With a date now picked, the save passes the screen's check and reaches the server.
        pickDate(screen);
        screen.findViewById(R.id.btnSave).performClick();
        Dialog dialog = statusDialog();
        assertEquals("Your session has ended. Please log in again.", message(dialog));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No status change is recorded once the session has ended.
        assertTrue(server.records("statusChanges").isEmpty());
    }
}
