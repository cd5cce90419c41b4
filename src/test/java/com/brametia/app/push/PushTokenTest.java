package com.brametia.app.push;

import android.app.Dialog;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.notification.Screens;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.fragment.JobListFragment;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PushRegisterPresenter's failure and TokenPresenter's answers other than a renewal. The push token
 * registered at login is shown by login/LoginJobTest, a renewal by joblist/JobListTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    @Test
    public void registrationThatCannotReachTheServerIsShownAndStaysOnLogin() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the token Firebase gave the app at an earlier start, under the app's key
        SharedPref.getInstance().setSharedValue(login, "yxt\u007f", "fcm-token-1");
        LoginData answer = TestSession.loginAs("thabo", "Install#1");

        // The server is gone between the login answer and the registration LoginActivity.success sends.
        StubServer.stop();
        login.success(answer);
        assertTrue(TestSession.snackbar(login).contains("127.0.0.1:18080"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void renewalWithAnUnknownKeyShowsTheServersMessageAndOfAnEndedSessionLogsOut() throws Exception {
        JobListActivity jobs = Screens.jobList("thabo", "Install#1").get();
        JobListFragment fragment = (JobListFragment) jobs.getSupportFragmentManager().findFragmentById(R.id.container);
        LoginData session = SharedPref.getInstance().getUserDetails(jobs, SharedPref.UserDetails);

        // The job list asks TokenPresenter for a new token when the server answers 404 (JobListPresenter).
        LoginData unknownKey = SharedPref.getInstance().getUserDetails(jobs, SharedPref.UserDetails);
        unknownKey.setRefsToken("unknown");
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, unknownKey);
        fragment.AccessDenied(121);
        assertEquals("Invalid refresh key", TestSession.snackbar(jobs));

        // A login elsewhere ends this session; the stored one is kept.
        TestSession.loginAs("thabo", "Install#1");
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, session);
        fragment.AccessDenied(121);
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusMsg) != null);
        Dialog loggedOut = ShadowDialog.getLatestDialog();
        assertEquals("Your account was logged in on another device",
                ((TextView) loggedOut.findViewById(R.id.tvStatusMsg)).getText().toString());
    }
}
