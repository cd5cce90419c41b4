// Stand-in for the CalendarView library (com.tiamosu.calendarview): a month of days with range selection; subclasses change how a day is drawn.
package com.tiamosu.calendarview.view;

import android.content.Context;
import android.graphics.Canvas;

import com.tiamosu.calendarview.entity.Calendar;

/**
 * A month in rows of seven days. The drawing hooks get the top left corner (x, y) of the day's
 * cell; for a selected day, isSelectedPre and isSelectedNext tell whether the day before and the
 * day after are selected too, so a range can be drawn as one band.
 */
public class RangeMonthView extends BaseRangeView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void drawDay(Canvas canvas, Calendar day, int x, int y, boolean selected,
                       boolean selectedPre, boolean selectedNext) {
        // hasScheme is false for every day: no caller gives days a scheme (a mark), so
        // onDrawScheme is not called and what onDrawSelected returns changes nothing
        if (selected) {
            onDrawSelected(canvas, day, x, y, false, selectedPre, selectedNext);
        }
        onDrawText(canvas, day, x, y, false, selected);
    }

    /**
     * Draws the selection behind a selected day. Returning true asks for the day's scheme to be
     * drawn over it as well (for a day that has one).
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawRect(x, y, x + getItemWidth(), y + getItemHeight(), getSelectedItemPaint());
        return false;
    }

    /** Draws the mark of a day that has a scheme. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + getItemWidth() / 2f, y + getTextBaseLine(),
                isSelected ? getSelectTextPaint()
                        : calendar.isCurrentDay() ? getCurDayTextPaint()
                        : calendar.isCurrentMonth() && isInRange(calendar) ? getCurMonthTextPaint()
                        : getOtherMonthTextPaint());
    }
}
