package com.brametia.app.jobdetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.fragment.JobListFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** The job screens joined as the app joins them, up to where hidden strings stop them, and waits for the server. */
final class JobScreens {
    /** The extra under which JobListActivity hands on the job (and LicenseActivity reads it): the stand-in's key text. */
    static final String JOB_KEY = "y}w\u007f";

    private JobScreens() {
    }

    /**
     * What JobListActivity starts when JobListFragment.navigateDetails hands it a job of the list (a tap on a
     * row itself stops before that, in RealmHelper.getTaskInfoStatus: a Realm query on a hidden field name).
     */
    static Intent detailsIntent(String installationId) {
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class).create().get();
        Bundle item = new Bundle();
        item.putString(JOB_KEY, "{\"InstallationId\":\"" + installationId + "\"}");
        list.showJobDetails(item);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * JobDetailsActivity.onCreate reads the id under the key that JobListActivity writes and asks the server for
     * the job, then stops in RealmHelper.getHoldCount (a Realm query on a hidden field name); the answer fills
     * the screen.
     */
    static JobDetailsActivity details(Intent intent) {
        ActivityController<JobDetailsActivity> controller = Robolectric.buildActivity(JobDetailsActivity.class, intent);
        assertThrows(IllegalArgumentException.class, controller::create);
        JobDetailsActivity screen = controller.get();
        TestSession.waitFor(() -> !screen.getProgressBar().isShowing());
        return screen;
    }

    /** The date that the job list, opened by this intent, shows in the row of the customer. */
    static String listedDate(Intent intent, String customer) {
        ActivityController<JobListActivity> controller = Robolectric.buildActivity(JobListActivity.class, intent);
        controller.create().start().postCreate(null);
        try {
            controller.visible(); // the menu is built (and stops, see idle) before the list's reply is handled
        } catch (NullPointerException e) {
            TestSession.menuStop(e);
        }
        controller.resume();
        RecyclerView rows = controller.get().findViewById(R.id.rvJobList);
        TestSession.waitFor(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(customer)) {
                return ((TextView) rows.getChildAt(i).findViewById(R.id.tvDate)).getText().toString();
            }
        }
        throw new AssertionError("no row for " + customer);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The status dialog (dialog_status) shown last, once it is showing. */
    static Dialog statusDialog() {
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusMsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvStatusMsg)).getText().toString();
    }
}
