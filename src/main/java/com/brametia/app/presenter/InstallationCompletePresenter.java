/*
 * Reports a finished installation to the server, attaching the device details saved in SharedPref.
 * saveInstallationDetails reads those details and serializes them to JSON with Gson. It sends the
 * JSON together with the token, stack order id, stack id and drone through an
 * InstallationCompleteModel. The listener field then sorts the response in a fixed order: a 404
 * status means access denied, a 401 status means unauthorized, a payload means success, and
 * anything else is a failure. Both callbacks dismiss the progress bar that the request opened.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.webservice.InstallationCompleteModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

public class InstallationCompletePresenter extends BasePresenter {

    /**
     * Sent unchanged as the request id; nothing in this class changes it.
     */
    private long taskId = -1;
    private InstallationCompleteView installationCompleteView;


    public InstallationCompletePresenter(InstallationCompleteView installationCompleteView) {
        super(installationCompleteView);
        this.installationCompleteView = installationCompleteView;
    }


    public void saveInstallationDetails(String token, String stackOrderID, String stackID, String drone) {
        // Stored device details are a precondition for the request.
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().
                getDeviceDetailsData(installationCompleteView.getActivity(), SharedPref.DEVICE_DETAILS);

        // When none are saved, the method returns without showing a progress bar, sending anything
        // or calling the view.
        if (deviceDetailsData != null) {
            installationCompleteView.showProgressbar();
            Gson gson = new Gson();
            // The device details go to the model as one JSON string rather than as separate
            // fields.
            new InstallationCompleteModel(iBaseModelListener).
                    installationCompleteRequest(taskId, token, stackOrderID, stackID, drone, gson.toJson(deviceDetailsData));
        }
    }

    /*==========================iBaseModelListener====================================*/

    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long requestId, InstallationStatusData response) {
            installationCompleteView.dismissProgressbar();
            InstallationStatusData installationCompleteData = response;
            // 404 is checked first and passes Constants.INSTALLATION_COMPLETE_STATUS to the view,
            // so the view knows which step was denied.
            if (installationCompleteData.getStatusCode() == 404) {
                installationCompleteView.installationAccessDenied(Constants.INSTALLATION_COMPLETE_STATUS);
            } else {
                // Only after the 404 case does a 401 status reach UnAuthorized, carrying the
                // response's error text.
                if (installationCompleteData.getStatusCode() == 401) {
                    installationCompleteView.UnAuthorized(installationCompleteData.getError());
                } else {
                    // Any non-404, non-401 response with a data payload is passed on as the
                    // installation status.
                    if (installationCompleteData.getData() != null)
                        installationCompleteView.installationStatus(installationCompleteData.getData());
                    else {
                        installationCompleteView.getCodeSnippet();
                        // Without data, the error text is forwarded only when
                        // CodeSnippet.isNullCheck returns true for it.
                        if (CodeSnippet.isNullCheck(installationCompleteData.getError())) {
                            installationCompleteView.installationFailureStatus(installationCompleteData.getError());
                        }
                    }
                }
            }
        }

        @Override
        public void onFailureApi(long requestId, CustomException e) {
            installationCompleteView.dismissProgressbar();
            installationCompleteView.getCodeSnippet();
            // A transport exception goes to the same installationFailureStatus callback as a
            // server error without data, so the view cannot tell these two cases apart.
            if (CodeSnippet.isNullCheck(e.getException())) {
                installationCompleteView.installationFailureStatus(e.getException());
            }
        }
    };


    @Override
    public void onCreatePresenter(Bundle bundle) {

    }

}
