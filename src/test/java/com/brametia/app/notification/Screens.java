package com.brametia.app.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of a returning user through the app's screens, and waits for the app's callbacks. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there), for up to 5 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the given one starts, waited for. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * A logged-in user opens the app: SplashActivity checks the version and starts JobListActivity,
     * which is brought up to resumed. It is not made visible: building its toolbar menu stops on a
     * hidden id name (JobListFragment.onCreateOptionsMenu), so menu items are chosen as the menu does.
     */
    public static ActivityController<JobListActivity> jobList(String user, String password) throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs(user, password);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = started(splash);
        assertEquals(JobListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(JobListActivity.class, next).create().start().postCreate(null).resume();
    }

}
