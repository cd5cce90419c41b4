package com.brametia.app.view.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.DeviceStatusPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import text.guard.runtime.StringDecoder;

/**
 * Screen for one installation job. It reacts to scan, token, mail, status and install callbacks,
 * and keeps the timer stage, signature type and scanned IMEI between those callbacks.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface, InstallationCompleteView, EventListView {
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;
    private static String CUSTOMER = "";
    private static String CUSTOMER_NOT_PRESENT = "";
    private static String REPRESENTATIVE = "";
    InstallCompleteModel installCompleteModel;
    private long taskId;
    String strIMEIGlobal;
    CodeScanner codeScanner;
    String strSignatureType;
    boolean boolRunning, scanning;
    int scanType;
    DeviceStatusPresenter deviceStatusPresenter;
    InstallationDataList currentJob;
    private String TIMER_POPUP_INSTALLATION_STAGE;
    private Dialog failuredialog;
    private Dialog verification_dialog;
    private String TIMER_POPUP_INSTALLATION_STAGE_TEMP;
    private TokenPresenter mTokenPresenter;
    private Map<String, String> mGlobal_iMap;
    private int mScanOption;
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimer1;
    InputFilter Loginfilter;


    InputFilter EmojiExcludefilter;

    /**
     * Builds a non-cancelable status dialog whose buttons depend on the timer stage. Both
     * TIMER_POPUP_INSTALLATION_STAGE and TIMER_POPUP_INSTALLATION_STAGE_TEMP must be non-null
     * before this is called, because equals is called on them directly.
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
                // countDownTimer1 may still be null if no timer has started, hence the null check
                // before cancelling it.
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
                // This reset runs after every OK press, whichever branch ran, so the next call
                // starts from the reset temp value.
                TIMER_POPUP_INSTALLATION_STAGE_TEMP = StringDecoder.decode("x\u007fu");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failuredialog.dismiss();
                // Cancel only acts for this one temp stage. countDownTimer is cancelled without a
                // null check, so it must exist whenever the temp stage holds this value.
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
        // All three branches set the same OK and cancel pair. They differ only in which stage
        // values reach them, so their order does not change the result.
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
            // The runnable reads the failuredialog field when it fires after 5000 ms. It therefore
            // closes whichever dialog failedMessage created most recently, and the isShowing check
            // skips one the user already closed.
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


    @Override
    public void UnAuthorized(String msg) {
        showUnAuthorizedDialog(msg);
    }

    @Override
    public void installationAccessDenied(int type) {

        dismissProgressbar();
        mTokenPresenter = new TokenPresenter(this);

        // Saved user details must exist here, because loginData is dereferenced without a null
        // check.
        LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), loginData.getHAnDEl_KE_IN(), SharedPref.JOB_AMB_AUTH);
        SharedPref.getInstance().setSharedValue(getActivity(), loginData.getRefsToken(), SharedPref.JOB_AMB_REFSRHAUTH);
        BaseProject.getInstance();
        BaseProject.mBaseKEN_VAL = loginData.getHAnDEl_KE_IN();
        BaseProject.mRefresKEN_VAL = loginData.getRefsToken();


        // The refresh call reads BaseProject.mRefresKEN_VAL, so the assignments above must come
        // first.
        mTokenPresenter.getAuthToken(BaseProject.mRefresKEN_VAL,loginData.getData().getEmployeeId(),type);

    }

    @Override
    public void AccessDenied(String msg) {
        dismissProgressbar();
        if(isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);

            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), loginData.getHAnDEl_KE_IN(), SharedPref.JOB_AMB_AUTH);
            SharedPref.getInstance().setSharedValue(getActivity(), loginData.getRefsToken(), SharedPref.JOB_AMB_REFSRHAUTH);
            BaseProject.getInstance();
            BaseProject.mBaseKEN_VAL = loginData.getHAnDEl_KE_IN();
            BaseProject.mRefresKEN_VAL = loginData.getRefsToken();


            mTokenPresenter.getAuthToken(BaseProject.mRefresKEN_VAL,loginData.getData().getEmployeeId(),125);

        }
    }

    /*
        Barcode type selection
     */

    public void selectBarcodeType() {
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
                    // The list has exactly two entries, so position 0 or 1 becomes mScanOption.
                    // Both reset scanning, swap the details view for the scanner and restart the
                    // preview.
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
            boolRunning = false;
        }
    }

    /**
     * Returns two fixed entries only when the saved weights list is non-empty. Otherwise it
     * returns an empty list and no type dialog appears.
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
     * The last entry is the extra label added in getDeviceLocationList. Picking it, compared
     * case-insensitively, opens free-text entry instead of setting tvDevicePlaced directly.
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

    private void showOtherDialog() {
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_others, null);
        final EditText description = dialogView.findViewById(R.id.description);
        // Free text is capped at 150 characters, and both custom filters also apply.
        description.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(150),Loginfilter,EmojiExcludefilter});
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView btnOK = dialogView.findViewById(R.id.btnOK);
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        tvTitle.setText(getString(R.string.txt_other));
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setView(dialogView);
        // Not cancelable and not closed by outside touches, so only the OK and cancel buttons
        // close it.
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check keeps the dialog open so the user can correct the text.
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
     * Returns false only for blank or whitespace-only text, for example "   ", and shows a
     * snackbar. A null getText counts as valid.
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
     * Saved locations plus one trailing extra entry. The list is empty when nothing is saved, so
     * the location dialog does not open.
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
     * 422 shows the server message, and 200 either rejects the session or stores the new tokens
     * and repeats the request chosen by type. Any other status code does nothing.
     */
    @Override
    public void tokenSuccessful(TokenData mTokenData, int type) {

        if(mTokenData.getStatusCode()==422) {
            showSnackBar(mTokenData.getMessage());
        }
        else if(mTokenData.getStatusCode()==200) {
            // This fToken value means the refresh was refused, so the user gets the unauthorized
            // dialog instead of a retry.
            if(mTokenData.getData().getfToken().equals(StringDecoder.decode("yzs}")))
            {
                showUnAuthorizedDialog(mTokenData.getMessage());
            }
            else {
                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);

                loginData.setHAnDEl_KE_IN(mTokenData.getData().getbToken());
                loginData.setRefsToken(mTokenData.getData().getrToken());

                SharedPref.getInstance().setSharedValue(getActivity(), loginData.getHAnDEl_KE_IN(), SharedPref.JOB_AMB_AUTH);
                SharedPref.getInstance().setSharedValue(getActivity(), loginData.getRefsToken(), SharedPref.JOB_AMB_REFSRHAUTH);
                BaseProject.getInstance();
                BaseProject.mBaseKEN_VAL = loginData.getHAnDEl_KE_IN();
                BaseProject.mRefresKEN_VAL = loginData.getRefsToken();

                DeviceDetailsData mDeviceDetails = SharedPref.getInstance().getDeviceDetailsData(InstallationFormActivity.this,SharedPref.DEVICE_DETAILS);
                Gson mGson = new Gson();
                String mjobinfo = StringDecoder.decode("x\u007fu");
                // Type codes: 140 repeats callAPI for the current stage, 125 the signature and
                // mail step, 126 the status update with mGlobal_iMap, and 132 the device status
                // check for strIMEIGlobal.
                if (type == 140) {
                    callAPI(TIMER_POPUP_INSTALLATION_STAGE, mjobinfo);
                } else if (type == 125) {


                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
                    // Starts as the mjobinfo value and becomes the employee id when user details
                    // exist. The non-empty check below gates sendMail.
                    String mAutnToken = mjobinfo;
                    if(mLoginData!=null&&mLoginData.getData()!=null)
                        mAutnToken = mLoginData.getData().getEmployeeId();
                    if(isNetworkAvailable()) {
                        // strSignatureType must be set before a 125 retry. The first matching
                        // constant wins, so if two constants hold equal text only the earlier
                        // branch runs.
                        if (strSignatureType.equalsIgnoreCase(CUSTOMER)) {
                            customerRepresentativeNavigation();
                        } else if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {
                            if (mAutnToken != null && !mAutnToken.trim().isEmpty())
                                if (mLoginData != null) {
                                    if (isNullCheck(mLoginData.getUserToken())) {
                                        // Name and phone are trimmed before sending.
                                        sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType, mAutnToken, currentJob.getCustomer_details().getCustomerId(), et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mLoginData.getUserToken());
                                    }

                                }
                        } else if (strSignatureType.equalsIgnoreCase(CUSTOMER_NOT_PRESENT)) {
                            if (mAutnToken != null && !mAutnToken.trim().isEmpty())
                                if (mLoginData != null) {
                                    if (isNullCheck(mLoginData.getUserToken())) {
                                        // Customer-not-present sends the same mail, with the
                                        // mjobinfo value in place of name and phone.
                                        sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType, mAutnToken, currentJob.getCustomer_details().getCustomerId(), StringDecoder.decode("x\u007fu"), StringDecoder.decode("x\u007fu"), mLoginData.getUserToken());
                                    }

                                }
                        }
                    }
                    else
                    {
                        showNoNetworkDialog();
                    }

                } else if (type == 126) {
                    LoginData mLoginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
                    RescheduleModel mRescheduleModel = new RescheduleModel(this);
                    // Requires saved user details, because mLoginData is dereferenced without a
                    // null check.
                    mRescheduleModel.updateInstallationStatus(taskId, mGlobal_iMap, mLoginData.getUserToken(), mLoginData.getData().getEmployeeId(), mGson.toJson(mDeviceDetails));
                } else if (type == 132) {
                    if(isNetworkAvailable()) {
                        LoginData mLoginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                        // The package type is appended to the mjobinfo prefix.
                        // installCompleteModel and currentJob must already be set.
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

}
