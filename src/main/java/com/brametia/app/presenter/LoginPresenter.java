/*
 * Validates login input, sends it to the server and reports the outcome to the login view. login
 * checks the network first, then gets a message from Validation. It sends the request through
 * LoginModel only when that message equals one particular native string; any other message is
 * shown as a snackbar. iBaseModelListener passes a reply with data to success and otherwise picks
 * what to show from the status code.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.LoginModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.LoginView;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

public class LoginPresenter extends BasePresenter {

    LoginView loginView;
    /**
     * Task id sent with each login request; it stays -1 in this class.
     */
    long currentTaskId = -1;


    public LoginPresenter(LoginView loginView) {
        super(loginView);
        this.loginView = loginView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    public void login(String UserId, String Password, String DeviceId, String DeviceType, String AppVersion) {

        // The network is checked before validation, so offline input of any kind gets only the
        // network message.
        if (loginView.isNetworkAvailable()) {
            String strValidation = Validation.getInstance().loginValidation(loginView.getActivity(), UserId, Password);
            // Validation's result is either the accepted marker compared here, ignoring case, or
            // the text to show the user.
            if (strValidation.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
                loginView.showProgressbar();
                LoginModel loginModel = new LoginModel(iBaseModelListener);
                loginModel.loginData(currentTaskId, UserId, Password, DeviceId, DeviceType, AppVersion);
            } else {
                loginView.showSnackBar(strValidation);
            }
        } else {
            loginView.showNetworkMessage();
        }
    }


    private IBaseModelListener<LoginData> iBaseModelListener = new IBaseModelListener<LoginData>() {
        @Override
        public void onSuccessfulApi(long current, LoginData response) {
            loginView.dismissProgressbar();
            // Any reply that carries data counts as success, whatever its status code.
            if (response.getData() != null) {

                loginView.success(response);

            } else {
                loginView.getCodeSnippet();
                // With no data, nothing is shown unless the error passes CodeSnippet.isNullCheck.
                // Status 2001 shows the app's user-name mismatch string instead of the server
                // text, 3002 goes to failure with the code, and any other code shows the server
                // error.
                if (CodeSnippet.isNullCheck(response.getError())) {
                    if (response.getStatusCode() == 2001) {
                        loginView.showSnackBar(loginView.getActivity().getString(R.string.txt_user_name_mismatch));
                    } else {
                        if (response.getStatusCode() == 3002) {
                            loginView.failure(response.getStatusCode(), response.getError());
                        } else {
                            loginView.showSnackBar(response.getError());
                        }
                    }
                }
            }
        }

        @Override
        public void onFailureApi(long current, CustomException e) {
            loginView.dismissProgressbar();
            loginView.getCodeSnippet();
            // Dismisses the progress bar and shows the exception text only when
            // CodeSnippet.isNullCheck accepts it.
            if (CodeSnippet.isNullCheck(e.getException()))loginView.showSnackBar(e.getException());
        }
    };

}
