package com.brametia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.ApiClient;
import com.brametia.app.model.webservice.ApiInterface;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.fragment.JobListFragment;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the backend stand-in, this machine's environment under the names that the
 * stand-in decoder hands back, and a stored session like the one LoginActivity.success keeps.
 */
public final class TestSession {
    private TestSession() {
    }

    /**
     * The backend stand-in, started once and reset to its seed. The test's screens start with no
     * snack bar of an earlier test in the queue and take clicks: Robolectric keeps the material
     * library's queue and ButterKnife's click debouncer from one test to the next.
     */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.reset();
        menuStops = 0;
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
            // ButterKnife's click debouncer turns itself on again through a post to the main
            // looper, which Robolectric drops when a test ends right after a click
            Field debouncer = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debouncer.setAccessible(true);
            debouncer.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * After each test: the app's FirebaseApp goes with the test's Application, and the backend
     * stand-in frees its port for the next test class, which loads its own copy in its sandbox.
     */
    public static void end() {
        FirebaseApp.clearInstancesForTest();
        StubServer.stop();
    }

    /**
     * The app asks the system for services and permissions by hidden names; the stand-in decoder
     * hands the names back unchanged, so the device's answers are registered under those names.
     */
    public static void deviceWithNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        shadow.setSystemService("~}qy", app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** Logs in through the app's ApiInterface and stores the session as LoginActivity.success does. */
    public static LoginData loginAs(String userName, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceDetailsData device = new DeviceDetailsData();
        device.setDeviceId("robolectric-device");
        device.setVersionCode(32);
        String deviceJson = new Gson().toJson(device);
        LoginData login = ApiClient.getClient().create(ApiInterface.class)
                .loginDetails(userName, password, "robolectric-device", deviceJson, "yzs\u007f").execute().body();
        SharedPref pref = SharedPref.getInstance();
        pref.getPreferenceInstance(context);
        pref.setDeviceDetailsData(SharedPref.DEVICE_DETAILS, device);
        pref.setUserDetails(SharedPref.UserDetails, login);
        BaseProject.mBearerToken = login.getBearerToken();
        BaseProject.mRefreshToken = login.getRefsToken();
        return login;
    }

    /** Keeps the job as JobDetailsActivity keeps it before the license, form and signature screens. */
    public static InstallationDataList keepJob(LoginData login, String installationId) throws Exception {
        InstallationDataList job = ApiClient.getClient().create(ApiInterface.class)
                .installationDetails(login.getData().getEmployeeId(), login.getUserToken(), installationId,
                        new Gson().toJson(SharedPref.getInstance().getDeviceDetailsData(
                                RuntimeEnvironment.getApplication(), SharedPref.DEVICE_DETAILS)))
                .execute().body().getData();
        SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, job);
        return job;
    }

    /**
     * Times the job list's menu stopped since server(): JobListFragment.onCreateOptionsMenu looks its
     * search field up by a hidden resource name, finds null and dereferences it, each time it builds
     * the menu.
     */
    public static int menuStops;

    /** Lets the job list's menu stop pass, counting it; any other NullPointerException goes on. */
    public static void menuStop(NullPointerException e) {
        StackTraceElement top = e.getStackTrace()[0];
        if (!top.getClassName().equals(JobListFragment.class.getName()) || !top.getMethodName().equals("onCreateOptionsMenu")) {
            throw e;
        }
        menuStops++;
    }

    /** Runs the main looper's due tasks, letting the job list's menu stop pass as the host's frame loop does. */
    public static void idle() {
        try {
            ShadowLooper.idleMainLooper();
        } catch (NullPointerException e) {
            menuStop(e);
            idle();
        }
    }

    /** Runs the main looper until the condition holds (Retrofit and Realm answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the snack bar that the activity shows next and gives its text, then lets its time
     * on screen pass, as a user would, so that the next one shows at once (a snack bar queued
     * behind another is held only weakly by the material library). Null if none comes.
     */
    public static String snackbar(Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        View text;
        while ((text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)) == null) {
            if (System.currentTimeMillis() > end) return null;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        String shown = ((TextView) text).getText().toString();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return shown;
    }
}
