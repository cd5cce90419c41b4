/*
 * Event-list callbacks: results arrive with a request id and position, besides failure,
 * access-denied and unauthorized cases.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.EventListData;

public interface EventListView extends IView {
    void EventListStatus(EventListData response, String EventRequestId, int position);
    void EventFailureStatus(String msg);
    void EventAccessDenied(int statusCode);
    void EventUnAuthorized(String statusMsg);
}
