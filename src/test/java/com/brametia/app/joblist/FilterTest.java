/*
 * Exercises the job list's filter dialog and the separate FilterActivity. openFilter waits for the
 * first page, then opens the dialog from the menu. It checks that the dialog's calendar is drawn
 * by the app's CalendarRangeMonthView. The tests cover a status filter that empties the list, two
 * service rows that act as one choice, a day tap in the dialog that ends in an
 * IllegalArgumentException, and FilterActivity's intent extras and range drawing. tap sends a down
 * and up pair at one point, which a view treats as a click.
 */
package com.brametia.app.joblist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.custom.calender.CalendarRangeMonthView;
import com.brametia.app.view.activity.FilterActivity;
import com.brametia.app.view.activity.JobListActivity;
import com.tiamosu.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brametia.app.TestSession.idle;
import static com.brametia.app.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterTest extends JobListScreen {

    /**
     * The list must have loaded first. The dialog is found by its apply button, and the month-view
     * check fails at once if the calendar uses another month class.
     */
    private static Dialog openFilter(JobListActivity activity) throws Exception {
        waitFor(() -> count(activity) == 4);
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        Dialog filter = dialogWith(R.id.btn_apply);
        assertTrue(((CalendarView) filter.findViewById(R.id.calendarView)).getChildAt(0) instanceof CalendarRangeMonthView);
        return filter;
    }

    /**
     * The status goes to the server as the radio button's text, while the statuses the list
     * compares with are hidden strings (the stand-in's are their key texts): nothing matches.
     */
    @Test
    public void theFilterSendsTheCheckedStatusAsItsLabelAndNoJobMatchesIt() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        Dialog filter = openFilter(activity);

        RadioGroup status = filter.findViewById(R.id.rg_status1);
        // Only the button whose label equals the in-progress string is clicked. If no label
        // matches, nothing is clicked and the apply sends the default status.
        for (int i = 0; i < status.getChildCount(); i++) {
            RadioButton button = (RadioButton) status.getChildAt(i);
            if (button.getText().toString().equals(activity.getString(R.string.txt_inprogress))) {
                button.performClick();
            }
        }
        filter.findViewById(R.id.btn_apply).performClick();
        // The no-data view becomes visible once the filtered reply holds no jobs.
        waitFor(() -> activity.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertFalse(filter.isShowing());
    }

    /** The two service rows share one choice: a tap in one clears the other and stays checked. */
    @Test
    public void aServiceTappedInTheSecondRowStaysChecked() throws Exception {
        Dialog filter = openFilter(open("thabo", "Install#1"));
        RadioGroup first = filter.findViewById(R.id.rg_service);
        RadioGroup second = filter.findViewById(R.id.rg_service2);
        // This taps the second service in the first row, then the first service in the second row.
        first.getChildAt(1).performClick();
        second.getChildAt(0).performClick();
        assertTrue(((RadioButton) second.getChildAt(0)).isChecked());
        // -1 is RadioGroup's value for no checked button, so the first row has been cleared.
        assertEquals(-1, first.getCheckedRadioButtonId());
    }

    /** A picked day is written with a hidden pattern, then the quick-range buttons are recoloured with a hidden colour. */
    @Test
    public void aPickedDayStopsAtTheHiddenButtonColour() throws Exception {
        JobListActivity activity = open("thabo", "Install#1");
        Dialog filter = openFilter(activity);
        CalendarView calendar = filter.findViewById(R.id.calendarView);
        // The calendar is measured 700 pixels wide with an unspecified height so the month view
        // picks its own height. It is then laid out, because touches only reach day cells once the
        // view has a size.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, 700, calendar.getMeasuredHeight());

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> tap(calendar.getChildAt(0), 150, calendar.getChildAt(0).getHeight() / 4f));
        assertEquals("Unknown color", stop.getMessage());
        // The from-date field is already written before the exception, and it ends with the
        // calendar's current year.
        assertTrue(((TextView) filter.findViewById(R.id.et_from_date)).getText().toString().endsWith(String.valueOf(calendar.getCurYear())));
    }

    private static void tap(View view, float x, float y) {
        // Both events share one timestamp, so no time passes between press and release and no long
        // press is detected.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** FilterActivity (which no screen starts): the checked status goes to the job list, and its range picker is drawn by the app's month view. */
    @Test
    public void filterScreenHandsOnItsStatusAndDrawsAPickedRangeAsOneBand() {
        // setup() runs the activity through create, start and resume, so its menu exists for
        // clickMenuItem.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        filter.findViewById(R.id.rbHold).performClick();
        shadowOf(filter).clickMenuItem(R.id.action_apply);
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), next.getComponent().getClassName());
        List<Object> values = new ArrayList<>();
        // Every extra is collected whatever its key, so the check only needs the hold label to be
        // among the values.
        for (String key : next.getExtras().keySet()) {
            values.add(next.getExtras().get(key));
        }
        assertTrue(values.contains(filter.getString(R.string.txt_hold)));

        filter.findViewById(R.id.ivDate).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        CalendarView calendar = picker.findViewById(R.id.calendarView);
        View month = calendar.getChildAt(0);
        assertTrue(month instanceof CalendarRangeMonthView);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, 700, calendar.getMeasuredHeight());
        // Six week rows share the month's height, so rowHeight * 1.5 is the middle of the second
        // row. At 700 pixels each of the seven columns is 100 wide, so x 150 and x 350 are the
        // centres of the second and fourth columns.
        int rowHeight = month.getHeight() / 6;
        tap(month, 150, rowHeight * 1.5f);  // Monday of the second week
        tap(month, 350, rowHeight * 1.5f);  // to Wednesday
        List<String> drawn = new ArrayList<>();
        // The canvas records only rectangles and circles, as integer x positions, and ignores
        // every other draw call.
        month.draw(new Canvas(Bitmap.createBitmap(700, month.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                drawn.add("rect " + (int) left + "-" + (int) right);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle " + (int) cx);
            }
        });
        // The range starts with a half band from the first day's centre to its cell edge (150-200)
        // and a circle at 150. The middle day is a full cell (200-300). The range ends with a half
        // band to the last day's centre (300-350) and a circle at 350.
        assertEquals(Arrays.asList("rect 150-200", "circle 150", "rect 200-300", "rect 300-350", "circle 350"), drawn);

        // back does not close the picker, its close icon does
        picker.onBackPressed();
        // The picker ignores the back press and stays open.
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.iv_close).performClick();
        assertFalse(picker.isShowing());
    }
}
