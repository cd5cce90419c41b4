/*
 * Door-status update callbacks: UpdateDoorStatusData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.UpdateDoorStatusData;

public interface UpdateDoorStatusView extends IView {
    void successUpdateDoorStatus(UpdateDoorStatusData response);
    void failureUpdateDoorStatus(String msg);
}
