/*
 * Sends a request to assign an installation job to the signed-in employee and passes the reply
 * back to the view. jobAssigntoMe reads the stored login and device details and checks the
 * network. It then shows a progress bar and hands the call to InstallationUnAssignListModel, with
 * checkVersionListener as the callback. That listener dismisses the progress bar and turns the
 * reply into a success or failure call on the view.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.JobAssignData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.InstallationUnAssignListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.JobAssignView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class JobAssignPresenter extends BasePresenter {

    /**
     * Task id sent with every request; nothing in this class changes it from -1.
     */
    long currentTaskId = -1;
    JobAssignView checkVersionView;
    /**
     * Reloaded on every jobAssigntoMe call; the request's user token and employee id are read from
     * it.
     */
    private LoginData loginData;

    public JobAssignPresenter(JobAssignView checkVersionView) {
        super(checkVersionView);
        this.checkVersionView = checkVersionView;
    }

    public void jobAssigntoMe(String InstallationId, String assign_type, String comment, String latitude, String longitude) {

        loginData = SharedPref.getInstance().getUserDetails(checkVersionView.getActivity(), SharedPref.UserDetails);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(checkVersionView.getActivity(), SharedPref.DEVICE_DETAILS);
        // Offline, no request is built and no progress bar appears; the view only shows its
        // network message.
        if (checkVersionView.isNetworkAvailable()) {
            checkVersionView.showProgressbar();
            InstallationUnAssignListModel userDeleteModel = new InstallationUnAssignListModel(checkVersionListener);
            // Gson turns the device details into one JSON string, which goes to the model as the
            // last argument.
            Gson gson = new Gson();
            userDeleteModel.installationAssignRequest(currentTaskId, loginData.getUserToken(), InstallationId, assign_type, loginData.getData().getEmployeeId(), comment, latitude, longitude, gson.toJson(deviceDetailsData));
        } else {
            checkVersionView.showNetworkMessage();
        }
    }

    /**
     * Callback the model invokes with the reply; the progress bar is dismissed first on both
     * paths, so it does not stay up after a reply.
     */
    private IBaseModelListener<JobAssignData> checkVersionListener = new IBaseModelListener<JobAssignData>() {
        @Override
        public void onSuccessfulApi(long currentTaskID, JobAssignData response) {
            checkVersionView.dismissProgressbar();

            // Two particular status values count as failures: the first reports the error text and
            // the second the message text, each with the status code appended to a fixed prefix.
            // Any other status goes to success.
            if (response.getStatus().equals(NativeStrings.getString("yzpz"))) {
                checkVersionView.failure(response.getError(), NativeStrings.getString("x\u007fu") + response.getStatusCode());
            } else if (response.getStatus().equals(NativeStrings.getString("yzp{"))) {
                checkVersionView.failure(response.getMessage(), NativeStrings.getString("x\u007fu") + response.getStatusCode());
            } else {
                checkVersionView.success(response);
            }
        }

        @Override
        public void onFailureApi(long current, CustomException e) {
            checkVersionView.dismissProgressbar();
            checkVersionView.getCodeSnippet();
            // A transport failure shows a snackbar only when the exception text passes
            // CodeSnippet.isNullCheck; otherwise only the progress bar is dismissed.
            if (CodeSnippet.isNullCheck(e.getException()))
                checkVersionView.showSnackBar(e.getException());
        }
    };

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

}
