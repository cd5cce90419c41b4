/*
 * Token payload read from the Data object of a token response. fToken is bound to ForceLogoutFlag
 * rather than to a token key and is kept as a raw string; bToken and rToken take BearerToken and
 * RefreshToken.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TData {
    @SerializedName("ForceLogoutFlag")
    @Expose
    private String fToken;
    @SerializedName("BearerToken")
    @Expose
    private String bToken;
    @SerializedName("RefreshToken")
    @Expose
    private String rToken;

    public String getbToken() {
        return bToken;
    }

    public void setbToken(String bToken) {
        this.bToken = bToken;
    }

    public String getrToken() {
        return rToken;
    }

    public void setrToken(String rToken) {
        this.rToken = rToken;
    }

    public String getfToken() {
        return fToken;
    }

    public void setfToken(String fToken) {
        this.fToken = fToken;
    }
}
