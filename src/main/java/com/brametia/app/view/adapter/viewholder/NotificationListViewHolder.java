/*
 * Shows one NotificationListData as a notification row and forwards taps to a JobListItemListener.
 * populateData swaps a missing date, type or message for a NativeStrings fallback and reformats
 * the creation time through TimeConverstion. It then picks the type label, its text colour and the
 * tint of its compound drawables by matching the type against fixed codes.
 * setTextViewDrawableColor applies that tint to whichever drawables the label has.
 */
package com.brametia.app.view.adapter.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brametia.R;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.util.CodeSnippet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jr.mg.ls.NativeStrings;

public class NotificationListViewHolder extends BaseViewHolder<NotificationListData> implements View.OnClickListener{

    private TextView tvDatetime,tvType,tvDesc;

    private JobListItemListener<NotificationListData> jobListItemListener;

    public NotificationListViewHolder(View itemView, JobListItemListener<NotificationListData> jobListItemListener) {
        super(itemView);
        this.jobListItemListener = jobListItemListener;
        bindView(itemView);
    }

    private void bindView(View itemView) {
        tvDatetime = itemView.findViewById(R.id.tv_datetime);
        tvType = itemView.findViewById(R.id.tv_notifytype);
        tvDesc = itemView.findViewById(R.id.tv_notifydesc);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Same contract as the job rows: the current adapter position plus the data field from
        // BaseViewHolder.
        jobListItemListener.jobClickedItem(getAdapterPosition(), data);
    }

    // Tints the compound drawables of the text view with the given color resource
    private void setTextViewDrawableColor(TextView textView, int color) {

        textView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // getCompoundDrawables returns four slots (left, top, right, bottom); empty slots are null
        // and are skipped.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {

                // The colour resource is resolved against the view's context, and SRC_IN keeps
                // each drawable's shape while replacing its colours with that single colour.
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private String TimeConverstion(String subtime) {

        String finaltime;
        // The input pattern and its time zone both come from NativeStrings; the output formatter
        // is given no time zone, so it formats in the device default zone.
        SimpleDateFormat input = new SimpleDateFormat(NativeStrings.getString("y{{u"));
        input.setTimeZone(TimeZone.getTimeZone(NativeStrings.getString("yypu")));
        try {
            Date oneWayTripDate = input.parse(subtime);
            SimpleDateFormat output = new SimpleDateFormat(NativeStrings.getString("y|z\u007f"));
            finaltime = output.format(oneWayTripDate);
        } catch (Exception e) {
            finaltime = NativeStrings.getString("x\u007fu");
        }
        return finaltime;
    }

    @Override
    protected void populateData(NotificationListData data) {

        String time,type,message;

        // A missing date is replaced by the fallback string and still passed to TimeConverstion,
        // whose catch block covers it if it does not parse.
        if (CodeSnippet.isNullCheck(data.getDateCreated()))
            time = data.getDateCreated();
        else
            time = NativeStrings.getString("}\u007fp|");

        if (CodeSnippet.isNullCheck(data.getType()))
            type = data.getType();
        else
            type = NativeStrings.getString("}\u007fp|");

        if (CodeSnippet.isNullCheck(data.getMessage()))
            message = data.getMessage();
        else
            message = NativeStrings.getString("}\u007fp|");

        tvDatetime.setText(TimeConverstion(time));
        tvDesc.setText(message);

        // Type codes are matched with case-sensitive equals, unlike the job status codes. Each
        // branch sets the label, a text colour parsed from a NativeStrings colour string, and a
        // tint resource; the first and third codes share the same colour string and the
        // notify_green tint.
        if (type.equals(NativeStrings.getString("y|zx"))){
            tvType.setText(NativeStrings.getString("yzq~"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|zy")));
            setTextViewDrawableColor(tvType, R.color.notify_green);
        }else if (type.equals(NativeStrings.getString("y|zz"))){
            tvType.setText(NativeStrings.getString("y|z~"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|z{")));
            setTextViewDrawableColor(tvType, R.color.notify_blue);
        }else if (type.equals(NativeStrings.getString("y|zt"))){
            tvType.setText(NativeStrings.getString("yyvy"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|zy")));
            setTextViewDrawableColor(tvType, R.color.notify_green);
        }else if (type.equals(NativeStrings.getString("}xzy"))){
            tvType.setText(NativeStrings.getString("y}w~"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|zu")));
            setTextViewDrawableColor(tvType, R.color.notify_cancel);
        }else if (type.equals(NativeStrings.getString("y|{|"))){
            tvType.setText(NativeStrings.getString("yzq{"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|{}")));
            setTextViewDrawableColor(tvType, R.color.notify_reschedule);
        }else {
            // Unknown and missing types both fall through to the hold styling.
            tvType.setText(NativeStrings.getString("y{{~"));
            tvType.setTextColor(Color.parseColor(NativeStrings.getString("y|{~")));
            setTextViewDrawableColor(tvType, R.color.notify_hold);
        }

    }

}
