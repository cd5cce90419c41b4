/*
 * Shows one installation job fetched by the id passed in the intent and lets the technician edit
 * vehicle fields, scan a licence code with the camera, and start, hold, cancel or reschedule the
 * job. onCreate calls getData, which asks JobDetailsPresenter for the job; the JobDetails callback
 * stores selectedJobItem, and bindValues fills the views and copies each vehicle value into a
 * matching pair of Api and Local strings. Edits change only the Local strings, and setButtonName
 * compares them with the Api strings to turn the Start and Reschedule buttons into Save and
 * Cancel. Scans go ScanLicense, then the decode callback, then getResult, then scanResult or
 * scanResult1 depending on mScanOption. Status updates go through RescheduleModel; a 404 triggers
 * a token refresh, and tokenSuccessful replays the stored request map chosen by its request code.
 */
package com.brametia.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationCustomerDetails;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.ScanStatusData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.response.UpdateVehicleData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.model.webservice.ScanStatusModel;
import com.brametia.app.presenter.JobDetailsPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.presenter.UpdateVehiclePresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.JobDetailsView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.app.view.iview.UpdateVehicleView;
import com.brametia.library.CustomException;
import com.budiyev.android.codescanner.AutoFocusMode;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.budiyev.android.codescanner.ErrorCallback;
import com.budiyev.android.codescanner.ScanMode;
import com.google.gson.Gson;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class JobDetailsActivity extends BaseActivity
        implements IBaseModelListener<InstallationStatusData>, UpdateVehicleView, JobDetailsView,
        TokenView, ScanInterface {
    /**
     * Request code for the camera permission asked for in ScanLicense. onRequestPermissionsResult
     * matches it and calls ScanLicense(1) when the permission is granted, so a grant always
     * resumes the Start-button scan path, even if the request began from the menu scan.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 234;

    /**
     * Request code for the call permission requested from the phone field's touch handler. A grant
     * in onRequestPermissionsResult leads to makeCall, which checks the permission again before
     * dialling.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null before that call,
     * so no code that touches them may run before onCreate has bound the layout.
     */
    @BindView(R.id.tvCustomerFirstName)
    TextView tvCustomerFirstName;
    @BindView(R.id.tvCustomerLastName)
    TextView tvCustomerLastName;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvAddress1)
    TextView tvAddress1;
    @BindView(R.id.tvAddress2)
    TextView tvAddress2;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvPincode)
    TextView tvPincode;

    /**
     * Shows the scheduled details' panic-button value. The field name differs from its view id,
     * tvPanic.
     */
    @BindView(R.id.tvPanic)
    TextView tvPanicbutton;

    @BindView(R.id.tvCarName)
    TextView tvCarName;

    @BindView(R.id.tvCarMake)
    TextView tvCarMake;
    @BindView(R.id.tvCarModel)
    TextView tvCarModel;
    @BindView(R.id.tvCarYear)
    TextView tvCarYear;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvMileageText)
    TextView tvMileageText;
    @BindView(R.id.tvMileageType)
    TextView tvMileageType;
    @BindView(R.id.tvOdometer)
    TextView tvOdometer;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvGVM)
    TextView tvGVM;
    @BindView(R.id.tvTareWeight)
    TextView tvTareWeight;
    @BindView(R.id.tvWeightUnit)
    TextView tvWeightUnit;
    @BindView(R.id.tvCarSeat)
    TextView tvCarSeat;
    @BindView(R.id.tvVinNumber)
    TextView tvVinNumber;
    @BindView(R.id.tvDiscNumber)
    TextView tvDiscNumber;
    @BindView(R.id.tvFuelType)
    TextView tvFuelType;
    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;
    @BindView(R.id.tvEngineNo)
    TextView tvEngineNo;
    @BindView(R.id.tvRegistrationNo)
    TextView tvRegistrationNo;
    @BindView(R.id.tvLicenseExpiryDate)
    TextView tvLicenseExpiryDate;
    @BindView(R.id.tvInsuranceCompanyName)
    TextView tvInsuranceCompanyName;

    /**
     * The label of this button also holds state. onBtnStartClicked compares the label with
     * str_start to choose between the start flow and saving edits through updateVehicle.
     * setButtonName and buttonReset are the only code here that change the label.
     */
    @BindView(R.id.btnStart)
    Button btnStart;

    /**
     * Shown only when both the user and the job allow rescheduling (see bindValues). Its label
     * works like btnStart's: str_reschedule opens the reschedule screen, and any other label
     * discards the unsaved vehicle edits.
     */
    @BindView(R.id.btnReshedule)
    Button btnReshedule;

    @BindView(R.id.tvInstruction)
    TextView tvInstruction;

    /**
     * Sits in the scan view. Its effect depends on mScanOption: a menu scan only closes the
     * camera, while a Start-button scan reports the job as started without a scan result.
     */
    @BindView(R.id.btnSkip)
    Button btnSkip;

    /**
     * Leaves the camera for LicenseActivity so the licence data can be typed in. For both scan
     * options the extras are the same.
     */
    @BindView(R.id.btnManually)
    Button btnManually;
    @BindView(R.id.instruction_linear)
    LinearLayout instructionLinear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;


    /**
     * Created and configured in onCreate against codeScannerView. onPause releases its resources,
     * and ScanLicense starts the preview again.
     */
    CodeScanner codeScanner;
    /**
     * The job id string read from the intent extras. It is passed to JobDetailsPresenter and to
     * RescheduleActivity; when it is null, getDetails requests nothing.
     */
    String jobItem;
    /**
     * The status code chosen for the next updateStatus call. It is set from decoded constants just
     * before each call.
     */
    String jobStatus;
    /**
     * detailsViewLinear and scanViewLinear are toggled as a pair, so that either the job details
     * or the camera view is visible.
     */
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;
    /**
     * Created again each time a token refresh is needed. Its callbacks land in tokenSuccessful or
     * tokenFailure.
     */
    private TokenPresenter mTokenPresenter;
    /**
     * Passed as the request id to every RescheduleModel call. It stays at -1 because nothing in
     * this class assigns it.
     */
    private long taskId = -1;
    /**
     * The activity's onSuccessfulApi opens the installation form only while this is true. The
     * match, mismatch, skip and unreadable-scan paths set it before or instead of calling
     * updateStatus.
     */
    private boolean boolScanSuccess = false;
    /**
     * Blocks a second edit or year dialog while one is open. A single touch delivers several touch
     * events, and each one would otherwise open another dialog. It is set when a dialog opens and
     * cleared on its OK or cancel.
     */
    private boolean boolDialogShow = false;
    /**
     * The Api strings hold the vehicle values as last received from the server, and the Local
     * strings hold the values being edited. setButtonName treats any difference between a pair,
     * ignoring case, as an unsaved change.
     */
    private String mCarNameApi, mCarMakeApi, mCarModelApi, mCarYearApi, mCarColorApi, mMileageApi, mMileageTypeApi, mOdometerApi, mGVMApi, mTareWeightApi, mWeightUnitApi, mCarSeatApi, mVehicleTypeApi, mFuelTypeApi;
    private String mCarNameLocal, mCarMakeLocal, mCarModelLocal, mCarYearLocal, mCarColorLocal, mMileageLocal, mMileageTypeLocal, mOdometerLocal, mGVMLocal, mTareWeightLocal, mWeightUnitLocal, mCarSeatLocal, mVehicleTypeLocal, mFuelTypeLocal;
    /**
     * Copied from the scheduled details in bindValues.
     */
    private String mServiceType;

    /**
     * Becomes true after the server accepts a vehicle update. back() then clears the Local values
     * and opens a new JobListActivity, passing this flag, instead of just finishing.
     */
    boolean mChanged = false;
    /**
     * The text set that the filter field's InputFilter blocks. Any inserted text that this string
     * contains is replaced by the decoded value.
     */
    String blockCharacterSet;

    // selected hold reason
    String strSelectedIssues;
    //for scanner
    boolean scan = false;
    /**
     * Null until the JobDetails callback stores the fetched job. Most touch handlers, dialogs and
     * status calls dereference it and its customer and scheduled details without checking.
     */
    InstallationDataList selectedJobItem;
    /**
     * These fields hold the values parsed from a scan, fields 5 to 14 of the split code. They feed
     * the match check, the mismatch report and the extras sent to LicenseActivity.
     */
    String regNo;

    String discNo;
    String licenseNo;
    String vehicleType;
    String vehicleMake;
    String vehicleModel;
    String vehicleColour;

    String vehicleVINNo;
    String vehicleEngineNo;
    String licenseExpiryDate;

    /**
     * The weight unit used when the server sends none. bindValues gives the same fallback to the
     * view, the Api value and the Local value, so a missing unit does not count as an edit.
     */
    String strDefaultWeightUnit;


    /**
     * The map from the last three-argument updateStatus call (cancel or hold). tokenSuccessful
     * resends it under JOBUPDATESTATUS2 after a token refresh.
     */
    private Map<String, String> globel_iMap;
    /**
     * The map from the last one-argument updateStatus call (start). tokenSuccessful resends it
     * under JOBUPDATESTATUS3, with the activity itself as listener.
     */
    private Map<String, String> mGlobal_iMap;

    /**
     * 0 means the scan came from the menu and 1 means it came from the Start button. ScanLicense
     * sets it, and getResult, the Skip button and the Manual button read it to pick their branch.
     */
    private int mScanOption = 0;
    /**
     * Reused across unreadable-scan events. The isShowing check before show() keeps a second
     * decode from opening the same dialog twice.
     */
    Dialog dialogLicensePlat;

    /**
     * Set in onCreate so that the decode callback can reach getResult through getInstance().
     */
    JobDetailsActivity mInstance = null;
    Gson gson;

    /**
     * Holds the mismatch text built in scanResult and scanResult1. Later code reads it, so the
     * text must be stored here before that code runs.
     */
    private String errormsg;

    /**
     * Gives every String field a starting value from NativeStrings.decode instead of the Java
     * default of null. length() and equalsIgnoreCase calls made before bindValues then work on
     * those values rather than on null.
     */
    public JobDetailsActivity() {
        String empty = NativeStrings.decode("");
        mCarNameApi = empty;
        mCarMakeApi = empty;
        mCarModelApi = empty;
        mCarYearApi = empty;
        mCarColorApi = empty;
        mMileageApi = empty;
        mMileageTypeApi = empty;
        mOdometerApi = empty;
        mGVMApi = empty;
        mTareWeightApi = empty;
        mWeightUnitApi = empty;
        mCarSeatApi = empty;
        mVehicleTypeApi = empty;
        mFuelTypeApi = empty;
        mCarNameLocal = empty;
        mCarMakeLocal = empty;
        mCarModelLocal = empty;
        mCarYearLocal = empty;
        mCarColorLocal = empty;
        mMileageLocal = empty;
        mMileageTypeLocal = empty;
        mOdometerLocal = empty;
        mGVMLocal = empty;
        mTareWeightLocal = empty;
        mWeightUnitLocal = empty;
        mCarSeatLocal = empty;
        mVehicleTypeLocal = empty;
        mFuelTypeLocal = empty;
        mServiceType = empty;
        blockCharacterSet = NativeStrings.decode("");
        strSelectedIssues = empty;
        discNo = empty;
        licenseNo = empty;
        regNo = empty;
        vehicleType = empty;
        vehicleMake = empty;
        vehicleModel = empty;
        vehicleColour = empty;
        vehicleVINNo = empty;
        vehicleEngineNo = empty;
        licenseExpiryDate = empty;
        strDefaultWeightUnit = NativeStrings.decode("");
        errormsg = empty;
    }

    /**
     * Returns mInstance, which is null until onCreate has run.
     */
    JobDetailsActivity getInstance(){
        return mInstance;
    }

    /**
     * The order of steps matters here. ButterKnife.bind must come before any view use,
     * codeScannerView must be bound before the CodeScanner is built on it, and getData runs last
     * so that its callbacks find the views ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        toolbarTitle.setText(getResources().getString(R.string.str_job_details));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(),getResources().getString(R.string.str_job_details));
        gson = new Gson();
        // The screen starts on the job details with the camera hidden. ScanLicense and the scanner
        // callbacks switch between the two.
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);
        mInstance = this;
        // Uses the back camera, reads every barcode format, and runs in single mode, so each
        // startPreview yields at most one decode. Safe autofocus stays on and the flash stays off.
        codeScanner = new CodeScanner(this, codeScannerView);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setFormats(CodeScanner.ALL_FORMATS);
        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setAutoFocusEnabled(true);
        codeScanner.setFlashEnabled(false);
        // The preview is stopped first so that the same code is not decoded again. The decoded
        // text from result.toString() is then passed through getInstance() to getResult, which
        // handles both scan options.
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                codeScanner.stopPreview();
                getInstance().getResult(result.toString());
            }
        });
        // When the camera or decoder fails, the preview stops and the details view comes back. The
        // visibility change is posted to the main looper.
        codeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(@NonNull final Exception error) {
                codeScanner.stopPreview();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        scanViewLinear.setVisibility(View.GONE);
                        detailsViewLinear.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

        // Clears the scanning flag each time the screen is created. onBtnStartClicked and
        // updateVehicle read it to decide whether GVM and tare weight are required, and scanResult
        // and scanResult1 set it to true.
        SharedPref.getInstance().setSharedValue(this,SharedPref.SCANNING_STATUS,false);
        getData();
        RealmHelper.getInstance().getHoldCount();

        // With option 0 the Skip button only stops the camera and shows the details again. With
        // option 1 it calls skipResult1, which reports the job as started without scan data.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mScanOption==0){
                    codeScanner.stopPreview();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            scanViewLinear.setVisibility(View.GONE);
                            detailsViewLinear.setVisibility(View.VISIBLE);
                        }
                    });

                }
                else {
                    skipResult1();
                }
            }
        });

        // For both options the result is the same: LicenseActivity opens with the job serialised
        // as JSON for manual entry.
        btnManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mScanOption==0) {
                    enterManually();
                }
                else {
                    enterManually1();
                }
            }
        });



    }

    /**
     * Reads the job id from the extras, under a decoded key, and fetches the job when online. When
     * offline, it shows the no-network dialog with retry code 6, whose Retry calls this method
     * again.
     */
    private void getData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jobItem = extras.getString(NativeStrings.decode("y}w\u007f"));
        }
        if (isNetworkAvailable()) {
            getDetails();
        } else {
            showNoNetworkDialog(6);
        }
    }

    /**
     * When jobItem is null, no request is made, JobDetails is never called, and the views stay
     * empty.
     */
    private void getDetails() {
        if (jobItem != null) {
            new JobDetailsPresenter(this).getJobDetails(jobItem);
        }
    }

    /**
     * Requires selectedJobItem with non-null customer and scheduled details, because these are
     * dereferenced without checks after the first condition. Reschedule is shown only when the
     * logged-in user has reschedule access and the job's scheduled details report 1 for it.
     */
    private void bindValues() {
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().isRescheduleAccess() && selectedJobItem!=null && selectedJobItem.getScheduled_details()!=null &&selectedJobItem.getScheduled_details().isRescheduleAccess()==1){
            btnReshedule.setVisibility(View.VISIBLE);
        }
        else {
            btnReshedule.setVisibility(View.GONE);
        }
        // isNullCheck is used as a "has a value" test: when it returns true, the value is shown,
        // and otherwise the view gets the decoded value named empty.
        boolean firstNameSet = getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getFirstName());
        String empty = NativeStrings.decode("");
        tvCustomerFirstName.setText(firstNameSet?selectedJobItem.getCustomer_details().getFirstName():empty);
        tvCustomerLastName.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getLastName())?selectedJobItem.getCustomer_details().getLastName():empty);
        tvPhoneNo.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getPhone())?selectedJobItem.getCustomer_details().getPhone():empty);
        tvEmail.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getEmail())?selectedJobItem.getCustomer_details().getEmail():empty);

        tvAddress1.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledAddress1())?selectedJobItem.getScheduled_details().getScheduledAddress1():empty);
        tvAddress2.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledAddress2())?selectedJobItem.getScheduled_details().getScheduledAddress2():empty);
        tvCity.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledCity())?selectedJobItem.getScheduled_details().getScheduledCity():empty);
        tvState.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledState())?selectedJobItem.getScheduled_details().getScheduledState():empty);
        tvCountry.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledCountry())?selectedJobItem.getScheduled_details().getScheduledCountry():empty);
        tvPincode.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getScheduledPincode())?selectedJobItem.getScheduled_details().getScheduledPincode():empty);
        tvInstruction.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getInstruction())?selectedJobItem.getScheduled_details().getInstruction():empty);
        // The instruction row is hidden when the text is null or empty. Nothing here makes it
        // visible again, so the row stays hidden for this screen.
        if (selectedJobItem.getScheduled_details().getInstruction() == null || selectedJobItem.getScheduled_details().getInstruction().isEmpty()) {
            instructionLinear.setVisibility(View.GONE);
        }
        tvPanicbutton.setText(getCodeSnippet().isNullCheck(selectedJobItem.getScheduled_details().getPanicButton())?selectedJobItem.getScheduled_details().getPanicButton():empty);


        tvCarName.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarName())?selectedJobItem.getCustomer_details().getCarName():empty);
        tvCarMake.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarMake())?selectedJobItem.getCustomer_details().getCarMake():empty);
        tvCarModel.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarModel())?selectedJobItem.getCustomer_details().getCarModel():empty);
        tvCarYear.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarYear())?selectedJobItem.getCustomer_details().getCarYear():empty);
        tvCarColor.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarColor())?selectedJobItem.getCustomer_details().getCarColor():empty);
        tvCarSeat.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarSeat())?selectedJobItem.getCustomer_details().getCarSeat():empty);
        tvMileageType.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileageType())?selectedJobItem.getCustomer_details().getMileageType():empty);
        // The mileage label joins txt_mileage with the mileage unit between two decoded pieces, or
        // shows txt_mileage alone when there is no unit. onViewClicked rebuilds it the same way
        // after a unit is picked.
        tvMileageText.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileageType())?getString(R.string.txt_mileage)+NativeStrings.decode("")+selectedJobItem.getCustomer_details().getMileageType()+NativeStrings.decode(""):getString(R.string.txt_mileage));
        tvMileage.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileage())?selectedJobItem.getCustomer_details().getMileage():empty);
        tvOdometer.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getOdometer())?selectedJobItem.getCustomer_details().getOdometer():empty);
        tvGVM.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getGvm())?selectedJobItem.getCustomer_details().getGvm():empty);
        tvTareWeight.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getTareWeight())?selectedJobItem.getCustomer_details().getTareWeight():empty);

        // The weight unit view falls back to strDefaultWeightUnit, not to the empty value, so it
        // matches the Api and Local values set below.
        tvWeightUnit.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getWeightUnit())?selectedJobItem.getCustomer_details().getWeightUnit():strDefaultWeightUnit);
        tvFuelType.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getFuelType())?selectedJobItem.getCustomer_details().getFuelType():empty);
        tvVehicleType.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getVehicleType())?selectedJobItem.getCustomer_details().getVehicleType():empty);
        tvVinNumber.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getVinNo())?selectedJobItem.getCustomer_details().getVinNo():empty);
        tvDiscNumber.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getDiscNo())?selectedJobItem.getCustomer_details().getDiscNo():empty);
        tvEngineNo.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getEngineNo())?selectedJobItem.getCustomer_details().getEngineNo():empty);
        tvRegistrationNo.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getLicenseNo())?selectedJobItem.getCustomer_details().getLicenseNo():empty);
        tvLicenseExpiryDate.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getLicenseExpiryDate())?selectedJobItem.getCustomer_details().getLicenseExpiryDate():empty);
        tvInsuranceCompanyName.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCompanyName())?selectedJobItem.getCustomer_details().getCompanyName():empty);


        // Both snapshots start from the same server values, so setButtonName keeps the normal
        // Start and Reschedule labels until the user edits a field. The Api copies are compared
        // against the Local copies.
        mCarNameApi = selectedJobItem.getCustomer_details().getCarName();
        mCarMakeApi = selectedJobItem.getCustomer_details().getCarMake();
        mCarModelApi = selectedJobItem.getCustomer_details().getCarModel();
        mCarYearApi = selectedJobItem.getCustomer_details().getCarYear();
        mCarColorApi = selectedJobItem.getCustomer_details().getCarColor();
        mMileageApi = selectedJobItem.getCustomer_details().getMileage();
        mMileageTypeApi = selectedJobItem.getCustomer_details().getMileageType();
        mOdometerApi = selectedJobItem.getCustomer_details().getOdometer();
        mCarSeatApi = selectedJobItem.getCustomer_details().getCarSeat();
        mVehicleTypeApi = selectedJobItem.getCustomer_details().getVehicleType();
        mFuelTypeApi = selectedJobItem.getCustomer_details().getFuelType();
        mGVMApi = selectedJobItem.getCustomer_details().getGvm();
        mTareWeightApi = selectedJobItem.getCustomer_details().getTareWeight();
        // A null or empty server weight unit becomes the default unit, here and in the Local copy
        // below, so the pair still compares equal.
        if(selectedJobItem.getCustomer_details().getWeightUnit()!=null && !selectedJobItem.getCustomer_details().getWeightUnit().isEmpty()){
            mWeightUnitApi = selectedJobItem.getCustomer_details().getWeightUnit();
        }
        else {
            mWeightUnitApi = strDefaultWeightUnit;
        }

         // The Local copies are the ones that the edit dialogs, pickers and updateVehicle change
         // and send.
         mCarNameLocal = selectedJobItem.getCustomer_details().getCarName();
         mCarMakeLocal = selectedJobItem.getCustomer_details().getCarMake();
         mCarModelLocal  = selectedJobItem.getCustomer_details().getCarModel();
         mCarYearLocal = selectedJobItem.getCustomer_details().getCarYear();
         mCarColorLocal = selectedJobItem.getCustomer_details().getCarColor();
         mMileageLocal = selectedJobItem.getCustomer_details().getMileage();
         mMileageTypeLocal = selectedJobItem.getCustomer_details().getMileageType();
         mOdometerLocal = selectedJobItem.getCustomer_details().getOdometer();
         mGVMLocal = selectedJobItem.getCustomer_details().getGvm();
         mTareWeightLocal = selectedJobItem.getCustomer_details().getTareWeight();
        if(selectedJobItem.getCustomer_details().getWeightUnit()!=null && !selectedJobItem.getCustomer_details().getWeightUnit().isEmpty()){
            mWeightUnitLocal = selectedJobItem.getCustomer_details().getWeightUnit();
        }
        else {
            mWeightUnitLocal = strDefaultWeightUnit;
        }
        mCarSeatLocal = selectedJobItem.getCustomer_details().getCarSeat();
        mVehicleTypeLocal = selectedJobItem.getCustomer_details().getVehicleType();
        mFuelTypeLocal = selectedJobItem.getCustomer_details().getFuelType();

        mServiceType = selectedJobItem.getScheduled_details().getServiceType();

        // Dials only when the touch lands on the right-hand drawable. For example, with getRight()
        // at 1000 and an icon 64 pixels wide, touches with rawX of 936 or more count. The SIM must
        // be ready, or an insert-SIM message is shown.
        tvPhoneNo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"NewApi"})
            public boolean onTouch(View touch, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                Gson gson = new Gson();
                if (getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getPhone())) {
                    if (isSimStateReadyorNotReady()) {
                        if (event.getRawX() >= (tvPhoneNo.getRight() - tvPhoneNo.getCompoundDrawables()[DRAWABLE_RIGHT]
                                .getBounds().width())) {
                            Intent intent = new Intent(NativeStrings.decode(""));
                            intent.setData(Uri.parse(NativeStrings.decode("") + selectedJobItem.getCustomer_details().getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // Below API 23, permissions are granted at install time, so the call
                            // starts directly. From 23 on, a missing permission is requested, and
                            // the grant comes back through onRequestPermissionsResult to makeCall.
                            if (Build.VERSION.SDK_INT < 23) {
                                startActivity(intent);
                                return true;
                            } else {
                                String permission = NativeStrings.decode("");
                                if (ActivityCompat.checkSelfPermission(JobDetailsActivity.this,
                                        permission) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(JobDetailsActivity.this,
                                            new String[]{permission},
                                            PERMISSION_REQUEST_CODE);
                                } else {
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        showMessage(getString(R.string.err_insert_simcard));
                    }
                }
                // Returning false lets the view go on handling the touch. Only the pre-23 dial
                // branch reports the touch as consumed.
                return false;
            }
        });

        // A touch on the right drawable of a non-empty email opens a chooser for a mail intent
        // addressed to the customer. ActivityNotFoundException is caught and shown as a
        // no-email-client message.
        tvEmail.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint({"NewApi"})
            public boolean onTouch(View touch, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getEmail())) {
                    if (event.getRawX() >= (tvEmail.getRight() - tvEmail.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        final Intent emailIntent = new Intent(NativeStrings.decode(""));
                        emailIntent.putExtra(NativeStrings.decode(""),
                                new String[]{selectedJobItem.getCustomer_details().getEmail()});
                        String extraKey = NativeStrings.decode("");
                        String extraValue = NativeStrings.decode("");
                        emailIntent.putExtra(extraKey, extraValue);
                        emailIntent.putExtra(NativeStrings.decode(""), extraValue);
                        emailIntent.setType(NativeStrings.decode(""));
                        try {
                            startActivity(Intent.createChooser(emailIntent, NativeStrings.decode("")));
                        } catch (ActivityNotFoundException ex) {
                            showMessage(R.string.err_no_email_clients_installed);
                        }
                    }
                }
                return false;
            }
        });

        // Each vehicle row opens a shared edit dialog chosen by an id: 9 name, 1 make, 2 model, 4
        // mileage, 5 GVM, 8 tare weight, 6 seats and 10 odometer; the year row uses a number
        // picker instead. The dialog is prefilled from selectedJobItem, which changes only after a
        // save, not with unsaved Local edits.
        tvCarName.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                // Touches left of the icon return false and leave normal handling in place. A
                // touch on the icon is consumed even when boolDialogShow blocks a second dialog.
                if (event.getRawX() >= (tvCarName.getRight() - tvCarName.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (!boolDialogShow)
                        showCarEditDialog(selectedJobItem.getCustomer_details().getCarName(), 9);
                    return true;
                }
                return false;
            }
        });

        tvCarMake.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if (event.getRawX() >= (tvCarMake.getRight() - tvCarMake.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (!boolDialogShow)
                        showCarEditDialog(selectedJobItem.getCustomer_details().getCarMake(), 1);
                    return true;
                }
                return false;
            }
        });

        tvCarModel.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if (event.getRawX() >= (tvCarModel.getRight() - tvCarModel.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (!boolDialogShow)
                        showCarEditDialog(selectedJobItem.getCustomer_details().getCarModel(), 2);
                    return true;
                }
                return false;
            }
        });


        tvCarYear.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if (event.getRawX() >= (tvCarYear.getRight() - tvCarYear.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (!boolDialogShow)
                        showYearDialog();
                    return true;
                }
                return false;
            }
        });

        // Mileage can be edited only once a mileage unit has been chosen, because updateVehicle
        // rejects a mileage without a unit. Without a unit, the touch shows the unit-required
        // toast.
        tvMileage.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if(mMileageTypeLocal!=null && mMileageTypeLocal.length() > 0) {
                    if (event.getRawX() >= (tvMileage.getRight() - tvMileage.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        if (!boolDialogShow)
                            showCarEditDialog(selectedJobItem.getCustomer_details().getMileage(), 4);

                        return true;
                    }
                }
                else {
                    Toast.makeText(JobDetailsActivity.this,getString(R.string.txt_mileage_unit_required) , Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        // GVM and tare weight are editable only while a weight unit is set. A unit always exists
        // after bindValues, because a missing one falls back to the default.
        tvGVM.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if(mWeightUnitLocal!=null && mWeightUnitLocal.length() > 0) {
                    if (event.getRawX() >= (tvGVM.getRight() - tvGVM.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        if (!boolDialogShow)
                            showCarEditDialog(selectedJobItem.getCustomer_details().getGvm(), 5);

                        return true;
                    }
                }
                else {
                    Toast.makeText(JobDetailsActivity.this,getString(R.string.txt_weight_unit_required) , Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        tvTareWeight.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if(mWeightUnitLocal!=null && mWeightUnitLocal.length() > 0) {
                    if (event.getRawX() >= (tvTareWeight.getRight() - tvTareWeight.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        if (!boolDialogShow)
                            showCarEditDialog(selectedJobItem.getCustomer_details().getTareWeight(), 8);

                        return true;
                    }
                }
                else {
                    Toast.makeText(JobDetailsActivity.this,getString(R.string.txt_weight_unit_required) , Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        tvCarSeat.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;
                if (event.getRawX() >= (tvCarSeat.getRight() - tvCarSeat.getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (!boolDialogShow)
                        showCarEditDialog(selectedJobItem.getCustomer_details().getCarSeat(), 6);
                    return true;
                }
                return false;
            }
        });

        // The odometer has no precondition, unlike mileage and weights, so any touch on its icon
        // opens the edit dialog with id 10.
        tvOdometer.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View touch, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                    if (event.getRawX() >= (tvOdometer.getRight() - tvOdometer.getCompoundDrawables()[DRAWABLE_RIGHT]
                            .getBounds().width())) {
                        if (!boolDialogShow)
                            showCarEditDialog(selectedJobItem.getCustomer_details().getOdometer(), 10);

                        return true;
                    }

                return false;
            }
        });
    }

    /**
     * Builds a mail intent with the customer as recipient and the dealer under a second decoded
     * extra key, then opens a chooser. On success the activity finishes; if no client can handle
     * the intent, a toast is shown and the activity stays.
     */
    protected void sendEmail(final String customerMail, final String dealerMail) {
        String[] recipients = {customerMail};
        String[] recipients1 = {dealerMail};

        Intent emailIntent = new Intent(NativeStrings.decode(""));
        emailIntent.setData(Uri.parse(NativeStrings.decode("")));
        emailIntent.setType(NativeStrings.decode(""));
        emailIntent.putExtra(NativeStrings.decode(""), recipients);
        emailIntent.putExtra(NativeStrings.decode(""), recipients1);
        String extraKey = NativeStrings.decode("");
        String extraValue = NativeStrings.decode("");
        emailIntent.putExtra(extraKey, extraValue);
        emailIntent.putExtra(NativeStrings.decode(""), extraValue);
        try {
            startActivity(Intent.createChooser(emailIntent, NativeStrings.decode("")));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, NativeStrings.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only for SIM_STATE_READY. Absent, locked, PIN, PUK and unknown states, and any
     * state not listed in the switch, give false and block dialling.
     */
    public boolean isSimStateReadyorNotReady() {

        //get the telephony manager for current status of SIM Card
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(NativeStrings.decode(""));

        //check the status of SIM Card for all conditions
        int SIM_STATE = telephonyManager.getSimState();

        switch (SIM_STATE) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return false;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return false;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
            case TelephonyManager.SIM_STATE_READY:
                return true;
        }
        return false;
    }

    /**
     * Bound through a numeric view id rather than an R constant. When offline, it shows the
     * no-network dialog with retry code 4, whose Retry calls this method again.
     */
    @OnClick(2131361943)
    public void onBtnCancelClicked() {
        if (isNetworkAvailable()) {
            cancelJob();
        } else {
            showNoNetworkDialog(4);
        }
    }

    /**
     * With the str_reschedule label and a network connection, it opens RescheduleActivity;
     * offline, it shows retry code 3. Any other label means there are unsaved edits, so the views
     * are restored from the job and both labels are reset.
     */
    @OnClick(R.id.btnReshedule)
    public void onBtnResheduleClicked() {
        if (btnReshedule.getText().toString().equalsIgnoreCase(getString(R.string.str_reschedule))) {
            if (isNetworkAvailable()) {
                navigateReschedule();
            } else {
                showNoNetworkDialog(3);
            }
        } else {
            vehicleReset();
            buttonReset();
        }

    }

    /**
     * Passes the same job id this screen received, under its own decoded key, and slides the new
     * screen in from the right.
     */
    private void navigateReschedule() {
        Bundle bundle = new Bundle();
        bundle.putString(NativeStrings.decode("yzqx"), jobItem);
        Intent intent = new Intent(this, RescheduleActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * The dialog can be dismissed only through its buttons. The description is limited to 250
     * characters and passes the shared login and emoji filters, and it must be non-blank after
     * trimming before the three-argument updateStatus sends the cancellation.
     */
    private void cancelJob() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etDescription = dialog.findViewById(R.id.etDescription);
        etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        Button btnNo = dialog.findViewById(R.id.DEL_btnCancel);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnYes = dialog.findViewById(R.id.DEL_btnOK);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a trimmed, non-empty description closes the dialog. A blank one leaves the
                // dialog open with a toast, and the trimmed text is what gets sent.
                if ((etDescription.getText().toString() != null) && (!etDescription.getText()
                        .toString().trim().isEmpty())) {

                    dialog.dismiss();
                    String description = etDescription.getText().toString().trim();
                    updateStatus(NativeStrings.decode(""), NativeStrings.decode(""), description);
                } else {
                    Toast.makeText(JobDetailsActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Restores make, model, year, colour, mileage, odometer, GVM, tare weight and weight unit from
     * selectedJobItem. Only the views change; the Local fields keep whatever values they held
     * before.
     */
    private void vehicleReset() {

        String empty = NativeStrings.decode("");
        tvCarMake.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarMake())?selectedJobItem.getCustomer_details().getCarMake():empty);
        tvCarModel.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarModel())?selectedJobItem.getCustomer_details().getCarModel():empty);
        tvCarYear.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarYear())?selectedJobItem.getCustomer_details().getCarYear():empty);
        tvCarColor.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarColor())?selectedJobItem.getCustomer_details().getCarColor():empty);

        tvMileageType.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileageType())?selectedJobItem.getCustomer_details().getMileageType():empty);
        tvMileageText.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileageType())?getString(R.string.txt_mileage)+NativeStrings.decode("")+selectedJobItem.getCustomer_details().getMileageType()+NativeStrings.decode(""):getString(R.string.txt_mileage));
        tvMileage.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getMileage())?selectedJobItem.getCustomer_details().getMileage():empty);
        tvOdometer.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getOdometer())?selectedJobItem.getCustomer_details().getOdometer():empty);

        tvGVM.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getGvm())?selectedJobItem.getCustomer_details().getGvm():empty);
        tvTareWeight.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getTareWeight())?selectedJobItem.getCustomer_details().getTareWeight():empty);
        tvWeightUnit.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getWeightUnit())?selectedJobItem.getCustomer_details().getWeightUnit():strDefaultWeightUnit);

    }

    /**
     * Puts both dual-role buttons back to their normal labels, so the next Start press begins the
     * scan and start flow again.
     */
    private void buttonReset() {
        btnReshedule.setText(getString(R.string.str_reschedule));
        btnStart.setText(getString(R.string.str_start));
    }

    /**
     * Used by back() when a save happened. It replaces every Local value before the job list is
     * reopened.
     */
    private void clearLocalValues(){
        String empty = NativeStrings.decode("");
        mCarNameLocal=empty;
        mCarMakeLocal=empty;
        mCarModelLocal=empty;
        mCarYearLocal=empty;
        mCarColorLocal=empty;
        mMileageLocal=empty;
        mMileageTypeLocal=empty;
        mOdometerLocal=empty;
        mGVMLocal=empty;
        mTareWeightLocal=empty;
        mWeightUnitLocal=empty;
        mCarSeatLocal=empty;
        mVehicleTypeLocal=empty;
        mFuelTypeLocal=empty;
    }

    /**
     * With the start label and no scan yet (scan false), it opens the camera with option 1.
     * Otherwise it checks seats, then odometer, then GVM and tare weight, and those weights are
     * needed only while SCANNING_STATUS is true; for example, with the flag false both weight
     * checks pass. When all checks pass, it calls sendData with the scanned numbers.
     */
    @OnClick(R.id.btnStart)
    public void onBtnStartClicked() {
        if (btnStart.getText().toString().equalsIgnoreCase(getString(R.string.str_start))) {
            boolScanSuccess = false;
            jobStatus = NativeStrings.decode("");
            if(!scan){
                ScanLicense(1);
            }
            else {
                boolean scanningStatus = SharedPref.getInstance().getBooleanValue(getApplicationContext(),SharedPref.SCANNING_STATUS);
                // Seats are required when both the view and the Local value are empty and a scan
                // populated the data. A seat count that parses to zero is rejected by the next
                // checks.
                if (tvCarSeat.getText().toString().length() == 0 && mCarSeatLocal.length() <= 0 && scanningStatus) {
                    showMessage(getString(R.string.txt_vehicle_seat_required));
                }
                else {
                    String emptyValue = NativeStrings.decode("");
                    String blankValue = NativeStrings.decode("");
                    if (tvCarSeat.getText().toString().equals(emptyValue)) {
                        showMessage(getString(R.string.txt_vehicle_seat_required));
                    }
                    else if (tvCarSeat.getText().toString().length() != 0 && Integer.parseInt(tvCarSeat.getText().toString().trim()) == 0) {
                        showMessage(getString(R.string.txt_vehicle_seat_required_1));
                    }
                    else if (tvOdometer.getText().toString().length() == 0 && mOdometerLocal.length() <= 0 ) {
                        showMessage(getString(R.string.txt_odometer_required));
                    }
                    else if(((mGVMLocal.length() != 0 && (!mGVMLocal.equals(emptyValue)) && (!mGVMLocal.contains(blankValue)))|| !scanningStatus ) )
                    {
                        if (((mTareWeightLocal.length() > 0 && (!mTareWeightLocal.equals(emptyValue)) && (!mTareWeightLocal.contains(blankValue))) || !scanningStatus ) ) {
                            sendData(licenseNo,vehicleEngineNo,vehicleVINNo);
                        }
                        else {
                            showMessage(getString(R.string.txt_tare_weight_required));
                        }

                    }else {
                        showMessage(getString(R.string.txt_weight_required));
                    }
                }
            }
        } else {
            // Any label other than str_start means the edits must be saved, so the press validates
            // them and sends them through updateVehicle.
            updateVehicle();
        }
    }

    /**
     * Every message shown through this method gets a decoded prefix and appears as a short toast.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, NativeStrings.decode("") + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing unless the job holds an engine, VIN and licence number to compare. The scanned
     * values must equal all three; a full match shows a success dialog whose OK reports the start
     * status with boolScanSuccess true, so the status response opens the installation form.
     */
    private void sendData(String licenseNo, String vehicleEngineNo, String vehicleVINNo) {

        if(selectedJobItem!=null && selectedJobItem.getCustomer_details()!=null && selectedJobItem.getCustomer_details().getEngineNo()!=null && selectedJobItem.getCustomer_details().getVinNo()!=null && selectedJobItem.getCustomer_details().getLicenseNo()!=null) {
            SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);

            if (selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo) && selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo) && selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo)) {
                final Dialog dialog = new Dialog(this);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_status);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
                tvStatusMsg.setText(getString(R.string.txt_license_data_success));
                Button btnOk = dialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        boolScanSuccess = true;
                        jobStatus = NativeStrings.decode("y{{y");
                        updateStatus(jobStatus);

                    }
                });
                dialog.show();
            } else {
                jobStatus = NativeStrings.decode("y}u|");
                if (selectedJobItem != null && selectedJobItem.getCustomer_details() != null) {
                    InstallationCustomerDetails details = selectedJobItem.getCustomer_details();
                    details.setEngineNo(vehicleEngineNo);
                    details.setLicenseNo(licenseNo);
                    details.setVinNo(vehicleVINNo);
                    details.setDiscNo(discNo);
                    details.setVehicleType(vehicleType);
                    details.setCarMake(vehicleMake);
                    details.setCarModel(vehicleModel);
                    details.setCarColor(vehicleColour);
                    details.setLicenseExpiryDate(licenseExpiryDate);
                    selectedJobItem.setCustomer_details(details);
                    SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);
                }
                // A decoded fallback stands in for a missing customer id or installation id, so
                // that the report is still sent.
                String fallback = NativeStrings.decode("x\u007fu");
                misMatchScanStatus(jobStatus, selectedJobItem.getCustomer_details().getCustomerId() != null ? selectedJobItem.getCustomer_details().getCustomerId() : fallback,
                        licenseNo, vehicleEngineNo, vehicleVINNo, discNo, vehicleType, vehicleMake, vehicleModel, vehicleColour, licenseExpiryDate,
                        selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : fallback, regNo);

            }

        }

    }

    /**
     * Validation runs in this order: seats, a seat count of zero, mileage and unit together (both
     * set or both empty), odometer, weight unit, then GVM and tare weight. The weights are checked
     * only when the scan flag is true. When offline, it shows retry code 2, which calls this
     * method again.
     */
    private void updateVehicle() {
       if (isNetworkAvailable()) {
            // scan is read again from the saved scanning status here, so after a manual-entry path
            // clears the flag, GVM and tare weight become optional.
            scan = SharedPref.getInstance().getBooleanValue(getApplicationContext(), SharedPref.SCANNING_STATUS);
            if (tvCarSeat.getText().toString().length() == 0 && mCarSeatLocal.length() <= 0 && scan) {
                showMessage(getString(R.string.txt_vehicle_seat_required));
            } else if (tvCarSeat.getText().toString().trim().length() != 0 && Integer.parseInt(tvCarSeat.getText().toString().trim()) ==  0) {
                showMessage(getString(R.string.txt_vehicle_seat_required_1));
            } else if (mMileageLocal.length() > 0 && mMileageTypeLocal.length() <= 0) {
                showMessage(getString(R.string.txt_mileage_unit_required));
            } else if (mMileageTypeLocal.length() > 0 && mMileageLocal.length() <= 0) {
                showMessage(getString(R.string.txt_mileage_required));
            } else if (mOdometerLocal.length() <= 0) {
                showMessage(getString(R.string.txt_odometer_required));
            } else if (mWeightUnitLocal.length() <= 0) {
                showMessage(getString(R.string.txt_weight_unit_required));
            } else {
               String blankValue = NativeStrings.decode("");
               String emptyValue = NativeStrings.decode("");
               if (((mGVMLocal.length() != 0 && (!mGVMLocal.equals(emptyValue)) && (!mGVMLocal.contains(blankValue))) || !scan)) {
                   if ((((mTareWeightLocal.length() > 0 && (!mTareWeightLocal.equals(emptyValue)) && (!mTareWeightLocal.contains(blankValue))) || !scan))) {
                       if (mFuelTypeLocal.length() > 0 && (mFuelTypeLocal.length() <= 0)) {
                           showMessage(getString(R.string.txt_fuel_type_required));
                       } else if (mVehicleTypeLocal.length() > 0 && (mVehicleTypeLocal.length() <= 0)) {
                           showMessage(getString(R.string.txt_vehicle_type_required));
                       } else {
                           // Sends every Local value together with the employee id and token. The
                           // result arrives in success(), and token problems arrive in
                           // AccessDenied with the UPDATE_VEHICLE_STATUS replay code.
                           LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                           new UpdateVehiclePresenter(this).updateVehicleDetails(loginData.getData().getEmployeeId(),
                                   selectedJobItem.getCustomer_details().getCustomerId(),
                                   selectedJobItem.getScheduled_details().getInstallationId(),
                                   mCarNameLocal,
                                   mCarMakeLocal,
                                   mCarModelLocal,
                                   mCarYearLocal,
                                   mCarColorLocal,
                                   mMileageLocal,
                                   mMileageTypeLocal,
                                   mOdometerLocal,
                                   mGVMLocal,
                                   mTareWeightLocal,
                                   mWeightUnitLocal,
                                   mCarSeatLocal,
                                   mVehicleTypeLocal,
                                   mFuelTypeLocal,
                                   loginData.getUserToken(),
                                   loginData.getData().getEmployeeId());
                       }
                   } else {
                       showMessage(getString(R.string.txt_tare_weight_required));
                   }
               } else {
                   showMessage(getString(R.string.txt_weight_required));
               }
            }
        }
        else {
            showNoNetworkDialog(2);

        }

    }

    /**
     * Used for cancel and hold. Nothing is sent, and no progress bar is shown, unless device
     * details, the job's scheduled details, the login and its token are all present. The map is
     * stored in globel_iMap so a token refresh can resend it, and the response goes to
     * installationStatusDataIBaseModelListener.
     */
    private void updateStatus(String mJobStatus, String reason, String description) {
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData  = SharedPref.getInstance().getDeviceDetailsData(this,SharedPref.DEVICE_DETAILS);
            if(deviceDetailsData!=null){

                if (selectedJobItem != null && selectedJobItem.getScheduled_details() != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                    showProgressbar();
                    Gson gson = new Gson();
                    Map<String, String> iMap = new HashMap<>();
                    // A decoded fallback replaces a missing installation id so that the map always
                    // has a value under that key.
                    String installationId = selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                    iMap.put(NativeStrings.decode("yzqy"), installationId);
                    iMap.put(NativeStrings.decode("yzqz"), mJobStatus);
                    iMap.put(NativeStrings.decode("yyvt"), description);
                    globel_iMap = iMap;
                    new RescheduleModel(installationStatusDataIBaseModelListener).updateInstallationStatus(taskId, iMap,
                            loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                }
            }

        } else {
            showNoNetworkDialog(4);
        }
    }

    /**
     * Used for starting the job. It adds a timestamp formatted with a decoded pattern and stores
     * the map in mGlobal_iMap for replay. The response comes back to this activity's
     * onSuccessfulApi, which opens the form only when boolScanSuccess is true.
     */
    private void updateStatus(String mJobStatus) {
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData  = SharedPref.getInstance().getDeviceDetailsData(this,SharedPref.DEVICE_DETAILS);
            if(deviceDetailsData!=null){
                if (selectedJobItem != null && selectedJobItem.getScheduled_details() != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.decode("yzz{"));

                    showProgressbar();
                    Gson gson = new Gson();
                    Map<String, String> iMap = new HashMap<>();
                    String installationId = selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                    iMap.put(NativeStrings.decode("yzqy"), installationId);
                    iMap.put(NativeStrings.decode("yzqz"), mJobStatus);
                    String timestamp = sdf.format(new Date());
                    iMap.put(NativeStrings.decode("y}u~"),timestamp);
                    mGlobal_iMap = iMap;
                    new RescheduleModel(this).updateInstallationStatus(taskId, iMap,
                            loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                }
            }

        } else {
            showNoNetworkDialog(1);
        }
    }

    /**
     * Shows the server's mismatch text. OK continues exactly like a matched scan: it sets
     * boolScanSuccess and sends the start status.
     */
    private void showMismatchDialog(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                boolScanSuccess = true;
                jobStatus = NativeStrings.decode("y{{y");
                updateStatus(jobStatus);

            }
        });
        dialog.show();
    }

    /**
     * Reports the scanned values and the job ids to the server. A null regNo is replaced by the
     * decoded fallback. A 404 shows the message, a 401 ends the session, and any other code shows
     * the mismatch dialog when data is present and the activity is not finishing. A failed request
     * only hides the progress bar.
     */
    private void misMatchScanStatus(final String jobStatus, final String customerId, final String licenseNo, final String engineNo, final String vinNo,
                                    final String discNo, final String vehicleType, final String vehicleMake, final String vehicleModel, final String vehicleColour, String licenseExpiryDate, final String installationId, String regNo) {

        if(regNo==null) {
            regNo=NativeStrings.decode("x\u007fu");
        }
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData  = SharedPref.getInstance().getDeviceDetailsData(this,SharedPref.DEVICE_DETAILS);
            Gson gson = new Gson();
            if(deviceDetailsData!=null) {
                if (loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                    showProgressbar();
                    ScanStatusModel scanStatusModel = new ScanStatusModel();
                    scanStatusModel.scanStatusData(new IBaseModelListener<ScanStatusData>() {
                                                       @Override
                                                       public void onSuccessfulApi(long requestId, ScanStatusData scanStatusData) {
                                                           dismissProgressbar();
                                                           if (scanStatusData.getStatusCode() == 404) {
                                                               dismissProgressbar();
                                                               showSnackBar(NativeStrings.decode("") + scanStatusData.getMessage());
                                                           } else if (scanStatusData.getStatusCode() == 401) {
                                                               showUnAuthorizedDialog(scanStatusData.getError());
                                                           } else {
                                                               if (scanStatusData.getData() != null && !JobDetailsActivity.this.getActivity().isFinishing())
                                                                   showMismatchDialog(scanStatusData.getData());
                                                           }


                                                       }

                                                       @Override
                                                       public void onFailureApi(long requestId, CustomException exceptionObject) {
                                                           dismissProgressbar();
                                                       }
                                                   },
                            -1, jobStatus,
                            customerId, licenseNo, engineNo, vinNo, discNo,
                            vehicleType, vehicleMake, vehicleModel, vehicleColour,
                            licenseExpiryDate, installationId,
                            loginData.getUserToken(), gson.toJson(deviceDetailsData), regNo
                            , loginData.getData().getEmployeeId());
                }
            }
        } else {
            showNoNetworkDialog(1);
        }
    }

    /**
     * Handles the response to the one-argument updateStatus. A 404 while online refreshes the
     * token with JOBUPDATESTATUS3, so tokenSuccessful resends mGlobal_iMap. A 401 ends the
     * session, and any other code opens the installation form only after a scan, skip or mismatch
     * path set boolScanSuccess.
     */
    @Override
    public void onSuccessfulApi(long requestId, InstallationStatusData scheduledJobs) {
        dismissProgressbar();
        if (scheduledJobs.getStatusCode() == 404) {
            dismissProgressbar();
            if (isNetworkAvailable()) {
                mTokenPresenter = new TokenPresenter(this);
                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginData.getBearerToken();
                BaseProject.mRefreshToken = loginData.getRefsToken();
                mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, (loginData.getData().getEmployeeId()), Constants.JOBUPDATESTATUS3);
            } else {
                showSnackBar(scheduledJobs.getMessage());
            }
        } else if (scheduledJobs.getStatusCode() == 401) {
            showUnAuthorizedDialog(scheduledJobs.getError());
        } else {
            if (boolScanSuccess) {
                showNavigation();
            }
        }

    }

    /**
     * Saves the job's local status in Realm first and opens InstallationFormActivity only after
     * the save succeeds, clearing the task so that Back cannot return here. If the save fails,
     * OnError does nothing and the user stays on this screen.
     */
    private void showNavigation() {
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setInstallationId(selectedJobItem.getScheduled_details().getInstallationId());
        taskInfo.setInstalledStatus(NativeStrings.decode("y{{y"));
        RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(JobDetailsActivity.this, InstallationFormActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
            }

            @Override
            public void OnError() {

            }
        });

    }


    /**
     * Failures from the one-argument updateStatus and from RescheduleModel calls that use this
     * activity as listener end here, with the progress bar hidden and the exception text shown.
     */
    @Override
    public void onFailureApi(long requestId, CustomException exceptionObject) {
        dismissProgressbar();
        showSnackBar(exceptionObject.getException());
    }

    /**
     * The code passed in decides what Retry repeats: 1 is the Start-button scan, 2 is the vehicle
     * save, 3 is reschedule, 4 is cancel, 5 is the hold check and 6 is loading the job. Close
     * starts an intent built from a decoded action and category. The hold button is hidden, so its
     * listener is not reachable from the screen.
     */
    private void showNoNetworkDialog(final int mJobId) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.decode(""));
        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mJobId == 1) {
                    ScanLicense(1);
                } else if (mJobId == 2) {
                    updateVehicle();
                } else if (mJobId == 3) {
                    onBtnResheduleClicked();
                } else if (mJobId == 4) {
                    onBtnCancelClicked();
                } else if (mJobId == 5) {
                    checkHoldCount();
                } else if (mJobId == 6) {
                    getData();
                }
            }
        });
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(NativeStrings.decode(""));
                intent.addCategory(NativeStrings.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        Button btnHold = dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                checkHoldCount();
            }
        });
        dialog.show();
    }

    /**
     * Handles a scan started from the Start button. The code is split on a decoded separator, and
     * more than 14 fields are needed because indexes 5 to 14 are read. For example, 15 fields are
     * enough, while 14 fall through to the unreadable-code dialog. The scanning flag is set before
     * the size check, so it is true even for an unreadable code.
     */
    private void scanResult1(String mScanResult) {

        String[] separated = mScanResult.split(NativeStrings.decode("yyt|"));

        List<String> result = new ArrayList<String>(Arrays.asList(separated));
        SharedPref.getInstance().setSharedValue(this, SharedPref.SCANNING_STATUS, true);
        for (String item : result) {
        }
        // the scanned record is read up to index 14
        if(result.size() > 14) {
            // Field mapping: index 5 is the disc number, 6 the licence number, 7 the registration,
            // 8 to 11 the type, make, model and colour, 12 the VIN, 13 the engine number and 14
            // the licence expiry date.
            String scannedLicenseNo = result.get(6);
            String scannedVinNo = result.get(12);
            String scannedEngineNo = result.get(13);

            discNo = result.get(5);
            licenseNo = result.get(6);
            regNo = result.get(7);
            vehicleType = result.get(8);
            vehicleMake = result.get(9);
            vehicleModel = result.get(10);
            vehicleColour = result.get(11);
            vehicleVINNo = result.get(12);
            vehicleEngineNo = result.get(13);
            licenseExpiryDate = result.get(14);

            // The comparison runs only when the job holds all three reference numbers. Without
            // them, no screen opens and no status is sent.
            if (selectedJobItem!=null && selectedJobItem.getCustomer_details()!=null && selectedJobItem.getCustomer_details().getEngineNo()!=null && selectedJobItem.getCustomer_details().getVinNo()!=null && selectedJobItem.getCustomer_details().getLicenseNo()!=null) {
                boolean engineMatches = selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo);
                String keyLicenseExpiryDate = NativeStrings.decode("y}t|");
                String keyVehicleColour = NativeStrings.decode("y}t}");
                String keyVehicleModel = NativeStrings.decode("y}t~");
                String keyVehicleMake = NativeStrings.decode("y}t\u007f");
                String keyVehicleType = NativeStrings.decode("y}tx");
                String keyDiscNo = NativeStrings.decode("y}ty");
                String keyVinNo = NativeStrings.decode("y}tz");
                String keyEngineNo = NativeStrings.decode("y}t{");
                String keyLicense = NativeStrings.decode("y}tt");
                String keyReg = NativeStrings.decode("y}tu");
                String keyJob = NativeStrings.decode("y}w\u007f");
                // When all three numbers match and the Start flow has not scanned before,
                // LicenseActivity opens with the job JSON and every scanned value. A match while
                // scan is already true opens nothing.
                if (engineMatches && selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo) && selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo)) {
                    if (!scan) {
                        Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
                        if (!mChanged) {
                            Bundle bundle = new Bundle();
                            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                            bundle.putString(keyReg, regNo);
                            bundle.putString(keyLicense, licenseNo);
                            bundle.putString(keyEngineNo, vehicleEngineNo);
                            bundle.putString(keyVinNo, vehicleVINNo);
                            bundle.putString(keyDiscNo, discNo);
                            bundle.putString(keyVehicleType, vehicleType);
                            bundle.putString(keyVehicleMake, vehicleMake);
                            bundle.putString(keyVehicleModel, vehicleModel);
                            bundle.putString(keyVehicleColour, vehicleColour);
                            bundle.putString(keyLicenseExpiryDate, licenseExpiryDate);
                            intent.putExtras(bundle);
                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                            bundle.putString(keyReg, regNo);
                            bundle.putString(keyLicense, licenseNo);
                            bundle.putString(keyEngineNo, vehicleEngineNo);
                            bundle.putString(keyVinNo, vehicleVINNo);
                            bundle.putString(keyDiscNo, discNo);
                            bundle.putString(keyVehicleType, vehicleType);
                            bundle.putString(keyVehicleMake, vehicleMake);
                            bundle.putString(keyVehicleModel, vehicleModel);
                            bundle.putString(keyVehicleColour, vehicleColour);
                            bundle.putString(keyLicenseExpiryDate, licenseExpiryDate);
                            intent.putExtras(bundle);
                        }
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        startActivity(intent);
                    }
                } else {
                    // Picks the message by which numbers differ, in this order: all three gives
                    // err_msg1; engine and VIN give err_msg2; VIN and licence give err_msg3;
                    // engine and licence give err_msg4; then engine alone, VIN alone and licence
                    // alone give err_msg5 to err_msg7. For example, only a different VIN gives
                    // err_msg6.
                    errormsg=((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg1) : ((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo))) ? getString(R.string.err_msg2) : ((!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg3) : ((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg4) : (!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) ? getString(R.string.err_msg5) : (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) ? getString(R.string.err_msg6) : (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo)) ? getString(R.string.err_msg7) : NativeStrings.decode("");

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            final Dialog dialog = new Dialog(JobDetailsActivity.this);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_status);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
                            tvStatusMsg.setText(NativeStrings.decode("") + errormsg);
                            Button btnOk = dialog.findViewById(R.id.btnOk);
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    boolScanSuccess = true;
                                    jobStatus = NativeStrings.decode("y{{y");
                                    updateStatus(jobStatus);

                                }
                            });
                        }
                    });

                    // After a mismatch, LicenseActivity still opens with the scanned values, so
                    // the technician continues on that screen.
                    Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
                    if (!mChanged) {
                        Bundle bundle = new Bundle();
                        bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                        bundle.putString(keyReg, regNo);
                        bundle.putString(keyLicense, licenseNo);
                        bundle.putString(keyEngineNo, vehicleEngineNo);
                        bundle.putString(keyVinNo, vehicleVINNo);
                        bundle.putString(keyDiscNo, discNo);
                        bundle.putString(keyVehicleType, vehicleType);
                        bundle.putString(keyVehicleMake, vehicleMake);
                        bundle.putString(keyVehicleModel, vehicleModel);
                        bundle.putString(keyVehicleColour, vehicleColour);
                        bundle.putString(keyLicenseExpiryDate, licenseExpiryDate);
                        intent.putExtras(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                        bundle.putString(keyReg, regNo);
                        bundle.putString(keyLicense, licenseNo);
                        bundle.putString(keyEngineNo, vehicleEngineNo);
                        bundle.putString(keyVinNo, vehicleVINNo);
                        bundle.putString(keyDiscNo, discNo);
                        bundle.putString(keyVehicleType, vehicleType);
                        bundle.putString(keyVehicleMake, vehicleMake);
                        bundle.putString(keyVehicleModel, vehicleModel);
                        bundle.putString(keyVehicleColour, vehicleColour);

                        bundle.putString(keyLicenseExpiryDate, licenseExpiryDate);
                        intent.putExtras(bundle);
                    }
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    startActivity(intent);
                }
            }

        }
        else {
            // Too few fields means the code could not be read. A dialog offers manual entry, which
            // clears the scanning flag so that GVM and tare weight become optional, then opens
            // LicenseActivity with only the job JSON.
            boolScanSuccess = true;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogLicensePlat == null) {
                            dialogLicensePlat = new Dialog(JobDetailsActivity.this);
                        }
                        dialogLicensePlat.setCancelable(false);
                        dialogLicensePlat.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogLicensePlat.setContentView(R.layout.layout_no_internet);
                        dialogLicensePlat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView tvMessage = dialogLicensePlat.findViewById(R.id.tvMessage);
                        tvMessage.setText(getString(R.string.txt_license_scan_error_message));
                        Button btnRetry = dialogLicensePlat.findViewById(R.id.btnRetry);
                        btnRetry.setText(getString(R.string.txt_add_manually));
                        btnRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogLicensePlat.dismiss();
                                SharedPref.getInstance().setSharedValue(JobDetailsActivity.this,SharedPref.SCANNING_STATUS, false);
                                Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
                                String keyJob = NativeStrings.decode("y}w\u007f");
                                if (!mChanged) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                                    intent.putExtras(bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                                    intent.putExtras(bundle);
                                }
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                startActivity(intent);
                            }
                        });
                        Button btnCancel = dialogLicensePlat.findViewById(R.id.btnCancel);
                        btnCancel.setText(getString(R.string.txt_close));
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogLicensePlat.dismiss();

                            }
                        });
                        if(!dialogLicensePlat.isShowing()){
                            dialogLicensePlat.show();
                        }
                    }

                });

        }


    }

    /**
     * Used when Skip is pressed during a Start-button scan. It saves the job and sends the start
     * status with boolScanSuccess true, so a normal response opens the installation form without
     * any scanned data. When offline, it shows retry code 1.
     */
    private void skipResult1() {
        if (isNetworkAvailable()) {
            boolScanSuccess = true;
            jobStatus = NativeStrings.decode("y{{y");
            SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);
            updateStatus(jobStatus);
        } else {
            showNoNetworkDialog(1);
        }
    }

    /**
     * Opens LicenseActivity with only the job JSON, with no scanned values, for the Start-button
     * scan.
     */
    private void enterManually1() {
        Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
        String keyJob = NativeStrings.decode("y}w\u007f");
        if (!mChanged) {
            Bundle bundle = new Bundle();
            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
            intent.putExtras(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
            intent.putExtras(bundle);
        }
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        startActivity(intent);
    }

    /**
     * The call permission leads to makeCall only when the first result is granted. The camera
     * permission restarts ScanLicense(1) when granted and is otherwise passed to the superclass,
     * as are any other request codes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeCall();
                }
                break;
            case RC_HANDLE_CAMERA_PERM:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ScanLicense(1);
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * The wheel runs from 50 years before the starting year up to the current year and does not
     * wrap. The starting year is the stored car year, or the current year when none is stored; for
     * example, a stored year Y gives the range Y-50 to the current year. OK writes the chosen year
     * to the view and to mCarYearLocal, then updates the button labels.
     */
    private void showYearDialog() {
        boolDialogShow = true;
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setTitle(NativeStrings.decode(""));
        dialog.setContentView(R.layout.dialog_year);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView ok = (ImageView) dialog.findViewById(R.id.ok);
        final ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);

        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (selectedJobItem.getCustomer_details().getCarYear() != null && !selectedJobItem.getCustomer_details().getCarYear().isEmpty()) {
            year = Integer.parseInt(selectedJobItem.getCustomer_details().getCarYear());
        }

        numberPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        numberPicker.setMinValue(year - 50);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(year);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tvCarYear.setText(String.valueOf(numberPicker.getValue()));
                mCarYearLocal = String.valueOf(numberPicker.getValue());
                dialog.dismiss();
                boolDialogShow = false;
                setButtonName();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                boolDialogShow = false;
            }
        });

        dialog.show();


        // The dialog width is set after show(), at the screen width minus 300 pixels; for example,
        // a screen 1080 pixels wide gives a dialog 780 pixels wide.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        dialog.getWindow().setLayout(width - 300, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * resetValues runs first so that no field compared here is null. If all 14 pairs are equal
     * ignoring case, the normal labels stay; for example, a local make "abc" against a server
     * "ABC" counts as unchanged. Any difference switches the buttons to Cancel and Save.
     */
    private void setButtonName() {
        resetValues();
        if (mCarNameLocal.equalsIgnoreCase(mCarNameApi) &&
                mCarMakeLocal.equalsIgnoreCase(mCarMakeApi) &&
                mCarModelLocal.equalsIgnoreCase(mCarModelApi) &&
                mCarColorLocal.equalsIgnoreCase(mCarColorApi) &&
                mCarYearLocal.equalsIgnoreCase(mCarYearApi) &&
                mMileageLocal.equalsIgnoreCase(mMileageApi) &&
                mMileageTypeLocal.equalsIgnoreCase(mMileageTypeApi) &&
                mGVMLocal.equalsIgnoreCase(mGVMApi) &&
                mTareWeightLocal.equalsIgnoreCase(mTareWeightApi) &&
                mWeightUnitLocal.equalsIgnoreCase(mWeightUnitApi) &&
                mFuelTypeLocal.equalsIgnoreCase(mFuelTypeApi) &&
                mVehicleTypeLocal.equalsIgnoreCase(mVehicleTypeApi) &&
                mCarSeatLocal.equalsIgnoreCase(mCarSeatApi) &&
                mOdometerLocal.equalsIgnoreCase(mOdometerApi) ) {
            btnReshedule.setText(getString(R.string.str_reschedule));
            btnStart.setText(getString(R.string.str_start));
        }
        else {
            btnReshedule.setText(getString(R.string.str_cancel));
            btnStart.setText(getString(R.string.str_save));

        }
    }

    /**
     * Replaces each null Api or Local field with the decoded value named empty. bindValues can
     * copy null server values into these fields, and a null here would make the calls in
     * setButtonName and updateVehicle fail.
     */
    private void resetValues(){
        String empty = NativeStrings.decode("");
        if(mCarNameLocal==null){
            mCarNameLocal = empty;
        }
        if(mCarNameApi==null){
            mCarNameApi = empty;
        }
        if (mCarMakeLocal==null){
            mCarMakeLocal = empty;
        }
        if (mCarMakeApi==null){
            mCarMakeApi = empty;
        }
        if (mCarSeatLocal==null){
            mCarSeatLocal = empty;
        }
        if (mCarSeatApi==null){
            mCarSeatApi = empty;
        }
        if(mCarModelLocal==null){
            mCarModelLocal = empty;
        }
        if(mCarModelApi==null){
            mCarModelApi = empty;
        }
        if(mCarColorLocal==null){
            mCarColorLocal = empty;
        }
        if(mCarColorApi==null){
            mCarColorApi = empty;
        }
        if(mCarYearLocal==null){
            mCarYearLocal = empty;
        }
        if(mCarYearApi==null){
            mCarYearApi = empty;
        }
        if(mMileageLocal==null){
            mMileageLocal = empty;
        }
        if(mMileageApi==null){
            mMileageApi = empty;
        }
        if(mMileageTypeLocal==null){
            mMileageTypeLocal = empty;
        }
        if(mMileageTypeApi==null){
            mMileageTypeApi = empty;
        }
        if (mOdometerLocal==null){
            mOdometerLocal = empty;
        }
        if (mOdometerApi==null){
            mOdometerApi = empty;
        }
        if(mTareWeightLocal==null){
            mTareWeightLocal = empty;
        }
        if(mTareWeightApi==null){
            mTareWeightApi = empty;
        }
        if(mGVMLocal==null){
            mGVMLocal = empty;
        }
        if(mGVMApi==null){
            mGVMApi = empty;
        }
        if(mWeightUnitLocal==null){
            mWeightUnitLocal = empty;
        }
        if(mWeightUnitApi==null){
            mWeightUnitApi = empty;
        }
        if(mFuelTypeLocal==null){
            mFuelTypeLocal = empty;
        }
        if(mFuelTypeApi==null){
            mFuelTypeApi = empty;
        }
        if(mVehicleTypeLocal==null){
            mVehicleTypeLocal = empty;
        }
        if(mVehicleTypeApi==null){
            mVehicleTypeApi = empty;
        }
        if(mCarSeatLocal==null){
            mCarSeatLocal = empty;
        }
        if(mCarSeatApi==null){
            mCarSeatApi = empty;
        }
    }

    /**
     * Inflates one layout that holds every field and makes only the field for the given id
     * visible, prefilled with mValue. Text fields are limited to 32 characters, mileage and
     * odometer to 11, and GVM, tare weight and seats to 5. OK runs validation and closes the
     * dialog only when it returns true; Cancel leaves every Local value unchanged.
     */
    private void showCarEditDialog(String mValue, final int id) {
        boolDialogShow = true;
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_car, null);
        final EditText carName = view.findViewById(R.id.etCarName);
        final EditText carMake = view.findViewById(R.id.etCarMake);
        final EditText carModel = view.findViewById(R.id.etCarModel);
        final EditText carColor = view.findViewById(R.id.etCarColor);
        final EditText mileage = view.findViewById(R.id.etMileage);
        final EditText odometer = view.findViewById(R.id.etOdometer);
        final EditText vehicleTypeDescription = view.findViewById(R.id.etVehicleTypeDescription);
        final EditText carSeat = view.findViewById(R.id.etCarSeat);
        final EditText gvm = view.findViewById(R.id.etGVM);
        // The GVM and tare weight fields accept digits plus a sign and a decimal point, so weights
        // such as 3.5 can be typed in.
        gvm.setKeyListener(DigitsKeyListener.getInstance(true, true));
        final EditText tareWeight = view.findViewById(R.id.etTareWeight);
        tareWeight.setKeyListener(DigitsKeyListener.getInstance(true, true));

        carMake.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        vehicleTypeDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        carName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        carMake.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        carColor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        mileage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        odometer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        gvm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        tareWeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        carSeat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5),
                getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});

        TextView profileTitle = view.findViewById(R.id.tvTitle);
        TextView tvOk = view.findViewById(R.id.tvOK);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        if (id == 1) {
            profileTitle.setText(getString(R.string.txt_vehicle_make));
            carMake.setText(mValue);
            carMake.setVisibility(View.VISIBLE);
        } else if (id == 2) {
            profileTitle.setText(getString(R.string.txt_vehicle_model));
            carModel.setText(mValue);
            carModel.setVisibility(View.VISIBLE);
        } else if (id == 3) {
            profileTitle.setText(getString(R.string.txt_vehicle_color));
            carColor.setText(mValue);
            carColor.setVisibility(View.VISIBLE);
        } else if (id == 4) {
            profileTitle.setText(getString(R.string.txt_mileage));
            mileage.setText(mValue);
            mileage.setVisibility(View.VISIBLE);
        }
        else if(id ==5){
            profileTitle.setText(getString(R.string.txt_gvm));
            gvm.setText(mValue);
            gvm.setVisibility(View.VISIBLE);
        }
        else if(id ==6){
            profileTitle.setText(getString(R.string.txt_vehicle_seat));
            carSeat.setText(mValue);
            carSeat.setVisibility(View.VISIBLE);
        }
        else if(id ==7){
            // The vehicle type field (id 7) opens empty, because onVehicleType calls this dialog
            // after the user picks the "others" entry.
            profileTitle.setText(getString(R.string.txt_vehicle_type));
            vehicleTypeDescription.setVisibility(View.VISIBLE);
        }
        else if(id ==8){
            profileTitle.setText(getString(R.string.txt_tare_weight));
            tareWeight.setText(mValue);
            tareWeight.setVisibility(View.VISIBLE);
        }
        else if(id ==9){
            profileTitle.setText(getString(R.string.txt_vehicle_name));
            carName.setText(mValue);
            carName.setVisibility(View.VISIBLE);
        }
        else if(id ==10){
            profileTitle.setText(getString(R.string.txt_odometer));
            odometer.setText(mValue);
            odometer.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.setCanceledOnTouchOutside(false);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation copies the entry into the row view and its Local field, and only then
                // do the button labels get updated.
                if (validation(id, carName, carMake, carModel, carColor, mileage, gvm, tareWeight,carSeat,vehicleTypeDescription, odometer)) {
                    alertDialog.dismiss();
                    boolDialogShow = false;
                    setButtonName();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                boolDialogShow = false;
                if (id == 1) {
                    profileTitle.setText(getString(R.string.txt_vehicle_make));
                    carMake.setText(mValue);
                    carMake.setVisibility(View.VISIBLE);
                } else if (id == 2) {
                    profileTitle.setText(getString(R.string.txt_vehicle_model));
                    carModel.setText(mValue);
                    carModel.setVisibility(View.VISIBLE);
                } else if (id == 3) {
                    profileTitle.setText(getString(R.string.txt_vehicle_color));
                    carColor.setText(mValue);
                    carColor.setVisibility(View.VISIBLE);
                } else if (id == 4) {
                    profileTitle.setText(getString(R.string.txt_mileage));
                    mileage.setText(mValue);
                    mileage.setVisibility(View.VISIBLE);
                }
                else if(id==5){
                    profileTitle.setText(getString(R.string.txt_gvm));
                    gvm.setText(mValue);
                    gvm.setVisibility(View.VISIBLE);
                }
                else if(id ==6){
                    profileTitle.setText(getString(R.string.txt_vehicle_seat));
                    carSeat.setText(mValue);
                    carSeat.setVisibility(View.VISIBLE);
                }
                else if(id ==7){
                    profileTitle.setText(getString(R.string.txt_vehicle_type));
                    vehicleTypeDescription.setVisibility(View.VISIBLE);
                }
                else if(id ==8){
                    profileTitle.setText(getString(R.string.txt_tare_weight));
                    tareWeight.setText(mValue);
                    tareWeight.setVisibility(View.VISIBLE);
                }
                else if(id ==9){
                    profileTitle.setText(getString(R.string.txt_vehicle_name));
                    carName.setText(mValue);
                    carName.setVisibility(View.VISIBLE);
                }
                else if(id ==10){
                    profileTitle.setText(getString(R.string.txt_odometer));
                    odometer.setText(mValue);
                    odometer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A blank entry after trimming shows the matching required message and returns false, which
     * keeps the dialog open. Otherwise the untrimmed text goes to the row view and its Local
     * field. Seats that parse to zero, such as "0" or "00", are rejected. An id with no branch
     * returns true and changes nothing.
     */
    private boolean validation(int id, EditText carName, EditText carMake, EditText carModel, EditText carColor, EditText mileage, EditText gvm, EditText mTareWeight,EditText carSeat,EditText vehicleType, EditText odometer) {

        if (id == 1) {
            if (carMake.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_make_required));
                return false;
            } else {
                tvCarMake.setText(carMake.getText().toString());
                 mCarMakeLocal = carMake.getText().toString();
            }
        } else if (id == 2) {
            if (carModel.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_model_required));
                return false;
            } else {
                tvCarModel.setText(carModel.getText().toString());
                 mCarModelLocal = carModel.getText().toString();
            }
        } else if (id == 3) {
            if (carColor.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_color_required));
                return false;
            } else {
                tvCarColor.setText(carColor.getText().toString());
                 mCarColorLocal = carColor.getText().toString();
            }
        } else if (id == 4) {
            if (mileage.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_mileage_required));
                return false;
            } else {
                tvMileage.setText(mileage.getText().toString());
                 mMileageLocal = mileage.getText().toString();
            }
        } else if (id == 5) {
            if (gvm.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_weight_required));
                return false;
            } else {
                tvGVM.setText(gvm.getText().toString());
                 mGVMLocal = gvm.getText().toString();
            }
        }
        else if(id ==6){
            if (carSeat.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_seat_required));
                return false;
            } else if (Integer.parseInt(carSeat.getText().toString().trim()) ==0) {
                showMessage(getString(R.string.txt_vehicle_seat_required_1));
                return false;
            }
            else {
                tvCarSeat.setText(carSeat.getText().toString());
                 mCarSeatLocal = carSeat.getText().toString();
            }
        }
        else if(id ==7){
            if (vehicleType.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_type_required));
                return false;
            } else {
                tvVehicleType.setText(vehicleType.getText().toString());
                 mVehicleTypeLocal = vehicleType.getText().toString();
            }
        }
        else if(id ==8){
            if (mTareWeight.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_tare_weight_required));
                return false;
            } else {
                tvTareWeight.setText(mTareWeight.getText().toString());
                 mTareWeightLocal = mTareWeight.getText().toString();
            }
        }
        else if(id ==9){
            if (carName.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_vehicle_name_required));
                return false;
            } else {
                tvCarName.setText(carName.getText().toString());
                mCarNameLocal = carName.getText().toString();
            }
        }
        else if(id ==10){
            if (odometer.getText().toString().trim().isEmpty()) {
                showMessage(getString(R.string.txt_odometer_required));
                return false;
            } else {
                tvOdometer.setText(odometer.getText().toString());
                mOdometerLocal = odometer.getText().toString();
            }
        }
        return true;

    }

    /**
     * Called when the server accepts the vehicle update. It sets mChanged and copies each
     * non-empty Local value into the job's customer details, then saves the job and resets the
     * button labels. Empty Local values leave the job's existing values in place.
     */
    @Override
    public void success(UpdateVehicleData data) {
        showSnackBar(data.getData());
        mChanged =true;
        if(mCarNameLocal!=null && !mCarNameLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarName(mCarNameLocal);
        }
        if(mCarMakeLocal!=null && !mCarMakeLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarMake(mCarMakeLocal);
        }
        if(mCarModelLocal!=null && !mCarModelLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarModel(mCarModelLocal);
        }
        if(mCarYearLocal!=null && !mCarYearLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarYear(mCarYearLocal);
        }
        if(mCarColorLocal!=null &&!mCarColorLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarColor(mCarColorLocal);
        }
        if(mMileageTypeLocal!=null && !mMileageTypeLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setMileageType(mMileageTypeLocal);
        }
        if(mMileageLocal!=null && !mMileageLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setMileage(mMileageLocal);
        }
        if(mOdometerLocal!=null && ! mOdometerLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setOdometer(mOdometerLocal);
        }
        if(mGVMLocal!=null && !mGVMLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setGvm(mGVMLocal);
        }
        if(mTareWeightLocal!=null && !mTareWeightLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setTareWeight(mTareWeightLocal);
        }
        if(mWeightUnitLocal!=null && !mWeightUnitLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setWeightUnit(mWeightUnitLocal);
        }
        if(mCarSeatLocal!=null && !mCarSeatLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setCarSeat(mCarSeatLocal);
        }
        if(mFuelTypeLocal!=null && !mFuelTypeLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setFuelType(mFuelTypeLocal);
        }
        if(mVehicleTypeLocal!=null && !mVehicleTypeLocal.isEmpty()) {
            selectedJobItem.getCustomer_details().setVehicleType(mVehicleTypeLocal);
        }

        SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);

        buttonReset();
    }


    /**
     * Checks the call permission again, because it is also reached from the permission callback,
     * and returns without dialling if the permission is still missing.
     */
    private void makeCall() {
        Intent intent = new Intent(NativeStrings.decode(""));
        intent.setData(Uri.parse(NativeStrings.decode("") + selectedJobItem.getCustomer_details().getPhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(JobDetailsActivity.this,
                NativeStrings.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    /**
     * After a save, it clears the Local values and opens a new JobListActivity, clearing the task
     * and passing mChanged under a decoded key, so the list can react to the change. Without a
     * save, it finishes with the reverse slide animation.
     */
    private void back(){
        if(mChanged){
            clearLocalValues();
            Intent intent = new Intent(this, JobListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            intent.putExtra(NativeStrings.decode(""),mChanged);
            startActivity(intent);
        }else {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    /**
     * Up to two holds are allowed: a count below 3 opens the reason dialog, while 3 or more shows
     * the hold error. For example, a count of 2 opens the dialog and a count of 3 does not. When
     * offline, it shows retry code 5.
     */
    private void checkHoldCount() {
        if (isNetworkAvailable()) {
            int count = RealmHelper.getInstance().getHoldCount();
            if (count < 3) {
                showHoldDialog();
            } else {
                showSnackBar(getString(R.string.txt_hold_error));
            }
        } else {
            showNoNetworkDialog(5);
        }
    }

    /**
     * Opens only when the login carries at least one hold reason; otherwise nothing appears. The
     * description is limited to 50 characters. Choosing the "other" reason requires a non-blank
     * description, while any other reason sends the decoded fallback as the description.
     */
    private void showHoldDialog() {
        final LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getReason() != null &&
                loginData.getData().getReason().size() > 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_installation_hold);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final RadioGroup rg = dialog.findViewById(R.id.rg_installation_hold);
            final RadioButton[] rb = new RadioButton[loginData.getData().getReason().size()];
            final EditText etDescription = dialog.findViewById(R.id.etDescription);
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),
                    getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
            final RadioGroup.LayoutParams rprms;
            rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rprms.gravity = Gravity.LEFT;
            rprms.setMargins(20, 20, 20, 20);
            // Each radio button's id is its list index, so dialog.findViewById in the change
            // listener finds the chosen button. For example, three reasons give ids 0, 1 and 2.
            for (int i = 0; i < loginData.getData().getReason().size(); i++) {
                rb[i] = new RadioButton(this);
                rb[i].setText(loginData.getData().getReason().get(i));
                rb[i].setId(i);
                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                rb[i].setPadding(20, 0, 0, 20);
                rb[i].setGravity(Gravity.LEFT);
                rb[i].setLayoutParams(rprms);
                rg.addView(rb[i]);
            }
            Button btnNo = dialog.findViewById(R.id.DEL_btnCancel);
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final Button btnOK = dialog.findViewById(R.id.DEL_btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {
                        if ((etDescription.getText().toString() != null) && (!etDescription.getText().toString().trim().isEmpty())) {

                            dialog.dismiss();
                            // The OK button is disabled after a submit so that a second tap cannot
                            // send the hold twice.
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());
                        } else {
                            Toast.makeText(JobDetailsActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if ((strSelectedIssues != null) && (!strSelectedIssues.isEmpty())) {

                            dialog.dismiss();
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.decode("x\u007fu"));
                        } else {
                            Toast.makeText(JobDetailsActivity.this, getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();

            // The listener is attached after show(). It stores the chosen text in
            // strSelectedIssues and shows the description box with the keyboard only for the
            // "other" entry.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // find which radio button is selected
                    int selectedId = rg.getCheckedRadioButtonId();

                    RadioButton selectedButton = dialog.findViewById(selectedId);
                    if (selectedButton.getText() != null) {
                        strSelectedIssues = selectedButton.getText().toString();
                        if (strSelectedIssues.equalsIgnoreCase(getString(R.string.txt_other))) {
                            etDescription.setVisibility(View.VISIBLE);
                            etDescription.requestFocus();
                            KeyboardUtils.forceShowSoftKeyboard(JobDetailsActivity.this);
                        } else {
                            etDescription.setVisibility(View.GONE);
                            KeyboardUtils.forceHideSoftKeyboard(JobDetailsActivity.this);

                        }
                    }
                }
            });

        }

    }

    /**
     * Receives the fetched job from JobDetailsPresenter. The job is stored and saved before
     * bindValues, which relies on selectedJobItem being set.
     */
    @Override
    public void JobDetails(InstallationDataList installationDataList) {
        Gson gson = new Gson();
        selectedJobItem = installationDataList;
        SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);
        bindValues();
    }
    @Override
    public void UnAuthorized(String msg ) {
        showUnAuthorizedDialog(msg);
    }

    /**
     * Refreshes the session tokens from the saved login. The request code is passed along so that
     * tokenSuccessful can repeat the request that was refused.
     */
    @Override
    public void JobAccessDenied(int requestCode) {
        mTokenPresenter = new TokenPresenter(this);
        LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
        BaseProject.getInstance();
        BaseProject.mBearerToken = loginData.getBearerToken();
        BaseProject.mRefreshToken = loginData.getRefsToken();
        mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, (loginData.getData().getEmployeeId()), requestCode);


    }

    /**
     * Same refresh as JobAccessDenied, used for requests other than the job fetch; the request
     * code again chooses what tokenSuccessful repeats.
     */
    @Override
    public void AccessDenied(int requestCode) {
        mTokenPresenter = new TokenPresenter(this);
        LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
        BaseProject.getInstance();
        BaseProject.mBearerToken = loginData.getBearerToken();
        BaseProject.mRefreshToken = loginData.getRefsToken();
        mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, (loginData.getData().getEmployeeId()), requestCode);
    }

    /**
     * The dialog cannot be dismissed without acting on it. OK clears every shared preference and
     * deletes the Realm database before opening LoginActivity in a cleared task, so no job data
     * survives the logout.
     */
    private void showUnAuthorizedDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(JobDetailsActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        dialog.show();
    }

    /**
     * Like the status dialog but with its title shown. OK only closes it. It is used for 400
     * responses to cancel and hold.
     */
    private void showErrorDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusTitle = dialog.findViewById(R.id.tvStatusTitle);
        tvStatusTitle.setVisibility(View.VISIBLE);
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Receives the responses to cancel and hold. A 404 while online refreshes the token with
     * JOBUPDATESTATUS2 so that globel_iMap is resent, a 401 ends the session, and a 400 shows the
     * error dialog. Any other code saves a decoded local status in Realm and returns to the job
     * list once that save succeeds.
     */
    private IBaseModelListener<InstallationStatusData> installationStatusDataIBaseModelListener = new IBaseModelListener<InstallationStatusData>() {


        @Override
        public void onSuccessfulApi(long requestId, InstallationStatusData response) {
            // The progress bar is hidden only when it exists and is showing, before the status
            // code is read.
            if (getProgressBar() != null && getProgressBar().isShowing()) {
                dismissProgressbar();
            }
            if (response.getStatusCode() == 404) {
                dismissProgressbar();
                if (isNetworkAvailable()) {
                    mTokenPresenter = new TokenPresenter(JobDetailsActivity.this);
                    LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                    BaseProject.getInstance();
                    BaseProject.mBearerToken = loginData.getBearerToken();
                    BaseProject.mRefreshToken = loginData.getRefsToken();
                    mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, (loginData.getData().getEmployeeId()), Constants.JOBUPDATESTATUS2);
                } else {
                    showSnackBar(response.getMessage());
                }
            } else if (response.getStatusCode() == 401) {
                showUnAuthorizedDialog(response.getError());
            }
            else if (response.getStatusCode() == 400) {
                showErrorDialog(response.getError());
            }
            else {
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setInstallationId(selectedJobItem.getScheduled_details().getInstallationId());
                taskInfo.setInstalledStatus(NativeStrings.decode("y{{~"));
                RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(JobDetailsActivity.this, JobListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
        public void onFailureApi(long requestId, CustomException exceptionObject) {
            dismissProgressbar();
            showSnackBar(exceptionObject.getException());
        }
    };
    /**
     * Rejects inserted text that blockCharacterSet contains by returning the decoded value.
     * Returning null keeps the input unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null) {
                String empty = NativeStrings.decode("");
                if (blockCharacterSet.contains(empty + source)) {
                    return empty;
                }
            }
            return null;
        }
    };


    /**
     * A 422 shows the message. A 200 whose fToken equals a decoded value ends the session; any
     * other 200 stores the new bearer and refresh tokens in the preferences and in BaseProject,
     * then repeats the refused request chosen by the request code.
     */
    @Override
    public void tokenSuccessful(TokenData tokenData, int requestCode) {
        if (tokenData.getStatusCode() == 422) {
            showSnackBar(tokenData.getMessage());
        } else {
            if (tokenData.getStatusCode() == 200) {
                if (tokenData.getData().getfToken().equals(NativeStrings.decode("yzs}"))) {
                    showUnAuthorizedDialog(tokenData.getMessage());
                } else {
                    LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    loginData.setBearerToken(tokenData.getData().getbToken());
                    loginData.setRefsToken(tokenData.getData().getrToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                    BaseProject.getInstance();
                    BaseProject.mBearerToken = loginData.getBearerToken();
                    BaseProject.mRefreshToken = loginData.getRefsToken();

                    // INSTALLDETAILSUPDATE fetches the job again. JOBUPDATESTATUS2 resends the
                    // cancel or hold map through the matching listener, JOBUPDATESTATUS3 resends
                    // the start map to this activity, and UPDATE_VEHICLE_STATUS runs the vehicle
                    // save again.
                    if (requestCode == Constants.INSTALLDETAILSUPDATE) {
                        getData();
                    } else {
                        String timeStamp = NativeStrings.decode("yzz{");
                        if (requestCode == Constants.JOBUPDATESTATUS2) {
                            LoginData loginData1 = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                            DeviceDetailsData deviceDetailsData  = SharedPref.getInstance().getDeviceDetailsData(this,SharedPref.DEVICE_DETAILS);
                            if(deviceDetailsData!=null){
                                if (selectedJobItem != null && selectedJobItem.getScheduled_details() != null && loginData1 != null && CodeSnippet.isNullCheck(loginData1.getUserToken())) {
                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(timeStamp);
                                    showProgressbar();
                                    Gson gson = new Gson();
                                    new RescheduleModel(installationStatusDataIBaseModelListener).updateInstallationStatus(taskId, globel_iMap,
                                            loginData1.getUserToken(), loginData1.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                                }
                            }

                        } else if (requestCode == Constants.JOBUPDATESTATUS3) {
                            LoginData loginData1 = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                            DeviceDetailsData deviceDetailsData  = SharedPref.getInstance().getDeviceDetailsData(this,SharedPref.DEVICE_DETAILS);
                            if(deviceDetailsData!=null){
                                if (selectedJobItem != null && selectedJobItem.getScheduled_details() != null && loginData1 != null && CodeSnippet.isNullCheck(loginData1.getUserToken())) {
                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(timeStamp);
                                    showProgressbar();
                                    Gson gson = new Gson();
                                    new RescheduleModel(JobDetailsActivity.this).updateInstallationStatus(taskId, mGlobal_iMap,
                                            loginData1.getUserToken(), loginData1.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                                }
                            }

                        } else if (requestCode == Constants.UPDATE_VEHICLE_STATUS) {
                            updateVehicle();
                        }
                    }

                }
            }

        }

    }

    @Override
    public void tokenFailure(String error) {
        showSnackBar(error);
    }

    /**
     * Lists the mileage units from the login data. An empty list shows no dialog at all. The
     * choice updates the unit view, the mileage label and mMileageTypeLocal, then the button
     * labels.
     */
    @OnClick(R.id.tvMileageType)
    public void onViewClicked() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final List<String> deviceTypeList = getMileageTypeList();
        if (deviceTypeList.size() > 0) {
            final ListView listView = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter arrayAdapter = new ArrayAdapter(JobDetailsActivity.this, R.layout.txt_layout, R.id.tvDeviceType, deviceTypeList);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialog.dismiss();
                    tvMileageType.setText(String.valueOf(listView.getItemAtPosition(i)));
                    tvMileageText.setText(getString(R.string.txt_mileage)+NativeStrings.decode("")+listView.getItemAtPosition(i)+NativeStrings.decode(""));
                    mMileageTypeLocal = String.valueOf(listView.getItemAtPosition(i));
                    setButtonName();
                }
            });
            dialog.show();
        }
    }
    /**
     * Lists the weight units from the login data and shows no dialog when the list is empty. The
     * choice updates the unit view and mWeightUnitLocal, which unlocks GVM and tare weight
     * editing.
     */
    @OnClick(R.id.tvWeightUnit)
    public void onWeightUnit() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final List<String> deviceTypeList = getWeightList();
        if (deviceTypeList.size() > 0) {
            final ListView listView = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter arrayAdapter = new ArrayAdapter(JobDetailsActivity.this, R.layout.txt_layout, R.id.tvDeviceType, deviceTypeList);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialog.dismiss();
                    tvWeightUnit.setText(String.valueOf(listView.getItemAtPosition(i)));
                    mWeightUnitLocal = String.valueOf(listView.getItemAtPosition(i));
                    setButtonName();
                }
            });
            dialog.show();
        }
    }

    /**
     * Copies the login's vehicle colours into a new list, so the adapter never holds the login's
     * own list. When the login data has no colours, an empty list is returned.
     */
    private List<String> getVehicleColorList() {
        List<String> deviceTypeList = new ArrayList<>();

        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().getVehicleColor()!=null && loginData.getData().getVehicleColor().size()>0){
            deviceTypeList.addAll(loginData.getData().getVehicleColor());
        }
        return deviceTypeList;
    }

    /**
     * Any colour choice sets the view and mCarColorLocal, then updates the button labels; an empty
     * colour list shows nothing.
     */
    @OnClick(R.id.tvCarColor)
    public void onVehicleColor() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final List<String> deviceTypeList = getVehicleColorList();
        if (deviceTypeList.size() > 0) {
            final ListView listView = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter arrayAdapter = new ArrayAdapter(JobDetailsActivity.this, R.layout.txt_layout, R.id.tvDeviceType, deviceTypeList);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    if(String.valueOf(listView.getItemAtPosition(i)).equalsIgnoreCase(getString(R.string.txt_others))){
                        tvCarColor.setText(String.valueOf(listView.getItemAtPosition(i)));
                        dialog.dismiss();
                    }else {
                        tvCarColor.setText(String.valueOf(listView.getItemAtPosition(i)));
                        dialog.dismiss();
                    }
                    mCarColorLocal = String.valueOf(listView.getItemAtPosition(i));
                    setButtonName();

                }
            });
            dialog.show();
        }
    }
    /**
     * For the "others" entry, the label is stored first and a free-text dialog with id 7 opens
     * unless one is already open; the button labels are updated only when that dialog's OK runs.
     * Any other entry updates the labels at once.
     */
    @OnClick(R.id.tvVehicleType)
    public void onVehicleType() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final List<String> deviceTypeList = getVehicleTypeList();
        if (deviceTypeList.size() > 0) {
            final ListView listView = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter arrayAdapter = new ArrayAdapter(JobDetailsActivity.this, R.layout.txt_layout, R.id.tvDeviceType, deviceTypeList);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if(String.valueOf(listView.getItemAtPosition(i)).equalsIgnoreCase(getString(R.string.txt_others))) {
                        tvVehicleType.setText(String.valueOf(listView.getItemAtPosition(i)));
                        mVehicleTypeLocal = String.valueOf(listView.getItemAtPosition(i));
                        dialog.dismiss();
                        if (!boolDialogShow) {
                            showCarEditDialog(String.valueOf(listView.getItemAtPosition(i)), 7);
                        }
                    }
                    else {
                        tvVehicleType.setText(String.valueOf(listView.getItemAtPosition(i)));
                        mVehicleTypeLocal= String.valueOf(listView.getItemAtPosition(i));
                        setButtonName();
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }
    /**
     * Sets the fuel type view and mFuelTypeLocal from the chosen entry, then updates the button
     * labels; an empty list shows nothing.
     */
    @OnClick(R.id.tvFuelType)
    public void onFuelType() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final List<String> deviceTypeList = getFuelTypeList();
        if (deviceTypeList.size() > 0) {
            final ListView listView = dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter arrayAdapter = new ArrayAdapter(JobDetailsActivity.this, R.layout.txt_layout, R.id.tvDeviceType, deviceTypeList);
            listView.setAdapter(arrayAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    dialog.dismiss();
                    tvFuelType.setText(String.valueOf(listView.getItemAtPosition(i)));
                    mFuelTypeLocal= String.valueOf(listView.getItemAtPosition(i));
                    setButtonName();
                }
            });
            dialog.show();
        }
    }
    /**
     * The mileage, weight, vehicle type and fuel type getters each return a new list copied from
     * the login data, or an empty list when that part of the data is missing.
     */
    private List<String> getMileageTypeList() {
        List<String> deviceTypeList = new ArrayList<>();

        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().getUnits()!=null && loginData.getData().getUnits().size()>0){
            deviceTypeList.addAll(loginData.getData().getUnits());
        }
        return deviceTypeList;
    }

    private List<String> getWeightList() {
        List<String> deviceTypeList = new ArrayList<>();

        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().getWeights()!=null && loginData.getData().getWeights().size()>0){
            deviceTypeList.addAll(loginData.getData().getWeights());
        }
        return deviceTypeList;
    }

    private List<String> getVehicleTypeList() {
        List<String> deviceTypeList = new ArrayList<>();

        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().getVehicleTypes()!=null && loginData.getData().getVehicleTypes().size()>0){
            deviceTypeList.addAll(loginData.getData().getVehicleTypes());
        }
        return deviceTypeList;
    }
    private List<String> getFuelTypeList() {
        List<String> deviceTypeList = new ArrayList<>();

        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if(loginData!=null && loginData.getData()!=null && loginData.getData().getFuelTypes()!=null && loginData.getData().getFuelTypes().size()>0){
            deviceTypeList.addAll(loginData.getData().getFuelTypes());
        }
        return deviceTypeList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.job_details_menu, menu);
        return true;
    }

    /**
     * The scan item opens the camera with option 0, which only fills the views. Home runs back().
     * Both cases still fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_scan:
                ScanLicense(0);
                break;
            case android.R.id.home:
                back();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without the camera permission under its decoded name, it only requests the permission and
     * returns; the grant comes back as ScanLicense(1). With the permission, it shows the camera,
     * records the option for getResult and starts the preview.
     */
    private void ScanLicense(int scanOption) {
        String permission = NativeStrings.decode("");

        int rc = ActivityCompat.checkSelfPermission(this, permission);
        if (rc != PackageManager.PERMISSION_GRANTED) {
            String[] perm = {permission};
            ActivityCompat.requestPermissions(JobDetailsActivity.this, perm,
                    RC_HANDLE_CAMERA_PERM);

        }else {
            scanViewLinear.setVisibility(View.VISIBLE);
            detailsViewLinear.setVisibility(View.GONE);
            if(scanOption==0) {
                mScanOption = 0;
                codeScanner.startPreview();
            }
            else {
                mScanOption = 1;
                codeScanner.startPreview();
            }
        }
    }
    /**
     * Frees the camera whenever the screen pauses and puts the details view back. On return, the
     * user has to start a scan again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        codeScanner.releaseResources();
        codeScanner.stopPreview();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles a menu scan. It sets the scanning flag, needs more than 14 fields like scanResult1,
     * and shows the scanned make, model, colour, type and numbers. It sets scan to true, so the
     * next Start press runs validation instead of opening the camera.
     */
    private void scanResult(String mScanResult) {

        SharedPref.getInstance().setSharedValue(this,SharedPref.SCANNING_STATUS, true);

        String[] separated = mScanResult.split(NativeStrings.decode("yyt|"));

        List<String> result = new ArrayList<String>(Arrays.asList(separated));
        // the scanned record is read up to index 14
        if(result != null && result.size() > 14) {

            discNo = result.get(5);
            licenseNo = result.get(6);
            regNo = result.get(7);
            vehicleType = result.get(8);
            vehicleMake = result.get(9);
            vehicleModel = result.get(10);
            vehicleColour = result.get(11);
            vehicleVINNo = result.get(12);
            vehicleEngineNo = result.get(13);
            licenseExpiryDate = result.get(14);

            tvCarMake.setText(vehicleMake);
            tvCarModel.setText(vehicleModel);
            tvCarColor.setText(vehicleColour);
            tvVehicleType.setText( vehicleType);


            tvDiscNumber.setText(discNo);
            tvVinNumber.setText(vehicleVINNo);
            tvEngineNo.setText(vehicleEngineNo);
            tvRegistrationNo.setText(licenseNo);
            tvLicenseExpiryDate.setText(licenseExpiryDate);

            scan = true;

            setButtonName();

            // The mismatch dialog appears only when the job holds all three reference numbers and
            // at least one differs from the scan. A full match shows nothing further.
            if (selectedJobItem!=null && selectedJobItem.getCustomer_details()!=null && selectedJobItem.getCustomer_details().getEngineNo()!=null && selectedJobItem.getCustomer_details().getVinNo()!=null && selectedJobItem.getCustomer_details().getLicenseNo()!=null && (  !(selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) || !(selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) || !(selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo)) ) ) {

                errormsg=((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg1) : ((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo))) ? getString(R.string.err_msg2) : ((!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg3) : ((!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) && (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo))) ? getString(R.string.err_msg4) : (!selectedJobItem.getCustomer_details().getEngineNo().equals(vehicleEngineNo)) ? getString(R.string.err_msg5) : (!selectedJobItem.getCustomer_details().getVinNo().equals(vehicleVINNo)) ? getString(R.string.err_msg6) : (!selectedJobItem.getCustomer_details().getLicenseNo().equals(licenseNo)) ? getString(R.string.err_msg7) : NativeStrings.decode("");

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final Dialog dialog = new Dialog(JobDetailsActivity.this);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_status);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
                        tvStatusMsg.setText(NativeStrings.decode("") + errormsg);
                        Button btnOk = dialog.findViewById(R.id.btnOk);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

            }
        }
        else {
            // An unreadable code gets the same manual-entry dialog as in scanResult1. Choosing
            // manual entry clears the scanning flag.
            boolScanSuccess = true;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialogLicensePlat == null) {
                        dialogLicensePlat = new Dialog(JobDetailsActivity.this);
                    }
                    dialogLicensePlat.setCancelable(false);
                    dialogLicensePlat.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogLicensePlat.setContentView(R.layout.layout_no_internet);
                    dialogLicensePlat.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tvMessage = dialogLicensePlat.findViewById(R.id.tvMessage);
                    tvMessage.setText(getString(R.string.txt_license_scan_error_message));
                    Button btnRetry = dialogLicensePlat.findViewById(R.id.btnRetry);
                    btnRetry.setText(getString(R.string.txt_add_manually));
                    btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogLicensePlat.dismiss();
                            SharedPref.getInstance().setSharedValue(JobDetailsActivity.this,SharedPref.SCANNING_STATUS, false);
                            Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
                            String keyJob = NativeStrings.decode("y}w\u007f");
                            if (!mChanged) {
                                Bundle bundle = new Bundle();
                                bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                                intent.putExtras(bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
                                intent.putExtras(bundle);
                            }
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            startActivity(intent);
                        }
                    });
                    Button btnCancel = dialogLicensePlat.findViewById(R.id.btnCancel);
                    btnCancel.setText(getString(R.string.txt_close));
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogLicensePlat.dismiss();

                        }
                    });
                    if(!dialogLicensePlat.isShowing()){
                        dialogLicensePlat.show();
                    }
                }

            });
        }


    }

    /**
     * Opens LicenseActivity with only the job JSON, for a menu scan; the extras are the same in
     * both branches.
     */
    private void enterManually() {
        Intent intent = new Intent(JobDetailsActivity.this, LicenseActivity.class);
        String keyJob = NativeStrings.decode("y}w\u007f");
        if (!mChanged) {
            Bundle bundle = new Bundle();
            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
            intent.putExtras(bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(keyJob, getCodeSnippet().JsonToString(selectedJobItem));
            intent.putExtras(bundle);
        }
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        startActivity(intent);
    }

    /**
     * Hides the camera by posting to the main looper, then passes the text to scanResult for
     * option 0 or to scanResult1 for option 1.
     */
    @Override
    public void getResult(String result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);
            }
        });
        if(mScanOption==0){
            scanResult(result);
        }
        else {
            scanResult1(result);
        }

    }

    @Override
    public void failure(String message) {
    }
}
