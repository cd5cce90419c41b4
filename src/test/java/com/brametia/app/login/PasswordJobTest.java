/*
 * Covers the forgot-password and change-password screens reached from LoginActivity.
 * openedFromLogin taps a link on a fresh login screen and returns the intent it started, and the
 * test builds the target activity from that intent so the real navigation is followed. Forgot
 * password posts the email to the stub server and shows the server's text in a status dialog,
 * which statusMessage reads. Change password is checked both through its screen and through
 * Validation.changePasswordValidation directly, whose checks run in a fixed order.
 */
package com.brametia.app.login;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.util.Validation;
import com.brametia.app.view.activity.ChangePasswordActivity;
import com.brametia.app.view.activity.ForgotPasswordActivity;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: forgot password and change password, both opened from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    /**
     * link is a view id on the login screen. getNextStartedActivity consumes the started intent,
     * so it can be read only once.
     */
    private Intent openedFromLogin(int link) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.click(login, link);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Returns "" rather than null when the latest dialog has no status view, so callers can use
     * startsWith and equals while waiting.
     */
    private static String statusMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusMsg);
        return message == null ? "" : message.getText().toString();
    }

    private ForgotPasswordActivity forgotWith(String email) {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.etEmail)).setText(email);
        Screens.click(forgot, R.id.btnSubmit);
        return forgot;
    }

    @Test
    public void forgotPasswordSendsTheResetAndShowsTheServersMessage() throws Exception {
        Intent intent = openedFromLogin(R.id.tvForgotPassword);
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps whatever extras the login screen put in it.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) forgot.findViewById(R.id.etEmail)).setText("thabo@example.test");
        Screens.click(forgot, R.id.btnSubmit);
        // The reset answer arrives later, so the test waits for the message's start before
        // comparing the full text.
        TestSession.waitFor(() -> statusMessage().startsWith("Password reset"));

        assertEquals("Password reset instructions were sent to thabo@example.test", statusMessage());
        assertEquals("thabo@example.test", server.records("passwordResets").get(0).get("Email").getAsString());
        // The screen stays open after success, so the message is read there.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheEmailFirst() {
        // The messages are read straight after the click with no waiting, so these checks complete
        // on the main looper.
        forgotWith("");
        assertEquals("Please enter your email address.", statusMessage());
        // A value with no '@' passes the empty check and fails the format check.
        forgotWith("thabo");
        assertEquals("Please enter a valid email address.", statusMessage());
    }

    @Test
    public void changePasswordOpensFromLoginAndGoesThroughItsPresenter() {
        Intent intent = openedFromLogin(R.id.tvChangePassword);
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.etOldPassword)).setText("Install#1");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("Install#9");
        ((EditText) change.findViewById(R.id.etConfirmPassword)).setText("Install#9");
        Screens.click(change, R.id.btnSubmit);

        // the presenter's pass (there is no server call for it): success closes the screen with a toast
        assertEquals(app.getString(R.string.str_success), ShadowToast.getTextOfLatestToast());
        // isFinishing is true once finish has been called on the success path.
        assertTrue(change.isFinishing());
    }

    @Test
    public void changePasswordRules() {
        Validation rules = Validation.getInstance();
        // Each call leaves one field empty or wrong while the earlier ones pass, tracing the
        // order: old, new, confirmation, then the match.
        assertEquals("Please enter your old password.", rules.changePasswordValidation(app, "", "a", "a"));
        assertEquals("Please enter a new password.", rules.changePasswordValidation(app, "o", "", "a"));
        assertEquals("Please confirm the new password.", rules.changePasswordValidation(app, "o", "a", ""));
        // "a" and "A" are reported as different, so the match is case-sensitive.
        assertEquals(app.getString(R.string.str_new_password_not_same_error_msg), rules.changePasswordValidation(app, "o", "a", "A"));
        // Success returns the success string rather than null, the same text the screen showed as
        // a toast.
        assertEquals(app.getString(R.string.str_success), rules.changePasswordValidation(app, "o", "a", "a"));
    }
}
