/*
 * Vehicle-update callbacks: UpdateVehicleData, a failure message, an access-denied status code, or
 * an unauthorized message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.UpdateVehicleData;

public interface UpdateVehicleView extends IView {
    void success(UpdateVehicleData data);
    void failure(String msg);
    void AccessDenied(int status);
    void UnAuthorized(String message);
}
