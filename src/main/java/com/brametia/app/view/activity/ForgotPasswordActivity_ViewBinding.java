/*
 * ButterKnife binding for ForgotPasswordActivity: the constructor fills the activity's view fields
 * and attaches click handlers to both buttons, and unbind reverses that. Each required lookup
 * throws if its id is missing from the layout, and the description string goes into that error.
 * The two button views are kept in fields only so unbind can remove their listeners.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;
    private View view2131361943;
    private View view2131361967;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole content set
     * by setContentView.
     */
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target2, View source) {
        this.target = target2;
        target2.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, NativeStrings.getString("yxzy"), EditText.class);
        View view = Utils.findRequiredView(source, R.id.btnCancel, NativeStrings.getString("yyr{"));
        target2.btnCancel = Utils.castView(view, R.id.btnCancel, NativeStrings.getString("yyrt"), Button.class);
        this.view2131361943 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so one tap triggers only one cancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onBtnCancelClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btnSubmit, NativeStrings.getString("yyru"));
        target2.btnSubmit = Utils.castView(view2, R.id.btnSubmit, NativeStrings.getString("yys|"), Button.class);
        this.view2131361967 = view2;
        // Debounced the same way, so quick double taps do not send two password requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onBtnSubmitClicked();
            }
        });
        target2.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target2 = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target2 == null) {
            throw new IllegalStateException(NativeStrings.getString("yysx"));
        }
        // Clearing target first marks this binding as used, before the activity's field references
        // are released.
        this.target = null;
        target2.etEmail = null;
        target2.btnCancel = null;
        target2.btnSubmit = null;
        target2.toolbarTitle = null;
        target2.toolbar = null;
        // Removing the listeners stops the anonymous handlers from keeping the activity reachable
        // through the buttons.
        this.view2131361943.setOnClickListener(null);
        this.view2131361943 = null;
        this.view2131361967.setOnClickListener(null);
        this.view2131361967 = null;
    }
}
