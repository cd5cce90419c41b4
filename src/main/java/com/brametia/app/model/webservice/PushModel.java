/*
 * Registers a push token. pushtokenData sends the fleet identifier, push token and fleet secret to
 * the pushtokenregister endpoint from getClient and queues the call under the caller's task id.
 * The PushData or CustomException goes to the listener set in the constructor.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.PushData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class PushModel extends BaseModel<PushData> {
    private IBaseModelListener<PushData> iBaseModelListener;
    private long currentTask = -1;

    public PushModel(IBaseModelListener<PushData> iBaseModelListener) {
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


    public void pushtokenData(long currentTask, String fleetIdentifier, String fleetSecret, String pushToken) {
        this.currentTask = currentTask;
        // The endpoint takes the push token second and the secret third, the reverse of this
        // method's parameter order.
        Call<PushData> modelCall = ApiClient.getClient().create(ApiInterface.class).pushtokenregister(fleetIdentifier, pushToken, fleetSecret);

        enQueueTask(currentTask, modelCall);
    }
}
