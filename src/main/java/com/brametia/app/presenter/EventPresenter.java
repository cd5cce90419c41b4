/*
 * Sends event list, event check and installation keep requests built from stored device details,
 * and reports event results to an EventListView. Each request method reads DeviceDetailsData from
 * SharedPref and does nothing when none is stored. It serialises those details to JSON with Gson
 * and sends them with the string arguments. mStage and mFlag are set before a request and read by
 * the listener when the response arrives, and keep requests use a second listener that ignores
 * both outcomes.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.webservice.EventListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.EventListView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class EventPresenter extends BasePresenter {

    private EventListView installationCompleteView;
    /**
     * Passed as the task id to the model; never changed here.
     */
    private long taskId = -1;

    /**
     * The stage and flag are echoed back to the view with a successful event list; they start as a
     * string from NativeStrings and 0.
     */
    private String mStage  = NativeStrings.getString("x\u007fu");
    private int mFlag  = 0;
    public EventPresenter(EventListView installationCompleteView) {
        super(installationCompleteView);
        this.installationCompleteView = installationCompleteView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }
    /**
     * These callbacks ignore both outcomes, so updateInstallationKeep shows nothing to the view
     * whether it works or fails.
     */
    private IBaseModelListener<EventListData> iBaseModelListener2 = new IBaseModelListener<EventListData>() {
        @Override
        public void onSuccessfulApi(long taskId, EventListData eventListResponse) {

        }
        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
        }
    };
    private IBaseModelListener<EventListData> iBaseModelListener = new IBaseModelListener<EventListData>() {
        @Override
        public void onSuccessfulApi(long taskId, EventListData eventListResponse) {
            installationCompleteView.dismissProgressbar();
            // Case-sensitive match against a string from NativeStrings.
            if (eventListResponse.getSuccess().equals(NativeStrings.getString("yzs}"))) {
                // mStage and mFlag are read at this point, not when the request was made, so a
                // second call made before this response arrives changes what the view gets.
                installationCompleteView.EventListStatus(eventListResponse,mStage,mFlag);

            } else {
                installationCompleteView.getCodeSnippet();

                if (CodeSnippet.isNullCheck(eventListResponse.getError())) {
                    installationCompleteView.EventFailureStatus(eventListResponse.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {

            installationCompleteView.dismissProgressbar();

            installationCompleteView.getCodeSnippet();

            // The view gets a fixed message from NativeStrings instead of the exception text, and
            // only when CodeSnippet.isNullCheck accepts the exception text.
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                installationCompleteView.EventFailureStatus(NativeStrings.getString("yzs~"));
        }
    };

    public void eventListDetails(String stage,String token, String event_id,String timeframe,String next_event,String current_event,String longLat,int flag) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(installationCompleteView.getActivity(), SharedPref.DEVICE_DETAILS);
        // With no stored device details the call returns quietly, with no progress bar and no
        // callback.
        if (deviceDetailsData != null) {
            installationCompleteView.showProgressbar();
            mStage = stage;
            mFlag = flag;
            Gson gson1 = new Gson();

            EventListModel eventListModel = new EventListModel(iBaseModelListener);
            // Each string argument is prefixed with the same NativeStrings value, and by Java
            // string concatenation a null argument becomes the text null after that prefix. The
            // device details travel as one JSON string.
            eventListModel.eventlistRequest(taskId, NativeStrings.getString("x\u007fu")+token, NativeStrings.getString("x\u007fu")+event_id, NativeStrings.getString("x\u007fu")+timeframe, NativeStrings.getString("x\u007fu")+next_event,NativeStrings.getString("x\u007fu")+current_event,NativeStrings.getString("x\u007fu")+longLat,gson1.toJson(deviceDetailsData));
        }
    }
    public void eventCheckDetails(String stage,String token, String event_id,String timeframe,String next_event,String current_event,String longLat) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(installationCompleteView.getActivity(), SharedPref.DEVICE_DETAILS);
        if (deviceDetailsData != null) {
            installationCompleteView.showProgressbar();
            // Only the stage is updated here, so a later success reports the flag left by the last
            // eventListDetails call, or 0 if there was none.
            mStage = stage;
            Gson gson1 = new Gson();

            EventListModel eventListModel = new EventListModel(iBaseModelListener);
            eventListModel.eventcheckRequest(taskId, NativeStrings.getString("x\u007fu")+token, NativeStrings.getString("x\u007fu")+event_id, NativeStrings.getString("x\u007fu")+timeframe, NativeStrings.getString("x\u007fu")+next_event,NativeStrings.getString("x\u007fu")+current_event,NativeStrings.getString("x\u007fu")+longLat,gson1.toJson(deviceDetailsData));
        }
    }

    /**
     * No progress bar is shown, and results go to iBaseModelListener2, so the view hears nothing
     * back.
     */
    public void updateInstallationKeep(String stage,String token, String event_id,String timeframe,String next_event,String current_event,String longLat,String UGP) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(installationCompleteView.getActivity(), SharedPref.DEVICE_DETAILS);
        if (deviceDetailsData != null) {

            // mStage changes here too, which alters the stage reported by a later event list or
            // check response.
            mStage = stage;
            Gson gson1 = new Gson();

            EventListModel eventListModel = new EventListModel(iBaseModelListener2);

            eventListModel.installationKeep(taskId, NativeStrings.getString("x\u007fu")+token, NativeStrings.getString("x\u007fu")+event_id, NativeStrings.getString("x\u007fu")+timeframe, NativeStrings.getString("x\u007fu")+next_event,NativeStrings.getString("x\u007fu")+current_event,NativeStrings.getString("x\u007fu")+longLat,NativeStrings.getString("x\u007fu")+UGP,gson1.toJson(deviceDetailsData));
        }
    }
}
