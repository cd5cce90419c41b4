/*
 * Registers a fleet. fleetRegister wraps the caller's field map and token in a getStatusClient
 * fleetRegister call and queues it under the caller's task id. The listener set in the constructor
 * receives the FleetRegisterData or the CustomException through the two forwarding callbacks, so
 * it has to be non-null by the time a reply is forwarded.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.FleetRegisterData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class FleetRegisterModel extends BaseModel<FleetRegisterData> {
    private IBaseModelListener<FleetRegisterData> iBaseModelListener;
    /**
     * -1 until fleetRegister runs; each call overwrites it.
     */
    private long currentTask = -1;

    public FleetRegisterModel(IBaseModelListener<FleetRegisterData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, FleetRegisterData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void fleetRegister(long currentTask, Map<String, String> fields, String aToken) {
        this.currentTask = currentTask;
        Call<FleetRegisterData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).fleetRegister(fields, aToken);

        enQueueTask(currentTask, modelCall);
    }
}
