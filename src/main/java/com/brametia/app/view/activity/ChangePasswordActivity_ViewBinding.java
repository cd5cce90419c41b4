/*
 * Binds ChangePasswordActivity's views by id. The constructor finds each required view in source,
 * casts it and assigns it to the target's fields, then attaches debounced click listeners to the
 * cancel and submit buttons. unbind clears those fields and listeners. After one unbind, the
 * binding cannot be reused.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f0a0097;

  private View view7f0a00af;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // NativeStrings argument supplies the description used in that error.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, NativeStrings.getString("yyry"), EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, NativeStrings.getString("yyrz"), EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, NativeStrings.getString("yyr{"));
    target.btnCancel = Utils.castView(view, R.id.btnCancel, NativeStrings.getString("yyrt"), Button.class);
    // The button view is kept in this field so unbind can later remove its listener.
    view7f0a0097 = view;
    // The debouncing listener drops repeat clicks that arrive before clicks are re-enabled, so a
    // fast double tap calls onBtnCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, NativeStrings.getString("yyru"));
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, NativeStrings.getString("yys|"), Button.class);
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSubmitClicked();
      }
    });
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, NativeStrings.getString("yys}"), EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.etConfirmPassword = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // their click callbacks.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
