/*
 * Requests an auth token using a client id, a client secret and the serialized device details, and
 * hands the response back together with a caller-chosen flag. getAuthToken stores the flag in
 * mFlag, and the success callback reads it back. A second call made before the first answers
 * therefore changes the flag both responses carry. Missing device details are reported the same
 * way as having no network.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.TokenModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.TokenView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

public class TokenPresenter extends BasePresenter {
    TokenView mTokenview;
    private LoginData loginData;
    long currentTaskId = -1;
    /**
     * Set by getAuthToken and echoed to tokenSuccessful; -1 until the first call.
     */
    int mFlag = -1;

    public TokenPresenter(TokenView mTokenview) {
        super(mTokenview);
        this.mTokenview = mTokenview;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }

    public void getAuthToken(String appClientId, String appClientSecret, int flag) {
        this.mFlag = flag;
        loginData = SharedPref.getInstance().getUserDetails(mTokenview.getActivity(), SharedPref.UserDetails);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(mTokenview.getActivity(), SharedPref.DEVICE_DETAILS);
        // Both no network and missing device details lead to showNetworkMessage.
        if (mTokenview.isNetworkAvailable() && deviceDetailsData != null) {
            mTokenview.showProgressbar();
            TokenModel tokenModel = new TokenModel(iBaseModelListener);
            Gson gson = new Gson();
            tokenModel.getAuthtokener(currentTaskId, appClientId, appClientSecret, gson.toJson(deviceDetailsData));
        } else {
            mTokenview.showNetworkMessage();
        }
    }

    private IBaseModelListener<TokenData> iBaseModelListener = new IBaseModelListener<TokenData>() {
        @Override
        public void onSuccessfulApi(long taskId, TokenData response) {
            mTokenview.dismissProgressbar();
            mTokenview.tokenSuccessful(response, mFlag);
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            mTokenview.dismissProgressbar();
            mTokenview.getCodeSnippet();
            // The failure is reported only when getException passes isNullCheck, and the text
            // passed on comes from getMessage.
            if (CodeSnippet.isNullCheck(response.getException()))
                mTokenview.tokenFailure(response.getMessage());
        }
    };
}
