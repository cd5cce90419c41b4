/*
 * Gson target for a login response: a UserDetails object under Data, plus the user token, bearer
 * token and refresh token strings.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import jr.mg.ls.NativeStrings;

public class LoginData extends BaseResponse {

    @SerializedName("Data")
    @Expose
    private UserDetails data;

    @SerializedName("UserToken")
    @Expose
    private String userToken;

    // Initialises both the bearer and the refresh token with the same decoded default
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken = refsToken = NativeStrings.decode("x\u007fu");

    /**
     * Gets its starting value from the bearerToken initializer above, which Java allows as an
     * assignment to a later field. It has no initializer of its own, so it keeps that value until
     * Gson or setRefsToken replaces it.
     */
    @SerializedName("RefreshToken")
    @Expose
    private String refsToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public UserDetails getData() {
        return data;
    }

    public void setData(UserDetails data) {
        this.data = data;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public String getRefsToken() {
        return refsToken;
    }

    public void setRefsToken(String refsToken) {
        this.refsToken = refsToken;
    }
}
