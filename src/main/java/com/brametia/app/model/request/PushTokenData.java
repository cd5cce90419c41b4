/*
 * A Gson response model that reads the payload under the JSON key "Data" into a
 * NotificationListData. Its remaining fields are inherited from BaseResponse.
 */
package com.brametia.app.model.request;

import com.brametia.app.model.response.BaseResponse;
import com.brametia.app.model.response.NotificationListData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushTokenData extends BaseResponse {

    public NotificationListData getData() {
        return data;
    }

    public void setData(NotificationListData data) {
        this.data = data;
    }

    /**
     * The field stays null when the key is absent.
     */
    @SerializedName("Data")
    @Expose
    private NotificationListData data = null;

}
