/*
 * Image-upload callbacks: ImageUploadData on success, or separate messages for failure, internal
 * server errors and unauthorized responses.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.ImageUploadData;

public interface ImageUploadView extends IView {
    void imageUploadsuccess(ImageUploadData response);
    void imageUploadfailure(String msg);
    void internalServerError(String errorMsg);
    void UnAuthorized(String errorMsg);
}
