package com.brametia.app.install;

import android.app.Activity;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.util.SharedPref;

/** Shared steps of the installation tests: a logged-in installer with a job opened, and waits for async answers. */
final class Jobs {
    private Jobs() {
    }

    /** The "yes" answer of each checklist item, on both forms. */
    static final int[] AFTER_YES = {R.id.rbInstrumentClusterYes, R.id.rbHornYes, R.id.rbIndicatorsYes,
            R.id.rbScratchOnDashYes, R.id.rbACYes, R.id.rbACVentsYes, R.id.rbCenterConsoleYes, R.id.rbWindowsYes,
            R.id.rbArmRestYes, R.id.rbHeadLightsYes, R.id.rbParkLightsYes, R.id.rbBrakeLightsYes,
            R.id.rbReverseLightsYes, R.id.rbMirrorsYes, R.id.rbLightsOnDashYes, R.id.rbRadioYes, R.id.rbWiperYes,
            R.id.rbBatteryYes, R.id.rbCentralLockingYes, R.id.rbRoofLightYes};

    /** Logs thabo in and stores job INS2001 under SharedPref.JobItem, as the job details screen does before the form. */
    static InstallationDataList openJob(String installationId) throws Exception {
        RealmHelper.getInstance().deleteDB();
        TestSession.deviceWithNetwork();
        LoginData login = TestSession.loginAs("thabo", "Install#1");
        return TestSession.keepJob(login, installationId);
    }

    /** Waits for the activity to start the given screen, skipping other intents (such as permission requests). */
    static android.content.Intent nextStarted(Activity activity, Class<?> screen) throws Exception {
        final android.content.Intent[] found = new android.content.Intent[1];
        TestSession.waitFor(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

}
