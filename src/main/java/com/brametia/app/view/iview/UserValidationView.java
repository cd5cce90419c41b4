/*
 * User-validation callbacks: a UserValidationData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.UserValidationData;

public interface UserValidationView extends IView {
    void successU_ValidStatus(UserValidationData response);
    void failureU_ValidStatus(String msg);
}
