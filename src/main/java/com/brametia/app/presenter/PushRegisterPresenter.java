/*
 * Registers a push notification device token with the server for a RegisterView. pushregister
 * checks the network and passes the token, OS version and register type to PushModel. The listener
 * treats any successful reply as success and shows the exception text on failure.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.PushData;
import com.brametia.app.model.webservice.PushModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.RegisterView;
import com.brametia.library.CustomException;

public class PushRegisterPresenter extends BasePresenter {

    long currentTaskId = -1;
    RegisterView registerView;

    public PushRegisterPresenter(RegisterView registerView) {
        super(registerView);
        this.registerView = registerView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
    }

    private IBaseModelListener<PushData> iBaseModelListener = new IBaseModelListener<PushData>() {
        @Override
        public void onSuccessfulApi(long taskId, PushData response) {
            registerView.dismissProgressbar();
            registerView.success(null);
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            registerView.dismissProgressbar();
            registerView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(exception.getException())) {
                registerView.showSnackBar(exception.getException());
            }
        }
    };


    /**
     * Only the network is checked, with no device details, and no progress bar is shown here, even
     * though both callbacks dismiss one.
     */
    public void pushregister(String deviceToken, String deviceOSVersion, String registerType) {
        if (registerView.isNetworkAvailable()) {
            PushModel registerModel = new PushModel(iBaseModelListener);
            registerModel.pushtokenData(currentTaskId, deviceToken, deviceOSVersion, registerType);
        } else {
            registerView.showNetworkMessage();
        }
    }
}
