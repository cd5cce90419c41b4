/*
 * Reports an installation's completion status. installationCompleteRequest builds the
 * installationCompleteStatus call from getClient and queues it under the caller's task id. The
 * InstallationStatusData or CustomException that reaches the callbacks is passed on unchanged to
 * the listener from the constructor.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class InstallationCompleteModel extends BaseModel<InstallationStatusData> {
    private IBaseModelListener<InstallationStatusData> iBaseModelListener;
    private long currentTask = -1;

    public InstallationCompleteModel(IBaseModelListener<InstallationStatusData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, InstallationStatusData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    public void installationCompleteRequest(long currentTask, String token, String installationRequestid, String installationstatus, String starttime, String endtime) {
        this.currentTask = currentTask;
        // The endpoint takes starttime before installationstatus, the reverse of this method's
        // parameters, so the status given fourth is sent third.
        Call<InstallationStatusData> modelCall = ApiClient.getClient().create(ApiInterface.class).installationCompleteStatus
                (token, installationRequestid, starttime, installationstatus, endtime);

        enQueueTask(currentTask, modelCall);
    }
}
