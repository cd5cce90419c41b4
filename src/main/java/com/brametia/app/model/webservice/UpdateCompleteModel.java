/*
 * Sends a completion status with a date and relays the InstallationStatusData result to a listener
 * given at construction. updateCompleteRequest stores the task id, builds the call through
 * ApiClient.getStatusClient, and enqueues it via BaseModel. The overridden hooks forward every
 * outcome unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class UpdateCompleteModel extends BaseModel<InstallationStatusData> {

    private IBaseModelListener<InstallationStatusData> iBaseModelListener;

    /**
     * Starts at -1 and is overwritten by each updateCompleteRequest.
     */
    private long currentTask = -1;

    public UpdateCompleteModel(IBaseModelListener<InstallationStatusData> iBaseModelListener) {

        // Held for the object's lifetime. Each callback calls it directly.
        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, InstallationStatusData serializableResponse) {
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for update complete status
     * @param taskId
     * @param params
     * @param date
     * @param status
     */
    public void updateCompleteRequest(long taskId,String params,String date,String status) {
        this.currentTask = taskId;
        // Uses getStatusClient. Here params is a single String rather than a map, and it is passed
        // first, followed by date and status.
        Call<InstallationStatusData> statusCall = ApiClient.getStatusClient()
                .create(ApiInterface.class)
                .updateCompleteStatus(params,date,status);

        // The listener later receives this same taskId with the result or error.
        enQueueTask(taskId,statusCall);
    }
}
