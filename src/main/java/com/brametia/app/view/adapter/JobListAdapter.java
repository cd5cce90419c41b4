/*
 * Supplies the rows for a list of InstallationListData. The item list is handed to
 * BaseRecyclerAdapter, and each new row is inflated from row_joblist_item and wrapped in a
 * JobListViewHolder that shares this adapter's click listener.
 */
package com.brametia.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brametia.R;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.view.adapter.viewholder.JobListViewHolder;

import java.util.List;

/**
 * This class is JobListAdapter and inflates each row into a {@link JobListViewHolder} before it is displayed in the item list
 */
public class JobListAdapter extends BaseRecyclerAdapter<InstallationListData, JobListViewHolder> {

    /**
     * Passed unchanged to every holder this adapter creates, so one listener receives the clicks
     * from all job rows.
     */
    private JobListItemListener<InstallationListData> jobListItemListener;

    public JobListAdapter(List<InstallationListData> dataList, JobListItemListener<InstallationListData> jobListItemListener) {
        super(dataList);
        this.jobListItemListener = jobListItemListener;
    }

    @Override
    public JobListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_joblist_item, viewGroup, false);
        return new JobListViewHolder(view, jobListItemListener);
    }
}
