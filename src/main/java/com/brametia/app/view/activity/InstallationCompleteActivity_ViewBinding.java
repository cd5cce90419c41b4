/*
 * Binds InstallationCompleteActivity's view fields to the views of a layout and wires their click
 * handlers, following ButterKnife's Unbinder pattern. The constructor looks up each view by
 * resource id under a source view, casts it, and stores it straight into a field of the activity.
 * For each clickable view it also keeps the raw view in a field of its own and attaches a
 * debouncing listener that calls a no-argument method on the activity. unbind() is meant to run
 * once after binding: it nulls every activity field the constructor set, then removes each
 * listener through the views it kept. The activity holds all the bound state, while this object
 * holds only the target and the clickable views.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;
import com.budiyev.android.codescanner.CodeScannerView;

import strings.decoding.runtime.StringDecoder;

/**
 * Implements Unbinder, so the activity can undo the whole binding through one call. An instance
 * serves exactly one bind and one unbind, because unbind refuses a second call.
 */
public class InstallationCompleteActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
     * and a null value is how unbind detects that it has already run.
     */
    private InstallationCompleteActivity target;

    /**
     * This field and the ones after it each keep a view that received a click listener, so unbind
     * can detach that listener later. They are kept apart from the activity's fields because
     * unbind nulls those first. Also, the description and odometer keyboard-close icons have no
     * activity field at all, so these fields are their only reference.
     */
    private View etDeviceLocationClickView;
    private View btnCancelClickView;
    private View btnSaveClickView;
    private View ivKeyBoardCloseClickView;
    private View ivDeviceLocationAddClickView;
    private View ivDeviceLocationAdd1ClickView;
    private View ivDeviceLocationAdd2ClickView;
    private View ivDeviceLocationDeleteClickView;
    private View ivDeviceLocationDelete1ClickView;
    private View ivDeviceLocationDelete2ClickView;
    private View etDeviceLocation1ClickView;
    private View etDeviceLocation2ClickView;
    private View ivCarFrontImageEditClickView;
    private View ivCarBackImageEditClickView;
    private View ivLicenseDiscImageEditClickView;
    private View ivOdometerImageEditClickView;
    private View etnewDeviceImeiClickView;
    private View btnnewImeiScanClickView;
    private View btnnewImeiScanManuallyClickView;
    private View ivRemarkKeyBoardCloseClickView;
    private View ivDescriptionKeyBoardCloseClickView;
    private View ivOdometerKeyBoardCloseClickView;

    /**
     * Uses the activity's decor view as the search root, so it has to run after the activity's
     * layout is in place. Otherwise the first required lookup throws.
     */
    public InstallationCompleteActivity_ViewBinding(InstallationCompleteActivity target) {
        // Delegates to the two-argument constructor, so both entry points share one binding
        // sequence and one set of listeners.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, for cases where the views live under a view other than
     * the window's decor. Lookups run in source order. A missing view or a wrong type throws from
     * ButterKnife's Utils, which leaves the fields assigned up to that point still set and
     * produces no Unbinder to clear them.
     */
    public InstallationCompleteActivity_ViewBinding(InstallationCompleteActivity target, View source) {
        this.target = target;
        // Reused for every clickable view. It carries the raw view from the lookup, through the
        // cast into the activity field, to the listener registration, and is then copied into that
        // view's kept field.
        View view;

        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. It throws IllegalStateException if the view is absent or of another type. The
        // StringDecoder.getString result is the description Utils uses in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, StringDecoder.getString(""), TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.getString(""), Toolbar.class);
        // The checklist rows that follow each bind a Yes RadioButton, a No RadioButton and then
        // their RadioGroup, in that order. None of them gets a listener here, so any reaction to a
        // change has to be set up in the activity.
        target.rbFleetUserYes = Utils.findRequiredViewAsType(source, R.id.rbFleetUserYes, StringDecoder.getString(""), RadioButton.class);
        target.rbFleetUserNo = Utils.findRequiredViewAsType(source, R.id.rbFleetUserNo, StringDecoder.getString(""), RadioButton.class);
        target.rgFleetUser = Utils.findRequiredViewAsType(source, R.id.rgFleetUser, StringDecoder.getString(""), RadioGroup.class);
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
        // The engine row breaks the row naming pattern: its buttons carry an underscore and its
        // group is rgEngineWorking. Field names still equal the ids here, so renaming the id in
        // the layout breaks this lookup at bind time.
        target.rbEngine_Yes = Utils.findRequiredViewAsType(source, R.id.rbEngine_Yes, StringDecoder.getString(""), RadioButton.class);
        target.rbEngine_No = Utils.findRequiredViewAsType(source, R.id.rbEngine_No, StringDecoder.getString(""), RadioButton.class);
        target.rgEngineWorking = Utils.findRequiredViewAsType(source, R.id.rgEngineWorking, StringDecoder.getString(""), RadioGroup.class);
        // Damage, description and odometer text fields are plain bindings with no listener. Their
        // keyboard-close icons are wired separately near the end of the constructor.
        target.etDamages = Utils.findRequiredViewAsType(source, R.id.etDamages, StringDecoder.getString(""), EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, StringDecoder.getString(""), EditText.class);
        target.etOdometer = Utils.findRequiredViewAsType(source, R.id.etOdometer, StringDecoder.getString(""), EditText.class);
        // Clickable views are bound in three steps: findRequiredView without a cast, castView into
        // the activity field, then a listener on the same raw view. Keeping the raw view in
        // etDeviceLocationClickView lets unbind remove the listener after the activity's field has
        // been nulled.
        view = Utils.findRequiredView(source, R.id.etDeviceLocation, StringDecoder.getString(""));
        target.etDeviceLocation = Utils.castView(view, R.id.etDeviceLocation, StringDecoder.getString(""), EditText.class);
        etDeviceLocationClickView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before it has
        // re-enabled itself after the previous one, so a fast double tap runs the handler once.
        // The listener captures the constructor's target parameter, not this.target, so clearing
        // the field in unbind does not stop it. Only the setOnClickListener(null) in unbind does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tapping the first location text field calls onDeviceLocationAdd1, and the
                // clicked view v is not passed on. Handler numbers do not follow view suffixes:
                // ivDeviceLocationAdd goes to Add2, ivDeviceLocationAdd1 to Add3,
                // etDeviceLocation1 to Add4, etDeviceLocation2 to Add5, and ivDeviceLocationAdd2
                // to Add6.
                target.onDeviceLocationAdd1();
            }
        });
        // Cancel follows the same three-step pattern and calls onBtnCancelClicked with no
        // argument, so the handler cannot tell which view fired it.
        view = Utils.findRequiredView(source, R.id.btnCancel, StringDecoder.getString(""));
        target.btnCancel = Utils.castView(view, R.id.btnCancel, StringDecoder.getString(""), Button.class);
        btnCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
        // Save calls onBtnSaveClicked. It is wired only here, so any other button meant to save
        // has to call that method itself.
        view = Utils.findRequiredView(source, R.id.btnSave, StringDecoder.getString(""));
        target.btnSave = Utils.castView(view, R.id.btnSave, StringDecoder.getString(""), Button.class);
        btnSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSaveClicked();
            }
        });
        // btnOFF and btnON are bound only as fields with no listener, so any click handling for
        // them has to be registered by the activity.
        target.btnOFF = Utils.findRequiredViewAsType(source, R.id.btnOFF, StringDecoder.getString(""), Button.class);
        target.btnON = Utils.findRequiredViewAsType(source, R.id.btnON, StringDecoder.getString(""), Button.class);
        // Field and id names differ here: rbEngYes and rbEngNo come from the ids rbEngYes1 and
        // rbEngNo1. A search of the layout by field name will not find them.
        target.rbEngYes = Utils.findRequiredViewAsType(source, R.id.rbEngYes1, StringDecoder.getString(""), RadioButton.class);
        target.rbEngNo = Utils.findRequiredViewAsType(source, R.id.rbEngNo1, StringDecoder.getString(""), RadioButton.class);
        // The general keyboard-close icon routes to onViewClicked. The remark, description and
        // odometer close icons further down each get their own handler instead.
        view = Utils.findRequiredView(source, R.id.ivKeyBoardClose, StringDecoder.getString(""));
        target.ivKeyBoardClose = Utils.castView(view, R.id.ivKeyBoardClose, StringDecoder.getString(""), ImageView.class);
        ivKeyBoardCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // vSignatureType is the RadioGroup with id rg_type. The customer, representative and
        // customer-not-present buttons, the representative container, and the name and phone
        // fields that follow are plain bindings with no listeners.
        target.vSignatureType = Utils.findRequiredViewAsType(source, R.id.rg_type, StringDecoder.getString(""), RadioGroup.class);
        target.LL_representative = Utils.findRequiredViewAsType(source, R.id.LL_representative, StringDecoder.getString(""), LinearLayout.class);
        target.rb_customer = Utils.findRequiredViewAsType(source, R.id.rb_customer, StringDecoder.getString(""), RadioButton.class);
        target.rb_representative = Utils.findRequiredViewAsType(source, R.id.rb_representative, StringDecoder.getString(""), RadioButton.class);
        target.rb_customer_not_present = Utils.findRequiredViewAsType(source, R.id.rb_customer_not_present, StringDecoder.getString(""), RadioButton.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, StringDecoder.getString(""), EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, StringDecoder.getString(""), EditText.class);
        // The three device location containers are typed LinearLayout despite their FL prefix. The
        // layout must declare a LinearLayout or a subclass for these ids, or the cast throws
        // during binding.
        target.FL_Device_Location = Utils.findRequiredViewAsType(source, R.id.FL_Device_Location, StringDecoder.getString(""), LinearLayout.class);
        target.FL_Device_Location1 = Utils.findRequiredViewAsType(source, R.id.FL_Device_Location1, StringDecoder.getString(""), LinearLayout.class);
        target.FL_Device_Location2 = Utils.findRequiredViewAsType(source, R.id.FL_Device_Location2, StringDecoder.getString(""), LinearLayout.class);
        // ivDeviceLocationAdd calls onDeviceLocationAdd2, not an Add method matching its own name.
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationAdd, StringDecoder.getString(""));
        target.ivDeviceLocationAdd = Utils.castView(view, R.id.ivDeviceLocationAdd, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationAdd2();
            }
        });
        // ivDeviceLocationAdd1 calls onDeviceLocationAdd3.
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationAdd1, StringDecoder.getString(""));
        target.ivDeviceLocationAdd1 = Utils.castView(view, R.id.ivDeviceLocationAdd1, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationAdd1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationAdd3();
            }
        });
        // ivDeviceLocationAdd2 jumps to onDeviceLocationAdd6, because Add4 and Add5 belong to the
        // second and third location text fields bound below.
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationAdd2, StringDecoder.getString(""));
        target.ivDeviceLocationAdd2 = Utils.castView(view, R.id.ivDeviceLocationAdd2, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationAdd2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationAdd6();
            }
        });
        // Unlike the add icons, the delete icons map one-to-one by suffix: Delete to
        // onDeviceLocationDelete, Delete1 to onDeviceLocationDelete1, Delete2 to
        // onDeviceLocationDelete2.
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationDelete, StringDecoder.getString(""));
        target.ivDeviceLocationDelete = Utils.castView(view, R.id.ivDeviceLocationDelete, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationDelete1, StringDecoder.getString(""));
        target.ivDeviceLocationDelete1 = Utils.castView(view, R.id.ivDeviceLocationDelete1, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationDelete1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationDelete1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDeviceLocationDelete2, StringDecoder.getString(""));
        target.ivDeviceLocationDelete2 = Utils.castView(view, R.id.ivDeviceLocationDelete2, StringDecoder.getString(""), ImageView.class);
        ivDeviceLocationDelete2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationDelete2();
            }
        });
        // The second location text field is clickable like the first and calls
        // onDeviceLocationAdd4.
        view = Utils.findRequiredView(source, R.id.etDeviceLocation1, StringDecoder.getString(""));
        target.etDeviceLocation1 = Utils.castView(view, R.id.etDeviceLocation1, StringDecoder.getString(""), EditText.class);
        etDeviceLocation1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationAdd4();
            }
        });
        // The third location text field calls onDeviceLocationAdd5.
        view = Utils.findRequiredView(source, R.id.etDeviceLocation2, StringDecoder.getString(""));
        target.etDeviceLocation2 = Utils.castView(view, R.id.etDeviceLocation2, StringDecoder.getString(""), EditText.class);
        etDeviceLocation2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceLocationAdd5();
            }
        });
        // The accessory checkboxes are plain fields. Their checked state is read or set by the
        // activity, never through this class.
        target.cbFuelCutOff = Utils.findRequiredViewAsType(source, R.id.cbFuelCutOff, StringDecoder.getString(""), CheckBox.class);
        target.cbRFID = Utils.findRequiredViewAsType(source, R.id.cbRFID, StringDecoder.getString(""), CheckBox.class);
        target.cbFuelSensor = Utils.findRequiredViewAsType(source, R.id.cbFuelSensor, StringDecoder.getString(""), CheckBox.class);
        target.cbCamera = Utils.findRequiredViewAsType(source, R.id.cbCamera, StringDecoder.getString(""), CheckBox.class);
        target.cbPanic = Utils.findRequiredViewAsType(source, R.id.cbPanic, StringDecoder.getString(""), CheckBox.class);
        // Each of the four image-edit icons calls its own camera method: front, back, license disc
        // and odometer. The matching EditText fields bound further down are separate bindings with
        // no listener.
        view = Utils.findRequiredView(source, R.id.ivCarFrontImageEdit, StringDecoder.getString(""));
        target.ivCarFrontImageEdit = Utils.castView(view, R.id.ivCarFrontImageEdit, StringDecoder.getString(""), ImageView.class);
        ivCarFrontImageEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarFrontCameraAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCarBackImageEdit, StringDecoder.getString(""));
        target.ivCarBackImageEdit = Utils.castView(view, R.id.ivCarBackImageEdit, StringDecoder.getString(""), ImageView.class);
        ivCarBackImageEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarBackCameraAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLicenseDiscImageEdit, StringDecoder.getString(""));
        target.ivLicenseDiscImageEdit = Utils.castView(view, R.id.ivLicenseDiscImageEdit, StringDecoder.getString(""), ImageView.class);
        ivLicenseDiscImageEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLicenseDiscCameraAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivOdometerImageEdit, StringDecoder.getString(""));
        target.ivOdometerImageEdit = Utils.castView(view, R.id.ivOdometerImageEdit, StringDecoder.getString(""), ImageView.class);
        ivOdometerImageEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOdometerCameraAdd();
            }
        });
        // Several bindings below take ids of a different form from their fields: LLNoFleetUser
        // from LL_No_FleetUser, E_engine_status_linear from engine_status_linear, engGrp from
        // rgEngine1, and the repair, remark, replace and migration containers from ids ending in
        // _linear.
        target.LLNoFleetUser = Utils.findRequiredViewAsType(source, R.id.LL_No_FleetUser, StringDecoder.getString(""), LinearLayout.class);
        target.LLYesFleetUser = Utils.findRequiredViewAsType(source, R.id.LL_Yes_FleetUser, StringDecoder.getString(""), LinearLayout.class);
        target.E_engine_status_linear = Utils.findRequiredViewAsType(source, R.id.engine_status_linear, StringDecoder.getString(""), LinearLayout.class);
        target.etCarFrontImage = Utils.findRequiredViewAsType(source, R.id.etCarFrontImage, StringDecoder.getString(""), EditText.class);
        target.etCarBackImage = Utils.findRequiredViewAsType(source, R.id.etCarBackImage, StringDecoder.getString(""), EditText.class);
        target.etLicenseDiscImage = Utils.findRequiredViewAsType(source, R.id.etLicenseDiscImage, StringDecoder.getString(""), EditText.class);
        target.etOdometerImage = Utils.findRequiredViewAsType(source, R.id.etOdometerImage, StringDecoder.getString(""), EditText.class);
        target.engGrp = Utils.findRequiredViewAsType(source, R.id.rgEngine1, StringDecoder.getString(""), RadioGroup.class);
        target.engineOnOffLinear = Utils.findRequiredViewAsType(source, R.id.engine_onoff_linear, StringDecoder.getString(""), LinearLayout.class);
        target.repairLinear = Utils.findRequiredViewAsType(source, R.id.repair_root_linear, StringDecoder.getString(""), LinearLayout.class);
        target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.repair_remark_linear, StringDecoder.getString(""), LinearLayout.class);
        target.repairReplaceLinear = Utils.findRequiredViewAsType(source, R.id.replace_root_linear, StringDecoder.getString(""), LinearLayout.class);
        target.migrateLinear = Utils.findRequiredViewAsType(source, R.id.migration_root_linear, StringDecoder.getString(""), LinearLayout.class);
        target.newImei_Linear = Utils.findRequiredViewAsType(source, R.id.newImei_linear, StringDecoder.getString(""), LinearLayout.class);
        // reRepairReplaceGrp is bound from rgReplace. Its Yes and No buttons come later, from
        // rbReplaceYes1 and rbReplaceNo1.
        target.reRepairReplaceGrp = Utils.findRequiredViewAsType(source, R.id.rgReplace, StringDecoder.getString(""), RadioGroup.class);
        // flnewDeviceIMEI is typed FrameLayout, unlike the LinearLayout device location containers
        // above, so the layout must use a FrameLayout for this id.
        target.flnewDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.FL_Device_new_IMEI, StringDecoder.getString(""), FrameLayout.class);
        // Tapping the new IMEI text field calls onDeviceImei, so the field acts as a button as
        // well as holding text.
        view = Utils.findRequiredView(source, R.id.etnewDeviceImei, StringDecoder.getString(""));
        target.etnewDeviceImei = Utils.castView(view, R.id.etnewDeviceImei, StringDecoder.getString(""), EditText.class);
        etnewDeviceImeiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceImei();
            }
        });
        // The field is btnnewIMEIscan, with different casing from both the id btnnewImeiScan and
        // the kept view btnnewImeiScanClickView. A tap calls onBtnIMEIScanClicked.
        view = Utils.findRequiredView(source, R.id.btnnewImeiScan, StringDecoder.getString(""));
        target.btnnewIMEIscan = Utils.castView(view, R.id.btnnewImeiScan, StringDecoder.getString(""), Button.class);
        btnnewImeiScanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnIMEIScanClicked();
            }
        });
        // The manual IMEI container and its text field have no listener. The text field's id,
        // etDevicenewImeiManually, orders its words differently from the field name.
        target.flnewDeviceIMEIManually = Utils.findRequiredViewAsType(source, R.id.FL_Device_new_IMEI_Manually, StringDecoder.getString(""), FrameLayout.class);
        target.etnewDeviceImeiManually = Utils.findRequiredViewAsType(source, R.id.etDevicenewImeiManually, StringDecoder.getString(""), EditText.class);
        // The manual button calls onDeviceScanManually.
        view = Utils.findRequiredView(source, R.id.btnnewImeiScanManually, StringDecoder.getString(""));
        target.btnnewImeiScanManually = Utils.castView(view, R.id.btnnewImeiScanManually, StringDecoder.getString(""), Button.class);
        btnnewImeiScanManuallyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeviceScanManually();
            }
        });
        target.rbReplaceYes = Utils.findRequiredViewAsType(source, R.id.rbReplaceYes1, StringDecoder.getString(""), RadioButton.class);
        target.rbReplaceNo = Utils.findRequiredViewAsType(source, R.id.rbReplaceNo1, StringDecoder.getString(""), RadioButton.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, StringDecoder.getString(""), EditText.class);
        // The remark keyboard-close icon calls onRemarkClicked rather than the onViewClicked used
        // by the general close icon.
        view = Utils.findRequiredView(source, R.id.ivRemarkKeyBoardClose, StringDecoder.getString(""));
        target.ivRemarkKeyBoardClose = Utils.castView(view, R.id.ivRemarkKeyBoardClose, StringDecoder.getString(""), ImageView.class);
        ivRemarkKeyBoardCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemarkClicked();
            }
        });
        // More bindings whose ids differ from their fields: linear_odometer from ll_odometer,
        // tvToast from toastTextView, and linear_toast from toast_linear.
        target.linear_odometer = Utils.findRequiredViewAsType(source, R.id.ll_odometer, StringDecoder.getString(""), LinearLayout.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.toastTextView, StringDecoder.getString(""), TextView.class);
        target.linear_toast = Utils.findRequiredViewAsType(source, R.id.toast_linear, StringDecoder.getString(""), LinearLayout.class);
        // scanViewLinear and detailsViewLinear are typed as AppCompat's LinearLayoutCompat, not
        // LinearLayout, so scan_view and details_view must be that class or a subclass.
        target.scanViewLinear = Utils.findRequiredViewAsType(source, R.id.scan_view, StringDecoder.getString(""), LinearLayoutCompat.class);
        target.detailsViewLinear = Utils.findRequiredViewAsType(source, R.id.details_view, StringDecoder.getString(""), LinearLayoutCompat.class);
        // btnSkip and btnManually are plain fields with no listener here. btnManually is a
        // different view from btnnewImeiScanManually, which is wired above.
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, StringDecoder.getString(""), Button.class);
        target.btnManually = Utils.findRequiredViewAsType(source, R.id.btnManually, StringDecoder.getString(""), Button.class);
        // codeScannerView is bound from scanner_view and must be a CodeScannerView for the cast to
        // pass.
        target.codeScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, StringDecoder.getString(""), CodeScannerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollLay, StringDecoder.getString(""), ScrollView.class);
        // Only findRequiredView is used here, with no castView, because the activity has no field
        // for this icon. The kept view is the only reference to it, and unbind uses that reference
        // to remove the listener that calls onDescriptionCloseClicked.
        view = Utils.findRequiredView(source, R.id.ivDescriptionKeyBoardClose, StringDecoder.getString(""));
        ivDescriptionKeyBoardCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDescriptionCloseClicked();
            }
        });
        // Same pattern as the description icon: there is no activity field, and the kept view
        // holds the only reference used to detach onOdometerCloseClicked.
        view = Utils.findRequiredView(source, R.id.ivOdometerKeyBoardClose, StringDecoder.getString(""));
        ivOdometerKeyBoardCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOdometerCloseClicked();
            }
        });
    }

    /**
     * Undoes the binding in a fixed order: read the target, reject a second call, forget the
     * target, null the activity's view fields, then detach the listeners.
     */
    @Override
    public void unbind() {
        // Copied into a local, so the field can be cleared at once while the local is still used
        // to reach the activity's fields below.
        InstallationCompleteActivity target = this.target;
        // A second call finds the target already null and throws IllegalStateException instead of
        // silently doing nothing. The message comes from StringDecoder.getString.
        if (target == null) throw new IllegalStateException(StringDecoder.getString(""));
        // Cleared before any other work, so that if a later step throws, a retry still stops at
        // the check above.
        this.target = null;

        // Nulls every activity field the constructor assigned, in the same order. Afterwards the
        // activity holds no references into the bound layout, and any of its code that reads these
        // fields gets null.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rbFleetUserYes = null;
        target.rbFleetUserNo = null;
        target.rgFleetUser = null;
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
        target.rbEngine_Yes = null;
        target.rbEngine_No = null;
        target.rgEngineWorking = null;
        target.etDamages = null;
        target.etDescription = null;
        target.etOdometer = null;
        target.etDeviceLocation = null;
        target.btnCancel = null;
        target.btnSave = null;
        target.btnOFF = null;
        target.btnON = null;
        target.rbEngYes = null;
        target.rbEngNo = null;
        target.ivKeyBoardClose = null;
        target.vSignatureType = null;
        target.LL_representative = null;
        target.rb_customer = null;
        target.rb_representative = null;
        target.rb_customer_not_present = null;
        target.et_name = null;
        target.et_phone = null;
        target.FL_Device_Location = null;
        target.FL_Device_Location1 = null;
        target.FL_Device_Location2 = null;
        target.ivDeviceLocationAdd = null;
        target.ivDeviceLocationAdd1 = null;
        target.ivDeviceLocationAdd2 = null;
        target.ivDeviceLocationDelete = null;
        target.ivDeviceLocationDelete1 = null;
        target.ivDeviceLocationDelete2 = null;
        target.etDeviceLocation1 = null;
        target.etDeviceLocation2 = null;
        target.cbFuelCutOff = null;
        target.cbRFID = null;
        target.cbFuelSensor = null;
        target.cbCamera = null;
        target.cbPanic = null;
        target.ivCarFrontImageEdit = null;
        target.ivCarBackImageEdit = null;
        target.ivLicenseDiscImageEdit = null;
        target.ivOdometerImageEdit = null;
        target.LLNoFleetUser = null;
        target.LLYesFleetUser = null;
        target.E_engine_status_linear = null;
        target.etCarFrontImage = null;
        target.etCarBackImage = null;
        target.etLicenseDiscImage = null;
        target.etOdometerImage = null;
        target.engGrp = null;
        target.engineOnOffLinear = null;
        target.repairLinear = null;
        target.remarkLinear = null;
        target.repairReplaceLinear = null;
        target.migrateLinear = null;
        target.newImei_Linear = null;
        target.reRepairReplaceGrp = null;
        target.flnewDeviceIMEI = null;
        target.etnewDeviceImei = null;
        target.btnnewIMEIscan = null;
        target.flnewDeviceIMEIManually = null;
        target.etnewDeviceImeiManually = null;
        target.btnnewImeiScanManually = null;
        target.rbReplaceYes = null;
        target.rbReplaceNo = null;
        target.etRemarks = null;
        target.ivRemarkKeyBoardClose = null;
        target.linear_odometer = null;
        target.tvToast = null;
        target.linear_toast = null;
        target.scanViewLinear = null;
        target.detailsViewLinear = null;
        target.btnSkip = null;
        target.btnManually = null;
        target.codeScannerView = null;
        target.scrollView = null;

        // Listeners are removed through the kept views, not the activity fields, which are already
        // null here. Each kept view is non-null at this point, because a constructor that returned
        // normally assigned all twenty-two of them.
        etDeviceLocationClickView.setOnClickListener(null);
        etDeviceLocationClickView = null;
        btnCancelClickView.setOnClickListener(null);
        btnCancelClickView = null;
        btnSaveClickView.setOnClickListener(null);
        btnSaveClickView = null;
        ivKeyBoardCloseClickView.setOnClickListener(null);
        ivKeyBoardCloseClickView = null;
        ivDeviceLocationAddClickView.setOnClickListener(null);
        ivDeviceLocationAddClickView = null;
        ivDeviceLocationAdd1ClickView.setOnClickListener(null);
        ivDeviceLocationAdd1ClickView = null;
        ivDeviceLocationAdd2ClickView.setOnClickListener(null);
        ivDeviceLocationAdd2ClickView = null;
        ivDeviceLocationDeleteClickView.setOnClickListener(null);
        ivDeviceLocationDeleteClickView = null;
        ivDeviceLocationDelete1ClickView.setOnClickListener(null);
        ivDeviceLocationDelete1ClickView = null;
        ivDeviceLocationDelete2ClickView.setOnClickListener(null);
        ivDeviceLocationDelete2ClickView = null;
        etDeviceLocation1ClickView.setOnClickListener(null);
        etDeviceLocation1ClickView = null;
        etDeviceLocation2ClickView.setOnClickListener(null);
        etDeviceLocation2ClickView = null;
        ivCarFrontImageEditClickView.setOnClickListener(null);
        ivCarFrontImageEditClickView = null;
        ivCarBackImageEditClickView.setOnClickListener(null);
        ivCarBackImageEditClickView = null;
        ivLicenseDiscImageEditClickView.setOnClickListener(null);
        ivLicenseDiscImageEditClickView = null;
        ivOdometerImageEditClickView.setOnClickListener(null);
        ivOdometerImageEditClickView = null;
        etnewDeviceImeiClickView.setOnClickListener(null);
        etnewDeviceImeiClickView = null;
        btnnewImeiScanClickView.setOnClickListener(null);
        btnnewImeiScanClickView = null;
        btnnewImeiScanManuallyClickView.setOnClickListener(null);
        btnnewImeiScanManuallyClickView = null;
        ivRemarkKeyBoardCloseClickView.setOnClickListener(null);
        ivRemarkKeyBoardCloseClickView = null;
        // These last two views never had an activity field, so detaching their listeners here is
        // the only cleanup they get.
        ivDescriptionKeyBoardCloseClickView.setOnClickListener(null);
        ivDescriptionKeyBoardCloseClickView = null;
        ivOdometerKeyBoardCloseClickView.setOnClickListener(null);
        ivOdometerKeyBoardCloseClickView = null;
    }
}
