/*
 * Sends a logout request to the server and reports the result to a LogoutView. logout needs stored
 * device details and a network connection. It shows a progress bar and passes the token, user id,
 * device name and the Gson JSON of the device details to LogoutModel. logoutListener then hides
 * the progress bar and decides between the unauthorized, success and snackbar paths.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LogoutData;
import com.brametia.app.model.webservice.LogoutModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.LogoutView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

public class LogoutPresenter extends BasePresenter {

    long currentTaskId = -1;
    LogoutView logoutView;

    public LogoutPresenter(LogoutView logoutView) {
        super(logoutView);
        this.logoutView = logoutView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
    }

    /**
     * The success callback calls getStatusCode directly, so it expects a non-null response. Only
     * status 401 is treated as unauthorized; every other code, whatever it is, reaches success
     * with the full response.
     */
    private IBaseModelListener<LogoutData> logoutListener = new IBaseModelListener<LogoutData>() {
        @Override
        public void onSuccessfulApi(long taskId, LogoutData response) {
            logoutView.dismissProgressbar();
            if (response.getStatusCode() == 401) {
                logoutView.UnAuthorized(response.getError());
            } else {
                logoutView.success(response);
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            logoutView.dismissProgressbar();
            logoutView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(exception.getException())) {
                logoutView.showSnackBar(exception.getException());
            }
        }
    };

    /**
     * As in the login flow, either missing device details or no network leads to
     * showNetworkMessage, and no request is made.
     */
    public void logout(String userToken, String userId, String deviceName) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(logoutView.getActivity(), SharedPref.DEVICE_DETAILS);
        Gson gson = new Gson();
        if (deviceDetailsData != null && logoutView.isNetworkAvailable()) {
            logoutView.showProgressbar();
            LogoutModel logoutModel = new LogoutModel(logoutListener);
            logoutModel.logoutData(currentTaskId, userToken, userId, deviceName, gson.toJson(deviceDetailsData));
        } else {
            logoutView.showNetworkMessage();
        }
    }
}
