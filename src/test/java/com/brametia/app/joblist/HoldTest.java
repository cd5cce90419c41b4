/*
 * Covers two hold paths. The first taps a held job on the list, which throws an
 * IllegalArgumentException from the local store because a TaskInfo field is not found. The second
 * sends a hold status through RescheduleModel without the screen. The test collects the reply
 * through a listener, then checks the job's status on the server and its last status-change
 * record.
 */
package com.brametia.app.joblist;

import com.brametia.app.TestSession;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.JobListActivity;
import com.brametia.library.CustomException;
import com.brametia.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import jr.mg.ls.NativeStrings;

import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HoldTest extends JobListScreen {

    /**
     * Tapping a held job checks the local store for a task in progress first; the store is asked
     * by a hidden field name (RealmHelper.getTaskInfoStatus), which it does not know. The hold
     * count that every hold dialog checks first (RealmHelper.getHoldCount) asks the same way.
     */
    @Test
    public void aHeldJobOnTheListStopsAtTheLocalStoresHiddenFieldName() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        waitFor(() -> count(activity) == 4);

        // The click runs the store lookup synchronously, so the exception comes out of
        // performClick itself.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> row(activity, "Anele Dlamini").performClick());
        assertTrue(stop.getMessage().contains("not found in class 'TaskInfo'"));
    }

    /** The hold as JobListFragment.updateStatus sends it, with a reason the login handed to the hold dialog. */
    @Test
    public void theHoldStatusUpdateReachesTheServerWithItsReason() throws Exception {
        StubServer server = TestSession.server();
        TestSession.deviceWithNetwork();
        LoginData login = TestSession.loginAs("thabo", "Install#1");
        // The second reason from the login reply is used, so the login's reason list must have at
        // least two entries.
        String reason = login.getData().getReason().get(1);
        // The device details saved by deviceWithNetwork are sent as JSON, as the app sends them.
        DeviceDetailsData device = SharedPref.getInstance().getDeviceDetailsData(RuntimeEnvironment.getApplication(), SharedPref.DEVICE_DETAILS);
        // The request map holds the job, the hold status, the chosen reason and one fixed
        // NativeStrings value, with keys also taken from NativeStrings.
        Map<String, String> hold = new HashMap<>();
        hold.put(NativeStrings.getString("yzqy"), "INS2003");
        hold.put(NativeStrings.getString("yzqz"), SharedPref.REASON_HOLD);
        hold.put(NativeStrings.getString("yyv{"), reason);
        hold.put(NativeStrings.getString("yyvt"), NativeStrings.getString("x\u007fu"));
        // The reply arrives in a callback, so an AtomicReference carries it to the polling
        // waitFor.
        AtomicReference<InstallationStatusData> reply = new AtomicReference<>();

        new RescheduleModel(new IBaseModelListener<InstallationStatusData>() {
            @Override
            public void onSuccessfulApi(long taskId, InstallationStatusData response) {
                reply.set(response);
            }

            // A failure records nothing, so it shows only as the wait never being met.
            @Override
            public void onFailureApi(long taskId, CustomException e) {
            }
        }).updateInstallationStatus(1L, hold, login.getUserToken(), login.getData().getEmployeeId(), new Gson().toJson(device));
        waitFor(() -> reply.get() != null);

        assertEquals(200, (int) reply.get().getStatusCode());
        assertEquals(SharedPref.REASON_HOLD, server.jobStatus("INS2003"));
        List<JsonObject> changes = server.records("statusChanges");
        // The newest status change is the last record; it holds the chosen reason and an empty
        // description.
        assertEquals(reason, changes.get(changes.size() - 1).get("Reason").getAsString());
        assertEquals("", changes.get(changes.size() - 1).get("Description").getAsString());
    }
}
