/*
 * Builds the after-installation form around one InstallAfter object: radio answers go through
 * getValues into 1, 0 or -1 and land either in installAfter or in the engine and replace fields,
 * while photo paths live in shared preferences under a fixed pair of keys per slot. Saving runs a
 * chain of callbacks: save click, InstallationPresenter checks, success, Realm write, first
 * network step, installationStatus, second step, updateCompleteStatus and finally navigateNext.
 * When either step is refused for an expired token, TokenPresenter renews it and tokenSuccessful
 * repeats the refused step, chosen by the status code it was given. The new IMEI has a scanned
 * field and a typed field, and boolEditableIMEI picks which one is read.
 */
package com.brametia.app.view.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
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

import androidx.annotation.IdRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.request.InstallAfter;
import com.brametia.app.model.request.InstallationCompleteData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.presenter.InstallationCompletePresenter;
import com.brametia.app.presenter.InstallationPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.presenter.UpdateCompletePresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.Constants;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.app.view.iview.UpdateCompleteView;
import com.brametia.app.view.utils.PickMediaHelper;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.google.gson.Gson;
import com.google.zxing.Result;

import jr.mg.ls.NativeStrings;

import static com.brametia.app.view.activity.InstallationFormActivity.getValues;

/**
 * After-installation form. The installation form (or the before signature) opens it with the
 * device IMEI and type; the job list reopens it for a job stored at this stage. It collects the
 * after-installation checklist, the engine answers, the accessories, the device location and
 * vehicle photos (picked through PickMediaHelper), the signature type and, for service jobs, the
 * new IMEI and remarks. Checks are done by InstallationPresenter. A valid form is stored as this
 * job's InstallAfter row and sent through InstallationCompletePresenter, then
 * UpdateCompletePresenter; the job then moves on to the fleet user screen, or straight to the
 * device status check when the customer is not a fleet user.
 */
public class InstallationCompleteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView, InstallationCompleteView, UpdateCompleteView, TokenView {

    /**
     * Photo slots, in the order of the screen.
     */
    private static final int DEVICE_LOCATION1 = 1;
    private static final int DEVICE_LOCATION2 = 2;
    private static final int DEVICE_LOCATION3 = 3;
    private static final int VEHICLE_FRONT = 4;
    private static final int VEHICLE_BACK = 5;
    private static final int VEHICLE_DISC = 6;
    /**
     * Slot numbers only need to be distinct; getImageKeys maps each to its pair of preference keys
     * and gives null for any other value, in which case a picked image is not stored.
     */
    private static final int VEHICLE_ODOMETER = 7;

    /**
     * Every view below is bound by ButterKnife.bind in onCreate; none of them can be used before
     * that call.
     */
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rbFleetUserYes)
    RadioButton rbFleetUserYes;
    @BindView(R.id.rbFleetUserNo)
    RadioButton rbFleetUserNo;
    @BindView(R.id.rgFleetUser)
    RadioGroup rgFleetUser;
    @BindView(R.id.rbInstrumentClusterYes)
    RadioButton rbInstrumentClusterYes;
    @BindView(R.id.rbInstrumentClusterNo)
    RadioButton rbInstrumentClusterNo;
    @BindView(R.id.rgInstrumentCluster)
    RadioGroup rgInstrumentCluster;
    @BindView(R.id.rbHornYes)
    RadioButton rbHornYes;
    @BindView(R.id.rbHornNo)
    RadioButton rbHornNo;
    @BindView(R.id.rgHorn)
    RadioGroup rgHorn;
    @BindView(R.id.rbIndicatorsYes)
    RadioButton rbIndicatorsYes;
    @BindView(R.id.rbIndicatorsNo)
    RadioButton rbIndicatorsNo;
    @BindView(R.id.rgIndicators)
    RadioGroup rgIndicators;
    @BindView(R.id.rbScratchOnDashYes)
    RadioButton rbScratchOnDashYes;
    @BindView(R.id.rbScratchOnDashNo)
    RadioButton rbScratchOnDashNo;
    @BindView(R.id.rgScratchOnDash)
    RadioGroup rgScratchOnDash;
    @BindView(R.id.rbACYes)
    RadioButton rbACYes;
    @BindView(R.id.rbACNo)
    RadioButton rbACNo;
    @BindView(R.id.rgAC)
    RadioGroup rgAC;
    @BindView(R.id.rbACVentsYes)
    RadioButton rbACVentsYes;
    @BindView(R.id.rbACVentsNo)
    RadioButton rbACVentsNo;
    @BindView(R.id.rgACVents)
    RadioGroup rgACVents;
    @BindView(R.id.rbCenterConsoleYes)
    RadioButton rbCenterConsoleYes;
    @BindView(R.id.rbCenterConsoleNo)
    RadioButton rbCenterConsoleNo;
    @BindView(R.id.rgCenterConsole)
    RadioGroup rgCenterConsole;
    @BindView(R.id.rbWindowsYes)
    RadioButton rbWindowsYes;
    @BindView(R.id.rbWindowsNo)
    RadioButton rbWindowsNo;
    @BindView(R.id.rgWindows)
    RadioGroup rgWindows;
    @BindView(R.id.rbArmRestYes)
    RadioButton rbArmRestYes;
    @BindView(R.id.rbArmRestNo)
    RadioButton rbArmRestNo;
    @BindView(R.id.rgArmRest)
    RadioGroup rgArmRest;
    @BindView(R.id.rbHeadLightsYes)
    RadioButton rbHeadLightsYes;
    @BindView(R.id.rbHeadLightsNo)
    RadioButton rbHeadLightsNo;
    @BindView(R.id.rgHeadLights)
    RadioGroup rgHeadLights;
    @BindView(R.id.rbParkLightsYes)
    RadioButton rbParkLightsYes;
    @BindView(R.id.rbParkLightsNo)
    RadioButton rbParkLightsNo;
    @BindView(R.id.rgParkLights)
    RadioGroup rgParkLights;
    @BindView(R.id.rbBrakeLightsYes)
    RadioButton rbBrakeLightsYes;
    @BindView(R.id.rbBrakeLightsNo)
    RadioButton rbBrakeLightsNo;
    @BindView(R.id.rgBrakeLights)
    RadioGroup rgBrakeLights;
    @BindView(R.id.rbReverseLightsYes)
    RadioButton rbReverseLightsYes;
    @BindView(R.id.rbReverseLightsNo)
    RadioButton rbReverseLightsNo;
    @BindView(R.id.rgReverseLights)
    RadioGroup rgReverseLights;
    @BindView(R.id.rbMirrorsYes)
    RadioButton rbMirrorsYes;
    @BindView(R.id.rbMirrorsNo)
    RadioButton rbMirrorsNo;
    @BindView(R.id.rgMirrors)
    RadioGroup rgMirrors;
    @BindView(R.id.rbLightsOnDashYes)
    RadioButton rbLightsOnDashYes;
    @BindView(R.id.rbLightsOnDashNo)
    RadioButton rbLightsOnDashNo;
    @BindView(R.id.rgLightsOnDash)
    RadioGroup rgLightsOnDash;
    @BindView(R.id.rbRadioYes)
    RadioButton rbRadioYes;
    @BindView(R.id.rbRadioNo)
    RadioButton rbRadioNo;
    @BindView(R.id.rgRadio)
    RadioGroup rgRadio;
    @BindView(R.id.rbWiperYes)
    RadioButton rbWiperYes;
    @BindView(R.id.rbWiperNo)
    RadioButton rbWiperNo;
    @BindView(R.id.rgWiper)
    RadioGroup rgWiper;
    @BindView(R.id.rbBatteryYes)
    RadioButton rbBatteryYes;
    @BindView(R.id.rbBatteryNo)
    RadioButton rbBatteryNo;
    @BindView(R.id.rgBattery)
    RadioGroup rgBattery;
    @BindView(R.id.rbCentralLockingYes)
    RadioButton rbCentralLockingYes;
    @BindView(R.id.rbCentralLockingNo)
    RadioButton rbCentralLockingNo;
    @BindView(R.id.rgCentralLocking)
    RadioGroup rgCentralLocking;
    @BindView(R.id.rbRoofLightYes)
    RadioButton rbRoofLightYes;
    @BindView(R.id.rbRoofLightNo)
    RadioButton rbRoofLightNo;
    @BindView(R.id.rgRoofLight)
    RadioGroup rgRoofLight;
    @BindView(R.id.rbEngine_Yes)
    RadioButton rbEngine_Yes;
    @BindView(R.id.rbEngine_No)
    RadioButton rbEngine_No;
    @BindView(R.id.rgEngineWorking)
    RadioGroup rgEngineWorking;
    @BindView(R.id.etDamages)
    EditText etDamages;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.etOdometer)
    EditText etOdometer;
    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnOFF)
    Button btnOFF;
    @BindView(R.id.btnON)
    Button btnON;
    @BindView(R.id.rbEngYes1)
    RadioButton rbEngYes;
    @BindView(R.id.rbEngNo1)
    RadioButton rbEngNo;
    @BindView(R.id.ivKeyBoardClose)
    ImageView ivKeyBoardClose;
    /**
     * The checked button's label, not its index, becomes strSignatureType.
     */
    @BindView(R.id.rg_type)
    RadioGroup vSignatureType;
    @BindView(R.id.LL_representative)
    LinearLayout LL_representative;
    @BindView(R.id.rb_customer)
    RadioButton rb_customer;
    @BindView(R.id.rb_representative)
    RadioButton rb_representative;
    @BindView(R.id.rb_customer_not_present)
    RadioButton rb_customer_not_present;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.FL_Device_Location)
    LinearLayout FL_Device_Location;
    @BindView(R.id.FL_Device_Location1)
    LinearLayout FL_Device_Location1;
    @BindView(R.id.FL_Device_Location2)
    LinearLayout FL_Device_Location2;
    @BindView(R.id.ivDeviceLocationAdd)
    ImageView ivDeviceLocationAdd;
    @BindView(R.id.ivDeviceLocationAdd1)
    ImageView ivDeviceLocationAdd1;
    @BindView(R.id.ivDeviceLocationAdd2)
    ImageView ivDeviceLocationAdd2;
    @BindView(R.id.ivDeviceLocationDelete)
    ImageView ivDeviceLocationDelete;
    @BindView(R.id.ivDeviceLocationDelete1)
    ImageView ivDeviceLocationDelete1;
    @BindView(R.id.ivDeviceLocationDelete2)
    ImageView ivDeviceLocationDelete2;
    @BindView(R.id.etDeviceLocation1)
    EditText etDeviceLocation1;
    @BindView(R.id.etDeviceLocation2)
    EditText etDeviceLocation2;
    @BindView(R.id.cbFuelCutOff)
    CheckBox cbFuelCutOff;
    @BindView(R.id.cbRFID)
    CheckBox cbRFID;
    @BindView(R.id.cbFuelSensor)
    CheckBox cbFuelSensor;
    @BindView(R.id.cbCamera)
    CheckBox cbCamera;
    @BindView(R.id.cbPanic)
    CheckBox cbPanic;
    @BindView(R.id.ivCarFrontImageEdit)
    ImageView ivCarFrontImageEdit;
    @BindView(R.id.ivCarBackImageEdit)
    ImageView ivCarBackImageEdit;
    @BindView(R.id.ivLicenseDiscImageEdit)
    ImageView ivLicenseDiscImageEdit;
    @BindView(R.id.ivOdometerImageEdit)
    ImageView ivOdometerImageEdit;
    @BindView(R.id.LL_No_FleetUser)
    LinearLayout LLNoFleetUser;
    @BindView(R.id.LL_Yes_FleetUser)
    LinearLayout LLYesFleetUser;
    @BindView(R.id.engine_status_linear)
    LinearLayout E_engine_status_linear;
    @BindView(R.id.etCarFrontImage)
    EditText etCarFrontImage;
    @BindView(R.id.etCarBackImage)
    EditText etCarBackImage;
    @BindView(R.id.etLicenseDiscImage)
    EditText etLicenseDiscImage;
    @BindView(R.id.etOdometerImage)
    EditText etOdometerImage;
    /**
     * Engine immobilize question; a yes answer shows engineOnOffLinear with the engine working
     * question.
     */
    @BindView(R.id.rgEngine1)
    RadioGroup engGrp;
    @BindView(R.id.engine_onoff_linear)
    LinearLayout engineOnOffLinear;
    @BindView(R.id.repair_root_linear)
    LinearLayout repairLinear;
    @BindView(R.id.repair_remark_linear)
    LinearLayout remarkLinear;
    @BindView(R.id.replace_root_linear)
    LinearLayout repairReplaceLinear;
    @BindView(R.id.migration_root_linear)
    LinearLayout migrateLinear;
    @BindView(R.id.newImei_linear)
    LinearLayout newImei_Linear;
    /**
     * Replace question for the replace service type; a yes answer shows the new IMEI section.
     */
    @BindView(R.id.rgReplace)
    RadioGroup reRepairReplaceGrp;
    @BindView(R.id.FL_Device_new_IMEI)
    FrameLayout flnewDeviceIMEI;
    @BindView(R.id.etnewDeviceImei)
    EditText etnewDeviceImei;
    @BindView(R.id.btnnewImeiScan)
    Button btnnewIMEIscan;
    @BindView(R.id.FL_Device_new_IMEI_Manually)
    FrameLayout flnewDeviceIMEIManually;
    @BindView(R.id.etDevicenewImeiManually)
    EditText etnewDeviceImeiManually;
    @BindView(R.id.btnnewImeiScanManually)
    Button btnnewImeiScanManually;
    @BindView(R.id.rbReplaceYes1)
    RadioButton rbReplaceYes;
    @BindView(R.id.rbReplaceNo1)
    RadioButton rbReplaceNo;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.ivRemarkKeyBoardClose)
    ImageView ivRemarkKeyBoardClose;
    /**
     * Its isShown() result tells the presenter whether the odometer reading is on screen at save
     * time.
     */
    @BindView(R.id.ll_odometer)
    LinearLayout linear_odometer;
    @BindView(R.id.toastTextView)
    TextView tvToast;
    @BindView(R.id.toast_linear)
    LinearLayout linear_toast;
    /**
     * The scanner and the form take turns: startScan shows this view and hides details, while a
     * decode or manual entry switches back.
     */
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnManually)
    Button btnManually;
    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;
    @BindView(R.id.scrollLay)
    ScrollView scrollView;

    InstallationPresenter installationPresenter;
    InstallationCompletePresenter installationCompletePresenter;
    UpdateCompletePresenter updateCompletePresenter;
    PickMediaHelper pickMediaHelper;
    /**
     * The photo slot the running pick is for.
     */
    int photoSlot;
    /**
     * Read once in onCreate; supplies the installation id, the service type, the customer details
     * and the scheduled employee id for the second step.
     */
    InstallationDataList currentJob;
    /**
     * Filled by onCheckedChanged while the form is edited and completed in saveInstallAfter; the
     * same object is written to Realm, sent, and passed on as JSON.
     */
    InstallAfter installAfter;
    /**
     * The form sent to the server, kept for the second step.
     */
    String strInstallationData;
    CodeScanner codeScanner;
    Gson gson;
    /**
     * strFleetUser and strSignatureType hold button labels as shown, not numbers; navigateNext
     * turns the fleet user label into a number with getValues.
     */
    String strInstallationId, strIMEI, strDeviceType, strServiceType, strSignatureType, strFleetUser;
    /**
     * Answers as 1 (yes), 0 (no) or -1 (not answered), like the checklist items.
     */
    int engineImmobilize = -1, engineWorking = -1, replaceFlag = -1;
    /**
     * Chooses which field the new IMEI is read from: false uses the scanned field, true the manual
     * one.
     */
    boolean boolEditableIMEI = false;
    /**
     * Set once a decode result has been taken; startScan clears it for the next scan.
     */
    boolean scanning;
    /**
     * Makes navigateNext run once, so a repeated completion callback cannot open the next screen
     * twice.
     */
    boolean boolNavigate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_complete);
        // Binds the @BindView fields and @OnClick methods; every view access after this line
        // depends on it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_after_installation_form));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_after_installation_form));
        // Starts with the keyboard hidden even if a text field takes focus on open.
        KeyboardUtils.forceHideSoftKeyboard(this);
        gson = new Gson();

        // Requires the job saved under SharedPref.JobItem; its installation id keys the stage, the
        // Realm rows and the photo file names.
        currentJob = SharedPref.getInstance().getCurrentJobDetails(this, SharedPref.JobItem);
        strInstallationId = currentJob.getScheduled_details().getInstallationId();
        strServiceType = currentJob.getScheduled_details().getServiceType();
        // The job list reopens this screen for a job stored at this stage, and the signature
        // screen treats any status other than the before stage as the after signature.
        SharedPref.getInstance().setSharedValue(this, strInstallationId, NativeStrings.getString("yx{x"));
        SharedPref.getInstance().setSharedValue(this, SharedPref.JobStatus, NativeStrings.getString("yx{x"));

        // The extras are optional (the job list sends none).
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both stay null without extras; sendInstallationData sends them and navigateNext
            // forwards them only when non-empty.
            strIMEI = bundle.getString(NativeStrings.getString("yyv|"));
            strDeviceType = bundle.getString(NativeStrings.getString("yywx"));
        }

        // The object must exist before bindRadioGroupValues, which writes -1 into it.
        installAfter = new InstallAfter();
        bindRadioGroupValues();
        // Starts as the customer label, the same value cancel restores.
        strSignatureType = getString(R.string.txt_customer);
        // Holds the value cancel also restores until the fleet user question is answered.
        strFleetUser = NativeStrings.getString("x\u007fu");
        installationPresenter = new InstallationPresenter(this);
        // The extras go on to the presenter unchanged and may be null when the job list opened the
        // screen.
        installationPresenter.onCreatePresenter(getIntent().getExtras());
        installationCompletePresenter = new InstallationCompletePresenter(this);
        updateCompletePresenter = new UpdateCompletePresenter(this);
        // The callback reads photoSlot when the result arrives, so the slot set in pickPhoto must
        // not change while a pick is open.
        pickMediaHelper = new PickMediaHelper(this, new PickMediaHelper.Callback() {
            @Override
            public void onImagePicked(String result) {
                String[] keys = getImageKeys(photoSlot);
                if (keys != null) {
                    // Stores the full local path under the first key and only the file name under
                    // the second; the path is what is saved and uploaded, the name is what the
                    // field shows.
                    SharedPref.getInstance().setSharedValue(InstallationCompleteActivity.this, keys[0], result);
                    SharedPref.getInstance().setSharedValue(InstallationCompleteActivity.this, keys[1], new java.io.File(result).getName());
                }
                // Refreshes the whole photo section, which also reveals the next device location
                // row.
                setImageViews();
            }

            @Override
            public void onError(String message) {
                showSnackBar(message);
            }
        });

        // The checklist, the yes/no questions and the signature type share onCheckedChanged.
        RadioGroup[] groups = {rgInstrumentCluster, rgHorn, rgIndicators, rgScratchOnDash, rgAC, rgACVents,
                rgCenterConsole, rgWindows, rgArmRest, rgHeadLights, rgParkLights, rgBrakeLights, rgReverseLights,
                rgMirrors, rgLightsOnDash, rgRadio, rgWiper, rgBattery, rgCentralLocking, rgRoofLight,
                rgFleetUser, engGrp, rgEngineWorking, reRepairReplaceGrp, vSignatureType};
        // One listener serves all groups; onCheckedChanged tells them apart by group id.
        for (RadioGroup group : groups) {
            group.setOnCheckedChangeListener(this);
        }

        // Must run before startScan or onPause, both of which use codeScanner.
        setupScanner();
        // The form is shown first; the scanner opens only when the new IMEI field or a scan button
        // is tapped.
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.GONE);
        btnManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setManualIMEI();
            }
        });
        // Starts in scanned-field mode, matching boolEditableIMEI set to false.
        flnewDeviceIMEI.setVisibility(View.VISIBLE);
        flnewDeviceIMEIManually.setVisibility(View.GONE);

        E_engine_status_linear.setVisibility(View.VISIBLE);
        engineOnOffLinear.setVisibility(View.GONE);
        LL_representative.setVisibility(View.GONE);
        // Sets the service sections before any answer is given, with the new IMEI hidden except
        // for migrate.
        setServiceTypeViews();
        // Fills the slots from the paths the preferences already hold under the slot keys.
        setImageViews();
    }

    /**
     * The service sections follow the job's service type: replace asks whether the device is
     * replaced, migrate asks for the new IMEI, and the two repair types ask for remarks only.
     */
    private void setServiceTypeViews() {
        // Hides every section first so a repeat call, as from cancel, starts from the same state.
        repairLinear.setVisibility(View.GONE);
        repairReplaceLinear.setVisibility(View.GONE);
        migrateLinear.setVisibility(View.GONE);
        newImei_Linear.setVisibility(View.GONE);
        remarkLinear.setVisibility(View.GONE);
        // A job without a service type shows none of the service sections.
        if (strServiceType == null) {
            return;
        }
        if (strServiceType.equals(NativeStrings.getString("yz{z"))) {
            repairReplaceLinear.setVisibility(View.VISIBLE);
            remarkLinear.setVisibility(View.VISIBLE);
        } else if (strServiceType.equals(NativeStrings.getString("yz{t"))) {
            migrateLinear.setVisibility(View.VISIBLE);
            // Migrate shows the new IMEI at once, with no replace question in front of it.
            newImei_Linear.setVisibility(View.VISIBLE);
            remarkLinear.setVisibility(View.VISIBLE);
        } else if (strServiceType.equals(NativeStrings.getString("yz{u")) || strServiceType.equals(NativeStrings.getString("yyr|"))) {
            repairLinear.setVisibility(View.VISIBLE);
            remarkLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -1 marks each checklist item as not yet answered.
     */
    private void bindRadioGroupValues() {
        installAfter.setInstrument_cluster(-1);
        installAfter.setHorn(-1);
        installAfter.setIndicators(-1);
        installAfter.setScratch_on_dash(-1);
        installAfter.setA_C(-1);
        installAfter.setA_C_vents(-1);
        installAfter.setCenter_console(-1);
        installAfter.setWindows(-1);
        installAfter.setArm_rest(-1);
        installAfter.setHead_lights(-1);
        installAfter.setPark_lights(-1);
        installAfter.setBreak_lights(-1);
        installAfter.setReverse_lights(-1);
        installAfter.setMirrors(-1);
        installAfter.setLights_on_dash(-1);
        installAfter.setRadio(-1);
        installAfter.setWiper(-1);
        installAfter.setBattery(-1);
        installAfter.setCenter_locking(-1);
        installAfter.setRoof_light(-1);
        // Also resets the three answers kept outside installAfter.
        engineImmobilize = -1;
        engineWorking = -1;
        replaceFlag = -1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // clearCheck on cancel reports -1; the values are reset there.
        if (checkedId == -1) {
            return;
        }
        // The checked button's label is the value, and getValues turns it into a number, so
        // changing a label in the layout changes what is stored.
        String string = ((RadioButton) findViewById(checkedId)).getText().toString();
        switch (group.getId()) {
            case R.id.rgInstrumentCluster:
                installAfter.setInstrument_cluster(getValues(string));
                break;
            case R.id.rgHorn:
                installAfter.setHorn(getValues(string));
                break;
            case R.id.rgIndicators:
                installAfter.setIndicators(getValues(string));
                break;
            case R.id.rgScratchOnDash:
                installAfter.setScratch_on_dash(getValues(string));
                break;
            case R.id.rgAC:
                installAfter.setA_C(getValues(string));
                break;
            case R.id.rgACVents:
                installAfter.setA_C_vents(getValues(string));
                break;
            case R.id.rgCenterConsole:
                installAfter.setCenter_console(getValues(string));
                break;
            case R.id.rgWindows:
                installAfter.setWindows(getValues(string));
                break;
            case R.id.rgArmRest:
                installAfter.setArm_rest(getValues(string));
                break;
            case R.id.rgHeadLights:
                installAfter.setHead_lights(getValues(string));
                break;
            case R.id.rgParkLights:
                installAfter.setPark_lights(getValues(string));
                break;
            case R.id.rgBrakeLights:
                installAfter.setBreak_lights(getValues(string));
                break;
            case R.id.rgReverseLights:
                installAfter.setReverse_lights(getValues(string));
                break;
            case R.id.rgMirrors:
                installAfter.setMirrors(getValues(string));
                break;
            case R.id.rgLightsOnDash:
                installAfter.setLights_on_dash(getValues(string));
                break;
            case R.id.rgRadio:
                installAfter.setRadio(getValues(string));
                break;
            case R.id.rgWiper:
                installAfter.setWiper(getValues(string));
                break;
            case R.id.rgBattery:
                installAfter.setBattery(getValues(string));
                break;
            case R.id.rgCentralLocking:
                installAfter.setCenter_locking(getValues(string));
                break;
            case R.id.rgRoofLight:
                installAfter.setRoof_light(getValues(string));
                break;
            case R.id.rgFleetUser:
                strFleetUser = string;
                break;
            // rgEngine1 is the group bound as engGrp.
            case R.id.rgEngine1:
                // The working question is asked only when the engine is immobilized.
                engineImmobilize = getValues(string);
                if (engineImmobilize == 1) {
                    engineOnOffLinear.setVisibility(View.VISIBLE);
                } else {
                    engineOnOffLinear.setVisibility(View.GONE);
                    // clearCheck reports -1, which returns early above, so engineWorking is reset
                    // on the next line instead.
                    rgEngineWorking.clearCheck();
                    engineWorking = -1;
                }
                break;
            case R.id.rgEngineWorking:
                engineWorking = getValues(string);
                break;
            case R.id.rgReplace:
                // A replaced device needs the new IMEI.
                replaceFlag = getValues(string);
                // With the section hidden, sendInstallationData leaves the new IMEI out of the
                // request.
                newImei_Linear.setVisibility(replaceFlag == 1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.rg_type:
                strSignatureType = string;
                // Runs on each change so hiding the representative fields also clears them.
                setSignatureType();
                break;
        }
    }

    /**
     * Shows the name and phone section only for the representative label. Any other choice hides it
     * and clears both fields, so earlier text is not saved.
     */
    private void setSignatureType() {
        // Compared ignoring case against the representative label read from resources.
        if (strSignatureType.equalsIgnoreCase(getString(R.string.txt_representative))) {
            LL_representative.setVisibility(View.VISIBLE);
        } else {
            LL_representative.setVisibility(View.GONE);
            String empty = NativeStrings.getString("x\u007fu");
            et_name.setText(empty);
            et_phone.setText(empty);
        }
    }

    /*==========================new IMEI scanning====================================*/

    private void setupScanner() {
        codeScanner = new CodeScanner(this, codeScannerView);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setFormats(CodeScanner.ALL_FORMATS);
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        // SINGLE mode stops after the first result, so every scan restarts the preview.
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setAutoFocusEnabled(true);
        codeScanner.setFlashEnabled(false);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // The preview stops at the first decode so no further results arrive until
                // startScan.
                codeScanner.stopPreview();
                // The decode callback may come off the main thread; text and visibility are
                // changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first result of a scan is taken.
                        if (!scanning) {
                            scanning = true;
                            etnewDeviceImei.setText(result.getText());
                        }
                        // The switch back to the form happens even when a result was already
                        // taken.
                        scanViewLinear.setVisibility(View.GONE);
                        detailsViewLinear.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        codeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                // On a camera or decode error the preview stops and the scanner view stays; the
                // manual button or the back-to-form paths remain.
                codeScanner.stopPreview();
            }
        });
    }

    private void startScan() {
        // Cleared before the preview starts so the next decode is taken.
        scanning = false;
        scanViewLinear.setVisibility(View.VISIBLE);
        detailsViewLinear.setVisibility(View.GONE);
        codeScanner.startPreview();
    }

    /**
     * Leaves the scanner for typed entry of the new IMEI.
     */
    private void setManualIMEI() {
        // Releases the preview before the scanner view is hidden.
        codeScanner.stopPreview();
        boolEditableIMEI = true;
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);
        String empty = NativeStrings.getString("x\u007fu");
        // Both fields are emptied so a value from the other mode cannot be sent.
        etnewDeviceImei.setText(empty);
        etnewDeviceImeiManually.setText(empty);
        flnewDeviceIMEI.setVisibility(View.GONE);
        flnewDeviceIMEIManually.setVisibility(View.VISIBLE);
        // Focus goes to the typed field so entry can start at once.
        etnewDeviceImeiManually.requestFocus();
    }

    /**
     * Tapping the field scans only while it is empty; a scanned IMEI is replaced through the scan
     * button.
     */
    @OnClick(R.id.etnewDeviceImei)
    public void onDeviceImei() {
        // getText() can be null, so that case is checked before toString.
        if (etnewDeviceImei.getText() == null || etnewDeviceImei.getText().toString().isEmpty()) {
            startScan();
        }
    }

    @OnClick(R.id.btnnewImeiScan)
    public void onBtnIMEIScanClicked() {
        startScan();
    }

    /**
     * Returns from typed entry to the scanner.
     */
    @OnClick(R.id.btnnewImeiScanManually)
    public void onDeviceScanManually() {
        // Switches reads back to the scanned field before both fields are cleared.
        boolEditableIMEI = false;
        String empty = NativeStrings.getString("x\u007fu");
        etnewDeviceImei.setText(empty);
        etnewDeviceImeiManually.setText(empty);
        flnewDeviceIMEI.setVisibility(View.VISIBLE);
        flnewDeviceIMEIManually.setVisibility(View.GONE);
        startScan();
    }

    private String getNewIMEI() {
        // Reads only the field of the current mode and trims it; an empty result reaches the
        // presenter as an empty string.
        if (boolEditableIMEI) {
            return etnewDeviceImeiManually.getText().toString().trim();
        }
        return etnewDeviceImei.getText().toString().trim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The scanner holds the camera; it is released while the screen is not in front.
        codeScanner.releaseResources();
    }

    /*==========================photos====================================*/

    /**
     * Each slot and both edit controls of a slot pick a photo (camera or gallery) for that slot.
     */
    @OnClick(R.id.etDeviceLocation)
    public void onDeviceLocationAdd1() {
        pickPhoto(DEVICE_LOCATION1);
    }

    @OnClick(R.id.ivDeviceLocationAdd)
    public void onDeviceLocationAdd2() {
        pickPhoto(DEVICE_LOCATION1);
    }

    @OnClick(R.id.ivDeviceLocationAdd1)
    public void onDeviceLocationAdd3() {
        pickPhoto(DEVICE_LOCATION2);
    }

    @OnClick(R.id.etDeviceLocation1)
    public void onDeviceLocationAdd4() {
        pickPhoto(DEVICE_LOCATION2);
    }

    @OnClick(R.id.etDeviceLocation2)
    public void onDeviceLocationAdd5() {
        pickPhoto(DEVICE_LOCATION3);
    }

    @OnClick(R.id.ivDeviceLocationAdd2)
    public void onDeviceLocationAdd6() {
        pickPhoto(DEVICE_LOCATION3);
    }

    @OnClick(R.id.ivDeviceLocationDelete)
    public void onDeviceLocationDelete() {
        clearImage(SharedPref.DEVICE_LOCATION1, SharedPref.DEVICE_LOCATION1_NAME);
    }

    @OnClick(R.id.ivDeviceLocationDelete1)
    public void onDeviceLocationDelete1() {
        clearImage(SharedPref.DEVICE_LOCATION2, SharedPref.DEVICE_LOCATION2_NAME);
    }

    @OnClick(R.id.ivDeviceLocationDelete2)
    public void onDeviceLocationDelete2() {
        clearImage(SharedPref.DEVICE_LOCATION3, SharedPref.DEVICE_LOCATION3_NAME);
    }

    @OnClick(R.id.ivCarFrontImageEdit)
    public void onCarFrontCameraAdd() {
        pickPhoto(VEHICLE_FRONT);
    }

    @OnClick(R.id.ivCarBackImageEdit)
    public void onCarBackCameraAdd() {
        pickPhoto(VEHICLE_BACK);
    }

    @OnClick(R.id.ivLicenseDiscImageEdit)
    public void onLicenseDiscCameraAdd() {
        pickPhoto(VEHICLE_DISC);
    }

    @OnClick(R.id.ivOdometerImageEdit)
    public void onOdometerCameraAdd() {
        pickPhoto(VEHICLE_ODOMETER);
    }

    private void pickPhoto(int slot) {
        // The slot is recorded before the dialog opens, so onImagePicked knows which keys to
        // write.
        photoSlot = slot;
        pickMediaHelper.showDialogFromActivity(this);
    }

    /**
     * Preference keys of a photo slot: its local path and its file name. The signature screen and
     * the device status screen upload the paths found under these keys.
     */
    private String[] getImageKeys(int slot) {
        switch (slot) {
            case DEVICE_LOCATION1:
                return new String[]{SharedPref.DEVICE_LOCATION1, SharedPref.DEVICE_LOCATION1_NAME};
            case DEVICE_LOCATION2:
                return new String[]{SharedPref.DEVICE_LOCATION2, SharedPref.DEVICE_LOCATION2_NAME};
            case DEVICE_LOCATION3:
                return new String[]{SharedPref.DEVICE_LOCATION3, SharedPref.DEVICE_LOCATION3_NAME};
            case VEHICLE_FRONT:
                return new String[]{SharedPref.VEHICLE_FRONT_IMAGE, SharedPref.VEHICLE_FRONT_IMAGE_NAME};
            case VEHICLE_BACK:
                return new String[]{SharedPref.VEHICLE_BACK_IMAGE, SharedPref.VEHICLE_BACK_IMAGE_NAME};
            case VEHICLE_DISC:
                return new String[]{SharedPref.VEHICLE_DISC_IMAGE, SharedPref.VEHICLE_DISC_IMAGE_NAME};
            case VEHICLE_ODOMETER:
                return new String[]{SharedPref.VEHICLE_ODOMETER_IMAGE, SharedPref.VEHICLE_ODOMETER_IMAGE_NAME};
        }
        // Unknown slot numbers fall through to null.
        return null;
    }

    /**
     * PickMediaHelper turns the camera or gallery result into a file path for the slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper, which decides whether it belongs to a pick.
        pickMediaHelper.handleOnActivityResult(requestCode, resultCode, data);
    }

    private void clearImage(String pathKey, String nameKey) {
        // Both keys are removed so getImageName and hasImage see the slot as empty.
        SharedPref.getInstance().clearStringValue(pathKey);
        SharedPref.getInstance().clearStringValue(nameKey);
        // Refreshing can hide a later device location row once neither it nor the slot before it
        // holds a photo.
        setImageViews();
    }

    /**
     * The local path of a slot's photo, or null while the slot is empty.
     */
    private String getImagePath(String key) {
        // Callers rely on null for an empty slot: hasImage, getImageName and the path join in
        // saveInstallAfter all test for it.
        return SharedPref.getInstance().getStringValue(this, key);
    }

    /**
     * Shows each slot's file name. The second and third device location slots appear once the
     * slot before them holds a photo.
     */
    private void setImageViews() {
        // The first device location row is never hidden here; only the second and third rows
        // change visibility.
        etDeviceLocation.setText(getImageName(SharedPref.DEVICE_LOCATION1, SharedPref.DEVICE_LOCATION1_NAME));
        etDeviceLocation1.setText(getImageName(SharedPref.DEVICE_LOCATION2, SharedPref.DEVICE_LOCATION2_NAME));
        etDeviceLocation2.setText(getImageName(SharedPref.DEVICE_LOCATION3, SharedPref.DEVICE_LOCATION3_NAME));
        etCarFrontImage.setText(getImageName(SharedPref.VEHICLE_FRONT_IMAGE, SharedPref.VEHICLE_FRONT_IMAGE_NAME));
        etCarBackImage.setText(getImageName(SharedPref.VEHICLE_BACK_IMAGE, SharedPref.VEHICLE_BACK_IMAGE_NAME));
        etLicenseDiscImage.setText(getImageName(SharedPref.VEHICLE_DISC_IMAGE, SharedPref.VEHICLE_DISC_IMAGE_NAME));
        etOdometerImage.setText(getImageName(SharedPref.VEHICLE_ODOMETER_IMAGE, SharedPref.VEHICLE_ODOMETER_IMAGE_NAME));
        boolean hasLocation1 = hasImage(SharedPref.DEVICE_LOCATION1) == 1;
        boolean hasLocation2 = hasImage(SharedPref.DEVICE_LOCATION2) == 1;
        boolean hasLocation3 = hasImage(SharedPref.DEVICE_LOCATION3) == 1;
        // Example: with only slot 1 filled, row 2 shows and row 3 stays hidden; deleting slot 1
        // while slot 2 holds a photo keeps both rows visible, since hasLocation2 alone is enough.
        FL_Device_Location1.setVisibility(hasLocation1 || hasLocation2 ? View.VISIBLE : View.GONE);
        FL_Device_Location2.setVisibility(hasLocation2 || hasLocation3 ? View.VISIBLE : View.GONE);
    }

    /**
     * The file name of a slot's photo, or null (an empty field) while the slot is empty.
     */
    private String getImageName(String pathKey, String nameKey) {
        // The stored name is shown only while the path exists, so clearing the path also blanks
        // the field.
        if (getImagePath(pathKey) == null) {
            return null;
        }
        return SharedPref.getInstance().getStringValue(this, nameKey);
    }

    private int hasImage(String key) {
        // Returns 0 or 1 so slots can be counted by adding; with slots 1 and 3 filled the device
        // location count in onBtnSaveClicked is 2.
        return getImagePath(key) == null ? 0 : 1;
    }

    /*==========================keyboard====================================*/

    @OnClick(R.id.ivKeyBoardClose)
    public void onViewClicked() {
        // Each close icon only hides the soft keyboard; the typed text stays.
        KeyboardUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivRemarkKeyBoardClose)
    public void onRemarkClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivDescriptionKeyBoardClose)
    public void onDescriptionCloseClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivOdometerKeyBoardClose)
    public void onOdometerCloseClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
    }

    /*==========================cancel and save====================================*/

    /**
     * Clears the typed entries and every answer; photos stay.
     */
    @OnClick(R.id.btnCancel)
    public void onBtnCancelClicked() {
        String empty = NativeStrings.getString("x\u007fu");
        RadioGroup[] groups = {rgInstrumentCluster, rgHorn, rgIndicators, rgScratchOnDash, rgAC, rgACVents,
                rgCenterConsole, rgWindows, rgArmRest, rgHeadLights, rgParkLights, rgBrakeLights, rgReverseLights,
                rgMirrors, rgLightsOnDash, rgRadio, rgWiper, rgBattery, rgCentralLocking, rgRoofLight,
                rgFleetUser, engGrp, rgEngineWorking, reRepairReplaceGrp};
        for (RadioGroup group : groups) {
            // clearCheck fires onCheckedChanged with -1, which returns early, so the stored values
            // are reset by the next call instead.
            group.clearCheck();
        }
        bindRadioGroupValues();
        // strFleetUser is reset by hand because clearing its group does not reach
        // onCheckedChanged's switch.
        strFleetUser = empty;
        // The engine working row is hidden directly, since clearing engGrp does not run its case.
        engineOnOffLinear.setVisibility(View.GONE);
        // Checking the button fires onCheckedChanged only if it was not checked; the next two
        // lines set the same state in case it already was.
        rb_customer.setChecked(true);
        strSignatureType = getString(R.string.txt_customer);
        setSignatureType();
        // The accessory checkboxes are read only in saveInstallAfter, so unchecking them is
        // enough.
        CheckBox[] checkBoxes = {cbFuelCutOff, cbRFID, cbFuelSensor, cbCamera, cbPanic};
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
        etDamages.setText(empty);
        etDescription.setText(empty);
        etOdometer.setText(empty);
        etRemarks.setText(empty);
        etnewDeviceImei.setText(empty);
        etnewDeviceImeiManually.setText(empty);
        // Hides the new IMEI section again for replace jobs, now that the replace answer is
        // cleared.
        setServiceTypeViews();
    }

    /**
     * Passes the form to InstallationPresenter, which answers through success or failure.
     */
    @OnClick(R.id.btnSave)
    public void onBtnSaveClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
        int odometer;
        try {
            // A blank, non-numeric or too large entry raises NumberFormatException; for example
            // "12a" or "" both give 0.
            odometer = Integer.parseInt(etOdometer.getText().toString().trim());
        } catch (NumberFormatException e) {
            odometer = 0;
        }
        // Counts filled device location slots, 0 to 3.
        int imageDeviceLocation = hasImage(SharedPref.DEVICE_LOCATION1) + hasImage(SharedPref.DEVICE_LOCATION2) + hasImage(SharedPref.DEVICE_LOCATION3);
        // A null service type reaches the presenter as the same value used to clear fields.
        String serviceType = strServiceType != null ? strServiceType : NativeStrings.getString("x\u007fu");
        // Arguments are positional and follow the presenter's parameter order: the 19 answers the
        // validation checks, then the odometer reading. Items never answered are still -1 from
        // bindRadioGroupValues. No device category reaches this screen, so the engine questions
        // are asked.
        installationPresenter.saveAfterInstallationFormValues1(
                installAfter.getInstrument_cluster(),
                installAfter.getHorn(),
                installAfter.getIndicators(),
                installAfter.getScratch_on_dash(),
                installAfter.getA_C(),
                installAfter.getA_C_vents(),
                installAfter.getCenter_console(),
                installAfter.getWindows(),
                installAfter.getArm_rest(),
                installAfter.getHead_lights(),
                installAfter.getPark_lights(),
                installAfter.getBreak_lights(),
                installAfter.getReverse_lights(),
                installAfter.getMirrors(),
                installAfter.getLights_on_dash(),
                installAfter.getRadio(),
                installAfter.getWiper(),
                installAfter.getBattery(),
                installAfter.getCenter_locking(),
                odometer,
                linear_odometer.isShown(),
                imageDeviceLocation,
                hasImage(SharedPref.VEHICLE_FRONT_IMAGE),
                hasImage(SharedPref.VEHICLE_BACK_IMAGE),
                hasImage(SharedPref.VEHICLE_DISC_IMAGE),
                hasImage(SharedPref.VEHICLE_ODOMETER_IMAGE),
                NativeStrings.getString("x\u007fu"),
                engineImmobilize,
                engineWorking,
                strSignatureType,
                et_name.getText().toString().trim(),
                et_phone.getText().toString().trim(),
                serviceType,
                replaceFlag,
                getNewIMEI(),
                etRemarks.getText().toString().trim(),
                etDamages.getText().toString().trim(),
                etDescription.getText().toString().trim());
    }

    @Override
    public void success(String message) {
        // Only after the presenter's checks pass does anything get stored or sent.
        saveInstallAfter();
    }

    @Override
    public void failure(String msg) {
        showSnackBar(msg);
    }

    /**
     * This screen asks for no location.
     */
    @Override
    public void setLocation(Location location) {
    }

    @Override
    public void failureLocation(String message) {
    }

    private String getCheckValue(CheckBox checkBox) {
        // Checked and unchecked map to two fixed strings, one stored per accessory.
        return checkBox.isChecked() ? NativeStrings.getString("yxvy") : NativeStrings.getString("y\u007fq|");
    }

    /**
     * Writes the after-installation row, then sends the form. Photos are stored as local paths;
     * the device location paths are joined with the separator the signature screen splits on.
     */
    private void saveInstallAfter() {
        // The installation id becomes the row's id, tying the row to this job.
        installAfter.setInstall_after_id(strInstallationId);
        installAfter.setTimeStamp(System.currentTimeMillis());
        // Fleet user and signature type are stored as the labels shown on the buttons.
        installAfter.setFleet_user(strFleetUser);
        installAfter.setCustomer_type(strSignatureType);
        installAfter.setRepresentative_name(et_name.getText().toString().trim());
        installAfter.setRepresentative_phone_no(et_phone.getText().toString().trim());
        installAfter.setInternal_or_external_demage(etDamages.getText().toString().trim());
        installAfter.setDescription(etDescription.getText().toString().trim());
        // Engine answers go in as 1, 0 or -1; working stays -1 when immobilize was not answered
        // yes.
        installAfter.setEngine_imm(engineImmobilize);
        installAfter.setEngine_working(engineWorking);
        installAfter.setFuel_cut_off_relay(getCheckValue(cbFuelCutOff));
        installAfter.setRfid(getCheckValue(cbRFID));
        installAfter.setFuel_sensor(getCheckValue(cbFuelSensor));
        installAfter.setCamera(getCheckValue(cbCamera));
        installAfter.setPanic_button(getCheckValue(cbPanic));

        String separator = NativeStrings.decode("yrw");
        String deviceLocation = null;
        String[] locationKeys = {SharedPref.DEVICE_LOCATION1, SharedPref.DEVICE_LOCATION2, SharedPref.DEVICE_LOCATION3};
        // Keeps slot order and skips empty slots; slots 1 and 3 filled give path1, separator,
        // path3, and no filled slot leaves the value null.
        for (String key : locationKeys) {
            String path = getImagePath(key);
            if (path != null) {
                deviceLocation = deviceLocation == null ? path : deviceLocation + separator + path;
            }
        }
        installAfter.setDevice_location(deviceLocation);
        // Empty vehicle photo slots are stored as null.
        installAfter.setVehicle_front_image(getImagePath(SharedPref.VEHICLE_FRONT_IMAGE));
        installAfter.setVehicle_back_image(getImagePath(SharedPref.VEHICLE_BACK_IMAGE));
        installAfter.setLiceseDiscImage(getImagePath(SharedPref.VEHICLE_DISC_IMAGE));
        installAfter.setOdometerImage(getImagePath(SharedPref.VEHICLE_ODOMETER_IMAGE));

        RealmHelper.getInstance().setInstallAfter(installAfter, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                // Sending waits for the local write, so a sent form is also on the device.
                sendInstallationData();
            }

            @Override
            public void OnError() {

            }
        });
    }

    /**
     * Sends the device, the service answers, the after-installation row and the customer details
     * of the job through InstallationCompletePresenter; installationStatus continues.
     */
    private void sendInstallationData() {
        // The stored login supplies the token and the employee id for the first step.
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        InstallationCompleteData installationCompleteData = new InstallationCompleteData();
        installationCompleteData.setInstallation_id(strInstallationId);
        installationCompleteData.setDevice_imei(strIMEI);
        installationCompleteData.setDevice_type(strDeviceType);
        installationCompleteData.setService_type(strServiceType);
        // The section is visible for migrate, or for replace after a yes, so the new IMEI is sent
        // only then.
        if (newImei_Linear.getVisibility() == View.VISIBLE) {
            installationCompleteData.setNew_device_imei(getNewIMEI());
        }
        // The flag goes as text by string concatenation, so an unanswered flag is sent ending in
        // -1.
        installationCompleteData.setReplce_flag(NativeStrings.getString("x\u007fu") + replaceFlag);
        installationCompleteData.setRemarks(etRemarks.getText().toString().trim());
        installationCompleteData.setAfter(installAfter);
        installationCompleteData.setCustomer_details(currentJob.getCustomer_details());
        // Kept in a field because installationStatus and a retry after a token renewal send the
        // same JSON again.
        strInstallationData = gson.toJson(installationCompleteData);
        installationCompletePresenter.saveInstallationDetails(strInstallationData, loginData.getUserToken(), strInstallationId, loginData.getData().getEmployeeId());
    }

    /**
     * The form is saved; the second step sends it as the installation details, as the signature
     * screen does.
     */
    @Override
    public void installationStatus(String txt) {
        // Device details come from preferences and go as JSON beside the form.
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
        // This step uses the employee id of the scheduled job, not the one from the login used in
        // the first step.
        updateCompletePresenter.saveUpdateDetails(currentJob.getScheduled_details().getEmployeeId(), strInstallationData, gson.toJson(deviceDetailsData));
    }

    @Override
    public void installationFailureStatus(String msg) {
        showSnackBar(msg);
    }

    /**
     * An expired token is renewed, and tokenSuccessful repeats the step under the same code.
     */
    @Override
    public void installationAccessDenied(int statusCode) {
        // The status code travels with the token request unchanged and comes back as check in
        // tokenSuccessful.
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        new TokenPresenter(this).getAuthToken(loginData.getRefsToken(), loginData.getData().getEmployeeId(), statusCode);
    }

    @Override
    public void UnAuthorized(String statusMsg) {
        showSnackBar(statusMsg);
    }

    @Override
    public void updateCompleteStatus(String txt) {
        showSnackBar(txt);
        // The second step's success is what moves the job on; navigateNext ignores any repeat.
        navigateNext();
    }

    @Override
    public void failureCompleteStatus(String txt) {
        showSnackBar(txt);
    }

    @Override
    public void updateCompleteAccessDenied(int statusCode) {
        // Both steps share one renewal path and are told apart only by the code passed through.
        installationAccessDenied(statusCode);
    }

    /**
     * The renewed tokens are kept in the stored login and in BaseProject, as the signature screen
     * does; 136 repeats the first step and 137 the second.
     */
    @Override
    public void tokenSuccessful(TokenData data, int check) {
        // A non-200 status, or an fToken equal to a fixed string, is treated as failure; the
        // message is shown and neither step repeats.
        if (data.getStatusCode() != 200 || data.getData().getfToken().equals(NativeStrings.getString("yzs}"))) {
            showSnackBar(data.getMessage());
            return;
        }
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        loginData.setBearerToken(data.getData().getbToken());
        loginData.setRefsToken(data.getData().getrToken());
        // Saved so later screens and requests use the renewed tokens.
        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, loginData);
        // BaseProject's static fields are updated too, so requests reading them get the new
        // tokens.
        BaseProject.mBearerToken = loginData.getBearerToken();
        BaseProject.mRefreshToken = loginData.getRefsToken();
        if (check == Constants.INSTALLATION_COMPLETE_STATUS) {
            sendInstallationData();
        } else if (check == Constants.UPDATE_COMPLETE_STATUS) {
            // installationStatus ignores its argument, so null is passed.
            installationStatus(null);
        }
    }

    @Override
    public void tokenFailure(String msg) {
        showSnackBar(msg);
    }

    /**
     * A fleet user customer goes to the fleet user screen. Any other answer stores an empty
     * FleetUser row for this installation, which the completion payload requires, and goes to the
     * device status check. Both get the extras the job list passes when it resumes a job at those
     * stages; the signature value is the one it passes while no after signature is stored.
     */
    private void navigateNext() {
        if (boolNavigate) {
            return;
        }
        boolNavigate = true;
        final Bundle data = new Bundle();
        // Empty values are left out rather than passed on as empty extras.
        if (strIMEI != null && !strIMEI.isEmpty()) {
            data.putString(NativeStrings.getString("yyv|"), strIMEI);
        }
        if (strDeviceType != null && !strDeviceType.isEmpty()) {
            data.putString(NativeStrings.getString("yywx"), strDeviceType);
        }
        data.putString(NativeStrings.getString("yywy"), NativeStrings.getString("y\u007fq|"));
        // getValues reads the stored label; only a result of 1 counts as a fleet user, so an
        // unanswered question takes the other branch.
        if (getValues(strFleetUser) == 1) {
            // The new stage is stored under the installation id so the job list resumes at the
            // fleet user screen.
            SharedPref.getInstance().setSharedValue(this, strInstallationId, NativeStrings.getString("yxv}"));
            Intent intent = new Intent(this, FleetUserActivity.class);
            intent.putExtras(data);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            // This screen is finished so back does not return to a form already sent.
            finish();
        } else {
            // The row carries only the installer id, set to the installation id.
            FleetUser fleetUser = new FleetUser();
            fleetUser.setInstaller_id(strInstallationId);
            RealmHelper.getInstance().setFleetUser(fleetUser, new RealmHelper.DataListener() {
                @Override
                public void onSuccess() {
                    // The stage moves on only after the empty fleet user row is written.
                    SharedPref.getInstance().setSharedValue(InstallationCompleteActivity.this, strInstallationId, NativeStrings.getString("yyst"));
                    // The after-installation row goes along as JSON for the device status screen.
                    data.putString(NativeStrings.getString("yyq}"), gson.toJson(installAfter));
                    Intent intent = new Intent(InstallationCompleteActivity.this, CheckDeviceStatusActivity.class);
                    intent.putExtras(data);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                }

                @Override
                public void OnError() {

                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled; other items go straight to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Slides in the reverse direction to the forward moves in navigateNext.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        return super.onOptionsItemSelected(item);
    }
}
