/*
 * Drives LoginActivity's login button against the stub server. setUp supplies what the app reads
 * at login: a network, a granted permission, a secure-settings string, a system property and a
 * stored push token, written only after getPreferenceInstance has been given the application. Each
 * test fills the two fields with loginWith. It then checks one of two outcomes. The first is the
 * started JobListActivity, the stored user and the server's push registration. The second is the
 * snackbar or dialog text for empty fields, no network and server refusals.
 */
package com.brametia.app.login;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: login from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        // the device's answers under the names the app asks by: the permission, the device id, the OS version
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("yxwz");
        Settings.Secure.putString(app.getContentResolver(), "yxw{", "robolectric-device");
        System.setProperty("yxwt", "robolectric-os");
        // the push token Firebase gave the app at an earlier start, under the app's key
        SharedPref.getInstance().getPreferenceInstance(app);
        // The value is written only after getPreferenceInstance(app) has been called on the same
        // SharedPref instance.
        SharedPref.getInstance().setSharedValue(app, "yxt\u007f", "robolectric-push-token");
    }

    @After
    public void tearDown() {
        // System properties belong to the JVM, not to the Robolectric application, so this one is
        // cleared here or it would reach later tests.
        System.clearProperty("yxwt");
        TestSession.end();
    }

    /**
     * setup() brings the screen to resumed before the fields are filled. Screens.click runs the
     * main looper once, so local field checks have shown their message when this returns, while a
     * server answer may still be pending.
     */
    private LoginActivity loginWith(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        Screens.click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void seededInstallerLogsInAndGetsTheJobList() throws Exception {
        LoginActivity login = loginWith("thabo", "Install#1");
        // peek leaves the intent in place, so getNextStartedActivity on the next line can still
        // read it.
        TestSession.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(JobListActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        LoginData stored = SharedPref.getInstance().getUserDetails(login, SharedPref.UserDetails);
        assertEquals("EMP1001", stored.getData().getEmployeeId());
        // The push token stored in setUp reaches the server together with the employee id, both in
        // the first pushRegistrations record.
        assertEquals("EMP1001", server.records("pushRegistrations").get(0).get("EmployeeId").getAsString());
        assertEquals("robolectric-push-token", server.records("pushRegistrations").get(0).get("PushToken").getAsString());
    }

    @Test
    public void emptyFieldsAndNoNetworkGetTheAppsMessages() {
        // Each loginWith builds a fresh LoginActivity, so the three messages come from three
        // separate screens.
        assertEquals("Please enter your user name.", TestSession.snackbar(loginWith("", "Install#1")));
        assertEquals("Please enter your password.", TestSession.snackbar(loginWith("thabo", "")));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the third attempt, with both fields valid, end with
        // the no-network message instead of a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.msg_no_network_found), TestSession.snackbar(loginWith("thabo", "Install#1")));
    }

    @Test
    public void serverRefusalsReachTheScreen() throws Exception {
        // a wrong password: the server answers 2001, which the presenter shows as the app's own text
        LoginActivity wrong = loginWith("thabo", "wrong");
        assertEquals("The user name does not match.", TestSession.snackbar(wrong));

        // a session on another device: the server's 3002 message comes in the login dialog
        TestSession.loginAs("thabo", "Install#1");
        Settings.Secure.putString(app.getContentResolver(), "yxw{", "other-device");
        LoginActivity other = loginWith("thabo", "Install#1");
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You are logged in on another device. Log in here and end that session?",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // The dialog's retry button reads Continue, the choice that goes on with this login.
        assertEquals(app.getString(R.string.txt_continue), ((TextView) dialog.findViewById(R.id.btnRetry)).getText().toString());
        // No activity starts while the dialog waits for an answer.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
