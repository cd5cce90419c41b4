/*
 * Device-status callbacks: DeviceStatusData on success, a failure message, or an access-denied
 * integer code.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.DeviceStatusData;

public interface DeviceStatusView extends IView {
    void successDeviceStatus(DeviceStatusData response);
    void failureDeviceStatus(String msg);
    void accessDeniedDeviceIMEI(int code);
}
