/*
 * Fetches door status. doorStatusData sends the caller's map as query parameters, plus
 * DeviceDetails, in a GET on the client from ApiClient.getStatusClient. BaseModel's callbacks
 * reach the constructor's listener unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.DoorStatusData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class DoorStatusModel extends BaseModel<DoorStatusData> {
    private long currentTask = -1L;
    private IBaseModelListener<DoorStatusData> iBaseModelListener;

    public DoorStatusModel(IBaseModelListener<DoorStatusData> baseModelListener) {
        iBaseModelListener=baseModelListener;
    }

    @Override
    public void onSuccessfulApi(long taskId, DoorStatusData data) {
        iBaseModelListener.onSuccessfulApi(taskId, data);
    }

    @Override
    public void onFailureApi(long taskId, CustomException data) {
        iBaseModelListener.onFailureApi(taskId, data);
    }

    public void doorStatusData(long currentTask, Map<String, String> map,String DeviceDetails) {
        this.currentTask = currentTask;

        ApiInterface apiService =
                ApiClient.getStatusClient().create(ApiInterface.class);

        Call<DoorStatusData> data = apiService.doorStatus(
                map,DeviceDetails
        );

        this.enQueueTask(currentTask, data);
    }

}
