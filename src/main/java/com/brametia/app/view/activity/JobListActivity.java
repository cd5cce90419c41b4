/*
 * Hosts the job list and job details screens as fragments in one container, plus a barcode scanner
 * panel that takes the place of the details panel while a scan runs. On create it copies the
 * stored login tokens into shared preferences and BaseProject, builds the scanner and shows the
 * list fragment; an empty bearer token instead stops setup at a forced-logout dialog. Starting a
 * job may post a status update, and a non-401 reply checks the camera permission and opens the
 * scanner. Decoded text is split and checked against the vehicle details of the installation
 * chosen for the details screen. Forced logout, an unauthorized reply and a normal logout all
 * clear preferences and the local database and restart at the login screen.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.JobFragmentListInterface;
import com.brametia.app.interfaces.ProfileFragmentInterface;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.LogoutData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.LogoutPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.fragment.BaseFragment;
import com.brametia.app.view.fragment.JobDetailsFragment;
import com.brametia.app.view.fragment.JobListFragment;
import com.brametia.app.view.fragment.dialog.OptionsDialog;
import com.brametia.app.view.iview.LogoutView;
import com.brametia.app.view.utils.LocaleHelper;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * Serves as the callback target for the fragment, scan, status-model and logout interfaces, so the
 * public overrides below are the entry points those interfaces define rather than methods this
 * class calls itself.
 */
public class JobListActivity extends BaseActivity implements JobFragmentListInterface, IBaseModelListener<InstallationStatusData>, ProfileFragmentInterface, LogoutView, ScanInterface {

    /**
     * Passed to requestPermissions in startScan and matched in onRequestPermissionsResult; results
     * carrying any other code only go to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 234;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //For Scanning view
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    @BindView(R.id.scanner_view)
    CodeScannerView codeScannerView;
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.btnManually)
    Button btnManually;
    @BindView(R.id.btnSkip)
    Button btnSkip;




    /**
     * Runs in single-scan mode, so each decode or error stops the preview, and a later scan needs
     * startScan to call startPreview again.
     */
    CodeScanner codeScanner;

    @BindView(R.id.container)
    FrameLayout container;
    Gson gson;
    /**
     * Set only by showFragments with index 1 from the bundle's JSON; updateStatus and scanResult
     * skip their work while it is null.
     */
    InstallationDataList installationDataList;

    /**
     * Never changed from -1; it is passed as-is to updateInstallationStatus, and the API callbacks
     * do not read the id they receive back.
     */
    private long taskId = -1;
    String strSelectedLanguage = NativeStrings.getString("x\u007fu");
    String startDate = NativeStrings.getString("x\u007fu"), endDate = NativeStrings.getString("x\u007fu");
    String searchText = NativeStrings.getString("x\u007fu");
    /**
     * Assigned in onCreate just before the scanner is built, so the scanner callbacks, which reach
     * getResult through getInstance, find it set.
     */
    JobListActivity mInstance = null;

    JobListActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);


        ButterKnife.bind(this);
        gson = new Gson();
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_job_list));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        toolbarTitle.setLayoutParams(layoutParams);

        // The tokens go both into preferences and into BaseProject's static fields;
        // BaseProject.getInstance is called before the static fields are assigned.
        LoginData loginData = SharedPref.getInstance().getUserDetails(JobListActivity.this, SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
        // The install-failure flag is reset to -1 each time this screen is created.
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.INSTALL_FAILURE, -1);
        BaseProject.getInstance();
        BaseProject.mBearerToken = loginData.getBearerToken();
        BaseProject.mRefreshToken = loginData.getRefsToken();


        // An empty bearer token ends onCreate here, before mInstance, the scanner and the first
        // fragment are set up; only the non-cancelable logout dialog is shown.
        if (BaseProject.mBearerToken.length() == 0) {
            showForceLogoutDialog();
            return;
        }

        mInstance = this;

        //For scanning.
        codeScanner = new CodeScanner(JobListActivity.this, codeScannerView);
        codeScanner.setCamera(CodeScanner.CAMERA_BACK);
        codeScanner.setFormats(CodeScanner.ALL_FORMATS);

        codeScanner.setAutoFocusMode(AutoFocusMode.SAFE);
        codeScanner.setScanMode(ScanMode.SINGLE);
        codeScanner.setAutoFocusEnabled(true);

        codeScanner.setFlashEnabled(false);

        // The preview is stopped before anything else so no second decode arrives, then getResult
        // is posted to the UI thread because it changes view visibility.
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {



                codeScanner.stopPreview();
                // ZXing's Result.toString returns the decoded text, so scanResult receives the raw
                // barcode content.
                runOnUiThread(() -> getInstance().getResult(result.toString()));



            }
        });
        codeScanner.setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(@NonNull final Exception error) {
                codeScanner.stopPreview();
                // On a scanner error, getResult is handed a fixed string instead of decoded text,
                // so it takes the same view-switching path as any other result.
                runOnUiThread(() -> getInstance().getResult(NativeStrings.getString("x\u007fu")));



            }
        });

        // The screen starts with the details panel visible and the scanner hidden; startScan swaps
        // them and getResult or scanResult swaps them back.
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);

        showFragments(0, getIntent().getExtras());

    }

    /**
     * Non-cancelable, so OK is the only way out; it wipes preferences and the Realm database and
     * starts LoginActivity with NEW_TASK and CLEAR_TASK so Back cannot return here.
     */
    private void showForceLogoutDialog() {

        Dialog dialog = new Dialog(JobListActivity.this);
        dialog.setCancelable(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tvStatusTitle);
        tvTitle.setVisibility(View.VISIBLE);

        TextView tvDialogMessage = dialog.findViewById(R.id.tvStatusMsg);

        tvTitle.setText(NativeStrings.getString("y|sz"));
        tvDialogMessage.setText(getResources().getString(R.string.str_force_logout));

        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(JobListActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        dialog.show();
    }

    /**
     * Index 0 shows the list and index 1 the details; any other index does nothing. Index 1 needs
     * a non-null bundle because it parses its JSON first.
     */
    @Override
    public void showFragments(int index, Bundle bundle) {
        switch (index) {
            case 0:
                JobListFragment eventsFragment = new JobListFragment();
                // Every fragment goes on the back stack, so backKeyPress can use a count above one
                // to mean more than the list is showing: list then details gives 2 and Back pops
                // to the list, while the list alone gives 1 and Back finishes.
                replaceFragments(JobListFragment.newInstance(), bundle);
                break;

            case 1:
                String insString = bundle.getString(NativeStrings.getString("y}w\u007f"));
                // Parsed before the fragment is shown so that startJob and scanResult, which run
                // later from this fragment's screen, have the installation's scheduled and
                // customer details.
                installationDataList = gson.fromJson(insString, InstallationDataList.class);

                JobDetailsFragment jobDetailsFragment = new JobDetailsFragment();
                replaceFragments(JobDetailsFragment.newInstance(), bundle);
                break;
        }

    }

    /**
     * The bundle is forwarded unchanged as RescheduleActivity's extras.
     */
    @Override
    public void reschedule(Bundle bundle) {
        Intent intent = new Intent(JobListActivity.this, RescheduleActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * The bundle is not read; the job started is the one stored in installationDataList by
     * showFragments with index 1.
     */
    @Override
    public void startJob(Bundle bundle) {

        updateStatus();


    }


    /**
     * The bundle's JSON is parsed as InstallationListData and only its installation id is
     * forwarded, under the same key; a null bundle opens nothing.
     */
    @Override
    public void showJobDetails(Bundle bundle) {
        Intent intent = new Intent(JobListActivity.this, JobDetailsActivity.class);
        if (bundle != null) {
            String insId = bundle.getString(NativeStrings.getString("y}w\u007f"));
            InstallationListData installationListData = gson.fromJson(insId, InstallationListData.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString(NativeStrings.getString("y}w\u007f"), installationListData.getInstallationId());
            intent.putExtras(bundle1);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        }

    }

    /**
     * Does nothing, with no message, when offline or when device details, scheduled details, login
     * data or the user token are missing; the progress bar appears only once the request is really
     * sent.
     */
    private void updateStatus() {
        if (isNetworkAvailable()) {

            LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);


            if (deviceDetailsData != null && installationDataList != null && installationDataList.getScheduled_details() != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                // Formats the current time for the request body using a pattern given as a fixed
                // string.
                SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.getString("yzz{"));


                showProgressbar();
                Gson gson = new Gson();
                Map<String, String> body = new HashMap<>();


                // A null installation id is replaced by a fixed string so the body never holds a
                // null value.
                String installationId = installationDataList.getScheduled_details().getInstallationId() != null ? installationDataList.getScheduled_details().getInstallationId() : NativeStrings.getString("x\u007fu");
                body.put(NativeStrings.getString("yzqy"), installationId);
                body.put(NativeStrings.getString("yzqz"), NativeStrings.getString("y{{y"));
                String newDate = sdf.format(new Date());
                body.put(NativeStrings.getString("y}u~"), newDate);

                RescheduleModel rescheduleModel = new RescheduleModel(this);
                // This activity is the listener given to RescheduleModel, so the reply arrives in
                // onSuccessfulApi or onFailureApi, which dismiss the progress bar; the device
                // details travel as a JSON string.
                rescheduleModel.updateInstallationStatus(taskId, body, loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));


            }

        }

    }

    /**
     * Arguments are attached before commit, and the class name is used as the back-stack entry
     * name.
     */
    private void replaceFragments(BaseFragment fragment, Bundle bundle) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }

    private void addFragments(BaseFragment fragment, Bundle bundle) {

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.add(R.id.container, fragment);
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();

    }

    @Override
    public void onBackPressed() {
        backKeyPress();
    }

    /**
     * Also run after the language dialog's Done button, so a language change pops the current
     * fragment or finishes when only one entry is left.
     */
    public void backKeyPress() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }

    }

    /**
     * The scanned text must split into at least 14 parts; a shorter one only shows the details
     * again. Part 6 is compared with the licence
     * number, part 12 with the VIN, and part 13 with the engine number. The check runs only when
     * all three stored values are present.
     */
    private void scanResult(String urlCode) {
        // The views are swapped back first, so even input too short to check returns the user to
        // the details panel.
        scanViewLinear.setVisibility(View.GONE);
        detailsViewLinear.setVisibility(View.VISIBLE);

        String str = NativeStrings.getString("yyt|");
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so text with 14 fields whose last field is empty gives only 13 parts and stops
        // at the size check.
        List<String> stringList = new ArrayList<String>(Arrays.asList(urlCode.split(str)));
        if (stringList.size() < 14) {
            return;
        }
        String arr1 = getString(R.string.txt_licence_no);
        final String licenceNo = stringList.get(6);
        getString(R.string.txt_vin);
        final String vin = stringList.get(12);
        getString(R.string.txt_engine_no);
        final String engineNo = stringList.get(13);


        if (installationDataList != null && installationDataList.getCustomer_details() != null && installationDataList.getCustomer_details().getEngineNo() != null && installationDataList.getCustomer_details().getVinNo() != null && installationDataList.getCustomer_details().getLicenseNo() != null) {

            // A difference in any one of the three fields is enough to show the mismatch dialog;
            // all three must match exactly, with case counted.
            if (!installationDataList.getCustomer_details().getEngineNo().equals(stringList.get(13)) || !installationDataList.getCustomer_details().getVinNo().equals(stringList.get(12)) || !installationDataList.getCustomer_details().getLicenseNo().equals(stringList.get(6)))

            {

                Dialog alertDialog = new Dialog(JobListActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setContentView(R.layout.dialog_status);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                TextView tvDialogMessage = alertDialog.findViewById(R.id.tvStatusMsg);


                tvDialogMessage.setText(getString(R.string.txt_mismatch_vehicle_details));
                Button btnOk = alertDialog.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialog.show();

                return;

            }
        }

    }

    /**
     * A denied or empty result leaves the details panel showing; a grant calls startScan again,
     * which then passes its permission check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
            return;
        }
    }

    /**
     * A 401 status shows the unauthorized dialog; any other status code opens the scanner. For
     * example, a reply with status 200 goes straight to startScan.
     */
    @Override
    public void onSuccessfulApi(long taskId, InstallationStatusData result) {
        dismissProgressbar();
        if (result.getStatusCode() == 401) {

            showUnAuthorizedDialog(result.getError());

        } else {
            startScan();
        }


    }

    /**
     * When the permission named by str is missing, this requests it and returns, and the flow
     * resumes in onRequestPermissionsResult; only with the permission granted are the panels
     * swapped and the preview started.
     */
    private void startScan() {

        String str = NativeStrings.getString("y\u007frt");
        int rc = ActivityCompat.checkSelfPermission(this, str);
        if (rc != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{str}, RC_HANDLE_CAMERA_PERM);
            return;
        }
        scanViewLinear.setVisibility(View.VISIBLE);
        detailsViewLinear.setVisibility(View.GONE);
        codeScanner.startPreview();

    }

    /**
     * A failed status update only hides the progress bar; the scanner is not opened.
     */
    @Override
    public void onFailureApi(long taskId, CustomException ce) {
        dismissProgressbar();

    }

    /**
     * Online, a confirmation dialog runs Logout on OK; offline, the no-network dialog's retry
     * calls this method again, so the user can keep retrying until a connection exists.
     */
    @Override
    public void logout() {
        if (isNetworkAvailable()) {
            new OptionsDialog()
                    .message(R.string.alert_logout)
                    .okListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logout();
                        }
                    })
                    .show(getFragmentManager());
        } else {
            showNoNetworkDialog();
        }

    }

    /**
     * Non-cancelable, so one of its two buttons must be used: retry dismisses and calls logout
     * again, and close dismisses and starts an activity from a fixed action and category with
     * CLEAR_TOP.
     */
    private void showNoNetworkDialog() {

        Dialog dialog = new Dialog(JobListActivity.this);
        dialog.setCancelable(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView tvDialogMessage = dialog.findViewById(R.id.tvMessage);

        tvDialogMessage.setText(NativeStrings.getString("yyqt"));
        Button btnOk = dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                logout();


            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {


                dialog.dismiss();

                Intent intent = new Intent(NativeStrings.getString("~xtz"));
                intent.addCategory(NativeStrings.getString("yysy"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();

    }

    /**
     * The stored code picks the preselected button: one fixed code checks English, any other
     * non-empty code checks Spanish, and no stored code defaults to English.
     */
    @Override
    public void selectLanguage() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        RadioButton rbEnglish = dialog.findViewById(R.id.rb_english);
        RadioButton rbSpanish = dialog.findViewById(R.id.rb_spanish);

        String strLanguage = SharedPref.getInstance().getStringValue(getApplicationContext(), SharedPref.LOCALIZATION);

        if (strLanguage != null && !strLanguage.isEmpty()) {

            if (strLanguage.equalsIgnoreCase(NativeStrings.getString("\u007f{wz"))) {
                rbEnglish.setChecked(true);
                strSelectedLanguage = getString(R.string.txt_english);

            } else {

                rbSpanish.setChecked(true);
                strSelectedLanguage = getString(R.string.txt_spanish);


            }
        } else {
            rbEnglish.setChecked(true);
            strSelectedLanguage = getString(R.string.txt_english);

        }

        final RadioGroup rgLanguage = dialog.findViewById(R.id.rg_Language);
        rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) dialog.findViewById(rgLanguage.getCheckedRadioButtonId());
                // Holds the checked button's visible label, not a language code; Done turns that
                // label back into a code.
                strSelectedLanguage = rb.getText().toString();
            }
        });

        Button btnDone = dialog.findViewById(R.id.DL_btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String language;
                // The trimmed label is compared, ignoring case, with one fixed string; a match
                // stores and applies one code, and any other non-empty label stores and applies
                // the other, so only two codes can ever be saved here.
                if (!strSelectedLanguage.trim().isEmpty() && strSelectedLanguage.trim() != null) {
                    if (strSelectedLanguage.trim().equalsIgnoreCase(NativeStrings.getString("y|s{"))) {
                        language = NativeStrings.getString("\u007f{wz");
                        updateViews(language);
                        SharedPref.getInstance().setSharedValue(getApplicationContext(), SharedPref.LOCALIZATION, language);


                    } else {

                        language = NativeStrings.getString("y|st");
                        updateViews(language);
                        SharedPref.getInstance().setSharedValue(getApplicationContext(), SharedPref.LOCALIZATION, language);


                    }
                }
                // The title is set again from resources after the locale change, then backKeyPress
                // runs.
                toolbarTitle.setText(getResources().getString(R.string.str_job_list));
                backKeyPress();

            }
        });
        if (!dialog.isShowing())
            dialog.show();

    }

    private void updateViews(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);
    }

    private void setLocalization() {

        String lang = SharedPref.getInstance().getStringValue(getApplicationContext(), SharedPref.LOCALIZATION);
        if (lang != null && !lang.isEmpty()) {
            LocaleHelper.setLocale(this, lang);
        } else {
            LocaleHelper.setLocale(this, NativeStrings.getString("\u007f{wz"));

        }

    }

    /**
     * Nothing is sent when the stored login data or its nested data is missing; the presenter's
     * outcome comes back through success, failure or UnAuthorized.
     */
    private void Logout() {
        LoginData loginData = SharedPref.getInstance().getUserDetails(JobListActivity.this, SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null) {
            LogoutPresenter presenter = new LogoutPresenter(JobListActivity.this);
            presenter.logout(loginData.getData().getUserName(), loginData.getUserToken(), loginData.getData().getEmployeeId());
        }
    }

    /**
     * Performs the same cleanup as the forced-logout dialog: preferences and the Realm database
     * are cleared, and the login screen opens in a fresh task.
     */
    @Override
    public void success(LogoutData logoutData) {
        SharedPref.getInstance().clearAllValue();
        RealmHelper.getInstance().deleteDB();
        Intent intent = new Intent(JobListActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void failure(String error) {
        showMessage(error);
    }

    @Override
    public void UnAuthorized(String msg) {

        showUnAuthorizedDialog(msg);

    }

    /**
     * Shared by a 401 status reply and the presenter's UnAuthorized callback, and shows the
     * message it is given; OK clears all stored data and restarts at login in a new task.
     */
    private void showUnAuthorizedDialog(String msg) {

        Dialog dialog = new Dialog(JobListActivity.this);
        dialog.setCancelable(false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView tvDialogMessage = dialog.findViewById(R.id.tvStatusMsg);


        tvDialogMessage.setText(msg);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(JobListActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);


            }
        });
        dialog.show();
    }

    /**
     * Empty text only swaps the panels back; any other text goes to scanResult, which swaps them
     * too before checking the fields.
     */
    @Override
    public void getResult(String result) {

        if (result.isEmpty()) {
            scanViewLinear.setVisibility(View.GONE);
            detailsViewLinear.setVisibility(View.VISIBLE);
        } else {
            scanResult(result);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanner resources are released on every pause. startScan restarts the preview when
        // scanning is needed again. An empty token leaves onCreate before the scanner is made.
        if (codeScanner != null) {
            codeScanner.releaseResources();
        }
    }

}
