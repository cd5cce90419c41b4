package com.brametia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.brametia.app.model.response.LoginData;
import com.brametia.app.view.activity.ChangePasswordActivity;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.app.view.activity.FilterActivity;
import com.brametia.app.view.activity.FleetUserActivity;
import com.brametia.app.view.activity.ForgotPasswordActivity;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.JobDetailsActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.app.view.activity.LicenseActivity;
import com.brametia.app.view.activity.LoginActivity;
import com.brametia.app.view.activity.NotificationListActivity;
import com.brametia.app.view.activity.RescheduleActivity;
import com.brametia.app.view.activity.ScanActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.app.view.activity.SplashActivity;
import com.google.gson.Gson;
import com.telnenor.security.SecurityWarningActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.TreeMap;

import jr.mg.ls.InsecureSettingsActivity;

/**
 * Each activity of the manifest is created in turn for a logged-in installer with a job kept, and
 * shows its layout (ApkChecksumActivity and DeveloperOptionsActivity only hold checks and have
 * none). The screens that stop on a hidden string are named with what stops them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    @Test
    public void everyActivityShowsItsLayout() throws Exception {
        TestSession.server();
        TestSession.deviceWithNetwork();
        LoginData login = TestSession.loginAs("thabo", "Install#1");
        String job = new Gson().toJson(TestSession.keepJob(login, "INS2001"));
        // the job as the list hands it to the details and reschedule screens, and to the license screen
        Intent withJob = new Intent().putExtra("yzqx", job).putExtra("y}w\u007f", job);
        Class<?>[] screens = {SplashActivity.class, LoginActivity.class, ForgotPasswordActivity.class,
                ChangePasswordActivity.class, JobListActivity.class, FilterActivity.class, JobDetailsActivity.class,
                RescheduleActivity.class, LicenseActivity.class, ScanActivity.class, CheckDeviceStatusActivity.class,
                InstallationFormActivity.class, SignatureActivity.class, InstallationCompleteActivity.class,
                FleetUserActivity.class, NotificationListActivity.class, InsecureSettingsActivity.class,
                SecurityWarningActivity.class};
        Map<String, String> stops = new TreeMap<>();
        for (Class<?> screen : screens) {
            Intent intent = new Intent(withJob).setClass(RuntimeEnvironment.getApplication(), screen);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class), intent);
            try {
                controller.setup();
            } catch (RuntimeException e) {
                stops.put(screen.getSimpleName(), e.getClass().getSimpleName());
            }
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertTrue(screen.getSimpleName(), content.getChildCount() > 0);
        }
        Map<String, String> expected = new TreeMap<>();
        expected.put("CheckDeviceStatusActivity", "IllegalArgumentException"); // Realm query on a hidden field name
        expected.put("JobDetailsActivity", "IllegalArgumentException"); // Realm query on a hidden field name
        expected.put("JobListActivity", "NullPointerException"); // menu item looked up by a hidden name
        expected.put("NotificationListActivity", "IllegalArgumentException"); // a row colour parsed from a hidden text
        assertEquals(expected, stops);
    }
}
