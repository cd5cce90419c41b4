/*
 * Fetches door status for the given query parameters and API version and reports it to a
 * DoorStatusView. doorStatus checks the network, shows a progress bar and starts a
 * DoorStatusModel. The listener dismisses the bar, then passes the data on when the success field
 * matches, or forwards an error message otherwise.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.DoorStatusData;
import com.brametia.app.model.webservice.DoorStatusModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.DoorStatusView;
import com.brametia.library.CustomException;

import java.util.Map;

import jr.mg.ls.NativeStrings;

public class DoorStatusPresenter extends BasePresenter {

    DoorStatusView doorStatusView;
    /**
     * Task id for each request; nothing here changes it from -1.
     */
    long currentTaskId = -1;

    public DoorStatusPresenter(DoorStatusView _doorStatusView) {
        super(_doorStatusView);
        doorStatusView = _doorStatusView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    private IBaseModelListener<DoorStatusData> iBaseModelListener = new IBaseModelListener<DoorStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, DoorStatusData doorStatusData) {
            doorStatusView.dismissProgressbar();

            // The success field is compared, ignoring case, with a string from NativeStrings; any
            // other value counts as failure.
            if (doorStatusData.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}"))) {
                doorStatusView.successDoorStatus(doorStatusData);
            } else {
                doorStatusView.getCodeSnippet();
                // Response errors are shown only when CodeSnippet.isNullCheck accepts them.
                if (CodeSnippet.isNullCheck(doorStatusData.getError())) {
                    doorStatusView.failureDoorStatus(doorStatusData.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            doorStatusView.dismissProgressbar();
            doorStatusView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                doorStatusView.failureDoorStatus(errorResponse.getException());
        }
    };

    /**
     * queryParams and apiVersion go to the model unchanged.
     */
    public void doorStatus(Map<String,String> queryParams, String apiVersion) {
        if (doorStatusView.isNetworkAvailable()) {
            doorStatusView.showProgressbar();
            DoorStatusModel doorStatusModel = new DoorStatusModel(iBaseModelListener);
            doorStatusModel.doorStatusData(currentTaskId, queryParams, apiVersion);
        } else {
            // Offline, no request is made and the progress bar is never shown.
            doorStatusView.showNetworkMessage();
        }
    }
}
