package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * Installation form screen. It acts as the callback target for installation, device-status, mail,
 * token, scan, completion and event-list results, so results from several presenters and models
 * arrive in this one class.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView,
        ScanInterface, InstallationCompleteView, EventListView {
    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;
    private CountDownTimer countDownTimer1, countDownTimer;
    private Button btnComplete, btnComplete1;
    private Dialog verification_dialog;
    private LinearLayout btnll;
    private Button btnReinstall;
    InstallationDataList currentJob;
    String strSelectedIssues;
    private String TIMER_POPUP_INSTALLATION_STAGE_TEMP;
    private Map<String, String> mGlobal_iMap;
    private long taskId;
    private TokenPresenter mTokenPresenter;
InputFilter  Loginfilter,EmojiExcludefilter;

    private void showHoldDialog() {
        LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
        // The hold dialog is built only when the logged-in user's data carries at least one
        // reason. With no reasons nothing is shown and no status is sent.
        if (loginData != null && loginData.getData() != null && loginData.getData().getReason() != null && loginData.getData().getReason().size() > 0) {
            Dialog md = new Dialog(this);
            md.setCancelable(false);
            md.setContentView(R.layout.dialog_installation_hold);
            md.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final RadioGroup rg = md.findViewById(R.id.rg_installation_hold);
            // There is one radio button per reason, so the array length always matches the reason
            // list.
            final RadioButton rb[] = new RadioButton[loginData.getData().getReason().size()];
            EditText etDescription = md.findViewById(R.id.etDescription);
            // The description is capped at 50 characters and also passes through the two shared
            // input filters.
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
                    // The "other" reason needs a non-blank description, which is sent trimmed. Any
                    // other reason needs only a selection and sends a fixed description instead.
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
            // The listener is attached after show(). strSelectedIssues is a field, so it holds the
            // latest checked reason text.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int selectedId = rg.getCheckedRadioButtonId();
                    RadioButton rb = md.findViewById(selectedId);
                    if (rb.getText() != null) {
                        strSelectedIssues = rb.getText().toString();
                        // Only a reason matching this value shows the description box and the
                        // keyboard. Choosing any other reason hides both again.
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

                // The dismiss and rescan are posted to the UI thread, so they run after the click
                // handler returns.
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

    private void checkHoldCount() {
        // A hold may only be requested while the stored hold count is below 3. From the third hold
        // on, only a snackbar error is shown.
        if (RealmHelper.getInstance().getHoldCount() < 3) {
            showHoldDialog();
        } else {
            showSnackBar(getString(R.string.txt_hold_error));
        }

    }



    /**
     * Without a network only the no-network dialog appears. A missing job, schedule, login or
     * token makes this return without a request or progress bar.
     */
    private void updateStatus(String btnStatus, String reason, String description) {
        if (isNetworkAvailable()) {
            LoginData loginData = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(InstallationFormActivity.this, SharedPref.DEVICE_DETAILS);
            if (currentJob != null && currentJob.getScheduled_details() != null && loginData != null && isNullCheck(loginData.getUserToken())) {
                showProgressbar();
                Gson gson = new Gson();
                Map<String, String> iMap = new HashMap<>();
                // A missing installation id is replaced by a fixed value so the map never holds a
                // null id.
                String strInstallationId = (currentJob.getScheduled_details().getInstallationId() != null) ? currentJob.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu");
                iMap.put(NativeStrings.getString("yzqy"), strInstallationId);
                iMap.put(NativeStrings.getString("yzqz"), btnStatus);
                iMap.put(NativeStrings.getString("yyv{"), reason);
                iMap.put(NativeStrings.getString("yyvt"), description);
                // The last status payload is kept in mGlobal_iMap.
                mGlobal_iMap = iMap;
                RescheduleModel mModel = new RescheduleModel(this);
                mModel.updateInstallationStatus(taskId, iMap, loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Unauthorized exit. Pressing OK wipes shared preferences and the Realm database, then opens
     * login as a fresh task so Back cannot return to stale screens.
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


    @Override
    public void onSuccessfulApi(long aLong, InstallationStatusData installationStatusData) {
        dismissProgressbar();
        if (installationStatusData.getStatusCode() == 404) {
            dismissProgressbar();
            // On 404 with a network, the stored auth and refresh tokens are copied into shared
            // preferences and the BaseProject statics. A new token is then requested with the
            // refresh token, the employee id and 126.
            if (isNetworkAvailable()) {
                mTokenPresenter = new TokenPresenter(this);
                LoginData loginDetails = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                SharedPref.getInstance().setSharedValue(getActivity(), loginDetails.getHAnDEl_KE_IN(), SharedPref.JOB_AMB_AUTH);
                SharedPref.getInstance().setSharedValue(getActivity(), loginDetails.getRefsToken(), SharedPref.JOB_AMB_REFSRHAUTH);
                BaseProject.getInstance();
                BaseProject.mBaseKEN_VAL = loginDetails.getHAnDEl_KE_IN();
                BaseProject.mRefresKEN_VAL = loginDetails.getRefsToken();
                mTokenPresenter.getAuthToken(BaseProject.mRefresKEN_VAL, loginDetails.getData().getEmployeeId(), 126);
            } else {
                showSnackBar(installationStatusData.getMessage());
            }
        } else if (installationStatusData.getStatusCode() == 401) {
            // On 401 the session is ended through the unauthorized dialog.
            showUnAuthorizedDialog(installationStatusData.getError());
        } else {
            // Every code other than 404 and 401 takes this branch. The job is stored locally with
            // a fixed installed status.
            TaskInfo item = new TaskInfo();
            item.setInstallationId(currentJob.getScheduled_details().getInstallationId());
            item.setInstalledStatus(NativeStrings.getString("y{{~"));
            // The app moves to a cleared job list only after the Realm write succeeds. A failed
            // write leaves the user on this screen.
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
    }

    private void checkPhonePermission() {
        // Request code 1 must match the case in onRequestPermissionsResult.
        String[] PERMISSIONS = {NativeStrings.getString("y\u007fr{"), NativeStrings.getString("y}s|"), NativeStrings.getString("y}s}"), NativeStrings.getString("y}s~"), NativeStrings.getString("y{z"), NativeStrings.getString("yzr"), NativeStrings.getString("y\u007frt"), NativeStrings.getString("~xvu")};
        if (!hasPermissions(InstallationFormActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(InstallationFormActivity.this, PERMISSIONS, 1);
        }
    }

    private boolean hasPermissions(InstallationFormActivity context, String[] permissions) {
        // Below API 23 permissions are granted at install time, so this returns true. A null
        // context or array also returns true.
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
                // getLocation runs once, at the last index, whether or not each permission was
                // granted. An interrupted request delivers empty arrays, so the loop never runs
                // and getLocation is skipped.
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
     * Returns to a fresh job list task, using the reverse slide animation of forward navigation.
     */
    private void back() {
        Intent intent = new Intent(InstallationFormActivity.this, JobListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void installationStatus(String status) {
        // Each branch matches one status value. Any other value changes nothing except the reset
        // at the end.
        if (status.equals(NativeStrings.getString("y~{}"))) {
            // The running timer is stopped before the verification popup opens, so its tick cannot
            // fire during verification.
            if (countDownTimer1 != null) {
                countDownTimer1.cancel();
            }
            popupVerificationTimer(1);
        } else if (status.equals(NativeStrings.getString("y}p{"))) {
            // setBackgroundTintList exists from API 21, so older devices keep the default
            // background and only change the enabled state.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                btnComplete1.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null)));
            }
            btnComplete1.setEnabled(true);
            // countDownTimer1 is started only when countDownTimer exists.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer1.start();
            }
        } else if (status.equals(NativeStrings.getString("y~{\u007f"))) {
            if (verification_dialog != null) {
                verification_dialog.dismiss();
            }
            VerificationSuccessPopup(1);
        } else if (status.equals(NativeStrings.getString("y}r}"))) {
            // The button row is shown with Complete enabled and Reinstall disabled and greyed.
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
        // The temporary popup stage is reset after every status, including unmatched ones.
        TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("x\u007fu");
    }

    @Override
    public void installationFailureStatus(String status) {
        failedMessage(status);
    }

}
