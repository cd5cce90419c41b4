/*
 * Fetches a page of notifications. notificationListRequest passes the token, email, user
 * identifier, suffix, first and last name, offset and max to the notificationList endpoint from
 * getClient and queues the call under the caller's task id. The NotificationListResponse or
 * CustomException is forwarded to the constructor's listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.NotificationListResponse;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class NotificationListModel extends BaseModel<NotificationListResponse> {
    private IBaseModelListener<NotificationListResponse> iBaseModelListener;
    private long currentTask = -1;


    public NotificationListModel(IBaseModelListener<NotificationListResponse> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }

    @Override
    public void onSuccessfulApi(long taskID, NotificationListResponse modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    /**
     * offset and max are strings sent as given, and all arguments go in the same order as the
     * parameters.
     */
    public void notificationListRequest(long currentTask, String token, String email, String useridentifier, String usersuffix, String userfirst, String userlast, String offset, String max) {
        this.currentTask = currentTask;
        Call<NotificationListResponse> modelCall =
                ApiClient.getClient().create(ApiInterface.class).notificationList(token, email, useridentifier, usersuffix, userfirst, userlast, offset, max);

        enQueueTask(currentTask, modelCall);
    }
}
