/*
 * Binds ten of RescheduleActivity's view fields and wires eight of them to handler methods on the
 * activity. Each clickable view is found, cast to its expected type, assigned to the activity,
 * kept in a field of its own, and given a DebouncingOnClickListener that forwards to a single
 * handler. The toolbar and its title are only bound. unbind first nulls the activity's fields,
 * then uses the kept views to remove their listeners and drop them. This breaks the link from the
 * views back to the activity. The constructor runs once and unbind may run only once after it.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

public class RescheduleActivity_ViewBinding implements Unbinder {
  private RescheduleActivity target;

  /**
   * The eight *ClickView fields keep their own reference to each listened view. unbind nulls the
   * target's fields before removing listeners, so it can only reach those views through these
   * references.
   */
  private View etRescheduleDateClickView;

  private View etRescheduleTimeClickView;

  private View etRescheduleDateOptionalClickView;

  private View etRescheduleTimeOptionalClickView;

  private View btnCancelClickView;

  private View btnSaveClickView;

  private View etDateOptionalClearClickView;

  private View etTimeOptionalClearClickView;

  public RescheduleActivity_ViewBinding(RescheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescheduleActivity_ViewBinding(final RescheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etRescheduleDate, jr.mg.ls.NativeStrings.getString("y|v{"));
    // Finding and casting are separate steps here because the same found view is needed twice: as
    // the typed field and as the listener host. castView throws if the view is not an EditText.
    target.etRescheduleDate = Utils.castView(view, R.id.etRescheduleDate, jr.mg.ls.NativeStrings.getString("y|vt"), EditText.class);
    etRescheduleDateClickView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so
    // the handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRescheduleDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etRescheduleTime, jr.mg.ls.NativeStrings.getString("y|vu"));
    target.etRescheduleTime = Utils.castView(view, R.id.etRescheduleTime, jr.mg.ls.NativeStrings.getString("y|w|"), EditText.class);
    etRescheduleTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRescheduleTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etRescheduleDateOptional, jr.mg.ls.NativeStrings.getString("y|w}"));
    target.etRescheduleDateOptional = Utils.castView(view, R.id.etRescheduleDateOptional, jr.mg.ls.NativeStrings.getString("y|w~"), EditText.class);
    etRescheduleDateOptionalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRescheduleDateOptionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etRescheduleTimeOptional, jr.mg.ls.NativeStrings.getString("y|w\u007f"));
    target.etRescheduleTimeOptional = Utils.castView(view, R.id.etRescheduleTimeOptional, jr.mg.ls.NativeStrings.getString("y|wx"), EditText.class);
    etRescheduleTimeOptionalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtRescheduleTimeOptionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, jr.mg.ls.NativeStrings.getString("yyr{"));
    target.btnCancel = Utils.castView(view, R.id.btnCancel, jr.mg.ls.NativeStrings.getString("yyrt"), Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, jr.mg.ls.NativeStrings.getString("y|qy"));
    target.btnSave = Utils.castView(view, R.id.btnSave, jr.mg.ls.NativeStrings.getString("y~ry"), Button.class);
    btnSaveClickView = view;
    // The Save button forwards to onViewClicked, not to a save-named method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Toolbar and title get no listener, so there is no kept view for them and unbind only nulls
    // their fields.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, jr.mg.ls.NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, jr.mg.ls.NativeStrings.getString("yys\u007f"), Toolbar.class);
    view = Utils.findRequiredView(source, R.id.etDateOptionalClear, jr.mg.ls.NativeStrings.getString("y|wy"));
    target.etDateOptionalClear = Utils.castView(view, R.id.etDateOptionalClear, jr.mg.ls.NativeStrings.getString("y|wz"), ImageView.class);
    etDateOptionalClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtDateOptionalClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etTimeOptionalClear, jr.mg.ls.NativeStrings.getString("y|w{"));
    target.etTimeOptionalClear = Utils.castView(view, R.id.etTimeOptionalClear, jr.mg.ls.NativeStrings.getString("y|wt"), ImageView.class);
    etTimeOptionalClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtTimeOptionalClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RescheduleActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at this check instead
    // of touching views twice.
    if (target == null) throw new IllegalStateException(jr.mg.ls.NativeStrings.getString("yysx"));
    this.target = null;

    target.etRescheduleDate = null;
    target.etRescheduleTime = null;
    target.etRescheduleDateOptional = null;
    target.etRescheduleTimeOptional = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etDateOptionalClear = null;
    target.etTimeOptionalClear = null;

    // Each listener is an anonymous class holding the final target. Removing it stops the view
    // from keeping the activity reachable.
    etRescheduleDateClickView.setOnClickListener(null);
    etRescheduleDateClickView = null;
    etRescheduleTimeClickView.setOnClickListener(null);
    etRescheduleTimeClickView = null;
    etRescheduleDateOptionalClickView.setOnClickListener(null);
    etRescheduleDateOptionalClickView = null;
    etRescheduleTimeOptionalClickView.setOnClickListener(null);
    etRescheduleTimeOptionalClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    etDateOptionalClearClickView.setOnClickListener(null);
    etDateOptionalClearClickView = null;
    etTimeOptionalClearClickView.setOnClickListener(null);
    etTimeOptionalClearClickView = null;
  }
}
