/*
 * Registration callbacks: a PushData on success, or a status code and message on failure.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.PushData;

public interface RegisterView extends IView{
    void success( PushData registration_id);
    void failure(int statusCode, String message);
}
