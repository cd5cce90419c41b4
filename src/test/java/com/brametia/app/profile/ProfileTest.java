/*
 * Checks ProfileFragment's language and logout choices as JobListActivity handles them, plus the
 * logout menu's offline and ended-session answers. Each test reaches the job list through
 * Screens.jobList. showProfile puts the fragment into the activity's container with a back-stack
 * entry, which the language choice pops to bring JobListFragment back. confirm taps the positive
 * button of the latest AlertDialog. assertBackAtLogin checks that LoginActivity was started with
 * FLAG_ACTIVITY_CLEAR_TASK and that the stored user details are gone.
 */
package com.brametia.app.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brametia.app.TestSession;
import com.brametia.R;
import com.brametia.app.notification.Screens;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.fragment.JobListFragment;
import com.brametia.app.view.fragment.ProfileFragment;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen's language and logout as its host JobListActivity handles them, and logout's other answers. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    private static void confirm() {
        // Idling first lets the confirmation dialog be shown from posted work before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void assertBackAtLogin(JobListActivity jobs) {
        Intent login = Screens.started(jobs);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means back from login doesn't return to the job list.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A null read shows that logout removed the stored user details.
        assertNull(SharedPref.getInstance().getStringValue(jobs, SharedPref.UserDetails));
    }

    /**
     * Nothing in the app opens ProfileFragment; JobListActivity implements its interface and its
     * language choice pops one back-stack entry, so it is shown there as the activity shows its fragments.
     */
    private static void showProfile(JobListActivity jobs) {
        // The back-stack entry is what the language choice pops; without it the container wouldn't
        // return to JobListFragment.
        jobs.getSupportFragmentManager().beginTransaction().replace(R.id.container, ProfileFragment.newInstance())
                .addToBackStack(ProfileFragment.class.getName()).commit();
        // commit is asynchronous, so the main looper runs the transaction before the fragment's
        // views are used.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileLanguageIsStoredAndAppliedOnResumeAndItsLogoutReturnsToLogin() throws Exception {
        ActivityController<JobListActivity> controller = Screens.jobList("thabo", "Install#1");
        JobListActivity jobs = controller.get();
        showProfile(jobs);

        jobs.findViewById(R.id.tvSelectLanguage).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        language.findViewById(R.id.rb_spanish).performClick();
        language.findViewById(R.id.DL_btnDone).performClick();
        ShadowLooper.idleMainLooper();
        String stored = SharedPref.getInstance().getStringValue(jobs, SharedPref.LOCALIZATION);
        // The stored code, whatever the Spanish button writes, must equal the resource locale's
        // language, so storing and applying are checked together without fixing the code in the
        // test.
        assertEquals(stored, jobs.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(jobs.getSupportFragmentManager().findFragmentById(R.id.container) instanceof JobListFragment);

        // A value written straight to preferences, not through the dialog, shows that resume
        // applies the stored language each time.
        SharedPref.getInstance().setSharedValue(jobs, SharedPref.LOCALIZATION, "de");
        controller.pause().resume();
        assertEquals("de", jobs.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The language choice popped the profile, so it is shown again before logout.
        showProfile(jobs);
        jobs.findViewById(R.id.tvLogout).performClick();
        confirm();
        assertBackAtLogin(jobs);
    }

    @Test
    public void logoutOfflineAsksForNetworkAndAnEndedSessionIsToldBeforeLogin() throws Exception {
        JobListActivity jobs = Screens.jobList("thabo", "Install#1").get();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(jobs).clickMenuItem(R.id.action_logout);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("yyqt", ((TextView) offline.findViewById(R.id.tvMessage)).getText().toString());

        // The network is restored and the offline dialog dismissed, so the next logout reaches its
        // confirmation.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.dismiss();
        // After the reset, the logout request's answer is the ended-session message checked below.
        StubServer.start().reset();
        shadowOf(jobs).clickMenuItem(R.id.action_logout);
        confirm();
        // The ended-session dialog appears only after the server answers, so the test waits for
        // its status view.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusMsg) != null);
        Dialog ended = ShadowDialog.getLatestDialog();
        assertEquals("Your session has ended. Please log in again.",
                ((TextView) ended.findViewById(R.id.tvStatusMsg)).getText().toString());
        // Tapping OK leads to the login screen checked next.
        ended.findViewById(R.id.btnOk).performClick();
        assertBackAtLogin(jobs);
    }
}
