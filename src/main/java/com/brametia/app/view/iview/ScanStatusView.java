/*
 * Scan-status callbacks: ScanStatusData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.ScanStatusData;

public interface ScanStatusView extends IView {
    void success(ScanStatusData data);
    void failure(String msg);
}
