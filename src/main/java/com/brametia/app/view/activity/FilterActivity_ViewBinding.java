/*
 * Fills FilterActivity's bound view fields by id and sends clicks on the reset button and date
 * icon to the activity's handlers. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. Each required lookup throws if the id is
 * missing or the view has the wrong type, and the description string goes into that message. The
 * two clickable views are kept here so unbind can detach their listeners after clearing the
 * target's fields, and unbind may run only once.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already unbound.
   */
  private FilterActivity target;

  private View btnResetAllClickView;

  private View ivDateClickView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // The decor view is the window's root, so every id in the activity's content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, jr.mg.ls.NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, jr.mg.ls.NativeStrings.getString("yys\u007f"), Toolbar.class);
    View view;
    // Looked up untyped first and then cast, because the same view is also kept for listener
    // removal and given a click listener.
    view = Utils.findRequiredView(source, R.id.btnResetAll, jr.mg.ls.NativeStrings.getString("yxpu"));
    target.btnResetAll = Utils.castView(view, R.id.btnResetAll, jr.mg.ls.NativeStrings.getString("yxq|"), Button.class);
    btnResetAllClickView = view;
    // The debouncing listener drops a click that comes before the main thread has handled the
    // previous one, so a fast double tap calls onResetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    // etSelectedDate is only bound; it has no click handler here, unlike the date icon below.
    target.etSelectedDate = Utils.findRequiredViewAsType(source, R.id.etSelectedDate, jr.mg.ls.NativeStrings.getString("yxq}"), EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDate, jr.mg.ls.NativeStrings.getString("yxq~"));
    target.ivDate = Utils.castView(view, R.id.ivDate, jr.mg.ls.NativeStrings.getString("yxq\u007f"), ImageView.class);
    ivDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateFilterClick();
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, jr.mg.ls.NativeStrings.getString("yxqx"), RadioButton.class);
    target.rbAssigned = Utils.findRequiredViewAsType(source, R.id.rbAssigned, jr.mg.ls.NativeStrings.getString("yxqy"), RadioButton.class);
    target.rbInprogress = Utils.findRequiredViewAsType(source, R.id.rbInprogress, jr.mg.ls.NativeStrings.getString("yxqz"), RadioButton.class);
    target.rbHold = Utils.findRequiredViewAsType(source, R.id.rbHold, jr.mg.ls.NativeStrings.getString("yxq{"), RadioButton.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rgStatus, jr.mg.ls.NativeStrings.getString("yxqt"), RadioGroup.class);
    target.rgService = Utils.findRequiredViewAsType(source, R.id.rg_service, jr.mg.ls.NativeStrings.getString("yxqu"), RadioGroup.class);
    target.rgService2 = Utils.findRequiredViewAsType(source, R.id.rg_service2, jr.mg.ls.NativeStrings.getString("yxv|"), RadioGroup.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws instead of silently clearing already null fields.
    if (target == null) throw new IllegalStateException(jr.mg.ls.NativeStrings.getString("yysx"));
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.btnResetAll = null;
    target.etSelectedDate = null;
    target.ivDate = null;
    target.rbAll = null;
    target.rbAssigned = null;
    target.rbInprogress = null;
    target.rbHold = null;
    target.rgStatus = null;
    target.rgService = null;
    target.rgService2 = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding no longer holds it.
    btnResetAllClickView.setOnClickListener(null);
    btnResetAllClickView = null;
    ivDateClickView.setOnClickListener(null);
    ivDateClickView = null;
  }
}
