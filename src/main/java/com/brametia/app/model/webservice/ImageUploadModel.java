/*
 * Receives image upload results for one listener: onSuccessfulApi and onFailureApi forward the
 * ImageUploadData or CustomException, with its task id, to the listener set in the constructor.
 * The two upload methods take a multipart file part and an installation id, and both record the
 * caller's task id in currentTask.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ImageUploadData;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadModel extends BaseModel<ImageUploadData> {
    private IBaseModelListener<ImageUploadData> iBaseModelListener;
    /**
     * -1 until either upload method runs.
     */
    private long currentTask = -1;

    public ImageUploadModel(IBaseModelListener<ImageUploadData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, ImageUploadData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }
    public void imageUploadData2(long currentTask, MultipartBody.Part file_name, String aInstallid) {
        this.currentTask = currentTask;
    }

    /**
     * Besides storing the task id, turns aInstallid into an OkHttp RequestBody whose media type is
     * parsed from a NativeStrings value.
     */
    public void imageUploadData(long currentTask, MultipartBody.Part file_name, String aInstallid) {
        this.currentTask = currentTask;
        // the request body is built but no request is sent
        RequestBody install_id = RequestBody.create(MediaType.parse(NativeStrings.getString("\u007f\u007fu~")), aInstallid);
    }
}
