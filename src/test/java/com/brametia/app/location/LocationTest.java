/*
 * Checks the installation form's location handling under Robolectric. Each test logs a user in
 * against the stub server, stores a job as the earlier screens would, builds the form and runs the
 * main looper past the five-second delay. With location mode set on, the form's request ends at
 * the Play services check and leaves that toast. With the mode left unset, no toast appears, and a
 * location handed to the form is turned into an address through a shadowed Geocoder. The form is
 * built only after setUp has put the session, the stored job and the permissions in place.
 */
package com.brametia.app.location;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The installation form asks FusedLocationService for the location 5 s after it resumes. Here
 * FusedLocationService stops at its Google Play services check (Robolectric has no Play services),
 * so the fix is handed to the form as FusedLocationService hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The stub server is started first, and its job INS2001 supplies the JSON stored for the
        // form.
        StubServer server = TestSession.server();
        TestSession.deviceWithNetwork();
        TestSession.loginAs("thabo", "Install#1");
        // the job the screens before the form store
        SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem,
                new Gson().fromJson(server.job("INS2001"), InstallationDataList.class));
        // Permissions are granted on the application shadow, so every activity built later in the
        // test sees them as held.
        shadowOf(app).grantPermissions("yzr", "y{z");
    }

    @After
    public void tearDown() {
        // Runs after each test, even one that failed.
        TestSession.end();
    }

    /**
     * setup() takes the form through create, start, postCreate, resume and visible. idleFor then
     * advances the paused main looper's clock by five seconds, so the request the form posts after
     * resuming has run before this returns.
     */
    private static InstallationFormActivity formAfterFiveSeconds() {
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return form;
    }

    @Test
    public void formStartsTheLocationServiceWhenLocationIsOn() {
        // High-accuracy location mode is written before the form is built, which this test takes
        // as location being on.
        Settings.Secure.putInt(app.getContentResolver(), "~rzt", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

        formAfterFiveSeconds();

        // The Play services toast shows that the form's request reached the location service.
        assertEquals(app.getString(R.string.err_play_services_not_available), ShadowToast.getTextOfLatestToast());
    }

    /** The device's geocoder knows one street for every coordinate. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Every coordinate pair and any maxResults get the same single address, so the expected
         * text doesn't depend on the coordinates given.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "12 Long Street, Cape Town");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void locationOffAsksNothingAndAFixShowsItsAddressInsteadOfTyping() {
        InstallationFormActivity form = formAfterFiveSeconds();
        // With the mode left unset no toast appears, so the form started nothing.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The coordinates can be any pair, since StreetGeocoder answers the same street for all of
        // them.
        Location fix = new Location("fused");
        fix.setLatitude(-33.9249);
        fix.setLongitude(18.4241);
        form.setLocation(fix);
        // Runs whatever the form posted after receiving the location before the field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("12 Long Street, Cape Town", ((TextView) form.findViewById(R.id.etDeviceLocation)).getText().toString());
        // The edit icon is hidden once the address fills the field, so the installer isn't asked
        // to type one.
        assertEquals(View.GONE, form.findViewById(R.id.ivLocationEdit).getVisibility());
    }
}
