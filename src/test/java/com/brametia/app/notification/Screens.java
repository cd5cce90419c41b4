package com.brametia.app.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of a returning user through the app's screens. */
public final class Screens {
    private Screens() {
    }

    /** The next activity the given one starts, waited for. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        TestSession.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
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
