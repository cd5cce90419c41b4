/*
 * Version-check callbacks: a CheckVersionResponse on success or a failure message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.CheckVersionResponse;

public interface CheckVersionView extends IView{
    void success(CheckVersionResponse response);
    void failure(String msg);
}
