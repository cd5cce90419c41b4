/*
 * Uploads one image attachment with its id and coordinates and reports the outcome to a
 * NewImageUploadView. uploadImages hands the multipart pieces straight to NewImageUploadModel. The
 * shared listener then maps the response to access denied, unauthorized, success or failure. The
 * presenter itself does no network check and does not show a progress bar before uploading.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.NewImageUploadData;
import com.brametia.app.model.webservice.NewImageUploadModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.view.iview.NewImageUploadView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewImageUploadPresenter extends BasePresenter {

    long currentTaskId = -1;
    NewImageUploadView imageUploadView;

    public NewImageUploadPresenter(NewImageUploadView imageUploadView) {
        super(imageUploadView);
        this.imageUploadView = imageUploadView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
    }

    private IBaseModelListener<NewImageUploadData> iBaseModelListener = new IBaseModelListener<NewImageUploadData>() {
        @Override
        public void onSuccessfulApi(long taskId, NewImageUploadData response) {
            imageUploadView.dismissProgressbar();
            Gson gson = new Gson();
            if (response.getStatusCode() == 404) {
                imageUploadView.imageUploadAccessDenied(Constants.IMAGEUPLOAD_STATUS);
            } else if (response.getStatusCode() == 401) {
                imageUploadView.UnAuthorized(response.getError());
            } else if (response.getSuccess().equals(NativeStrings.getString("yzs}"))) {
                imageUploadView.imageUploadsuccess(response);
            } else {
                imageUploadView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(response.getError())) {
                    imageUploadView.imageUploadfailure(response.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            imageUploadView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(exception.getException())) {
                imageUploadView.internalServerError(exception.getException());
            }
        }
    };

    /**
     * The model takes the attachment before the id, which is the reverse of this method's
     * parameter order. callBackNeeded is passed as a plain String, while the other fields are
     * already RequestBody parts.
     */
    public void uploadImages(RequestBody id, MultipartBody.Part attachment, String callBackNeeded,
                             RequestBody lattitude, RequestBody longitude) {
        NewImageUploadModel newImageUploadModel = new NewImageUploadModel(iBaseModelListener);
        newImageUploadModel.newImageuploaddata(currentTaskId, attachment, id, callBackNeeded, lattitude, longitude);
    }
}
