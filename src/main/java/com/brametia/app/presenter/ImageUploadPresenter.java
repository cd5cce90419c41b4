/*
 * Uploads one multipart image part with a token through an ImageUploadModel and sorts the response
 * into the ImageUploadView's callbacks. The listener field checks for a 401 status first, then for
 * a payload, and only then falls back to the response's error text. Transport exceptions go to
 * internalServerError. This presenter shows no progress bar on either side of the request.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ImageUploadData;
import com.brametia.app.model.webservice.ImageUploadModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.ImageUploadView;
import com.brametia.library.CustomException;

import okhttp3.MultipartBody;

public class ImageUploadPresenter extends BasePresenter {

    ImageUploadView imageUploadView;
    /**
     * Sent unchanged as the request id; nothing here updates it.
     */
    long currentTaskId = -1;

    public ImageUploadPresenter(ImageUploadView imageUploadView) {
        super(imageUploadView);
        this.imageUploadView = imageUploadView;
    }

    public void imageUpload(MultipartBody.Part imageUp,String token){
        // Without a connection only the network message is shown and no model is created.
        if (imageUploadView.isNetworkAvailable()) {
            ImageUploadModel imageUploadModel = new ImageUploadModel(iBaseModelListener);
            imageUploadModel.imageUploadData(currentTaskId,imageUp,token);
        } else
            imageUploadView.showNetworkMessage();
    }




    private IBaseModelListener<ImageUploadData> iBaseModelListener = new IBaseModelListener<ImageUploadData>() {
        @Override
        public void onSuccessfulApi(long requestId, ImageUploadData response) {


                ImageUploadData imageUploadData = response;
                // The 401 check comes before the payload check, so an unauthorized response goes
                // to UnAuthorized even if it carries data.
                if (imageUploadData.getStatusCode() == 401) {
                    imageUploadView.UnAuthorized(imageUploadData.getError());
                } else {
                    // A non-null data field alone counts as success; any other fields are not
                    // examined.
                    if (imageUploadData.getData() != null)
                        imageUploadView.imageUploadsuccess(imageUploadData);
                    else {
                        imageUploadView.getCodeSnippet();
                        // Error text reaches imageUploadfailure only when CodeSnippet.isNullCheck
                        // returns true for it.
                        if (CodeSnippet.isNullCheck(imageUploadData.getError())) {
                            imageUploadView.imageUploadfailure(imageUploadData.getError());
                        }
                    }
                }

        }

        @Override
        public void onFailureApi(long requestId, CustomException e) {

            imageUploadView.getCodeSnippet();
            // Exceptions are routed to internalServerError, not imageUploadfailure, which lets the
            // view treat transport failures differently from server-reported ones.
            if (CodeSnippet.isNullCheck(e.getException())) {
                imageUploadView.internalServerError(e.getException());
            }

        }
    };
    @Override
    public void onCreatePresenter(Bundle bundle) {

    }
}
