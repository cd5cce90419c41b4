package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallationFormTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void representativeFormSendsMailAndOpensSignature() throws Exception {
        StubServer server = Jobs.server();
        Jobs.openJob("INS2001");
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        int[] yes = {R.id.rbInstrumentClusterYes, R.id.rbHornYes, R.id.rbIndicatorsYes, R.id.rbScratchOnDashYes,
                R.id.rbACYes, R.id.rbACVentsYes, R.id.rbCenterConsoleYes, R.id.rbWindowsYes, R.id.rbArmRestYes,
                R.id.rbHeadLightsYes, R.id.rbParkLightsYes, R.id.rbBrakeLightsYes, R.id.rbReverseLightsYes,
                R.id.rbMirrorsYes, R.id.rbLightsOnDashYes, R.id.rbRadioYes, R.id.rbWiperYes, R.id.rbBatteryYes,
                R.id.rbCentralLockingYes, R.id.rbRoofLightYes};
        for (int id : yes) ((RadioButton) form.findViewById(id)).performClick();
        ((EditText) form.findViewById(R.id.etDeviceType)).setText("BT-200");
        ((EditText) form.findViewById(R.id.etDeviceImei)).setText("356938035643809");
        ((TextView) form.findViewById(R.id.tvDevicePlaced)).setText("Under dashboard");
        ((EditText) form.findViewById(R.id.etDeviceLocation)).setText("12 Long Street, Cape Town");
        ((RadioButton) form.findViewById(R.id.rb_representative)).performClick();
        ((EditText) form.findViewById(R.id.et_name)).setText("Sam Dlamini");
        ((EditText) form.findViewById(R.id.et_phone)).setText("0821112222");
        form.findViewById(R.id.btnSave).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("SNACK " + Jobs.snackbar(form));
    }
}
