/*
 * Gson target whose Data key holds a TData token payload; the field is null when that key is
 * absent.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenData extends BaseResponse {
    @SerializedName("Data")
    @Expose
    private TData data;

    public TData getData() {
        return data;
    }

    public void setData(TData data) {
        this.data = data;
    }
}
