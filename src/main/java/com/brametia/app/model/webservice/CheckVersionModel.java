/*
 * Runs the app version check. checkVersionData creates an ApiInterface proxy on the client from
 * ApiClient.getClient, builds the checkVersionDetails call and hands it to BaseModel.enQueueTask.
 * The resulting callbacks are forwarded unchanged to the listener given at construction.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.CheckVersionResponse;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class CheckVersionModel extends BaseModel<CheckVersionResponse> {
    private long currentTask = -1L;
    private IBaseModelListener<CheckVersionResponse> iBaseModelListener;
    private int _appVersionCode=0;
    /**
     * The listener is stored without a null check, and both forwarding methods call it directly,
     * so it must be non-null by the time a reply arrives.
     */
    public CheckVersionModel(IBaseModelListener<CheckVersionResponse> baseModelListener)
    {
        iBaseModelListener = baseModelListener;
    }

    @Override
    public void onSuccessfulApi(long taskId, CheckVersionResponse data) {
        iBaseModelListener.onSuccessfulApi(taskId, data);
    }

    @Override
    public void onFailureApi(long taskId, CustomException data) {
        iBaseModelListener.onFailureApi(taskId, data);
    }

    public void checkVersionData(long currentTask, int AppVersionCode)
    {
        this.currentTask = currentTask;
        _appVersionCode=AppVersionCode;
        // A new client and proxy are built on every check, so later changes to the bearer token or
        // client setup apply right away.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CheckVersionResponse> data = apiService.checkVersionDetails(
                AppVersionCode
        );
        // The task id passed here, not the field above, is the id the listener receives.
        this.enQueueTask(currentTask, data);
    }
}
