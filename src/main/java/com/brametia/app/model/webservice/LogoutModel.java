/*
 * Sends logout details. logoutData passes first and last name, email and fleet id to the
 * logoutDetails endpoint from getClient and queues the call under the caller's task id. The
 * LogoutData reply or CustomException reaches the constructor's listener with that id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LogoutData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class LogoutModel extends BaseModel<LogoutData> {
    private IBaseModelListener<LogoutData> iBaseModelListener;
    /**
     * -1 until logoutData runs.
     */
    private long currentTask = -1;

    public LogoutModel(IBaseModelListener<LogoutData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, LogoutData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    public void logoutData(long currentTask, String first, String last, String email, String fleetid) {
        this.currentTask = currentTask;
        // Built from getClient, the same client the login requests use.
        Call<LogoutData> modelCall = ApiClient.getClient().create(ApiInterface.class).logoutDetails(first, last, email, fleetid);

        enQueueTask(currentTask, modelCall);

    }
}
