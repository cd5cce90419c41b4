/*
 * Shows the results of a device health check for the current installation job and drives the job
 * to completion, hold or re-test. startClick asks the presenter for device status, and
 * successDeviceStatus fills the rows and sets pass flags that completedClick later tests against
 * one of three rule sets. Completion runs as a chain: checkOfflineData refreshes stored image
 * paths, loadOfflineData sends the job data once none is left, and each success callback starts
 * the next step through updateCompleteData, checkSendMail and updateStatus, whose success returns
 * to JobListActivity. Expired sessions start a token refresh tagged with a Constants code, and
 * tokenSuccessful uses that code and the saved request maps to resume the interrupted call.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.request.InstallAfter;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.request.InstallationCompleteData;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.LoginValidationData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.response.UpdateDoorStatusData;
import com.brametia.app.model.webservice.DeviceStatusModel;
import com.brametia.app.model.webservice.LoginValidationModel;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.model.webservice.SendMailAfter;
import com.brametia.app.model.webservice.SendMailBefore;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.InstallationCompletePresenter;
import com.brametia.app.presenter.SendMailPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.presenter.UpdateCompletePresenter;
import com.brametia.app.presenter.UpdateDeviceDetailsPresenter;
import com.brametia.app.presenter.UpdateDoorStatusPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.app.view.iview.UpdateCompleteView;
import com.brametia.app.view.iview.UpdateDeviceDetailsView;
import com.brametia.app.view.iview.UpdateDoorStatusView;
import com.brametia.app.view.utils.LocaleHelper;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jr.mg.ls.NativeStrings;

public class CheckDeviceStatusActivity extends BaseActivity implements DeviceStatusView, InstallationCompleteView,
        SendMailView, UpdateCompleteView, IBaseModelListener<InstallationStatusData>, UpdateDeviceDetailsView,
        UpdateDoorStatusView, TokenView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.btnStart)
    Button btnStart;
    /**
     * Row holding the LQI value. onCreate hides it, then shows it again only when the stored timer
     * status equals the NativeStrings constant tested there and in successDeviceStatus.
     */
    @BindView(R.id.LQILinear)
    LinearLayout LQIlinear;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnCompleted)
    Button btnCompleted;
    @BindView(R.id.tvHeartBeatStatus)
    TextView tvHeartBeatStatus;
    @BindView(R.id.tvDeviceStatus)
    TextView tvDeviceStatus;
    @BindView(R.id.tvIgnitionStatus)
    TextView tvIgnitionStatus;
    @BindView(R.id.tvIgnitionCreatedTime)
    TextView tvIgnitionCreatedTime;
    @BindView(R.id.tvHeartBeatTime)
    TextView tvHeartBeatTime;
    @BindView(R.id.tvlastpackedTime)
    TextView tvLastpackedTime;
    @BindView(R.id.tvCurrentLocation)
    TextView tvCurrentLocation;
    @BindView(R.id.tvBatteryLevel)
    TextView tvBatteryLevel;
    @BindView(R.id.tvBatteryVoltage)
    TextView tvBattryvoltage;
    @BindView(R.id.tvGpsUnlock)
    TextView tvGpsunlock;
    @BindView(R.id.tvSOS)
    TextView tvSOS;
    @BindView(R.id.tvGSMStatus)
    TextView tvGSMStatus;
    @BindView(R.id.tvLQISignal)
    TextView tvLQIsignal;
    @BindView(R.id.tvDoorStatus)
    TextView tvDoorStatus;
    @BindView(R.id.tvIgnitionofftime)
    TextView tvIgnitionofftime;
    @BindView(R.id.tvIgnitionontime)
    TextView tvIgnitionontime;
    @BindView(R.id.tvlastHBTime)
    TextView tvHeartBeatTime2;
    @BindView(R.id.tvdevicelatitude)
    TextView tvLatitude;
    @BindView(R.id.tvdevicelognitude)
    TextView tvLongitude;
    @BindView(R.id.ivEngineON)
    ImageView ivEngineON;
    @BindView(R.id.ivEngineOFF)
    ImageView ivEngineOFF;
    @BindView(R.id.tvEngineStatus)
    TextView tvEng_Status;
    @BindView(R.id.tvImmTime)
    TextView tvEng_Imm_Time;
    @BindView(R.id.tvRestoreTime)
    TextView tvEng_Restore_Time;
    @BindView(R.id.tvDoorCheck)
    TextView tvDoorCheck;
    @BindView(R.id.tvGpsSignal)
    TextView tvGpsSignal;
    /**
     * Ignition time and ignition status rows. onCreate shows or hides both together from a stored
     * string, and the timer-mode block hides the status row again.
     */
    @BindView(R.id.LL_Ignation_Status_Time)
    LinearLayout llIgnationStatusTime;
    @BindView(R.id.LL_Ignation_Status)
    LinearLayout llIgnationStatus;
    @BindView(R.id.llEngineMain)
    LinearLayout llEngineMain;
    @BindView(R.id.llDoorMain)
    LinearLayout llDoorMain;
    @BindView(R.id.end_install_linear)
    LinearLayout endinstall_linear;
    @BindView(R.id.start_install_linear)
    LinearLayout startinstall_linear;
    @BindView(R.id.locationLinear)
    LinearLayout location_linear;
    @BindView(R.id.gsmlevelLinear)
    LinearLayout gsmlinear;
    @BindView(R.id.tvdeviceInternalbattry)
    TextView tvDeviceInternalbattry;
    /**
     * Row for the other-device fields. It is visible only when the saved device category differs
     * from a constant and the stored status matches, and it is hidden in timer mode.
     */
    @BindView(R.id.only_other_device_linear)
    LinearLayout otherDevice_linear;
    @BindView(R.id.gpslock_linear)
    LinearLayout gpslinear;
    @BindView(R.id.gps_lat_linear)
    LinearLayout gpslat_linear;
    @BindView(R.id.sos_linear)
    LinearLayout sos_linear;
    @BindView(R.id.vehiclebattery_linear)
    LinearLayout vehicle_battey_linear;
    @BindView(R.id.lastIGNOff)
    LinearLayout lastingoff_linear;
    @BindView(R.id.gps_long_linear)
    LinearLayout gpslong_linear;
    @BindView(R.id.lastLOC_linear)
    LinearLayout lastloc_linear;
    @BindView(R.id.lastHRTlinear)
    LinearLayout lasthrt_linear;
    /**
     * Temperature row. successDeviceStatus hides it when getSigFoxFlag holds a value other than
     * the one that shows a temperature, and the standard branch also hides it when that flag is
     * missing.
     */
    @BindView(R.id.templevelLinear)
    LinearLayout templinear;
    @BindView(R.id.lastINGOn)
    LinearLayout lastingon_linear;
    @BindView(R.id.gsmlevel)
    TextView tvGsmLevel;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    /**
     * Start and end install time rows, filled in timer mode from the first and last install
     * heartbeat times of the status response.
     */
    @BindView(R.id.tvStartInstall)
    TextView tvStartInstallTime;
    @BindView(R.id.tvEndInstall)
    TextView tvEndInstallTime;


    /**
     * Pass flags of the last device check. successDeviceStatus sets them and completedClick reads
     * a subset depending on mode; all start false, so completing before any check always fails the
     * test. boolPortableDevice selects the smallest rule set in completedClick.
     */
    boolean boolDeviceStatus = false, boolHeartBeatStatus = false, boolLocation = false, boolIgnitionStatus = false,
            boolIgnitionCreatedTime = false, boolBatteryLevel = false, boolSOS = false, boolPackedTimeStatus = false,
            boolIgnitionon = false, boolIgnitionoff = false, booldeviceInternalBattery = false,
            boolBatteryVoltage = false, boolGpsunlock = false, boolHeartBeatStatus2 = false,
            boolGpslat = false, boolGpslong = false, boolGsmLevel = false, boolTemp = false,
            boolPortableDevice = false, boolLQILevel = false;

    /**
     * Map last sent by the parameterless updateStatus; tokenSuccessful resends it after a token
     * refresh tagged JOBUPDATESTATUS.
     */
    private Map<String, String> globel_iMap;
    /**
     * Completion record of this job, read from Realm in onCreate or created empty; its service
     * type is sent with each device status request.
     */
    private InstallCompleteModel installCompleteModel;
    /**
     * Recreated each time a token refresh starts; the refresh answer arrives through
     * tokenSuccessful together with the code passed to getAuthToken.
     */
    private TokenPresenter mTokenPresenter;
    /**
     * Passed unchanged as the first argument of every updateInstallationStatus call in this class.
     */
    private long taskId = -1;


    /**
     * strIMEI comes from the launch extras and must be non-null for any status request.
     * strSignature decides whether loadOfflineData opens SignatureActivity. mServerDeviceType
     * holds the device type of the last status response, or null when it had none.
     */
    String strInstallationId, strIMEI, strDeviceType, strSignature, mServerDeviceType = null;
    /**
     * Which pending mail checkSendMail sent last: 1 for the before record, 2 for the after record,
     * 0 for none. success() uses it to clear the matching stored record.
     */
    int sendMailStatus = 0;

    Gson gson;
    Bundle bundle;
    /**
     * Current job, loaded in onCreate. Most methods call getScheduled_details on it without a null
     * check, so a job must be stored before this activity starts.
     */
    InstallationDataList installationDataList;
    /**
     * After-installation data parsed from the extras; loadOfflineData forwards it to
     * SignatureActivity as JSON.
     */
    InstallAfter installAfter;

    DeviceStatusPresenter deviceStatusPresenter;
    InstallationCompletePresenter installationCompletePresenter;
    SendMailPresenter sendMailPresenter;
    UpdateCompletePresenter updateCompletePresenter;
    UpdateDeviceDetailsPresenter updateDeviceDetailsPresenter;
    UpdateDoorStatusPresenter updateDoorStatusPresenter;

    /**
     * Reason picked in the hold dialog. Because it is a field, a reason chosen in an earlier
     * opening of that dialog still counts until another one is picked.
     */
    String strSelectedIssues = NativeStrings.decode("");
    Hashtable<String, String> htCarImagePath = new Hashtable<String, String>();
    ArrayList<String> alDeviceLocationImageName = new ArrayList<>();
    /**
     * Set once SignatureActivity is started so repeated calls of loadOfflineData do not start it
     * again; onResume clears it.
     */
    boolean boolNavigate = false;
    /**
     * Parts of the stored device location string, rebuilt by fileUpload on every call.
     */
    List deviceLocationSize = new ArrayList();
    /**
     * True until onDestroy; showUnAuthorizedDialog and showEngineOffDialog show their dialog only
     * while it holds.
     */
    private boolean activityState = true;
    /**
     * mEngineStatus is the last known engine state, updated from status responses and toggled by a
     * successful password check. mEngineUpdatedTime starts as the same string as
     * strSelectedIssues. strTriggerType is the door trigger that showDoorStatusDialog preselects
     * and updateDoorStatus sends.
     */
    String mEngineStatus = NativeStrings.decode(""), mEngineUpdatedTime = strSelectedIssues, strTriggerType = NativeStrings.decode("");
    /**
     * Set by getDeviceData and cleared by iBaseModelListener2 after it opens the door dialog, so
     * one door check opens that dialog at most once.
     */
    boolean boolDoorStatusDialog = false;
    /**
     * Pass flags for the last and first install heartbeat times, read only by the timer-mode rule
     * in completedClick.
     */
    private boolean boolLIHeartBeatStatus = false;
    private boolean boolFIHeartBeatStatus = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setLocalization runs before setContentView so the inflated layout and every string read
        // below resolve in the saved language.
        super.onCreate(savedInstanceState);

        setLocalization();
        setContentView(R.layout.activity_check_device_status);
        // Binding must follow setContentView; every @BindView field is null before it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.txt_device_status));
        // The title is written both to the custom toolbar text view and, through CodeSnippet, to
        // the action bar.
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.txt_device_status));


        gson = new Gson();
        installationDataList = SharedPref.getInstance().getCurrentJobDetails(this, SharedPref.JobItem);
        // Stores a constant under the installation id as the key; onSuccessfulApi overwrites the
        // same key with another constant after a hold succeeds.
        SharedPref.getInstance().setSharedValue(this,installationDataList.getScheduled_details().getInstallationId(), NativeStrings.decode("yyst"));

        // A missing or empty stored value leaves both ignition rows as the layout defines them;
        // otherwise they are shown only for the matching value.
        String strStatus = SharedPref.getInstance().getStringValue(this, NativeStrings.decode("yyw~"));
        if (strStatus != null && !strStatus.isEmpty()) {
            if (strStatus.equalsIgnoreCase(NativeStrings.decode(""))) {
                llIgnationStatus.setVisibility(View.VISIBLE);
                llIgnationStatusTime.setVisibility(View.VISIBLE);
            } else {
                llIgnationStatus.setVisibility(View.GONE);
                llIgnationStatusTime.setVisibility(View.GONE);
            }
        }

        // Hidden by default; the timer-mode block at the end of onCreate shows it again.
        LQIlinear.setVisibility(View.GONE);

        // A job with no saved Realm record gets an empty model instead, so installCompleteModel
        // itself is never null afterwards; that empty model is not saved here.
        installCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
        if (installCompleteModel == null) {
            installCompleteModel = new InstallCompleteModel();
        }

        if (strStatus != null && !strStatus.isEmpty()) {
            if (!installCompleteModel.getDevice_category().equals(NativeStrings.decode("")) && strStatus.equalsIgnoreCase(NativeStrings.decode(""))) {
                otherDevice_linear.setVisibility(View.VISIBLE);
            } else {
                otherDevice_linear.setVisibility(View.GONE);
            }
        }

        // Extras are optional. Without them strIMEI stays null, and startClick and getDeviceData
        // then only show the invalid-IMEI message.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            strIMEI = bundle.getString(NativeStrings.decode("yyv|"));
            bundle.getString(NativeStrings.decode("yywx"));
            strSignature = bundle.getString(NativeStrings.decode("yywy"));
            // Gson returns null for a null JSON string, leaving installAfter null; loadOfflineData
            // then starts SignatureActivity without install data.
            installAfter = gson.fromJson(bundle.getString(NativeStrings.decode("yyq}")), InstallAfter.class);
        }
        // Each presenter receives this activity as its view, so their results come back through
        // the view callbacks implemented further down.
        deviceStatusPresenter = new DeviceStatusPresenter(this);
        sendMailPresenter = new SendMailPresenter(this);
        installationCompletePresenter = new InstallationCompletePresenter(this);
        updateCompletePresenter = new UpdateCompletePresenter(this);
        updateDeviceDetailsPresenter = new UpdateDeviceDetailsPresenter(this);
        updateDoorStatusPresenter = new UpdateDoorStatusPresenter(this);

        // Timer mode swaps to the install-time layout: it shows the LQI and install time rows and
        // hides the location, SOS, other-device, engine, ignition, vehicle battery and GPS rows.
        // successDeviceStatus repeats this block after storing a new timer status.
        if (SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS).equals(NativeStrings.decode("yzs}"))) {
            LQIlinear.setVisibility(View.VISIBLE);
            startinstall_linear.setVisibility(View.VISIBLE);
            endinstall_linear.setVisibility(View.VISIBLE);
            location_linear.setVisibility(View.GONE);
            llIgnationStatus.setVisibility(View.GONE);
            sos_linear.setVisibility(View.GONE);
            otherDevice_linear.setVisibility(View.GONE);
            llEngineMain.setVisibility(View.GONE);
            lasthrt_linear.setVisibility(View.GONE);
            lastloc_linear.setVisibility(View.GONE);
            lastingoff_linear.setVisibility(View.GONE);
            lastingon_linear.setVisibility(View.GONE);
            vehicle_battey_linear.setVisibility(View.GONE);
            gpslat_linear.setVisibility(View.GONE);
            gpslong_linear.setVisibility(View.GONE);
            gpslinear.setVisibility(View.GONE);
        }
    }

    /**
     * Turns an uncaught throwable into an email draft by passing its toString to sendEmail.
     */
    private Thread.UncaughtExceptionHandler handleAppCrash = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            sendEmail(e.toString());
        }
    };

    /**
     * Builds a send intent whose action, data, type, recipients, subject and chooser title all
     * come from NativeStrings. TO and CC hold the same single entry, and the body is that entry
     * followed by the message. When no app can take the intent, a short toast appears instead of a
     * crash.
     */
    protected void sendEmail(String message) {
        String strEntry = NativeStrings.decode("");
        String[] TO = {strEntry};
        String[] CC = {strEntry};
        Intent emailIntent = new Intent(NativeStrings.decode(""));
        emailIntent.setData(Uri.parse(NativeStrings.decode("")));
        emailIntent.setType(NativeStrings.decode(""));

        emailIntent.putExtra(NativeStrings.decode(""), TO);
        emailIntent.putExtra(NativeStrings.decode(""), CC);
        emailIntent.putExtra(NativeStrings.decode(""), NativeStrings.decode(""));
        message = strEntry + message;
        emailIntent.putExtra(NativeStrings.decode(""), message);

        try {
            startActivity(Intent.createChooser(emailIntent, NativeStrings.decode("")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, NativeStrings.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.installation_hold, menu);
        // Returning true makes the inflated hold item appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with the reverse slide animation.
            case android.R.id.home:
                back();
                break;

            // The hold item opens the hold dialog only when network is available and fewer than
            // three holds exist; see checkHoldCount.
            case R.id.action_installation_hold:
                checkHoldCount();
                break;
            default:
                break;
        }

        // The superclass still receives every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    //get device data, optionally followed by the door status dialog
    private void getDeviceData(boolean mDoorStatusDialog) {
        // An IMEI is required; without one only a message is shown and the buttons stay as they
        // are.
        if (strIMEI != null) {
            if (isNetworkAvailable()) {
                setUnFocus();
                LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                Gson gson = new Gson();

                showProgressbar();
                // The flag must be stored before the request so the listener knows whether to open
                // the door dialog when the answer arrives.
                boolDoorStatusDialog = mDoorStatusDialog;
                // This request goes through DeviceStatusModel with iBaseModelListener2 rather than
                // the presenter, so it refreshes door and engine state without touching the pass
                // flags set by successDeviceStatus. Request code 1 is fixed, and the package type
                // is turned into a string by the NativeStrings prefix.
                new DeviceStatusModel(iBaseModelListener2)
                .deviceStatusData(1, userDetails.getData().getEmployeeId(), strIMEI, installCompleteModel.getServiceType(), NativeStrings.decode("yzs}"), NativeStrings.decode("x\u007fu") + installationDataList.getmPackageType(), gson.toJson(mDeviceDetailsData));
            } else {
                // Status 2 makes the retry button of that dialog call startClick, not this method.
                showNoInternetConnection(2);
            }
        } else {
            showSnackBar(getString(R.string.err_imei_invalid));
        }
    }

    //device status feedback for the door status check
    IBaseModelListener<DeviceStatusData> iBaseModelListener2 = new IBaseModelListener<DeviceStatusData>() {

        @Override
        public void onSuccessfulApi(long requestCode, DeviceStatusData response) {
            dismissProgressbar();
            // A 404 starts a token refresh tagged DEVICE_STATUS and returns without setFocus, so
            // the buttons stay disabled until tokenSuccessful repeats this request; without
            // network only the server message is shown.
            if (response.getStatusCode() == 404) {
                if (isNetworkAvailable()) {
                    mTokenPresenter = new TokenPresenter(CheckDeviceStatusActivity.this);
                    LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
                    BaseProject.getInstance();
                    BaseProject.mBearerToken = userDetails.getBearerToken();
                    BaseProject.mRefreshToken = userDetails.getRefsToken();
                    mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), Constants.DEVICE_STATUS);
                } else {
                    showSnackBar(response.getMessage());
                }
                return;
            }
            setFocus();
            // Only a response whose success field matches the NativeStrings constant updates
            // state; any other answer leaves every field unchanged.
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.decode("yzs}"))) {
                if (response.getEngineStatus() != null && !response.getEngineStatus().isEmpty()) {
                    mEngineStatus = response.getEngineStatus();
                }
                // Only a door status equal to the localized close text counts as closed. Null,
                // empty or any other value shows open and selects the negative trigger, which
                // showDoorStatusDialog then preselects.
                if (response.getDoorStatus() != null && !response.getDoorStatus().isEmpty() && response.getDoorStatus().equalsIgnoreCase(getString(R.string.txt_close))) {
                    tvDoorStatus.setText(getString(R.string.txt_close));
                    strTriggerType = getString(R.string.txt_positive_trigger);
                } else {
                    tvDoorStatus.setText(getString(R.string.txt_open));
                    strTriggerType = getString(R.string.txt_negative_trigger);
                }
                if (response.getEngineStatusUpdatedTime() != null && !response.getEngineStatusUpdatedTime().isEmpty()) {
                    mEngineUpdatedTime = response.getEngineStatusUpdatedTime();
                }
                // An empty device type resets mServerDeviceType to null, so sendCompleteData never
                // falls back to a type left over from an earlier response.
                if (response.getDeviceType() != null && !response.getDeviceType().isEmpty()) {
                    mServerDeviceType = response.getDeviceType();
                } else {
                    mServerDeviceType = null;
                }
                // The flag is cleared after use so a later status fetch started without a door
                // check does not reopen the dialog.
                if (boolDoorStatusDialog) {
                    showDoorStatusDialog();
                    boolDoorStatusDialog = false;
                }
            }
        }

        @Override
        public void onFailureApi(long requestCode, CustomException exception) {
            // Failure closes the progress bar and re-enables the buttons that getDeviceData
            // disabled.
            dismissProgressbar();
            setFocus();
        }
    };

    //apply saved locale
    private void setLocalization() {
        // A saved language wins; otherwise a fixed locale from NativeStrings is applied.
        String strLanguage = SharedPref.getInstance().getStringValue(getApplicationContext(), SharedPref.LOCALIZATION);
        if (strLanguage != null && !strLanguage.isEmpty()) {
            LocaleHelper.setLocale(this, strLanguage);
        } else {
            LocaleHelper.setLocale(this, NativeStrings.decode("\u007f{wz"));
        }
    }

    //show installation success dialog
    private void showSuccessDialog() {
        // Non-cancelable, so only OK closes it; OK restarts the completion chain through
        // checkOfflineData.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(getString(R.string.txt_awesome_job));

        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkOfflineData();
            }
        });
        dialog.show();
    }

    //check device status
    @OnClick(R.id.btnStart)
    public void startClick() {
        // Buttons are disabled before the request and re-enabled only by successDeviceStatus or
        // failureDeviceStatus. Without network, status 2 lets the retry button call this method
        // again.
        if (strIMEI != null) {
            if (isNetworkAvailable()) {
                LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                Gson gson = new Gson();

                setUnFocus();
                // The presenter answers through successDeviceStatus, failureDeviceStatus or
                // accessDeniedDeviceIMEI; the package type is turned into a string by the constant
                // prefix.
                deviceStatusPresenter.deviceStatus(userDetails.getData().getEmployeeId(), strIMEI, installCompleteModel.getServiceType(), NativeStrings.decode("yzs}"), NativeStrings.decode("x\u007fu") + installationDataList.getmPackageType(), gson.toJson(mDeviceDetailsData));
            } else {
                showNoInternetConnection(2);
            }
        } else {
            showSnackBar(getString(R.string.err_imei_invalid));
        }
    }

    //to show engine status popup
    @OnClick(R.id.ivEngineON)
    public void engineONClick() {
        // The password dialog opens only when mEngineUpdatedTime is non-null and empty and
        // mEngineStatus matches the constant tested here; in any other state the tap does nothing.
        if (mEngineUpdatedTime != null && mEngineUpdatedTime.isEmpty()) {
            if (mEngineStatus.equalsIgnoreCase(NativeStrings.decode(""))) {
                showEngineStatusDialog(NativeStrings.decode(""));
            }
        }
    }

    //to show engine status popup
    @OnClick(R.id.ivEngineOFF)
    public void engineOFFClick() {
        // Same two tests as engineONClick in the opposite order, each against its own constant.
        if (mEngineStatus.equalsIgnoreCase(NativeStrings.decode(""))) {
            if (mEngineUpdatedTime != null && mEngineUpdatedTime.isEmpty()) {
                showEngineStatusDialog(NativeStrings.decode(""));
            }
        }
    }

    //to show door status popup
    @OnClick(R.id.tvDoorCheck)
    public void doorCheckClick() {

        // Fetches fresh status first, so the door dialog opens from iBaseModelListener2 with the
        // current trigger rather than a stale one.
        getDeviceData(true);
    }

    //show dialog password
    private void showEngineStatusDialog(String message) {
        // The message shown comes from the caller. The password field takes at most 16 characters
        // and drops whatever the CodeSnippet login and emoji filters reject.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_engine_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText etPassword = (EditText) dialog.findViewById(R.id.etPassword);
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so an empty password only shows a message
                // and the user must tap the engine icon again to retry.
                dialog.dismiss();

                if (etPassword.getText().toString().trim().isEmpty()) {
                    showMessage(getString(R.string.str_password_error_msg));
                } else {
                    loginValidation(etPassword.getText().toString().trim());
                }
            }
        });

        Button btnClose = (Button) dialog.findViewById(R.id.btnCancel);
        btnClose.setText(getString(R.string.txt_close));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel re-enables the main buttons.
                dialog.dismiss();
                setFocus();
            }
        });
        dialog.show();
    }

    //login validation
    private void loginValidation(String password) {
        // Device details, user data and a non-empty user name are all required; when any is
        // missing nothing is sent and no message appears.
        LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
        Gson gson = new Gson();
        if (mDeviceDetailsData != null && userDetails != null && userDetails.getData() != null && userDetails.getData().getUserName() != null && !userDetails.getData().getUserName().isEmpty()) {
            new LoginValidationModel(loginValidationBaseModelListener)
            .loginValidationData(1, userDetails.getData().getUserName(), password, gson.toJson(mDeviceDetailsData));
            // The progress bar opens after the request is issued; loginValidationBaseModelListener
            // closes it on both outcomes.
            showProgressbar();
        }
    }

    //success feedback
    IBaseModelListener<LoginValidationData> loginValidationBaseModelListener = new IBaseModelListener<LoginValidationData>() {

        @Override
        public void onSuccessfulApi(long requestCode, LoginValidationData response) {
            dismissProgressbar();
            // A response whose status equals the localized success string toggles the engine
            // state; anything else shows the server message.
            if (response != null && response.getStatus().equalsIgnoreCase(getString(R.string.str_success))) {

                String strEngineOn = NativeStrings.decode("");
                // Toggle rule: a status equal to strEngineOn becomes strEngineOff with the on icon
                // grey and the off icon red; strEngineOff becomes strEngineOn with the on icon
                // green and the off icon grey; any third value stays unchanged and the icons keep
                // their look.
                boolean boolEngineOn = mEngineStatus.equalsIgnoreCase(strEngineOn);
                String strEngineOff = NativeStrings.decode("");
                if (boolEngineOn) {
                    mEngineStatus = strEngineOff;
                    ivEngineON.setImageResource(R.drawable.ic_engine_on_grey);
                    ivEngineOFF.setImageResource(R.drawable.ic_engine_off_red);
                } else if (mEngineStatus.equalsIgnoreCase(strEngineOff)) {
                    mEngineStatus = strEngineOn;
                    ivEngineON.setImageResource(R.drawable.ic_engine_on_green);
                    ivEngineOFF.setImageResource(R.drawable.ic_engine_off_grey);
                }

            } else {
                showSnackBar(response.getMessage());
            }
        }

        @Override
        public void onFailureApi(long requestCode, CustomException exception) {
            dismissProgressbar();
        }
    };


    //show dialog
    private void showDoorStatusDialog() {
        // Non-cancelable dialog for choosing the door trigger; its own status label is derived
        // from strTriggerType, not from the door row on the screen.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_door_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvDoorStatus = (TextView) dialog.findViewById(R.id.tvDoorStatus);
        final RadioGroup vTriggerType = (RadioGroup) dialog.findViewById(R.id.rg_Trigger_Type);
        final RadioButton rb_pos_Trig = (RadioButton) dialog.findViewById(R.id.rb_positive_trigger);
        final RadioButton rb_neg_Trig = (RadioButton) dialog.findViewById(R.id.rb_negative_trigger);
        // A positive trigger preselects the positive radio and shows closed; any other value,
        // including one matching neither label, preselects negative and shows open.
        if (strTriggerType.equalsIgnoreCase(getString(R.string.txt_positive_trigger))) {
            rb_pos_Trig.setChecked(true);
            tvDoorStatus.setText(getString(R.string.txt_close));
        } else {
            rb_neg_Trig.setChecked(true);
            tvDoorStatus.setText(getString(R.string.txt_open));
        }
        vTriggerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // strTriggerType takes the text of the checked radio button, so the next dialog
                // preselects positive only when that text equals the txt_positive_trigger string.
                // The change is written at once, so Cancel does not undo it.
                int checkId = vTriggerType.getCheckedRadioButtonId();
                RadioButton rbType = (RadioButton) dialog.findViewById(checkId);
                strTriggerType = rbType.getText().toString();
            }
        });

        Button btnSave = (Button) dialog.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buttons are re-enabled before the update call. updateDoorStatus shows no
                // progress bar, and its result arrives through successUpdateDoorStatus or
                // failureUpdateDoorStatus.
                dialog.dismiss();
                setFocus();
                updateDoorStatus();
            }
        });

        Button btnClose = (Button) dialog.findViewById(R.id.btnCancel);
        btnClose.setText(getString(R.string.txt_close));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();

            }
        });
        dialog.show();
    }

    //update door status
    private void updateDoorStatus() {
        // Builds the door update request. It needs a non-empty IMEI, trigger type, user name and
        // employee id; when any is missing it returns without a message.
        LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);

        if (strIMEI != null && !strIMEI.isEmpty()) {
            if (strTriggerType != null && !strTriggerType.isEmpty() && userDetails != null && userDetails.getData() != null && userDetails.getData().getUserName() != null && !userDetails.getData().getUserName().isEmpty() && userDetails.getData().getEmployeeId() != null && !userDetails.getData().getEmployeeId().isEmpty()) {
                Gson gson = new Gson();
                Map<String, String> map = new HashMap<String, String>();
                // Every key and fixed value comes from NativeStrings: one constant entry, the
                // IMEI, a type entry whose value depends on whether the trigger matches a
                // constant, the employee id under two keys and the user name as supervisor.
                map.put(NativeStrings.decode(""), NativeStrings.decode(""));
                map.put(NativeStrings.decode(""), strIMEI);
                boolean boolTriggerMatch = strTriggerType.equalsIgnoreCase(NativeStrings.decode(""));
                String strTypeKey = NativeStrings.decode("");
                if (boolTriggerMatch) {
                    map.put(strTypeKey, NativeStrings.decode(""));
                } else {
                    map.put(strTypeKey, NativeStrings.decode(""));
                }
                String strEmployeeId = userDetails.getData().getEmployeeId();
                map.put(NativeStrings.decode(""), strEmployeeId);
                strEmployeeId = userDetails.getData().getEmployeeId();
                map.put(NativeStrings.decode(""), strEmployeeId);
                String strSupervisorId = userDetails.getData().getUserName();
                map.put(NativeStrings.decode(""), strSupervisorId);

                updateDoorStatusPresenter.updateDoorStatus(map, gson.toJson(mDeviceDetailsData));
            }
        }
    }

    //no internet dialog while sending complete data
    private void sendCompleteDataDialog() {
        // No-network dialog of the completion path. Retry restarts from checkOfflineData, so
        // stored paths are read again rather than the chain resuming where it stopped.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvMessage);
        tvStatusMsg.setText(NativeStrings.decode(""));

        Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkOfflineData();
            }
        });

        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();

                // Close starts an intent whose action and category come from NativeStrings, with
                // FLAG_ACTIVITY_CLEAR_TOP.
                Intent intent = new Intent(NativeStrings.decode(""));
                intent.addCategory(NativeStrings.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        Button btn_Hold = (Button) dialog.findViewById(R.id.btnHold);
        // The hold button is hidden, so only Retry and Close are offered.
        btn_Hold.setVisibility(View.GONE);
        btn_Hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    //send complete data to server
    private void sendCompleteData(InstallBefore mInstallBefore, InstallAfter mInstallAfter, FleetUser mFleetUser, DeviceStatusData mDeviceStatusData) {
        // Sends the full completion payload. It needs the job, user details and a token accepted
        // by CodeSnippet.isNullCheck; otherwise nothing happens.
        LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);

        if (installationDataList != null && userDetails != null && CodeSnippet.isNullCheck(userDetails.getUserToken())) {
            try {
                // The record is read from Realm again rather than taken from the field loaded in
                // onCreate. A null record throws inside the try and reaches
                // installationFailureStatus, which only re-enables the buttons.
                InstallCompleteModel mInstCompModel = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
                // A device type saved with the job is used as it is; the else branch falls back to
                // the type from the last status response.
                if (mInstCompModel.getDevice_type() != null && !mInstCompModel.getDevice_type().isEmpty()) {
                    if (isNetworkAvailable()) {

                        // Before, after and fleet user records are all required; if any is missing
                        // nothing is sent and the buttons stay disabled.
                        if ((mInstallBefore != null && mInstallAfter != null && mFleetUser != null)) {
                            InstallationCompleteData mInstallationCompleteData = getInstallationCompleteData(mInstCompModel);
                            if (mInstallationCompleteData != null) {
                                mInstallationCompleteData.setBefore(mInstallBefore);
                                mInstallationCompleteData.setAfter(mInstallAfter);
                                mInstallationCompleteData.setFleetUser(mFleetUser);
                                // Device status and customer details are optional parts of the
                                // payload and are attached only when present.
                                if (mDeviceStatusData != null) {
                                    mInstallationCompleteData.setDeviceStatus(mDeviceStatusData);
                                }
                                if (installationDataList.getCustomer_details() != null) {
                                    mInstallationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                }
                                try {
                                    // The presenter answers through installationStatus, which
                                    // moves on to updateCompleteData, or through
                                    // installationFailureStatus; an exception thrown by this call
                                    // is only printed.
                                    installationCompletePresenter.saveInstallationDetails(gson.toJson(mInstallationCompleteData), userDetails.getUserToken(), mInstallationCompleteData.getInstallation_id(), userDetails.getData().getEmployeeId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else {
                        sendCompleteDataDialog();
                    }
                } else {
                    // device type from server response
                    if (mServerDeviceType != null && !mServerDeviceType.isEmpty()) {
                        // The server type is written onto the Realm record before the payload is
                        // copied from it.
                        mInstCompModel.setDevice_type(mServerDeviceType);
                        if (isNetworkAvailable()) {
                            if ((mInstallBefore != null && mInstallAfter != null && mFleetUser != null)) {
                                InstallationCompleteData mInstallationCompleteData = getInstallationCompleteData(mInstCompModel);
                                if (mInstallationCompleteData != null) {
                                    mInstallationCompleteData.setBefore(mInstallBefore);
                                    mInstallationCompleteData.setAfter(mInstallAfter);
                                    mInstallationCompleteData.setFleetUser(mFleetUser);
                                    if (mDeviceStatusData != null) {
                                        mInstallationCompleteData.setDeviceStatus(mDeviceStatusData);
                                    }
                                    if (installationDataList.getCustomer_details() != null) {
                                        mInstallationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                    }
                                    try {
                                        installationCompletePresenter.saveInstallationDetails(gson.toJson(mInstallationCompleteData), userDetails.getUserToken(), mInstallationCompleteData.getInstallation_id(), userDetails.getData().getEmployeeId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } else {
                            sendCompleteDataDialog();
                        }
                    }

                }
            } catch (Exception e) {
                installationFailureStatus(e.getMessage());
            }
        }
    }

    //update complete data
    private void updateCompleteData() {
        // Second completion step, reached from installationStatus and from a refresh tagged
        // UPDATE_COMPLETE_STATUS. It rebuilds the payload from Realm and the stored device status
        // and sends it through updateCompletePresenter.
        if (installationDataList != null) {
            try {
                InstallCompleteModel mInstCompModel = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
                InstallBefore mInstallBefore = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());
                InstallAfter mInstallAfter = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());
                FleetUser mFleetUser = RealmHelper.getInstance().getFleetUser(installationDataList.getScheduled_details().getInstallationId());

                if (isNetworkAvailable()) {

                    // Customer details are required here, unlike in sendCompleteData; without them
                    // only a message is shown.
                    if (installationDataList != null && installationDataList.getCustomer_details() != null) {
                        DeviceStatusData mDeviceStatusData = SharedPref.getInstance().getDeviceStatusDetails(this, NativeStrings.decode("yys{"));
                        DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);

                        if ((mInstallBefore != null && mInstallAfter != null && mFleetUser != null)) {
                            InstallationCompleteData mInstallationCompleteData = getInstallationCompleteData(mInstCompModel);
                            if (mInstallationCompleteData != null) {
                                mInstallationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                mInstallationCompleteData.setBefore(mInstallBefore);
                                mInstallationCompleteData.setAfter(mInstallAfter);
                                mInstallationCompleteData.setFleetUser(mFleetUser);

                                if (mDeviceStatusData != null) {
                                    mInstallationCompleteData.setDeviceStatus(mDeviceStatusData);
                                }
                                if (installationDataList.getCustomer_details() != null) {
                                    mInstallationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                }
                                try {
                                    // The employee id comes from the scheduled details, not from
                                    // the logged-in user; the answer arrives through
                                    // updateCompleteStatus, failureCompleteStatus or
                                    // updateCompleteAccessDenied.
                                    updateCompletePresenter.saveUpdateDetails(installationDataList.getScheduled_details().getEmployeeId(), gson.toJson(mInstallationCompleteData), gson.toJson(mDeviceDetailsData));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else {
                        showMessage(getString(R.string.err_customer_details_empty));
                    }
                } else {
                    // Inline no-network dialog whose Retry calls this method again instead of
                    // restarting the whole chain.
                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.layout_no_internet);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvMessage);
                    tvStatusMsg.setText(NativeStrings.decode(""));

                    Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            updateCompleteData();
                        }
                    });

                    final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                    btnCancel.setText(getString(R.string.txt_close));
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            setFocus();

                            Intent intent = new Intent(NativeStrings.decode(""));
                            intent.addCategory(NativeStrings.decode(""));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    Button btn_Hold = (Button) dialog.findViewById(R.id.btnHold);
                    btn_Hold.setVisibility(View.GONE);
                    btn_Hold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            setFocus();
                            checkHoldCount();
                        }
                    });
                    dialog.show();
                }
            } catch (Exception e) {
                // Any exception, such as a missing Realm record, ends in failureCompleteStatus,
                // which re-enables the buttons.
                failureCompleteStatus(e.getMessage());
            }
        }
    }

    //get model
    private InstallationCompleteData getInstallationCompleteData(InstallCompleteModel model) {
        // Copies the Realm record into a new request object field by field. It always returns a
        // new object, so the callers' null checks always pass. The replace flag becomes a String
        // by concatenation with a NativeStrings prefix.
        InstallationCompleteData mInstallationCompleteData = new InstallationCompleteData();
        mInstallationCompleteData.setInstallation_id(model.getInstallation_id());
        mInstallationCompleteData.setDevice_imei(model.getDevice_imei());
        mInstallationCompleteData.setAccType(model.getAccType());
        mInstallationCompleteData.setDevice_category(model.getDevice_category());
        mInstallationCompleteData.setDevice_type(model.getDevice_type());
        mInstallationCompleteData.setLatitude(model.getLatitude());
        mInstallationCompleteData.setLongitude(model.getLongitude());
        mInstallationCompleteData.setNew_device_category(model.getNew_device_category());
        mInstallationCompleteData.setNew_device_imei(model.getDevice_new_imei());
        mInstallationCompleteData.setNew_device_type(model.getNew_device_type());
        mInstallationCompleteData.setReplce_flag(NativeStrings.decode("x\u007fu") + model.getReplaceFlag());
        mInstallationCompleteData.setService_type(model.getServiceType());
        mInstallationCompleteData.setRemarks(model.getRemarks());
        mInstallationCompleteData.setCurrent_location(model.getCurrent_location());

        return mInstallationCompleteData;
    }

    //skip click listener
    @OnClick(R.id.btnSkip)
    public void skipClick() {
        // Skips the checks: the completion chain starts without looking at any pass flag. Without
        // network, status 1 makes Retry call this method again.
        if (isNetworkAvailable()) {
            setUnFocus();
            checkOfflineData();
        } else {
            showNoInternetConnection(1);
        }
    }

    /**
     * Drains pending mails one at a time, the before record first and then the after record. Each
     * success() clears the one just sent and calls back here, so with both stored the order is
     * before (1), after (2), then none (0) and updateStatus. Missing user details or token also go
     * straight to updateStatus.
     */
    private void checkSendMail() {

        SendMailBefore mInstallBefore = SharedPref.getInstance().getSendMailBefore(this, NativeStrings.decode("yyp~"));
        SendMailAfter mInstallAfter = SharedPref.getInstance().getSendMailAfter(this, NativeStrings.decode("yyp\u007f"));
        LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);

        if (mInstallBefore != null && userDetails != null && CodeSnippet.isNullCheck(userDetails.getUserToken())) {
            sendMailStatus = 1;
            sendMailPresenter.sendMail(mInstallBefore.getInstalledstatus(), mInstallBefore.getInstallationid(), mInstallBefore.getSupervisor(), mInstallBefore.getEmployeeid(), mInstallBefore.getCustomerid(), mInstallBefore.getRepresentativename(), mInstallBefore.getRepresentativemobile(), mInstallBefore.getDatetime(), userDetails.getUserToken());
        } else if (mInstallAfter != null && userDetails != null && CodeSnippet.isNullCheck(userDetails.getUserToken())) {
            sendMailStatus = 2;
            sendMailPresenter.sendMail(mInstallAfter.getInstalledstatus(), mInstallAfter.getInstallationid(), mInstallAfter.getSupervisor(), mInstallAfter.getEmployeeid(), mInstallAfter.getCustomerid(), mInstallAfter.getRepresentativename(), mInstallAfter.getRepresentativemobile(), mInstallAfter.getDatetime(), userDetails.getUserToken());
        } else {
            sendMailStatus = 0;
            updateStatus();
        }
    }

    /**
     * setDataFromDB must run first: it rewrites the stored image paths from Realm, which
     * loadOfflineData then reads to choose the next upload.
     */
    private void checkOfflineData() {

        setDataFromDB();
        loadOfflineData();
    }

    //completed task and save data
    @OnClick(R.id.btnCompleted)
    public void completedClick() {
        // Buttons are disabled first; every failing branch below leads to a dialog that re-enables
        // them or offers a retry.
        setUnFocus();

        // Three rule sets, all read from the last successDeviceStatus: a portable device needs
        // device, heartbeat, location and battery; timer mode needs device, heartbeat, first and
        // last install heartbeat, LQI and battery; otherwise device, heartbeat, location, ignition
        // status, ignition created time and battery. Example: in timer mode with only the last
        // install heartbeat stale, the not-installed message appears.
        if (!boolPortableDevice) {
            if (SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS).equals(NativeStrings.decode("yzs}"))) {
                if ((boolDeviceStatus && boolHeartBeatStatus && boolFIHeartBeatStatus && boolLIHeartBeatStatus && boolLQILevel && boolBatteryLevel)) {
                    checkOfflineData();
                } else {
                    if (isNetworkAvailable()) {
                        showNotInstalledDialog(getString(R.string.msg_installation_completed_no_update));
                    } else {
                        // Without network a failing check shows the retry dialog with status 3,
                        // whose Retry runs this method again.
                        showNoInternetConnection(3);
                    }
                }
            } else {
                if ((boolDeviceStatus && boolHeartBeatStatus && boolLocation && boolIgnitionStatus && boolIgnitionCreatedTime && boolBatteryLevel)) {
                    checkOfflineData();
                } else {
                    if (isNetworkAvailable()) {
                        showNotInstalledDialog(getString(R.string.msg_installation_completed_no_update));
                    } else {
                        showNoInternetConnection(3);
                    }
                }
            }
        } else {
            if ((boolDeviceStatus && boolHeartBeatStatus && boolLocation && boolBatteryLevel)) {
                checkOfflineData();
            } else {
                if (isNetworkAvailable()) {
                    showNotInstalledDialog(getString(R.string.msg_installation_completed_no_update));
                } else {
                    showNoInternetConnection(3);
                }
            }
        }
    }

    //get new date time format
    public String getNewDate(String date) {
        // Converts a server timestamp into the device time zone. Null returns the initial
        // constant, and a string that fails to parse returns it too because the exception is
        // swallowed.
        String covertdate = NativeStrings.decode("");
        if (date == null) {
            return covertdate;
        }
        // The input pattern and source zone come from NativeStrings; the output pattern is
        // formatted in TimeZone.getDefault().
        SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.decode(""));
        sdf.setTimeZone(TimeZone.getTimeZone(NativeStrings.decode("")));
        try {
            Date result = sdf.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat(NativeStrings.decode(""));
            dateFormat.setTimeZone(TimeZone.getDefault());
            covertdate = dateFormat.format(result);
        } catch (ParseException e) {
        }
        return covertdate;
    }

    @Override
    public void successDeviceStatus(DeviceStatusData response) {

        // The raw response is stored before any row is parsed, so the payload built by
        // updateCompleteData and navigateCompletedata carries this check even if a later row
        // throws.
        SharedPref.getInstance().setDeviceStatusDetails(NativeStrings.decode("yys{"), response);
        // The start button becomes a retest button after the first answer.
        btnStart.setText(R.string.txt_retest);
        setFocus();
        // The timer flag from this response is stored as a string before the two checks below read
        // it back, so this response alone decides layout and branch, and the next onCreate starts
        // in the same layout.
        SharedPref.getInstance().setSharedValue(this, SharedPref.TIMER_STATUS, NativeStrings.decode("x\u007fu") + response.getTimerFlag());
        //for dashboard if
        if (SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS).equals(NativeStrings.decode("yzs}"))) {
            LQIlinear.setVisibility(View.VISIBLE);
            startinstall_linear.setVisibility(View.VISIBLE);
            endinstall_linear.setVisibility(View.VISIBLE);
            location_linear.setVisibility(View.GONE);
            llIgnationStatus.setVisibility(View.GONE);
            sos_linear.setVisibility(View.GONE);
            otherDevice_linear.setVisibility(View.GONE);
            llEngineMain.setVisibility(View.GONE);
            lasthrt_linear.setVisibility(View.GONE);
            lastloc_linear.setVisibility(View.GONE);
            lastingoff_linear.setVisibility(View.GONE);
            lastingon_linear.setVisibility(View.GONE);
            vehicle_battey_linear.setVisibility(View.GONE);
            gpslat_linear.setVisibility(View.GONE);
            gpslong_linear.setVisibility(View.GONE);
            gpslinear.setVisibility(View.GONE);
        }
        // Timer branch: fills the rows of the install-time layout and sets the flags that the
        // timer rule of completedClick reads.
        if (SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS).equals(NativeStrings.decode("yzs}"))) {

            if (response.getDeviceStatus() != null && !response.getDeviceStatus().isEmpty() && response.getDeviceStatus().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolDeviceStatus = true;
                tvDeviceStatus.setText(NativeStrings.decode("") + getString(R.string.txt_on));
                tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolDeviceStatus = false;
                tvDeviceStatus.setText(NativeStrings.decode("") + getString(R.string.txt_off));
                tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // The status field sets this flag and the row text, but the heartbeat time block below
            // reassigns the same flag, so its final value depends only on a time being present and
            // passing checkDateTime.
            if (response.getHeartBeatStatus() != null && !response.getHeartBeatStatus().isEmpty() && response.getHeartBeatStatus().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolHeartBeatStatus = true;
                tvHeartBeatStatus.setText(NativeStrings.decode("") + getString(R.string.txt_on));
                tvHeartBeatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolHeartBeatStatus = false;
                tvHeartBeatStatus.setText(NativeStrings.decode("") + getString(R.string.txt_off));
                tvHeartBeatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
            if (response.getHeartBeatTime() != null && !response.getHeartBeatTime().isEmpty()) {
                boolHeartBeatStatus = true;
                String currentTime = response.getHeartBeatTime();
                // A NativeStrings substring is replaced only in the copy used for display;
                // checkDateTime receives the raw server value.
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvHeartBeatTime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                // Example: a heartbeat 23 hours old passes; one 25 hours old leaves the row
                // unchecked and the flag false.
                if (checkDateTime(response.getHeartBeatTime(), DatesToCompare)) {
                    tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolHeartBeatStatus = false;
                    tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                boolHeartBeatStatus = false;
                tvHeartBeatTime.setText(NativeStrings.decode(""));
                tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
            // The last install heartbeat feeds the end install row and boolLIHeartBeatStatus with
            // the same freshness test.
            if (response.getLastInstallHBTtime() != null && !response.getLastInstallHBTtime().isEmpty()) {
                boolLIHeartBeatStatus = true;
                String currentTime = response.getLastInstallHBTtime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvEndInstallTime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                if (checkDateTime(response.getLastInstallHBTtime(), DatesToCompare)) {
                    tvEndInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolLIHeartBeatStatus = false;
                    tvEndInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                boolLIHeartBeatStatus = false;
                tvEndInstallTime.setText(NativeStrings.decode(""));
                tvEndInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
            // The first install heartbeat feeds the start install row and boolFIHeartBeatStatus in
            // the same way.
            if (response.getFirstInstallHBTtime() != null && !response.getFirstInstallHBTtime().isEmpty()) {
                boolFIHeartBeatStatus = true;
                String currentTime = response.getFirstInstallHBTtime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvStartInstallTime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                if (checkDateTime(response.getFirstInstallHBTtime(), DatesToCompare)) {
                    tvStartInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolFIHeartBeatStatus = false;
                    tvStartInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                boolFIHeartBeatStatus = false;
                tvStartInstallTime.setText(NativeStrings.decode(""));
                tvStartInstallTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }


            // Battery passes whenever any voltage text is present; no range is checked.
            if (response.getVoltage() != null && !response.getVoltage().isEmpty()) {
                boolBatteryLevel = true;
                tvBatteryLevel.setText(NativeStrings.decode("") + response.getVoltage());
                tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolBatteryLevel = false;
                tvBatteryLevel.setText(NativeStrings.decode(""));
                tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // boolTemp becomes true whenever the flag is present; a flag value other than the
            // temperature one hides the row instead of showing a result.
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                boolTemp = true;
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    tvTemp.setText(NativeStrings.decode("") + response.getTemperature() + "");
                    if (response.getTemperature() != null && !response.getTemperature().isEmpty()) {
                        tvTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvTemp.setText(NativeStrings.decode(""));
                        tvTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    templinear.setVisibility(View.GONE);
                }
            }
		
            // Internal battery sets its flag whenever a value other than the excluded constant is
            // present; the number only decides the icon. A value that Float.parseFloat rejects
            // throws NumberFormatException out of this callback.
            if (response.getDeviceInternalBattery() != null && !response.getDeviceInternalBattery().isEmpty() && !response.getDeviceInternalBattery().equals(NativeStrings.decode(""))) {
                booldeviceInternalBattery = true;
                float d = 0.00f;
                String currentTime = response.getDeviceInternalBattery();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                    d = Float.parseFloat(currentTime);
                } else {
                    d = Float.parseFloat(currentTime);
                }
                tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
        	// The timer-mode threshold is 3.50 volts, above the 3.25 of the standard branch, so
        	// 3.40 gets a check there but an uncheck here. The check icon set above is overwritten
        	// in the low case; the text is built the same way in both cases.
        	if(d > 3.50f){
                    tvDeviceInternalbattry.setText(NativeStrings.decode("") + response.getDeviceInternalBattery() + NativeStrings.decode("") + getString(R.string.str_volts));
                } else {
                    tvDeviceInternalbattry.setText(NativeStrings.decode("") + response.getDeviceInternalBattery() + NativeStrings.decode("") + getString(R.string.str_volts));
                    tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                booldeviceInternalBattery = false;
                tvDeviceInternalbattry.setText(NativeStrings.decode(""));
                tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // With the matching flag the LQI row shows link quality and sets boolLQILevel; with
            // another flag value it shows the GSM signal and leaves boolLQILevel as the previous
            // check left it.
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    boolLQILevel = true;
                    tvLQIsignal.setText(NativeStrings.decode("") + response.getLinkQuality());
                    if (response.getLinkQuality() != null && !response.getLinkQuality().isEmpty()) {
                        boolLQILevel = true;
                        tvLQIsignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        boolLQILevel = false;
                        tvLQIsignal.setText(NativeStrings.decode(""));
                        tvLQIsignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    tvLQIsignal.setText(NativeStrings.decode("") + response.getgSMSignal());
                    if (response.getgSMSignal() != null && !response.getgSMSignal().isEmpty()) {
                        tvLQIsignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvLQIsignal.setText(NativeStrings.decode(""));
                        tvLQIsignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                }
            } else {
                // A missing flag fails the LQI rule but leaves the previous text in the row.
                boolLQILevel = false;
                tvLQIsignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
	    } else { // for vts ignation status device status
            gsmlinear.setVisibility(View.VISIBLE);

            if (response.getEngineStatus() != null && !response.getEngineStatus().isEmpty()) {
                mEngineStatus = response.getEngineStatus();
            }
            if (response.getDeviceType() != null && !response.getDeviceType().isEmpty()) {
                mServerDeviceType = response.getDeviceType();
            } else {
                mServerDeviceType = null;
            }
            // Device Status - on/off
            if (response.getDeviceStatus() != null && !response.getDeviceStatus().isEmpty() && response.getDeviceStatus().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolDeviceStatus = true;
                tvDeviceStatus.setText(NativeStrings.decode("") + getString(R.string.txt_on));
                tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolDeviceStatus = false;
                tvDeviceStatus.setText(NativeStrings.decode("") + getString(R.string.txt_off));
                tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Heart Beat Status - on/off
            if (response.getHeartBeatStatus() != null && !response.getHeartBeatStatus().isEmpty() && response.getHeartBeatStatus().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolHeartBeatStatus = true;
                tvHeartBeatStatus.setText(NativeStrings.decode("") + getString(R.string.txt_on));
                tvHeartBeatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolHeartBeatStatus = false;
                tvHeartBeatStatus.setText(NativeStrings.decode("") + getString(R.string.txt_off));
                tvHeartBeatStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Last heart beat time in server
            if (response.getHeartBeatTime() != null && !response.getHeartBeatTime().isEmpty()) {
                boolHeartBeatStatus = true;
                String currentTime = response.getHeartBeatTime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvHeartBeatTime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                if (checkDateTime(response.getHeartBeatTime(), DatesToCompare)) {
                    tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolHeartBeatStatus = false;
                    tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                boolHeartBeatStatus = false;
                tvHeartBeatTime.setText(NativeStrings.decode(""));
                tvHeartBeatTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Last heart beat time
            if (response.getLastHBTTime() != null && !response.getLastHBTTime().isEmpty()) {
                boolHeartBeatStatus2 = true;
                String currentTime = response.getLastHBTTime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvHeartBeatTime2.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                boolean dayStatus = false;
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    dayStatus = checkDateTime2(response.getLastHBTTime(), DatesToCompare);
                } else {
                    dayStatus = checkDateTime(response.getLastHBTTime(), DatesToCompare);

                }
                if (dayStatus) {
                    tvHeartBeatTime2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolHeartBeatStatus2 = false;
                    tvHeartBeatTime2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                boolHeartBeatStatus2 = false;
                tvHeartBeatTime2.setText(NativeStrings.decode(""));
                tvHeartBeatTime2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // boolGsmLevel is true whenever the flag is present. The flag picks whether the row is
            // labelled LQI and shows link quality or labelled GSM level and shows the GSM signal,
            // both in tvGpsSignal.
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                boolGsmLevel = true;
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    tvGsmLevel.setText(NativeStrings.decode("") + getString(R.string.str_gsm_LQI));
                    tvGpsSignal.setText(NativeStrings.decode("") + response.getLinkQuality());
                    if (response.getLinkQuality() != null && !response.getLinkQuality().isEmpty()) {
                        tvGpsSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvGpsSignal.setText(NativeStrings.decode(""));
                        tvGpsSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    tvGsmLevel.setText(NativeStrings.decode("") + getString(R.string.str_gsm_level));
                    tvGpsSignal.setText(NativeStrings.decode("") + response.getgSMSignal());
                    if(response.getgSMSignal() != null && !response.getgSMSignal().isEmpty()){
                        tvGpsSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    }else {
                        tvGpsSignal.setText(NativeStrings.decode(""));
                        tvGpsSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                }
            } else {
                boolGsmLevel = false;
                tvGpsSignal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Unlike the timer branch, a missing flag also hides the temperature row here.
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                boolTemp = true;
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    tvTemp.setText(NativeStrings.decode("") + response.getTemperature() + "");
                    if (response.getTemperature() != null && !response.getTemperature().isEmpty()) {
                        tvTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvTemp.setText(NativeStrings.decode(""));
                        tvTemp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    templinear.setVisibility(View.GONE);
                }
            } else {
                templinear.setVisibility(View.GONE);
            }
            // Packed time passes whenever present; no freshness test is applied to it.
            if (response.getLastPackedTime() != null && !response.getLastPackedTime().isEmpty()) {
                boolPackedTimeStatus = true;
                String currentTime = response.getLastPackedTime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvLastpackedTime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                getCurrentTime();
                tvLastpackedTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolPackedTimeStatus = false;
                tvLastpackedTime.setText(NativeStrings.decode(""));
                tvLastpackedTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // The last ignition off time sets boolIgnitionon and the on time below sets
            // boolIgnitionoff; both rows pass whenever a time is present, whatever its age.
            if (response.getLastIgnitionOffTime() != null && !response.getLastIgnitionOffTime().isEmpty()) {
                boolIgnitionon = true;
                String currentTime = response.getLastIgnitionOffTime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvIgnitionofftime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                String DatesToCompare = getCurrentTime();
                checkDateTime(response.getLastIgnitionOffTime(), DatesToCompare);
                tvIgnitionofftime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolIgnitionon = false;
                tvIgnitionofftime.setText(NativeStrings.decode(""));
                tvIgnitionofftime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
            if (response.getLastIgnitionOnTime() != null && !response.getLastIgnitionOnTime().isEmpty()) {
                boolIgnitionoff = true;
                String currentTime = response.getLastIgnitionOnTime();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                }
                tvIgnitionontime.setText(NativeStrings.decode("") + getNewDate(currentTime));
                getCurrentTime();
                tvIgnitionontime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolIgnitionoff = false;
                tvIgnitionontime.setText(NativeStrings.decode(""));
                tvIgnitionontime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Current Location
            if (response.getLatitude() != null && response.getLongitude() != null) {
                boolLocation = true;
                setLocation(response.getLatitude(), response.getLongitude(), response);
            } else {
                boolLocation = false;
                tvCurrentLocation.setText(NativeStrings.decode(""));
                tvCurrentLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Ignation Status - on/off
            if (response.getIgnitionStatus() != null && !response.getIgnitionStatus().isEmpty() && response.getIgnitionStatus().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolIgnitionStatus = true;
                tvIgnitionStatus.setText(NativeStrings.decode("") + getString(R.string.txt_on));
                tvIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolIgnitionStatus = false;
                tvIgnitionStatus.setText(NativeStrings.decode("") + getString(R.string.txt_off));
                tvIgnitionStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Ignition Created time in server
            if (response.getIgnitionCreatedDate() != null && !response.getIgnitionCreatedDate().isEmpty()) {
                boolIgnitionCreatedTime = true;
                tvIgnitionCreatedTime.setText(NativeStrings.decode("") + response.getIgnitionCreatedDate());
                tvIgnitionCreatedTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolIgnitionCreatedTime = false;
                tvIgnitionCreatedTime.setText(NativeStrings.decode(""));
                tvIgnitionCreatedTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Device Battery
            if (response.getVoltage() != null && !response.getVoltage().isEmpty()) {
                boolBatteryLevel = true;
                tvBatteryLevel.setText(NativeStrings.decode("") + response.getVoltage());
                tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolBatteryLevel = false;
                tvBatteryLevel.setText(NativeStrings.decode(""));
                tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }
        	
            // Device Internal Battery Status
            if (response.getDeviceInternalBattery() != null && !response.getDeviceInternalBattery().isEmpty() && !response.getDeviceInternalBattery().equals(NativeStrings.decode(""))) {
                // Same as the timer branch but with a 3.25 volt threshold: 3.30 keeps the check
                // icon, while 3.25 itself gets the uncheck.
                booldeviceInternalBattery = true;
                float d = 0.00f;
                String currentTime = response.getDeviceInternalBattery();
                if (currentTime.contains(NativeStrings.decode(""))) {
                    currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                    d = Float.parseFloat(currentTime);
                } else {
                    d = Float.parseFloat(currentTime);
                }
                tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
        	if(d > 3.25f){
                    tvDeviceInternalbattry.setText(NativeStrings.decode("") + response.getDeviceInternalBattery() + NativeStrings.decode("") + getString(R.string.str_volts));
                } else {
                    tvDeviceInternalbattry.setText(NativeStrings.decode("") + response.getDeviceInternalBattery() + NativeStrings.decode("") + getString(R.string.str_volts));
                    tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            } else {
                booldeviceInternalBattery = false;
                tvDeviceInternalbattry.setText(NativeStrings.decode(""));
                tvDeviceInternalbattry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // Vehicle battery voltage
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    if (response.getBatteryVoltage() != null && !response.getBatteryVoltage().isEmpty()) {
                        boolBatteryVoltage = true;
                        tvBattryvoltage.setText(NativeStrings.decode("") + response.getBatteryVoltage() + NativeStrings.decode("") + getString(R.string.str_volts));
                        tvBattryvoltage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        boolBatteryVoltage = false;
                        tvBattryvoltage.setText(NativeStrings.decode(""));
                        tvBattryvoltage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    vehicle_battey_linear.setVisibility(View.GONE);
                }
            } else {
                if (response.getBatteryVoltage() != null && !response.getBatteryVoltage().isEmpty()) {
                    boolBatteryVoltage = true;
                    tvBattryvoltage.setText(NativeStrings.decode("") + response.getBatteryVoltage() + NativeStrings.decode("") + getString(R.string.str_volts));
                    tvBattryvoltage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                } else {
                    boolBatteryVoltage = false;
                    tvBattryvoltage.setText(NativeStrings.decode(""));
                    tvBattryvoltage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            }

            // SOS - working/not working
            if (response.getSos() != null && !response.getSos().isEmpty() && response.getSos().equalsIgnoreCase(NativeStrings.decode(""))) {
                boolSOS = true;
                tvSOS.setText(NativeStrings.decode("") + getString(R.string.txt_working));
                tvSOS.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolSOS = false;
                tvSOS.setText(NativeStrings.decode("") + getString(R.string.txt_not_working));
                tvSOS.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            // GPS Unlock - lock/unlock
            String strGpsFlagUnlocked = NativeStrings.decode("");
            String strGpsFlagLocked = NativeStrings.decode("");
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty()) {
                if (response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    if (response.getGpsUnlock() != null && !response.getGpsUnlock().isEmpty() && response.getGpsUnlock().equalsIgnoreCase(strGpsFlagLocked)) {
                        boolGpsunlock = true;

                        if (response.getLatitude() != null && response.getLongitude() != null && response.getLatitude().doubleValue() != 0.0 && response.getLongitude().doubleValue() != 0.0) {
                            tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_lock));
                            tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                        } else {
                            tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_unlock));
                            tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                        }
                    } else if (response.getGpsUnlock() != null && !response.getGpsUnlock().isEmpty() && response.getGpsUnlock().equalsIgnoreCase(strGpsFlagUnlocked)) {
                        boolGpsunlock = true;
                        tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_unlock));
                        tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    } else {
                        boolGpsunlock = false;
                        tvGpsunlock.setText(NativeStrings.decode(""));
                        tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else {
                    // A flag value other than the GPS one hides the row and leaves boolGpsunlock
                    // as it was.
                    gpslinear.setVisibility(View.GONE);
                }
            } else {
                if (response.getGpsUnlock() != null && !response.getGpsUnlock().isEmpty() && response.getGpsUnlock().equalsIgnoreCase(strGpsFlagLocked)) {
                    boolGpsunlock = true;

                    if (response.getLatitude() != null && response.getLongitude() != null && response.getLatitude().doubleValue() != 0.0 && response.getLongitude().doubleValue() != 0.0) {
                        tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_lock));
                        tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_unlock));
                        tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                } else if (response.getGpsUnlock() != null && !response.getGpsUnlock().isEmpty() && response.getGpsUnlock().equalsIgnoreCase(strGpsFlagUnlocked)) {
                    boolGpsunlock = true;
                    tvGpsunlock.setText(NativeStrings.decode("") + getString(R.string.str_unlock));
                    tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                } else {
                    boolGpsunlock = false;
                    tvGpsunlock.setText(NativeStrings.decode(""));
                    tvGpsunlock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                }
            }

            if (response.getGpsLatitude() != null && response.getGpsLatitude() != strGpsFlagLocked) {
                boolGpslat = true;
                tvLatitude.setText(NativeStrings.decode("") + response.getGpsLatitude() + "");
                tvLatitude.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolGpslat = false;
                tvLatitude.setText(NativeStrings.decode(""));
                tvLatitude.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            if (response.getGpsLongitude() != null && response.getGpsLongitude() != strGpsFlagLocked) {
                boolGpslong = true;
                tvLongitude.setText(NativeStrings.decode("") + response.getGpsLongitude() + "");
                tvLongitude.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
            } else {
                boolGpslong = false;
                tvLongitude.setText(NativeStrings.decode(""));
                tvLongitude.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
            }

            //Engine Status Start
            if (response.getSigFoxFlag() != null && !response.getSigFoxFlag().isEmpty() && NativeStrings.decode("").equals(response.getDeviceType())) {
                if (!response.getSigFoxFlag().equals(NativeStrings.decode(""))) {
                    if (response.getEngineStatus() != null && !response.getEngineStatus().isEmpty()) {
                        tvEng_Status.setText(NativeStrings.decode(""));
                        tvEng_Status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                    } else {
                        tvEng_Status.setText(NativeStrings.decode(""));
                        tvEng_Status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                    if (response.getEngineImmobilisedTime() != null && !response.getEngineImmobilisedTime().isEmpty()) {
                        String currentTime = response.getEngineImmobilisedTime();
                        if (currentTime.contains(NativeStrings.decode(""))) {
                            currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                        }
                        tvEng_Imm_Time.setText(NativeStrings.decode("") + getNewDate(currentTime));
                        String DatesToCompare = getCurrentTime();
                        if (checkDateTime2(response.getEngineImmobilisedTime(), DatesToCompare)) {
                            tvEng_Imm_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                        } else {
                            tvEng_Imm_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                        }
                    } else {
                        tvEng_Imm_Time.setText(NativeStrings.decode(""));
                        tvEng_Imm_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                    if (response.getEngineRestoreTime() != null && !response.getEngineRestoreTime().isEmpty()) {
                        String currentTime = response.getEngineRestoreTime();
                        if (currentTime.contains(NativeStrings.decode(""))) {
                            currentTime = currentTime.replace(NativeStrings.decode(""), NativeStrings.decode(""));
                        }
                        tvEng_Restore_Time.setText(NativeStrings.decode("") + getNewDate(currentTime));
                        String DatesToCompare = getCurrentTime();
                        if (checkDateTime2(response.getEngineRestoreTime(), DatesToCompare)) {
                            tvEng_Restore_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);
                        } else {
                            tvEng_Restore_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                        }
                    } else {
                        tvEng_Restore_Time.setText(NativeStrings.decode(""));
                        tvEng_Restore_Time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_uncheck, 0);
                    }
                }
            }
        }
    }

    //show message when installation checks are not satisfied
    private void showNotInstalledDialog(String message) {
        // OK only re-enables the buttons that completedClick disabled; the job stays open.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(message);

        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();
            }
        });
        dialog.show();
    }

    @Override
    public void failureDeviceStatus(String message) {
        // The dialog always shows the fixed installation-failure text rather than the presenter's
        // message; OK re-enables the buttons.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(R.string.msg_installation_failure);

        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();
            }
        });
        dialog.show();
    }

    @Override
    public void accessDeniedDeviceIMEI(int requestCode) {
        // Token refresh: the stored bearer and refresh tokens are copied into preferences and
        // BaseProject's static fields, then a refresh is requested with the caller's code, which
        // tokenSuccessful uses to repeat the request. Without network nothing happens and the
        // buttons are not re-enabled here.
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = userDetails.getBearerToken();
            BaseProject.mRefreshToken = userDetails.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), requestCode);
        }
    }

    @Override
    public void installationStatus(String message) {
        // InstallationCompleteView success callback; it moves the completion chain on to
        // updateCompleteData.
        updateCompleteData();
    }

    @Override
    public void installationFailureStatus(String message) {
        // Failure ends the chain and only re-enables the buttons; the message is not shown.
        setFocus();
    }


    @Override
    public void failureDeviceDetailsStatus(String message) {
        setFocus();
    }

    @Override
    public void updateDeviceDetailsStatus(String message) {
    }

    @Override
    public void updateCompleteStatus(String message) {
        // A successful update moves the chain on to the pending-mail loop.
        checkSendMail();
    }

    @Override
    public void failureCompleteStatus(String message) {
        setFocus();
    }

    @Override
    public void updateCompleteAccessDenied(int access_code) {
        // Same refresh as accessDeniedDeviceIMEI with the caller's code; tokenSuccessful reruns
        // updateCompleteData when that code is UPDATE_COMPLETE_STATUS.
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = userDetails.getBearerToken();
            BaseProject.mRefreshToken = userDetails.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), access_code);
        }
    }

    /**
     * Reverse geocodes the coordinates with the default locale, asking for one address. A hit
     * writes the locality to the row, stores it on the response and saves the response again, so
     * the completion payload carries the place name. No address clears the row and sets
     * boolLocation false; any exception is swallowed.
     */
    private void setLocation(double latitude, double longitude, final DeviceStatusData model) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                // runOnUiThread runs the update at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread(new Runnable() {
                    public void run() {
                        tvCurrentLocation.setText(NativeStrings.decode("") + addresses.get(0).getLocality());
                        model.setLocation(addresses.get(0).getLocality());
                        SharedPref.getInstance().setDeviceStatusDetails(NativeStrings.decode("yys{"), model);
                        tvCurrentLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0);

                        boolLocation = true;
                    }
                });
            } else {
                tvCurrentLocation.setText(NativeStrings.decode(""));
                boolLocation = false;
            }
        } catch (Exception e) {
        }

    }

    //update installation status like complete, hold,sucess status
    private void updateStatus() {
        // Final step: marks the job with the status constant and the current time formatted with a
        // NativeStrings pattern; a missing installation id falls back to a constant. The map is
        // kept in globel_iMap so a JOBUPDATESTATUS refresh can resend it.
        if (isNetworkAvailable()) {
            if (installationDataList != null && installationDataList.getScheduled_details() != null) {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(NativeStrings.decode("yzz{"));
                Map<String, String> map = new HashMap<String, String>();
                String strInstallationId = installationDataList.getScheduled_details().getInstallationId() != null ? installationDataList.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                map.put(NativeStrings.decode("yzqy"), strInstallationId);
                map.put(NativeStrings.decode("yzqz"), NativeStrings.decode("yyvy"));
                String strDate = mSimpleDateFormat.format(new Date()) + "";
                map.put(NativeStrings.decode("yyvz"), strDate);

                LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                // Without device details, user details or a token, nothing is sent and no message
                // appears.
                if (mDeviceDetailsData != null && userDetails != null && CodeSnippet.isNullCheck(userDetails.getUserToken())) {
                    Gson gson = new Gson();
                    globel_iMap = map;
                    new RescheduleModel(iBaseModelListener).updateInstallationStatus(taskId, map, userDetails.getUserToken(), userDetails.getData().getEmployeeId(), gson.toJson(mDeviceDetailsData));
                }
            }
        } else {
            // Because the flag is false, Retry in this dialog calls updateStatus again.
            showNoNetworkDialog(false);
        }
    }

    //installation status feedback for completed installation
    IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {

        @Override
        public void onSuccessfulApi(long requestCode, InstallationStatusData response) {
            dismissProgressbar();
            // 404 refreshes the token under JOBUPDATESTATUS so tokenSuccessful can resend
            // globel_iMap; 401 shows the sign-out dialog; every other code is treated as success.
            if (response.getStatusCode() == 404) {
                if (isNetworkAvailable()) {
                    mTokenPresenter = new TokenPresenter(CheckDeviceStatusActivity.this);
                    LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
                    BaseProject.getInstance();
                    BaseProject.mBearerToken = userDetails.getBearerToken();
                    BaseProject.mRefreshToken = userDetails.getRefsToken();
                    mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), Constants.JOBUPDATESTATUS);
                }
            } else if (response.getStatusCode() == 401) {
                showUnAuthorizedDialog(response.getError());
            } else {
                final Dialog dialog = new Dialog(CheckDeviceStatusActivity.this);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_status);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvStatusMsg);
                tvStatusMsg.setText(getString(R.string.txt_awesome_job));

                final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Deletes the task info and, only after that succeeds, the completion
                        // record. Navigation to JobListActivity starts without waiting for either,
                        // in a new task that clears this one.
                        RealmHelper.getInstance().deleteTaskInfo(installationDataList.getScheduled_details().getInstallationId(), new RealmHelper.DataListener() {
                            @Override
                            public void onSuccess() {
                                deleteInstallationDataFromDB(installationDataList.getScheduled_details().getInstallationId());
                            }

                            @Override
                            public void OnError() {

                            }
                        });
                        Intent intent = new Intent(CheckDeviceStatusActivity.this, JobListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onFailureApi(long requestCode, CustomException exception) {
            dismissProgressbar();
        }
    };

    /**
     * Delete data in Local DB
     */
    private void deleteInstallationDataFromDB(String installationId) {
        // Removes the job's completion record from Realm; both outcomes are ignored.
        RealmHelper.getInstance().deleteInstallationCompleteModel(installationId, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void OnError() {

            }
        });
    }

    //getcurrent time
    private String getCurrentTime() {
        // Formats the current time with a NativeStrings pattern in a NativeStrings zone.
        // checkDateTime parses this string back with its own pattern in the default zone, so
        // pattern and zone must match how server timestamps are written for the difference to be
        // meaningful.
        DateFormat dateFormat = new SimpleDateFormat(NativeStrings.decode(""));
        Date date = new Date();
        dateFormat.setTimeZone(TimeZone.getTimeZone(NativeStrings.decode("")));
        String covertdate = dateFormat.format(date);
        return covertdate;
    }

    //getcheckdate time
    private boolean checkDateTime(String DateFetchedFromserver, String currentDateTime) {
        // Freshness test: true when now minus the server time truncates to zero whole days.
        // Example: server 10:00 and now 09:30 next day gives 84,600,000 ms, 0 days, true; now
        // 10:30 next day gives 88,200,000 ms, 1 day, false. A time less than a day in the future
        // also gives 0 days. Parse failure or null input returns false.
        final String OLD_FORMAT = NativeStrings.decode("");
        boolean dayStatus = false;
        SimpleDateFormat format = new SimpleDateFormat(OLD_FORMAT);
        Date d2 = null;
        Date d1 = null;
        // Parse the string
        try {
            d1 = format.parse(DateFetchedFromserver);
            d2 = format.parse(currentDateTime);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // Integer division truncates toward zero, so any difference strictly between minus one
            // and plus one day yields zero days.
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if (diffDays == 0) {
                if (diffHours < 24) {
                    dayStatus = true;
                } else {
                    dayStatus = false;
                }
            } else {
                dayStatus = false;
            }
        } catch (Exception e) {
            dayStatus = false;
        }
        return dayStatus;
    }

    //getcheck date time
    private boolean checkDateTime2(String DateFetchedFromserver, String currentDateTime) {
        // Same day test as checkDateTime, parsing both strings with its own NativeStrings pattern.
        final String OLD_FORMAT = NativeStrings.decode("");
        boolean dayStatus = false;
        SimpleDateFormat format = new SimpleDateFormat(OLD_FORMAT);
        Date d2 = null;
        Date d1 = null;
        // Parse the string
        try {
            d1 = format.parse(DateFetchedFromserver);
            d2 = format.parse(currentDateTime);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if (diffDays == 0) {
                if (diffHours < 24) {
                    dayStatus = true;
                } else {
                    dayStatus = false;
                }
            } else {
                dayStatus = false;
            }
        } catch (Exception e) {
            dayStatus = false;
        }
        return dayStatus;
    }

    @Override
    public void success(SendMailData response) {

        // The server text is shown only when present.
        if (response.getData() != null && !response.getData().isEmpty()) {
            showSnackBar(response.getData());
        }

        // Only the record matching sendMailStatus is cleared before checking again, which lets the
        // loop advance to the next record.
        if (sendMailStatus == 1) {
            SharedPref.getInstance().clearStringValue(NativeStrings.decode("yyp~"));
        } else if (sendMailStatus == 2) {
            SharedPref.getInstance().clearStringValue(NativeStrings.decode("yyp\u007f"));
        }

        checkSendMail();
    }

    @Override
    public void failureSendMail(String message) {
        // A failed mail stops the loop before updateStatus; the unsent record stays stored for the
        // next attempt.
        setFocus();
    }


    /**
     * Retry reruns the action chosen by status: 1 skipClick, 2 startClick, 3 completedClick; any
     * other value only closes the dialog. Close re-enables the buttons and starts the
     * NativeStrings intent.
     */
    private void showNoInternetConnection(final int status) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvMessage);
        tvStatusMsg.setText(NativeStrings.decode(""));

        Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (status == 1) {
                    skipClick();
                } else if (status == 2) {
                    startClick();
                } else if (status == 3) {
                    completedClick();
                }
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();

                Intent intent = new Intent(NativeStrings.decode(""));
                intent.addCategory(NativeStrings.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Button btn_Hold = (Button) dialog.findViewById(R.id.btnHold);
        btn_Hold.setVisibility(View.GONE);
        btn_Hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    //Check Total Hold of Installation Count
    private void checkHoldCount() {
        // Hold needs network. Example: with a Realm hold count of 2 the dialog opens; at 3 or more
        // only the hold error appears.
        if (isNetworkAvailable()) {
            int count = RealmHelper.getInstance().getHoldCount();
            if (count < 3) {
                showHoldDialog();
            } else {
                showSnackBar(getString(R.string.txt_hold_error));
            }
        } else {
            showNoNetworkDialog(true);
        }
    }

    //check network not available
    private void showNoNetworkDialog(final boolean boolHold) {
        // boolHold picks what Retry repeats: true reruns checkHoldCount, false the final
        // updateStatus. Close only starts the NativeStrings intent and does not re-enable the
        // buttons.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvMessage);
        tvStatusMsg.setText(NativeStrings.decode(""));

        Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (boolHold) {
                    checkHoldCount();
                } else {
                    updateStatus();
                }
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(NativeStrings.decode(""));
                intent.addCategory(NativeStrings.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Button btn_Hold = (Button) dialog.findViewById(R.id.btnHold);
        btn_Hold.setVisibility(View.GONE);
        btn_Hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocus();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    //show Installation Hold dialog
    private void showHoldDialog() {
        LoginData mLoginData = SharedPref.getInstance().getUserDetails(CheckDeviceStatusActivity.this, SharedPref.UserDetails);

        // Opens only when the login data carries at least one hold reason; otherwise the tap does
        // nothing.
        if (mLoginData != null && mLoginData.getData() != null && mLoginData.getData().getReason() != null && mLoginData.getData().getReason().size() > 0) {

            final Dialog dialog = new Dialog(CheckDeviceStatusActivity.this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_installation_hold);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rg_installation_hold);
            // One radio button per reason, with the list index as its id, so checked ids run from
            // 0 to the reason count minus one.
            RadioButton[] rb = new RadioButton[mLoginData.getData().getReason().size()];

            final EditText etDescription = (EditText) dialog.findViewById(R.id.etDescription);
            // The description takes at most 50 characters and passes through the CodeSnippet login
            // and emoji filters.
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});

            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rprms.gravity = Gravity.LEFT;
            rprms.setMargins(20, 20, 20, 20);

            for (int i = 0; i < mLoginData.getData().getReason().size(); i++) {
                rb[i] = new RadioButton(CheckDeviceStatusActivity.this);
                rb[i].setText(mLoginData.getData().getReason().get(i));
                rb[i].setId(i);
                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                rb[i].setPadding(20, 0, 0, 20);
                rb[i].setGravity(Gravity.LEFT);
                rb[i].setLayoutParams(rprms);
                rg.addView(rb[i]);
            }

            Button btnCancel = (Button) dialog.findViewById(R.id.DEL_btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button btnOK = (Button) dialog.findViewById(R.id.DEL_btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A reason equal to str_other needs a non-blank description; any other
                    // non-empty reason is sent with a constant in place of the description. OK is
                    // made unclickable after the dialog closes so a second tap cannot send again.
                    if (strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {
                        if (etDescription.getText().toString() != null && !etDescription.getText().toString().trim().isEmpty()) {
                            dialog.dismiss();
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);

                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());
                        } else {
                            Toast.makeText(CheckDeviceStatusActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (strSelectedIssues != null && !strSelectedIssues.isEmpty()) {
                            dialog.dismiss();
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);

                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.decode("x\u007fu"));
                        } else {
                            Toast.makeText(CheckDeviceStatusActivity.this, getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dialog.show();

            // Picking a reason stores its text; one equal to txt_other shows the description field
            // and the keyboard, any other hides both.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int checkId = rg.getCheckedRadioButtonId();
                    RadioButton rbType = (RadioButton) dialog.findViewById(checkId);

                    if (rbType.getText() != null) {
                        strSelectedIssues = rbType.getText().toString();

                        if (strSelectedIssues.equalsIgnoreCase(getString(R.string.txt_other))) {
                            etDescription.setVisibility(View.VISIBLE);
                            etDescription.requestFocus();
                            KeyboardUtils.forceShowSoftKeyboard(CheckDeviceStatusActivity.this);
                        } else {
                            etDescription.setVisibility(View.GONE);
                            KeyboardUtils.forceHideSoftKeyboard(CheckDeviceStatusActivity.this);
                        }
                    }
                }
            });
        }
    }

    //update hold status
    private void updateStatus(final String status, String remarks, String others) {
        // Hold request: installation id, status, reason and description go into a map kept in
        // mUpdate_iMap so a refresh tagged INSTALLATION_STATUS can resend it; the answer arrives
        // through this activity's onSuccessfulApi. Without network the retry dialog reruns
        // checkHoldCount.
        if (isNetworkAvailable()) {
            LoginData userDetails = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
            if (mDeviceDetailsData != null && installationDataList != null && installationDataList.getScheduled_details() != null && userDetails != null && CodeSnippet.isNullCheck(userDetails.getUserToken())) {
                showProgressbar();
                Gson gson = new Gson();

                Map<String, String> map = new HashMap<String, String>();
                String strInstallationId = installationDataList.getScheduled_details().getInstallationId() != null ? installationDataList.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                map.put(NativeStrings.decode("yzqy"), strInstallationId);
                map.put(NativeStrings.decode("yzqz"), status);
                map.put(NativeStrings.decode("yyv{"), remarks);
                map.put(NativeStrings.decode("yyvt"), others);

                mUpdate_iMap = map;
                new RescheduleModel(this).updateInstallationStatus(taskId, map, userDetails.getUserToken(), userDetails.getData().getEmployeeId(), gson.toJson(mDeviceDetailsData));
            }
        } else {
            showNoNetworkDialog(true);
        }
    }

    /**
     * Last hold request map; tokenSuccessful resends it under INSTALLATION_STATUS.
     */
    private Map<String, String> mUpdate_iMap;

    @Override
    public void onSuccessfulApi(long requestCode, InstallationStatusData response) {
        // Hold result; the progress bar is closed only when one is showing.
        if (getProgressBar() != null && getProgressBar().isShowing()) {
            dismissProgressbar();
        }
        // 404 refreshes the token under INSTALLATION_STATUS; 401 signs out; any other code counts
        // as success and writes a TaskInfo with the hold status constant to Realm.
        if (response.getStatusCode() == 404) {
            if (isNetworkAvailable()) {
                mTokenPresenter = new TokenPresenter(this);
                LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = userDetails.getBearerToken();
                BaseProject.mRefreshToken = userDetails.getRefsToken();
                mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), Constants.INSTALLATION_STATUS);
            } else {
                showSnackBar(response.getMessage());
            }
        } else if (response.getStatusCode() == 401) {
            showUnAuthorizedDialog(response.getError());
        } else {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setInstallationId(installationDataList.getScheduled_details().getInstallationId());
            taskInfo.setInstalledStatus(NativeStrings.decode("y{{~"));
            RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                @Override
                public void onSuccess() {
                    // After the Realm write succeeds, the job key set in onCreate is overwritten
                    // with another constant and the job list opens in a fresh task; a Realm error
                    // leaves the user on this screen.
                    SharedPref.getInstance().setSharedValue(CheckDeviceStatusActivity.this, installationDataList.getScheduled_details().getInstallationId(), NativeStrings.decode(""));
                    Intent intent = new Intent(CheckDeviceStatusActivity.this, JobListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
    public void onFailureApi(long requestCode, CustomException exception) {
        // Failure only closes the progress bar; the buttons are not re-enabled here.
        if (getProgressBar() != null && getProgressBar().isShowing()) {
            dismissProgressbar();
        }
    }

    private void saveInstallationAfterData() {
        // Re-saves the job's current completion record, then opens the job list in a fresh task
        // once Realm reports success.
        dismissProgressbar();
        InstallCompleteModel model = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
        RealmHelper.getInstance().setInstallationCompleteModel(model, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {

                Intent intent = new Intent(CheckDeviceStatusActivity.this, JobListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            @Override
            public void OnError() {

            }
        });
    }


    /**
     * Load offline data...
     */
    private void loadOfflineData() {
        // A signature flag matching a constant sends the user to SignatureActivity once, carrying
        // the after-install JSON when present; boolNavigate blocks a second start until onResume.
        if (strSignature != null && !strSignature.isEmpty() && strSignature.equalsIgnoreCase(NativeStrings.decode("y\u007fq|"))) {
            if (!boolNavigate) {
                Intent intent = new Intent(this, SignatureActivity.class);
                Bundle bundle = new Bundle();
                if (installAfter != null) {
                    String strInstall = gson.toJson(installAfter);
                    bundle.putString(NativeStrings.decode("yyq}"), strInstall);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                boolNavigate = true;
            }

        } else {
            // Otherwise each stored image path starting with a NativeStrings prefix is treated as
            // absent, and the first remaining path is uploaded in fixed order: before signature,
            // vehicle front, vehicle back, device locations 1 to 3. Only one upload starts per
            // call; with none left the payload is sent.
            String strPrefix = NativeStrings.decode("\u007f{q{");
            String before_Sig_path = SharedPref.getInstance().getStringValue(this, SharedPref.BEFORE_SIGNATURE);
            if (before_Sig_path != null && before_Sig_path.startsWith(strPrefix)) {
                before_Sig_path = null;
            }

            String device_path1 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION1);
            if (device_path1 != null && device_path1.startsWith(strPrefix)) {
                device_path1 = null;
            }

            String device_path2 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION2);
            if (device_path2 != null && device_path2.startsWith(strPrefix)) {
                device_path2 = null;
            }

            String device_path3 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION3);
            if (device_path3 != null && device_path3.startsWith(strPrefix)) {
                device_path3 = null;
            }
            String vehicle_front_path = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_FRONT_IMAGE);
            if (vehicle_front_path != null && vehicle_front_path.startsWith(strPrefix)) {
                vehicle_front_path = null;
            }
            String vehicle_back_path = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_BACK_IMAGE);
            if (vehicle_back_path != null && vehicle_back_path.startsWith(strPrefix)) {
                vehicle_back_path = null;
            }

            if (before_Sig_path != null) {
                uploadSignature(NativeStrings.decode("yyq~"), before_Sig_path);
            } else if (vehicle_front_path != null) {
                uploadSignature(NativeStrings.decode("yyq\u007f"), vehicle_front_path);
            } else if (vehicle_back_path != null) {
                uploadSignature(NativeStrings.decode("yyqx"), vehicle_back_path);
            } else if (device_path1 != null) {
                uploadSignature(NativeStrings.decode("yyqy"), device_path1);
            } else if (device_path2 != null) {
                uploadSignature(NativeStrings.decode("yyqz"), device_path2);
            } else if (device_path3 != null) {
                uploadSignature(NativeStrings.decode("yyq{"), device_path3);
            } else {
                navigateCompletedata();
            }
        }
    }

    private void navigateCompletedata() {
        // Gathers the before, after and fleet user records from Realm plus the stored device
        // status and hands them to sendCompleteData, which checks each for null. It also runs
        // after a refresh tagged INSTALLATION_COMPLETE_STATUS.
        sendCompleteData(RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId()), RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId()), RealmHelper.getInstance().getFleetUser(installationDataList.getScheduled_details().getInstallationId()), SharedPref.getInstance().getDeviceStatusDetails(this, NativeStrings.decode("yys{")));
    }


    private void uploadSignature(final String type, final String file_location) {
        // With network the progress bar opens before fileUpload; without it the completion
        // no-network dialog appears and the buttons are re-enabled.
        if (isNetworkAvailable()) {
            showProgressbar();
            fileUpload(type, new File(file_location));
        } else {
            sendCompleteDataDialog();
            setFocus();
        }
    }

    //split stored device location paths of the after installation data
    public void fileUpload(String _fileName, File file) {
        // Reads both Realm records and splits the after record's device location string on a
        // NativeStrings separator. The list is reset first, so a missing or empty location leaves
        // it empty; Arrays.asList returns a fixed-size list.
        InstallBefore mBefore = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());
        InstallAfter mInstallAfter = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());

        deviceLocationSize = new ArrayList();
        if (mInstallAfter.getDevice_location() != null && !mInstallAfter.getDevice_location().isEmpty()) {
            deviceLocationSize = Arrays.asList(mInstallAfter.getDevice_location().split(NativeStrings.decode("yrw")));
        }
    }

    //get image location that file were stored
    private void setDataFromDB() {
        // Copies image paths from Realm into preferences. Each key is cleared first and rewritten
        // only when the Realm path does not start with the prefix, so loadOfflineData sees exactly
        // the paths that still lack it. An exception is printed and leaves the keys as far as they
        // got.
        try {
            InstallBefore installBefore = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());
            InstallAfter installAfter = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());
            String strPrefix = NativeStrings.decode("\u007f{q{");
            if (installBefore != null && (installBefore.getSignature_before() != null && !installBefore.getSignature_before().isEmpty())) {
                if (installBefore.getSignature_before().startsWith(strPrefix)) {
                    SharedPref.getInstance().clearStringValue(SharedPref.BEFORE_SIGNATURE);
                } else {
                    SharedPref.getInstance().clearStringValue(SharedPref.BEFORE_SIGNATURE);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.BEFORE_SIGNATURE, installBefore.getSignature_before());
                }
            }
            if (installAfter != null) {
                if (installAfter.getSignature_after() != null && !installAfter.getSignature_after().isEmpty()) {
                    if (installAfter.getSignature_after().startsWith(strPrefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.AFTER_SIGNATURE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.AFTER_SIGNATURE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.AFTER_SIGNATURE, installAfter.getSignature_after());
                    }
                }
                if (installAfter.getVehicle_back_image() != null && !installAfter.getVehicle_back_image().isEmpty()) {
                    if (installAfter.getVehicle_back_image().startsWith(strPrefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_BACK_IMAGE, installAfter.getVehicle_back_image());
                    }
                }
                if (installAfter.getVehicle_front_image() != null && !installAfter.getVehicle_front_image().isEmpty()) {
                    if (installAfter.getVehicle_front_image().startsWith(strPrefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_FRONT_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_FRONT_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_FRONT_IMAGE, installAfter.getVehicle_front_image());
                    }
                }

                if (installAfter.getDevice_location() != null && !installAfter.getDevice_location().isEmpty()) {
                    String deviceLocation = installAfter.getDevice_location();
                    // Device locations are split into up to three keys. The prefix test looks at
                    // the whole string, so a prefixed first path clears every key. Example: three
                    // parts without the prefix fill keys 1 to 3, while four or more parts leave
                    // all three keys untouched.
                    String[] parts = deviceLocation.split(NativeStrings.decode("yrw"));
                    if (parts.length == 1) {
                        if (deviceLocation.startsWith(strPrefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, parts[0]);
                        }
                    } else if (parts.length == 2) {
                        if (deviceLocation.startsWith(strPrefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, parts[0]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, parts[1]);
                        }
                    } else if (parts.length == 3) {
                        if (deviceLocation.startsWith(strPrefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION3);
                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION3);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, parts[0]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, parts[1]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION3, parts[2]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //set focus
    private void setFocus() {
        // setFocus and setUnFocus wrap enableButton and disableButton so callers toggle the three
        // main buttons in one call.
        enableButton();
    }

    //unset focus
    private void setUnFocus() {
        disableButton();
    }

    //close activity
    private void back() {
        // finish, then the left-to-right slide animation.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onBackPressed() {
        // The superclass already finishes the activity; back() adds the slide animation.
        super.onBackPressed();
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so loadOfflineData can start SignatureActivity again after the user returns
        // here.
        boolNavigate = false;
    }

    /**
     * show Dialog if user is unauthorized
     *
     * @param error
     */
    private void showUnAuthorizedDialog(String error) {
        // Session-end dialog: OK clears all preferences and the Realm database, then opens
        // LoginActivity in a new task. It is shown only while activityState is true, so a callback
        // arriving after onDestroy shows nothing.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView tvStatusMsg = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(error);

        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();

                Intent intent = new Intent(CheckDeviceStatusActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        if (activityState) {
            dialog.show();
        }
    }

    @Override
    public void UnAuthorized(String msg) {
        // Presenter-side unauthorized answers use the same sign-out dialog.
        showUnAuthorizedDialog(msg);
    }

    @Override
    public void installationAccessDenied(int access_code) {
        // Refresh tagged INSTALLATION_COMPLETE_STATUS; tokenSuccessful then reruns
        // navigateCompletedata, rebuilding the payload from Realm.
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = userDetails.getBearerToken();
            BaseProject.mRefreshToken = userDetails.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), Constants.INSTALLATION_COMPLETE_STATUS);
        }
    }

    @Override
    public void AccessDenied(String msg) {
        // Refresh tagged SEND_AFTER_MAIL, with the same token copying as the other access-denied
        // handlers.
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = userDetails.getBearerToken();
            BaseProject.mRefreshToken = userDetails.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, userDetails.getData().getEmployeeId(), Constants.SEND_AFTER_MAIL);
        }
    }

    //mark activity as no longer active
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass runs, so late callbacks skip the dialogs that check it.
        activityState = false;
    }

    @Override
    public void successUpdateDoorStatus(UpdateDoorStatusData response) {
        setFocus();
        // The label follows the type the server returns, not the trigger that was sent; a null
        // response or type leaves it unchanged.
        if (response != null && response.getType() != null) {
            if (response.getType().equalsIgnoreCase(NativeStrings.decode(""))) {
                tvDoorStatus.setText(getString(R.string.txt_close));
            } else {
                tvDoorStatus.setText(getString(R.string.txt_open));
            }
        }
    }

    @Override
    public void failureUpdateDoorStatus(String message) {
        // Shows the failure text and re-enables the buttons.
        showMessage(message);
        setFocus();
    }

    private void showEngineOffDialog() {
        // Informational dialog with one OK button, shown only while activityState is true.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_engine_off);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (activityState) {
            dialog.show();
        }
    }

    //compare engine time plus 15 minutes with a reference time
    private void compareDate(String mEngineData) {
        // Parses the engine time, adds 15 minutes and compares the result with a reference time
        // parsed from a constant, printing the outcome; no state changes. Example: 10:00 becomes
        // 10:15, which counts as later or equal when the reference is 10:15 or earlier. A parse
        // failure is swallowed.
        String strPattern = NativeStrings.decode("");
        SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
        try {
            Date d1 = sdf.parse(mEngineData);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            cal.add(Calendar.MINUTE, 15);
            Date finalDate = cal.getTime();

            System.out.println(NativeStrings.decode("") + d1);
            System.out.println(NativeStrings.decode("") + finalDate);

            String start = NativeStrings.decode("");
            Date d2 = new SimpleDateFormat(strPattern).parse(start);

            if (finalDate.getTime() >= d2.getTime()) {
                System.out.println(NativeStrings.decode("")); //Means first one came later in time than the second one.
            } else {
                System.out.println(NativeStrings.decode("")); //Means second one came later in time than the first one.
            }

        } catch (ParseException e) {
        }
    }

    //disable control layout
    private void disableButton() {
        // Clickable, focusable and enabled are all cleared so neither touch nor keyboard can
        // trigger a second request while one is running.
        btnStart.setClickable(false);
        btnStart.setFocusable(false);
        btnStart.setEnabled(false);

        btnSkip.setClickable(false);
        btnSkip.setFocusable(false);
        btnSkip.setEnabled(false);

        btnCompleted.setClickable(false);
        btnCompleted.setFocusable(false);
        btnCompleted.setEnabled(false);
    }

    //enable control layout
    private void enableButton() {
        // Restores all three states on the same three buttons.
        btnStart.setClickable(true);
        btnStart.setFocusable(true);
        btnStart.setEnabled(true);

        btnSkip.setClickable(true);
        btnSkip.setFocusable(true);
        btnSkip.setEnabled(true);

        btnCompleted.setClickable(true);
        btnCompleted.setFocusable(true);
        btnCompleted.setEnabled(true);
    }

    @Override
    public void tokenSuccessful(TokenData response, int mStatusCode) {
        // 422 only shows the message. 200 with an fToken equal to a NativeStrings constant ends
        // the session; otherwise the new bearer and refresh tokens go into preferences and
        // BaseProject, then mStatusCode picks the request to repeat. Any other status or unmatched
        // code does nothing more.
        if (response.getStatusCode() == 422) {
            showSnackBar(response.getMessage());
        } else if (response.getStatusCode() == 200) {
            String mToken = response.getData().getfToken();
            if (mToken.equals(NativeStrings.decode("yzs}"))) {
                showUnAuthorizedDialog(response.getMessage());
            } else {
                LoginData userDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                DeviceDetailsData mDeviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                Gson gson = new Gson();
                userDetails.setBearerToken(response.getData().getbToken());
                userDetails.setRefsToken(response.getData().getrToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, userDetails.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, userDetails.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = userDetails.getBearerToken();
                BaseProject.mRefreshToken = userDetails.getRefsToken();
                // Each branch repeats the interrupted call: device status through the presenter,
                // the saved status map through iBaseModelListener, the door fetch through
                // iBaseModelListener2, the saved hold map through this activity, or a restart of
                // the completion or update step.
                if (mStatusCode == Constants.DEVICEIMEI_STATUS) {
                    deviceStatusPresenter.deviceStatus(userDetails.getData().getEmployeeId(), strIMEI, installCompleteModel.getServiceType(), NativeStrings.decode("yzs}"), installationDataList.getmPackageType(), gson.toJson(mDeviceDetailsData));
                } else if (mStatusCode == Constants.JOBUPDATESTATUS) {
                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                    if (mDeviceDetailsData != null && mLoginData != null && CodeSnippet.isNullCheck(mLoginData.getUserToken())) {
                        new RescheduleModel(iBaseModelListener).updateInstallationStatus(taskId, globel_iMap, mLoginData.getUserToken(), mLoginData.getData().getEmployeeId(), gson.toJson(mDeviceDetailsData));
                    }
                } else if (mStatusCode == Constants.DEVICE_STATUS) {
                    showProgressbar();
                    LoginData userDetailss = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    new DeviceStatusModel(iBaseModelListener2).deviceStatusData(1, userDetailss.getData().getEmployeeId(), strIMEI, installCompleteModel.getServiceType(), NativeStrings.decode("yzs}"), installationDataList.getmPackageType(), gson.toJson(mDeviceDetailsData));
                } else if (mStatusCode == Constants.INSTALLATION_STATUS) {
                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                    if (mDeviceDetailsData != null && installationDataList != null && installationDataList.getScheduled_details() != null && mLoginData != null && CodeSnippet.isNullCheck(mLoginData.getUserToken())) {
                        showProgressbar();
                        new RescheduleModel(this).updateInstallationStatus(taskId, mUpdate_iMap, mLoginData.getUserToken(), mLoginData.getData().getEmployeeId(), gson.toJson(mDeviceDetailsData));
                    }
                } else if (mStatusCode == Constants.INSTALLATION_COMPLETE_STATUS) {
                    navigateCompletedata();
                } else if (mStatusCode == Constants.UPDATE_COMPLETE_STATUS) {
                    updateCompleteData();
                }
            }
        }

    }

    @Override
    public void tokenFailure(String response) {
        // A refresh failure only shows the text; the buttons keep their current state.
        showSnackBar(response);
    }
}
