/*
 * Connects JobDetailsFragment's annotated fields to views in an inflated layout and wires its two
 * buttons to the fragment's click handlers. The constructor fills every field and registers the
 * listeners. unbind reverses this by clearing the fields and listeners, so the fragment holds no
 * view references after its view is gone. This is the Unbinder that ButterKnife.bind returns in
 * the fragment's onCreateView, which the fragment releases in onDestroyView.
 */
package com.brametia.app.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class JobDetailsFragment_ViewBinding implements Unbinder {
  private JobDetailsFragment target;

  /**
   * Both button views are kept so unbind can remove the click listeners set on them.
   */
  private View view2131361960;

  private View view2131361965;

  public JobDetailsFragment_ViewBinding(final JobDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
    // has the wrong type. The string argument is the description used in that error.
    target.tvCustomerFirstName = Utils.findRequiredViewAsType(source, R.id.tvCustomerFirstName, NativeStrings.getString("y}u\u007f"), TextView.class);
    target.tvCustomerLastName = Utils.findRequiredViewAsType(source, R.id.tvCustomerLastName, NativeStrings.getString("y}ux"), TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, NativeStrings.getString("y}uy"), TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, NativeStrings.getString("y}uz"), TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, NativeStrings.getString("y|{x"), TextView.class);
    target.tvCarMake = Utils.findRequiredViewAsType(source, R.id.tvCarMake, NativeStrings.getString("y}zz"), TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, NativeStrings.getString("y}z{"), TextView.class);
    target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tvCarYear, NativeStrings.getString("y}zt"), TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, NativeStrings.getString("y}{|"), TextView.class);
    target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tvVinNumber, NativeStrings.getString("y|rz"), TextView.class);
    target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tvEngineNo, NativeStrings.getString("y|r{"), TextView.class);
    target.tvRegistrationNo = Utils.findRequiredViewAsType(source, R.id.tvRegistrationNo, NativeStrings.getString("y|rt"), TextView.class);
    target.tvLicenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvLicenseExpiryDate, NativeStrings.getString("y|ru"), TextView.class);
    // The button is first found as a plain view, so the same reference can be cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.btnReshedule, NativeStrings.getString("y|s}"));
    target.btnReshedule = Utils.castView(view, R.id.btnReshedule, NativeStrings.getString("y|s~"), Button.class);
    view2131361960 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnResheduleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, NativeStrings.getString("y|s\u007f"));
    target.btnStart = Utils.castView(view, R.id.btnStart, NativeStrings.getString("yy{|"), Button.class);
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnStartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailsFragment target = this.target;
    // Clearing target before resetting the fields makes a second unbind fail fast with
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    this.target = null;

    target.tvCustomerFirstName = null;
    target.tvCustomerLastName = null;
    target.tvPhoneNo = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvCarMake = null;
    target.tvCarModel = null;
    target.tvCarYear = null;
    target.tvCarColor = null;
    target.tvVinNumber = null;
    target.tvEngineNo = null;
    target.tvRegistrationNo = null;
    target.tvLicenseExpiryDate = null;
    target.btnReshedule = null;
    target.btnStart = null;

    view2131361960.setOnClickListener(null);
    view2131361960 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
