/*
 * Supplies the rows for a list of NotificationListData. The list goes to BaseRecyclerAdapter, and
 * each row is inflated from row_notification_item and given a NotificationListViewHolder that
 * shares one click listener.
 */
package com.brametia.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brametia.R;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.view.adapter.viewholder.NotificationListViewHolder;

import java.util.List;

public class NotificationListAdapter extends BaseRecyclerAdapter<NotificationListData, NotificationListViewHolder>{

    /**
     * Shared by every holder created below, so taps on any notification row reach this one
     * listener.
     */
    private JobListItemListener<NotificationListData> jobListItemListener;

    public NotificationListAdapter(List<NotificationListData> dataList, JobListItemListener<NotificationListData> jobListItemListener) {
        super(dataList);
        this.jobListItemListener = jobListItemListener;
    }

    @Override
    public NotificationListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params only; with attachToRoot false the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification_item, viewGroup, false);
        return new NotificationListViewHolder(view, jobListItemListener);
    }
}
