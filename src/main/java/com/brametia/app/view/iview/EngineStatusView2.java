/*
 * Engine-status callbacks taking EngineStatusData2 on success, or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.EngineStatusData2;

public interface EngineStatusView2 extends IView {
    void successEngineStatus(EngineStatusData2 response);
    void failureEngineStatus(String msg);
}
