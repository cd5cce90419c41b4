/*
 * Checks two settings that come from the NativeStrings class. Both Retrofit clients' base URLs
 * point at the local stub server port. Values stored through SharedPref under keys returned by
 * NativeStrings.getString read back unchanged, with getPreferenceInstance called before any write.
 */
package com.brametia.app.model.webservice;

import android.content.Context;

import com.brametia.app.util.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jr.mg.ls.NativeStrings;

import static org.junit.Assert.assertEquals;

/** The native stand-in's settings point the app at this machine; hidden keys still store and read back. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void clientsPointAtThisMachine() {
        // The api and status clients share host and port and differ only in their path.
        assertEquals("http://127.0.0.1:18080/api/", ApiClient.getClient().baseUrl().toString());
        assertEquals("http://127.0.0.1:18080/status/", ApiClient.getStatusClient().baseUrl().toString());
    }

    @Test
    public void valuesStoredUnderHiddenKeysReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPref pref = SharedPref.getInstance();
        pref.getPreferenceInstance(context);
        pref.setSharedValue(context, NativeStrings.getString("yxt\u007f"), "push-token");
        // Here the NativeStrings result is stored as the value under LOCALIZATION rather than used
        // as a key.
        pref.setSharedValue(context, SharedPref.LOCALIZATION, NativeStrings.getString("\u007f{wz"));
        assertEquals("push-token", pref.getStringValue(context, NativeStrings.getString("yxt\u007f")));
        assertEquals(NativeStrings.getString("\u007f{wz"), pref.getStringValue(context, SharedPref.LOCALIZATION));
    }
}
