/*
 * Requests an LQI check from getStatusClient and passes the LQIStatusData or CustomException that
 * comes back to the listener given at construction. installationLQIRequest stores the task id,
 * builds the lqicheck call and queues it with enQueueTask.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LQIStatusData;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

import retrofit2.Call;

public class LQIStatusModel extends BaseModel<LQIStatusData> {
    private IBaseModelListener<LQIStatusData> iBaseModelListener;
    private long currentTask = -1;

    public LQIStatusModel(IBaseModelListener<LQIStatusData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, LQIStatusData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    /**
     * Prefixes six values with the same NativeStrings value; token and installerid are not
     * prefixed. The endpoint receives deviceid, token, dimension, adminid, callType,
     * installationid, radius, installerid in that order.
     */
    public void installationLQIRequest(long currentTask, String deviceid, String adminid, String callType
            , String dimension, String installationid, String radius, String installerid, String token) {
        this.currentTask = currentTask;
        Call<LQIStatusData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).lqicheck(NativeStrings.getString("x\u007fu") + deviceid, token, NativeStrings.getString("x\u007fu") + dimension, NativeStrings.getString("x\u007fu") + adminid, NativeStrings.getString("x\u007fu") + callType, NativeStrings.getString("x\u007fu") + installationid, NativeStrings.getString("x\u007fu") + radius, installerid);

        enQueueTask(currentTask, modelCall);
    }
}
