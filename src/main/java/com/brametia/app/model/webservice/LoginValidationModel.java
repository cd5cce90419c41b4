/*
 * Validates credentials. loginValidationData sends email, password and fleet id to the
 * loginValidation endpoint from getClient and queues the call under the caller's task id. The
 * overridden callbacks hand the LoginValidationData or CustomException to the listener supplied in
 * the constructor.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LoginValidationData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class LoginValidationModel extends BaseModel<LoginValidationData> {
    private IBaseModelListener<LoginValidationData> iBaseModelListener;
    private long currentTask = -1;

    public LoginValidationModel(IBaseModelListener<LoginValidationData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, LoginValidationData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    public void loginValidationData(long currentTask, String email, String password, String fleetid) {
        this.currentTask = currentTask;
        // Retrofit only builds the Call here; it goes out once enQueueTask queues it.
        Call<LoginValidationData> modelCall = ApiClient.getClient().create(ApiInterface.class).loginValidation(email, password, fleetid);

        enQueueTask(currentTask, modelCall);
    }
}
