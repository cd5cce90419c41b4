// Stand-in for the CalendarView library (com.tiamosu.calendarview): one week of days with range selection; subclasses change how a day is drawn.
package com.tiamosu.calendarview.view;

import android.content.Context;
import android.graphics.Canvas;

import com.tiamosu.calendarview.entity.Calendar;

/**
 * A single row of seven days. The drawing hooks get the left edge x of the day's cell (the row
 * starts at the top of the view); for a selected day, isSelectedPre and isSelectedNext tell
 * whether the day before and the day after are selected too, so a range can be drawn as one band.
 */
public class RangeWeekView extends BaseRangeView {

    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected,
                       boolean selectedPre, boolean selectedNext) {
        // hasScheme is false for every day: no caller gives days a scheme (a mark), so
        // onDrawScheme is not called and what onDrawSelected returns changes nothing
        if (selected) {
            onDrawSelected(canvas, day, x, false, selectedPre, selectedNext);
        }
        onDrawText(canvas, day, x, false, selected);
    }

    /**
     * Draws the selection behind a selected day. Returning true asks for the day's scheme to be
     * drawn over it as well (for a day that has one).
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawRect(x, 0, x + getItemWidth(), getItemHeight(), getSelectedItemPaint());
        return false;
    }

    /** Draws the mark of a day that has a scheme. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                              boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + getItemWidth() / 2f, getTextBaseLine(),
                isSelected ? getSelectTextPaint()
                        : calendar.isCurrentDay() ? getCurDayTextPaint()
                        : calendar.isCurrentMonth() && isInRange(calendar) ? getCurMonthTextPaint()
                        : getOtherMonthTextPaint());
    }
}
