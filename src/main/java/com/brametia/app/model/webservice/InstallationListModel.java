/*
 * Loads a page of installations. installationRequest passes the token, email, technician id,
 * paging values, filters and time range to the installationList call built from getClient, then
 * queues it under the caller's task id. The listener given to the constructor gets the
 * InstallationListResponse or CustomException together with that id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationListResponse;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class InstallationListModel extends BaseModel<InstallationListResponse> {
    private IBaseModelListener<InstallationListResponse> iBaseModelListener;
    private long currentTask = -1;

    public InstallationListModel(IBaseModelListener<InstallationListResponse> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, InstallationListResponse modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    public void installationRequest(long currentTask, String token, String email, int techId, String offset, String max, String state, String request_type, String starttime, String endtime, String date) {
        this.currentTask = currentTask;
        // Arguments reach the endpoint in the order they are received; techId is the only int, and
        // the rest are strings sent as given.
        Call<InstallationListResponse> modelCall = ApiClient.getClient().create(ApiInterface.class).installationList(token, email, techId, offset, max, state, request_type, starttime, endtime, date);

        enQueueTask(currentTask, modelCall);
    }
}
