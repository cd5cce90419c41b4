package jr.mg.ls;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.brametia.app.model.response.LoginData;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finding of the security checks reaches the warning screen that the code gives it. */
@RunWith(RobolectricTestRunner.class)
public class SecurityFindingTest {

    /** A flagged finding stays for the life of the process: clear it for the other tests. */
    @After
    public void clearFinding() {
        SecurityGuard.mSecurityIssueWindow = false;
        SecurityGuard.mFindHackingTypes.clear();
    }

    @Test
    public void developerOptionsFindingOpensTheWarningScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DeveloperOptionsActivity.checkDeveloperOptions(app);
        assertTrue("no finding while ADB is off", SecurityState.mFindHackingTypes.isEmpty());

        // ADB on, in the settings that the check reads (under the names the stand-in decoder gives)
        Settings.Global.putInt(app.getContentResolver(), "~zvz~", 1);
        Settings.Secure.putInt(app.getContentResolver(), "~zvz}", 1);
        DeveloperOptionsActivity.checkDeveloperOptions(app);
        assertEquals("~zvz|", SecurityState.mFindHackingTypes.get(0));

        SharedPref.getInstance().getPreferenceInstance(app);
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, new LoginData());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SecurityGuard.showSecurityWarning(1);

        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(InsecureSettingsActivity.class.getName(), warning.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        InsecureSettingsActivity screen = Robolectric.buildActivity(InsecureSettingsActivity.class, warning).setup().get();
        assertFalse(((TextView) screen.findViewById(com.telnenor.security.R.id.txtTelnenorSettingsHeader)).getText().toString().isEmpty());
    }
}
