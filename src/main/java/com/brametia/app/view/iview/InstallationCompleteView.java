/*
 * Installation-completion callbacks: status text, a failure message, an access-denied integer
 * code, or an unauthorized message.
 */
package com.brametia.app.view.iview;

public interface InstallationCompleteView extends IView {
    void installationStatus(String txt);
    void installationFailureStatus(String msg);
    void installationAccessDenied(int statusCode);
    void UnAuthorized(String statusMsg);
}
