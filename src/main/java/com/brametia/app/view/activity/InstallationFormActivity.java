package com.brametia.app.view.activity;

import android.app.Dialog;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextWatcher;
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

import butterknife.BindView;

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
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import java.util.Map;

/**
 * Single screen that acts as the view for several presenters at once: installation, device status,
 * mail, token, completion and event results all call back into this activity. It also handles
 * radio group changes and scan results.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface, InstallationCompleteView, EventListView {


    /**
     * Request codes passed to permission and activity-result calls must stay distinct from each
     * other, including RC_HANDLE_LOCATION_PERM, or a result could be routed to the wrong handler.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    InstallationPresenter installationPresenter;
    EventPresenter eventPresenter;
    LqiPresenter lqiPresenter;
    DeviceStatusPresenter deviceStatusPresenter;
    SendMailPresenter sendMailPresenter;
    private TokenPresenter mTokenPresenter;



    @BindView(R.id.LL_representative)
    LinearLayout LL_representative;
    @BindView(R.id.rb_customer_not_present)
    RadioButton rb_customer_not_present;
    /**
     * Static and not final, so a value assigned here is shared by every instance of this activity
     * and outlives the instance that set it.
     */
    private static String CUSTOMER_NOT_PRESENT = "";


    @BindView(R.id.rb_representative)
    RadioButton rb_representative;
    private static String REPRESENTATIVE = "";

    @BindView(R.id.rb_customer)
    RadioButton rb_customer;
    private static String CUSTOMER = "";


    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;

    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;

    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;


    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;

    /**
     * Not bound by ButterKnife; it has to be created in code, and it stays null until then.
     */
    CodeScanner codeScanner;

    /**
     * Holds no fix until one is assigned, so readers must handle null.
     */
    Location location;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_phone)
    EditText et_phone;


    /**
     * Both flags start false by Java default until the form changes them.
     */
    boolean boolEditableIMEI = false;
    boolean boolLocationEdit = false;

    InstallationDataList currentJob;

    String strIMEIGlobal, strAmberModel;
    String strWireType;

    String strSignatureType;

    @BindView(R.id.rg_wiretype)
    RadioGroup vWireType;
    @BindView(R.id.rb_3wire)
    RadioButton rb_3wire;
    @BindView(R.id.rb_2wire)
    RadioButton rb_2wire;
    @BindView(R.id.rg_type)
    RadioGroup vSignatureType;


    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;

    @BindView(R.id.etDeviceType)
    EditText etDeviceType;


    @BindView(R.id.btnManually)
    Button btnManually;

    @BindView(R.id.btnImeiScan)
    Button btnIMEIScan;

    @BindView(R.id.btnImeiScanManually)
    Button btnIMEIScanManually;
    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;

    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;

    @BindView(R.id.etDeviceImei)
    EditText etDeviceImei;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnSkip)
    Button btnSkip;


    @BindView(R.id.rbACYes)
    RadioButton rbACYes;
    @BindView(R.id.rbACNo)
    RadioButton rbACNo;

    @BindView(R.id.rgAC)
    RadioGroup rgAC;

    @BindView(R.id.rbACVentsNo)
    RadioButton rbACVentsNo;
    @BindView(R.id.rbACVentsYes)
    RadioButton rbACVentsYes;

    @BindView(R.id.rgACVents)
    RadioGroup rgACVents;

    @BindView(R.id.rbArmRestNo)
    RadioButton rbArmRestNo;
    @BindView(R.id.rbArmRestYes)
    RadioButton rbArmRestYes;

    @BindView(R.id.rgArmRest)
    RadioGroup rgArmRest;

    @BindView(R.id.rbRoofLightNo)
    RadioButton rbRoofLightNo;
    @BindView(R.id.rbRoofLightYes)
    RadioButton rbRoofLightYes;

    @BindView(R.id.rgRoofLight)
    RadioGroup rgRoofLight;


    @BindView(R.id.rbBatteryNo)
    RadioButton rbBatteryNo;
    @BindView(R.id.rbBatteryYes)
    RadioButton rbBatteryYes;
    @BindView(R.id.rgBattery)
    RadioGroup rgBattery;

    @BindView(R.id.rbBrakeLightsYes)
    RadioButton rbBrakeLightsYes;

    @BindView(R.id.rbBrakeLightsNo)
    RadioButton rbBrakeLightsNo;

    @BindView(R.id.rgBrakeLights)
    RadioGroup rgBrakeLights;


    @BindView(R.id.rbHornNo)
    RadioButton rbHornNo;
    @BindView(R.id.rbHornYes)
    RadioButton rbHornYes;

    @BindView(R.id.rgHorn)
    RadioGroup rgHorn;

    @BindView(R.id.rbInstrumentClusterNo)
    RadioButton rbInstrumentClusterNo;
    @BindView(R.id.rbInstrumentClusterYes)
    RadioButton rbInstrumentClusterYes;

    @BindView(R.id.rgInstrumentCluster)
    RadioGroup rgInstrumentCluster;


    @BindView(R.id.rbCenterConsoleNo)
    RadioButton rbCenterConsoleNo;
    @BindView(R.id.rbCenterConsoleYes)
    RadioButton rbCenterConsoleYes;

    @BindView(R.id.rgCenterConsole)
    RadioGroup rgCenterConsole;

    @BindView(R.id.rbWindowsNo)
    RadioButton rbWindowsNo;
    @BindView(R.id.rbWindowsYes)
    RadioButton rbWindowsYes;

    @BindView(R.id.rgWindows)
    RadioGroup rgWindows;

    @BindView(R.id.rbParkLightsNo)
    RadioButton rbParkLightsNo;
    @BindView(R.id.rbParkLightsYes)
    RadioButton rbParkLightsYes;

    @BindView(R.id.rgParkLights)
    RadioGroup rgParkLights;

    @BindView(R.id.rbScratchOnDashNo)
    RadioButton rbScratchOnDashNo;
    @BindView(R.id.rbScratchOnDashYes)
    RadioButton rbScratchOnDashYes;

    @BindView(R.id.rgScratchOnDash)
    RadioGroup rgScratchOnDash;

    @BindView(R.id.rbCentralLockingNo)
    RadioButton rbCentralLockingNo;
    @BindView(R.id.rbCentralLockingYes)
    RadioButton rbCentralLockingYes;

    @BindView(R.id.rgCentralLocking)
    RadioGroup rgCentralLocking;

    @BindView(R.id.rbLightsOnDashNo)
    RadioButton rbLightsOnDashNo;
    @BindView(R.id.rbLightsOnDashYes)
    RadioButton rbLightsOnDashYes;


    @BindView(R.id.rgLightsOnDash)
    RadioGroup rgLightsOnDash;

    @BindView(R.id.rbWiperNo)
    RadioButton rbWiperNo;
    @BindView(R.id.rbWiperYes)
    RadioButton rbWiperYes;

    @BindView(R.id.rgWiper)
    RadioGroup rgWiper;

    @BindView(R.id.rbRadioNo)
    RadioButton rbRadioNo;
    @BindView(R.id.rbRadioYes)
    RadioButton rbRadioYes;

    @BindView(R.id.rgRadio)
    RadioGroup rgRadio;

    @BindView(R.id.rbIndicatorsNo)
    RadioButton rbIndicatorsNo;
    @BindView(R.id.rbIndicatorsYes)
    RadioButton rbIndicatorsYes;

    @BindView(R.id.rgIndicators)
    RadioGroup rgIndicators;


    @BindView(R.id.rbReverseLightsYes)
    RadioButton rbReverseLightsYes;

    @BindView(R.id.rbReverseLightsNo)
    RadioButton rbReverseLightsNo;

    @BindView(R.id.rgReverseLights)
    RadioGroup rgReverseLights;

    @BindView(R.id.rbHeadLightsNo)
    RadioButton rbHeadLightsNo;
    @BindView(R.id.rbHeadLightsYes)
    RadioButton rbHeadLightsYes;

    @BindView(R.id.rgHeadLights)
    RadioGroup rgHeadLights;


    @BindView(R.id.rbMirrorsNo)
    RadioButton rbMirrorsNo;
    @BindView(R.id.rbMirrorsYes)
    RadioButton rbMirrorsYes;

    @BindView(R.id.rgMirrors)
    RadioGroup rgMirrors;


    @BindView(R.id.etDamages)
    EditText etDamages;

    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;

    private Dialog failuredialog;

    private Dialog verification_dialog;


    private Dialog successDialog;


    /**
     * Together with the _TEMP copy, this tracks which installation stage the timer popup is
     * showing.
     */
    private String TIMER_POPUP_INSTALLATION_STAGE;
    private String TIMER_POPUP_INSTALLATION_STAGE_TEMP;
    String strSelectedIssues;
    private long taskId;
    boolean boolRunning;
    boolean boolLocation;
    boolean scanning;
    /**
     * Request code for the location permission; keep it different from PERMISSION_REQUEST_CODE.
     */
    public static final int RC_HANDLE_LOCATION_PERM = 22;

    int scanType;

    private int wireTypeFlag;
    InstallationFormActivity mInstance;
    private int mScanOption;


    InstallBefore installData;


    InstallCompleteModel installCompleteModel;
    private int RESTART_REQUEST_CODE;

    int RESET_REQUEST_CODE;

    private Map<String, String> mGlobal_iMap;

    /**
     * Final with no initializer, so Java requires every constructor to assign it exactly once; it
     * cannot be replaced after construction.
     */
    private final TextWatcher mTextEditorWatcher;

    InputFilter filter;

    InputFilter nameFilter;

    InputFilter Loginfilter;

    private boolean isRunCount;
    private long TOTAL_TIME_INTERVEL;

    /**
     * Two independent timers. Each must be cancelled on its own, since cancelling one leaves the
     * other running.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimer1;


    /**
     * These five rows and the matching five install_ rows, together with the numbered device time,
     * local time and status views, are private and so outside ButterKnife binding. They stay null
     * until looked up by hand, for example from the timer dialog's layout.
     */
    private LinearLayout linear_one;
    private LinearLayout linear_two;
    private LinearLayout linear_three;
    private LinearLayout linear_four;
    private LinearLayout linear_five;
    private LinearLayout install_linear_one;
    private LinearLayout install_linear_two;
    private LinearLayout install_linear_three;
    private LinearLayout install_linear_four;
    private LinearLayout install_linear_five;
    private TextView tvTimerEx;
    private TextView tvTimer;
    private TextView tvDeviceTime;
    private TextView tvLocalTime;
    private TextView tvStatus;
    private TextView tvDeviceTime2;
    private TextView tvLocalTime2;
    private TextView tvStatus2;
    private TextView tvDeviceTime3;
    private TextView tvLocalTime3;
    private TextView tvStatus3;
    private TextView tvDeviceTime4;
    private TextView tvLocalTime4;
    private TextView tvStatus4;
    private TextView tvDeviceTime5;
    private TextView tvLocalTime5;
    private TextView tvStatus5;
    private TextView install_tvStatus, install_tvStatus2, install_tvStatus3, install_tvStatus4, install_tvStatus5, install_tvDeviceTime, install_tvDeviceTime2, install_tvDeviceTime3, install_tvDeviceTime4, install_tvDeviceTime5, install_tvLocalTime, install_tvLocalTime2, install_tvLocalTime3, install_tvLocalTime4, install_tvLocalTime5;
    private ImageView imgTimer;
    private DateTimeUtils dateTimeUtils;

    /**
     * The timer and seconds dialogs own the views declared above. Those views are only valid while
     * their dialog's content exists.
     */
    private Dialog timerDialog;
    private Dialog secs_dialog;
    private Button btnComplete;
    private Button btnComplete1;
    private LinearLayout btnll;
    private Button btnReinstall;

    @BindView(R.id.ivKeyBoardClose)
    ImageView ivKeyBoardClose;

    @BindView(R.id.ivLocationEdit)
    ImageView ivLocationEdit;

    InputFilter EmojiExcludefilter;

}
