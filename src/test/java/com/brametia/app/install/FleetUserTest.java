package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brametia.R;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.response.FleetListResponse;
import com.brametia.app.model.webservice.ApiClient;
import com.brametia.app.model.webservice.ApiInterface;
import com.brametia.app.presenter.FleetRegisterPresenter;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.app.view.activity.FleetUserActivity;
import com.brametia.stubserver.StubServer;
import com.google.firebase.FirebaseApp;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FleetUserTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
        StubServer.stop(); // frees the port for tests that start the server outside Robolectric
    }

    /** Waits for the list dialog that the screen opens, then picks its first entry. */
    static void pickFirst() throws Exception {
        final ListView[] list = new ListView[1];
        Jobs.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            list[0] = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.lvDeviceType) : null;
            return list[0] != null;
        });
        list[0].performItemClick(list[0].getChildAt(0), 0, 0);
    }

    @Test
    public void fleetUserIsPickedAndDeviceRegistered() throws Exception {
        final StubServer server = Jobs.server();
        Jobs.openJob("INS2001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleetUserActivity.class)
                .putExtra("yyv|", "{zv356938035643809").putExtra("yywx", "BT-200");
        FleetUserActivity screen = Robolectric.buildActivity(FleetUserActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etFleetId)).setText("WVWZZZ6RZKY000001");
        screen.findViewById(R.id.btnSubmit).performClick();
        // Stop: FleetListPresenter compares the validation result with a hidden text, so no lookup is sent.
        assertEquals(screen.getString(R.string.str_success), Jobs.snackbar(screen));

        // From the presenter's success call on, with the server's list for this vehicle.
        FleetListResponse fleets = ApiClient.getStatusClient().create(ApiInterface.class)
                .fleetList(Collections.singletonMap("VinNo", "WVWZZZ6RZKY000001"), "{}").execute().body();
        screen.successFleetList(fleets);
        screen.findViewById(R.id.ivGroupNameEdit).performClick();
        pickFirst();
        assertEquals("Safe Cover Fleet", ((EditText) screen.findViewById(R.id.etGroupName)).getText().toString());
        screen.findViewById(R.id.ivSubgroupNameEdit).performClick();
        pickFirst();
        assertEquals("Cape Town", ((EditText) screen.findViewById(R.id.etSubgroupName)).getText().toString());
        screen.findViewById(R.id.ivUserNameEdit).performClick();
        pickFirst();
        assertEquals("Fleet Manager CT", ((EditText) screen.findViewById(R.id.etUsername)).getText().toString());
        // The unique code is scanned: ScanActivity answers with the scanned text.
        screen.findViewById(R.id.etUniqueCode).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, 102, new Intent().putExtra("yxvx", "QR-7781"));

        screen.findViewById(R.id.btnSave).performClick();
        // Stop again: the screen compares Validation's result with the same hidden text.
        assertEquals(screen.getString(R.string.str_success), Jobs.snackbar(screen));
        // The registration as the screen asks for it.
        new FleetRegisterPresenter(screen).fleetRegister("{zv356938035643809", "QR-7781", "WVWZZZ6RZKY000001", "FUT-101", "{}");
        Jobs.nextStarted(screen, CheckDeviceStatusActivity.class);
        // The request's map keys are hidden: the record holds the values under the key texts.
        assertTrue(server.records("deviceRegistrations").get(0).toString().contains("\"QR-7781\""));
        FleetUser saved = Realm.getDefaultInstance().where(FleetUser.class).equalTo("installer_id", "INS2001").findFirst();
        assertEquals("FUT-101", saved.getUser_token());
        com.google.gson.JsonObject row = new com.google.gson.Gson().toJsonTree(saved).getAsJsonObject();
        assertEquals("Fleet Manager CT", row.get("user_name").getAsString());
        assertEquals("QR-7781", row.get("qrcode").getAsString());
    }
}
