/*
 * Sends a door status update and relays the UpdateDoorStatusData outcome to a listener given at
 * construction. updateDoorStatusData records the task id, builds a call through
 * ApiClient.getStatusClient from a params map and a date string, and enqueues it via BaseModel.
 * Both hooks pass results straight to the listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UpdateDoorStatusData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class UpdateDoorStatusModel extends BaseModel<UpdateDoorStatusData> {

    private IBaseModelListener<UpdateDoorStatusData> iBaseModelListener;

    /**
     * Starts at -1 and is overwritten on each updateDoorStatusData call.
     */
    private long currentTask = -1;

    public UpdateDoorStatusModel(IBaseModelListener<UpdateDoorStatusData> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, UpdateDoorStatusData serializableResponse) {
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        // The failure keeps its task id, so the listener can match it to the request.
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for update door status
     * @param taskId
     * @param params
     * @param date
     */
    public void updateDoorStatusData(long taskId, Map<String, String> params, String date) {
        this.currentTask = taskId;
        // Uses getStatusClient. The map and date go to updateDoorStatus unchanged.
        Call<UpdateDoorStatusData> loginCall = ApiClient.getStatusClient()
                .create(ApiInterface.class)
                .updateDoorStatus(params,date);

        // The response returns through onSuccessfulApi or onFailureApi with this taskId.
        enQueueTask(taskId,loginCall);
    }
}
