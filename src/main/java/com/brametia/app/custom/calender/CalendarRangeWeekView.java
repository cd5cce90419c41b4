/*
 * Draws each day cell of a single-week row for range selection, on top of RangeWeekView, using the
 * same radius, band and text rules as the month view. Because a week view has exactly one row,
 * vertical positions come only from the item height and the text baseline, with no y offset.
 * onPreviewHook must run before drawing, as it sets the radius used by every shape and switches
 * the scheme paint to outline.
 */
package com.brametia.app.custom.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.tiamosu.calendarview.entity.Calendar;
import com.tiamosu.calendarview.view.RangeWeekView;

/**
 * 范围选择周视图，通常用于日历范围选择
 */
public class CalendarRangeWeekView extends RangeWeekView {

    /**
     * Radius of the circles and half-height of the band; it is 0 until onPreviewHook sets it.
     */
    private int mRadius;

    public CalendarRangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Example: a 120×90 cell gives 90 / 5 = 18, then 18 * 2 = 36; integer division truncates
        // before the multiply.
        mRadius = Math.min(getItemWidth(), getItemHeight()) / 5 * 2;
        // The scheme ring is drawn with this paint, so STROKE leaves the day number legible inside
        // it.
        getSchemePaint().setStyle(Paint.Style.STROKE);
    }

    /**
     * 如果需要点击Scheme没效果，则return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                                     boolean hasScheme, boolean isSelectedStart, boolean isSelectedEnd) {
        final int cx = x + getItemWidth() / 2;
        // The row starts at the top of the view, so the vertical centre is simply half the item
        // height.
        final int cy = getItemHeight() / 2;
        // Both flags produce a full-width bar; only isSelectedStart produces a left half-bar plus
        // circle; only isSelectedEnd produces a right half-bar plus circle; neither produces the
        // circle alone.
        if (isSelectedStart) {
            if (isSelectedEnd) {
                canvas.drawRect(x, cy - mRadius, x + getItemWidth(), cy + mRadius, getSelectedItemPaint());
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, getSelectedItemPaint());
                canvas.drawCircle(cx, cy, mRadius, getSelectedItemPaint());
            }
        } else {
            if (isSelectedEnd) {
                canvas.drawRect(cx, cy - mRadius, x + getItemWidth(), cy + mRadius, getSelectedItemPaint());
            }
            canvas.drawCircle(cx, cy, mRadius, getSelectedItemPaint());
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + getItemWidth() / 2, getItemHeight() / 2, mRadius, getSchemePaint());
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x,
                              boolean hasScheme, boolean isSelected) {
        // The baseline comes straight from the base class with no row offset, since the week view
        // has only one row.
        final float baselineY = getTextBaseLine();
        final int cx = x + getItemWidth() / 2;
        final boolean isInRange = isInRange(calendar);
        // A day rejected by onCalendarIntercept is drawn as disabled, using the other-month paint
        // unless it is today.
        final boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, getSelectTextPaint());
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? getCurDayTextPaint() : (calendar.isCurrentMonth() && isInRange && isEnable) ?
                            getSchemeTextPaint() : getOtherMonthTextPaint());
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? getCurDayTextPaint() : (calendar.isCurrentMonth() && isInRange && isEnable) ?
                            getCurMonthTextPaint() : getOtherMonthTextPaint());
        }
    }

}
