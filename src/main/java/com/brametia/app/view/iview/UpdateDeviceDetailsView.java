/*
 * Device-detail update callbacks: status text on success or failure text.
 */
package com.brametia.app.view.iview;

public interface UpdateDeviceDetailsView extends IView {
    void updateDeviceDetailsStatus(String txt);
    void failureDeviceDetailsStatus(String txt);
}
