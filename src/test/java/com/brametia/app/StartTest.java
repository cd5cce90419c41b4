package com.brametia.app;

import androidx.lifecycle.Lifecycle;

import com.brametia.R;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The program starts: the launcher activity comes up with its layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReachesResumeWithItsLayout() {
        // a stored user: a first start stops in onCreate on this machine (see the README)
        SharedPref.getInstance().getPreferenceInstance(RuntimeEnvironment.getApplication());
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, new LoginData());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(Lifecycle.State.RESUMED, splash.getLifecycle().getCurrentState());
        assertNotNull(splash.findViewById(R.id.videoView));
        assertNotNull(splash.findViewById(R.id.btnGetStart));
    }
}
