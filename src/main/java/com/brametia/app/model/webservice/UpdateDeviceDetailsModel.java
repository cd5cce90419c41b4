/*
 * Sends device details with a date and relays the InstallationStatusData outcome to a listener
 * given at construction. updateDeviceDetailsRequest records the task id, builds a call through
 * ApiClient.getStatusClient from a params map and a date string, and enqueues it via BaseModel.
 * Results and failures are forwarded unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class UpdateDeviceDetailsModel extends BaseModel<InstallationStatusData> {

    private IBaseModelListener<InstallationStatusData> iBaseModelListener;

    /**
     * Starts at -1 and reflects only the most recent request.
     */
    private long currentTask = -1;

    public UpdateDeviceDetailsModel(IBaseModelListener<InstallationStatusData> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, InstallationStatusData serializableResponse) {
        // Forwards the response object as received. An empty or null body is the listener's
        // concern.
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for update device details
     * @param taskId
     * @param params
     * @param date
     */
    public void updateDeviceDetailsRequest(long taskId,Map<String, String> params,String date) {
        this.currentTask = taskId;
        // The params map and date are handed to updateDeviceDetails as given. Nothing is checked
        // here.
        Call<InstallationStatusData> statusCall = ApiClient.getStatusClient()
                .create(ApiInterface.class)
                .updateDeviceDetails(params,date);

        // Queuing with taskId lets one listener tell this request apart from others.
        enQueueTask(taskId,statusCall);
    }
}
