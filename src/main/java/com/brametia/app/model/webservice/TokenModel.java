/*
 * Requests an auth token and relays the TokenData outcome to a listener given at construction.
 * getAuthtokener stores the task id, builds a Retrofit call through ApiClient.getClient with three
 * strings, and enqueues it with BaseModel.enQueueTask. Both callbacks forward directly to the
 * listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.TokenData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class TokenModel extends BaseModel<TokenData> {

    private IBaseModelListener<TokenData> iBaseModelListener;

    /**
     * Starts at -1 and is replaced on each getAuthtokener call.
     */
    private long currentTask = -1;

    public TokenModel(IBaseModelListener<TokenData> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, TokenData serializableResponse) {
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for get auth token
     * @param taskId
     * @param params
     * @param username
     * @param password
     */
    public void getAuthtokener(long taskId,String params,String username,String password) {
        // Recorded before the call is built, so it is set even if building the call throws.
        this.currentTask = taskId;
        // The params, username and password values are passed to getAuthTokenz in this order,
        // unchanged.
        Call<TokenData> tokenCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .getAuthTokenz(params,username,password);

        enQueueTask(taskId,tokenCall);
    }
}
