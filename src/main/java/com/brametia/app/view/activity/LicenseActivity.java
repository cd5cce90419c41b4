/*
 * Lets an installer check and correct the vehicle details of a job, then reports the result and
 * moves on to the installation form. onCreate fills the form from intent extras and from a job
 * item decoded from JSON with Gson. Save validates the form, then sendData compares it with the
 * job's stored customer details. A full match leads through a confirmation dialog to updateStatus;
 * any difference goes through mismatch, which writes the form into the job, stores it in
 * SharedPref and posts it with misMatchScanStatus. A 404 from that call refreshes the token
 * through TokenPresenter and retries from tokenSuccessful, so jobStatus and the str* fields must
 * still hold the last submitted values.
 */
package com.brametia.app.view.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationCustomerDetails;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.ScanStatusData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.model.webservice.ScanStatusModel;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.TokenView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * Receives the installation status response from RescheduleModel through onSuccessfulApi and
 * onFailureApi, and token refresh results through tokenSuccessful and tokenFailure. The scan
 * status call uses its own anonymous listener instead of this class.
 */
public class LicenseActivity extends BaseActivity implements IBaseModelListener<InstallationStatusData>, TokenView {

    /**
     * jobStatus is set just before each network call that needs it and is read again by
     * tokenSuccessful on a retry. vin_blockCharacterSet holds the characters the VIN watcher
     * strips out. strDeviceRegNo keeps its initial NativeStrings value only when there are no
     * extras.
     */
    String jobStatus, vin_blockCharacterSet = NativeStrings.getString("y|p}"), strDeviceRegNo = NativeStrings.getString("x\u007fu");
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Decoded once in onCreate. Every later method reads its customer or scheduled details, and
     * several do so without a null check.
     */
    InstallationDataList selectedJobItem;
    Gson gson;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * mYear, mMonth and mDay set where the date picker opens. Before any date is picked they hold
     * the int default of 0.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    @BindView(R.id.etTareweight)
    EditText etTeraweight;
    @BindView(R.id.etLicenseNo)
    EditText etLicenseNo;
    @BindView(R.id.etEngineNo)
    EditText etEngineNo;
    @BindView(R.id.etVinNo)
    EditText etVinNo;
    @BindView(R.id.etDiscNo)
    EditText etDiscNo;
    @BindView(R.id.vehicleType)
    TextView vehicleType;
    @BindView(R.id.etVehicleMake)
    EditText etVehicleMake;
    @BindView(R.id.etVehicleModel)
    EditText etVehicleModel;
    @BindView(R.id.vehicleColor)
    TextView vehicleColor;
    @BindView(R.id.etLicenceExpiryDate)
    EditText etLicenceExpiryDate;
    @BindView(R.id.etSeatCapacity)
    EditText etSeatCapacity;
    @BindView(R.id.etGVM)
    EditText etGvm;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    /**
     * blockCharacterSet is what the general filter rejects. The str* fields mirror the form, but
     * mismatch reloads only some of them from the views, so strVehicleType and
     * strLicenceExpiryDate keep their extras or Cancel values.
     */
    String blockCharacterSet = NativeStrings.getString("y}wt"),
            jobItem, strLicenseNo, strEngineNo, strVinNo, strDiscNo, strVehicleType, strVehicleMake, strVehicleModel, strVehicleColor, strLicenceExpiryDate, strTera, strSeat, strGvm;
    /**
     * Created here and created again before each refresh request in the scan status callback.
     */
    private TokenPresenter mTokenPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.txt_vehicle_details));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.txt_vehicle_details));
        gson = new Gson();
        mTokenPresenter = new TokenPresenter(this);
        // License and engine numbers are capped at 32 characters and also pass the shared
        // CodeSnippet login and emoji filters.
        etLicenseNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        etEngineNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
        // VIN input is capped at 17 characters. AllCaps upper-cases typed and programmatically set
        // text, so a stored VIN must be upper case to compare equal in sendData.
        etVinNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter, new InputFilter.AllCaps()});

        // Each extra is copied to a view only when it is non-null, so a missing key leaves the
        // layout's default text in place.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jobItem = extras.getString(NativeStrings.getString("y}w\u007f"));

            // getString returns null for a missing key. misMatchScanStatus replaces a null
            // registration number before sending it.
            strDeviceRegNo = extras.getString(NativeStrings.getString("y}tu"));

            strLicenseNo = extras.getString(NativeStrings.getString("y}tt"));
            strEngineNo = extras.getString(NativeStrings.getString("y}t{"));
            strVinNo = extras.getString(NativeStrings.getString("y}tz"));
            strDiscNo = extras.getString(NativeStrings.getString("y}ty"));

            strVehicleType = extras.getString(NativeStrings.getString("y}tx"));

            strVehicleMake = extras.getString(NativeStrings.getString("y}t\u007f"));

            strVehicleModel = extras.getString(NativeStrings.getString("y}t~"));

            strVehicleColor = extras.getString(NativeStrings.getString("y}t}"));
            strLicenceExpiryDate = extras.getString(NativeStrings.getString("y}t|"));
            if (strLicenseNo != null) {
                etLicenseNo.setText(strLicenseNo);
            }
            if (strEngineNo != null) {
                etEngineNo.setText(strEngineNo);
            }
            if (strVinNo != null) {
                etVinNo.setText(strVinNo);
            }
            if (strDiscNo != null) {
                etDiscNo.setText(strDiscNo);
            }
            if (strVehicleType != null) {
                vehicleType.setText(strVehicleType);
            }
            if (strVehicleMake != null) {
                etVehicleMake.setText(strVehicleMake);
            }

            if (strVehicleModel != null) {
                etVehicleModel.setText(strVehicleModel);
            }
            if (strVehicleColor != null) {
                vehicleColor.setText(strVehicleColor);
            }

            if (strLicenceExpiryDate != null) {
                etLicenceExpiryDate.setText(strLicenceExpiryDate);
            }

        }
        // If jobItem is missing, fromJson gives no object and the next line cannot read customer
        // details. The extras must therefore always carry the job JSON.
        selectedJobItem = gson.fromJson(jobItem, InstallationDataList.class);
        // GVM, tare weight and seat count come from the stored job, not from extras. The
        // NativeStrings fallback is shown whenever CodeSnippet.isNullCheck rejects the stored
        // value.
        etGvm.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getGvm()) ? selectedJobItem.getCustomer_details().getGvm() : NativeStrings.getString("x\u007fu"));
        etTeraweight.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getTareWeight()) ? selectedJobItem.getCustomer_details().getTareWeight() : NativeStrings.getString("x\u007fu"));
        etSeatCapacity.setText(getCodeSnippet().isNullCheck(selectedJobItem.getCustomer_details().getCarSeat()) ? selectedJobItem.getCustomer_details().getCarSeat() : NativeStrings.getString("x\u007fu"));
        // Strips blocked characters from the VIN field after each edit. The setText calls inside
        // afterTextChanged run the watcher again, so it repeats until no blocked character is
        // left.
        etVinNo.addTextChangedListener(new TextWatcher() {
            private boolean omittedVar, blocked_center;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Both flags are cleared before every change, so a flag set by an earlier pass
                // cannot trigger a second deletion.
                omittedVar = false;
                blocked_center = false;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // First checks only the last character of the new text. A blocked character typed
                // at the end, such as the third one in a three-character text, sets omittedVar.
                // Otherwise the loop scans the whole text for a blocked character anywhere.
                if (etVinNo.getText().toString().length() > 0 && vin_blockCharacterSet.contains(NativeStrings.getString("x\u007fu") + charSequence.charAt(etVinNo.getText().length() - 1))) {
                    omittedVar = true;
                } else {
                    for (int index = 0; index < etVinNo.getText().length(); index++) {
                        if (vin_blockCharacterSet.contains(NativeStrings.getString("x\u007fu") + etVinNo.getText().charAt(index))) {
                            blocked_center = true;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is rebuilt from its first trim().length() - 1 characters, which drops
                // the blocked last character. The cursor is then moved to the end.
                if (omittedVar) {
                    omittedVar = false;
                    char[] sel = etVinNo.getText().toString().toCharArray();
                    etVinNo.setText(sel, 0, etVinNo.getText().toString().trim().length() - 1);
                    etVinNo.setSelection(etVinNo.getText().length());
                } else if (blocked_center) {
                    blocked_center = false;
                    int pos = etVinNo.getSelectionStart();
                    if (pos > 0) {
                        etVinNo.setText(etVinNo.getText().delete(pos - 1, pos));
                        etVinNo.setSelection(etVinNo.getText().length());
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen with a slide animation. The item is still passed to super, and
        // its return value is what the menu system receives.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.btnCancel)
    public void onBtnCancelClicked() {
        // Every str* field is set to the same NativeStrings value, including the ones sendData
        // compares against the stored disc, type, make, model, colour and expiry. After Cancel
        // those comparisons use this value instead of the extras.
        strLicenseNo = strEngineNo = strVinNo = strDiscNo = strVehicleType = strVehicleMake = strVehicleModel = strVehicleColor = strLicenceExpiryDate = strGvm = strTera = strSeat = NativeStrings.getString("x\u007fu");
        etLicenseNo.setText(strLicenseNo);
        etEngineNo.setText(strEngineNo);
        etVinNo.setText(strEngineNo);
        etDiscNo.setText(strLicenseNo);
        vehicleType.setText(strVehicleType);
        etVehicleMake.setText(strLicenseNo);
        etVehicleModel.setText(strLicenseNo);
        vehicleColor.setText(strVehicleColor);
        etLicenceExpiryDate.setText(strLicenceExpiryDate);
        etSeatCapacity.setText(strSeat);
        etTeraweight.setText(strTera);
        etGvm.setText(strGvm);
    }

    /**
     * Disables Save so it cannot be tapped twice. It is enabled again only on a validation error
     * or in the scan status callbacks; the all-match path leaves it disabled.
     */
    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        if (isNetworkAvailable()) {
            btnSave.setClickable(false);
            btnSave.setFocusable(false);
            String val;
            // When SCANNING_STATUS is set, validation also covers GVM, tare weight and seat
            // capacity. Otherwise only the license, engine and VIN fields are checked.
            if (SharedPref.getInstance().getBooleanValue(getApplicationContext(), SharedPref.SCANNING_STATUS)) {
                val = Validation.getInstance().licenseValidation(this, etLicenseNo.getText().toString().trim(), etEngineNo.getText().toString().trim(),
                        etVinNo.getText().toString().trim(), etGvm.getText().toString().trim(), etTeraweight.getText().toString().trim(),
                        etSeatCapacity.getText().toString().trim());
            } else {
                val = Validation.getInstance().licenseValidation(this, etLicenseNo.getText().toString().trim(), etEngineNo.getText().toString().trim(),
                        etVinNo.getText().toString().trim());
            }

            // Validation returns either a fixed NativeStrings token meaning success or a message.
            // Any string other than the token is shown in a snackbar.
            if (val.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
                sendData(etLicenseNo.getText().toString().trim(), etEngineNo.getText().toString().trim(), etVinNo.getText().toString().trim());
            } else {
                btnSave.setClickable(true);
                btnSave.setFocusable(true);
                showSnackBar(val);
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch. Retry always reruns
     * onViewClicked, even when the dialog was opened from updateStatus or misMatchScanStatus, so
     * it restarts validation rather than the call that failed.
     */
    private void showNoNetworkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.getString("yyqt"));

        Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                onViewClicked();
            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // Close sends an intent whose action and category come from NativeStrings, with
                // FLAG_ACTIVITY_CLEAR_TOP set.
                Intent intent = new Intent(NativeStrings.getString("~xtz"));
                intent.addCategory(NativeStrings.getString("yysy"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
        // The hold button in the shared layout is hidden here, so its listener cannot be reached
        // from this screen.
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The first three arguments are the trimmed form values. If the job or its customer details
     * are null, nothing is sent and Save stays disabled.
     */
    private void sendData(String lic, String engineNo, String vin) {
        if (selectedJobItem != null && selectedJobItem.getCustomer_details() != null) {
            // A null in any stored field counts as a mismatch, so a job without full details
            // always goes through mismatch.
            if (selectedJobItem.getCustomer_details().getEngineNo() != null &&
                    selectedJobItem.getCustomer_details().getVinNo() != null &&
                    selectedJobItem.getCustomer_details().getLicenseNo() != null &&
                    selectedJobItem.getCustomer_details().getDiscNo() != null &&
                    selectedJobItem.getCustomer_details().getVehicleType() != null &&
                    selectedJobItem.getCustomer_details().getCarMake() != null &&
                    selectedJobItem.getCustomer_details().getCarModel() != null &&
                    selectedJobItem.getCustomer_details().getCarColor() != null &&
                    selectedJobItem.getCustomer_details().getLicenseExpiryDate() != null) {
                // Uses case-sensitive equals. License, engine and VIN are compared with the form,
                // but disc, type, make, model, colour and expiry are compared with the str* fields
                // from extras or Cancel. Changing one of those six views alone therefore does not
                // cause a mismatch here.
                if (selectedJobItem.getCustomer_details().getEngineNo().equals(engineNo) &&
                        selectedJobItem.getCustomer_details().getVinNo().equals(vin) &&
                        selectedJobItem.getCustomer_details().getLicenseNo().equals(lic) &&
                        selectedJobItem.getCustomer_details().getDiscNo().equals(strDiscNo) &&
                        selectedJobItem.getCustomer_details().getVehicleType().equals(strVehicleType) &&
                        selectedJobItem.getCustomer_details().getCarMake().equals(strVehicleMake) &&
                        selectedJobItem.getCustomer_details().getCarModel().equals(strVehicleModel) &&
                        selectedJobItem.getCustomer_details().getCarColor().equals(strVehicleColor) &&
                        selectedJobItem.getCustomer_details().getLicenseExpiryDate().equals(strLicenceExpiryDate)) {

                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_status);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
                    tvStatusMsg.setText(getString(R.string.txt_license_data_success));
                    Button btnOk = dialog.findViewById(R.id.btnOk);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The all-match path sets the same NativeStrings status code that
                            // showMismatchDialog and showNavigation use.
                            jobStatus = NativeStrings.getString("y{{y");
                            updateStatus(jobStatus);
                        }
                    });
                    dialog.show();
                } else {
                    mismatch();
                }
            } else {
                mismatch();
            }
        }
    }

    /**
     * Uses a different status code from the match path. jobStatus keeps this value for a
     * token-refresh retry through tokenSuccessful.
     */
    private void mismatch() {
        jobStatus = NativeStrings.getString("y}u|");
        if (selectedJobItem != null && selectedJobItem.getCustomer_details() != null) {
            InstallationCustomerDetails Customerdetails = selectedJobItem.getCustomer_details();


            // getText().toString() never returns null, so the null checks below only matter for
            // strVehicleType, which is not reloaded here and may still be null from extras.
            strEngineNo = etEngineNo.getText().toString();
            strLicenseNo = etLicenseNo.getText().toString();
            strVinNo = etVinNo.getText().toString();
            strDiscNo = etDiscNo.getText().toString();
            strVehicleMake = etVehicleMake.getText().toString();
            strVehicleModel = etVehicleModel.getText().toString();
            strVehicleColor = vehicleColor.getText().toString();
            strSeat = etSeatCapacity.getText().toString();
            strTera = etTeraweight.getText().toString();
            strGvm = etGvm.getText().toString();
            if (strEngineNo != null) {
                Customerdetails.setEngineNo(strEngineNo);
            }
            if (strLicenseNo != null) {
                Customerdetails.setLicenseNo(strLicenseNo);
            }
            if (strVinNo != null) {
                Customerdetails.setVinNo(strVinNo);
            }
            if (strDiscNo != null) {
                Customerdetails.setDiscNo(strDiscNo);
            }

            if (strVehicleType != null) {
                Customerdetails.setVehicleType(strVehicleType);
            }

            if (strVehicleMake != null) {
                Customerdetails.setCarMake(strVehicleMake);
            }
            if (strVehicleModel != null) {
                Customerdetails.setCarModel(strVehicleModel);
            }

            if (strVehicleColor != null) {
                Customerdetails.setCarColor(strVehicleColor);
            }
            // The expiry date is set without a null check, so a null extra clears the stored
            // value.
            Customerdetails.setLicenseExpiryDate(strLicenceExpiryDate);
            if (strGvm != null) {
                Customerdetails.setGvm(strGvm);
            }
            if (strTera != null) {
                Customerdetails.setTareWeight(strTera);
            }
            if (strSeat != null) {
                Customerdetails.setCarSeat(strSeat);
            }
            selectedJobItem.setCustomer_details(Customerdetails);
            // The updated job is stored in SharedPref before the network call, so the edited
            // details survive even if the call fails.
            SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, selectedJobItem);

        }

        // Reads selectedJobItem outside the null-checked block above, so callers must guarantee a
        // job with customer and scheduled details. Missing customer or installation ids are
        // replaced with the NativeStrings fallback.
        misMatchScanStatus(jobStatus, selectedJobItem.getCustomer_details().getCustomerId() != null ? selectedJobItem.getCustomer_details().getCustomerId() : NativeStrings.getString("x\u007fu"),
                strLicenseNo, strEngineNo, strVinNo, strDiscNo, strVehicleType, strVehicleMake, strVehicleModel, strVehicleColor, strLicenceExpiryDate,
                selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu"), strDeviceRegNo);
    }

    /**
     * Runs only when device details, scheduled details, login data and a token accepted by
     * CodeSnippet.isNullCheck are all present; otherwise it returns without a call or any message.
     * The result comes back to this activity's onSuccessfulApi.
     */
    private void updateStatus(String status) {
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
            if (deviceDetailsData != null) {
                if (selectedJobItem != null && selectedJobItem.getScheduled_details() != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                    // The timestamp uses the default locale and time zone, with the pattern taken
                    // from NativeStrings.
                    SimpleDateFormat dtFormat = new SimpleDateFormat(NativeStrings.getString("yzz{"));
                    showProgressbar();

                    Gson gson = new Gson();

                    final Map<String, String> mHeader = new HashMap<>();

                    String installationId = selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu");

                    // The request carries three values: the installation id or fallback, the
                    // status passed in, and the current time. Their keys come from NativeStrings.
                    mHeader.put(NativeStrings.getString("yzqy"), installationId);
                    mHeader.put(NativeStrings.getString("yzqz"), status);
                    mHeader.put(NativeStrings.getString("y}u~"), dtFormat.format(new Date()));

                    new RescheduleModel(this).updateInstallationStatus(taskId, mHeader, loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                }
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Passed as the task id for the installation status call. The callback's own taskId parameter
     * shadows this field.
     */
    private long taskId = -1;

    @Override
    public void onSuccessfulApi(long taskId, InstallationStatusData data) {
        dismissProgressbar();
        // Only 401 is handled specially. Every other status code, including server errors, moves
        // on to the installation form.
        if (data.getStatusCode() == 401) {
            showUnAuthorizedDialog(data.getError());
        } else {
            showNavigation();
        }
    }

    /**
     * Records the installation as done in Realm first, and opens the form only after the write
     * succeeds. If the write fails, the screen stays open with the progress bar already dismissed.
     */
    private void showNavigation() {
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setInstallationId(selectedJobItem.getScheduled_details().getInstallationId());
        taskInfo.setInstalledStatus(NativeStrings.getString("y{{y"));
        RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(LicenseActivity.this, InstallationFormActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and the rest of the back
                // stack, so back from the form cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();

            }

            @Override
            public void OnError() {

            }
        });
    }

    @Override
    public void onFailureApi(long taskId, CustomException customException) {
    }

    /**
     * Confirming clears every SharedPref value and deletes the Realm database before opening
     * LoginActivity in a fresh task, so no job data remains.
     */
    private void showUnAuthorizedDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(LicenseActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        dialog.show();
    }

    /**
     * Re-enables Save only in its two callbacks. When device details or the token are missing, no
     * call is made and Save stays disabled.
     */
    private void misMatchScanStatus(String jobstatus, String customerId, String license, String engine, String vin, String disc, String vehicleType,
                                    String vehicleMake, String vehicleModel, String vehicleColor, String strLicenceExpiryDate, String installationId, String deviceRegisteredNo) {
        if (deviceRegisteredNo == null) {
            deviceRegisteredNo = NativeStrings.getString("x\u007fu");
        }
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);

            Gson gson = new Gson();
            if (deviceDetailsData != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                showProgressbar();
                new ScanStatusModel().scanStatusData(new IBaseModelListener<ScanStatusData>() {
                    @Override
                    public void onSuccessfulApi(long l, ScanStatusData data) {
                        dismissProgressbar();
                        btnSave.setClickable(true);
                        btnSave.setFocusable(true);
                        // 404 is treated as an expired token. The stored bearer and refresh tokens
                        // are copied into SharedPref and BaseProject, then a refresh is requested
                        // tagged with Constants.SCANSTATUS, so tokenSuccessful knows to repeat
                        // this call.
                        if (data.getStatusCode() == 404) {
                            if (isNetworkAvailable()) {
                                mTokenPresenter = new TokenPresenter(LicenseActivity.this);
                                // This local loginData shadows the outer one and is reloaded from
                                // SharedPref. It assumes the user details are still stored.
                                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                                BaseProject.getInstance().mBearerToken = loginData.getBearerToken();
                                BaseProject.mRefreshToken = loginData.getRefsToken();
                                mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), Constants.SCANSTATUS);
                            }
                        } else if (data.getStatusCode() == 401) {
                            showUnAuthorizedDialog(data.getError());
                        } else {
                            // The isFinishing check stops a dialog from being shown on a window
                            // that is closing. A response without data shows nothing, with Save
                            // already re-enabled.
                            if (data.getData() != null && !getActivity().isFinishing()) {
                                showMismatchDialog(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailureApi(long taskId, CustomException customException) {
                        btnSave.setClickable(true);
                        btnSave.setFocusable(true);
                        dismissProgressbar();

                    }
                }, -1, jobstatus, customerId, license, engine, vin, disc, vehicleType, vehicleMake, vehicleModel, vehicleColor, strLicenceExpiryDate, installationId, loginData.getUserToken(), gson.toJson(deviceDetailsData), deviceRegisteredNo, loginData.getData().getEmployeeId());
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Shows the server's message. Its OK button sends the same status code as the all-match path,
     * so both paths end in updateStatus and showNavigation.
     */
    private void showMismatchDialog(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        TextView tvStatusMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvStatusMsg.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                jobStatus = NativeStrings.getString("y{{y");
                updateStatus(jobStatus);
            }
        });
        dialog.show();
    }

    /**
     * Lists the vehicle types stored with the login data. When there are none, no dialog appears.
     * The choice is written only to the view, while sendData and mismatch use strVehicleType.
     */
    @OnClick(R.id.vehicleType)
    public void onVehicleType() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        List<String> vehicleTypeList = getVehicleTypeList();
        if (vehicleTypeList.size() > 0) {
            final ListView listView = (ListView) dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter<String> deviceListAdapter = new ArrayAdapter<>(this, R.layout.txt_layout, R.id.tvDeviceType, vehicleTypeList);
            listView.setAdapter(deviceListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (String.valueOf(listView.getItemAtPosition(position)).equalsIgnoreCase(getString(R.string.txt_others))) {
                        vehicleType.setText(String.valueOf(listView.getItemAtPosition(position)));
                        dialog.dismiss();
                    } else {
                        vehicleType.setText(String.valueOf(listView.getItemAtPosition(position)));
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Copies the types into a new list, so the adapter never holds the login data's own list. It
     * returns an empty list when login data, its data or its type list is missing or empty.
     */
    private List<String> getVehicleTypeList() {
        List<String> vehicleTypeList = new ArrayList<>();
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getVehicleTypes() != null && loginData.getData().getVehicleTypes().size() > 0) {
            vehicleTypeList.addAll(loginData.getData().getVehicleTypes());
        }
        return vehicleTypeList;
    }

    /**
     * Works the same way as getVehicleTypeList, for the stored vehicle colours.
     */
    private List<String> getVehicleColorList() {
        List<String> vehicleColorList = new ArrayList<>();
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getVehicleColor() != null && loginData.getData().getVehicleColor().size() > 0) {
            vehicleColorList.addAll(loginData.getData().getVehicleColor());
        }
        return vehicleColorList;
    }

    /**
     * The chosen colour goes to the vehicleColor view, which mismatch reads back into
     * strVehicleColor.
     */
    @OnClick(R.id.vehicleColor)
    public void onVehicleColor() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        List<String> vehicleTypeList = getVehicleColorList();
        if (vehicleTypeList.size() > 0) {
            final ListView listView = (ListView) dialog.findViewById(R.id.lvDeviceType);
            ArrayAdapter<String> deviceListAdapter = new ArrayAdapter<>(this, R.layout.txt_layout, R.id.tvDeviceType, vehicleTypeList);
            listView.setAdapter(deviceListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (String.valueOf(listView.getItemAtPosition(position)).equalsIgnoreCase(getString(R.string.txt_others))) {
                        vehicleColor.setText(String.valueOf(listView.getItemAtPosition(position)));
                        dialog.dismiss();
                    } else {
                        vehicleColor.setText(String.valueOf(listView.getItemAtPosition(position)));
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.etLicenceExpiryDate)
    public void onLicenceExpiryDateClicked() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        // DatePicker months count from 0, so monthOfYear 2 is written as 3. Day
                        // and month are padded with a format string from NativeStrings. Only the
                        // view changes here, not strLicenceExpiryDate.
                        etLicenceExpiryDate.setText(String.format(NativeStrings.getString("y|p|"), dayOfMonth) + NativeStrings.getString("}|r\u007f") + String.format(NativeStrings.getString("y|p|"), monthOfYear + 1) + NativeStrings.getString("}|r\u007f") + year);
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                    }
                }, mYear, mMonth, mDay);

        // Setting the minimum to one second before now disables past dates but keeps today
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Returning the NativeStrings value replaces the inserted text when it is in
     * vin_blockCharacterSet. Returning null keeps the input as typed.
     */
    private InputFilter vin_filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source != null && vin_blockCharacterSet.contains(NativeStrings.getString("x\u007fu") + source)) {
                return NativeStrings.getString("x\u007fu");
            }
            return null;
        }
    };
    /**
     * Works like vin_filter, but checks blockCharacterSet.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(NativeStrings.getString("x\u007fu") + source)) {
                return NativeStrings.getString("x\u007fu");
            }
            return null;
        }
    };

    @Override
    public void tokenSuccessful(TokenData data, int callApi) {
        // 422 only shows the message. Any status other than 422 or 200 is ignored, so no retry
        // happens.
        if (data.getStatusCode() == 422) {
            showSnackBar(data.getMessage());
        } else if (data.getStatusCode() == 200) {
            // An fToken equal to the NativeStrings marker means the session cannot be renewed,
            // which leads to the clear-and-login dialog.
            if (data.getData().getfToken().equals(NativeStrings.getString("yzs}"))) {
                showUnAuthorizedDialog(data.getMessage());
            } else {
                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                // The new tokens go into the in-memory LoginData, the two SharedPref keys and
                // BaseProject, so later requests use them.
                loginData.setBearerToken(data.getData().getbToken());
                loginData.setRefsToken(data.getData().getrToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                BaseProject.getInstance().mBearerToken = loginData.getBearerToken();
                BaseProject.mRefreshToken = loginData.getRefsToken();
                // Only a refresh tagged SCANSTATUS repeats the scan status call. It uses the
                // jobStatus and str* values that mismatch left behind.
                if (callApi == Constants.SCANSTATUS) {
                    misMatchScanStatus(jobStatus, selectedJobItem.getCustomer_details().getCustomerId() != null ? selectedJobItem.getCustomer_details().getCustomerId() : NativeStrings.getString("x\u007fu"),
                            strLicenseNo, strEngineNo, strVinNo, strDiscNo, strVehicleType, strVehicleMake, strVehicleModel, strVehicleColor, strLicenceExpiryDate,
                            selectedJobItem.getScheduled_details().getInstallationId() != null ? selectedJobItem.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu"), strDeviceRegNo);
                }
            }
        }
    }

    /**
     * A failed refresh does nothing further; the progress bar was dismissed and Save re-enabled in
     * the scan status callback.
     */
    @Override
    public void tokenFailure(String msg) {
    }

}
