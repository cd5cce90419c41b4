/*
 * Validates a password change entered on a LoginView, checking network availability first. When
 * Validation returns the expected string, the view's success callback runs with null. No request
 * is sent from here.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.LoginView;

import jr.mg.ls.NativeStrings;

public class ChangePasswordPresenter extends BasePresenter {
    LoginView loginView;

    public ChangePasswordPresenter(LoginView _loginView) {
        super(_loginView);
        loginView = _loginView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    public void changeUserPassword(String oldPassword, String newPassword, String confirmPassword) {
        // Without a network, the view shows its network message and validation is skipped.
        if (loginView.isNetworkAvailable()) {
            String validation = Validation.getInstance().changePasswordValidation(loginView.getActivity(), oldPassword, newPassword, confirmPassword);
            // Any other validation result ends the call with nothing shown to the view.
            if (validation.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
                loginView.success(null);
            }
        } else
            loginView.showNetworkMessage();
    }
}
