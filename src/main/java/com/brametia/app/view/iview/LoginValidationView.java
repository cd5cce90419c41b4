/*
 * Login-validation callbacks: LoginValidationData on success, or an integer status code with a
 * failure message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.LoginValidationData;

public interface LoginValidationView extends IView {
    void success( LoginValidationData loginValidationData);
    void failure(int statusCode, String msg);
}
