/*
 * Tests the job list as loaded from the stub server. It covers row text for each status, searching
 * and closing the search, paging on scroll with reloads on resume and pull-to-refresh, token
 * renewal and session end, a saved login without a bearer token, and the scanner reached from a
 * job's start button. Most tests open the list through JobListScreen.open and wait on count, which
 * is -1 until the fragment has a view and an adapter. rows and row lay the list out 20000 pixels
 * tall, so every loaded job is a child view.
 */
package com.brametia.app.joblist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.devicecheck.Steps;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.brametia.app.TestSession.idle;
import static com.brametia.app.TestSession.waitFor;
import static com.brametia.app.TestSession.menuStops;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobListTest extends JobListScreen {

    @Test
    public void returningUserSeesTheirJobsFromTheServerWithTheirStatus() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);

        // One menu stop is recorded, so the options menu was built once, for the single fragment.
        assertEquals("the menu stops at the hidden search-field name", 1, menuStops);
        // a status the row does not know (INS2002's) is offered as "assign to me"
        assertEquals(Arrays.asList(
                "Anele Dlamini | " + activity.getString(R.string.txt_hold),
                "Johan Botha | " + activity.getString(R.string.txt_assign_to_me),
                "Priya Naidoo | " + activity.getString(R.string.txt_assigned),
                "Sipho Mokoena | " + activity.getString(R.string.txt_inprogress)), rows(activity));
        // Date and registration are checked by suffix because the row puts text before the value.
        View anele = row(activity, "Anele Dlamini");
        assertTrue(text(anele, R.id.tvDate).endsWith("2025-01-20"));
        assertTrue(text(anele, R.id.tvRegistrationNo).endsWith("CA123456"));
        assertEquals("12 Long Street, Cape Town", text(anele, R.id.tvLocation));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNodata).getVisibility());
    }

    @Test
    public void searchNarrowsTheListAndClosingItShowsAllAgain() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);
        View screen = list(activity).getView();
        EditText search = screen.findViewById(R.id.etSearch);

        // Searching by surname narrows the four jobs to one.
        search.setText("naidoo");
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> count(activity) == 1);
        assertEquals(Arrays.asList("Priya Naidoo | " + activity.getString(R.string.txt_assigned)), rows(activity));

        // A search with no match hides the list and shows the no-data view.
        search.setText("nobody");
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> screen.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rvJobList).getVisibility());

        // Closing the search reloads all four jobs and shows the list again.
        screen.findViewById(R.id.searchClose).performClick();
        waitFor(() -> count(activity) == 4 && screen.findViewById(R.id.rvJobList).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndComingBackOrPullToRefreshStartsAgain() throws Exception {
        // This user has eleven jobs, and the first page holds ten of them.
        JobListActivity activity = open("nomsa", "Install#4");
        waitFor(() -> count(activity) == 10);

        // A 600-pixel-tall list holds only some rows, so the large scroll reaches the end and
        // loads the next page.
        RecyclerView rv = layout(activity, 600);
        rv.scrollBy(0, 100000);
        waitFor(() -> count(activity) == 11);
        assertTrue(rows(activity).get(10).startsWith("Client 11 |"));
        rv = layout(activity, 600);
        rv.scrollBy(0, 100000);
        // The sleep and idle give any further page request time to finish; the count staying at 11
        // shows none was loaded.
        Thread.sleep(300);
        idle();
        assertEquals("no page after the last", 11, count(activity));

        // coming back to the list (from a job's screens) reloads it from the first page
        list(activity).onResume();
        waitFor(() -> count(activity) == 10);
        assertTrue(rows(activity).get(0).startsWith("Client 01 |"));

        // what SwipeRefreshLayout calls when the list is pulled down
        list(activity).onRefresh();
        waitFor(() -> count(activity) == 10);
        assertTrue(rows(activity).get(0).startsWith("Client 01 |"));
    }

    @Test
    public void anExpiredTokenIsRenewedAndAnEndedSessionLeadsToLogin() throws Exception {
        StubServer server = TestSession.server();
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);

        // After the token is renewed the count is still four, so a new adapter object is what
        // shows that the list was reloaded.
        RecyclerView.Adapter<?> before = recycler(activity).getAdapter();
        server.expireTokens();
        list(activity).onRefresh();
        waitFor(() -> recycler(activity).getAdapter() != before && count(activity) == 4);

        // After the reset the server no longer accepts the session, and the refresh ends in the
        // session-ended message.
        server.reset();
        list(activity).onRefresh();
        waitFor(() -> dialogWith(R.id.tvStatusMsg) != null);
        Dialog dialog = dialogWith(R.id.tvStatusMsg);
        assertEquals("Your session has ended. Please log in again.", text(dialog, R.id.tvStatusMsg));
        dialog.findViewById(R.id.btnOk).performClick();
        // Tapping OK on that message starts the login screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSessionWithoutTokenOffersOnlyLogoutAndCanBeLeft() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        LoginData login = TestSession.loginAs("thabo", "Install#1");
        // The login is saved again with an empty bearer token before the activity is built.
        login.setBearerToken("");
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, login);
        // The activity is run through setup and then paused. It only shows a dialog with an OK
        // button and never adds the job list fragment.
        JobListActivity activity = Robolectric.buildActivity(JobListActivity.class).setup().pause().get();
        assertTrue(dialogWith(R.id.btnOk).isShowing());
        assertEquals(null, list(activity));
    }

    /** A job's start (JobDetailsFragment, shown through showFragments) opens the scanner; a code too short for a disc shows the job again. */
    @Test
    public void aScannedCodeTooShortForADiscShowsTheJobAgain() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);
        // The job JSON kept by keepJob goes under a NativeStrings key, and showFragments(1, …)
        // shows that job's details.
        Bundle job = new Bundle();
        job.putString("y}w\u007f", new Gson().toJson(TestSession.keepJob(TestSession.loginAs("thabo", "Install#1"), "INS2001")));
        activity.showFragments(1, job);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("y\u007frt"); // the camera, by its hidden name
        activity.findViewById(R.id.btnStart).performClick();
        View details = activity.findViewById(R.id.details_view);
        // The details view is hidden once the scanner takes over the screen.
        waitFor(() -> details.getVisibility() == View.GONE);

        CodeScanner scanner = Steps.field(activity, "codeScanner");
        // decodeFrame accepts a CODE_128 frame holding "12345". This five-character code is too
        // short for a disc, so the details come back and the scan view is hidden.
        assertTrue(scanner.decodeFrame(Steps.frame("12345", BarcodeFormat.CODE_128)));
        waitFor(() -> details.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.scan_view).getVisibility());
    }
}
