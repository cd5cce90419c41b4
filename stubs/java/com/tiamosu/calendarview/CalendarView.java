// Stand-in for the CalendarView library (com.tiamosu.calendarview): a month calendar with range selection.
package com.tiamosu.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tiamosu.calendarview.entity.Calendar;
import com.tiamosu.calendarview.view.BaseRangeView;
import com.tiamosu.calendarview.view.RangeMonthView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one month (six rows of weeks starting on Sunday) and lets the user pick a range of days:
 * the first tap starts a range, a tap on the same or a later day ends it, a tap on an earlier day
 * starts it again. Months go 1 to 12.
 * <p>
 * The month view is a {@link RangeMonthView}, or the subclass named by a plain (no namespace)
 * {@code month_view} attribute in the layout, made through its (Context) constructor.
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside the range set by setRange. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The selected range would be shorter or longer than allowed (no length limit is set here). */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A day was picked: isEnd is false for the start of a range and true for its end. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final RangeMonthView monthView;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    // days as yyyymmdd numbers, months as year * 12 + month - 1
    private int minDay = 19000101;
    private int maxDay = 20991231;
    private int shownMonth;
    private Calendar selectStart;
    private Calendar selectEnd;

    private final BaseRangeView.Host host = new BaseRangeView.Host() {
        @Override
        public boolean isInRange(Calendar day) {
            final int key = dayKey(day);
            return key >= minDay && key <= maxDay;
        }

        @Override
        public boolean isSelected(Calendar day) {
            if (selectStart == null) {
                return false;
            }
            final int key = dayKey(day);
            return selectEnd == null ? key == dayKey(selectStart)
                    : key >= dayKey(selectStart) && key <= dayKey(selectEnd);
        }

        @Override
        public void onDayClick(Calendar day) {
            onDayPicked(day);
        }
    };

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final String monthViewClass = attrs == null ? null : attrs.getAttributeValue(null, "month_view");
        if (monthViewClass == null) {
            monthView = new RangeMonthView(context);
        } else {
            try {
                monthView = (RangeMonthView) Class.forName(monthViewClass)
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + monthViewClass, e);
            }
        }
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final java.util.Calendar today = java.util.Calendar.getInstance();
        shownMonth = today.get(java.util.Calendar.YEAR) * 12 + today.get(java.util.Calendar.MONTH);
        showMonth(shownMonth);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** Limits the days that can be picked and the months that can be shown. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        minDay = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxDay = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        showMonth(shownMonth);
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month (1 to 12). */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Shows the month of today. Months change at once; smoothScroll has no animation here. */
    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(getCurYear() * 12 + getCurMonth() - 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth + 1);
    }

    public void clearSelectRange() {
        selectStart = null;
        selectEnd = null;
        monthView.invalidate();
    }

    /** Selects the days from start to end (both included) without calling the listener. */
    public void setSelectCalendarRange(Calendar startCalendar, Calendar endCalendar) {
        if (startCalendar == null || endCalendar == null || dayKey(startCalendar) > dayKey(endCalendar)) {
            return;
        }
        selectStart = startCalendar;
        selectEnd = endCalendar;
        monthView.invalidate();
    }

    private void onDayPicked(Calendar day) {
        if (!host.isInRange(day)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        final boolean isEnd = selectStart != null && selectEnd == null && dayKey(day) >= dayKey(selectStart);
        if (isEnd) {
            selectEnd = day;
        } else {
            selectStart = day;
            selectEnd = null;
        }
        monthView.invalidate();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    /** Shows the given month, kept inside the range; tells the listener when the month changes. */
    private void showMonth(int month) {
        final int target = Math.max(minDay / 10000 * 12 + minDay / 100 % 100 - 1,
                Math.min(maxDay / 10000 * 12 + maxDay / 100 % 100 - 1, month));
        final boolean changed = target != shownMonth;
        shownMonth = target;
        monthView.setup(host, monthDays(target / 12, target % 12 + 1));
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(target / 12, target % 12 + 1);
        }
    }

    /** The 42 days of six weeks (Sunday first) around the given month. */
    private static List<Calendar> monthDays(int year, int month) {
        final java.util.Calendar today = java.util.Calendar.getInstance();
        final int todayKey = today.get(java.util.Calendar.YEAR) * 10000
                + (today.get(java.util.Calendar.MONTH) + 1) * 100 + today.get(java.util.Calendar.DAY_OF_MONTH);
        final java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        final List<Calendar> days = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(dayKey(day) == todayKey);
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static int dayKey(Calendar day) {
        return day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
    }
}
