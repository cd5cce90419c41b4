package com.brametia.app.login;

import android.app.Activity;
import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Taps on a screen, as ButterKnife takes them. */
final class Screens {
    private Screens() {
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's click listeners take further taps only
     * after a task they post there has run.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
