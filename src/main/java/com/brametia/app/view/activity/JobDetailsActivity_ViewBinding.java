/*
 * Wires a JobDetailsActivity to its layout: the constructor looks up each required view by
 * resource ID, stores it in the activity's fields, and attaches debounced click listeners that
 * forward taps to the activity's handler methods. Views that carry listeners are also kept in this
 * binding's own fields so that unbind can detach them later. unbind clears every activity field
 * set here and every listener, and may run only once per binding; a second call throws. Lookups
 * run against the supplied root view, so the layout must already be inflated when the binding is
 * created.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;
import com.budiyev.android.codescanner.CodeScannerView;

import jr.mg.ls.NativeStrings;

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private JobDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the cancel button is held only
   * here and never on the activity.
   */
  private View carColorView;
  private View mileageTypeView;
  private View weightUnitView;
  private View fuelTypeView;
  private View vehicleTypeView;
  private View resheduleView;
  private View startView;
  private View cancelView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the content view must already be set or every lookup throws.
   */
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException naming the ID and the description when
   * the view is absent, so a missing or renamed view fails here at bind time instead of as a later
   * NullPointerException; castView also throws if the found view is not of the requested class.
   */
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: each is found once, cast into the activity field, saved in
    // this binding, then given a listener.
    View view;
    // The third argument only feeds the error message for a missing view; it has no effect on
    // which view is found.
    target.tvCustomerFirstName = Utils.findRequiredViewAsType(source, R.id.tvCustomerFirstName, NativeStrings.getString("y}u\u007f"), TextView.class);
    target.tvCustomerLastName = Utils.findRequiredViewAsType(source, R.id.tvCustomerLastName, NativeStrings.getString("y}ux"), TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, NativeStrings.getString("y}uy"), TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, NativeStrings.getString("y}uz"), TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tvAddress1, NativeStrings.getString("y}u{"), TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, NativeStrings.getString("y}ut"), TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, NativeStrings.getString("y}uu"), TextView.class);
    target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tvPincode, NativeStrings.getString("y}z|"), TextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tvInstruction, NativeStrings.getString("y}z}"), TextView.class);
    // Field name and resource ID differ here: tvPanicbutton is filled from R.id.tvPanic.
    target.tvPanicbutton = Utils.findRequiredViewAsType(source, R.id.tvPanic, NativeStrings.getString("y}z~"), TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, NativeStrings.getString("y}z\u007f"), TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, NativeStrings.getString("y}zx"), TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, NativeStrings.getString("y}zy"), TextView.class);
    target.tvCarMake = Utils.findRequiredViewAsType(source, R.id.tvCarMake, NativeStrings.getString("y}zz"), TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, NativeStrings.getString("y}z{"), TextView.class);
    target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tvCarYear, NativeStrings.getString("y}zt"), TextView.class);
    // Found as a plain View first so that one reference can be cast into the activity field and
    // also kept in carColorView for later listener removal.
    view = Utils.findRequiredView(source, R.id.tvCarColor, NativeStrings.getString("y}zu"));
    target.tvCarColor = Utils.castView(view, R.id.tvCarColor, NativeStrings.getString("y}{|"), TextView.class);
    carColorView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. Debouncing drops further taps on any debounced view until a posted
    // runnable re-enables clicks, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleColor();
      }
    });
    target.tvCarSeat = Utils.findRequiredViewAsType(source, R.id.tvCarSeat, NativeStrings.getString("y}{}"), TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMileageType, NativeStrings.getString("y}{~"));
    target.tvMileageType = Utils.castView(view, R.id.tvMileageType, NativeStrings.getString("y}{\u007f"), TextView.class);
    mileageTypeView = view;
    // The mileage type view calls the generic onViewClicked handler, while every other clickable
    // view here has its own dedicated method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, NativeStrings.getString("y}{x"), TextView.class);
    target.tvMileageText = Utils.findRequiredViewAsType(source, R.id.tvMileageText, NativeStrings.getString("y}{y"), TextView.class);
    target.tvOdometer = Utils.findRequiredViewAsType(source, R.id.tvOdometer, NativeStrings.getString("y}{z"), TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeightUnit, NativeStrings.getString("y}{{"));
    target.tvWeightUnit = Utils.castView(view, R.id.tvWeightUnit, NativeStrings.getString("y}{t"), TextView.class);
    weightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightUnit();
      }
    });
    target.tvGVM = Utils.findRequiredViewAsType(source, R.id.tvGVM, NativeStrings.getString("y}{u"), TextView.class);
    target.tvTareWeight = Utils.findRequiredViewAsType(source, R.id.tvTareWeight, NativeStrings.getString("y|r|"), TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFuelType, NativeStrings.getString("y|r}"));
    target.tvFuelType = Utils.castView(view, R.id.tvFuelType, NativeStrings.getString("y|r~"), TextView.class);
    fuelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFuelType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicleType, NativeStrings.getString("y|r\u007f"));
    target.tvVehicleType = Utils.castView(view, R.id.tvVehicleType, NativeStrings.getString("y|rx"), TextView.class);
    vehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVehicleType();
      }
    });
    target.tvDiscNumber = Utils.findRequiredViewAsType(source, R.id.tvDiscNumber, NativeStrings.getString("y|ry"), TextView.class);
    target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tvVinNumber, NativeStrings.getString("y|rz"), TextView.class);
    target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tvEngineNo, NativeStrings.getString("y|r{"), TextView.class);
    target.tvRegistrationNo = Utils.findRequiredViewAsType(source, R.id.tvRegistrationNo, NativeStrings.getString("y|rt"), TextView.class);
    target.tvLicenseExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvLicenseExpiryDate, NativeStrings.getString("y|ru"), TextView.class);
    target.tvInsuranceCompanyName = Utils.findRequiredViewAsType(source, R.id.tvInsuranceCompanyName, NativeStrings.getString("y|s|"), TextView.class);
    // The activity field, resource ID and handler name all share this spelling, so renaming one
    // means renaming the others in the activity and layout too.
    view = Utils.findRequiredView(source, R.id.btnReshedule, NativeStrings.getString("y|s}"));
    target.btnReshedule = Utils.castView(view, R.id.btnReshedule, NativeStrings.getString("y|s~"), Button.class);
    resheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnResheduleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStart, NativeStrings.getString("y|s\u007f"));
    target.btnStart = Utils.castView(view, R.id.btnStart, NativeStrings.getString("yy{|"), Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnStartClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
    // These containers are bound under IDs that differ from their field names and get no listeners
    // here.
    target.scanViewLinear = Utils.findRequiredViewAsType(source, R.id.scan_view, NativeStrings.getString("y~z\u007f"), LinearLayoutCompat.class);
    target.detailsViewLinear = Utils.findRequiredViewAsType(source, R.id.details_view, NativeStrings.getString("y~zx"), LinearLayoutCompat.class);
    target.instructionLinear = Utils.findRequiredViewAsType(source, R.id.instruction_linear, NativeStrings.getString("y|sx"), LinearLayout.class);
    // btnSkip and btnManually are bound without click handlers, so any click handling for them is
    // left to the activity.
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, NativeStrings.getString("yy{~"), Button.class);
    target.btnManually = Utils.findRequiredViewAsType(source, R.id.btnManually, NativeStrings.getString("y~zy"), Button.class);
    // The view with ID scanner_view must be a CodeScannerView or a subclass; otherwise the cast
    // check throws at bind time.
    target.codeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, NativeStrings.getString("y~zz"), CodeScannerView.class);
    // Only cancelView keeps this button, purely so the listener can be attached now and removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnCancel, NativeStrings.getString("y|sy"));
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the rest of the method reach the activity
    // while the binding already reads as released.
    JobDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException(NativeStrings.getString("yysx"));
    this.target = null;

    // Nulling the activity's references lets the view hierarchy be collected even if the activity
    // object outlives it, and makes any later use of these fields fail with a
    // NullPointerException.
    target.tvCustomerFirstName = null;
    target.tvCustomerLastName = null;
    target.tvPhoneNo = null;
    target.tvEmail = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvCity = null;
    target.tvPincode = null;
    target.tvInstruction = null;
    target.tvPanicbutton = null;
    target.tvState = null;
    target.tvCountry = null;
    target.tvCarName = null;
    target.tvCarMake = null;
    target.tvCarModel = null;
    target.tvCarYear = null;
    target.tvCarColor = null;
    target.tvCarSeat = null;
    target.tvMileageType = null;
    target.tvMileage = null;
    target.tvMileageText = null;
    target.tvOdometer = null;
    target.tvWeightUnit = null;
    target.tvGVM = null;
    target.tvTareWeight = null;
    target.tvFuelType = null;
    target.tvVehicleType = null;
    target.tvDiscNumber = null;
    target.tvVinNumber = null;
    target.tvEngineNo = null;
    target.tvRegistrationNo = null;
    target.tvLicenseExpiryDate = null;
    target.tvInsuranceCompanyName = null;
    target.btnReshedule = null;
    target.btnStart = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.scanViewLinear = null;
    target.detailsViewLinear = null;
    target.instructionLinear = null;
    target.btnSkip = null;
    target.btnManually = null;
    target.codeScannerView = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity; these fields cannot be null here because the constructor throws if any view
    // is missing.
    carColorView.setOnClickListener(null);
    carColorView = null;
    mileageTypeView.setOnClickListener(null);
    mileageTypeView = null;
    weightUnitView.setOnClickListener(null);
    weightUnitView = null;
    fuelTypeView.setOnClickListener(null);
    fuelTypeView = null;
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;
    resheduleView.setOnClickListener(null);
    resheduleView = null;
    startView.setOnClickListener(null);
    startView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
