/*
 * Sends an installation status update and relays its InstallationStatusData outcome to a listener
 * given at construction. updateInstallationStatus records the task id, builds a Retrofit call
 * through ApiClient.getClient, and hands it to BaseModel.enQueueTask. Results come back through
 * the two overridden hooks, which pass them straight to the listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class RescheduleModel extends BaseModel<InstallationStatusData> {

    private IBaseModelListener<InstallationStatusData> iBaseModelListener;

    /**
     * Holds the id of the most recent updateInstallationStatus request. It stays -1 until the
     * first call.
     */
    private long taskId = -1;

    public RescheduleModel(IBaseModelListener<InstallationStatusData> iBaseModelListener) {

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
     * This method used api service for update installation status
     * @param taskId
     * @param params
     * @param reason
     * @param date
     * @param remark
     */
    public void updateInstallationStatus(long taskId,Map<String, String> params,String reason,String date,String remark) {
        // The explicit this. is required because the parameter has the same name. Without it, the
        // parameter would be assigned to itself and the field would remain -1.
        this.taskId = taskId;
        // Each call creates a new ApiInterface proxy. Retrofit only builds the call object here;
        // nothing is sent until it is enqueued.
        Call<InstallationStatusData> updateCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .updateStatus(params,reason,date,remark);

        // Passing the same taskId lets the listener match the response to this request.
        enQueueTask(taskId,updateCall);
    }
}
