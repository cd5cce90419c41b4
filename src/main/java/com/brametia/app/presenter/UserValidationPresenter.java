package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UserValidationData;
import com.brametia.app.model.webservice.UserValidationModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.UserValidationView;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

/**
 * Presenter for user validation. It sends username, email and confirm code, and routes the server
 * result to UserValidationView.
 */
public class UserValidationPresenter extends BasePresenter {
    /**
     * Initializing UserValidationView reference
     */
    UserValidationView userValidationView;
    /**
     * This is never changed here, so every validation request is sent with -1.
     */
    long currentTask = -1;

    /**
     *Constructor of {@link UserValidationPresenter} and set the UserValidationView reference
     * @param userValidationView is {@link UserValidationView} .
     */
    public UserValidationPresenter(UserValidationView userValidationView) {
        super(userValidationView);
        this.userValidationView = userValidationView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    /**
     * Using for {@link IBaseModelListener} interface. Implementing two methods int that via override method onSuccessfulApi and onFailureApi
     */
    private IBaseModelListener<UserValidationData> iBaseModelListener = new IBaseModelListener<UserValidationData>() {
        /**
         * Over a successful method of {@link IBaseModelListener}, it return in response of Json
         * @param taskId is a task Id.
         * @param response of this data return.
         */
        @Override
        public void onSuccessfulApi(long taskId, UserValidationData response) {
            // The progress bar is dismissed before branching, so it ends on every outcome.
            userValidationView.dismissProgressbar();
            // Both 200 and 404 go to successU_ValidStatus, so the view must read the status code
            // to tell them apart.
            if (response.getStatusCode() == 200) {
                userValidationView.successU_ValidStatus(response);

            } else if (response.getStatusCode() == 404) {
                userValidationView.successU_ValidStatus(response);
            } else {
                userValidationView.getCodeSnippet();
                // This branch always gives the view a message. When the message fails isNullCheck,
                // it is prefixed, and string concatenation turns a null message into the text
                // null.
                if(CodeSnippet.isNullCheck(response.getMessage()))
                userValidationView.failureU_ValidStatus(response.getMessage());
                 else
                userValidationView.failureU_ValidStatus(NativeStrings.getString("x\u007fu") + response.getMessage());

            }
        }

        /**
         * Error response of interface method
         * @param taskId is task id
         * @param customException is an error response in form of this method parameter
         */
        @Override
        public void onFailureApi(long taskId, CustomException customException) {
            userValidationView.dismissProgressbar();
            userValidationView.getCodeSnippet();
            // The failure reaches the view only when the exception text passes isNullCheck.
            if(CodeSnippet.isNullCheck(customException.getException()))
            userValidationView.failureU_ValidStatus(customException.getException());
        }
    };

    public void ValidUserData(String username, String email, String confirmCode) {
        // Without a network, no request is made and no progress bar is shown.
        if (userValidationView.isNetworkAvailable()) {
            userValidationView.showProgressbar();
            new UserValidationModel(iBaseModelListener).callUserValidationData(currentTask, username, email, confirmCode);
        } else {
            userValidationView.showNetworkMessage();
        }
    }
}
