/*
 * One entry in a user list response, where Name and UserToken map to fleetUserName and
 * fleetUserToken. It does not extend BaseResponse, so it carries only these two strings.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserNameList {
    @SerializedName("Name")
    @Expose
    private String fleetUserName;

    @SerializedName("UserToken")
    @Expose
    private String fleetUserToken;

    public String getFleetUserName() {
        return fleetUserName;
    }

    public void setFleetUserName(String fleetUserName) {
        this.fleetUserName = fleetUserName;
    }

    public String getFleetUserToken() {
        return fleetUserToken;
    }

    public void setFleetUserToken(String fleetUserToken) {
        this.fleetUserToken = fleetUserToken;
    }
}
