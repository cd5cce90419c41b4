/*
 * Runs one installation job from checklist to hand-off. A device number comes from a CodeScanner
 * decode or from the manual field and goes through getDeviceTypeResponse to DeviceStatusPresenter;
 * successDeviceStatus then fills the device type and the wire-type block from the reply. The
 * twenty checklist groups write numbers into an InstallBefore object through getValues, and the
 * save button hands everything to InstallationPresenter. Its success callback either runs the
 * timed popups, which share countDownTimer, countDownTimer1, the stage strings and the view
 * references they repoint, or calls preinstallSave at once. preinstallSave builds
 * InstallCompleteModel and then sends mail, writes to Realm or opens SignatureActivity, depending
 * on signature type and network state. Token refreshes update BaseProject's static tokens and
 * repeat the call named by a Constants type.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.AnalyticsLogger;
import com.brametia.AppLog;
import com.brametia.AppLogger;
import com.brametia.DebugLog;
import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.model.webservice.SendMailBefore;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.EventPresenter;
import com.brametia.app.presenter.InstallationPresenter;
import com.brametia.app.presenter.LqiPresenter;
import com.brametia.app.presenter.SendMailPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.Constants;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.library.CustomException;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.google.gson.Gson;
import com.google.zxing.Result;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import jr.mg.ls.NativeStrings;

import text.guard.runtime.StringDecoder;

/**
 * Single screen that acts as the view for several presenters at once: installation, device status,
 * mail, token, completion and event results all call back into this activity. It also handles
 * radio group changes and scan results.
 *
 * Installation form screen: records the vehicle condition checklist, device type and device IMEI
 * for the current job, and restores them when the stored install-failure code matches one of the
 * request codes.
 *
 * Form for recording a device installation. It picks up the device IMEI from a scan or from manual
 * entry, resolves the current location, and then sends the job either to the signature screen or
 * to a local save, depending on the signature type and network state.
 *
 * Installation form screen. It scans or takes a typed device number, looks up the device through
 * DeviceStatusPresenter, and fills the form from the reply. It also handles mail, token and scan
 * callbacks.
 *
 * Installation form screen. It acts as the callback target for installation, device-status, mail,
 * token, scan, completion and event-list results, so results from several presenters and models
 * arrive in this one class.
 *
 * Screen for one installation job. It reacts to scan, token, mail, status and install callbacks,
 * and keeps the timer stage, signature type and scanned IMEI between those callbacks.
 *
 * Installation form screen. It scans a device, then walks the installer through verification, a
 * 30-second activation wait and a timed installation step, using popups built on the timer layout.
 *
 * Screen for one installation job. The event callback fills two parallel sets of five rows, each
 * with a local time, a device time and a status badge. The first set sits in the activity and the
 * install_ set sits in the timer dialog. termType 1 to 5 selects the row.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface, InstallationCompleteView, EventListView {


    /**
     * Has the same value as the literal request code 1 that checkPhonePermission passes and
     * onRequestPermissionsResult matches; both of those use the literal, not this field.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Created in onCreate and given the launching intent's extras. It receives the save call and
     * the location request, and this activity gets the answers through its InstallationView
     * methods, such as success, failure, setLocation and failureLocation.
     */
    InstallationPresenter installationPresenter;
    /**
     * Used by eventcallAPI and EventCheckcallAPI to report timer events; the replies that fill the
     * five status rows come back through EventListStatus.
     */
    EventPresenter eventPresenter;
    /**
     * Used only by callAPI, which sends a stage name with a term type given as a string.
     */
    LqiPresenter lqiPresenter;
    /**
     * Called from getDeviceTypeResponse and from the DEVICEIMEI_STATUS branch of tokenSuccessful.
     * This activity implements DeviceStatusView, and successDeviceStatus or failureDeviceStatus
     * handle the outcome.
     */
    DeviceStatusPresenter deviceStatusPresenter;
    /**
     * sendMail forwards to this presenter. success(SendMailData) and failureSendMail handle its
     * replies, and AccessDenied starts a token refresh typed SEND_BEFORE_MAIL.
     */
    SendMailPresenter sendMailPresenter;
    /**
     * A new instance is created each time an access-denied or 404 reply needs a fresh token, so no
     * state carries over between refreshes.
     */
    private TokenPresenter mTokenPresenter;



    /**
     * setSignatureType shows this block only when strSignatureType matches the representative
     * label, ignoring case. Any other choice hides it and clears the name and phone fields.
     */
    @BindView(R.id.LL_representative)
    LinearLayout LL_representative;
    @BindView(R.id.rb_customer_not_present)
    RadioButton rb_customer_not_present;
    /**
     * Static, so every instance shares it. onCreate fills it from string resources, and
     * preinstallSave, success(SendMailData) and tokenSuccessful compare strSignatureType against
     * it with equalsIgnoreCase.
     */
    private static String CUSTOMER_NOT_PRESENT = "";


    @BindView(R.id.rb_representative)
    RadioButton rb_representative;
    /**
     * Representative label, set from resources in onCreate. A match sends mail with the typed name
     * and phone, and online it leads to the signature screen.
     */
    private static String REPRESENTATIVE = "";

    @BindView(R.id.rb_customer)
    RadioButton rb_customer;
    /**
     * Customer label, set from resources in onCreate and restored into strSignatureType by the
     * cancel button. When online, a match goes straight to the signature screen without sending
     * mail.
     */
    private static String CUSTOMER = "";


    /**
     * Wire-type block. Its visibility decides whether a wire type is saved: when it is not shown,
     * onBtnSaveClicked clears strWireType and sets wireTypeFlag to -1, and preinstallSave stores
     * accType without the wire label. successDeviceStatus shows it and resetValues hides it.
     */
    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;

    /**
     * Camera area. In every place this class changes it, scanViewLinear and detailsViewLinear are
     * switched as a pair, so one of them is visible and the other gone.
     */
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;

    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;


    /**
     * Camera preview view that onCreate hands to the CodeScanner instance.
     */
    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;

    /**
     * Back camera, all formats, SINGLE scan mode, flash off. Each decode and each error stops the
     * preview, and selectBarcodeType restarts it; onPause releases the camera.
     */
    CodeScanner codeScanner;

    /**
     * Last fix given to setLocation. It may be null, and preinstallSave then stores 0.0 for both
     * latitude and longitude.
     */
    Location location;

    /**
     * Representative name. onCreate limits it to 50 characters and passes each insert through
     * nameFilter, which keeps or rejects the whole insert.
     */
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Representative phone. Limited to 15 characters, and filter rejects any insert that holds a
     * character that is not a letter or a digit.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;


    /**
     * Both flags start false by Java default until the form changes them.
     *
     * Chooses which field save reads the IMEI from: false uses the scanned field, true uses the
     * manual field.
     *
     * True when the IMEI is entered in the manual field rather than the scanned one; it picks
     * which field a restored IMEI is written to.
     *
     * boolEditableIMEI chooses which IMEI field preinstallSave reads: false for the scanned field,
     * true for the manual one. boolLocationEdit marks that the typed location should be sent
     * instead of GPS coordinates.
     */
    boolean boolEditableIMEI = false;
    /**
     * Cleared again when a geocoded address arrives in setLocation or when the edit dialog is
     * cancelled, so GPS coordinates are used unless typed text was confirmed last.
     */
    boolean boolLocationEdit = false;

    /**
     * Read from SharedPref in onCreate. onCreate reads getScheduled_details() from it at once, so
     * a current job must be stored before this screen starts.
     */
    InstallationDataList currentJob;

    /**
     * Device number as cut by getDeviceTypeResponse, or as restored by onResume. Every event, LQI
     * and device-status request sends this field, not the text in the form fields.
     */
    String strIMEIGlobal = NativeStrings.getString("x\u007fu");
    /**
     * strAmberModel receives the reply's timer flag, which is copied into SharedPref TIMER_STATUS
     * for success to read. strWireType is the checked wire label. strSignatureType is the checked
     * signature label; it is set to the customer label in onCreate and on cancel.
     */
    String strAmberModel = NativeStrings.getString("x\u007fu"), strWireType = NativeStrings.getString("x\u007fu"),
            strSignatureType = NativeStrings.getString("x\u007fu");

    /**
     * Its listener in onCreate maps the checked label to wireTypeFlag: the 2-wire resource label
     * gives 2, the 3-wire label gives 3, and any other text gives -1.
     */
    @BindView(R.id.rg_wiretype)
    RadioGroup vWireType;
    @BindView(R.id.rb_3wire)
    RadioButton rb_3wire;
    @BindView(R.id.rb_2wire)
    RadioButton rb_2wire;
    /**
     * Signature-type group. Its listener copies the checked button's label into strSignatureType
     * and calls setSignatureType.
     */
    @BindView(R.id.rg_type)
    RadioGroup vSignatureType;


    /**
     * flDeviceIMEI holds the scanned field and flDeviceIMEIManually the typed one. They are
     * switched as a pair, and the visible one matches boolEditableIMEI (false shows the scanned
     * field).
     */
    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;

    /**
     * Tapping it opens the device-type list (onViewClicked). successDeviceStatus also writes the
     * reply's model into it, and preinstallSave stores null when it is blank.
     */
    @BindView(R.id.etDeviceType)
    EditText etDeviceType;


    /**
     * Leaves the camera for manual entry: onCreate's listener hides the scan area and calls skip2d
     * when mScanOption is 0, or skip3d for any other value.
     */
    @BindView(R.id.btnManually)
    Button btnManually;

    /**
     * Visible only while etDeviceImei has text. setIMEIScanButton sets this and is called after
     * each change to that field.
     */
    @BindView(R.id.btnImeiScan)
    Button btnIMEIScan;

    /**
     * Visible only while the manual field has text. Both mTextEditorWatcher and
     * setIMEIScanManualButton set it.
     */
    @BindView(R.id.btnImeiScanManually)
    Button btnIMEIScanManually;
    /**
     * Holds the geocoded address from setLocation or text confirmed in the location dialog.
     * preinstallSave always sends its trimmed text as the current location.
     */
    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;

    /**
     * Takes at most 16 letters or digits. Its touch listener adds mTextEditorWatcher on each
     * touch, and successDeviceStatus removes the watcher before it writes to the field.
     */
    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;

    /**
     * Scanned device number. Tapping it while empty opens the barcode-type list (onDeviceImei).
     */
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


    /**
     * Each checklist item has a Yes button, a No button and a group. resetValues checks every No
     * button, and onCheckedChanged stores getValues of the checked label in the matching
     * installData field.
     */
    @BindView(R.id.rbACYes)
    RadioButton rbACYes;
    @BindView(R.id.rbACNo)
    RadioButton rbACNo;

    /**
     * Registered in onCreate with this activity as its listener, like the other nineteen checklist
     * groups; a group that is not registered would never update installData.
     */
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


    /**
     * Free-text damages, at most 150 characters. EmojiExcludefilter rejects an insert that
     * contains a surrogate or OTHER_SYMBOL character. onResume restores the field from
     * installData.
     */
    @BindView(R.id.etDamages)
    EditText etDamages;

    /**
     * Placement text, set from the device-location list or from the Other dialog. preinstallSave
     * copies it into installData's location description, or the default value when it is empty.
     */
    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;

    /**
     * Recreated by each failedMessage call, so it always points at the latest failure dialog. The
     * main countdown dismisses it when zero minutes remain.
     */
    private Dialog failuredialog;

    /**
     * Built by popupVerificationTimer. The countdowns, installationStatus, failedMessage and
     * EventListStatus close it, each guarding against null first.
     */
    private Dialog verification_dialog;


    /**
     * Built by VerificationSuccessPopup, which closes it after 5 seconds or on a tap of its image.
     */
    private Dialog successDialog;


    /**
     * Together with the _TEMP copy, this tracks which installation stage the timer popup is
     * showing.
     *
     * Holds the stage chosen by whichever popup or confirmation was opened most recently.
     *
     * Stage name passed to callAPI when the fifth row has been shown and the 5 second delay runs
     * out.
     */
    private String TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.getString("x\u007fu"),
            TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("x\u007fu");
    /**
     * Label of the reason checked in the hold dialog. It is not cleared when showHoldDialog opens,
     * and the OK button accepts it once it is non-empty.
     */
    String strSelectedIssues = NativeStrings.getString("x\u007fu");
    /**
     * Passed unchanged as the first argument to updateInstallationStatus, both on the first
     * request and on the UPDATE_STATUS retry.
     */
    private long taskId = -1;
    /**
     * Blocks repeat lookups from mTextEditorWatcher. It is set before a typed lookup and by
     * successDeviceStatus. It is cleared by failureDeviceStatus, by skip2d and skip3d, and each
     * time selectBarcodeType shows its list.
     */
    boolean boolRunning = false;
    /**
     * Lets getLocation request a location only once. failureLocation clears it so that a later
     * permission result can ask again; onResume's own request ignores it.
     */
    boolean boolLocation = false;
    /**
     * True once the first result of a scan session has been checked. Later results in the same
     * session only update the displayed field. selectBarcodeType clears it when a new scan starts.
     */
    boolean scanning = false;
    public static final int RC_HANDLE_LOCATION_PERM = 22;

    /**
     * Position picked in the barcode-type list, -1 before any pick. 1 expects a number of at least
     * 15 characters that is looked up as it is. 0 expects at least 8 characters, and a prefix is
     * added before the lookup.
     */
    int scanType = -1;

    /**
     * 2 or 3 for the checked wire type, -1 when none applies. successDeviceStatus sets 2 along
     * with the 2-wire button, and onBtnSaveClicked forces -1 when the wire block is hidden.
     */
    private int wireTypeFlag = -1;
    /**
     * Set to this in onCreate; the scanner's decode callback reaches getResult through
     * getInstance.
     */
    InstallationFormActivity mInstance = null;
    /**
     * Copied from the list position when it is 0 or 1 and left at 0 until then. getResult and the
     * manual button use 0 for the 2d path and any other value for the 3d path.
     */
    private int mScanOption = 0;


    /**
     * Checklist answers and pre-install details. bindRadioGroupValues starts every answer at -1,
     * and customerRepresentativeNavigation turns the object into JSON for the signature screen.
     */
    InstallBefore installData;


    /**
     * Completion record. onCreate sets the job's service type on it, preinstallSave fills the
     * device, location and category fields, and the record is stored in Realm or sent as JSON.
     */
    InstallCompleteModel installCompleteModel;
    /**
     * When SharedPref INSTALL_FAILURE holds this code or RESET_REQUEST_CODE, onResume refills the
     * form from Realm. customerRepresentativeNavigation writes -1 there, so the next resume does
     * not restore again.
     */
    private int RESTART_REQUEST_CODE = 1555;

    /**
     * Checked against INSTALL_FAILURE in onResume and in dialogConfirmation. With this code, the
     * 30-second wait uses the stage that opens the installation timer directly instead of the one
     * that sends an LQI call first.
     */
    int RESET_REQUEST_CODE = 1556;

    /**
     * Body of the last status update, kept so the UPDATE_STATUS branch of tokenSuccessful can
     * resend the same map after a token refresh. It stays null until updateStatus has run.
     */
    private Map<String, String> mGlobal_iMap;

    /**
     * Starts a lookup as soon as the typed number reaches its full length: 15 characters for
     * scanType 1, or 8 for scanType 0, which also gets the prefix. Example: typing the 8th
     * character with scanType 0 and boolRunning false sets boolRunning and calls
     * getDeviceTypeResponse(prefix + text). Further edits do nothing until boolRunning is cleared.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            // Text callbacks already run on the main thread, and runOnUiThread then runs the task
            // at once instead of posting it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The else-if is true for every non-empty text, so the button shows for any
                    // length from 1 up.
                    if (s.length() == 0) {
                        btnIMEIScanManually.setVisibility(View.GONE);
                    } else if (s.length() > 0) {
                        btnIMEIScanManually.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Lengths other than exactly 15 or 8 start no lookup. Pasting 16 characters for
            // scanType 1, for example, is ignored here.
            if (scanType == 1) {
                if (s.toString().length() == 15) {
                    if (!boolRunning) {
                        boolRunning = true;
                        getDeviceTypeResponse(s.toString());
                    }
                }
            } else if (scanType == 0) {
                if (s.toString().length() == 8) {
                    if (!boolRunning) {
                        boolRunning = true;
                        getDeviceTypeResponse(NativeStrings.getString("yxzt") + s.toString());
                    }
                }
            }
        }
    };

    InputFilter filter;

    InputFilter nameFilter;

    InputFilter Loginfilter;

    private boolean isRunCount = false;
    /**
     * 5 * 60 * 1000 = 300000 ms. This is also the largest value cast to int in onTick.
     *
     * Duration in milliseconds; popupVerificationTimer sets it to 300000.
     */
    private long TOTAL_TIME_INTERVEL = 5 * 60 * 1000; // 5 Mins

    /**
     * Two independent timers. Each must be cancelled on its own, since cancelling one leaves the
     * other running.
     */
    // Main installation countdown: updates the hourglass image every full minute
    // and reports the event stage to the server.
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME_INTERVEL, 1000) {

        // Stops the countdown and shows the no-network dialog when offline.
        private void stopIfOffline() {
            // Acts only when the network is gone. cancel stops further ticks first, then both
            // timer popups close before the no-network dialog without a hold button appears.
            if (!isNetworkAvailable()) {
                cancel();
                if (timerDialog != null) {
                    timerDialog.dismiss();
                }
                if (verification_dialog != null) {
                    verification_dialog.dismiss();
                }
                showNoNetworkDialogWithoutHold();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick and cleared in onFinish of either countdown.
            isRunCount = true;
            // The calls at 260 s and 210 s happen only while the stage holds the verification key
            // that popupVerificationTimer(1) sets. The 2000 ms floor keeps them away from the last
            // two seconds. Example: a tick at 260400 ms gives 260 and calls EventCheckcallAPI, and
            // one at 210900 ms gives 210 and calls callAPI.
            if (millisUntilFinished > 2000
                    && TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{\u007f"))) {
                // The cast binds before the division. With at most 300000 ms the int cast cannot
                // overflow, and the division drops the fraction: 259999 gives 259.
                int secondsLeft = (int) millisUntilFinished / 1000;
                if (secondsLeft == 260) {
                    // TEMP records the sub-stage reported at 260 s. failedMessage and
                    // installationStatus read or reset TEMP, so it must be set before the request
                    // that may fail.
                    TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("y}r\u007f");
                    EventCheckcallAPI(TIMER_POPUP_INSTALLATION_STAGE, TIMER_POPUP_INSTALLATION_STAGE_TEMP,
                            NativeStrings.getString("y}rx"));
                }
                if (secondsLeft == 210) {
                    // After this value is set, failedMessage's OK button no longer reopens a
                    // popup, and its Cancel button stops the main countdown and closes
                    // verification.
                    TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("y~{~");
                    callAPI(TIMER_POPUP_INSTALLATION_STAGE_TEMP, NativeStrings.getString("y}ry"));
                }
            }
            // Recomputed outside the stage check, so the per-minute image and event logic run for
            // every stage, the installation stage included.
            int secondsLeft = (int) millisUntilFinished / 1000;
            // The same value serves as the text prefix below and, at the two-minute mark, as
            // TEMP's reset value.
            String timerPrefix = NativeStrings.getString("x\u007fu");
            // Only whole minutes change the image. Example: 180 s left gives 180 % 60 = 0 and 180
            // / 60 = 3, so term type 2 is reported and ic_timer_2 shown. The term type is always 5
            // minus the minutes left.
            if (secondsLeft % 60 == 0) {
                switch (secondsLeft / 60) {
                    // Zero minutes left: a failure dialog that is still open is closed. No event
                    // is sent here, because onFinish sends term type 5.
                    case 0:
                        if (failuredialog != null && failuredialog.isShowing()) {
                            failuredialog.dismiss();
                        }
                        stopIfOffline();
                        imgTimer.setImageResource(R.drawable.ic_timer_5);
                        break;
                    case 1:
                        stopIfOffline();
                        // The network is checked again because stopIfOffline only cancels the
                        // timer. Without this check an offline tick would also reach eventcallAPI,
                        // which opens a second no-network dialog.
                        if (isNetworkAvailable()) eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 4);
                        imgTimer.setImageResource(R.drawable.ic_timer_4);
                        break;
                    case 2:
                        // At two minutes left, TEMP goes back to its base value, so failedMessage
                        // no longer treats a failure as the 210 s sub-stage.
                        TIMER_POPUP_INSTALLATION_STAGE_TEMP = timerPrefix;
                        stopIfOffline();
                        if (isNetworkAvailable()) eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 3);
                        imgTimer.setImageResource(R.drawable.ic_timer_3);
                        break;
                    case 3:
                        stopIfOffline();
                        if (isNetworkAvailable()) eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 2);
                        imgTimer.setImageResource(R.drawable.ic_timer_2);
                        break;
                    case 4:
                        stopIfOffline();
                        if (isNetworkAvailable()) eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 1);
                        imgTimer.setImageResource(R.drawable.ic_timer_1);
                        break;
                    // Five minutes left only when a tick lands on exactly 300 s. It shows the full
                    // image and sends nothing.
                    case 5:
                        imgTimer.setImageResource(R.drawable.ic_timer_0);
                        break;
                    default:
                        break;
                }
            }
            // Every tick closes the 30-second popup, so it cannot stay on screen over the 5-minute
            // countdown.
            if (secs_dialog != null) {
                secs_dialog.dismiss();
            }
            // Shows the remaining time as formatted by DateTimeUtils.getTimerCountDown in
            // whichever popup last set tvTimer.
            tvTimer.setText(timerPrefix + dateTimeUtils.getTimerCountDown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            isRunCount = false;
            String tag = NativeStrings.getString("yzpt");
            // The fifth event is sent only if a verification popup was ever built and the stage
            // still holds the verification key.
            if (verification_dialog != null) {
                DebugLog.print(tag, NativeStrings.getString("y~{t"));
                if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{\u007f"))) {
                    DebugLog.print(tag, NativeStrings.getString("y~{u"));
                    eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 5);
                }
            }
            // The installation popup is closed when the countdown ends, whatever the stage.
            if (timerDialog != null) {
                if (timerDialog.isShowing()) {
                    timerDialog.dismiss();
                }
                DebugLog.print(tag, NativeStrings.getString("y}r|"));
            }
            // When the installation-stage countdown runs out, the form is saved on the same path
            // as a save without a timer.
            if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y}r}"))) {
                DebugLog.print(tag, NativeStrings.getString("y}r~"));
                preinstallSave();
            }
        }
    };
    /**
     * 30-second wait with one-second ticks. Its end depends on the stage set by popup30secTimer:
     * one stage sends an LQI call, and the other opens the installation timer without
     * verification.
     */
    private CountDownTimer countDownTimer1 = new CountDownTimer(30000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            isRunCount = true;
            // Writes to whatever tvTimer was last assigned; popup30secTimer points it at the
            // 30-second popup just before this timer starts.
            tvTimer.setText(NativeStrings.getString("x\u007fu") + dateTimeUtils.getTimerCountDown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            isRunCount = false;
            // Stage set by dialogConfirmation and popup30secTimer(0): the popup closes and the LQI
            // call goes out with a fixed term-type string. installationStatus or failedMessage
            // then decide the next popup.
            if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{}"))) {
                if (secs_dialog != null) {
                    secs_dialog.dismiss();
                }
                callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.getString("yyv~"));
            } else if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{x"))) {
                if (secs_dialog != null) {
                    secs_dialog.dismiss();
                }
                timerPopup(1);
            }
        }
    };


    /**
     * linear_* and the matching tvLocalTime, tvDeviceTime and tvStatus fields belong to the
     * verification popup. The install_ set belongs to timerDialog. Each popup build looks them up
     * again, so they point at the newest popup of their kind.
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
    /**
     * tvTimer, tvTimerEx and imgTimer are shared by the three timer popups, and the countdowns
     * write to whichever popup assigned them last.
     */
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
    /**
     * Created in onCreate; it formats the countdown text and the request date strings.
     */
    private DateTimeUtils dateTimeUtils;

    /**
     * Installation-stage popup built by timerPopup. EventListStatus calls isShowing on it for
     * non-verification replies, so timerPopup must have run before such a reply arrives.
     */
    private Dialog timerDialog;
    private Dialog secs_dialog;
    /**
     * btnComplete belongs to timerDialog and btnComplete1 to the verification popup. Both start
     * grey and disabled, and installationStatus enables them on the matching status.
     */
    private Button btnComplete;
    private Button btnComplete1;
    private LinearLayout btnll;
    /**
     * Reassigned by both timerPopup and popupVerificationTimer, so it refers to the reinstall
     * button of the popup built last.
     */
    private Button btnReinstall;

    @BindView(R.id.ivKeyBoardClose)
    ImageView ivKeyBoardClose;

    @BindView(R.id.ivLocationEdit)
    ImageView ivLocationEdit;

    InputFilter EmojiExcludefilter;

    /**
     * Builds the four input filters before onCreate runs, so they exist when onCreate and the
     * dialogs attach them.
     */
    public InstallationFormActivity() {
        // Rejects the whole insert if any character is not a letter or a digit, replacing it with
        // the NativeStrings value; returning null keeps the input. Example: pasting A1-2 is
        // rejected because of the dash.
        filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return NativeStrings.getString("x\u007fu");
                    }
                }
                return null;
            }
        };

        // Matches the whole inserted text against a NativeStrings pattern. A match keeps the text
        // and a mismatch replaces it. A deletion (start equals end) returns null, so removing
        // characters is always allowed.
        nameFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (start < end) {
                    if (!source.toString().matches(NativeStrings.getString("yzu\u007f"))) {
                        return NativeStrings.getString("x\u007fu");
                    } else return source;
                }
                return null;
            }
        };

        Loginfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {
                }

                return null;
            }
        };

        // Rejects the insert if any char is a surrogate or OTHER_SYMBOL. Characters beyond the
        // basic plane arrive as surrogate pairs, so they are caught by the first test even without
        // a symbol type.
        EmojiExcludefilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {

                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return NativeStrings.getString("x\u007fu");
                    }
                }

                return null;
            }
        };
    }

    /**
     * Returns the field set in onCreate, so the result is null before onCreate has run.
     */
    InstallationFormActivity getInstance() {
        return mInstance;
    }

    /**
     * Order matters: ButterKnife.bind must run before any bound view is touched, currentJob must
     * be read before installCompleteModel and the presenter use it, and installData must exist
     * before bindRadioGroupValues writes -1 into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_form);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_before_installation_form));
        KeyboardUtils.forceHideSoftKeyboard(this);
        // Permissions are requested at run time only on API 23 and above; older releases grant
        // them at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermission();
        }
        // Must be set before any decode can arrive, because the decode callback calls
        // getInstance().getResult.
        mInstance = this;
        codeScanner = new CodeScanner(this, codeScannerView);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setFormats(CodeScanner.ALL_FORMATS);
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setAutoFocusEnabled(true);
        codeScanner.setFlashEnabled(false);
        
        //Callbacks
        codeScanner.setDecodeCallback(new DecodeCallback()
        {
            @Override
            public void onDecoded( Result result )
            {
                    // The preview stops on each decode and on each error. selectBarcodeType starts
                    // it again for the next scan.
                    codeScanner.stopPreview();
                    getInstance().getResult(result.toString());
            }
        });
        codeScanner.setErrorCallback(new ErrorCallback()
        {
            @Override
            public void onError( Exception error )
            {
                codeScanner.stopPreview();
            }
        });
        // The screen opens on the details form with the camera hidden.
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
                // The label of the checked button is read, not checkedId; setSignatureType then
                // shows or hides the representative block.
                strSignatureType = ((RadioButton)findViewById(vSignatureType.getCheckedRadioButtonId())).getText().toString();
                setSignatureType();
            }
        });
        
        vWireType.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged( RadioGroup radioGroup, int checkedId )
            {
                // Example: checking the 2-wire button gives text equal to R.string.str_2wire, so
                // wireTypeFlag becomes 2; a label matching neither string gives -1.
                strWireType = ((RadioButton)findViewById(vWireType.getCheckedRadioButtonId())).getText().toString();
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
        // Signature type defaults to the customer label. The three static labels are filled here,
        // and preinstallSave and the token retry compare against them later.
        strSignatureType = getString( R.string.txt_customer );
        CUSTOMER = getString(R.string.txt_customer);
        REPRESENTATIVE = getString(R.string.txt_representative);
        CUSTOMER_NOT_PRESENT = getString(R.string.txt_customer_not_present);

        // Adds mTextEditorWatcher on each touch and returns false, so the touch still reaches the
        // field and focuses it.
        etDeviceImeiManually.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etDeviceImeiManually.addTextChangedListener(mTextEditorWatcher);
                return false;
            }
        });
        setIMEIScanButton();
        setIMEIScanManualButton();
        // currentJob must be loaded before the lines below read its scheduled details and service
        // type.
        currentJob = SharedPref.getInstance().getCurrentJobDetails(this,SharedPref.JobItem);
        installCompleteModel = new InstallCompleteModel();
        installCompleteModel.setServiceType(currentJob.getScheduled_details().getServiceType());
        installData = new InstallBefore();
        // Stores the installation id under a NativeStrings key; onResume writes the same pair
        // again.
        SharedPref.getInstance().setSharedValue(this,currentJob.getScheduled_details().getInstallationId(),
                NativeStrings.decode("yyq~"));
        installationPresenter = new InstallationPresenter(this);
        installationPresenter.onCreatePresenter(getIntent().getExtras());
        // The manual field accepts at most 16 letters or digits, which is one more than the 15
        // that trigger a typed lookup.
        etDeviceImeiManually.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), nameFilter});
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter});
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
        // Marks every checklist answer as unanswered (-1) before the user chooses anything.
        bindRadioGroupValues();
        deviceStatusPresenter = new DeviceStatusPresenter(this);
        sendMailPresenter = new SendMailPresenter(this);
        lqiPresenter = new LqiPresenter(this);
        eventPresenter = new EventPresenter(this);

        // Damages text: at most 150 characters, with symbols and surrogates rejected.
        etDamages.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150), Loginfilter,EmojiExcludefilter});
    }
 
    /**
     * Any label other than representative hides the block and clears name and phone, so saves for
     * other types carry no leftover representative text.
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
     * Shows the button when the scanned field has any text and hides it otherwise.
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

    /**
     * The check is posted to the main looper, so it reads the field as it stands when the posted
     * task runs, not when this method is called.
     */
    private void setIMEIScanManualButton() {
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
     * -1 marks each answer as unanswered; getValues also gives -1 for a label it does not know.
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
     * Clears the device fields, signature details and damages. It resets the checklist to No when
     * at least one of the twenty answer getters returns non-null.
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
        // Checking the customer button fires the signature listener, which hides and clears the
        // representative block; the assignment below sets the same label again.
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
     * Reads the number from the field that boolEditableIMEI selects and passes all form values to
     * saveInstallationFormValues1. That call answers through success or failure.
     */
    @OnClick(R.id.btnSave)
    public void onBtnSaveClicked() {
        String iMEINumber = "";
        if(!boolEditableIMEI){
           iMEINumber = etDeviceImei.getText().toString().trim();
        }else{
           iMEINumber = etDeviceImeiManually.getText().toString().trim();
        }

        // isShown is false when the block or any of its parents is hidden. A hidden wire block
        // therefore sends no wire type and flag -1.
        if(!LL_wire.isShown()){
            strWireType = NativeStrings.decode("x\u007fu");
            wireTypeFlag = -1;
        }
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
     * Both buttons clear the three device fields and switch back to the scanned field. Retry opens
     * the barcode-type list again. Close starts an intent built from a NativeStrings action and
     * category with CLEAR_TOP. The hold button is hidden, though its listener leads to
     * checkHoldCount.
     */
    private void showNoNetworkDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        // A ColorDrawable of 0 is fully transparent, the same value as Color.TRANSPARENT used
        // elsewhere.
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
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                
            }
        });

        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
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

    /**
     * Used by the timer flow. Retry works like the other no-network dialog. Close also closes the
     * timer popups and resets TIMER_POPUP_INSTALLATION_STAGE to its initial value, so no later
     * stage check in the timers or in failedMessage matches.
     */
    private void showNoNetworkDialogWithoutHold() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.getString("yyqt"));
        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etDeviceType.setText(NativeStrings.getString("x\u007fu"));
                etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
                etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
                scanning = false;
                boolEditableIMEI = false;
                flDeviceIMEI.setVisibility(View.VISIBLE);
                flDeviceIMEIManually.setVisibility(View.GONE);
                setIMEIScanButton();
                setIMEIScanManualButton();
                selectBarcodeType();

            }
        });
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timerDialog != null && timerDialog.isShowing())
                    timerDialog.dismiss();
                TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.getString("x\u007fu");
                if (verification_dialog != null && verification_dialog.isShowing()) {
                    verification_dialog.dismiss();
                }
            }
        });
        Button btnHold = dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Checks whether location services are enabled
     *
     * @param context Context
     * @return boolean
     */
    boolean isLocationEnabled(Context context) {
        // On API 19 and above it reads an int setting from Settings.Secure and compares it with
        // LOCATION_MODE_OFF; a missing setting counts as disabled. Older releases read a provider
        // string and treat any non-empty value as enabled.
        if (Build.VERSION.SDK_INT >= 19) {
            int mode;
            try {
                mode = android.provider.Settings.Secure.getInt(context.getContentResolver(),
                        NativeStrings.getString("~rzt"));
            } catch (android.provider.Settings.SettingNotFoundException e) {
                return false;
            }
            return mode != android.provider.Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String provider = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    NativeStrings.getString("~rzu"));
            return !TextUtils.isEmpty(provider);
        }
    }

    /**
     * Every resume posts a location request 5 s later, ignoring boolLocation. When INSTALL_FAILURE
     * holds either request code, the form is refilled from the stored Realm model.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isLocationEnabled(getApplicationContext())) {
                    AnalyticsLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("y~{|"));
                    installationPresenter.getLocation();
                }
            }
        }, 5000);
        SharedPref.getInstance().setSharedValue(InstallationFormActivity.this, currentJob.getScheduled_details().getInstallationId(), NativeStrings.getString("yyq~"));
        InstallCompleteModel installationCompleteModel;
        if (SharedPref.getInstance().getIntValue(InstallationFormActivity.this, SharedPref.INSTALL_FAILURE) == RESTART_REQUEST_CODE) {
            // The Realm model is read by installation id, and its getters are called without a
            // null check, so a record must exist whenever this code is stored.
            installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(currentJob.getScheduled_details().getInstallationId());
            // resetValues puts every answer at No and hides the wire block before the damage and
            // placement texts are copied back from installData.
            resetValues();
            etDamages.setText(installData.getInternal_or_external_demage());
            tvDevicePlaced.setText(installData.getDeviceLocationDescription());
            if (boolEditableIMEI) {
                etDeviceImeiManually.setText(installationCompleteModel.getDevice_imei());
            } else {
                etDeviceImei.setText(installationCompleteModel.getDevice_imei());
            }
            // If the stored model has no IMEI, the global number falls back to the scanned field,
            // unless the manual field has text.
            if (installationCompleteModel.getDevice_imei() != null) {
                strIMEIGlobal = installationCompleteModel.getDevice_imei();
            } else {
                if (etDeviceImeiManually.getText().toString().length() == 0) {
                    strIMEIGlobal = etDeviceImei.getText().toString();
                } else {
                    strIMEIGlobal = etDeviceImeiManually.getText().toString();
                }
            }
            etDeviceType.setText(installationCompleteModel.getDevice_type());
        } else if (SharedPref.getInstance().getIntValue(InstallationFormActivity.this, SharedPref.INSTALL_FAILURE) == RESET_REQUEST_CODE) {
            installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(currentJob.getScheduled_details().getInstallationId());
            resetValues();
            etDamages.setText(installData.getInternal_or_external_demage());
            tvDevicePlaced.setText(installData.getDeviceLocationDescription());
            if (boolEditableIMEI) {
                etDeviceImeiManually.setText(installationCompleteModel.getDevice_imei());
            } else {
                etDeviceImei.setText(installationCompleteModel.getDevice_imei());
            }
            if (installationCompleteModel.getDevice_imei() != null) {
                strIMEIGlobal = installationCompleteModel.getDevice_imei();
            } else {
                if (etDeviceImeiManually.getText().toString().length() == 0) {
                    strIMEIGlobal = etDeviceImei.getText().toString();
                } else {
                    strIMEIGlobal = etDeviceImeiManually.getText().toString();
                }
            }
            etDeviceType.setText(installationCompleteModel.getDevice_type());
        }
    }

    /**
     * Delayed 5 s like the request in onResume, but boolLocation lets only the first call through
     * until failureLocation clears it.
     */
    private void getLocation() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isLocationEnabled(getApplicationContext())) {
                    if (!boolLocation) {
                        boolLocation = true;
                        installationPresenter.getLocation();
                    }
                }
            }
        }, 5000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Yes starts an activity from a NativeStrings intent action; No only cancels the dialog.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_gps_disabled))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(NativeStrings.getString("yxz{")));
                    }
                })
                .setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Device types come from the stored login data. With no login data or no types, the dialog
     * still opens with an empty list.
     */
    @OnClick(R.id.etDeviceType)
    public void onViewClicked() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        List<String> listItems = getDeviceList();

        // The list uses the txt_layout row and its tvDeviceType text view.
        final ListView listView = (ListView) dialog.findViewById(R.id.lvDeviceType);
        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(this, R.layout.txt_layout
                , R.id.tvDeviceType, listItems);
        listView.setAdapter(adapter_state);
        // Picking an item closes the dialog and fills in the device type
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                dialog.dismiss();
                etDeviceType.setText(String.valueOf(listView.getItemAtPosition(position)));
            }
        });
        dialog.show();

    }


    /**
     * Opens the barcode-type list only while the scanned field is empty; tapping a filled field
     * does nothing.
     */
    @OnClick(R.id.etDeviceImei)
    public void onDeviceImei() {
        if (etDeviceImei.getText() == null || etDeviceImei.getText().toString() == null || etDeviceImei.getText().toString().isEmpty()) {
            selectBarcodeType();
        }
    }

    /**
     * Returns to the scanned field and clears both number fields before starting a new scan
     * choice.
     */
    @OnClick(R.id.btnScanManually)
    public void onDeviceScanManually() {
        boolEditableIMEI = false;
        flDeviceIMEI.setVisibility(View.VISIBLE);
        flDeviceIMEIManually.setVisibility(View.GONE);
        etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
        selectBarcodeType();
    }

    /**
     * Returns a new list, so callers may change it without touching the stored login data.
     */
    private List<String> getDeviceList() {
        List<String> deviceList = new ArrayList<>();
        LoginData userData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
        if (userData != null && userData.getData() != null && userData.getData().getDeviceType() != null && userData.getData().getDeviceType().size() > 0) {
            deviceList.addAll(userData.getData().getDeviceType());
        }
        return deviceList;
    }

    /**
     * Maps an answer label, ignoring case: the first label gives 1, the second gives 0, and any
     * other text gives -1. InstallationCompleteActivity reads its answers with it too.
     */
    static int getValues(String text) {
        // text must not be null; every caller passes the label of a RadioButton.
        if (text.equalsIgnoreCase(NativeStrings.getString("yxvy"))) {
            return 1;
        } else if (text.equalsIgnoreCase(NativeStrings.getString("y\u007fq|"))) {
            return 0;
        }
        return -1;
    }

    /**
     * Reset answer values
     */
    private void resetValues() {
        rbInstrumentClusterNo.setChecked(true);
        rbHornNo.setChecked(true);
        rbIndicatorsNo.setChecked(true);
        rbScratchOnDashNo.setChecked(true);
        rbACNo.setChecked(true);
        rbACVentsNo.setChecked(true);
        rbCenterConsoleNo.setChecked(true);
        rbWindowsNo.setChecked(true);
        rbArmRestNo.setChecked(true);
        rbHeadLightsNo.setChecked(true);
        rbParkLightsNo.setChecked(true);
        rbBrakeLightsNo.setChecked(true);
        rbReverseLightsNo.setChecked(true);
        rbMirrorsNo.setChecked(true);
        rbLightsOnDashNo.setChecked(true);
        rbRadioNo.setChecked(true);
        rbWiperNo.setChecked(true);
        rbBatteryNo.setChecked(true);
        rbCentralLockingNo.setChecked(true);
        rbRoofLightNo.setChecked(true);

        installData.setInstrument_cluster(0);
        installData.setHorn(0);
        installData.setIndicators(0);
        installData.setScratch_on_dash(0);
        installData.setA_C(0);
        installData.setA_C_vents(0);
        installData.setCenter_console(0);
        installData.setWindows(0);
        installData.setArm_rest(0);
        installData.setHead_lights(0);
        installData.setPark_lights(0);
        installData.setBreak_lights(0);
        installData.setReverse_lights(0);
        installData.setMirrors(0);
        installData.setLights_on_dash(0);
        installData.setRadio(0);
        installData.setWiper(0);
        installData.setBattery(0);
        installData.setCenter_locking(0);
        installData.setRoof_light(0);


        // Hiding the wire block here means a save after a reset or restore carries no wire type.
        if (LL_wire.isShown()) {
            LL_wire.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each case reads the label of the checked button, maps it through getValues and stores
        // the number in the matching installData field. Groups not listed here, such as the wire
        // and signature groups, have their own listeners and are ignored.
        switch (group.getId()) {
            case R.id.rgInstrumentCluster:
                String string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setInstrument_cluster(getValues(string));
                break;
            case R.id.rgHorn:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setHorn(getValues(string));
                break;
            case R.id.rgIndicators:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setIndicators(getValues(string));
                break;
            case R.id.rgScratchOnDash:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setScratch_on_dash(getValues(string));
                break;
            case R.id.rgAC:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setA_C(getValues(string));
                break;
            case R.id.rgACVents:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setA_C_vents(getValues(string));
                break;
            case R.id.rgCenterConsole:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setCenter_console(getValues(string));
                break;
            case R.id.rgWindows:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setWindows(getValues(string));
                break;
            case R.id.rgArmRest:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setArm_rest(getValues(string));
                break;
            case R.id.rgHeadLights:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setHead_lights(getValues(string));
                break;

            case R.id.rgParkLights:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setPark_lights(getValues(string));
                break;
            case R.id.rgBrakeLights:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setBreak_lights(getValues(string));
                break;
            case R.id.rgReverseLights:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setReverse_lights(getValues(string));
                break;
            case R.id.rgMirrors:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setMirrors(getValues(string));
                break;
            case R.id.rgLightsOnDash:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setLights_on_dash(getValues(string));
                break;
            case R.id.rgRadio:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setRadio(getValues(string));
                break;
            case R.id.rgWiper:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setWiper(getValues(string));
                break;
            case R.id.rgBattery:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setBattery(getValues(string));
                break;
            case R.id.rgCentralLocking:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setCenter_locking(getValues(string));
                break;
            case R.id.rgRoofLight:
                string = ((RadioButton) findViewById(checkedId)).getText().toString();
                installData.setRoof_light(getValues(string));
                break;
        }
    }

    /**
     * A null location shows the edit icon so a place can be typed. With a fix, the address lookup
     * runs 5 s later.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;

        if (location != null) {
            AppLog.log(NativeStrings.decode("yzpt"), NativeStrings.decode("y}pt") + location.getLatitude()
                    + NativeStrings.decode("}~z{") + location.getLongitude());

            // resolve the address after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // runOnUiThread makes sure the view writes happen on the main thread,
                    // whichever looper the Handler was created on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String currentLocation = getCodeSnippet().getAddressFromLatLng(InstallationFormActivity.this,
                                    location.getLatitude(), location.getLongitude());
                            // A non-empty address replaces any typed location and hides the edit
                            // icon. An empty or null address keeps the field as it was and shows
                            // the icon.
                            if (currentLocation != null && !currentLocation.isEmpty()) {
                                boolLocationEdit = false;
                                ivLocationEdit.setVisibility(View.GONE);
                                etDeviceLocation.setText(currentLocation);
                            } else {
                                ivLocationEdit.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }, 5000);
        } else {
            ivLocationEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a successful save. When the stored TIMER_STATUS equals the NativeStrings flag
     * value, which successDeviceStatus copies from the reply's timer flag, the confirmation and
     * timed popups run first. Any other value saves at once.
     */
    @Override
    public void success(String message) {
        String getTimerStatus = SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS);

        if (getTimerStatus.equals(NativeStrings.decode("yzs}"))) {
            dialogConfirmation();
        } else {
            preinstallSave();

        }
    }


    /**
     * Gathers the form into installData and installCompleteModel and stores the signature details.
     * Online, customer goes to the signature screen, while other types send mail first, but only
     * with an employee id and a usable user token. Offline, a pending mail record is kept for
     * not-present and representative types. Not-present then saves to Realm, and every other type
     * opens the signature screen.
     */
    private void preinstallSave() {
        String IMEI;
        if (!boolEditableIMEI) {
            IMEI = etDeviceImei.getText().toString().trim();
            // A 15-character number gets a NativeStrings prefix, the same rule
            // getDeviceTypeResponse uses; any other length is stored as typed.
            if (IMEI.length() == 15) {
                String uniqueId = NativeStrings.decode("{zv");
                IMEI = uniqueId.concat(IMEI);
            }
        } else {
            IMEI = etDeviceImeiManually.getText().toString().trim();
            if (IMEI.length() == 15) {
                String uniqueId = NativeStrings.decode("{zv");
                IMEI = uniqueId.concat(IMEI);
            }
        }

        // Used wherever a value is left blank on purpose: placement, accType base, employee id and
        // representative fields.
        String defaultValue = NativeStrings.decode("x\u007fu");
        if (tvDevicePlaced.getText() != null && !tvDevicePlaced.getText().toString().isEmpty()) {
            installData.setDeviceLocationDescription(tvDevicePlaced.getText().toString());
        } else {
            installData.setDeviceLocationDescription(defaultValue);
        }

        installData.setInstall_before_id(currentJob.getScheduled_details().getInstallationId());
        installData.setTimeStamp(getCurrentTimeStamp(InstallationFormActivity.this));
        installData.setInternal_or_external_demage(etDamages.getText().toString().trim());
        installCompleteModel.setInstallation_id(currentJob.getScheduled_details().getInstallationId());
        installCompleteModel.setDevice_imei(IMEI);
        if (LL_wire.isShown()) {
            // The accType is the default value followed by the wire label only while the wire
            // block is shown.
            installCompleteModel.setAccType(defaultValue + strWireType);
        } else {
            installCompleteModel.setAccType(defaultValue);
        }
        // scanType 0 stores the first NativeStrings category. Any other value stores the second,
        // including -1 when no scan type was picked.
        if (scanType == 0) {
            installCompleteModel.setDevice_category(NativeStrings.decode("yyr}"));
        } else {
            installCompleteModel.setDevice_category(NativeStrings.decode("y\u007fs\u007f"));
        }

        if (etDeviceType != null) {
            installCompleteModel.setDevice_type(etDeviceType.getText().toString().trim());
        }

        installData.setCustomer_type(strSignatureType);
        // A confirmed typed location wins: coordinates are sent as 0.0 with the text. Otherwise
        // the GPS fix is used, or 0.0 when there is none, and the field text is still sent.
        if (boolLocationEdit && etDeviceLocation.getText().toString() != null &&
                !etDeviceLocation.getText().toString().trim().isEmpty()) {
            installCompleteModel.setLatitude(0.0);
            installCompleteModel.setLongitude(0.0);
            installCompleteModel.setCurrent_location(etDeviceLocation.getText().toString().trim());

        } else {

            if (location != null) {
                installCompleteModel.setLatitude(location.getLatitude());
                installCompleteModel.setLongitude(location.getLongitude());
            } else {
                installCompleteModel.setLatitude(0.0);
                installCompleteModel.setLongitude(0.0);
            }
            installCompleteModel.setCurrent_location(etDeviceLocation.getText().toString().trim());

        }
        // Overrides the device type set above: blank text is stored as null rather than an empty
        // string.
        if (etDeviceType.getText() != null && !etDeviceType.getText().toString().trim().isEmpty()) {
            installCompleteModel.setDevice_type(etDeviceType.getText().toString().trim());
        } else {
            installCompleteModel.setDevice_type(null);
        }

        /**
         * save job status and signature details
         */
        SharedPref.getInstance().setSharedValue(this, SharedPref.JobStatus, NativeStrings.decode("yyq~"));
        // Signature type, representative name and phone are stored under NativeStrings keys, next
        // to the job status written just above.
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fs{"), strSignatureType);
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fst"), et_name.getText().toString().trim());
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fsu"), et_phone.getText().toString().trim());
        String TAG = NativeStrings.decode("yzpt");
        AppLog.log(TAG, NativeStrings.decode("y}p}"));

        /**
         * load user details
         */
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        // Falls back to the default value when no login data is stored; the non-empty check below
        // then skips sendMail.
        String employeeId = defaultValue;
        if (loginData != null && loginData.getData() != null) {
            employeeId = loginData.getData().getEmployeeId();
        }
        /**
         * check for network connectivity
         */

        boolean networkconnection = isNetworkAvailable();
        // The branch is chosen once here. A network change later does not move an already started
        // navigation.
        if (networkconnection) {
            /**
             * call customer representative navigation
             * */
            if (strSignatureType.equalsIgnoreCase(CUSTOMER)) {
                customerRepresentativeNavigation();
            }
            /**
             * For representative
             * */
            else if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {

                // Mail is sent only with a non-empty employee id and a token that passes
                // isNullCheck. Otherwise nothing happens and the form stays open.
                if (employeeId != null && !employeeId.trim().isEmpty() && loginData != null && isNullCheck(loginData.getUserToken())) {
                    sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType, employeeId,
                            currentJob.getCustomer_details().getCustomerId(),et_name.getText().toString().trim(),
                            et_phone.getText().toString().trim(), loginData.getUserToken());
                }

            } else {
                /**
                 * For other signature types
                 * */
                if (employeeId != null && !employeeId.trim().isEmpty() && loginData != null && isNullCheck(loginData.getUserToken())) {
                    // Other signature types, such as customer not present, send the mail with the
                    // default value for name and phone.
                    sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType,
                            employeeId, currentJob.getCustomer_details().getCustomerId(),
                            NativeStrings.decode("x\u007fu"), NativeStrings.decode("x\u007fu"),
                            loginData.getUserToken());
                }
            }

        } else {
            // Offline: the pending mail record gets a NativeStrings status and the current time
            // from getCurrentTime, for later sending under the key below.
            showNetworkMessage();
            SendMailBefore sendMailBefore = new SendMailBefore();
            String status = NativeStrings.decode("y}p~");
            sendMailBefore.setInstalledstatus(status);
            sendMailBefore.setInstallationid(currentJob.getScheduled_details().getInstallationId());
            sendMailBefore.setSupervisor(strSignatureType);
            sendMailBefore.setEmployeeid(employeeId);
            sendMailBefore.setCustomerid(currentJob.getCustomer_details().getCustomerId());
            sendMailBefore.setDatetime(getCurrentTime());

            // A customer signature matches neither branch below, so no pending record is stored
            // for it.
            String sendMailKey = NativeStrings.decode("yyp~");
            if (strSignatureType.equalsIgnoreCase(CUSTOMER_NOT_PRESENT)) {
                sendMailBefore.setRepresentativename(defaultValue);
                sendMailBefore.setRepresentativemobile(defaultValue);
                SharedPref.getInstance().setSendMailBefore(sendMailKey, sendMailBefore);
            } else if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {
                sendMailBefore.setRepresentativename(et_name.getText().toString().trim());
                sendMailBefore.setRepresentativemobile(et_phone.getText().toString().trim());
                SharedPref.getInstance().setSendMailBefore(sendMailKey, sendMailBefore);
            }
            /**
             * check for customer not present
             */
            if (strSignatureType.equalsIgnoreCase(CUSTOMER_NOT_PRESENT)) {
                // Not-present jobs skip the signature screen and go straight to the Realm save and
                // the completion screen.
                AppLog.log(TAG, NativeStrings.decode("y}p\u007f"));

                customernotpresentNavigation();
            } else {
                AppLog.log(TAG, NativeStrings.decode("y}px"));

                customerRepresentativeNavigation();
            }
        }

    }

    /**
     * Two Realm writes are chained. The completion model is stored only after installData is
     * saved, and the completion screen opens only after that second write. An error at either step
     * leaves the user on this form.
     */
    private void customernotpresentNavigation() {
        String defaultValue = NativeStrings.decode("x\u007fu");
        installData.setRepresentative_name(defaultValue);
        installData.setRepresentative_phone_no(defaultValue);
        RealmHelper.getInstance().setInstallBefore(installData, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                settInstallationCompleteData();
            }

            @Override
            public void OnError() {

            }
        });
    }

    /**
     * The completion screen receives the device IMEI and type as extras, each only when it is
     * non-empty.
     */
    private void settInstallationCompleteData() {
        RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(InstallationFormActivity.this, InstallationCompleteActivity.class);
                if (installCompleteModel.getDevice_imei() != null && !installCompleteModel.getDevice_imei().isEmpty()) {
                    String strDeviceIMEI = installCompleteModel.getDevice_imei();
                    intent.putExtra(NativeStrings.decode("yyv|"), strDeviceIMEI);
                }
                if (installCompleteModel.getDevice_type() != null && !installCompleteModel.getDevice_type().isEmpty()) {
                    String strDeviceType = installCompleteModel.getDevice_type();
                    intent.putExtra(NativeStrings.decode("yywx"), strDeviceType);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            @Override
            public void OnError() {

            }
        });
    }

    /**
     * Stores the completion model and ignores the result. customerRepresentativeNavigation goes on
     * to the signature screen without waiting for it.
     */
    private void settInstallationCompleteData_CustomerPresent() {
        RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void OnError() {

            }
        });
    }

    /**
     * Fills the representative fields by signature type, serialises both models with Gson into the
     * bundle, and writes -1 to INSTALL_FAILURE so onResume will not restore the form again. Then
     * it opens SignatureActivity.
     */
    private void customerRepresentativeNavigation() {
        settInstallationCompleteData_CustomerPresent();
        if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {
            installData.setRepresentative_name(et_name.getText().toString().trim());
            installData.setRepresentative_phone_no(et_phone.getText().toString().trim());
        } else {
            String defaultValue = NativeStrings.decode("x\u007fu");
            installData.setRepresentative_name(defaultValue);
            installData.setRepresentative_phone_no(defaultValue);
        }

        // Serialising happens after the representative fields are set, so the JSON carries the
        // current name and phone.
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        String jsonInstallBefore = gson.toJson(installData);
        bundle.putString(NativeStrings.decode("y}s\u007f"), jsonInstallBefore);
        String jsonInstallComplete = gson.toJson(installCompleteModel);
        bundle.putString(NativeStrings.decode("y}sx"), jsonInstallComplete);

        if (installCompleteModel.getDevice_imei() != null && !installCompleteModel.getDevice_imei().isEmpty()) {
            String strDeviceIMEI = installCompleteModel.getDevice_imei();
            bundle.putString(NativeStrings.decode("yyv|"), strDeviceIMEI);
        }
        if (installCompleteModel.getDevice_type() != null && !installCompleteModel.getDevice_type().isEmpty()) {
            String strDeviceType = installCompleteModel.getDevice_type();
            bundle.putString(NativeStrings.decode("yywx"), strDeviceType);
        }
        SharedPref.getInstance().setSharedValue(this, SharedPref.INSTALL_FAILURE, -1);

        Intent intent = new Intent(InstallationFormActivity.this, SignatureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Save errors from the presenter appear as a snackbar; the form keeps its values.
     */
    @Override
    public void failure(String message) {
        showSnackBar(message);
    }

    /**
     * Clears the guard so that the next getLocation call can ask again.
     */
    @Override
    public void failureLocation(String message) {
        boolLocation = false;
    }

    @OnClick(R.id.ivCloseKeyboard)
    public void onKeyBoardCloseViewClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.ivLocationEdit)
    public void onEditLocation() {
        showLocationDialog();
    }

    /**
     * Only the first result of a scan session is checked and looked up; scanning then blocks
     * further lookups until selectBarcodeType clears it. The display part at the end runs for
     * every result. For scanType 0 the text before the first separator is kept and prefixed. A
     * code with no separator is prefixed whole.
     */
    private void scanResult3d(String IMEI) {
        // only the first scan result is looked up
        if (!scanning) {
            boolEditableIMEI = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    flDeviceIMEI.setVisibility(View.VISIBLE);
                    flDeviceIMEIManually.setVisibility(View.GONE);
                }
            });
            if (scanType == 1) {
                // A null result or one shorter than 15 characters clears the fields and shows the
                // read error with a rescan button.
                if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 15) {
                    getDeviceTypeResponse(IMEI);
                } else {
                    showNonIMEI(getString(R.string.err_read_imei));
                }
            } else if (scanType == 0) {
                if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 8) {

                    String uniqueId = NativeStrings.decode("~");
                    boolean boolChar = IMEI.contains(uniqueId);
                    String prefix = NativeStrings.decode("yxzt");
                    if (boolChar) {
                        // String.split takes a regular expression, so the separator string is read
                        // as a pattern, and element 0 is the part before its first match.
                        String[] split = IMEI.split(uniqueId);
                        String str3d = split[0];
                        String imeiFirst = prefix + str3d;
                        getDeviceTypeResponse(imeiFirst);

                    } else {
                        String imeiFirst = prefix + IMEI;
                        getDeviceTypeResponse(imeiFirst);
                    }

                } else {
                    showNonIMEI(getString(R.string.err_read_imei));
                }
            }

            // Set even when the result was rejected, so later results in the same session are not
            // looked up until the user scans again.
            scanning = true;
        }


        // Runs whether or not this result was looked up; a rejected result leaves the fields as
        // showNonIMEI cleared them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);

                if (scanType == 1) {
                    if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 15) {
                        etDeviceImei.setText(NativeStrings.decode("x\u007fu") + IMEI);
                    }
                } else if (scanType == 0) {
                    if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 8) {


                        String uniqueId = NativeStrings.decode("~");
                        boolean boolChar = IMEI.contains(uniqueId);
                        String strUniqueId = NativeStrings.decode("yxzt");
                        if (boolChar) {

                            String[] split = IMEI.split(uniqueId);
                            String imeiFirst1 = strUniqueId + split[0];
                            etDeviceImei.setText(imeiFirst1);
                        } else {
                            String imeiFirst2 = strUniqueId + IMEI;
                            etDeviceImei.setText(imeiFirst2);
                        }
                    }
                }
            }
        });

    }

    /**
     * Switches to manual entry. boolRunning is cleared so the watcher can look up a typed number,
     * the three device fields are emptied and focus moves to the manual field.
     */
    private void skip3d() {
        boolEditableIMEI = true;
        boolRunning = false;
        flDeviceIMEI.setVisibility(View.GONE);
        flDeviceIMEIManually.setVisibility(View.VISIBLE);
        String resetText = NativeStrings.decode("x\u007fu");
        etDeviceImei.setText(resetText);
        etDeviceImeiManually.setText(resetText);
        etDeviceType.setText(resetText);
        etDeviceImeiManually.requestFocus();
        setIMEIScanButton();
        setIMEIScanManualButton();
    }

    /**
     * OK needs non-blank text. It then marks the location as typed, so preinstallSave sends this
     * text with 0.0 coordinates. Cancel clears that mark.
     */
    private void showLocationDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etLocation = dialog.findViewById(R.id.DEL_etDeviceLocation);
        etLocation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150), Loginfilter, EmojiExcludefilter});
        Button btnCancel = dialog.findViewById(R.id.DEL_btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                boolLocationEdit = false;
            }
        });
        Button btnOk = dialog.findViewById(R.id.DEL_btnOK);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etLocation.getText().toString() != null && !etLocation.getText().toString().trim().isEmpty()) {
                    dialog.dismiss();
                    boolLocationEdit = true;
                    etDeviceLocation.setText(etLocation.getText().toString());
                } else {
                    showSnackBar(getResources().getString(R.string.str_device_location_error_msg));
                }
            }
        });
        dialog.show();
    }

    /**
     * Same checks, prefix rule and session guard as scanResult3d; it also logs the raw result
     * first.
     */
    private void scanResult2d(final String IMEI) {
        AppLogger.log(NativeStrings.getString("yzpt"), NativeStrings.getString("y}py") + IMEI);
        if (!scanning) {
            boolEditableIMEI=false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    flDeviceIMEI.setVisibility(View.VISIBLE);
                    flDeviceIMEIManually.setVisibility(View.GONE);
                }
            });
            if (scanType == 1) {
                if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 15) {
                    getDeviceTypeResponse(IMEI);
                } else
                    showNonIMEI(getString(R.string.err_read_imei));
            } else if (scanType == 0) {
                if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 8) {
                    if (IMEI.contains(NativeStrings.getString("~"))) {
                        String[] s = IMEI.split(NativeStrings.getString("~"));
                        getDeviceTypeResponse(NativeStrings.getString("yxzt") + s[0]);
                    } else {
                        getDeviceTypeResponse(NativeStrings.getString("yxzt") + IMEI);
                    }
                } else {
                    showNonIMEI(getString(R.string.err_read_imei));
                }
            }
            scanning = true;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);

                if (scanType == 1) {
                    if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 15) {
                        etDeviceImei.setText(NativeStrings.getString("x\u007fu") + IMEI);
                    }
                } else if (scanType == 0) {
                    if (IMEI != null && isValidNumber(IMEI) && IMEI.length() >= 8) {
                        if (IMEI.contains(NativeStrings.getString("~"))) {
                            String[] s = IMEI.split(NativeStrings.getString("~"));
                            etDeviceImei.setText(NativeStrings.getString("yxzt") + s[0]);
                        } else {
                            etDeviceImei.setText(NativeStrings.getString("yxzt") + IMEI);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same steps as skip3d.
     */
    private void skip2d() {
        boolEditableIMEI=true;
        boolRunning = false;
        flDeviceIMEI.setVisibility(View.GONE);
        flDeviceIMEIManually.setVisibility(View.VISIBLE);
        etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
        etDeviceType.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImeiManually.requestFocus();
        setIMEIScanButton();
        setIMEIScanManualButton();
    }

    /**
     * Clears both number fields and their buttons, then shows the error dialog whose button opens
     * the barcode-type list again.
     */
    private void showNonIMEI(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
                etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
                setIMEIScanButton();
                setIMEIScanManualButton();
            }
        });
        showRescanDialog(msg);
    }

    private void showRescanDialog(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showIMEIErrorDialog(msg);
            }
        });
    }

    /**
     * Numbers of 16 characters or fewer get a NativeStrings padding string in front, and then the
     * last 16 characters are kept; longer numbers are cut to their last 16. The padded value must
     * reach 16 characters for substring to work. Example: a 20-character input keeps characters 5
     * to 20.
     */
    private void getDeviceTypeResponse(String IMEI) {
        // pad short numbers, then keep the last 16 characters
        int length = IMEI.length();
        if (length <= 16) {
            IMEI = NativeStrings.getString("y}sz") + IMEI;
            length = IMEI.length();
        }
        IMEI = IMEI.substring(length - 16, IMEI.length());

        // The global number is stored before the network check, so a token retry can repeat the
        // lookup with it.
        strIMEIGlobal = IMEI;

        if (IMEI.length() == 15) IMEI = NativeStrings.getString("{zv") + IMEI;

        // Online, the lookup sends the employee id, number, service type, a NativeStrings flag,
        // the job's package type and the stored device details as JSON. Offline, the no-network
        // dialog opens on the main thread.
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            DeviceDetailsData deviceStatusModelData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
            Gson gson = new Gson();
            deviceStatusPresenter.deviceStatus(loginData.getData().getEmployeeId(), IMEI, installCompleteModel.getServiceType(), NativeStrings.getString("yzs}"), NativeStrings.getString("x\u007fu") + currentJob.getmPackageType(), gson.toJson(deviceStatusModelData));
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNoNetworkDialog();
                }
            });
        }
    }

    /**
     * Stores the device type, shows the wire block when the detection flag matches, and copies the
     * timer flag into TIMER_STATUS for success to read. For three NativeStrings service types the
     * number must also equal the job's existing IMEI. Any other service type accepts every reply
     * that has a model.
     */
    @Override
    public void successDeviceStatus(DeviceStatusData deviceStatusData) {
        // Keeps the watcher from starting another lookup until the user rescans or switches to
        // manual entry.
        boolRunning = true;
        Gson gson = new Gson();
        if (deviceStatusData.getDeviceType() != null && !deviceStatusData.getDeviceType().isEmpty()) {
            SharedPref.getInstance().setSharedValue(this, NativeStrings.getString("yyw~"), deviceStatusData.getDeviceType().trim());
        } else {
            SharedPref.getInstance().setSharedValue(this, NativeStrings.getString("yyw~"), NativeStrings.getString("x\u007fu"));
        }

        // getAccdetectionFlag must be non-null. A match preselects the 2-wire button and sets flag
        // 2, so a save without touching the group sends the 2-wire label.
        if (deviceStatusData.getAccdetectionFlag().equals(NativeStrings.getString("yzs}"))) {
            LL_wire.setVisibility(View.VISIBLE);
            vWireType.check(R.id.rb_2wire);
            strWireType = ((RadioButton) findViewById(R.id.rb_2wire)).getText().toString();
            wireTypeFlag = 2;
        } else {
            LL_wire.setVisibility(View.GONE);
        }
        strAmberModel = deviceStatusData.getTimerFlag();
        SharedPref.getInstance().setSharedValue(this, SharedPref.TIMER_STATUS, NativeStrings.getString("x\u007fu") + strAmberModel);

        if (currentJob.getScheduled_details().getServiceType().equals(NativeStrings.getString("yz{z")) ||
                currentJob.getScheduled_details().getServiceType().equals(NativeStrings.getString("yz{t")) ||
                currentJob.getScheduled_details().getServiceType().equals(NativeStrings.getString("yz{u"))) {

            // these service types must match the IMEI already scheduled for the job
            String IMEI = strIMEIGlobal;
            // A 15-character number gets the prefix before it is compared with the job's existing
            // IMEI, matching how preinstallSave stores it.
            if (IMEI.length() == 15) IMEI = NativeStrings.getString("{zv") + IMEI;

            if (currentJob.getScheduled_details().getExistIMEI() != null && currentJob.getScheduled_details().getExistIMEI().equals(NativeStrings.getString("x\u007fu") + IMEI)) {
                if (deviceStatusData.getAmberModel() != null && !deviceStatusData.getAmberModel().isEmpty()) {
                    // The watcher is removed before the fields are written, so these setText calls
                    // cannot start another lookup.
                    etDeviceImeiManually.removeTextChangedListener(mTextEditorWatcher);
                    etDeviceType.setText(deviceStatusData.getAmberModel());
                    // The number goes back into the field the user was using: the scanned field
                    // when boolEditableIMEI is false, otherwise the manual field with its frame
                    // shown.
                    if(!boolEditableIMEI) {
                    etDeviceImei.setText(strIMEIGlobal);
                    etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
                    setIMEIScanButton();
                    setIMEIScanManualButton();}
                    else
                    {
                        flDeviceIMEI.setVisibility(View.GONE);
                        flDeviceIMEIManually.setVisibility(View.VISIBLE);
                        etDeviceImeiManually.setText(strIMEIGlobal);
                        etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
                    }
                } else {

                    // A matching IMEI without a model in the reply is treated like an unknown
                    // device.
                    showNonIMEI(getString(R.string.imei_err));
                }

            } else {
                // A device that does not match the job's existing IMEI is refused with a rescan
                // prompt.
                showNonIMEI(getString(R.string.imei_match_err));
            }

        } else {
            if (deviceStatusData.getAmberModel() != null && !deviceStatusData.getAmberModel().isEmpty()) {
                etDeviceImeiManually.removeTextChangedListener(mTextEditorWatcher);
                etDeviceType.setText(deviceStatusData.getAmberModel());
                if(!boolEditableIMEI) {

                etDeviceImei.setText(strIMEIGlobal);
                etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
                setIMEIScanButton();
                setIMEIScanManualButton();}
                else
                {
                    flDeviceIMEI.setVisibility(View.GONE);
                    flDeviceIMEIManually.setVisibility(View.VISIBLE);
                    etDeviceImeiManually.setText(strIMEIGlobal);
                    etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
                }
            } else {
                // With no model in the reply, the error depends on the network: online shows the
                // IMEI error and rescan, offline the no-network dialog.
                if (isNetworkAvailable())
                    showNonIMEI(getString(R.string.imei_err));
                else
                    showNoNetworkDialog();
            }
        }
    }

    /**
     * Clears the guard and all three device fields so that a rescan or new typing can start a
     * fresh lookup.
     */
    @Override
    public void failureDeviceStatus(String msg) {
        boolRunning = false;
        etDeviceType.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImei.setText(NativeStrings.getString("x\u007fu"));

        if (isNetworkAvailable())
            showNonIMEI(msg);
        else
            showNoNetworkDialog();
    }
    /**
     * Stores the current bearer and refresh tokens in SharedPref and in BaseProject's static
     * fields, then asks for a new token. type tells tokenSuccessful which call to repeat. Offline,
     * nothing happens.
     */
    @Override
    public void accessDeniedDeviceIMEI(int type) {

        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());

            // The static token fields are updated before the request because getAuthToken is
            // passed BaseProject.mRefreshToken.
            BaseProject.getInstance();
            BaseProject.mBearerToken=loginData.getBearerToken();
            BaseProject.mRefreshToken=loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), type);
        }
    }

    /**
     * Shows the not-available message. Its button, labelled rescan, only closes the dialog.
     */
    private void showIMEINotRegisterDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvMsg.setText(getString(R.string.err_imei_not_vailable));
        Button btnTryAgain = dialog.findViewById(R.id.btnOk);
        btnTryAgain.setText(getString(R.string.txt_rescan));
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }



    /**
     * Formats the current time with a NativeStrings pattern in a NativeStrings time zone, so the
     * result does not depend on the device's own zone.
     */
    public String getCurrentTime() {
        DateFormat df = new SimpleDateFormat(NativeStrings.getString("y{{u"));
        final Date today = new Date();
        df.setTimeZone(TimeZone.getTimeZone(NativeStrings.getString("yypu")));
        final String currentTime = df.format(today);

        return currentTime;
    }

    /**
     * Forwards its seven arguments in order after a NativeStrings status, and adds getCurrentTime
     * before the last one. preinstallSave passes installation id, signature type, employee id,
     * customer id, name, phone and user token in these places.
     */
    private void sendMail(String strMailId, String cusMailId, String CC, String BCC, String sub, String msgBody, String AttachmentName) {
        sendMailPresenter.sendMail(NativeStrings.getString("y}p~"), strMailId, cusMailId, CC, BCC, sub, msgBody, getCurrentTime(), AttachmentName);
    }

    /**
     * A non-empty message is shown first. Representative then goes to the signature screen, and
     * every other type goes to the Realm save and the completion screen.
     */
    @Override
    public void success(SendMailData sendMailData) {
        if (sendMailData.getData() != null && !sendMailData.getData().isEmpty()) {
            showSnackBar(sendMailData.getData());
        }
            if(strSignatureType.equalsIgnoreCase(REPRESENTATIVE))
            customerRepresentativeNavigation();
            else
                customernotpresentNavigation();

    }


    @Override
    public void failureSendMail(String errormsg) {
        showSnackBar(errormsg);
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }



    /**
     * The home case has no break or return, so super.onOptionsItemSelected also runs after back().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the dialog only when the stored login data lists at least one reason, with one radio
     * button per reason. OK needs a chosen reason, and for the Other choice a non-blank
     * description. It then calls updateStatus with REASON_HOLD.
     */
    private void showHoldDialog() {
        LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getReason() != null && loginData.getData().getReason().size() > 0) {
            Dialog md = new Dialog(this);
            md.setCancelable(false);
            md.setContentView(R.layout.dialog_installation_hold);
            md.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final RadioGroup rg = md.findViewById(R.id.rg_installation_hold);
            // One slot per reason; the buttons get ids 0 to n-1 in list order.
            final RadioButton rb[] = new RadioButton[loginData.getData().getReason().size()];
            EditText etDescription = md.findViewById(R.id.etDescription);
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), Loginfilter,
           EmojiExcludefilter
            });
            final RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.setMargins(20, 20, 20, 20);

            for (int i = 0; i < loginData.getData().getReason().size(); i++) {
                // initializing the radiobutton programatically
                rb[i] = new RadioButton(this);
                rb[i].setText(loginData.getData().getReason().get(i));
                // giving an id to every dynamically created radiobutton
                rb[i].setId(i);
                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                rb[i].setPadding(20, 0, 0, 20);
                rb[i].setGravity(Gravity.LEFT);
                rb[i].setLayoutParams(layoutParams);
                // Adds the radiobutton to the radiogroup
                rg.addView(rb[i]);
            }
            Button DEL_btnCancel = md.findViewById(R.id.DEL_btnCancel);
            DEL_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    md.dismiss();
                }
            });

            Button DEL_btnOK = md.findViewById(R.id.DEL_btnOK);
            DEL_btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Other check on OK compares with the str_other resource. The change
                    // listener below compares with a NativeStrings value to show the description
                    // field.
                    if (strSelectedIssues != null && strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {

                        if (etDescription.getText().toString()!=null && !etDescription.getText().toString().trim().isEmpty()) {
                            md.dismiss();
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());
                        } else {
                            Toast.makeText(InstallationFormActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if(strSelectedIssues!=null && !strSelectedIssues.isEmpty()){
                            md.dismiss();
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.getString("x\u007fu"));
                        }else {
                            Toast.makeText(InstallationFormActivity.this, getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
            md.show();
            // The listener is set after show, which still catches every later choice because no
            // button is checked before that.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int selectedId = rg.getCheckedRadioButtonId();
                    RadioButton rb = md.findViewById(selectedId);
                    if (rb.getText() != null) {
                        strSelectedIssues = rb.getText().toString();
                        if (strSelectedIssues.equalsIgnoreCase(NativeStrings.getString("y~{y"))) {
                            etDescription.setVisibility(View.VISIBLE);
                            etDescription.requestFocus();
                            KeyboardUtils.forceShowSoftKeyboard(InstallationFormActivity.this);
                        } else {
                            etDescription.setVisibility(View.GONE);
                            KeyboardUtils.forceHideSoftKeyboard(InstallationFormActivity.this);
                        }

                    }
                }
            });
        }

    }

    /**
     * Shows the message with a rescan button; pressing it closes the dialog and opens the
     * barcode-type list.
     */
    private void showIMEIErrorDialog(String strMsg) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(strMsg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setText(getString(R.string.txt_rescan));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        selectBarcodeType();
                    }
                });

            }
        });
        dialog.show();
    }

    private void checkViewStatus() {
        if (flDeviceIMEI.getVisibility() == View.VISIBLE) {

        } else if (flDeviceIMEIManually.getVisibility() == View.VISIBLE) {

        }
    }

    /**
     * Up to 3 holds: stored counts 0, 1 and 2 open the dialog, 3 or more show the hold error.
     */
    private void checkHoldCount() {
        if (RealmHelper.getInstance().getHoldCount() < 3) {
            showHoldDialog();
        } else {
            showSnackBar(getString(R.string.txt_hold_error));
        }

    }



    /**
     * Builds a four-entry map under NativeStrings keys, keeps it in mGlobal_iMap for a token retry
     * and sends it through RescheduleModel, whose reply comes back to onSuccessfulApi or
     * onFailureApi. Without a job or a usable token nothing is sent and no progress bar appears.
     */
    private void updateStatus(String btnStatus, String reason, String description) {
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(InstallationFormActivity.this, SharedPref.DEVICE_DETAILS);
            if (currentJob != null && currentJob.getScheduled_details() != null && loginData != null && isNullCheck(loginData.getUserToken())) {
                showProgressbar();
                Gson gson = new Gson();
                Map<String, String> iMap = new HashMap<>();
                String strInstallationId = (currentJob.getScheduled_details().getInstallationId() != null) ? currentJob.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu");
                iMap.put(NativeStrings.getString("yzqy"), strInstallationId);
                iMap.put(NativeStrings.getString("yzqz"), btnStatus);
                iMap.put(NativeStrings.getString("yyv{"), reason);
                iMap.put(NativeStrings.getString("yyvt"), description);
                mGlobal_iMap = iMap;
                RescheduleModel mModel = new RescheduleModel(this);
                mModel.updateInstallationStatus(taskId, iMap, loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * OK clears all SharedPref values and the Realm database before starting the login screen in a
     * new task, so no job data stays on the device.
     */
    private void showUnAuthorizedDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(message);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(InstallationFormActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        dialog.show();
    }


    /**
     * 404 starts a token refresh of type UPDATE_STATUS that resends mGlobal_iMap, or shows the
     * message when offline. 401 logs out through the unauthorized dialog. Any other code marks the
     * task with a NativeStrings status in Realm and returns to the job list.
     */
    @Override
    public void onSuccessfulApi(long aLong, InstallationStatusData installationStatusData) {
        dismissProgressbar();
        if (installationStatusData.getStatusCode() == 404) {
            dismissProgressbar();
            if (isNetworkAvailable()) {
                mTokenPresenter = new TokenPresenter(this);
                LoginData loginDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginDetails.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginDetails.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginDetails.getBearerToken();
                BaseProject.mRefreshToken = loginDetails.getRefsToken();
                mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginDetails.getData().getEmployeeId(), Constants.UPDATE_STATUS);
            } else {
                showSnackBar(installationStatusData.getMessage());
            }
        } else if (installationStatusData.getStatusCode() == 401) {
            showUnAuthorizedDialog(installationStatusData.getError());
        } else {
            TaskInfo item = new TaskInfo();
            item.setInstallationId(currentJob.getScheduled_details().getInstallationId());
            item.setInstalledStatus(NativeStrings.getString("y{{~"));
            RealmHelper.getInstance().setTaskInfo(item, new RealmHelper.DataListener() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(InstallationFormActivity.this, JobListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                @Override
                public void OnError() {

                }
            });
        }
    }

    @Override
    public void onFailureApi(long aLong, CustomException e) {
        dismissProgressbar();
        showSnackBar(e.getMessage());
    }

    /**
     * All eight permissions are requested together as soon as any one is missing.
     */
    private void checkPhonePermission() {
        String[] PERMISSIONS = {NativeStrings.getString("y\u007fr{"), NativeStrings.getString("y}s|"), NativeStrings.getString("y}s}"), NativeStrings.getString("y}s~"), NativeStrings.getString("y{z"), NativeStrings.getString("yzr"), NativeStrings.getString("y\u007frt"), NativeStrings.getString("~xvu")};
        if (!hasPermissions(InstallationFormActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(InstallationFormActivity.this, PERMISSIONS, 1);
        }
    }

    /**
     * Below API 23, or with a null context or array, every permission counts as granted.
     */
    private boolean hasPermissions(InstallationFormActivity context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check for Permission Result
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Denials do not stop the flow: after the last entry getLocation runs whatever was
                // granted. An empty permissions array skips getLocation.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    }
                    if (i == permissions.length - 1) {
                        getLocation();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the job list as a new task, which clears this screen from the back stack.
     */
    private void back() {
        Intent intent = new Intent(InstallationFormActivity.this, JobListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Moves the timed flow on by the status the server confirms. One status restarts verification.
     * One enables the verification complete button and swaps the 5-minute timer for the 30-second
     * one. One closes verification and shows the success popup. One enables complete and greys
     * reinstall in the installation popup. TEMP is reset in every case.
     */
    @Override
    public void installationStatus(String status) {
        if (status.equals(NativeStrings.getString("y~{}"))) {
            if (countDownTimer1 != null) {
                countDownTimer1.cancel();
            }
            popupVerificationTimer(1);
        } else if (status.equals(NativeStrings.getString("y}p{"))) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                btnComplete1.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)));
            }
            btnComplete1.setEnabled(true);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // The 30-second timer restarts only inside the null check on countDownTimer; both
                // timers are field initialisers, so the check holds.
                countDownTimer1.start();
            }
        } else if (status.equals(NativeStrings.getString("y~{\u007f"))) {
            if (verification_dialog != null) {
                verification_dialog.dismiss();
            }
            VerificationSuccessPopup(1);
        } else if (status.equals(NativeStrings.getString("y}r}"))) {
            btnll.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                btnComplete.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)));
            }
            btnComplete.setEnabled(true);
            btnReinstall.setEnabled(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                btnReinstall.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
            }
        }
        TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("x\u007fu");
    }

    @Override
    public void installationFailureStatus(String status) {
        failedMessage(status);
    }

    /**
     * OK moves the flow on by the current stage keys; Cancel stops the main countdown only for the
     * 210 s sub-stage. Timer stages get both buttons. Any other message shows OK only and closes
     * itself after 5 s. The stage fields are compared with StringDecoder values for the same keys
     * the stage setters pass to NativeStrings.
     */
    private void failedMessage(String message) {
        failuredialog = new Dialog(this);
        failuredialog.setCancelable(false);
        failuredialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failuredialog.setContentView(R.layout.dialog_status);
        failuredialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvStatusMsg = failuredialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(message);
        final Button btnOk = failuredialog.findViewById(R.id.btnOk);
        final Button btnCancel = failuredialog.findViewById(R.id.btnCancel);
        String buttonText = "";
        btnCancel.setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failuredialog.dismiss();
                // For the confirmation stage, OK cancels the 30-second wait and opens the
                // verification popup again.
                if (TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{}"))) {
                    if (countDownTimer1 != null)
                        countDownTimer1.cancel();

                    popupVerificationTimer(1);
                } else if (!TIMER_POPUP_INSTALLATION_STAGE_TEMP.equals(StringDecoder.decode("y~{~"))) {
                    if (TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{\u007f"))) {
                        if (verification_dialog != null)
                            verification_dialog.dismiss();
                        timerPopup(1);
                    } else if (TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{x"))) {
                        if (countDownTimer1 != null) {
                            countDownTimer1.cancel();
                        }
                        timerPopup(1);
                    }
                }
                TIMER_POPUP_INSTALLATION_STAGE_TEMP = StringDecoder.decode("x\u007fu");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failuredialog.dismiss();
                if (TIMER_POPUP_INSTALLATION_STAGE_TEMP.equals(StringDecoder.decode("y~{~"))) {
                    countDownTimer.cancel();
                    if (verification_dialog != null)
                        verification_dialog.dismiss();

                    TIMER_POPUP_INSTALLATION_STAGE_TEMP = StringDecoder.decode("x\u007fu");
                }
            }
        });
        // Timer stages get a cancel button; any other message closes itself after a delay
        String okText = StringDecoder.decode("y}sy");
        // The 210 s sub-stage, the verification stage, the installation sub-stage and the two
        // 30-second stages each get a Cancel button and the NativeStrings OK label.
        if (TIMER_POPUP_INSTALLATION_STAGE_TEMP.equals(StringDecoder.decode("y~{~")) || TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{\u007f"))) {
            btnCancel.setVisibility(View.VISIBLE);
            btnOk.setText(okText);
            buttonText = getResources().getString(R.string.str_cancel);
            btnCancel.setText(buttonText);
        } else if (TIMER_POPUP_INSTALLATION_STAGE_TEMP.equals(StringDecoder.decode("y}r}"))) {
            btnCancel.setVisibility(View.VISIBLE);
            btnOk.setText(okText);
            buttonText = getResources().getString(R.string.str_cancel);
            btnCancel.setText(buttonText);
        } else if (TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{}")) || TIMER_POPUP_INSTALLATION_STAGE.equals(StringDecoder.decode("y~{x"))) {
            btnCancel.setVisibility(View.VISIBLE);
            btnOk.setText(okText);
            buttonText = getResources().getString(R.string.str_cancel);
            btnCancel.setText(buttonText);
        }
        else {
            btnCancel.setVisibility(View.GONE);
            btnOk.setText(getResources().getString(R.string.txt_ok));
            // Non-timer messages close after 5 s if still showing; the null and isShowing checks
            // keep a closed dialog from being dismissed again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (failuredialog != null && failuredialog.isShowing()) {
                        failuredialog.dismiss();
                    }
                }
            }, 5000);
        }
        failuredialog.show();
    }


    /**
     * Passes the server message to the logout dialog.
     */
    @Override
    public void UnAuthorized(String msg) {
        showUnAuthorizedDialog(msg);
    }

    /**
     * Unlike accessDeniedDeviceIMEI, this path does not check the network first, and it passes on
     * whatever type it received.
     */
    @Override
    public void installationAccessDenied(int type) {

        dismissProgressbar();
        mTokenPresenter = new TokenPresenter(this);

        LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
        BaseProject.getInstance();
        BaseProject.mBearerToken = loginData.getBearerToken();
        BaseProject.mRefreshToken = loginData.getRefsToken();


        // The refresh call reads BaseProject.mRefreshToken, so the assignments above must come
        // first.
        mTokenPresenter.getAuthToken(BaseProject.mRefreshToken,loginData.getData().getEmployeeId(),type);

    }

    /**
     * Always retries with type SEND_BEFORE_MAIL, so tokenSuccessful repeats the before-install
     * mail step.
     */
    @Override
    public void AccessDenied(String msg) {
        dismissProgressbar();
        if(isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);

            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = loginData.getBearerToken();
            BaseProject.mRefreshToken = loginData.getRefsToken();


            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken,loginData.getData().getEmployeeId(),Constants.SEND_BEFORE_MAIL);

        }
    }

    /*
        Barcode type selection
     */

    public void selectBarcodeType() {
        // The list has two entries only when the stored login data has a non-empty weights list;
        // otherwise no dialog appears and boolRunning keeps its value. Picking position 0 or 1
        // sets scanType and mScanOption, clears scanning and starts the camera preview.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        List<String> sellingTypeList = getBarcodeTypeList();
        if (sellingTypeList.size() > 0) {
            ListView lvSellingType = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(InstallationFormActivity.this, R.layout.txt_layout, R.id.tvDeviceType, sellingTypeList);
            lvSellingType.setAdapter(arrayAdapter);
            lvSellingType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    scanType = position;
                    if (scanType == 0) {
                        mScanOption = 0;
                        scanning = false;
                        scanViewLinear.setVisibility(View.VISIBLE);
                        detailsViewLinear.setVisibility(View.GONE);
                        codeScanner.startPreview();
                    } else if (scanType == 1) {
                        mScanOption = 1;
                        scanning = false;
                        scanViewLinear.setVisibility(View.VISIBLE);
                        detailsViewLinear.setVisibility(View.GONE);
                        codeScanner.startPreview();
                    }

                }
            });
            dialog.show();
            // Cleared whenever the list is shown, so the typed-number watcher may look up again
            // even if the user closes the list.
            boolRunning = false;
        }
    }

    /**
     * The two entries are NativeStrings category names in the order that scanType positions 0 and
     * 1 expect.
     */
    private List<String> getBarcodeTypeList() {
        List<String> typeList = new ArrayList<>();
        LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getWeights() != null && loginData.getData().getWeights().size() > 0) {
            typeList.add(StringDecoder.decode("yyr}"));
            typeList.add(StringDecoder.decode("y\u007fs\u007f"));

        }
        return typeList;
    }


    @OnClick(R.id.info_button)
    public void onDeviceLocation() {
        showDeviceLocation();

    }

    /**
     * Shows a device-location help dialog that its close button or a tap outside dismisses.
     */
    public void showDeviceLocation() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button okButton = dialog.findViewById(R.id.btnClose);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /*
       Device Location
    */


    @OnClick(R.id.img_device_placed)
    public void onDeviceplaced() {
        selectDeviceLocation();
    }

    /**
     * Entries come from getDeviceLocationList. The last entry opens the free-text dialog, and any
     * other is copied into tvDevicePlaced. With no stored locations, nothing is shown.
     */
    public void selectDeviceLocation() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        List<String> sellingTypeList = getDeviceLocationList();
        if (sellingTypeList.size() > 0) {
            final ListView lvSellingType = dialog.findViewById(R.id.lvDeviceType);
            LinearLayout imgLinear = dialog.findViewById(R.id.imgLinear);
            imgLinear.setVisibility(View.VISIBLE);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(InstallationFormActivity.this, R.layout.txt_layout, R.id.tvDeviceType, sellingTypeList);
            lvSellingType.setAdapter(arrayAdapter);
            lvSellingType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    if (String.valueOf(lvSellingType.getItemAtPosition(position)).equalsIgnoreCase(StringDecoder.decode("y~{z"))) {
                        showOtherDialog();
                    } else {
                        tvDevicePlaced.setText(String.valueOf(lvSellingType.getItemAtPosition(position)));
                    }

                }
            });
            dialog.show();
        }
    }

    /**
     * OK copies the description into tvDevicePlaced only when validation passes; the dialog cannot
     * be closed by tapping outside.
     */
    private void showOtherDialog() {
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_others, null);
        final EditText description = dialogView.findViewById(R.id.description);
        description.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(150),Loginfilter,EmojiExcludefilter});
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView btnOK = dialogView.findViewById(R.id.btnOK);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        tvTitle.setText(getString(R.string.txt_other));
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation(description)) {
                    tvDevicePlaced.setText(description.getText().toString());
                    alertDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * A null Editable counts as valid; only blank text fails, and then a snackbar shows the error.
     */
    private boolean validation(EditText etDescription) {
        boolean isValid = true;
        if (etDescription.getText() != null && etDescription.getText().toString().trim().isEmpty()) {
            isValid = false;
            showSnackBar(getString(R.string.str_description_error_msg));
            return isValid;
        }
        return isValid;
    }

    /**
     * A NativeStrings entry is added after the stored list and only when that list is non-empty;
     * selectDeviceLocation treats it as Other.
     */
    private List<String> getDeviceLocationList() {
        List<String> deviceLocationList = new ArrayList<>();
        LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getDeviceLocationlist() != null && loginData.getData().getDeviceLocationlist().size() > 0) {
            deviceLocationList.addAll(loginData.getData().getDeviceLocationlist());
            deviceLocationList.add(StringDecoder.decode("y~{z"));
        }
        return deviceLocationList;
    }

    /**
     * 422 only shows the message. 200 either logs out when the reply's flag matches, or stores the
     * new tokens and repeats the call named by type: the LQI stage call, the before-install mail,
     * the status update from mGlobal_iMap or the device lookup. Other codes do nothing.
     */
    @Override
    public void tokenSuccessful(TokenData mTokenData, int type) {

        if(mTokenData.getStatusCode()==422) {
            showSnackBar(mTokenData.getMessage());
        }
        else if(mTokenData.getStatusCode()==200) {
            if(mTokenData.getData().getfToken().equals(StringDecoder.decode("yzs}")))
            {
                showUnAuthorizedDialog(mTokenData.getMessage());
            }
            else {
                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);

                // The new tokens are set on the loaded LoginData object, then saved under the two
                // JOB_AMB keys and in BaseProject; this method does not save the LoginData object
                // itself.
                loginData.setBearerToken(mTokenData.getData().getbToken());
                loginData.setRefsToken(mTokenData.getData().getrToken());

                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginData.getBearerToken();
                BaseProject.mRefreshToken = loginData.getRefsToken();

                DeviceDetailsData mDeviceDetails = SharedPref.getInstance().getDeviceDetailsData(InstallationFormActivity.this,SharedPref.DEVICE_DETAILS);
                Gson mGson = new Gson();
                String mjobinfo = StringDecoder.decode("x\u007fu");
                if (type == Constants.INSTALLATIONLQISTATUS) {
                    // The repeated LQI call uses the default value as its term type, not the one
                    // from the failed call.
                    callAPI(TIMER_POPUP_INSTALLATION_STAGE, mjobinfo);
                } else if (type == Constants.SEND_BEFORE_MAIL) {


                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
                    String mAutnToken = mjobinfo;
                    if(mLoginData!=null&&mLoginData.getData()!=null)
                        mAutnToken = mLoginData.getData().getEmployeeId();
                    if(isNetworkAvailable()) {
                        // Repeats preinstallSave's online branch: customer goes to the signature
                        // screen, and the other two types send mail only with an employee id and a
                        // usable user token.
                        if (strSignatureType.equalsIgnoreCase(CUSTOMER)) {
                            customerRepresentativeNavigation();
                        } else if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {
                            if (mAutnToken != null && !mAutnToken.trim().isEmpty())
                                if (mLoginData != null) {
                                    if (isNullCheck(mLoginData.getUserToken())) {
                                        sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType, mAutnToken, currentJob.getCustomer_details().getCustomerId(), et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mLoginData.getUserToken());
                                    }

                                }
                        } else if (strSignatureType.equalsIgnoreCase(CUSTOMER_NOT_PRESENT)) {
                            if (mAutnToken != null && !mAutnToken.trim().isEmpty())
                                if (mLoginData != null) {
                                    if (isNullCheck(mLoginData.getUserToken())) {
                                        sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType, mAutnToken, currentJob.getCustomer_details().getCustomerId(), StringDecoder.decode("x\u007fu"), StringDecoder.decode("x\u007fu"), mLoginData.getUserToken());
                                    }

                                }
                        }
                    }
                    else
                    {
                        showNoNetworkDialog();
                    }

                } else if (type == Constants.UPDATE_STATUS) {
                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
                    RescheduleModel mRescheduleModel = new RescheduleModel(this);
                    // Resends the map kept by updateStatus; it must have run before, or a null map
                    // is sent.
                    mRescheduleModel.updateInstallationStatus(taskId, mGlobal_iMap, mLoginData.getUserToken(), mLoginData.getData().getEmployeeId(), mGson.toJson(mDeviceDetails));
                } else if (type == Constants.DEVICEIMEI_STATUS) {
                    if(isNetworkAvailable()) {
                        LoginData mLoginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                        // Repeats the lookup with the number stored by getDeviceTypeResponse; it
                        // is not recomputed from the fields.
                        deviceStatusPresenter.deviceStatus(mLoginData.getData().getEmployeeId(), strIMEIGlobal, installCompleteModel.getServiceType(), StringDecoder.decode("yzs}"), mjobinfo + currentJob.getmPackageType(), mGson.toJson(mDeviceDetails));
                    }
                    else
                    {
                        showNoNetworkDialog();
                    }
                }
            }
        }
    }

    /**
     * Logs the raw text, then sends it to scanResult2d when mScanOption is 0 and to scanResult3d
     * for any other value.
     */
    @Override
    public void getResult(String result) {
        String rslt = NativeStrings.decode("y}pz") + result;
        AppLogger.log(NativeStrings.decode("yzpt"), rslt);
        if (mScanOption == 0) {
            scanResult2d(result);

        } else {
            scanResult3d(result);

        }
    }


    /**
     * The camera is released on every pause; selectBarcodeType starts the preview again when a
     * scan is chosen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        codeScanner.releaseResources();
    }

    //Verification Successfull

    private void VerificationSuccessPopup(int verificationFail) {
        // Shows a success image and two NativeStrings texts for 5 s, then closes and opens the
        // installation timer with a new 5-minute countdown. Tapping the image closes it early, and
        // the timer still opens when the delay ends.
        successDialog = new Dialog(this);
        successDialog.setCancelable(false);
        successDialog.setContentView(R.layout.dialog_timer);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These locals share names with the fields, so the running countdown keeps writing to the
        // views of the previous popup.
        ImageView imgTimer = successDialog.findViewById(R.id.img_timer);
        ImageView imgTimerClick = successDialog.findViewById(R.id.img_timer);
        imgTimerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });
        ConstraintLayout tvTimermins = successDialog.findViewById(R.id.tvtimermins);
        TextView tvTimerEx = successDialog.findViewById(R.id.tvTimerexpired);
        TextView tvTimer = successDialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = successDialog.findViewById(R.id.LL_Button_Bar);
        btnll.setVisibility(View.GONE);
        tvTimermins.setVisibility(View.GONE);
        tvTimer.setText(NativeStrings.decode("y}rt"));
        imgTimer.setImageResource(R.drawable.ic_timer_sucess);
        tvTimerEx.setText(NativeStrings.decode("y}ru"));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                successDialog.dismiss();
                timerPopup(1);
            }
        }, 5000);
        successDialog.show();
    }

    /**
     * Builds the installation popup and points imgTimer, tvTimer and the install_ rows at it. With
     * state 1 it sets the installation stage key and restarts the 5-minute countdown, so onFinish
     * later calls preinstallSave.
     */
    private void timerPopup(int state) {
        timerDialog = new Dialog(this);
        timerDialog.setCancelable(false);
        timerDialog.setContentView(R.layout.dialog_timer);
        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgTimer = timerDialog.findViewById(R.id.img_timer);
        tvTimer = timerDialog.findViewById(R.id.tvTimer);
        tvTimerEx = timerDialog.findViewById(R.id.tvTimerexpired);
        btnComplete = timerDialog.findViewById(R.id.Complete_btn);
        btnReinstall = timerDialog.findViewById(R.id.Reinstall_btn);
        btnll = timerDialog.findViewById(R.id.LL_Button_Bar);
        ImageView imgTick = timerDialog.findViewById(R.id.imgclose);
        imgTick.setVisibility(View.GONE);
        btnll.setVisibility(View.GONE);


        install_linear_one = timerDialog.findViewById(R.id.linear_dynamic_one);
        install_tvLocalTime = timerDialog.findViewById(R.id.tv_local_1);
        install_tvDeviceTime = timerDialog.findViewById(R.id.tv_device_1);
        install_tvStatus = timerDialog.findViewById(R.id.tv_status_1);

        install_linear_two = timerDialog.findViewById(R.id.linear_dynamic_two);
        install_tvLocalTime2 = timerDialog.findViewById(R.id.tv_local_2);
        install_tvDeviceTime2 = timerDialog.findViewById(R.id.tv_device_2);
        install_tvStatus2 = timerDialog.findViewById(R.id.tv_status_2);

        install_linear_three = timerDialog.findViewById(R.id.linear_dynamic_three);
        install_tvLocalTime3 = timerDialog.findViewById(R.id.tv_local_3);
        install_tvDeviceTime3 = timerDialog.findViewById(R.id.tv_device_3);
        install_tvStatus3 = timerDialog.findViewById(R.id.tv_status_3);

        install_linear_four = timerDialog.findViewById(R.id.linear_dynamic_four);
        install_tvLocalTime4 = timerDialog.findViewById(R.id.tv_local_4);
        install_tvDeviceTime4 = timerDialog.findViewById(R.id.tv_device_4);
        install_tvStatus4 = timerDialog.findViewById(R.id.tv_status_4);

        install_linear_five = timerDialog.findViewById(R.id.linear_dynamic_five);
        install_tvLocalTime5 = timerDialog.findViewById(R.id.tv_local_5);
        install_tvDeviceTime5 = timerDialog.findViewById(R.id.tv_device_5);
        install_tvStatus5 = timerDialog.findViewById(R.id.tv_status_5);
        // Complete and reinstall start grey and disabled; installationStatus enables complete when
        // the server confirms the installation stage.
        if (Build.VERSION.SDK_INT >= 21) {
            btnComplete.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }
        btnComplete.setEnabled(false);
        btnReinstall.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            btnReinstall.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }
        tvTimerEx.setVisibility(View.INVISIBLE);

        timerDialog.setCancelable(false);

        if (state == 1) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y}r}");
            countDownTimer.start();
        }
        timerDialog.show();
    }


    /**
     * verificationFail 1 selects the verification stage key and 2 the installation key; any other
     * value keeps the current stage. The 5-minute countdown restarts and the close icon, hidden by
     * default, would stop both timers.
     */
    private void popupVerificationTimer(int verificationFail) {
        verification_dialog = new Dialog(this);
        verification_dialog.setCancelable(false);
        verification_dialog.setContentView(R.layout.dialog_timer);
        verification_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgTimer = verification_dialog.findViewById(R.id.img_timer);
        tvTimer = verification_dialog.findViewById(R.id.tvTimer);
        tvTimerEx = verification_dialog.findViewById(R.id.tvTimerexpired);

        linear_one = verification_dialog.findViewById(R.id.linear_dynamic_one);
        tvLocalTime = verification_dialog.findViewById(R.id.tv_local_1);
        tvDeviceTime = verification_dialog.findViewById(R.id.tv_device_1);
        tvStatus = verification_dialog.findViewById(R.id.tv_status_1);

        linear_two = verification_dialog.findViewById(R.id.linear_dynamic_two);
        tvLocalTime2 = verification_dialog.findViewById(R.id.tv_local_2);
        tvDeviceTime2 = verification_dialog.findViewById(R.id.tv_device_2);
        tvStatus2 = verification_dialog.findViewById(R.id.tv_status_2);

        linear_three = verification_dialog.findViewById(R.id.linear_dynamic_three);
        tvLocalTime3 = verification_dialog.findViewById(R.id.tv_local_3);
        tvDeviceTime3 = verification_dialog.findViewById(R.id.tv_device_3);
        tvStatus3 = verification_dialog.findViewById(R.id.tv_status_3);

        linear_four = verification_dialog.findViewById(R.id.linear_dynamic_four);
        tvLocalTime4 = verification_dialog.findViewById(R.id.tv_local_4);
        tvDeviceTime4 = verification_dialog.findViewById(R.id.tv_device_4);
        tvStatus4 = verification_dialog.findViewById(R.id.tv_status_4);

        linear_five = verification_dialog.findViewById(R.id.linear_dynamic_five);
        tvLocalTime5 = verification_dialog.findViewById(R.id.tv_local_5);
        tvDeviceTime5 = verification_dialog.findViewById(R.id.tv_device_5);
        tvStatus5 = verification_dialog.findViewById(R.id.tv_status_5);

        TextView tvTimerTitle = verification_dialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = verification_dialog.findViewById(R.id.LL_Button_Bar);
        verification_dialog.setCancelable(false);
        btnll.setVisibility(View.GONE);
        ImageView imgClose = verification_dialog.findViewById(R.id.imgclose);
        imgClose.setVisibility(View.GONE);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (countDownTimer1 != null) {
                    countDownTimer1.cancel();
                }
                verification_dialog.dismiss();
            }
        });
        btnComplete1 = verification_dialog.findViewById(R.id.Complete_btn);
        btnReinstall = verification_dialog.findViewById(R.id.Reinstall_btn);
        btnReinstall.setVisibility(View.GONE);
        tvTimerEx.setVisibility(View.GONE);
        tvTimer.setText(NativeStrings.decode("y\u007fsz"));
        tvTimerTitle.setText(NativeStrings.decode("y}p|"));

        if (Build.VERSION.SDK_INT >= 21) {
            btnComplete1.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }

        if (verificationFail == 1) {
            TIMER_POPUP_INSTALLATION_STAGE = (NativeStrings.decode("y~{\u007f"));
        } else if (verificationFail == 2) {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y}r}");
        }

        // countDownTimer took its duration from this field when it was built; both values equal
        // 300000 ms.
        TOTAL_TIME_INTERVEL = 300000;

        // cancel before start makes the countdown begin again from 5 minutes instead of running
        // two sets of ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer.start();
        verification_dialog.show();
    }

    /**
     * verify 1 selects the stage that leads straight to the installation timer when the 30 s end,
     * and any other value the stage that sends the LQI call. Offline, the no-network dialog opens
     * instead of the popup.
     */
    final void popup30secTimer(int verify) {
        secs_dialog = new Dialog(this);
        secs_dialog.setCancelable(false);
        secs_dialog.setContentView(R.layout.dialog_timer);
        secs_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgTimer = secs_dialog.findViewById(R.id.img_timer);
        tvTimer = secs_dialog.findViewById(R.id.tvTimer);
        tvTimerEx = secs_dialog.findViewById(R.id.tvTimerexpired);
        TextView tvTimerTitle = secs_dialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = secs_dialog.findViewById(R.id.LL_Button_Bar);
        secs_dialog.setCancelable(false);
        btnll.setVisibility(View.INVISIBLE);
        tvTimerEx.setText(NativeStrings.decode("y}s{"));
        ImageView imgTick = secs_dialog.findViewById(R.id.imgclose);
        imgTick.setVisibility(View.VISIBLE);

        imgTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secs_dialog.dismiss();
            }
        });

        if (verify == 1) {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{x");

        } else {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{}");
        }
        tvTimerTitle.setText(NativeStrings.decode("y}st"));
        tvTimer.setText(NativeStrings.decode("y}su"));
        if (!isNetworkAvailable()) {
            secs_dialog.dismiss();
            showNoNetworkDialogWithoutHold();

        } else {

            // cancel then start restarts the 30 seconds from the top even if the timer was already
            // running.
            if (countDownTimer1 != null) {
                countDownTimer1.cancel();
                countDownTimer1.start();
            }
            secs_dialog.show();
        }

    }

    /**
     * Sets the confirmation stage key at once. Yes opens an activation popup for 8 s when online
     * and then the 30-second wait, which uses the reset stage when INSTALL_FAILURE holds
     * RESET_REQUEST_CODE. No shows a custom toast, and the close icon only dismisses.
     */
    private void dialogConfirmation() {


        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = dialog.findViewById(R.id.imgclose);
        Button Yes_btn = dialog.findViewById(R.id.Yes_btn);
        Button No_btn = dialog.findViewById(R.id.No_btn);
        TextView tvTimerEx = dialog.findViewById(R.id.tvTimerexpired);
        LinearLayout btnll = dialog.findViewById(R.id.LL_Button_Bar);
        dialog.setCancelable(false);
        TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{}");


        Yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    dialog.dismiss();
                    showNoNetworkDialogWithoutHold();
                } else {
                    Dialog dialog = new Dialog(InstallationFormActivity.this);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_activatedevice);
                    TextView tvTimer = dialog.findViewById(R.id.tvTimerexpired);
                    tvTimer.setText(NativeStrings.decode("y~{{"));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            if (SharedPref.getInstance().getIntValue(InstallationFormActivity.this, SharedPref.INSTALL_FAILURE) == RESET_REQUEST_CODE) {
                                popup30secTimer(1);
                            } else {
                                popup30secTimer(0);
                            }

                        }
                    }, 8000);
                }

                // The confirmation closes on every Yes press; offline it was already closed before
                // the no-network dialog.
                dialog.dismiss();
            }
        });
        No_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = getLayoutInflater().inflate(R.layout.custom_toast_layout,
                        (ViewGroup) findViewById(R.id.toast_layout_root));

                TextView text = layout.findViewById(R.id.toastTextView);

                // The toast shows the inflated custom layout at the top, 100 pixels down, for the
                // long duration.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                toast.show();
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both countdowns are cancelled so no tick or finish touches views or sends requests after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
    }

    /**
     * Sends a sub-stage event for the 260 s mark. The zone value is the raw offset in seconds,
     * without daylight saving: for UTC+05:30, 19800000 ms / 1000 gives 19800. The status word
     * depends on whether the stage holds the installation key.
     */
    private void EventCheckcallAPI(String sTimActual, String AmbinstatusId, String installstatus) {
        String AmbTimezone, userName;
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (isNetworkAvailable()) {
            Calendar cal = Calendar.getInstance();
            final String strDateTime = dateTimeUtils.getDateFullFormat(cal);
            AmbTimezone = String.valueOf(cal.getTimeZone().getRawOffset() / 1000);
            if (sTimActual.equals(NativeStrings.decode("y}r}"))) {
                userName = NativeStrings.decode("y}rz");
            } else {
                userName = NativeStrings.decode("y}r{");
            }
            eventPresenter.eventCheckDetails(AmbinstatusId,
                    NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + strDateTime,
                    NativeStrings.decode("x\u007fu") + AmbTimezone,
                    NativeStrings.decode("x\u007fu") + userName,
                    NativeStrings.decode("x\u007fu") + loginData.getData().getEmployeeId(),
                    NativeStrings.decode("x\u007fu") + currentJob.getScheduled_details().getInstallationId());
        } else {
            showNoNetworkDialogWithoutHold();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void tokenFailure(String message) {
    }


    /**
     * Sends the stage, number, formatted date, raw offset in seconds, a status word chosen by the
     * stage, employee id, installation id and the term type as a string. Offline, it shows the
     * no-network dialog without a hold button.
     */
    private void callAPI(String eventname, String termType) {

        LoginData data = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);

        if (isNetworkAvailable()) {
            Calendar calendar = Calendar.getInstance();
            String dateTime = dateTimeUtils.getDateFullFormat(calendar);
            TimeZone tz = calendar.getTimeZone();
            int mSecondsFromGmt = tz.getRawOffset() / 1000;

            String status = eventname.equals(NativeStrings.decode("y}r}")) ? NativeStrings.decode("y}rz") : NativeStrings.decode("y}r{");

            lqiPresenter.checkLQIDetails(eventname, NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + dateTime, NativeStrings.decode("x\u007fu") + mSecondsFromGmt,
                    NativeStrings.decode("x\u007fu") + status, NativeStrings.decode("x\u007fu")
                            + data.getData().getEmployeeId(), NativeStrings.decode("x\u007fu")
                            + currentJob.getScheduled_details().getInstallationId(), termType);
        } else {
            showNoNetworkDialogWithoutHold();
        }
    }

    /**
     * Same fields as callAPI, but termType is an int from 1 to 5, and the request goes to the
     * event presenter, whose reply fills one row in EventListStatus.
     */
    private void eventcallAPI(String eventname, int termType) {

        LoginData data = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);

        if (isNetworkAvailable()) {
            Calendar calendar = Calendar.getInstance();
            String dateTime = dateTimeUtils.getDateFullFormat(calendar);
            TimeZone tz = calendar.getTimeZone();
            int mSecondsFromGmt = tz.getRawOffset() / 1000;

            String status = eventname.equals(NativeStrings.decode("y}r}")) ? NativeStrings.decode("y}rz") : NativeStrings.decode("y}r{");

            eventPresenter.eventListDetails(eventname,
                    NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + dateTime,
                    NativeStrings.decode("x\u007fu") + mSecondsFromGmt,
                    NativeStrings.decode("x\u007fu") + status,
                    NativeStrings.decode("x\u007fu") + data.getData().getEmployeeId(),
                    NativeStrings.decode("x\u007fu") + currentJob.getScheduled_details().getInstallationId(), termType);

        } else {

            showNoNetworkDialogWithoutHold();
        }
    }


    @OnClick(R.id.install_tilDeviceImei)
    public void onDeviceImeiManually() {
    }

    @OnClick(R.id.install_tilDeviceLocation)
    public void onDeviceLocationViewClicked() {
    }


    /**
     * Replies whose type is the first NativeStrings key change nothing on screen. For other types
     * with a successful reply, row termType (1 to 5) gets the local and device times. Its badge
     * turns green with the reply's colour unless the status was missing. Type selects the
     * verification rows or the installation popup rows.
     */
    @Override
    public void EventListStatus(EventListData data, String type, int termType) {


        if (type.equals(NativeStrings.decode("y}r\u007f"))) {
            if (data.getSuccess().equals(NativeStrings.decode("yzs}"))) {
            }
        } else {

            if (data.getSuccess().equals(NativeStrings.decode("yzs}"))) {

                AppLogger.log(NativeStrings.decode("yzpt"), NativeStrings.decode("y\u007fp}") + data.getStatus() + NativeStrings.decode("y\u007fp~") + data.getLocaltime() + NativeStrings.decode("y\u007fp~") + data.getEnddate());

                String tvLocalTime1Text = data.getLocaltime();
                String tvDeviceTime1Text = data.getDevicetime();
                String tvStatus1Text = data.getStatus();
                String color = data.getColor();

                // A missing or placeholder status is replaced by a marker that leaves the status badge untouched
                if (data.getStatus() == null || TextUtils.isEmpty(data.getStatus()) || data.getStatus().isBlank() || data.getStatus().isEmpty() || data.getStatus().equals(NativeStrings.decode("yzu"))) {
                    tvStatus1Text = NativeStrings.decode("}|r\u007f");
                }

                if (type.equals(NativeStrings.decode("y~{\u007f"))) {

                    switch (termType) {
                        case 1:
                            // Each case writes the two times and shows its row; color must be a
                            // string that Color.parseColor accepts.
                            tvLocalTime.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_one.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvLocalTime2.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime2.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus2.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus2.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_two.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvLocalTime3.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime3.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus3.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus3.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_three.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tvLocalTime4.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime4.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus4.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus4.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_four.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            tvLocalTime5.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime5.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus5.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus5.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_five.setVisibility(View.VISIBLE);
                            // After the fifth verification row, the popup closes 5 s later and the
                            // LQI call for the current stage goes out.
                            if (type.equals(NativeStrings.decode("y~{\u007f"))) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (verification_dialog != null) {
                                            verification_dialog.dismiss();
                                        }

                                        callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.decode("x\u007fu"));
                                    }
                                }, 5000);
                            }
                            break;
                    }
                } else {


                    // Installation rows are filled only while timerDialog is showing; replies that
                    // arrive after it closed are dropped.
                    if (timerDialog.isShowing()) {

                        switch (termType) {
                            case 1:
                                install_tvLocalTime.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_one.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                install_tvLocalTime2.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime2.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus2.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus2.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_two.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                install_tvLocalTime3.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime3.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus3.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus3.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_three.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                install_tvLocalTime4.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime4.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus4.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus4.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_four.setVisibility(View.VISIBLE);
                                break;

                            case 5:
                                install_tvLocalTime5.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime5.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus5.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus5.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_five.setVisibility(View.VISIBLE);
                                // Only the installation stage key starts the closing call; other
                                // types just fill the fifth row.
                                if (type.equals(NativeStrings.decode("y}r}"))) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (timerDialog != null) {
                                                timerDialog.dismiss();
                                            }

                                            callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.decode("x\u007fu"));
                                        }
                                    }, 5000);
                                }
                                break;
                        }
                    }
                }

            }
        }


    }

    @Override
    public void EventFailureStatus(String message) {

    }

    @Override
    public void EventAccessDenied(int errorStatus) {

    }

    @Override
    public void EventUnAuthorized(String message) {

    }

    /**
     * Rejects null, empty text and two NativeStrings values compared ignoring case; any other
     * token is treated as usable.
     */
    private static boolean isNullCheck(String value) {
        return (value != null && !value.equalsIgnoreCase(NativeStrings.decode("x\u007fu")) && value.length() > 0 && !value.equalsIgnoreCase(NativeStrings.decode("yzu")));
    }

    /**
     * Drops the milliseconds and scales back up: 123456789 ms gives 123456 s, returned as
     * 123456000. The context is not read.
     */
    long getCurrentTimeStamp(Context mContext) {
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        Long currentTimeStamp = Long.parseLong(ts);
        return (currentTimeStamp * 1000);
    }

    private boolean isValidNumber(String phone) {
        return true;
    }
}
