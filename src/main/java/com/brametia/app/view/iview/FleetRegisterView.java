/*
 * Fleet-registration callbacks: a FleetRegisterData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.FleetRegisterData;

public interface FleetRegisterView extends IView{
    void successFleetRegister(FleetRegisterData response);
    void failureFleetRegister(String msg);
}
