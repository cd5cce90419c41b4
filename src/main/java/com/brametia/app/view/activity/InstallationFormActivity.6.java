package com.brametia.app.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.brametia.AppLogger;
import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.SendMailPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jr.mg.ls.NativeStrings;

/**
 * Installation form screen. It scans or takes a typed device number, looks up the device through
 * DeviceStatusPresenter, and fills the form from the reply. It also handles mail, token and scan
 * callbacks.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView,
        DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>,TokenView, ScanInterface,
        InstallationCompleteView ,EventListView{
    private final TextWatcher mTextEditorWatcher;

    boolean boolEditableIMEI=false;
    InputFilter EmojiExcludefilter;
    InputFilter Loginfilter;

    boolean boolLocationEdit = false;
    DeviceStatusPresenter deviceStatusPresenter;
    String strIMEIGlobal, strAmberModel, strWireType, strSignatureType;
    boolean boolRunning;
    private TokenPresenter mTokenPresenter;
    boolean scanning;
    int scanType;

    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;

    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;

    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;

    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;

    @BindView(R.id.etDeviceImei)
    EditText etDeviceImei;
    @BindView(R.id.etDeviceType)
    EditText etDeviceType;
    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;

    InstallCompleteModel installCompleteModel;

    InstallationDataList currentJob;

    @BindView(R.id.rg_wiretype)
    RadioGroup vWireType;

    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;

    private int wireTypeFlag;

    SendMailPresenter sendMailPresenter;

    /**
     * The dialog cannot be cancelled. It closes only through Cancel, or through OK with non-blank
     * text.
     */
    private void showLocationDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_edit_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText etLocation = dialog.findViewById(R.id.DEL_etDeviceLocation);
        // Caps the entry at 150 characters and also applies the login and emoji filters used
        // elsewhere on the form.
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
                // The blank check uses trimmed text, but the field receives the text as typed.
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
     * Handles a scan result. The lookup fires only while scanning is false, but the UI block below
     * runs on every call.
     */
    private void scanResult2d(final String IMEI) {
        AppLogger.log(NativeStrings.getString("yzpt"), NativeStrings.getString("y}py") + IMEI);
        if (!scanning) {
            boolEditableIMEI=false;
            // Visibility changes are posted to the UI thread because this callback may arrive on
            // another thread.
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
                // For scanType 0, at least 8 characters are required. When the separator is
                // present, only the part before its first occurrence is used.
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
            // This is set even when the value was rejected, so later results skip the lookup while
            // the flag stays true.
            scanning = true;
        }
        // Repeats the same checks to fill the display field. A rejected value still swaps the scan
        // view for the details view but leaves the field unchanged.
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
     * Switches to manual entry. boolEditableIMEI makes successDeviceStatus write the result into
     * the manual field instead of the scanned one.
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
     * Clears both number fields before showing the rescan prompt, so stale values are not
     * submitted.
     */
    private void showNonIMEI(String msg) {
        etDeviceImei.setText(NativeStrings.getString("x\u007fu"));
        etDeviceImeiManually.setText(NativeStrings.getString("x\u007fu"));
        setIMEIScanButton();
        setIMEIScanManualButton();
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

    private void getDeviceTypeResponse(String IMEI) {
        // pad short numbers, then keep the last 16 characters
        int length = IMEI.length();
        if (length <= 16) {
            IMEI = NativeStrings.getString("y}sz") + IMEI;
            length = IMEI.length();
        }
        // Takes the last 16 characters. After padding, the string must be at least 16 long, or
        // substring throws StringIndexOutOfBoundsException.
        IMEI = IMEI.substring(length - 16, IMEI.length());

        // Keeps the trimmed value. successDeviceStatus puts it into the form and compares it with
        // the scheduled number.
        strIMEIGlobal = IMEI;

        if (IMEI.length() == 15) IMEI = NativeStrings.getString("{zv") + IMEI;

        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            DeviceDetailsData deviceStatusModelData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
            Gson gson = new Gson();
            deviceStatusPresenter.deviceStatus(loginData.getData().getEmployeeId(), IMEI, installCompleteModel.getServiceType(), NativeStrings.getString("yzs}"), NativeStrings.getString("x\u007fu") + currentJob.getmPackageType(), gson.toJson(deviceStatusModelData));
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void successDeviceStatus(DeviceStatusData deviceStatusData) {
        // Marks a successful lookup. failureDeviceStatus and skip2d reset it.
        boolRunning = true;
        Gson gson = new Gson();
        if (deviceStatusData.getDeviceType() != null && !deviceStatusData.getDeviceType().isEmpty()) {
            SharedPref.getInstance().setSharedValue(this, NativeStrings.getString("yyw~"), deviceStatusData.getDeviceType().trim());
        } else {
            SharedPref.getInstance().setSharedValue(this, NativeStrings.getString("yyw~"), NativeStrings.getString("x\u007fu"));
        }

        // Shows the wire choice, defaulting to 2-wire with wireTypeFlag 2. When the choice is
        // hidden, strWireType and wireTypeFlag keep their earlier values.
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
            if (IMEI.length() == 15) IMEI = NativeStrings.getString("{zv") + IMEI;

            if (currentJob.getScheduled_details().getExistIMEI() != null && currentJob.getScheduled_details().getExistIMEI().equals(NativeStrings.getString("x\u007fu") + IMEI)) {
                if (deviceStatusData.getAmberModel() != null && !deviceStatusData.getAmberModel().isEmpty()) {
                    // The watcher is removed first, so the programmatic setText calls below do not
                    // trigger it.
                    etDeviceImeiManually.removeTextChangedListener(mTextEditorWatcher);
                    etDeviceType.setText(deviceStatusData.getAmberModel());
                    // The branch picks the field that receives the number: the read-only scanned
                    // field, or the manual field after skip2d.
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

                    showNonIMEI(getString(R.string.imei_err));
                }

            } else {
                // A number that differs from the scheduled one is rejected even when the lookup
                // succeeded.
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
                // With no model in the reply, a missing network is reported separately from an
                // unknown device.
                if (isNetworkAvailable())
                    showNonIMEI(getString(R.string.imei_err));
                else
                    showNoNetworkDialog();
            }
        }
    }

    @Override
    public void failureDeviceStatus(String msg) {
        // Clears all three fields so a failed lookup leaves no partial device data.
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
     * Refreshes the auth token. It does nothing when offline, and type is passed unchanged to
     * getAuthToken.
     */
    @Override
    public void accessDeniedDeviceIMEI(int type) {

        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), loginData.getHAnDEl_KE_IN(), SharedPref.JOB_AMB_AUTH);
            SharedPref.getInstance().setSharedValue(getActivity(), loginData.getRefsToken(), SharedPref.JOB_AMB_REFSRHAUTH);

            // The static token fields are updated before the request because getAuthToken is
            // passed BaseProject.mRefresKEN_VAL.
            BaseProject.getInstance();
            BaseProject.mBaseKEN_VAL=loginData.getHAnDEl_KE_IN();
            BaseProject.mRefresKEN_VAL=loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefresKEN_VAL, loginData.getData().getEmployeeId(), type);
        }
    }

    private void showIMEINotRegisterDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMsg = dialog.findViewById(R.id.tvStatusMsg);
        tvMsg.setText(getString(R.string.err_imei_not_vailable));
        // The button is relabelled as rescan, but it only dismisses the dialog.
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
     * A new SimpleDateFormat is built per call; the class is not thread-safe, so one shared
     * instance would need locking.
     */
    public String getCurrentTime() {
        DateFormat df = new SimpleDateFormat(NativeStrings.getString("y{{u"));
        final Date today = new Date();
        df.setTimeZone(TimeZone.getTimeZone(NativeStrings.getString("yypu")));
        final String currentTime = df.format(today);

        return currentTime;
    }

    private static String REPRESENTATIVE = "";

    private void sendMail(String strMailId, String cusMailId, String CC, String BCC, String sub, String msgBody, String AttachmentName) {
        // Each mail carries the send time from getCurrentTime.
        sendMailPresenter.sendMail(NativeStrings.getString("y}p~"), strMailId, cusMailId, CC, BCC, sub, msgBody, getCurrentTime(), AttachmentName);
    }

    @Override
    public void success(SendMailData sendMailData) {
        // The snack bar appears only for a non-empty message, but navigation below runs either
        // way.
        if (sendMailData.getData() != null && !sendMailData.getData().isEmpty()) {
            showSnackBar(sendMailData.getData());
        }
            // The match ignores case. Any other signature type goes to the customer-not-present
            // flow.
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



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up button. After back() runs, the call still falls
        // through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                back();
        }
        return super.onOptionsItemSelected(item);
    }
}
