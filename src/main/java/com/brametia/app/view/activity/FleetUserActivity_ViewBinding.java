/*
 * Fills FleetUserActivity's sixteen bound view fields by id and wires seven click targets to its
 * handlers: submit, the three edit icons for group, subgroup and user name, the unique-code text
 * field, and save and cancel. Each lookup throws if its id is missing or the view has the wrong
 * type, using the description string in the message. The save and cancel buttons get listeners but
 * are not stored in the activity, while btnUniqueCodeScan and btnUniquecodeManually are stored
 * without listeners. Each clickable view is kept in a field of this class, so unbind can first
 * null the activity's fields, then detach all seven listeners; unbind may run only once.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

public class FleetUserActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private FleetUserActivity target;

  private View btnSubmitClickView;

  private View ivGroupNameEditClickView;

  private View ivSubgroupNameEditClickView;

  private View ivUserNameEditClickView;

  /**
   * Holds the etUniqueCode text field, whose clicks go to onScanClicked rather than to a button.
   */
  private View uniqueCodeClickView;

  private View btnSaveClickView;

  private View btnCancelClickView;

  public FleetUserActivity_ViewBinding(FleetUserActivity target) {
    // Searches from the window's root view, so any id in the activity's content view is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public FleetUserActivity_ViewBinding(final FleetUserActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, jr.mg.ls.NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, jr.mg.ls.NativeStrings.getString("yys\u007f"), Toolbar.class);
    target.etFleetId = Utils.findRequiredViewAsType(source, R.id.etFleetId, jr.mg.ls.NativeStrings.getString("yxtx"), EditText.class);
    View view;
    // Untyped lookup followed by a cast, since the same view is both stored in the activity and
    // kept here for its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, jr.mg.ls.NativeStrings.getString("yxty"));
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, jr.mg.ls.NativeStrings.getString("yys|"), Button.class);
    btnSubmitClickView = view;
    // Debouncing drops a click that arrives before the main thread has handled the previous one,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.etGroupName, jr.mg.ls.NativeStrings.getString("yxtz"), EditText.class);
    view = Utils.findRequiredView(source, R.id.ivGroupNameEdit, jr.mg.ls.NativeStrings.getString("yxt{"));
    target.ivGroupNameEdit = Utils.castView(view, R.id.ivGroupNameEdit, jr.mg.ls.NativeStrings.getString("yxtt"), ImageView.class);
    ivGroupNameEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupNameClicked();
      }
    });
    target.etSubgroupName = Utils.findRequiredViewAsType(source, R.id.etSubgroupName, jr.mg.ls.NativeStrings.getString("yxtu"), EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSubgroupNameEdit, jr.mg.ls.NativeStrings.getString("yxu|"));
    target.ivSubgroupNameEdit = Utils.castView(view, R.id.ivSubgroupNameEdit, jr.mg.ls.NativeStrings.getString("yxu}"), ImageView.class);
    ivSubgroupNameEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubGroupNameClicked();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, jr.mg.ls.NativeStrings.getString("yxu~"), EditText.class);
    view = Utils.findRequiredView(source, R.id.ivUserNameEdit, jr.mg.ls.NativeStrings.getString("yxu\u007f"));
    target.ivUserNameEdit = Utils.castView(view, R.id.ivUserNameEdit, jr.mg.ls.NativeStrings.getString("yxux"), ImageView.class);
    ivUserNameEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserNameClicked();
      }
    });
    target.flUniqueCode = Utils.findRequiredViewAsType(source, R.id.FL_UniqueCode, jr.mg.ls.NativeStrings.getString("yxuy"), FrameLayout.class);
    // The unique-code field is itself clickable, so tapping the field calls onScanClicked.
    view = Utils.findRequiredView(source, R.id.etUniqueCode, jr.mg.ls.NativeStrings.getString("yxuz"));
    target.etUniqueCode = Utils.castView(view, R.id.etUniqueCode, jr.mg.ls.NativeStrings.getString("yxu{"), EditText.class);
    uniqueCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    // These scan and manual-entry views are bound only as fields; no listener is attached to them
    // here.
    target.btnUniqueCodeScan = Utils.findRequiredViewAsType(source, R.id.btnUniqueCodeScan, jr.mg.ls.NativeStrings.getString("yxut"), Button.class);
    target.flUniqueCodeManually = Utils.findRequiredViewAsType(source, R.id.FL_Uniquecode_Manually, jr.mg.ls.NativeStrings.getString("yxuu"), FrameLayout.class);
    target.etUniquecodeManually = Utils.findRequiredViewAsType(source, R.id.etUniquecodeManually, jr.mg.ls.NativeStrings.getString("yxz|"), EditText.class);
    target.btnUniquecodeManually = Utils.findRequiredViewAsType(source, R.id.btnUniquecodeManually, jr.mg.ls.NativeStrings.getString("yxz}"), Button.class);
    // Save is looked up only to attach its listener; it has no activity field, yet a missing id
    // still throws as for the other views.
    view = Utils.findRequiredView(source, R.id.btnSave, jr.mg.ls.NativeStrings.getString("yxz~"));
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // Cancel is handled like save: required, listened to, and kept only in this class.
    view = Utils.findRequiredView(source, R.id.btnCancel, jr.mg.ls.NativeStrings.getString("yxz\u007f"));
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FleetUserActivity target = this.target;
    // Unbinding twice throws instead of passing quietly.
    if (target == null) throw new IllegalStateException(jr.mg.ls.NativeStrings.getString("yysx"));
    this.target = null;

    // Nulling the fields lets the activity's views be released even if this activity object is
    // kept after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etFleetId = null;
    target.btnSubmit = null;
    target.etGroupName = null;
    target.ivGroupNameEdit = null;
    target.etSubgroupName = null;
    target.ivSubgroupNameEdit = null;
    target.etUsername = null;
    target.ivUserNameEdit = null;
    target.flUniqueCode = null;
    target.etUniqueCode = null;
    target.btnUniqueCodeScan = null;
    target.flUniqueCodeManually = null;
    target.etUniquecodeManually = null;
    target.btnUniquecodeManually = null;

    // These views are reached through this class's own fields, not the activity's, so nulling the
    // activity fields above does not stop their listeners from being removed here.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    ivGroupNameEditClickView.setOnClickListener(null);
    ivGroupNameEditClickView = null;
    ivSubgroupNameEditClickView.setOnClickListener(null);
    ivSubgroupNameEditClickView = null;
    ivUserNameEditClickView.setOnClickListener(null);
    ivUserNameEditClickView = null;
    uniqueCodeClickView.setOnClickListener(null);
    uniqueCodeClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
