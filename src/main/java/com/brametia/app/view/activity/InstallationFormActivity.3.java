package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.EventPresenter;
import com.brametia.app.presenter.InstallationPresenter;
import com.brametia.app.presenter.LqiPresenter;
import com.brametia.app.presenter.SendMailPresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.google.zxing.Result;

import jr.mg.ls.NativeStrings;

public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener
        , InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>
        , TokenView, ScanInterface,InstallationCompleteView,EventListView{
    
    
    /**
     * Filled from string resources in onCreate and empty before that. Being static, the values are
     * shared by every instance of this activity.
     */
    private static String CUSTOMER = "";
    private static String REPRESENTATIVE = "";
    private static String CUSTOMER_NOT_PRESENT = "";
    
    boolean scanning;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    
    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;
    
    @BindView(R.id.LL_representative)
    LinearLayout LL_representative;
    
    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;
    
    @BindView(R.id.rg_type)
    RadioGroup vSignatureType;
    
    @BindView(R.id.etDeviceType)
    EditText etDeviceType;
    
    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;
    
    @BindView(R.id.etDamages)
    EditText etDamages;
    
    @BindView(R.id.etDeviceImei)
    EditText etDeviceImei;
    
    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;
    
    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;
    
    @BindView(R.id.et_name)
    EditText et_name;
    
    @BindView(R.id.et_phone)
    EditText et_phone;
    
    @BindView(R.id.rb_customer)
    RadioButton rb_customer;
    
    @BindView(R.id.rgInstrumentCluster)
    RadioGroup rgInstrumentCluster;
    
    @BindView(R.id.rgHorn)
    RadioGroup rgHorn;
    
    @BindView(R.id.rgIndicators)
    RadioGroup rgIndicators;
    
    @BindView(R.id.rgScratchOnDash)
    RadioGroup rgScratchOnDash;
    
    @BindView(R.id.rgAC)
    RadioGroup rgAC;
    
    @BindView(R.id.rgACVents)
    RadioGroup rgACVents;
    
    @BindView(R.id.rgCenterConsole)
    RadioGroup rgCenterConsole;
    
    @BindView(R.id.rgWindows)
    RadioGroup rgWindows;
    
    @BindView(R.id.rgArmRest)
    RadioGroup rgArmRest;
    
    @BindView(R.id.rgHeadLights)
    RadioGroup rgHeadLights;
    
    @BindView(R.id.rgParkLights)
    RadioGroup rgParkLights;
    
    @BindView(R.id.rgBrakeLights)
    RadioGroup rgBrakeLights;
    
    @BindView(R.id.rgReverseLights)
    RadioGroup rgReverseLights;
    
    @BindView(R.id.rgMirrors)
    RadioGroup rgMirrors;
    
    @BindView(R.id.rgLightsOnDash)
    RadioGroup rgLightsOnDash;
    
    @BindView(R.id.rgRadio)
    RadioGroup rgRadio;
    
    @BindView(R.id.rgWiper)
    RadioGroup rgWiper;
    
    @BindView(R.id.rgBattery)
    RadioGroup rgBattery;
    
    @BindView(R.id.rgCentralLocking)
    RadioGroup rgCentralLocking;
    
    @BindView(R.id.rgRoofLight)
    RadioGroup rgRoofLight;
    
    @BindView(R.id.btnCancel)
    Button btnCancel;
 
    @BindView(R.id.btnManually)
    Button btnManually;
    
    @BindView(R.id.btnImeiScan)
    Button btnIMEIScan;
    
    @BindView(R.id.btnImeiScanManually)
    Button btnIMEIScanManually;
    
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
 
    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;

    @BindView(R.id.rg_wiretype)
    RadioGroup vWireType;
    /**
     * 0 sends a manual entry through skip2d. Any other value sends it through skip3d.
     */
    private int mScanOption;
    InstallationPresenter installationPresenter;
    DeviceStatusPresenter deviceStatusPresenter;
    SendMailPresenter sendMailPresenter;
    EventPresenter eventPresenter;
    InstallCompleteModel installCompleteModel;
    CodeScanner codeScanner;
    LqiPresenter lqiPresenter;
    String strWireType;
    String strSignatureType;
    /**
     * Chooses which field save reads the IMEI from: false uses the scanned field, true uses the
     * manual field.
     */
    boolean boolEditableIMEI=false;
    InstallBefore installData;
    InstallationDataList currentJob ;
    private DateTimeUtils dateTimeUtils;
    
    InstallationFormActivity mInstance;
    /**
     * Holds 2, 3 or -1 (unknown or not applicable), set by the wire type listener and forced to -1
     * on save when the wire section is hidden.
     */
    private int wireTypeFlag;
    private final TextWatcher mTextEditorWatcher;
    InputFilter filter;
    InputFilter nameFilter;
    InputFilter Loginfilter;
    InputFilter EmojiExcludefilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_form);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_before_installation_form));
        KeyboardUtils.forceHideSoftKeyboard(this);
        // Runtime permission requests exist only from API 23 (M) onward. Older versions grant
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermission();
        }
        mInstance = this;
        codeScanner = new CodeScanner(this, codeScannerView);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setFormats(CodeScanner.ALL_FORMATS);
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        // SINGLE mode stops decoding after the first result. The callback also stops the preview,
        // so a new scan has to restart it.
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setAutoFocusEnabled(true);
        codeScanner.setFlashEnabled(false);
        
        //Callbacks
        codeScanner.setDecodeCallback(new DecodeCallback()
        {
            @Override
            public void onDecoded( Result result )
            {
                    codeScanner.stopPreview();
                    // Hands the decoded text to the activity through its stored instance
                    // reference.
                    getInstance().getResult(result.toString());
            }
        });
        codeScanner.setErrorCallback(new ErrorCallback()
        {
            @Override
            public void onError( Exception error )
            {
                // A scanner error only stops the preview. Nothing retries here.
                codeScanner.stopPreview();
            }
        });
        // The form opens on the details view with the scanner hidden. Scanning is started from the
        // IMEI scan button.
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.GONE);

        btnManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);
                if (mScanOption == 0) {
                    skip2d();
                } else {
                    skip3d();
                }
            }
        });
        vSignatureType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
            {
                // The type is taken from the checked button's text, so setSignatureType compares
                // against displayed labels rather than view ids.
                strSignatureType = ((RadioButton)findViewById(vSignatureType.getCheckedRadioButtonId())).getText().toString();
                setSignatureType();
            }
        });
        
        vWireType.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( RadioGroup radioGroup, int checkedId )
            {
                strWireType = ((RadioButton)findViewById(vWireType.getCheckedRadioButtonId())).getText().toString();
                // Maps the displayed label to a number: the str_2wire label gives 2, the str_3wire
                // label gives 3, anything else gives -1. The comparison is on visible text, so a
                // label change in resources changes the mapping.
                if(strWireType.equals( getResources().getString( R.string.str_2wire ))){
                    wireTypeFlag = 2;
                }else if(strWireType.equals( getResources().getString( R.string.str_3wire ))){
                    wireTypeFlag = 3;
                }else{
                    wireTypeFlag = -1;
                }
            }
        });
        
        dateTimeUtils = new DateTimeUtils();
        // Defaults to the customer label so save sends a signature type even if the group is never
        // touched.
        strSignatureType = getString( R.string.txt_customer );
        CUSTOMER = getString(R.string.txt_customer);
        REPRESENTATIVE = getString(R.string.txt_representative);
        CUSTOMER_NOT_PRESENT = getString(R.string.txt_customer_not_present);

        etDeviceImeiManually.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etDeviceImeiManually.addTextChangedListener(mTextEditorWatcher);
                return false;
            }
        });
        setIMEIScanButton();
        setIMEIScanManualButton();
        // Requires a job saved under SharedPref.JobItem. The chained getters below dereference it
        // and its scheduled details with no checks.
        currentJob = SharedPref.getInstance().getCurrentJobDetails(this,SharedPref.JobItem);
        installCompleteModel = new InstallCompleteModel();
        installCompleteModel.setServiceType(currentJob.getScheduled_details().getServiceType());
        installData = new InstallBefore();
        // Records the current job's installation id in shared preferences.
        SharedPref.getInstance().setSharedValue(this,currentJob.getScheduled_details().getInstallationId(),
                NativeStrings.decode("yyq~"));
        installationPresenter = new InstallationPresenter(this);
        installationPresenter.onCreatePresenter(getIntent().getExtras());
        // Length caps: manual IMEI 16 characters, name 50, phone 15.
        etDeviceImeiManually.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), nameFilter});
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter});
        // All twenty checklist groups share this activity's onCheckedChanged handler.
        rgInstrumentCluster.setOnCheckedChangeListener(this);
        rgHorn.setOnCheckedChangeListener(this);
        rgIndicators.setOnCheckedChangeListener(this);
        rgScratchOnDash.setOnCheckedChangeListener(this);
        rgAC.setOnCheckedChangeListener(this);
        rgACVents.setOnCheckedChangeListener(this);
        rgCenterConsole.setOnCheckedChangeListener(this);
        rgWindows.setOnCheckedChangeListener(this);
        rgArmRest.setOnCheckedChangeListener(this);
        rgHeadLights.setOnCheckedChangeListener(this);
        rgParkLights.setOnCheckedChangeListener(this);
        rgBrakeLights.setOnCheckedChangeListener(this);
        rgReverseLights.setOnCheckedChangeListener(this);
        rgMirrors.setOnCheckedChangeListener(this);
        rgLightsOnDash.setOnCheckedChangeListener(this);
        rgRadio.setOnCheckedChangeListener(this);
        rgWiper.setOnCheckedChangeListener(this);
        rgBattery.setOnCheckedChangeListener(this);
        rgCentralLocking.setOnCheckedChangeListener(this);
        rgRoofLight.setOnCheckedChangeListener(this);
        // Must run after installData is created above, because it writes -1 into every checklist
        // item to mark it unanswered.
        bindRadioGroupValues();
        deviceStatusPresenter = new DeviceStatusPresenter(this);
        sendMailPresenter = new SendMailPresenter(this);
        lqiPresenter = new LqiPresenter(this);
        eventPresenter = new EventPresenter(this);

        // Damage notes are capped at 150 characters.
        etDamages.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150), Loginfilter,EmojiExcludefilter});
    }
 
    /**
     * Shows the name and phone section only for the representative label, compared
     * case-insensitively. Any other choice hides it and resets both fields, so their earlier text
     * is not saved.
     */
    private void setSignatureType() {
        if (strSignatureType.equalsIgnoreCase(getString(R.string.txt_representative))) {
            LL_representative.setVisibility(View.VISIBLE);
        } else {
            LL_representative.setVisibility(View.GONE);
            String empty = NativeStrings.decode("x\u007fu");
            et_phone.setText(empty);
            et_name.setText(empty);
        }
    }
    
    @OnClick(R.id.btnImeiScan)
    public void onBtnIMEIScanClicked() {
        selectBarcodeType();
    }

    /**
     * The scan button is shown only while the IMEI field holds text. An empty field hides it.
     */
    private void setIMEIScanButton() {
        if (etDeviceImei.getText() != null
                && etDeviceImei.getText().toString() != null
                && !etDeviceImei.getText().toString().isEmpty()) {
            btnIMEIScan.setVisibility(View.VISIBLE);
        } else {
            btnIMEIScan.setVisibility(View.GONE);
        }
    }

    private void setIMEIScanManualButton() {
        // Posted to the main looper, so the visibility check runs on the UI thread after the
        // current message finishes, for example after the field has been cleared in
        // onBtnCancelClicked.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(etDeviceImeiManually.getText() != null && 
                        etDeviceImeiManually.getText().toString() != null &&
                        !etDeviceImeiManually.getText().toString().isEmpty()){
                    btnIMEIScanManually.setVisibility(View.VISIBLE);
                }else {
                    btnIMEIScanManually.setVisibility(View.GONE);
                }
            }
        });
        
    }
    
    /**
     * -1 marks each checklist item as not yet answered.
     */
    private void bindRadioGroupValues() {
        installData.setInstrument_cluster(-1);
        installData.setHorn(-1);
        installData.setIndicators(-1);
        installData.setScratch_on_dash(-1);
        installData.setA_C(-1);
        installData.setA_C_vents(-1);
        installData.setCenter_console(-1);
        installData.setWindows(-1);
        installData.setArm_rest(-1);
        installData.setHead_lights(-1);
        installData.setPark_lights(-1);
        installData.setBreak_lights(-1);
        installData.setReverse_lights(-1);
        installData.setMirrors(-1);
        installData.setLights_on_dash(-1);
        installData.setRadio(-1);
        installData.setWiper(-1);
        installData.setBattery(-1);
        installData.setCenter_locking(-1);
        installData.setRoof_light(-1);
    }
    
    /**
     * Resets device fields, the IMEI buttons, the signature choice and contact details, then
     * resets the checklist if any item holds a value.
     */
    @OnClick(R.id.btnCancel)
    public void onBtnCancelClicked() {
        String empty = NativeStrings.decode("x\u007fu");
        etDeviceType.setText(empty);
        etDeviceImei.setText(empty);
        etDeviceImeiManually.setText(empty);
        etDamages.setText(empty);
        setIMEIScanButton();
        setIMEIScanManualButton();
        // Checking this button fires the signature group listener only if the check state actually
        // changes, which hides the representative section; the next lines still reset the text and
        // type for the case where it was already checked.
        rb_customer.setChecked(true);
        et_name.setText(empty);
        et_phone.setText(empty);
        strSignatureType = CUSTOMER;
        if(installData.getInstrument_cluster() != null 
                || installData.getHorn() != null
                || installData.getIndicators() != null 
                || installData.getScratch_on_dash() != null
                || installData.getA_C() != null 
                || installData.getA_C_vents() != null
                || installData.getCenter_console() != null 
                || installData.getWindows() != null
                || installData.getArm_rest() != null 
                || installData.getHead_lights() != null
                || installData.getPark_lights() != null 
                || installData.getBreak_lights() != null
                || installData.getReverse_lights() != null 
                || installData.getMirrors() != null
                || installData.getLights_on_dash() != null 
                || installData.getRadio() != null
                || installData.getWiper() != null 
                || installData.getBattery() != null
                || installData.getCenter_locking() != null 
                || installData.getRoof_light() != null){
            resetValues();
        }
    }
    
    /**
     * Collects the form and passes it to the presenter for saving.
     */
    @OnClick(R.id.btnSave)
    public void onBtnSaveClicked() {
        String iMEINumber = "";
        // The scanned IMEI is used unless manual entry is active.
        if(!boolEditableIMEI){
           iMEINumber = etDeviceImei.getText().toString().trim();
        }else{
           iMEINumber = etDeviceImeiManually.getText().toString().trim();
        }

        // isShown() is false when this view or any ancestor is not visible, so a hidden wire
        // section always sends wireTypeFlag -1 whatever radio button was last chosen.
        if(!LL_wire.isShown()){
            strWireType = NativeStrings.decode("x\u007fu");
            wireTypeFlag = -1;
        }
        // Arguments are positional and must follow the presenter's parameter order exactly.
        // Checklist items the user never answered are still -1 from bindRadioGroupValues.
        installationPresenter.saveInstallationFormValues1(
                installData.getInstrument_cluster(),
                installData.getHorn(),
                installData.getIndicators(),
                installData.getScratch_on_dash(),
                installData.getA_C(),
                installData.getA_C_vents(),
                installData.getCenter_console(),
                installData.getWindows(),
                installData.getArm_rest(),
                installData.getHead_lights(),
                installData.getPark_lights(),
                installData.getBreak_lights(),
                installData.getReverse_lights(),
                installData.getMirrors(),
                installData.getLights_on_dash(),
                installData.getRadio(),
                installData.getWiper(),
                installData.getBattery(),
                installData.getCenter_locking(),
                installData.getRoof_light(),
                etDeviceType.getText().toString().trim(),
                tvDevicePlaced.getText().toString(),
                iMEINumber,
                etDeviceLocation.getText().toString().trim(),
                strSignatureType,
                et_name.getText().toString().trim(),
                et_phone.getText().toString().trim(),
                wireTypeFlag,
                strWireType);
    }
 
    /**
     * Shows the no-network dialog. Both Retry and Close return the IMEI fields to scan mode.
     */
    private void showNoNetworkDialog() {
        Dialog dialog = new Dialog(getActivity());
        // Not cancelable, so back or an outside tap cannot dismiss it; the user has to press a
        // button.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.decode("yyqt"));
        Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String empty = NativeStrings.decode("x\u007fu");
                etDeviceType.setText(empty);
                etDeviceImei.setText(empty);
                etDeviceImeiManually.setText(empty);
                // Resets to scanned-IMEI mode before reopening barcode type selection.
                scanning = false;
                boolEditableIMEI = false;
                flDeviceIMEI.setVisibility(View.VISIBLE);
                flDeviceIMEIManually.setVisibility(View.GONE);
                setIMEIScanButton();
                setIMEIScanManualButton();
                selectBarcodeType();
            }
        });
        
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String empty = NativeStrings.decode("x\u007fu");
                etDeviceType.setText(empty);
                etDeviceImei.setText(empty);
                etDeviceImeiManually.setText(empty);
                scanning = false;
                boolEditableIMEI = false;
                flDeviceIMEI.setVisibility(View.VISIBLE);
                flDeviceIMEIManually.setVisibility(View.GONE);
                setIMEIScanButton();
                setIMEIScanManualButton();

                Intent intent = new Intent(NativeStrings.decode("~xtz"));
                intent.addCategory(NativeStrings.decode("yysy"));
                // CLEAR_TOP removes any activities above the target if it is already in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                
            }
        });

        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
        // The hold button is hidden, so its listener cannot be reached from this dialog as it
        // stands.
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                checkHoldCount();
            }
        });
        dialog.show();
    }

}
