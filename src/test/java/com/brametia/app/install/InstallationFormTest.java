/*
 * Tests the before-installation form with two signature types. filledForm answers the checklist,
 * fills the placement and address, and picks the second device type. It then types the IMEI in the
 * manual field and waits until the device lookup has stored its timer flag. Choosing customer
 * saves a Realm draft and opens the signature screen. Choosing customer not present sends a mail
 * to the stub server and goes straight to the after form.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstallationFormTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** The before form filled in as far as the signature type, with the device lookup's timer flag stored. */
    private static InstallationFormActivity filledForm() throws Exception {
        // setup() brings the form to resumed, so its views and presenters are ready before the
        // clicks below.
        InstallationFormActivity form = Robolectric.buildActivity(InstallationFormActivity.class).setup().get();
        for (int id : Jobs.AFTER_YES) ((RadioButton) form.findViewById(id)).performClick();
        ((TextView) form.findViewById(R.id.tvDevicePlaced)).setText("Under dashboard");
        ((EditText) form.findViewById(R.id.etDeviceLocation)).setText("12 Long Street, Cape Town");
        // the IMEI typed in the manual field: the form looks the device up and stores its timer flag
        form.findViewById(R.id.etDeviceImei).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDeviceType)).performItemClick(null, 1, 1);
        // Switches the form to manual IMEI entry; the manual field is used only after this click.
        form.findViewById(R.id.btnManually).performClick();
        EditText manual = form.findViewById(R.id.etDeviceImeiManually);
        // A down event reaches the field's touch handling before its text is set, in the order a
        // user's tap and typing would.
        manual.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        manual.setText("356938035643809");
        // Waits only until the flag exists; its value is not checked.
        TestSession.waitFor(() -> SharedPref.getInstance().getStringValue(form, SharedPref.TIMER_STATUS) != null);
        // Runs the UI work the lookup's answer posted, so the form shows the found device before
        // the test goes on.
        ShadowLooper.idleMainLooper();
        return form;
    }

    /**
     * Returns null until the draft's async transaction has committed, which is why the test polls
     * it.
     */
    private static InstallCompleteModel draft() {
        return Realm.getDefaultInstance().where(InstallCompleteModel.class).equalTo("installation_id", "INS2002").findFirst();
    }

    @Test
    public void customerFormSavesDraftAndOpensSignature() throws Exception {
        TestSession.server();
        Jobs.openJob("INS2002");
        InstallationFormActivity form = filledForm();
        ((RadioButton) form.findViewById(R.id.rb_customer)).performClick();
        // Save validates the form; with every check passing, it saves the draft and starts the
        // next screen for the chosen signature type.
        form.findViewById(R.id.btnSave).performClick();
        Intent next = Jobs.nextStarted(form, SignatureActivity.class);
        // the form keeps the last 16 characters of the padded number: the pad's last one, then the IMEI
        assertEquals("z356938035643809", next.getStringExtra("yyv|"));
        // the draft is saved by an async Realm transaction, with the device type that the lookup found
        TestSession.waitFor(() -> draft() != null);
        // Reads the draft again, because each call queries Realm anew.
        assertEquals("BT-200", draft().getDevice_type());
    }

    @Test
    public void customerNotPresentSendsTheMailThenGoesOnToTheAfterForm() throws Exception {
        StubServer server = TestSession.server();
        Jobs.openJob("INS2002");
        InstallationFormActivity form = filledForm();
        ((RadioButton) form.findViewById(R.id.rb_customer_not_present)).performClick();
        form.findViewById(R.id.btnSave).performClick();
        // Goes straight to the after form, skipping SignatureActivity.
        Jobs.nextStarted(form, InstallationCompleteActivity.class);
        // The first mail record carries the job's installation id.
        assertEquals("INS2002", server.records("mails").get(0).get("InstallationId").getAsString());
    }
}
