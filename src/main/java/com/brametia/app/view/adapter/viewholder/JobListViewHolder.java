/*
 * Shows one InstallationListData as a job row and forwards taps. The constructor looks up the
 * row's text views once and keeps the status label's original background. populateData then fills
 * each field, putting a NativeStrings fallback in place of any value CodeSnippet.isNullCheck
 * rejects, and styles the status label by matching the install status against fixed codes. A click
 * hands the adapter position and the bound data to the shared JobListItemListener.
 */
package com.brametia.app.view.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;

import jr.mg.ls.NativeStrings;

/**
 * This class is JobListViewHolder, the view holder used by JobListAdapter, which displays the install data
 */

public class JobListViewHolder extends BaseViewHolder<InstallationListData> implements View.OnClickListener {

    private TextView tvName, tvPhone, tvDate, tvStartTime, tvEndTime, tvLocation, tvInstallStatus, tvRegistrationNo, tvServiceType;
    private JobListItemListener<InstallationListData> jobListItemListener;
    /**
     * The layout's own background for the status label, kept so populateData can undo the button
     * background that the unmatched-status case sets when this holder is reused for another row.
     */
    private Drawable defaultStatusBackground;

    public JobListViewHolder(View itemView, JobListItemListener<InstallationListData> jobListItemListener) {
        super(itemView);
        this.jobListItemListener = jobListItemListener;
        bindView(itemView);
    }

    private void bindView(View itemView) {
        tvName = itemView.findViewById(R.id.tvName);
        tvPhone = itemView.findViewById(R.id.tvPhone);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvStartTime = itemView.findViewById(R.id.tvStartTime);
        tvEndTime = itemView.findViewById(R.id.tvEndTime);
        tvLocation = itemView.findViewById(R.id.tvLocation);
        tvInstallStatus = itemView.findViewById(R.id.tvInstallStatus);
        // Read straight after the view is found, before any binding can change it, so it holds the
        // background from the layout.
        defaultStatusBackground = tvInstallStatus.getBackground();
        tvRegistrationNo = itemView.findViewById(R.id.tvRegistrationNo);
        tvServiceType = itemView.findViewById(R.id.tvServiceType);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void populateData(InstallationListData data) {

        // Missing start or end times become the fallback string rather than staying null, so the
        // concatenation on the time line never inserts the text "null".
        String startTime, endTime;
        if (CodeSnippet.isNullCheck(data.getEndTime()))
            endTime = data.getEndTime();
        else
            endTime = NativeStrings.getString("}\u007fp|");

        if (CodeSnippet.isNullCheck(data.getStartTime()))
            startTime = data.getStartTime();
        else
            startTime = NativeStrings.getString("}\u007fp|");

        tvName.setText(CodeSnippet.isNullCheck(data.getCustomerName()) ? data.getCustomerName() : NativeStrings.getString("}\u007fp|"));
        // Registration number, date and service type get a NativeStrings prefix only when present;
        // when missing, these fields, along with phone and location, show a different fallback
        // from the one used for the name and times.
        tvRegistrationNo.setText(CodeSnippet.isNullCheck(data.getRegistrationNo()) ? NativeStrings.getString("y|uu") + data.getRegistrationNo() : NativeStrings.getString("y|z|"));
        tvPhone.setText(CodeSnippet.isNullCheck(data.getCustomerPhone()) ? data.getCustomerPhone() : NativeStrings.getString("y|z|"));
        tvDate.setText(CodeSnippet.isNullCheck(data.getDate()) ? NativeStrings.getString("}\u007fsy") + data.getDate() : NativeStrings.getString("y|z|"));
        tvLocation.setText(CodeSnippet.isNullCheck(data.getLocation()) ? data.getLocation() : NativeStrings.getString("y|z|"));
        // Start and end times share one view, joined by the same NativeStrings value that serves
        // as the missing-value fallback.
        tvStartTime.setText(NativeStrings.getString("y|uu") + startTime + NativeStrings.getString("}\u007fp|") + endTime);
        tvServiceType.setText(CodeSnippet.isNullCheck(data.getServiceType()) ? NativeStrings.getString("y|uu") + data.getServiceType() : NativeStrings.getString("y|z|"));

        // A missing status becomes the fallback string, which every status branch below excludes,
        // so such a row always ends in the final else.
        String installstatus;
        if (CodeSnippet.isNullCheck(data.getInstalledStatus()))
            installstatus = data.getInstalledStatus();
        else
            installstatus = NativeStrings.getString("}\u007fp|");

        // Restored on every bind, because only the final branch sets button_bg; without this a
        // recycled row would keep the button look under a matched status.
        tvInstallStatus.setBackground(defaultStatusBackground);
        // Codes are matched case-insensitively. The first two codes share the primary text colour
        // and differ only in label: assigned for the first, mismatch for the second.
        if ((!installstatus.equalsIgnoreCase(NativeStrings.getString("}\u007fp|")) && installstatus.equalsIgnoreCase(NativeStrings.getString("yzq~"))) ||
                (!installstatus.equalsIgnoreCase(NativeStrings.getString("}\u007fp|")) && installstatus.equalsIgnoreCase(NativeStrings.getString("y}u|")))) {
            if (installstatus.equalsIgnoreCase(NativeStrings.getString("yzq~"))) {
                tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_assigned));
            } else {
                tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_mismatch));
            }
            tvInstallStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else if (!installstatus.equalsIgnoreCase(NativeStrings.getString("}\u007fp|")) && installstatus.equalsIgnoreCase(NativeStrings.getString("y|z}"))) {
            // In progress is the only status drawn in plain green rather than a colour resource.
            tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_inprogress));
            tvInstallStatus.setTextColor(Color.GREEN);

        } else if (!installstatus.equalsIgnoreCase(NativeStrings.getString("}\u007fp|")) && installstatus.equalsIgnoreCase(NativeStrings.getString("y|z~"))) {
            // Reassigned and hold below both use the primary colour on the default background.
            tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_reassigned));
            tvInstallStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else if (!installstatus.equalsIgnoreCase(NativeStrings.getString("}\u007fp|")) && installstatus.equalsIgnoreCase(NativeStrings.getString("y{{~"))) {
            tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_hold));
            tvInstallStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            // Any other value, including a missing status, turns the label into an assign-to-me
            // button with white text on button_bg.
            tvInstallStatus.setText(BaseProject.getInstance().getText(R.string.txt_assign_to_me));
            tvInstallStatus.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            tvInstallStatus.setBackgroundResource(R.drawable.button_bg);
        }

    }

    @Override
    public void onClick(View v) {
        // Reports the holder's current adapter position together with the data field kept by
        // BaseViewHolder.
        jobListItemListener.jobClickedItem(getAdapterPosition(), data);
    }
}
