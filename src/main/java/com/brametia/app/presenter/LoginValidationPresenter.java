/*
 * Drives the login check screen by validating user name and password locally and then sending them
 * to the server. loginValidation needs stored device details and a network connection. It runs
 * Validation on the input and starts a request only when the returned text matches a fixed
 * NativeStrings value. The request goes to LoginValidationModel with the device details serialized
 * by Gson. Both callbacks of the shared iBaseModelListener first dismiss the progress bar, then
 * route the outcome to success, failure or a snackbar on the LoginValidationView.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LoginValidationData;
import com.brametia.app.model.webservice.LoginValidationModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.LoginValidationView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class LoginValidationPresenter extends BasePresenter {

    /**
     * Passed unchanged to each request, since nothing in this class ever assigns it.
     */
    long currentTaskId = -1;
    LoginValidationView loginValidationView;

    public LoginValidationPresenter(LoginValidationView loginValidationView) {
        super(loginValidationView);
        this.loginValidationView = loginValidationView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
    }

    /**
     * Success is chosen by CodeSnippet.isNullCheck on the error text: when it returns false the
     * whole response goes to success. When it returns true, the status code picks the message:
     * 2001 shows the user name mismatch string resource, 3002 goes to failure with code and error,
     * and any other code shows the error text. A null response only dismisses the progress bar.
     */
    private IBaseModelListener<LoginValidationData> iBaseModelListener = new IBaseModelListener<LoginValidationData>() {
        @Override
        public void onSuccessfulApi(long taskId, LoginValidationData response) {
            loginValidationView.dismissProgressbar();
            if (response != null && !CodeSnippet.isNullCheck(response.getError())) {
                loginValidationView.success(response);
            } else if (response != null) {
                loginValidationView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(response.getError())) {
                    if (response.getStatusCode() == 2001) {
                        loginValidationView.showSnackBar(loginValidationView.getActivity().getString(R.string.txt_user_name_mismatch));
                    } else if (response.getStatusCode() == 3002) {
                        loginValidationView.failure(response.getStatusCode(), response.getError());
                    } else {
                        loginValidationView.showSnackBar(response.getError());
                    }
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            loginValidationView.dismissProgressbar();
            loginValidationView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(exception.getException())) {
                loginValidationView.showSnackBar(exception.getException());
            }
        }
    };

    /**
     * Missing device details and no network both end in showNetworkMessage, so the user sees the
     * network message even when only the device details are absent.
     */
    public void loginValidation(String userName, String password) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(loginValidationView.getActivity(), SharedPref.DEVICE_DETAILS);
        Gson gson = new Gson();
        if (deviceDetailsData != null && loginValidationView.isNetworkAvailable()) {
            String text = Validation.getInstance().loginValidation(loginValidationView.getActivity(), userName, password);
            // Validation returns either the fixed NativeStrings value, compared ignoring case, or
            // a message that is shown to the user instead of sending a request.
            if (text.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
                loginValidationView.showProgressbar();
                LoginValidationModel loginValidationModel = new LoginValidationModel(iBaseModelListener);
                // The device details travel as one JSON string produced by Gson, alongside the raw
                // user name and password.
                loginValidationModel.loginValidationData(currentTaskId, userName, password, gson.toJson(deviceDetailsData));
            } else {
                loginValidationView.showSnackBar(text);
            }
        } else {
            loginValidationView.showNetworkMessage();
        }
    }
}
