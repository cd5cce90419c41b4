/*
 * Requests user validation data and relays the UserValidationData result to a listener given at
 * construction. callUserValidationData records the task id, builds a call through
 * ApiClient.getClient from a token and two path strings, and enqueues it via BaseModel. Success
 * and failure are forwarded straight to the listener with their task id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UserValidationData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class UserValidationModel extends BaseModel<UserValidationData> {

    private IBaseModelListener<UserValidationData> iBaseModelListener;

    /**
     * Starts at -1 and holds only the newest request id.
     */
    private long currentTask = -1;

    public UserValidationModel(IBaseModelListener<UserValidationData> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, UserValidationData serializableResponse) {
        // Forwards the validation data unchanged. Acting on its contents is left to the listener.
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for get validate user details
     * @param taskId
     * @param token
     * @param path1
     * @param path2
     */
    public void callUserValidationData(long taskId,String token,String path1,String path2) {
        this.currentTask = taskId;
        // The token, path1 and path2 are passed to engineValidation in this order. Because all
        // three are Strings, swapping them would still compile.
        Call<UserValidationData> validationCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .engineValidation(token,path1,path2);

        // The result arrives through the overridden hooks with this same taskId.
        enQueueTask(taskId,validationCall);
    }
}
