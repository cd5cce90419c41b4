package com.brametia.app.jobdetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.RescheduleActivity;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.brametia.app.jobdetails.JobScreens.details;
import static com.brametia.app.jobdetails.JobScreens.detailsIntent;
import static com.brametia.app.jobdetails.JobScreens.idle;
import static com.brametia.app.jobdetails.JobScreens.message;
import static com.brametia.app.jobdetails.JobScreens.snackbar;
import static com.brametia.app.jobdetails.JobScreens.statusDialog;
import static com.brametia.app.jobdetails.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: a new date and time for the job, from its details. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {
    private StubServer server;

    @Before
    public void returningUser() throws Exception {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void rescheduleFromTheJobDetailsStopsAtTheValidationMarker() {
        JobDetailsActivity details = details(detailsIntent("INS2001"));
        details.findViewById(R.id.btnReshedule).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(RescheduleActivity.class.getName(), intent.getComponent().getClassName());
        RescheduleActivity screen = Robolectric.buildActivity(RescheduleActivity.class, intent).setup().get();

        screen.findViewById(R.id.etRescheduleDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2030, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // day and month are written with a hidden format, the year as it is
        assertTrue(text(screen, R.id.etRescheduleDate).endsWith("2030"));

        screen.findViewById(R.id.etRescheduleTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // compareTwoDates parses the dates with a hidden pattern: the picked time is dropped and the field keeps
        // the hidden blank text that picking the date wrote
        assertEquals("x\u007fu", text(screen, R.id.etRescheduleTime));

        screen.findViewById(R.id.btnSave).performClick();
        // validateReschedule compares Validation's success text with a hidden marker, so it reports it as a failure
        assertEquals(screen.getString(R.string.str_success), snackbar(screen));
        assertTrue(server.records("statusChanges").isEmpty());
        assertEquals("y{{~", server.jobStatus("INS2001"));
    }

    @Test
    public void dateAndTimeRulesAndTheSuccessDialog() {
        JobDetailsActivity details = details(detailsIntent("INS2001"));
        details.findViewById(R.id.btnReshedule).performClick();
        RescheduleActivity screen = Robolectric.buildActivity(RescheduleActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.etRescheduleTime).performClick();
        assertEquals(screen.getString(R.string.err_select_date), snackbar(screen));

        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(screen.getString(R.string.str_reschedule_date_error_msg), snackbar(screen));
        assertTrue(screen.findViewById(R.id.btnSave).isClickable());

        screen.success("Status updated");
        Dialog dialog = statusDialog();
        assertEquals("Status updated", message(dialog));
        dialog.findViewById(R.id.btnOk).performClick();
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, list.getFlags());
    }
}
