/*
 * Calls the autoAssignToMe endpoint from getClient for an installation and returns JobAssignData
 * to the listener set in the constructor. installationAssignRequest records the task id, builds
 * the call and queues it, and both callbacks pass the task id and the result or CustomException
 * through unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.JobAssignData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class InstallationUnAssignListModel extends BaseModel<JobAssignData> {
    private IBaseModelListener<JobAssignData> iBaseModelListener;
    private long currentTask = -1;


    public InstallationUnAssignListModel(IBaseModelListener<JobAssignData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, JobAssignData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void installationAssignRequest(long currentTask, String aInstallationId, String date, String aToken, String aEmail, String offset, String max, String starttime, String endtime) {
        this.currentTask = currentTask;
        // aEmail fills both the second and the fifth endpoint argument; date comes after the
        // first, then the token, then the paging and time-range values.
        Call<JobAssignData> modelCall = ApiClient.getClient().create(ApiInterface.class).autoAssignToMe(aInstallationId, aEmail, date, aToken, aEmail, offset, max, starttime, endtime);

        enQueueTask(currentTask, modelCall);
    }
}
