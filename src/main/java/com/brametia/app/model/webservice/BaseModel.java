/*
 * Turns a Retrofit Call into the onSuccessfulApi and onFailureApi callbacks that subclasses
 * implement. enQueueTask stores a task id and enqueues the call with one shared Callback, which
 * sorts the outcome and passes the stored id along. Subclasses forward both callbacks to a
 * listener of their own.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.BaseResponse;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseModel <T extends BaseResponse>  implements IBaseModelListener<T>
{
    /**
     * Holds one id per model, so a callback reports the id stored by the latest enQueueTask call
     * at the moment it runs.
     */
    private long mCurrentTaskId = -1L;
    /**
     * One Callback object serves every call this model enqueues. On Android, Retrofit runs it on
     * the main thread.
     */
    private Callback<T> baseModelCallBackListener = new Callback<T>() {
        @Override
        public void onResponse(Call<T> call, Response<T> response)
        {
            // Success requires a 2xx status and a non-null body. The stored task id is passed
            // as the first argument.
            if(response.isSuccessful() && response.body() != null)
            {
                onSuccessfulApi(mCurrentTaskId,response.body());
            }
            else if(response.body() != null)
            {
                onFailureApi(mCurrentTaskId,new CustomException(response.code(),response.body()));
            }
            else
            {
                // Retrofit leaves body() null for non-2xx responses. Those responses land here
                // with code 500 and the fixed message rather than their HTTP status, as does a 2xx
                // reply without a body, such as 204.
                onFailureApi(mCurrentTaskId,new CustomException(500, NativeStrings.getString("yzrt")));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Covers network errors and bodies Gson could not parse. The code is 501, and the
            // message comes from getMessage, which may be null.
            onFailureApi(mCurrentTaskId,new CustomException(501,t.getMessage()));
        }
    };

    protected void enQueueTask(long currentTask, Call<T> taskObject)
    {
        // Stored before enqueueing so that the id is already in place whenever the callback fires.
        mCurrentTaskId = currentTask;
        taskObject.enqueue(baseModelCallBackListener);
    }
}
