package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the multipart image upload. "ImageUrl" is the stored image's address, which the
 * signature screen keeps in place of the local path.
 */
public class NewImageUploadData extends BaseResponse {

    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
