/*
 * Callbacks for a user-name list: UserNameListResponse on success or a failure message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.UserNameListResponse;

public interface FleetUserNameView extends IView{
    void successUserNameList(UserNameListResponse response);
    void failureUserNameList(String msg);
}
