/*
 * Requests a password reset. forgotPassword builds the forgotPassword call from getClient, not
 * getStatusClient, passing the email, a fixed NativeStrings value and the fleet id, then queues it
 * with enQueueTask. The PushData reply or a CustomException is relayed to the constructor's
 * listener with the task id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.PushData;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

import retrofit2.Call;

public class ForgotModel extends BaseModel<PushData> {
    private IBaseModelListener<PushData> iBaseModelListener;
    private long currentTask = -1;

    public ForgotModel(IBaseModelListener<PushData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, PushData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void forgotPassword(long currentTask, String email, String fleetid) {
        this.currentTask = currentTask;
        // The middle argument is the same fixed value on every call; only email and fleetid vary.
        Call<PushData> modelCall = ApiClient.getClient().create(ApiInterface.class).forgotPassword
                (email, NativeStrings.getString("yzru"), fleetid);

        enQueueTask(currentTask, modelCall);
    }
}
