/*
 * Connects a SignatureActivity to the views in a given view tree. The constructor looks each view
 * up by id, casts it to the field's type and stores it in the activity, then attaches debounced
 * click listeners to the save and clear buttons. unbind reverses this by clearing the activity's
 * fields and the listeners, and it may run only once per binding.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;
import com.kyanogen.signatureview.SignatureView;

import runtime.protection.support.StringDecoder;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after the
   * activity's references have been cleared.
   */
  private View btnSaveView;

  private View btnClearView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, StringDecoder.getString("y|t{"), SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, StringDecoder.getString("y~rx"));
    target.btnSave = Utils.castView(view, R.id.btnSave, StringDecoder.getString("y~ry"), Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches the save handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, StringDecoder.getString("y|tt"));
    target.btnClear = Utils.castView(view, R.id.btnClear, StringDecoder.getString("y|tu"), Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, StringDecoder.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.getString("yys\u007f"), Toolbar.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException(StringDecoder.getString("yysx"));
    this.target = null;

    target.signatureView = null;
    target.btnSave = null;
    target.btnClear = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
