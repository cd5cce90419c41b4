package com.brametia.app.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waiting for Retrofit's callbacks on the main looper, and reading what a screen shows. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper's due tasks until the condition holds (up to five seconds). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            Thread.sleep(20);
        }
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's click listeners take further taps only
     * after a task they post there has run.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the snackbar shown on the screen, or null. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

}
