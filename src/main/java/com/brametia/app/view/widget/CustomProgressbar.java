/*
 * Dialog with no title whose only content is a default ProgressBar on a transparent window
 * background.
 */
package com.brametia.app.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Modal spinner shown while an API call runs.
 */
public class CustomProgressbar extends Dialog {

    public CustomProgressbar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back presses and outside taps leave it up until code
        // dismisses it.
        setCancelable(false);
    }

    public void dismissProgress() {
        // The guard makes a call while hidden a no-op.
        if (isShowing()) {
            dismiss();
        }
    }
}
