/*
 * Login callbacks: LoginData on success, or a status code and message on failure.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.LoginData;

public interface LoginView extends IView {
    void success( LoginData loginData);
    void failure(int statusCode, String msg);
}
