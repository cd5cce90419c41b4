/*
 * Tests assigning an unassigned job to the logged-in installer, the registration check in the
 * assign dialog, the logout confirmation and how an unassigned search keeps its type for later
 * pages. Every test runs against the stub server behind TestSession, and each one first waits
 * until the first page has filled the adapter with four rows. The tests then drive views, menu
 * items, dialogs or the presenter directly. They check both what the screen shows and what the
 * server recorded. unassignedJobs narrows the list to one row, and assignDialog needs that row on
 * screen.
 */
package com.brametia.app.joblist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.devicecheck.Steps;
import com.brametia.app.presenter.JobListPresenter;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import jr.mg.ls.NativeStrings;

import static com.brametia.app.TestSession.idle;
import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssignTest extends JobListScreen {

    /**
     * The unassigned search (typing in the menu's SearchView shows the Assigned/Unassigned row) is
     * behind the menu stop, so it goes on from the presenter, called as getDataFromApi calls it for
     * a search with "Unassigned" checked.
     */
    private static JobListActivity unassignedJobs(String search) throws Exception {
        // Waiting for the first page here means the later count of one comes from the search reply
        // and not from the initial load.
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);
        // A new presenter over the same fragment sends page 1 with the search text, four empty
        // filter values and the same NativeStrings value that the last test finds stored in the
        // fragment's assignType after a search with "Unassigned" checked.
        new JobListPresenter(list(activity)).getInstallationList(1, true, search, "", "", "", "",
                NativeStrings.getString("yzs\u007f"));
        // The search is expected to match exactly one unassigned job.
        waitFor(() -> count(activity) == 1);
        return activity;
    }

    /**
     * Taps the named row, fills the registration field of the dialog this opens, and taps OK. The
     * dialog is returned so the caller can check whether it closed. row throws an AssertionError
     * if no row has that name, and dialogWith gives null if no showing dialog holds the field.
     */
    private static Dialog assignDialog(JobListActivity activity, String regOrVin) {
        row(activity, "Kevin Adams").performClick();
        Dialog dialog = dialogWith(R.id.etVehicleRegNo);
        ((EditText) dialog.findViewById(R.id.etVehicleRegNo)).setText(regOrVin);
        dialog.findViewById(R.id.tvOK).performClick();
        return dialog;
    }

    @Test
    public void anUnassignedJobIsAssignedToTheInstallerWithItsRegistration() throws Exception {
        StubServer server = TestSession.server();
        // The search "adams" narrows the list to the single job the test then assigns.
        JobListActivity activity = unassignedJobs("adams");
        assertEquals(Arrays.asList("Kevin Adams | " + activity.getString(R.string.txt_assign_to_me)), rows(activity));

        Dialog dialog = assignDialog(activity, "CF998877");
        // The list reloads after the assignment, and five rows means the newly assigned job has
        // joined the installer's four.
        waitFor(() -> count(activity) == 5);

        assertFalse(dialog.isShowing());
        assertTrue(rows(activity).contains("Kevin Adams | " + activity.getString(R.string.txt_assigned)));
        // The assignment must be stored on the job itself and also logged as an assignment record
        // that names the job.
        assertEquals("EMP1001", server.job("INS2006").getAsJsonObject("Scheduled_details").get("EmployeeId").getAsString());
        assertEquals("INS2006", server.records("assignments").get(0).get("selectedInstallation").getAsString());
    }

    @Test
    public void theAssignDialogWantsTheVehiclesRegistrationOrVin() throws Exception {
        StubServer server = TestSession.server();
        JobListActivity activity = unassignedJobs("adams");

        // A field of only spaces counts as empty, so the required-field message appears while the
        // assign dialog stays open.
        Dialog dialog = assignDialog(activity, "   ");
        Dialog validation = dialogWith(R.id.tvStatusMsg);
        assertEquals(activity.getString(R.string.txt_vehicle_engine_vin_required), text(validation, R.id.tvStatusMsg));
        assertTrue(dialog.isShowing());
        validation.findViewById(R.id.btnOk).performClick();

        ((EditText) dialog.findViewById(R.id.etVehicleRegNo)).setText("CA123456");
        dialog.findViewById(R.id.tvOK).performClick();
        // Both conditions are needed: the assign dialog closes first, and the message dialog
        // appears only once the server has replied.
        waitFor(() -> !dialog.isShowing() && dialogWith(R.id.tvStatusMsg) != null);
        assertEquals("The registration number or VIN does not match the installation", text(dialogWith(R.id.tvStatusMsg), R.id.tvStatusMsg));
        // A mismatched number leaves the job's EmployeeId empty and adds no assignment record.
        assertEquals("", server.job("INS2006").getAsJsonObject("Scheduled_details").get("EmployeeId").getAsString());
        assertTrue(server.records("assignments").isEmpty());
    }

    @Test
    public void logoutIsConfirmedInTheOptionsDialogFirst() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        // The menu is only used once the first page has loaded, so the logout dialog is the only
        // new dialog.
        waitFor(() -> count(activity) == 4);

        shadowOf(activity).clickMenuItem(R.id.action_logout);
        idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_logout), ((TextView) options.findViewById(android.R.id.message)).getText().toString());
        // A second idle lets any dismissal queued by the back press run before the dialog is
        // checked.
        options.onBackPressed(); // only its buttons close it
        idle();
        assertTrue(options.isShowing());
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(options.isShowing());
        // Cancelling starts no activity; a started login screen would show up here.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.action_logout);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login screen starts only after the logout work has run, so the test polls instead of
        // reading it once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A search typed with "Unassigned" checked: the type it was sent with stays for the later pages (loadMoreItems sends assignType). */
    @Test
    public void anUnassignedSearchKeepsItsTypeForTheNextPages() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);
        View screen = list(activity).getView();
        ((RadioButton) screen.findViewById(R.id.rb_job_unassigned)).setChecked(true);
        ((EditText) screen.findViewById(R.id.etSearch)).setText("adams");
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> count(activity) == 1);
        assertEquals(Arrays.asList("Kevin Adams | " + activity.getString(R.string.txt_assign_to_me)), rows(activity));
        assertEquals(NativeStrings.getString("yzs\u007f"), Steps.field(list(activity), "assignType"));
        // After the search the "assigned" button shows as checked, while the stored assignType
        // still holds the unassigned value.
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_job_assign)).isChecked());
    }
}
