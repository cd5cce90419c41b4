/*
 * Callbacks for a job-list screen: it receives its JobListAdapter, an item with an int value,
 * access-denied codes, unauthorized messages and positions to refresh.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.view.adapter.JobListAdapter;

public interface JobListView extends IView {
    void setJobListAdapter(JobListAdapter adapter);
    void JobListItem(int value, InstallationListData installationListData);
    void AccessDenied(int value);
    void UnAuthorized(String message);
    void updateUi(int position);
}
