/*
 * Door-status callbacks: a DoorStatusData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.DoorStatusData;

public interface DoorStatusView extends IView {
    void successDoorStatus(DoorStatusData response);
    void failureDoorStatus(String msg);
}
