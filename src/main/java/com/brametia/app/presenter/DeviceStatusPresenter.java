/*
 * Requests a device's status from a remote service and routes the outcome to a DeviceStatusView.
 * The entry points deviceStatus and deviceStatus_newimei differ only in the extra lastSeen_cp
 * value and the model method they call. Both check the network, show a progress bar and share one
 * listener. The listener sorts responses into three outcomes: access denied for a 404 status code,
 * success, or a failure message.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.webservice.DeviceStatusModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class DeviceStatusPresenter extends BasePresenter {

    DeviceStatusView deviceStatusView;
    /**
     * Sent as the task id on every request; never assigned here, so it stays -1.
     */
    long currentTaskId = -1;

    public DeviceStatusPresenter(DeviceStatusView _deviceStatusView) {
        super(_deviceStatusView);
        deviceStatusView = _deviceStatusView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    private IBaseModelListener<DeviceStatusData> iBaseModelListener = new IBaseModelListener<DeviceStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, DeviceStatusData deviceStatusData) {
            deviceStatusView.dismissProgressbar();
            Gson gson1 = new Gson();

            // The status code is checked before the success field, so a response with code 404
            // goes to accessDeniedDeviceIMEI even when its success field would match.
            if (deviceStatusData.getStatusCode()==404){
                deviceStatusView.accessDeniedDeviceIMEI(Constants.DEVICEIMEI_STATUS);
            }else if (deviceStatusData.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}"))) {
                deviceStatusView.successDeviceStatus(deviceStatusData);
            } else {
                deviceStatusView.getCodeSnippet();
                // A failure is reported only when CodeSnippet.isNullCheck accepts the error text;
                // otherwise the view hears nothing beyond the dismissed progress bar.
                if (CodeSnippet.isNullCheck(deviceStatusData.getError())) {
                    deviceStatusView.failureDeviceStatus(deviceStatusData.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            deviceStatusView.dismissProgressbar();
            deviceStatusView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                deviceStatusView.failureDeviceStatus(errorResponse.getException());
        }
    };

    public void deviceStatus(String permission, String parameter, String deviceIMEI,String contractorID,String InstallerID,String apiVersion) {
        if (deviceStatusView.isNetworkAvailable()) {
            deviceStatusView.showProgressbar();
            DeviceStatusModel deviceStatusModel = new DeviceStatusModel(iBaseModelListener);
            deviceStatusModel.deviceStatusData(currentTaskId, permission, parameter, deviceIMEI,contractorID,InstallerID,apiVersion);
        } else {
            deviceStatusView.showNetworkMessage();
        }
    }
    /**
     * Follows the same flow as deviceStatus, and also passes lastSeen_cp on to the model's
     * new-IMEI request.
     */
    public void deviceStatus_newimei(String permission, String parameter, String deviceIMEI,String contractorID,String InstallerID,String apiVersion,String lastSeen_cp) {
        if (deviceStatusView.isNetworkAvailable()) {
            deviceStatusView.showProgressbar();
            DeviceStatusModel deviceStatusModel = new DeviceStatusModel(iBaseModelListener);
            deviceStatusModel.deviceStatusData_newimei(currentTaskId, permission, parameter, deviceIMEI,contractorID,InstallerID,apiVersion,lastSeen_cp);
        } else {
            deviceStatusView.showNetworkMessage();
        }
    }
}
