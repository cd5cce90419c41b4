/*
 * Drives the app end to end under Robolectric in one test. It starts the TestSession server,
 * creates SplashActivity and prepares the device state LoginActivity needs. It then logs in with a
 * wrong and then the right password, and opens whatever activity the login starts. After each step
 * it prints every visible TextView that has text; several failures in app code are caught and
 * printed so the run goes on.
 */
package com.brametia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part. Starts the backend stand-in, runs the app from SplashActivity as a
 * user would, and prints what each screen shows. Run with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        TestSession.server();
        Application app = RuntimeEnvironment.getApplication();

        step("first start: SplashActivity");
        // A failure in SplashActivity is printed, and the run moves on to LoginActivity
        // regardless.
        try {
            show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        } catch (RuntimeException e) {
            System.out.println("  stops in onCreate: " + e.getMessage()
                    + "\n  (SharedPref.getUserDetails parses its hidden default when no user is stored)");
        }

        step("LoginActivity, as the first start goes on to it");
        TestSession.deviceWithNetwork();
        // These three lines prepare the device for LoginActivity: a granted permission, a
        // Settings.Secure entry and a system property, each under the name given.
        shadowOf(app).grantPermissions("yxwz");
        Settings.Secure.putString(app.getContentResolver(), "yxw{", "robolectric-device");
        System.setProperty("yxwt", "robolectric");
        // Firebase can't fetch a push token here: store one as its callback in LoginActivity does
        SharedPref.getInstance().getPreferenceInstance(app);
        SharedPref.getInstance().setSharedValue(app, "yxt\u007f", "robolectric-push-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        show(login);
        ((EditText) login.findViewById(R.id.etUsername)).setText("thabo");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        System.out.println("  user thabo taps Login with a wrong password");
        login.findViewById(R.id.btnLogin).performClick();
        // Twenty settle rounds give the failed login about two seconds of background work and main
        // looper tasks before the screen is printed.
        for (int i = 0; i < 20; i++) settle();
        show(login);
        ((EditText) login.findViewById(R.id.etPassword)).setText("Install#1");
        System.out.println("  user thabo taps Login");
        login.findViewById(R.id.btnLogin).performClick();
        // Waits up to about five seconds; null means the login started no other activity.
        Intent next = waitForNextActivity(app);
        if (next == null) {
            System.out.println("  no next screen; the login screen shows:");
            show(login);
            return;
        }

        step(next.getComponent().getShortClassName());
        // The next activity is built from the class named in the captured intent and receives that
        // same intent.
        ActivityController<? extends Activity> jobs = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // Lifecycle steps run one at a time, so a failure in visible can be caught and resume
        // still runs.
        jobs.create().start().postCreate(null);
        try {
            jobs.visible();
        } catch (RuntimeException e) {
            stop(e);
        }
        jobs.resume();
        for (int i = 0; i < 20; i++) {
            try {
                settle();
            } catch (RuntimeException e) {
                stop(e); // the menu is built again on each frame and stops the same way
            }
        }
        show(jobs.get());
    }

    /** Prints where the app's own code stopped, and goes on as the host's frame loop does. */
    private static void stop(RuntimeException e) {
        // Defaults to the top frame, then prefers the first frame from the app's own package.
        StackTraceElement where = e.getStackTrace()[0];
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.brametia")) {
                where = frame;
                break;
            }
        }
        System.out.println("  stops: " + e + "\n  at " + where);
    }

    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            settle();
            // getNextStartedActivity removes and returns the oldest intent the app started, or
            // null when there is none.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        // The sleep lets background threads progress; idle then runs the tasks posted to the main
        // looper, where Retrofit callbacks arrive.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step(String title) {
        System.out.println("\n== " + title);
    }

    private static void show(Activity activity) {
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews with text, Buttons and EditTexts included, are printed, all with the same
        // indent, so the output is a flat list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
