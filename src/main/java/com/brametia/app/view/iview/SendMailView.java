/*
 * Send-mail callbacks: SendMailData on success, or separate messages for failure, unauthorized and
 * access-denied responses.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.SendMailData;

public interface SendMailView extends IView{
    void success(SendMailData response);
    void failureSendMail(String msg);
    void UnAuthorized(String msg);
    void AccessDenied(String msg);
}
