/*
 * Sends login details. loginData passes first and last name, email, fleet id and password, in that
 * order, to the loginDetails endpoint from getClient and queues the call under the caller's task
 * id. The LoginData or CustomException is relayed to the constructor's listener with that id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LoginData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class LoginModel extends BaseModel<LoginData> {
    private IBaseModelListener<LoginData> iBaseModelListener;
    /**
     * -1 until loginData runs; each call overwrites it.
     */
    private long currentTask = -1;

    public LoginModel(IBaseModelListener<LoginData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, LoginData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    public void loginData(long currentTask, String first, String last, String email, String fleetid, String password) {
        this.currentTask = currentTask;
        Call<LoginData> modelCall = ApiClient.getClient().create(ApiInterface.class).loginDetails(first, last, email, fleetid, password);

        enQueueTask(currentTask, modelCall);
    }
}
