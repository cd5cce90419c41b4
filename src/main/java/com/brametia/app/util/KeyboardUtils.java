/*
 * Shows or hides the soft keyboard for an activity. It either asks the InputMethodManager to act
 * on the focused view or sets the window's soft-input state mode.
 */
package com.brametia.app.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import jr.mg.ls.NativeStrings;

public class KeyboardUtils {

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // then does nothing.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(NativeStrings.getString("\u007fxw"));
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void forceHideSoftKeyboard(Activity activity) {
        // The window's soft-input mode is changed, not the keyboard directly, and the mode stays
        // in place for that window until it is set again.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(NativeStrings.getString("\u007fxw"));
        // showSoftInput only ever shows the keyboard for the focused view. toggleSoftInput flips
        // the current state, so it is used only when nothing is focused.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public static void forceShowSoftKeyboard(Activity activity) {
        // This only sets the window's state mode. The forced-hidden mode set by
        // forceHideSoftKeyboard is replaced rather than combined with it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
