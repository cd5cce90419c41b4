package com.brametia.app.install;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.stubserver.StubServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstallationFormTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** The before form filled in as far as the signature type, with the device lookup's timer flag stored. */
    private static InstallationFormActivity filledForm() throws Exception {
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        for (int id : Jobs.AFTER_YES) ((RadioButton) form.findViewById(id)).performClick();
        ((EditText) form.findViewById(R.id.etDeviceType)).setText("BT-200");
        ((EditText) form.findViewById(R.id.etDeviceImei)).setText("356938035643809");
        ((TextView) form.findViewById(R.id.tvDevicePlaced)).setText("Under dashboard");
        ((EditText) form.findViewById(R.id.etDeviceLocation)).setText("12 Long Street, Cape Town");
        // the timer flag that the device lookup stores (the lookup doesn't know the device: its IMEI
        // goes out padded with a hidden text)
        SharedPref.getInstance().setSharedValue(form, SharedPref.TIMER_STATUS, "0");
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static InstallCompleteModel draft() {
        return Realm.getDefaultInstance().where(InstallCompleteModel.class).equalTo("installation_id", "INS2001").findFirst();
    }

    @Test
    public void customerFormSavesDraftAndOpensSignature() throws Exception {
        TestSession.server();
        Jobs.openJob("INS2001");
        InstallationFormActivity form = filledForm();
        ((RadioButton) form.findViewById(R.id.rb_customer)).performClick();
        form.findViewById(R.id.btnSave).performClick();
        Intent next = Jobs.nextStarted(form, SignatureActivity.class);
        assertEquals("{zv356938035643809", next.getStringExtra("yyv|"));
        // the draft is saved by an async Realm transaction
        TestSession.waitFor(() -> draft() != null);
        assertEquals("BT-200", draft().getDevice_type());
    }

    @Test
    public void customerNotPresentSendsTheMailThenGoesOnToTheAfterForm() throws Exception {
        StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        InstallationFormActivity form = filledForm();
        ((RadioButton) form.findViewById(R.id.rb_customer_not_present)).performClick();
        form.findViewById(R.id.btnSave).performClick();
        Jobs.nextStarted(form, InstallationCompleteActivity.class);
        assertEquals("INS2001", server.records("mails").get(0).get("InstallationId").getAsString());
    }
}
