/*
 * Fetches one installation's details. jobDetailsRequest sends the token, email, installer name and
 * installation id to the installationDetails endpoint from getClient and queues the call under the
 * caller's task id. The InstallationData reply or CustomException goes to the constructor's
 * listener with that id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class JobDetailsModel extends BaseModel<InstallationData> {
    private IBaseModelListener<InstallationData> iBaseModelListener;
    /**
     * Set by each jobDetailsRequest; -1 before the first.
     */
    private long currentTask = -1;

    public JobDetailsModel(IBaseModelListener<InstallationData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, InstallationData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    public void jobDetailsRequest(long currentTask, String token, String email, String installerName, String installationid) {
        this.currentTask = currentTask;
        // Parameters are sent in the order received.
        Call<InstallationData> modelCall = ApiClient.getClient().create(ApiInterface.class).installationDetails(token, email, installerName, installationid);

        enQueueTask(currentTask, modelCall);
    }
}
