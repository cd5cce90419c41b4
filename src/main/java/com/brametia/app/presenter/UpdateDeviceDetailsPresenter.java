package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.UpdateDeviceDetailsView;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

/**
 * <p>Its an presenter which is supply the data between the model and {@link UpdateDeviceDetailsView} based on the business logic</p>
 * Receiving API Response based on it supporting view
 */
public class UpdateDeviceDetailsPresenter extends BasePresenter {
    /**
     * The view gets every callback from the listener below. It is also handed to BasePresenter, so
     * both refer to the same view.
     */
    private UpdateDeviceDetailsView updateDeviceDetailsView;
    private long taskId = -1;

    public UpdateDeviceDetailsPresenter(UpdateDeviceDetailsView updateDeviceDetailsView) {
        super(updateDeviceDetailsView);
        this.updateDeviceDetailsView = updateDeviceDetailsView;

    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    /**
     * Using for {@link IBaseModelListener} interface. Implementing two methods int that via override method onSuccessfulApi and onFailureApi
     */
    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        /**
         * Over a successful method of {@link IBaseModelListener}, it return in response of Json
         * @param taskId is a task Id.
         * @param response of this data return.
         */
        @Override
        public void onSuccessfulApi(long taskId, InstallationStatusData response) {
            // The progress bar is dismissed before branching, so it ends whatever the response
            // holds. getSuccess() must not be null here.
            updateDeviceDetailsView.dismissProgressbar();
            // The success text is compared ignoring case against two accepted values. Both pass
            // the raw value on, so the view can tell them apart.
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}"))) {
                updateDeviceDetailsView.updateDeviceDetailsStatus(response.getSuccess());
            } else if (response.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs\u007f"))) {
                updateDeviceDetailsView.updateDeviceDetailsStatus(response.getSuccess());
            } else {
                updateDeviceDetailsView.getCodeSnippet();
                // The fixed snackbar message is shown only when the error passes isNullCheck;
                // otherwise nothing is shown.
                if (CodeSnippet.isNullCheck(response.getError())) {
                    updateDeviceDetailsView.showSnackBar(NativeStrings.getString("yzvx"));
                }
            }

        }

        /**
         * Error response of interface method
         * @param taskId is a task id
         * @param customException is an error response in form of this method parameter
         */
        @Override
        public void onFailureApi(long taskId, CustomException customException) {
            // The failure reaches the view only when the exception text passes isNullCheck.
            updateDeviceDetailsView.dismissProgressbar();
            updateDeviceDetailsView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(customException.getException())) {
                updateDeviceDetailsView.failureDeviceDetailsStatus(customException.getException());
            }
        }
    };


}
