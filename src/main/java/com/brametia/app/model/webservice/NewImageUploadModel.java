/*
 * Uploads images for an installation through the updateAllImage endpoint from getClient, sending
 * the images, installation id, file part and video feed bodies in that order. newImageuploaddata
 * stores the task id before queuing the call. The NewImageUploadData or CustomException that
 * reaches the callbacks goes to the constructor's listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.NewImageUploadData;
import com.brametia.library.CustomException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewImageUploadModel extends BaseModel<NewImageUploadData> {
    private IBaseModelListener<NewImageUploadData> iBaseModelListener;
    private long currentTask = -1;

    public NewImageUploadModel(IBaseModelListener<NewImageUploadData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, NewImageUploadData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }

    /**
     * The multipart part and RequestBody arguments are passed through as the caller built them, in
     * an endpoint order that differs from the parameter order.
     */
    public void newImageuploaddata(long currentTask, MultipartBody.Part file_name, RequestBody images, String videourl, RequestBody installation_id, RequestBody video_feed) {
        this.currentTask = currentTask;
        // the task is queued under the stored task id, taken from the passed one
        enQueueTask(this.currentTask, ApiClient.getClient().create(ApiInterface.class).updateAllImage(images, installation_id, file_name, video_feed));
    }
}
