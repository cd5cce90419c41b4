/*
 * Reason-list callbacks: ReasonListData on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.ReasonListData;

public interface ReasonListView extends IView{
    void successReasonList(ReasonListData response);
    void failureReasonList(String msg);
}
