package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image upload reply. "Data" is only tested for null by the presenter, so it is kept as a string.
 */
public class ImageUploadData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
