/*
 * Update-completion callbacks: status text, failure text, or an access-denied integer code.
 */
package com.brametia.app.view.iview;

public interface UpdateCompleteView extends IView {
    void updateCompleteStatus(String txt);
    void failureCompleteStatus(String txt);
    void updateCompleteAccessDenied(int statusCode);
}
