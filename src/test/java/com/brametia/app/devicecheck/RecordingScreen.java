/*
 * Records which view callback a presenter made and with what, so a test can check a presenter's
 * answer without opening the real screens. Every override routes through answer(), which stores
 * the arguments and then the callback's name. A test calls clear(), triggers the presenter, and
 * polls answer until it is non-null, then reads value and extra. The fields are volatile so that a
 * write from a background thread is seen by the polling test thread.
 */
package com.brametia.app.devicecheck;

import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.response.UpdateDoorStatusData;
import com.brametia.app.model.response.UpdateVehicleData;
import com.brametia.app.view.activity.BaseActivity;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.UpdateDoorStatusView;
import com.brametia.app.view.iview.UpdateVehicleView;

/**
 * Takes the place of the screens that can't be opened here (CheckDeviceStatusActivity and
 * JobDetailsActivity stop in onCreate on hidden Realm field names): it keeps the last callback a
 * presenter made, its name in answer and its arguments in value and extra.
 */
public class RecordingScreen extends BaseActivity implements DeviceStatusView, UpdateDoorStatusView,
        InstallationCompleteView, EventListView, UpdateVehicleView {
    /**
     * Null after clear() and before the first callback. Because answer() writes this field last, a
     * reader that sees a name also sees the value and extra stored before it.
     */
    volatile String answer;
    volatile Object value;
    volatile Object extra;

    /**
     * The order of the three writes matters: storing the name before the arguments could let a
     * polling test see the new name with the previous call's value.
     */
    private void answer(String name, Object value, Object extra) {
        this.value = value;
        this.extra = extra;
        this.answer = name;
    }

    /**
     * Only the name is reset. value and extra keep the previous call's arguments until the next
     * callback overwrites them, so tests must wait on answer rather than on value.
     */
    void clear() {
        answer = null;
    }

    @Override public void successDeviceStatus(DeviceStatusData response) { answer("successDeviceStatus", response, null); }
    @Override public void failureDeviceStatus(String msg) { answer("failureDeviceStatus", msg, null); }
    /**
     * The int is boxed, so accessDeniedDeviceIMEI(403) leaves an Integer 403 in value.
     */
    @Override public void accessDeniedDeviceIMEI(int code) { answer("accessDeniedDeviceIMEI", code, null); }
    @Override public void successUpdateDoorStatus(UpdateDoorStatusData response) { answer("successUpdateDoorStatus", response, null); }
    @Override public void failureUpdateDoorStatus(String msg) { answer("failureUpdateDoorStatus", msg, null); }
    @Override public void installationStatus(String txt) { answer("installationStatus", txt, null); }
    @Override public void installationFailureStatus(String msg) { answer("installationFailureStatus", msg, null); }
    @Override public void installationAccessDenied(int statusCode) { answer("installationAccessDenied", statusCode, null); }
    @Override public void UnAuthorized(String statusMsg) { answer("UnAuthorized", statusMsg, null); }
    /**
     * Stage and row are packed into one string in extra. For example, stage "B" with row 3 gives
     * "B/3", and a null stage gives "null/3".
     */
    @Override public void EventListStatus(EventListData response, String stage, int row) { answer("EventListStatus", response, stage + "/" + row); }
    @Override public void EventFailureStatus(String msg) { answer("EventFailureStatus", msg, null); }
    @Override public void EventAccessDenied(int statusCode) { answer("EventAccessDenied", statusCode, null); }
    @Override public void EventUnAuthorized(String statusMsg) { answer("EventUnAuthorized", statusMsg, null); }
    @Override public void success(UpdateVehicleData data) { answer("success", data, null); }
    @Override public void failure(String msg) { answer("failure", msg, null); }
    @Override public void AccessDenied(int status) { answer("AccessDenied", status, null); }
}
