/*
 * Sends a reschedule request for the current installation job to a web service and reports the
 * outcome to a RescheduleView. onCreatePresenter loads the current job from SharedPref into
 * installationDataList, which validateReschedule reads later, so it has to run first or no request
 * is ever sent. validateReschedule checks the network, validates the four user inputs, and reads
 * the stored login and device details. It then builds a string map and hands it to a new
 * RescheduleModel together with the shared listener. The listener hides the progress bar and
 * routes the response to success, an unauthorized handler, or failure.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.RescheduleView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class ReschedulePresenter extends BasePresenter {
    /**
     * Stays -1 in the shown code and is passed to the model unchanged as the request's task id.
     */
    private long taskId = -1;
    private RescheduleView rescheduleView;
    /**
     * Filled in onCreatePresenter; while it is null, validateReschedule sends nothing.
     */
    private InstallationDataList installationDataList;


    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
        Gson gson = new Gson();
        // The bundle is dereferenced here, so onCreatePresenter needs a non-null
        // savedInstanceState.
        String installationSearchInfoDetails = savedInstanceState.getString(NativeStrings.decode("yzqx"));
        // The job comes from shared preferences, not the bundle, and relies on rescheduleView,
        // which the constructor assigns.
        installationDataList = SharedPref.getInstance().getCurrentJobDetails(rescheduleView.getActivity(), SharedPref.JobItem);
    }

    public ReschedulePresenter(RescheduleView rescheduleView) {
        super(rescheduleView);
        this.rescheduleView = rescheduleView;
    }

    public void validateReschedule(String reason, String notes, String dateTxt, String timeText) {
        if (rescheduleView.isNetworkAvailable()) {
            String result = Validation.getInstance().rescheduleValidation(rescheduleView.getActivity(), reason, notes, dateTxt, timeText);
            // The validator returns either a fixed success token, compared here
            // case-insensitively, or an error message that goes straight to failure.
            if (result.equalsIgnoreCase(NativeStrings.decode("yzs|"))) {
                LoginData loginData = SharedPref.getInstance().getUserDetails(rescheduleView.getActivity(), SharedPref.UserDetails);
                DeviceDetailsData detailsData = SharedPref.getInstance().getDeviceDetailsData(rescheduleView.getActivity(), SharedPref.DEVICE_DETAILS);
                Gson gson = new Gson();
                // If device details, the scheduled job, the login or its token are missing, the
                // method returns with no progress bar and no message.
                if (detailsData!=null){
                    if (installationDataList!=null && installationDataList.getScheduled_details() !=null
                            && loginData!=null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                        // The progress bar is shown only once the request is certain to be sent;
                        // every listener path dismisses it.
                        rescheduleView.showProgressbar();
                        Map<String, String> rescheduleReq = new HashMap<>();
                        // A null installation id is replaced by a fixed placeholder, so this key
                        // never maps to null.
                        rescheduleReq.put(NativeStrings.decode("yzqy"), installationDataList.getScheduled_details().getInstallationId() !=null?installationDataList.getScheduled_details().getInstallationId():NativeStrings.decode("x\u007fu"));
                        rescheduleReq.put(NativeStrings.decode("yzqz"),NativeStrings.decode("yzq{"));
                        rescheduleReq.put(NativeStrings.decode("yzqt"), reason);
                        rescheduleReq.put(NativeStrings.decode("yzqu"), notes);
                        rescheduleReq.put(NativeStrings.decode("yzv|"), dateTxt);
                        rescheduleReq.put(NativeStrings.decode("yzv}"), timeText);
                        // The timestamp is taken at send time from the view's CodeSnippet and
                        // turned into a string, because the request map holds only strings.
                        String systemUTC = String.valueOf(rescheduleView.getCodeSnippet().getCurrentTimeStamp(rescheduleView.getActivity()));
                        rescheduleReq.put(NativeStrings.decode("yzv~"), systemUTC);
                        RescheduleModel rescheduleModel = new RescheduleModel(iBaseModelListener);
                        // Device details travel as a Gson JSON string next to the token and
                        // employee id from the stored login.
                        rescheduleModel.updateInstallationStatus(taskId, rescheduleReq, loginData.getUserToken(),loginData.getData().getEmployeeId(), gson.toJson(detailsData));
                    }
                }
            } else {
                rescheduleView.failure(result);
            }
        } else {
            rescheduleView.showNetworkMessage();
        }
    }


    /**
     * Shared by every request this presenter sends; each callback dismisses the progress bar
     * before anything else.
     */
    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, InstallationStatusData response) {
            rescheduleView.dismissProgressbar();
            // Non-null data counts as success whatever the status code; status 401 is checked only
            // when data is null.
            if (response.getData() != null) {
                rescheduleView.success(response.getData());
            } else {
                if(response.getStatusCode() == 401) {
                    String error = response.getError();
                    rescheduleView.UnAuthorized(error);
                }else {
                    rescheduleView.getCodeSnippet();
                    // A failure is shown only when CodeSnippet.isNullCheck accepts the error text;
                    // otherwise the response ends with no message.
                    if (CodeSnippet.isNullCheck(response.getError()))
                        rescheduleView.failure(response.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            rescheduleView.dismissProgressbar();
            rescheduleView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                rescheduleView.failure(response.getException());
        }
    };
}
