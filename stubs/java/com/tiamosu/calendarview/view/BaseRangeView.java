// Stand-in for the CalendarView library (com.tiamosu.calendarview): what its range month and week views share (cell size, paints, selection state, taps).
package com.tiamosu.calendarview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tiamosu.calendarview.entity.Calendar;

import java.util.Collections;
import java.util.List;

/**
 * Draws its days in rows of seven cells, one cell per day, through the drawing hooks of
 * RangeMonthView and RangeWeekView, and reports a tapped day to its host (the CalendarView).
 */
public abstract class BaseRangeView extends View {

    /** The CalendarView side of a month or week view. */
    public interface Host {
        /** True when the day lies inside the range set by CalendarView.setRange. */
        boolean isInRange(Calendar day);

        /** True when the day lies inside the selected range. */
        boolean isSelected(Calendar day);

        void onDayClick(Calendar day);
    }

    private final Paint curMonthTextPaint = textPaint(0xFF333333);
    private final Paint otherMonthTextPaint = textPaint(0xFFBBBBBB);
    private final Paint curDayTextPaint = textPaint(0xFFE53935);
    private final Paint schemeTextPaint = textPaint(0xFF333333);
    private final Paint selectTextPaint = textPaint(Color.WHITE);
    private final Paint selectedItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int itemHeight;
    private int itemWidth;
    private float textBaseLine;

    private Host host;
    private List<Calendar> days = Collections.emptyList();

    public BaseRangeView(Context context) {
        super(context);
        final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{curMonthTextPaint, otherMonthTextPaint, curDayTextPaint,
                schemeTextPaint, selectTextPaint}) {
            p.setTextSize(textSize);
        }
        selectedItemPaint.setStyle(Paint.Style.FILL);
        selectedItemPaint.setColor(0xFF2196F3);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setColor(0xFFFF9800);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        final Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Gives the view its host and the days it shows, whole rows of seven from the left. */
    public final void setup(Host host, List<Calendar> days) {
        this.host = host;
        this.days = days;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int rows = Math.max(1, days.size() / 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            final Calendar day = days.get(i);
            final int x = getPaddingLeft() + (i % 7) * itemWidth;
            final int y = (i / 7) * itemHeight;
            final boolean selected = host != null && host.isSelected(day);
            final boolean selectedPre = selected && host.isSelected(offset(day, -1));
            final boolean selectedNext = selected && host.isSelected(offset(day, 1));
            drawDay(canvas, day, x, y, selected, selectedPre, selectedNext);
        }
    }

    /** Draws one day through the hooks of the month or week view. */
    abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected,
                          boolean selectedPre, boolean selectedNext);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (itemWidth > 0 && host != null) {
                    final int col = (int) ((event.getX() - getPaddingLeft()) / itemWidth);
                    final int row = (int) (event.getY() / itemHeight);
                    final int index = row * 7 + col;
                    if (col >= 0 && col < 7 && row >= 0 && index < days.size()) {
                        host.onDayClick(days.get(index));
                    }
                }
                performClick();
                return true;
            default:
                return false;
        }
    }

    private static Calendar offset(Calendar day, int amount) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, amount);
        Calendar result = new Calendar();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }

    /** Called before the days are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return host != null && host.isInRange(calendar);
    }

    /** True when a day may not be picked. No caller sets an intercept rule, so every day may be picked. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    protected final int getItemWidth() {
        return itemWidth;
    }

    protected final int getItemHeight() {
        return itemHeight;
    }

    /** Baseline of a day's text, from the top of its cell. */
    protected final float getTextBaseLine() {
        return textBaseLine;
    }

    protected final Paint getCurMonthTextPaint() {
        return curMonthTextPaint;
    }

    protected final Paint getOtherMonthTextPaint() {
        return otherMonthTextPaint;
    }

    protected final Paint getCurDayTextPaint() {
        return curDayTextPaint;
    }

    protected final Paint getSchemeTextPaint() {
        return schemeTextPaint;
    }

    protected final Paint getSelectTextPaint() {
        return selectTextPaint;
    }

    protected final Paint getSelectedItemPaint() {
        return selectedItemPaint;
    }

    protected final Paint getSchemePaint() {
        return schemePaint;
    }
}
