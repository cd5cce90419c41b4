/*
 * Connects an InstallationFormActivity to the views of its layout and sends their clicks back to
 * it, as a Butter Knife binding. The constructor looks up each required view by resource ID, casts
 * it to the type of the matching activity field and stores it there. For twelve of the views it
 * also installs a debounced click listener that calls an activity method. Those twelve views are
 * kept in this object's own fields as well, because unbind() needs them to detach the listeners
 * after it has cleared the activity's fields. The activity must already hold its content layout
 * when the binding is built, and unbind() may succeed only once per binding.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;
import com.budiyev.android.codescanner.CodeScannerView;

import util.strings.decode.StringDecoder;

/**
 * Implements Unbinder so the caller can keep the returned object and later call unbind(), which
 * drops every view reference this binding put into the activity and every listener it put on a
 * view.
 */
public class InstallationFormActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind(), which sets it to null
   * and treats a null value as proof that the binding was already released.
   */
  private InstallationFormActivity target;

  /**
   * Each View field from here down holds one view that was given a click listener. They are kept
   * apart from the activity's fields so the listener can still be removed after the activity's
   * copy has been nulled.
   */
  private View deviceImeiView;

  private View deviceLocationView;

  private View btnCancelView;

  private View btnSaveView;

  private View btnImeiScanView;

  private View etDeviceImeiManuallyView;

  private View btnImeiScanManuallyView;

  private View ivKeyBoardCloseView;

  private View ivLocationEditView;

  private View tvDevicePlacedView;

  /**
   * This field and ivShowDeviceView are the only references kept to those two views, since the
   * activity has no field for them and only their clicks are bound.
   */
  private View ivDeviceTypeEditView;

  private View ivShowDeviceView;

  /**
   * Binds against the window's decor view, so every ID is searched in the whole window. Call it
   * only after the activity's layout is set; otherwise the first required lookup finds nothing and
   * throws.
   */
  public InstallationFormActivity_ViewBinding(InstallationFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every ID. target is final because each anonymous
   * listener below captures it and calls its handler methods directly.
   */
  public InstallationFormActivity_ViewBinding(final InstallationFormActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the views that also get a click listener. It carries the found
    // view from the lookup to the cast, to the stored field and to setOnClickListener.
    View view;
    // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException when the ID
    // is absent from the source tree or the view is not of the given class. One missing or
    // mismatched view therefore aborts the whole constructor, with earlier activity fields already
    // set and later ones still null.
    target.etDamages = Utils.findRequiredViewAsType(source, R.id.etDamages, StringDecoder.getString(""), EditText.class);
    target.etDeviceType = Utils.findRequiredViewAsType(source, R.id.etDeviceType, StringDecoder.getString(""), EditText.class);
    // Views with click handlers are fetched in two steps, findRequiredView and then castView. This
    // lets the same uncast View be stored for unbind() and also given its listener.
    view = Utils.findRequiredView(source, R.id.etDeviceImei, StringDecoder.getString(""));
    target.etDeviceImei = Utils.castView(view, R.id.etDeviceImei, StringDecoder.getString(""), EditText.class);
    deviceImeiView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before its shared enabled
    // flag is reset on the next main-thread pass. A rapid double tap on the IMEI field therefore
    // calls onDeviceImei once rather than twice. Because the flag is shared, it also holds back a
    // near-simultaneous click on any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceImei();
      }
    });
    // The location field uses the same two-step pattern. A click on it calls
    // onDeviceLocationViewClicked, which is a different handler from onDeviceLocation, bound to
    // ivShowDevice further down.
    view = Utils.findRequiredView(source, R.id.etDeviceLocation, StringDecoder.getString(""));
    target.etDeviceLocation = Utils.castView(view, R.id.etDeviceLocation, StringDecoder.getString(""), EditText.class);
    deviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceLocationViewClicked();
      }
    });
    // Each checklist item binds three views in a fixed order: its Yes button, its No button, then
    // its RadioGroup. All are plain field assignments with no listeners, so this binding does
    // nothing when a selection changes.
    target.rbInstrumentClusterYes = Utils.findRequiredViewAsType(source, R.id.rbInstrumentClusterYes, StringDecoder.getString(""), RadioButton.class);
    target.rbInstrumentClusterNo = Utils.findRequiredViewAsType(source, R.id.rbInstrumentClusterNo, StringDecoder.getString(""), RadioButton.class);
    target.rgInstrumentCluster = Utils.findRequiredViewAsType(source, R.id.rgInstrumentCluster, StringDecoder.getString(""), RadioGroup.class);
    target.rbHornYes = Utils.findRequiredViewAsType(source, R.id.rbHornYes, StringDecoder.getString(""), RadioButton.class);
    target.rbHornNo = Utils.findRequiredViewAsType(source, R.id.rbHornNo, StringDecoder.getString(""), RadioButton.class);
    target.rgHorn = Utils.findRequiredViewAsType(source, R.id.rgHorn, StringDecoder.getString(""), RadioGroup.class);
    target.rbIndicatorsYes = Utils.findRequiredViewAsType(source, R.id.rbIndicatorsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbIndicatorsNo = Utils.findRequiredViewAsType(source, R.id.rbIndicatorsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgIndicators = Utils.findRequiredViewAsType(source, R.id.rgIndicators, StringDecoder.getString(""), RadioGroup.class);
    target.rbScratchOnDashYes = Utils.findRequiredViewAsType(source, R.id.rbScratchOnDashYes, StringDecoder.getString(""), RadioButton.class);
    target.rbScratchOnDashNo = Utils.findRequiredViewAsType(source, R.id.rbScratchOnDashNo, StringDecoder.getString(""), RadioButton.class);
    target.rgScratchOnDash = Utils.findRequiredViewAsType(source, R.id.rgScratchOnDash, StringDecoder.getString(""), RadioGroup.class);
    target.rbACYes = Utils.findRequiredViewAsType(source, R.id.rbACYes, StringDecoder.getString(""), RadioButton.class);
    target.rbACNo = Utils.findRequiredViewAsType(source, R.id.rbACNo, StringDecoder.getString(""), RadioButton.class);
    target.rgAC = Utils.findRequiredViewAsType(source, R.id.rgAC, StringDecoder.getString(""), RadioGroup.class);
    target.rbACVentsYes = Utils.findRequiredViewAsType(source, R.id.rbACVentsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbACVentsNo = Utils.findRequiredViewAsType(source, R.id.rbACVentsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgACVents = Utils.findRequiredViewAsType(source, R.id.rgACVents, StringDecoder.getString(""), RadioGroup.class);
    target.rbCenterConsoleYes = Utils.findRequiredViewAsType(source, R.id.rbCenterConsoleYes, StringDecoder.getString(""), RadioButton.class);
    target.rbCenterConsoleNo = Utils.findRequiredViewAsType(source, R.id.rbCenterConsoleNo, StringDecoder.getString(""), RadioButton.class);
    target.rgCenterConsole = Utils.findRequiredViewAsType(source, R.id.rgCenterConsole, StringDecoder.getString(""), RadioGroup.class);
    target.rbWindowsYes = Utils.findRequiredViewAsType(source, R.id.rbWindowsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbWindowsNo = Utils.findRequiredViewAsType(source, R.id.rbWindowsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgWindows = Utils.findRequiredViewAsType(source, R.id.rgWindows, StringDecoder.getString(""), RadioGroup.class);
    target.rbArmRestYes = Utils.findRequiredViewAsType(source, R.id.rbArmRestYes, StringDecoder.getString(""), RadioButton.class);
    target.rbArmRestNo = Utils.findRequiredViewAsType(source, R.id.rbArmRestNo, StringDecoder.getString(""), RadioButton.class);
    target.rgArmRest = Utils.findRequiredViewAsType(source, R.id.rgArmRest, StringDecoder.getString(""), RadioGroup.class);
    target.rbHeadLightsYes = Utils.findRequiredViewAsType(source, R.id.rbHeadLightsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbHeadLightsNo = Utils.findRequiredViewAsType(source, R.id.rbHeadLightsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgHeadLights = Utils.findRequiredViewAsType(source, R.id.rgHeadLights, StringDecoder.getString(""), RadioGroup.class);
    target.rbParkLightsYes = Utils.findRequiredViewAsType(source, R.id.rbParkLightsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbParkLightsNo = Utils.findRequiredViewAsType(source, R.id.rbParkLightsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgParkLights = Utils.findRequiredViewAsType(source, R.id.rgParkLights, StringDecoder.getString(""), RadioGroup.class);
    target.rbBrakeLightsYes = Utils.findRequiredViewAsType(source, R.id.rbBrakeLightsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbBrakeLightsNo = Utils.findRequiredViewAsType(source, R.id.rbBrakeLightsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgBrakeLights = Utils.findRequiredViewAsType(source, R.id.rgBrakeLights, StringDecoder.getString(""), RadioGroup.class);
    target.rbReverseLightsYes = Utils.findRequiredViewAsType(source, R.id.rbReverseLightsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbReverseLightsNo = Utils.findRequiredViewAsType(source, R.id.rbReverseLightsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgReverseLights = Utils.findRequiredViewAsType(source, R.id.rgReverseLights, StringDecoder.getString(""), RadioGroup.class);
    target.rbMirrorsYes = Utils.findRequiredViewAsType(source, R.id.rbMirrorsYes, StringDecoder.getString(""), RadioButton.class);
    target.rbMirrorsNo = Utils.findRequiredViewAsType(source, R.id.rbMirrorsNo, StringDecoder.getString(""), RadioButton.class);
    target.rgMirrors = Utils.findRequiredViewAsType(source, R.id.rgMirrors, StringDecoder.getString(""), RadioGroup.class);
    target.rbLightsOnDashYes = Utils.findRequiredViewAsType(source, R.id.rbLightsOnDashYes, StringDecoder.getString(""), RadioButton.class);
    target.rbLightsOnDashNo = Utils.findRequiredViewAsType(source, R.id.rbLightsOnDashNo, StringDecoder.getString(""), RadioButton.class);
    target.rgLightsOnDash = Utils.findRequiredViewAsType(source, R.id.rgLightsOnDash, StringDecoder.getString(""), RadioGroup.class);
    target.rbRadioYes = Utils.findRequiredViewAsType(source, R.id.rbRadioYes, StringDecoder.getString(""), RadioButton.class);
    target.rbRadioNo = Utils.findRequiredViewAsType(source, R.id.rbRadioNo, StringDecoder.getString(""), RadioButton.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rgRadio, StringDecoder.getString(""), RadioGroup.class);
    target.rbWiperYes = Utils.findRequiredViewAsType(source, R.id.rbWiperYes, StringDecoder.getString(""), RadioButton.class);
    target.rbWiperNo = Utils.findRequiredViewAsType(source, R.id.rbWiperNo, StringDecoder.getString(""), RadioButton.class);
    target.rgWiper = Utils.findRequiredViewAsType(source, R.id.rgWiper, StringDecoder.getString(""), RadioGroup.class);
    target.rbBatteryYes = Utils.findRequiredViewAsType(source, R.id.rbBatteryYes, StringDecoder.getString(""), RadioButton.class);
    target.rbBatteryNo = Utils.findRequiredViewAsType(source, R.id.rbBatteryNo, StringDecoder.getString(""), RadioButton.class);
    target.rgBattery = Utils.findRequiredViewAsType(source, R.id.rgBattery, StringDecoder.getString(""), RadioGroup.class);
    target.rbCentralLockingYes = Utils.findRequiredViewAsType(source, R.id.rbCentralLockingYes, StringDecoder.getString(""), RadioButton.class);
    target.rbCentralLockingNo = Utils.findRequiredViewAsType(source, R.id.rbCentralLockingNo, StringDecoder.getString(""), RadioButton.class);
    target.rgCentralLocking = Utils.findRequiredViewAsType(source, R.id.rgCentralLocking, StringDecoder.getString(""), RadioGroup.class);
    target.rbRoofLightYes = Utils.findRequiredViewAsType(source, R.id.rbRoofLightYes, StringDecoder.getString(""), RadioButton.class);
    target.rbRoofLightNo = Utils.findRequiredViewAsType(source, R.id.rbRoofLightNo, StringDecoder.getString(""), RadioButton.class);
    target.rgRoofLight = Utils.findRequiredViewAsType(source, R.id.rgRoofLight, StringDecoder.getString(""), RadioGroup.class);
    // The Cancel, Save and IMEI scan buttons are both stored in the activity and wired to
    // handlers. Each therefore has an entry in both the field-clearing and the listener-removal
    // parts of unbind().
    view = Utils.findRequiredView(source, R.id.btnCancel, StringDecoder.getString(""));
    target.btnCancel = Utils.castView(view, R.id.btnCancel, StringDecoder.getString(""), Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, StringDecoder.getString(""));
    target.btnSave = Utils.castView(view, R.id.btnSave, StringDecoder.getString(""), Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSaveClicked();
      }
    });
    // The ID btnImeiScan fills the field btnIMEIScan, and clicks go to onBtnIMEIScanClicked. The
    // capitalisation differs between ID and field, which matters when searching for usages.
    view = Utils.findRequiredView(source, R.id.btnImeiScan, StringDecoder.getString(""));
    target.btnIMEIScan = Utils.castView(view, R.id.btnImeiScan, StringDecoder.getString(""), Button.class);
    btnImeiScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnIMEIScanClicked();
      }
    });
    // Two FrameLayouts are bound without listeners: FL_Device_IMEI fills flDeviceIMEI and
    // FL_Device_IMEI_Manually fills flDeviceIMEIManually.
    target.flDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.FL_Device_IMEI, StringDecoder.getString(""), FrameLayout.class);
    target.flDeviceIMEIManually = Utils.findRequiredViewAsType(source, R.id.FL_Device_IMEI_Manually, StringDecoder.getString(""), FrameLayout.class);
    // The manual IMEI EditText is both stored and clickable. A click on it calls
    // onDeviceImeiManually.
    view = Utils.findRequiredView(source, R.id.etDeviceImeiManually, StringDecoder.getString(""));
    target.etDeviceImeiManually = Utils.castView(view, R.id.etDeviceImeiManually, StringDecoder.getString(""), EditText.class);
    etDeviceImeiManuallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceImeiManually();
      }
    });
    // The view with ID btnImeiScanManually is stored as btnIMEIScanManually, but its click calls
    // onDeviceScanManually, so the handler name does not follow the ID.
    view = Utils.findRequiredView(source, R.id.btnImeiScanManually, StringDecoder.getString(""));
    target.btnIMEIScanManually = Utils.castView(view, R.id.btnImeiScanManually, StringDecoder.getString(""), Button.class);
    btnImeiScanManuallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceScanManually();
      }
    });
    // The Toolbar type imported here is androidx.appcompat.widget.Toolbar. The layout must declare
    // that class or a subclass; a framework android.widget.Toolbar would fail the cast and throw.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, StringDecoder.getString(""), TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.getString(""), Toolbar.class);
    // A click on the keyboard-close image calls onKeyBoardCloseViewClicked. Like every clicked
    // view, it is also kept in a field of this binding for unbind().
    view = Utils.findRequiredView(source, R.id.ivKeyBoardClose, StringDecoder.getString(""));
    target.ivKeyBoardClose = Utils.castView(view, R.id.ivKeyBoardClose, StringDecoder.getString(""), ImageView.class);
    ivKeyBoardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyBoardCloseViewClicked();
      }
    });
    // A click on the location edit image calls onEditLocation. This is separate from both location
    // handlers bound elsewhere in this constructor.
    view = Utils.findRequiredView(source, R.id.ivLocationEdit, StringDecoder.getString(""));
    target.ivLocationEdit = Utils.castView(view, R.id.ivLocationEdit, StringDecoder.getString(""), ImageView.class);
    ivLocationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditLocation();
      }
    });
    // Several IDs here differ from the fields they fill: rg_type fills vSignatureType, rg_wiretype
    // fills vWireType, and wire_linear fills LL_wire. Renaming one of these IDs in the layout
    // means changing the matching R.id reference here.
    target.vSignatureType = Utils.findRequiredViewAsType(source, R.id.rg_type, StringDecoder.getString(""), RadioGroup.class);
    target.LL_representative = Utils.findRequiredViewAsType(source, R.id.LL_representative, StringDecoder.getString(""), LinearLayout.class);
    target.rb_customer = Utils.findRequiredViewAsType(source, R.id.rb_customer, StringDecoder.getString(""), RadioButton.class);
    target.rb_representative = Utils.findRequiredViewAsType(source, R.id.rb_representative, StringDecoder.getString(""), RadioButton.class);
    target.vWireType = Utils.findRequiredViewAsType(source, R.id.rg_wiretype, StringDecoder.getString(""), RadioGroup.class);
    target.LL_wire = Utils.findRequiredViewAsType(source, R.id.wire_linear, StringDecoder.getString(""), LinearLayout.class);
    target.rb_2wire = Utils.findRequiredViewAsType(source, R.id.rb_2wire, StringDecoder.getString(""), RadioButton.class);
    target.rb_3wire = Utils.findRequiredViewAsType(source, R.id.rb_3wire, StringDecoder.getString(""), RadioButton.class);
    target.rb_customer_not_present = Utils.findRequiredViewAsType(source, R.id.rb_customer_not_present, StringDecoder.getString(""), RadioButton.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, StringDecoder.getString(""), EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, StringDecoder.getString(""), EditText.class);
    // tvDevicePlaced is a TextView that is both stored and clickable. Its clicks call
    // onDeviceplaced.
    view = Utils.findRequiredView(source, R.id.tvDevicePlaced, StringDecoder.getString(""));
    target.tvDevicePlaced = Utils.castView(view, R.id.tvDevicePlaced, StringDecoder.getString(""), TextView.class);
    tvDevicePlacedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceplaced();
      }
    });
    // scan_view and details_view fill scanViewLinear and detailsViewLinear as LinearLayoutCompat.
    // The layout must declare them with that class or a subclass, or castView throws.
    target.scanViewLinear = Utils.findRequiredViewAsType(source, R.id.scan_view, StringDecoder.getString(""), LinearLayoutCompat.class);
    target.detailsViewLinear = Utils.findRequiredViewAsType(source, R.id.details_view, StringDecoder.getString(""), LinearLayoutCompat.class);
    // btnSkip and btnManually are bound as plain Buttons and get no listener from this binding.
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, StringDecoder.getString(""), Button.class);
    target.btnManually = Utils.findRequiredViewAsType(source, R.id.btnManually, StringDecoder.getString(""), Button.class);
    // The scanner view is typed as CodeScannerView from the code scanner library, so the layout
    // element must be that class for the cast to pass.
    target.codeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, StringDecoder.getString(""), CodeScannerView.class);
    // ivDeviceTypeEdit is looked up but never cast or stored in the activity. The lookup still
    // throws if the ID is missing. The view is kept only in ivDeviceTypeEditView, so its
    // onViewClicked listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ivDeviceTypeEdit, StringDecoder.getString(""));
    ivDeviceTypeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // ivShowDevice is handled the same way, with only a lookup and a listener. Its clicks call
    // onDeviceLocation.
    view = Utils.findRequiredView(source, R.id.ivShowDevice, StringDecoder.getString(""));
    ivShowDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceLocation();
      }
    });
  }

  /**
   * Releases the binding in a fixed order: first mark it released, then clear the activity's view
   * fields, then detach the listeners from the twelve clicked views.
   */
  @Override
  public void unbind() {
    // Copies the field into a local, so the activity can still be reached for clearing after
    // this.target is set to null.
    InstallationFormActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. It does not reach
    // the View fields below, which are already null by then and would fail on setOnClickListener.
    if (target == null) throw new IllegalStateException(StringDecoder.getString(""));
    // Because target is cleared before any other step, a repeat call is rejected even if a later
    // step here throws.
    this.target = null;

    // Each activity field set in the constructor is set back to null here, so the activity holds
    // no bound views after unbind. A field added to the constructor but left out of this list
    // keeps its view reachable. ivDeviceTypeEdit and ivShowDevice have no activity field, so they
    // appear only in the listener block.
    target.etDamages = null;
    target.etDeviceType = null;
    target.etDeviceImei = null;
    target.etDeviceLocation = null;
    target.rbInstrumentClusterYes = null;
    target.rbInstrumentClusterNo = null;
    target.rgInstrumentCluster = null;
    target.rbHornYes = null;
    target.rbHornNo = null;
    target.rgHorn = null;
    target.rbIndicatorsYes = null;
    target.rbIndicatorsNo = null;
    target.rgIndicators = null;
    target.rbScratchOnDashYes = null;
    target.rbScratchOnDashNo = null;
    target.rgScratchOnDash = null;
    target.rbACYes = null;
    target.rbACNo = null;
    target.rgAC = null;
    target.rbACVentsYes = null;
    target.rbACVentsNo = null;
    target.rgACVents = null;
    target.rbCenterConsoleYes = null;
    target.rbCenterConsoleNo = null;
    target.rgCenterConsole = null;
    target.rbWindowsYes = null;
    target.rbWindowsNo = null;
    target.rgWindows = null;
    target.rbArmRestYes = null;
    target.rbArmRestNo = null;
    target.rgArmRest = null;
    target.rbHeadLightsYes = null;
    target.rbHeadLightsNo = null;
    target.rgHeadLights = null;
    target.rbParkLightsYes = null;
    target.rbParkLightsNo = null;
    target.rgParkLights = null;
    target.rbBrakeLightsYes = null;
    target.rbBrakeLightsNo = null;
    target.rgBrakeLights = null;
    target.rbReverseLightsYes = null;
    target.rbReverseLightsNo = null;
    target.rgReverseLights = null;
    target.rbMirrorsYes = null;
    target.rbMirrorsNo = null;
    target.rgMirrors = null;
    target.rbLightsOnDashYes = null;
    target.rbLightsOnDashNo = null;
    target.rgLightsOnDash = null;
    target.rbRadioYes = null;
    target.rbRadioNo = null;
    target.rgRadio = null;
    target.rbWiperYes = null;
    target.rbWiperNo = null;
    target.rgWiper = null;
    target.rbBatteryYes = null;
    target.rbBatteryNo = null;
    target.rgBattery = null;
    target.rbCentralLockingYes = null;
    target.rbCentralLockingNo = null;
    target.rgCentralLocking = null;
    target.rbRoofLightYes = null;
    target.rbRoofLightNo = null;
    target.rgRoofLight = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.btnIMEIScan = null;
    target.flDeviceIMEI = null;
    target.flDeviceIMEIManually = null;
    target.etDeviceImeiManually = null;
    target.btnIMEIScanManually = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivKeyBoardClose = null;
    target.ivLocationEdit = null;
    target.vSignatureType = null;
    target.LL_representative = null;
    target.rb_customer = null;
    target.rb_representative = null;
    target.vWireType = null;
    target.LL_wire = null;
    target.rb_2wire = null;
    target.rb_3wire = null;
    target.rb_customer_not_present = null;
    target.et_name = null;
    target.et_phone = null;
    target.tvDevicePlaced = null;
    target.scanViewLinear = null;
    target.detailsViewLinear = null;
    target.btnSkip = null;
    target.btnManually = null;
    target.codeScannerView = null;

    // Each listener must be detached because every DebouncingOnClickListener captures the
    // activity. While a view still holds one, the activity stays reachable through that view even
    // after its fields are cleared.
    deviceImeiView.setOnClickListener(null);
    deviceImeiView = null;
    deviceLocationView.setOnClickListener(null);
    deviceLocationView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnImeiScanView.setOnClickListener(null);
    btnImeiScanView = null;
    etDeviceImeiManuallyView.setOnClickListener(null);
    etDeviceImeiManuallyView = null;
    btnImeiScanManuallyView.setOnClickListener(null);
    btnImeiScanManuallyView = null;
    ivKeyBoardCloseView.setOnClickListener(null);
    ivKeyBoardCloseView = null;
    ivLocationEditView.setOnClickListener(null);
    ivLocationEditView = null;
    tvDevicePlacedView.setOnClickListener(null);
    tvDevicePlacedView = null;
    // These last two views exist only in this binding's fields. Removing their listeners here is
    // the only point where their link to the activity is cut.
    ivDeviceTypeEditView.setOnClickListener(null);
    ivDeviceTypeEditView = null;
    ivShowDeviceView.setOnClickListener(null);
    ivShowDeviceView = null;
  }
}
