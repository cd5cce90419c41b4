/*
 * Builds one engine status request from a field map and a token and queues it with the inherited
 * enQueueTask, tagged with the caller's task id. Results that reach onSuccessfulApi or
 * onFailureApi go to the listener given at construction with the task id unchanged, so a listener
 * shared by several models can tell the replies apart.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.EngineStatusData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class EngineStatusModel extends BaseModel<EngineStatusData> {
    private IBaseModelListener<EngineStatusData> iBaseModelListener;
    /**
     * Id of the latest request; -1 until engineStatusData runs, then overwritten by each call.
     */
    private long currentTask = -1;

    public EngineStatusModel(IBaseModelListener<EngineStatusData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, EngineStatusData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void engineStatusData(long currentTask, Map<String, String> fields, String aToken) {
        this.currentTask = currentTask;
        Call<EngineStatusData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).engineStatus(fields, aToken);

        enQueueTask(currentTask, modelCall);
    }
}
