package com.kyanogen.signatureview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class SignatureViewTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void strokesMakeItNonEmptyAndClearEmptiesIt() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 150);
        assertTrue(view.isBitmapEmpty());

        assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 80));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, 40));
        assertFalse(view.isBitmapEmpty());
        Bitmap bitmap = view.getSignatureBitmap();
        assertEquals(300, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());

        view.clearCanvas();
        assertTrue(view.isBitmapEmpty());
    }
}
