/*
 * Fetches a subgroup list for a group name and relays the SubGroupListResponse to a listener given
 * at construction. subgroupList records the task id, builds the call through
 * ApiClient.getStatusClient, and enqueues it via BaseModel. The overridden hooks pass results and
 * failures through unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.SubGroupListResponse;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class SubGroupModel extends BaseModel<SubGroupListResponse> {

    private IBaseModelListener<SubGroupListResponse> iBaseModelListener;

    /**
     * Starts at -1 and is overwritten on each subgroupList call.
     */
    private long currentTask = -1;

    public SubGroupModel(IBaseModelListener<SubGroupListResponse> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, SubGroupListResponse serializableResponse) {
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    /**
     * Failures are passed on as CustomException with their task id. This class does not retry or
     * wrap them.
     */
    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for get subgroup list
     * @param taskId
     * @param params
     * @param groupName
     */
    public void subgroupList(long taskId,Map<String, String> params,String groupName) {
        this.currentTask = taskId;
        // The client comes from getStatusClient rather than getClient. The params map and
        // groupName are passed to subGroupList as given.
        Call<SubGroupListResponse> loginCall = ApiClient.getStatusClient()
                .create(ApiInterface.class)
                .subGroupList(params,groupName);

        // Enqueuing under taskId ties the later callback to this request.
        enQueueTask(taskId,loginCall);
    }
}
