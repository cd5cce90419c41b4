/*
 * Follows SplashActivity as the app's start screen. For a returning user logged in through
 * TestSession, the two-second delay leads to a version check against the stub server. That check
 * either starts JobListActivity and finishes the splash, or, when the server's minimum version is
 * raised, shows a dialog without a cancel button. Leaving within the delay stops that path. Get
 * Started requests nine permissions and goes on to the version check even when each is denied. A
 * start with no stored user throws in onCreate, so each test sets up its own session and tearDown
 * ends it.
 */
package com.brametia.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.SplashActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.JsonSyntaxException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the app starts at SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    @Test
    public void returningUserGetsVersionCheckAndJobList() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the main looper's clock by the splash's two seconds; the version
        // check's answer is then awaited separately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestSession.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // Once the delay has passed, Get Started is gone for a returning user.
        assertEquals(View.GONE, splash.findViewById(R.id.btnGetStart).getVisibility());
        assertEquals(JobListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself, so back doesn't return to it.
        assertTrue(splash.isFinishing());
    }

    /** A user who leaves within the two seconds isn't taken on to the job list. */
    @Test
    public void leavingTheSplashStopsTheVersionCheck() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The screen is destroyed before the clock is advanced, so the two-second step runs only
        // after the activity has gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the stand-in answers a version check within milliseconds
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Polling for two real seconds gives any request that did start time to answer, so the
            // null below isn't just a slow reply.
            TestSession.idle();
        }
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void serverAskingForUpdateShowsTheBlockingDialog() throws Exception {
        StubServer server = TestSession.server();
        // A minimum version code of 33 is expected to be above the app's, so the check answers
        // that an update is required.
        server.minVersionCode(33);
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version of the app is required. Please update to continue.",
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // With no cancel button, the user can't dismiss the update prompt and go on.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        // The job list isn't started while the update dialog is up.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Get Started asks for the permissions (by hidden names) and the version check follows the
     * answer even when all are denied. A first start, where the button stays, stops before it (see
     * below), so it is tapped in the two seconds a returning user sees it.
     */
    @Test
    public void getStartedAsksForPermissionsThenChecksVersion() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The tap comes before any looper idling, inside the two seconds the button is shown.
        Screens.click(splash, R.id.btnGetStart);

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(SplashActivity.PERMISSION_REQUEST_CODE, request.requestCode);
        // Nine permissions are requested in one call, and the denied array below must match that
        // count.
        assertEquals(9, request.requestedPermissions.length);
        // Robolectric records the permission request as a started activity with this action;
        // reading it here consumes it, so the wait below finds the job list intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        int[] denied = new int[9];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand, as no system dialog answers under Robolectric.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        TestSession.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A first start (no stored user) stops in onCreate: the hidden default of getUserDetails is no JSON. */
    @Test
    public void firstStartStopsInOnCreate() {
        // setup() runs onCreate, so the exception escapes from setup itself.
        assertThrows(JsonSyntaxException.class, () -> Robolectric.buildActivity(SplashActivity.class).setup());
    }
}
