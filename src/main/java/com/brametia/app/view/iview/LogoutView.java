/*
 * Logout callbacks: LogoutData on success, a failure message, or an unauthorized status message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.LogoutData;

public interface LogoutView extends IView {
    void success(LogoutData data);
    void failure(String msg);
    void UnAuthorized(String statusMsg);
}
