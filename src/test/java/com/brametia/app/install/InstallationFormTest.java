package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brametia.app.TestSession;
import com.brametia.R;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationFormActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import io.realm.Realm;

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
        StubServer.stop(); // frees the port for tests that start the server outside Robolectric
    }

    @Test
    public void representativeFormSendsMailSavesDraftAndOpensSignature() throws Exception {
        final StubServer server = TestSession.server();
        Jobs.openJob("INS2001");
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        for (int id : Jobs.AFTER_YES) ((RadioButton) form.findViewById(id)).performClick();
        ((EditText) form.findViewById(R.id.etDeviceType)).setText("BT-200");
        ((EditText) form.findViewById(R.id.etDeviceImei)).setText("356938035643809");
        ((TextView) form.findViewById(R.id.tvDevicePlaced)).setText("Under dashboard");
        ((EditText) form.findViewById(R.id.etDeviceLocation)).setText("12 Long Street, Cape Town");
        ((RadioButton) form.findViewById(R.id.rb_representative)).performClick();
        ((EditText) form.findViewById(R.id.et_name)).setText("Sam Dlamini");
        ((EditText) form.findViewById(R.id.et_phone)).setText("0821112222");
        form.findViewById(R.id.btnSave).performClick();
        // Stop: the answers are mapped by comparing their labels with hidden texts, so none is recorded.
        assertEquals(form.getString(R.string.str_option_error_msg), Jobs.snackbar(form));

        // From the presenter's success call on: the device lookup's timer flag as it stores it, then the form's chain.
        SharedPref.getInstance().setSharedValue(form, SharedPref.TIMER_STATUS, "0");
        form.success(form.getString(R.string.str_success));
        Intent next = Jobs.nextStarted(form, SignatureActivity.class);
        JsonObject mail = server.records("mails").get(0);
        // The name field's input filter matches typed text against a hidden pattern, so the name is lost.
        assertEquals("", mail.get("RepresentativeName").getAsString());
        assertEquals("0821112222", mail.get("RepresentativeMobile").getAsString());
        assertEquals("INS2001", mail.get("InstallationId").getAsString());
        assertEquals("Mail sent to anele@example.test", Jobs.snackbar(form));
        assertEquals("{zv356938035643809", next.getStringExtra("yyv|"));
        InstallCompleteModel draft = Realm.getDefaultInstance().where(InstallCompleteModel.class)
                .equalTo("installation_id", "INS2001").findFirst();
        assertNotNull(draft);
        assertEquals("BT-200", draft.getDevice_type());
    }
}
