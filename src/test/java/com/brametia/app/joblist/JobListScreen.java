package com.brametia.app.joblist;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.fragment.JobListFragment;

import org.junit.After;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The job list as a logged-in returning user reaches it. Every new JobListFragment builds the
 * options menu and stops there on this machine (see TestSession.menuStop); TestSession's looper
 * helpers let that stop pass and go on with the rest of the screen.
 */
public abstract class JobListScreen {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** Logs the user in and opens the job list; the menu is built (first frame) before the list reply is handled. */
    static JobListActivity open(String user, String password) throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs(user, password);
        ActivityController<JobListActivity> controller = Robolectric.buildActivity(JobListActivity.class);
        controller.create().start().postCreate(null);
        try {
            controller.visible();
        } catch (NullPointerException e) {
            TestSession.menuStop(e);
        }
        controller.resume();
        return controller.get();
    }

    static JobListFragment list(JobListActivity activity) {
        return (JobListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static RecyclerView recycler(JobListActivity activity) {
        return list(activity).getView().findViewById(R.id.rvJobList);
    }

    static int count(JobListActivity activity) {
        RecyclerView.Adapter<?> adapter = list(activity) == null || list(activity).getView() == null ? null : recycler(activity).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Lays the list out at the given height in pixels. */
    static RecyclerView layout(JobListActivity activity, int height) {
        RecyclerView rv = recycler(activity);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** "name | status" of each row on screen, the list laid out tall enough for all of them. */
    static List<String> rows(JobListActivity activity) {
        RecyclerView rv = layout(activity, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(text(rv.getChildAt(i), R.id.tvName) + " | " + text(rv.getChildAt(i), R.id.tvInstallStatus));
        }
        return rows;
    }

    static View row(JobListActivity activity, String name) {
        RecyclerView rv = layout(activity, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.tvName).equals(name)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The showing dialog that has a view with this id, or null. */
    static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
