/*
 * Engine-status callbacks: an EngineStatusData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.EngineStatusData;

public interface EngineStatusView extends IView {
    void successEngineStatus(EngineStatusData response);
    void failureEngineStatus(String msg);
}
