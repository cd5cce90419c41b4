/*
 * Follows the same flow as the engine status model but is typed to EngineStatusData2.
 * engineStatusData builds the engineStatus2 call from getStatusClient with the caller's field map
 * and token, and queues it under the given task id. Both callbacks pass the task id and the result
 * or CustomException straight to the listener supplied to the constructor.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.EngineStatusData2;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class EngineStatusModel2 extends BaseModel<EngineStatusData2> {
    private IBaseModelListener<EngineStatusData2> iBaseModelListener;
    private long currentTask = -1;

    public EngineStatusModel2(IBaseModelListener<EngineStatusData2> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, EngineStatusData2 modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void engineStatusData(long currentTask, Map<String, String> fields, String aToken) {
        this.currentTask = currentTask;
        // Retrofit builds the Call here but sends nothing until enQueueTask queues it.
        Call<EngineStatusData2> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).engineStatus2(fields, aToken);

        enQueueTask(currentTask, modelCall);
    }
}
