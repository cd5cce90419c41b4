package com.tiamosu.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tiamosu.calendarview.entity.Calendar;
import com.tiamosu.calendarview.view.BaseRangeView;
import com.tiamosu.calendarview.view.RangeMonthView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CalendarViewTest {

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tapsPickARangeAndMonthsMove() {
        Context context = RuntimeEnvironment.getApplication();
        CalendarView calendarView = new CalendarView(context);
        calendarView.setRange(1972, 1, 1, 3000, 12, 31);
        calendarView.scrollToCurrent(true);
        List<String> events = new ArrayList<>();
        calendarView.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
                events.add("out " + calendar.getDay());
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
                events.add("size");
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                events.add((isEnd ? "end " : "start ") + calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            }
        });

        // show March 2024: it begins on a Friday, so the grid starts on Sunday 25 February
        for (int i = (calendarView.getCurYear() - 2024) * 12 + calendarView.getCurMonth() - 3; i > 0; i--) {
            calendarView.scrollToPre(false);
        }
        events.clear();
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendarView.layout(0, 0, 700, calendarView.getMeasuredHeight());
        View month = calendarView.getChildAt(0);
        int rowHeight = month.getHeight() / 6;
        assertTrue(rowHeight > 0);

        tap(month, 5 * 100 + 50, rowHeight / 2);           // Friday 1 March
        tap(month, 2 * 100 + 50, rowHeight + rowHeight / 2); // Tuesday 5 March
        tap(month, 4 * 100 + 50, rowHeight / 2);           // Thursday 29 February: starts again
        calendarView.scrollToNext(true);
        calendarView.clearSelectRange();
        assertEquals(4, events.size());
        assertEquals("start 2024-3-1", events.get(0));
        assertEquals("end 2024-3-5", events.get(1));
        assertEquals("start 2024-2-29", events.get(2));
        assertEquals("month 2024-4", events.get(3));
    }

    /** A month view drawn the way the app's own subclass draws a range. */
    static class BandMonthView extends RangeMonthView {
        final List<String> drawn = new ArrayList<>();

        public BandMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
            drawn.add("w" + getItemWidth() + " h" + getItemHeight());
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            drawn.add(calendar.getDay() + (isSelectedPre ? "<" : "") + (isSelectedNext ? ">" : ""));
            canvas.drawRect(x, y, x + getItemWidth(), y + getItemHeight(), getSelectedItemPaint());
            return false;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x, getTextBaseLine() + y,
                    isSelected ? getSelectTextPaint() : getCurMonthTextPaint());
        }
    }

    @Test
    public void subclassHooksSeeTheSelectedBand() {
        Context context = RuntimeEnvironment.getApplication();
        BandMonthView view = new BandMonthView(context);
        List<Calendar> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            Calendar c = new Calendar();
            c.setYear(2024);
            c.setMonth(3);
            c.setDay(d);
            days.add(c);
        }
        // 2 to 4 March selected
        view.setup(new BaseRangeView.Host() {
            @Override
            public boolean isInRange(Calendar day) {
                return true;
            }

            @Override
            public boolean isSelected(Calendar day) {
                return day.getMonth() == 3 && day.getDay() >= 2 && day.getDay() <= 4;
            }

            @Override
            public void onDayClick(Calendar day) {
            }
        }, days);
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 700, view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(700, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(view.drawn.get(0).startsWith("w100 h"));
        assertEquals("2>", view.drawn.get(1));
        assertEquals("3<>", view.drawn.get(2));
        assertEquals("4<", view.drawn.get(3));
        assertEquals(4, view.drawn.size());
        assertFalse(view.drawn.contains("5"));
    }
}
