/*
 * Reschedule callbacks: a result string on success, a failure message, or an unauthorized message.
 */
package com.brametia.app.view.iview;

public interface RescheduleView extends IView {
    void success(String data);
    void failure(String msg);
    void UnAuthorized(String statusMsg);
}
