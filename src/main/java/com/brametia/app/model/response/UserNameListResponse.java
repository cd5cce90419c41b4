/*
 * Gson target whose Users key holds the UserNameList entries; the list is null rather than empty
 * when that key is missing.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserNameListResponse extends BaseResponse {

    @SerializedName("Users")
    @Expose
    private List<UserNameList> userNameList = null;

    public List<UserNameList> getUserNameList() {
        return userNameList;
    }

    public void setUserNameList(List<UserNameList> userNameList) {
        this.userNameList = userNameList;
    }

}
