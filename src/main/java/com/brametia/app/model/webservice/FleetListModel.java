/*
 * Fetches the fleet list. fleetList takes a task id, a field map and a token, builds the fleetList
 * call from getStatusClient and queues it with enQueueTask. The FleetListResponse or
 * CustomException that reaches the overridden callbacks is handed to the constructor's listener
 * along with the same task id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.FleetListResponse;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class FleetListModel extends BaseModel<FleetListResponse> {
    private IBaseModelListener<FleetListResponse> iBaseModelListener;
    /**
     * Holds the id passed to the latest fleetList call; -1 before the first.
     */
    private long currentTask = -1;

    public FleetListModel(IBaseModelListener<FleetListResponse> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, FleetListResponse modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void fleetList(long currentTask, Map<String, String> fields, String aToken) {
        this.currentTask = currentTask;
        Call<FleetListResponse> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).fleetList(fields, aToken);

        enQueueTask(currentTask, modelCall);
    }
}
