/*
 * New-image-upload callbacks: NewImageUploadData on success, or messages for failure, internal
 * server errors and unauthorized responses, plus an access-denied status code.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.NewImageUploadData;

public interface NewImageUploadView extends IView {
    void imageUploadsuccess(NewImageUploadData response);
    void imageUploadfailure(String msg);
    void internalServerError(String errorMsg);
    void UnAuthorized(String errorMsg);
    void imageUploadAccessDenied(int statusCode);
}
