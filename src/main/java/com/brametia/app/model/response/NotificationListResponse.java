package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notification list reply. The "Data" array becomes NotificationListData entries and stays null
 * when the key is absent.
 */
public class NotificationListResponse extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private List<NotificationListData> data = null;

    public List<NotificationListData> getData() {
        return data;
    }
}
