/*
 * Callbacks for a notification-list screen: it receives its NotificationListAdapter, an item
 * paired with an int value, access-denied codes, unauthorized messages and positions to refresh.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.view.adapter.NotificationListAdapter;

public interface NotificationListView extends IView {
    void setNotificationListAdapter(NotificationListAdapter adapter);
    void NotificationListItem(int value, NotificationListData installationListData);
    void AccessDenied(int value);
    void UnAuthorized(String message);
    void updateUi(int position);
}
