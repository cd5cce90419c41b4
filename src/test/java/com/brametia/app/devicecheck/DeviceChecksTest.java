/*
 * Drives the device-check presenters the way their screens call them, with a RecordingScreen
 * activity receiving each callback, and compares the answers with the device and job records held
 * by StubServer. Before each test, loggedIn resets the server, logs in, keeps job INS2001 and
 * builds the screen. Each request is awaited through answered, which runs the main looper until
 * the screen holds a callback name. Access-denied cases call server.expireTokens first, and each
 * presenter answers with its own numeric code. The last two tests let CheckDeviceStatusActivity's
 * onCreate throw and then call its handler or completion steps on the half-created activity.
 */
package com.brametia.app.devicecheck;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.request.InstallAfter;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.EventPresenter;
import com.brametia.app.presenter.LqiPresenter;
import com.brametia.app.presenter.UpdateDoorStatusPresenter;
import com.brametia.app.presenter.UpdateVehiclePresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.view.activity.CheckDeviceStatusActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: the device checks. CheckDeviceStatusActivity (and JobDetailsActivity, which updates the
 * vehicle) stop in onCreate on hidden Realm field names, so each presenter is called here as its
 * screen calls it, with RecordingScreen in the screen's place; the answers come from the device's
 * state in the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChecksTest {
    /**
     * The device whose record the server holds; the status, link-quality and event tests compare
     * the presenters' answers against this record.
     */
    private static final String IMEI = "356938035643809";
    /**
     * Read through NativeStrings as the screens read it and put before each form argument; the
     * event test removes it by its length, not by its text.
     */
    private static final String BLANK = NativeStrings.getString("x\u007fu");
    private StubServer server;
    private LoginData login;
    private InstallationDataList job;
    private RecordingScreen screen;

    @Before
    public void loggedIn() throws Exception {
        server = TestSession.server();
        TestSession.deviceWithNetwork();
        login = TestSession.loginAs("thabo", "Install#1");
        job = TestSession.keepJob(login, "INS2001");
        // setup brings the screen to resumed, so presenters can call back into a live activity.
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSession.end();
    }

    /**
     * Only a non-null answer ends the wait, so any second request in a test must clear the screen
     * first or this would match the earlier callback.
     */
    private void answered(String callback) throws InterruptedException {
        waitFor(() -> screen.answer != null);
        assertEquals(callback, screen.answer);
    }

    /** As CheckDeviceStatusActivity.startClick asks: employee, IMEI, service type, the down-link flag, the package type after the blank text, device details. */
    private void askStatus(DeviceStatusPresenter presenter, String imei) {
        screen.clear();
        // The service type and package type come from the kept job INS2001, so between calls in
        // one test only the IMEI changes.
        presenter.deviceStatus("EMP1001", imei, job.getScheduled_details().getServiceType(), NativeStrings.decode("yzs}"),
                BLANK + job.getmPackageType(), Steps.deviceDetails());
    }

    @Test
    public void deviceStatusShowsTheDevicesStateFromTheServer() throws Exception {
        DeviceStatusPresenter presenter = new DeviceStatusPresenter(screen);
        askStatus(presenter, IMEI);
        answered("successDeviceStatus");
        DeviceStatusData data = (DeviceStatusData) screen.value;
        // Expected values are read from the server's own device record, so the test holds whatever
        // the seed puts there.
        JsonObject status = server.device(IMEI).getAsJsonObject("Status");
        assertEquals(status.get("DeviceStatus").getAsString(), data.getDeviceStatus());
        assertEquals(status.get("HeartBeatTime").getAsString(), data.getHeartBeatTime());
        assertEquals(status.get("Voltage").getAsString(), data.getVoltage());
        assertEquals(status.get("DoorStatus").getAsString(), data.getDoorStatus());
        assertEquals(status.get("EngineStatus").getAsString(), data.getEngineStatus());

        // An IMEI with no record gets the failure callback, whose value is the server's message.
        askStatus(presenter, "356938035640000");
        answered("failureDeviceStatus");
        assertEquals("Unknown IMEI 356938035640000", screen.value);

        // Once the tokens expire, the same request gets the access-denied callback with code 132;
        // the link-quality and vehicle presenters use 140 and 130 below.
        server.expireTokens();
        askStatus(presenter, IMEI);
        answered("accessDeniedDeviceIMEI");
        assertEquals(132, screen.value);
    }

    @Test
    public void newImeiMustBeADeviceThatIsNotInstalledElsewhere() throws Exception {
        DeviceStatusPresenter presenter = new DeviceStatusPresenter(screen);
        // nothing calls deviceStatus_newimei; its arguments follow DeviceStatusModel's names:
        // employee, new IMEI, old IMEI, installer, replace flag, service type, device details
        presenter.deviceStatus_newimei("EMP1001", "356938035643811", IMEI, "EMP1001", "1", "yz{t", Steps.deviceDetails());
        // The new IMEI is accepted, and the answer carries the device type from that device's own
        // record.
        answered("successDeviceStatus");
        String type = server.device("356938035643811").getAsJsonObject("Status").get("DeviceType").getAsString();
        assertEquals(type, ((DeviceStatusData) screen.value).getDeviceType());

        screen.clear();
        // This IMEI is refused because the server already holds it on INS2004, and the message
        // names that installation.
        presenter.deviceStatus_newimei("EMP1001", "356938035643810", IMEI, "EMP1001", "1", "yz{t", Steps.deviceDetails());
        answered("failureDeviceStatus");
        assertEquals("Device 356938035643810 is already installed on installation INS2004", screen.value);
    }

    @Test
    public void doorUpdateAsTheCheckScreenBuildsItReachesTheServerWithoutTheImei() throws Exception {
        // CheckDeviceStatusActivity.updateDoorStatus puts source, IMEI, type, employee (twice) and
        // user under NativeStrings.decode("") keys: one key here, so only the user name goes out
        Map<String, String> map = new HashMap<>();
        for (String value : new String[]{NativeStrings.decode(""), IMEI, NativeStrings.decode(""), "EMP1001", "EMP1001", "thabo"}) {
            map.put(NativeStrings.decode(""), value);
        }
        new UpdateDoorStatusPresenter(screen).updateDoorStatus(map, Steps.deviceDetails());
        answered("failureUpdateDoorStatus");
        assertEquals("IMEI is required", screen.value);
        // DoorTrigger stays empty, so the refused request changed nothing in the device's record.
        assertEquals("", server.device(IMEI).get("DoorTrigger").getAsString());
    }

    /** The arguments InstallationFormActivity.callAPI and eventcallAPI build around the IMEI. */
    private String[] formArguments(String imei, String status) {
        Calendar now = Calendar.getInstance();
        // Each value is BLANK followed by its text: the IMEI, now through DateTimeUtils, and the
        // zone's raw offset in seconds. The offset's division runs before the concatenation, so
        // 7200000 ms gives 7200. Then come the status, employee and installation.
        return new String[]{BLANK + imei, BLANK + new DateTimeUtils().getDateFullFormat(now),
                BLANK + now.getTimeZone().getRawOffset() / 1000, BLANK + status, BLANK + "EMP1001", BLANK + "INS2001"};
    }

    @Test
    public void linkQualityPassesAtTheServersMinimum() throws Exception {
        LqiPresenter lqi = new LqiPresenter(screen);
        String[] a = formArguments(IMEI, NativeStrings.decode("y}r{"));
        // The first argument comes back as the answer's value, and the last is stored by the
        // server as the check's Callback.
        lqi.checkLQIDetails("y~{~", a[0], a[1], a[2], a[3], a[4], a[5], "y}ry");
        answered("installationStatus");
        assertEquals("y~{~", screen.value);
        // records gives the checks the server logged in order; index 0 is this test's first
        // request.
        List<JsonObject> checks = server.records("lqiChecks");
        assertEquals(IMEI, checks.get(0).get("IMEI").getAsString());
        assertEquals("INS2001", checks.get(0).get("InstallationId").getAsString());
        assertEquals("y}ry", checks.get(0).get("Callback").getAsString());

        screen.clear();
        // The server holds link quality 35 for this device, under its minimum of 50, so the
        // failure callback carries that message.
        a = formArguments("356938035643810", NativeStrings.decode("y}r{"));
        lqi.checkLQIDetails("y~{~", a[0], a[1], a[2], a[3], a[4], a[5], "y}ry");
        answered("installationFailureStatus");
        assertEquals("Link quality 35 is below 50", screen.value);

        screen.clear();
        // With expired tokens, the same arguments get installationAccessDenied with code 140.
        server.expireTokens();
        lqi.checkLQIDetails("y~{~", a[0], a[1], a[2], a[3], a[4], a[5], "y}ry");
        answered("installationAccessDenied");
        assertEquals(140, screen.value);
    }

    @Test
    public void eventListAnswersWithTheDevicesEventForTheRowAsked() throws Exception {
        String[] a = formArguments(IMEI, NativeStrings.decode("y}r{"));
        // The last argument, 3, is the row asked about; the answer's extra joins it to the first
        // argument with a slash.
        new EventPresenter(screen).eventListDetails("y~{\u007f", a[0], a[1], a[2], a[3], a[4], a[5], 3);
        answered("EventListStatus");
        EventListData event = (EventListData) screen.value;
        // Status and colour come from the first seeded event, while the device time is the one
        // sent, with BLANK cut off by length.
        JsonObject seeded = server.device(IMEI).getAsJsonArray("Events").get(0).getAsJsonObject();
        assertEquals(seeded.get("Status").getAsString(), event.getStatus());
        assertEquals(seeded.get("Color").getAsString(), event.getColor());
        assertEquals(a[1].substring(BLANK.length()), event.getDevicetime());
        assertEquals("y~{\u007f/3", screen.extra);
    }

    @Test
    public void vehicleUpdateChangesTheJobsVehicleAtTheServer() throws Exception {
        UpdateVehiclePresenter presenter = new UpdateVehiclePresenter(screen);
        // as JobDetailsActivity.updateVehicle calls it: employee, customer, installation, name,
        // make, model, year, colour, mileage, unit, odometer, weight, tare, unit, seats, type, fuel,
        // user token, employee
        presenter.updateVehicleDetails("EMP1001", "CUS3001", "INS2001", "Polo", "Volkswagen", "Polo Vivo", "2019", "Blue",
                "45900", "km", "45900", "1600", "1100", "kg", "5", "Hatchback", "Petrol", login.getUserToken(), "EMP1001");
        answered("success");
        // The server's stored Customer_details are checked, so the update is shown to be kept, not
        // only answered.
        JsonObject vehicle = server.job("INS2001").getAsJsonObject("Customer_details");
        assertEquals("Blue", vehicle.get("CarColor").getAsString());
        assertEquals("45900", vehicle.get("Odometer").getAsString());

        screen.clear();
        // The same update with another colour, after expireTokens, gets AccessDenied with code
        // 130.
        server.expireTokens();
        presenter.updateVehicleDetails("EMP1001", "CUS3001", "INS2001", "Polo", "Volkswagen", "Polo Vivo", "2019", "Red",
                "45900", "km", "45900", "1600", "1100", "kg", "5", "Hatchback", "Petrol", login.getUserToken(), "EMP1001");
        answered("AccessDenied");
        assertEquals(130, screen.value);
    }

    /** The check screen's answer handler, from where onCreate stops: the engine state is kept, and a missing device type is no crash. */
    @Test
    public void theCheckScreenKeepsTheEngineStateOfAnAnswerWithoutDeviceType() throws Exception {
        ActivityController<CheckDeviceStatusActivity> controller = Robolectric.buildActivity(CheckDeviceStatusActivity.class);
        // create throws, yet controller.get still returns the activity instance, so its answer
        // handler can be called directly.
        assertThrows(IllegalArgumentException.class, controller::create);
        CheckDeviceStatusActivity check = controller.get();
        DeviceStatusData answer = new DeviceStatusData();
        answer.setEngineStatus("ON");
        answer.setSigFoxFlag("1");
        // The answer has an engine status and a SigFox flag but no device type; reaching the next
        // line shows the handler did not throw, and mEngineStatus is read by reflection.
        check.successDeviceStatus(answer);
        assertEquals("ON", Steps.field(check, "mEngineStatus"));
    }

    /** A completion that stops while it is put together (here at the stored model's query) hands the buttons back, whether it is sent or updated. */
    @Test
    public void aCompletionThatStopsFreesTheButtons() throws Exception {
        ActivityController<CheckDeviceStatusActivity> controller = Robolectric.buildActivity(CheckDeviceStatusActivity.class);
        assertThrows(IllegalArgumentException.class, controller::create);
        CheckDeviceStatusActivity check = controller.get();
        // setUnFocus is private and reached by reflection; it runs before each step, so each step
        // starts from the state the screen sets before a completion.
        Method setUnFocus = CheckDeviceStatusActivity.class.getDeclaredMethod("setUnFocus");
        setUnFocus.setAccessible(true);
        for (Method step : new Method[]{CheckDeviceStatusActivity.class.getDeclaredMethod("sendCompleteData", InstallBefore.class,
                InstallAfter.class, FleetUser.class, DeviceStatusData.class),
                CheckDeviceStatusActivity.class.getDeclaredMethod("updateCompleteData")}) {
            setUnFocus.invoke(check);
            step.setAccessible(true);
            // Every parameter is null, and updateCompleteData gets an empty array. invoke would
            // rethrow a stop as InvocationTargetException, so reaching the assert means the step
            // dealt with its own stop.
            step.invoke(check, new Object[step.getParameterCount()]);
            assertTrue(step.getName(), check.findViewById(R.id.btnCompleted).isEnabled());
        }
    }
}
