/*
 * Opens NotificationListActivity the way the job list's notification menu item does and checks the
 * list the stub server sends. openFromJobList logs in through the splash, clicks the menu item,
 * checks the started intent and builds the screen from it up to resume. rows returns the adapter's
 * item count, or -1 while no adapter is set, which lets tests wait for the first load. The tests
 * cover a full list of three and the filter dialog narrowing it to one. For a user with no
 * notifications they cover the empty view, then expired tokens, a reset server and no network,
 * each seen on a reload after pause and resume.
 */
package com.brametia.app.notification;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametia.app.TestSession;
import com.brametia.R;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.NotificationListActivity;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification list as the job list's menu opens it. The screen is brought up to resumed but not
 * laid out: binding a row stops on hidden colour strings (NotificationListViewHolder.populateData), so
 * what the server sent is read from the list's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    private static ActivityController<NotificationListActivity> openFromJobList(String user, String password) throws Exception {
        JobListActivity jobs = Screens.jobList(user, password).get();
        shadowOf(jobs).clickMenuItem(R.id.action_notification);
        Intent intent = Screens.started(jobs);
        assertEquals(NotificationListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NotificationListActivity.class, intent).create().start().postCreate(null).resume();
    }

    private static int rows(NotificationListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvJobList);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void notificationsMenuShowsTheInstallersNotificationsFromTheServer() throws Exception {
        NotificationListActivity screen = openFromJobList("thabo", "Install#1").get();
        // Waiting for any count rather than for 3 lets a wrong count fail the assertion below
        // instead of timing out.
        TestSession.waitFor(() -> rows(screen) >= 0);

        assertEquals(3, rows(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.tvNodata).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rvJobList).getVisibility());
    }

    @Test
    public void filterChipAsksTheServerForThatTypeOnly() throws Exception {
        NotificationListActivity screen = openFromJobList("thabo", "Install#1").get();
        // Here the wait is for the full three, so the filter starts from a loaded list.
        TestSession.waitFor(() -> rows(screen) == 3);

        shadowOf(screen).clickMenuItem(R.id.action_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        // The rescheduled chip is picked, and Apply asks again for that type, which leaves one
        // notification.
        filter.findViewById(R.id.btn_rescheduled).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        TestSession.waitFor(() -> rows(screen) == 1);

        assertEquals(1, rows(screen));
        // Apply also closes the filter dialog.
        assertEquals(false, filter.isShowing());
    }

    @Test
    public void emptyListExpiredOrEndedSessionAndNoNetworkAreShown() throws Exception {
        // pieter has no notifications on the stub server, so the empty view is shown instead of
        // the list.
        ActivityController<NotificationListActivity> controller = openFromJobList("pieter", "Install#3");
        NotificationListActivity screen = controller.get();
        TestSession.waitFor(() -> screen.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rvJobList).getVisibility());

        // Each return to the screen loads the list again.
        StubServer server = StubServer.start();
        // With the tokens expired, the reload on resume gets a refusal shown as a toast.
        server.expireTokens();
        controller.pause().resume();
        TestSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("ysq}", ShadowToast.getTextOfLatestToast());

        // After the reset the reload is refused in a second way, with a different toast.
        server.reset();
        controller.pause().resume();
        // The wait checks the exact text, since the earlier toast stays the latest until the new
        // one appears.
        TestSession.waitFor(() -> "ysq~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ysq~", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, resume shows a dialog straight away, read with no waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("yyqt", ((TextView) offline.findViewById(R.id.tvMessage)).getText().toString());
    }
}
