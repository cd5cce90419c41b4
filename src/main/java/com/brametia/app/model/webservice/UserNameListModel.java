/*
 * Fetches a user name list filtered by a date and relays the UserNameListResponse to a listener
 * given at construction. userNameList records the task id, builds a call through
 * ApiClient.getStatusClient with a params map and a filter string, and enqueues it via BaseModel.
 * Both overridden hooks forward outcomes unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UserNameListResponse;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class UserNameListModel extends BaseModel<UserNameListResponse> {

    private IBaseModelListener<UserNameListResponse> iBaseModelListener;

    /**
     * Starts at -1 and is overwritten by each userNameList call.
     */
    private long currentTask = -1;

    public UserNameListModel(IBaseModelListener<UserNameListResponse> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, UserNameListResponse serializableResponse) {
        // Passes the list response as received. Any filtering or an empty list is left to the
        // listener.
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for get UserName list
     * @param taskId
     * @param params
     * @param dateFilter
     */
    public void userNameList(long taskId,Map<String, String> params,String dateFilter) {
        this.currentTask = taskId;
        // Goes to the fleetuserList endpoint through getStatusClient. dateFilter is passed as
        // given, without checking its format.
        Call<UserNameListResponse> tokenCall = ApiClient.getStatusClient()
                .create(ApiInterface.class)
                .fleetuserList(params,dateFilter);

        // Completion is reported later under this taskId.
        enQueueTask(taskId,tokenCall);
    }
}
