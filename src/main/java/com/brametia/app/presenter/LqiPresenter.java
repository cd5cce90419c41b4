/*
 * Submits installation completion details to the server and reports the outcome to an
 * InstallationCompleteView. checkLQIDetails remembers the requested stage in mStage and sends the
 * fields to LQIStatusModel. The shared listener compares the success flag and status code. It then
 * calls access denied, unauthorized or failure status, or installationStatus with the remembered
 * stage. Because mStage is written by the request and read by the callback, it always reflects the
 * most recent checkLQIDetails call.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LQIStatusData;
import com.brametia.app.model.webservice.LQIStatusModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class LqiPresenter extends BasePresenter {

    private long taskId = -1;
    private InstallationCompleteView installationCompleteView;
    /**
     * Starts as a NativeStrings value and is replaced by the stage argument of each request, so
     * the callback reports the stage that was last asked for.
     */
    private String mStage = NativeStrings.getString("x\u007fu");

    public LqiPresenter(InstallationCompleteView installationCompleteView) {
        super(installationCompleteView);
        this.installationCompleteView = installationCompleteView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
    }

    private IBaseModelListener<LQIStatusData> iBaseModelListener = new IBaseModelListener<LQIStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, LQIStatusData response) {
            installationCompleteView.dismissProgressbar();
            if (response.getSuccess().equals(NativeStrings.getString("yzs}"))) {
                if(response.getStatusCode() != null && response.getStatusCode() == 404) {
                    installationCompleteView.installationAccessDenied(Constants.INSTALLATIONLQISTATUS);
                } else if (response.getStatusCode() != null && response.getStatusCode() == 401) {
                    installationCompleteView.UnAuthorized(response.getError());
                } else if (response.getStatusCode() != null) {
                    if (response.getStatusCode() == 400) {
                        installationCompleteView.getCodeSnippet();
                        if (CodeSnippet.isNullCheck(response.getError())) {
                            installationCompleteView.installationFailureStatus(response.getError());
                        } else {
                            installationCompleteView.installationFailureStatus(NativeStrings.getString("yzq\u007f"));
                        }
                    } else {
                        installationCompleteView.installationStatus(mStage);
                    }
                } else {
                    installationCompleteView.getCodeSnippet();
                    if (CodeSnippet.isNullCheck(response.getError())) {
                        installationCompleteView.installationFailureStatus(response.getError());
                    }
                }
            } else {
                installationCompleteView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(response.getError())) {
                    installationCompleteView.installationFailureStatus(response.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            installationCompleteView.dismissProgressbar();
            installationCompleteView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(exception.getException())) {
                installationCompleteView.installationFailureStatus(NativeStrings.getString("yzs~"));
            }
        }
    };

    /**
     * The only gate is stored device details, with no network check. When the details are missing,
     * nothing is shown and no request is sent. Each text argument is prefixed with the same
     * NativeStrings value by string concatenation, so a null argument becomes the prefix followed
     * by the text null. The device details JSON sits before the signature in the model's parameter
     * order.
     */
    public void checkLQIDetails(String stage, String siteId, String installedDate, String esidNumber, String tenantType, String tenantName,
                                String reason, String signature) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(installationCompleteView.getActivity(), SharedPref.DEVICE_DETAILS);
        if (deviceDetailsData != null) {
            installationCompleteView.showProgressbar();
            // Set before the request starts so that the callback, which reads mStage, sees this
            // call's stage.
            mStage = stage;
            Gson gson = new Gson();
            LQIStatusModel lqiStatusModel = new LQIStatusModel(iBaseModelListener);
            lqiStatusModel.installationLQIRequest(taskId, NativeStrings.getString("x\u007fu") + siteId, NativeStrings.getString("x\u007fu") + installedDate,
                    NativeStrings.getString("x\u007fu") + esidNumber, NativeStrings.getString("x\u007fu") + tenantType, NativeStrings.getString("x\u007fu") + tenantName,
                    NativeStrings.getString("x\u007fu") + reason, gson.toJson(deviceDetailsData), NativeStrings.getString("x\u007fu") + signature);
        }
    }
}
