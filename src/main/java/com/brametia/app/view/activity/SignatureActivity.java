/*
 * Captures a drawn signature for the current installation job, saves it as a PNG and uploads it,
 * then either opens InstallationCompleteActivity or drives the remaining completion calls in a
 * fixed chain. When the stored job status matches the "before" value, the signature upload ends in
 * navigation. Otherwise the save button first runs checkOfflineData, which re-uploads one pending
 * local image path kept in SharedPref. After a successful upload the chain runs
 * setImageUploadData, sendCompleteData, updateCompleteData, checkSendMail and updateStatus, each
 * step started from the presenter callback of the one before. Access-denied callbacks refresh the
 * token, and tokenSuccessful resumes the interrupted step by its request code.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import com.brametia.app.model.response.NewImageUploadData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.model.webservice.SendMailAfter;
import com.brametia.app.model.webservice.SendMailBefore;
import com.brametia.app.presenter.InstallationCompletePresenter;
import com.brametia.app.presenter.NewImageUploadPresenter;
import com.brametia.app.presenter.SendMailPresenter;
import com.brametia.app.presenter.TokenPresenter;
import com.brametia.app.presenter.UpdateCompletePresenter;
import com.brametia.app.presenter.UpdateDeviceDetailsPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.NewImageUploadView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.brametia.app.view.iview.UpdateCompleteView;
import com.brametia.app.view.iview.UpdateDeviceDetailsView;
import com.brametia.app.view.utils.LocaleHelper;
import com.brametia.library.CustomException;
import com.google.gson.Gson;
import com.kyanogen.signatureview.SignatureView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import jr.mg.ls.NativeStrings;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One activity serves as the view for six presenters and as a model listener, so every network
 * result comes back through one of the callback methods below and picks the next step from the
 * fields this class holds.
 */
public class SignatureActivity extends BaseActivity implements IBaseModelListener<InstallationStatusData>, InstallationCompleteView, SendMailView, UpdateCompleteView, UpdateDeviceDetailsView, NewImageUploadView, TokenView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.signature_view)
    SignatureView signatureView;
    /**
     * Base pictures directory from getExternalFilesDir, set in onCreate; saveToDirectory1 creates
     * its signature subfolder under this path.
     */
    File fileToUpload = null;
    /**
     * Parsed from the intent extras in onCreate. In the "before" branch its signature_before is
     * set to a local path or to the uploaded URL and then written to Realm.
     */
    InstallBefore installData;
    InstallCompleteModel installCompleteModel;
    InstallAfter installAfter;
    /**
     * Job status read from SharedPref in onCreate. sendData, saveToDirectory1 and
     * imageUploadsuccess compare it, ignoring case, with one value from NativeStrings.decode to
     * choose the "before" path.
     */
    String status;
    String strIMEI, strDeviceType;
    InstallationDataList installationDataList;
    String fileName;
    /**
     * Passed unchanged to both updateInstallationStatus calls; no shown code assigns any value
     * other than -1.
     */
    private long taskId = -1;
    private NewImageUploadPresenter newImageuploadpresenter;
    InstallationCompletePresenter installationCompletePresenter;
    /**
     * Hold reason taken from the checked radio button in showHoldDialog. It is a field, so a
     * reason picked in an earlier dialog is still set when the dialog opens again.
     */
    String strSelectedIssues = NativeStrings.decode("x\u007fu");
    UpdateCompletePresenter updateCompletePresenter;
    UpdateDeviceDetailsPresenter updateDeviceDetailsPresenter;
    /**
     * Set once navigation to InstallationCompleteActivity has started, so a second success
     * callback cannot open it twice; onResume resets it.
     */
    boolean boolNavigate = false;
    /**
     * setImageUploadData reads this map under three keys for the "after" images and one key for
     * the "before" signature, and copies any value it finds into the Realm models.
     */
    Hashtable<String, String> htCarImagePath = new Hashtable<>();
    public static final int PERMISSION_REQUEST_CODE = 1;
    SendMailPresenter sendMailPresenter;
    /**
     * Names joined with a separator into InstallAfter.device_location in setImageUploadData; an
     * empty list leaves the stored value alone.
     */
    ArrayList<String> alDeviceLocationImageName = new ArrayList<>();
    Gson gson;
    /**
     * Tracks which queued mail checkSendMail last sent: 1 is the "before" mail, 2 the "after"
     * mail, and 0 means none was pending. success() uses it to clear the matching SharedPref
     * entry.
     */
    int sendMailStatus = 0;
    private TokenPresenter mTokenPresenter;
    /**
     * The file of the last upload attempt, kept so tokenSuccessful can rebuild the same multipart
     * request after a token refresh.
     */
    private File mUploadFile;
    List deviceLocationSize = new ArrayList();
    /**
     * True between onStart and onStop; jobCompletedStatus shows its dialog only while this holds.
     */
    boolean active = false;
    /**
     * Cleared in onDestroy so showUnAuthorizedDialog does not show a dialog for an activity that
     * has already been destroyed.
     */
    private boolean activityState = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout and the strings read below
        // use the selected language.
        setLocalization();
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        // May be null when external storage is not available; saveToDirectory1 calls
        // getAbsolutePath on it without a check.
        fileToUpload = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_signature_view));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_signature_view));
        // status and installationDataList must be set here, since sendData and every upload path
        // read them without a null check on the field.
        status = SharedPref.getInstance().getStringValue(this, SharedPref.JobStatus);
        installationDataList = SharedPref.getInstance().getCurrentJobDetails(this, SharedPref.JobItem);
        gson = new Gson();

        Bundle bundle = getIntent().getExtras();

        // Without extras installData, installCompleteModel, installAfter, strIMEI and
        // strDeviceType all stay null. The "before" upload path and the after-signature path then
        // rely on installData or installAfter being present.
        if (bundle != null) {
            installData = gson.fromJson(bundle.getString(NativeStrings.decode("y}s\u007f")), InstallBefore.class);
            installCompleteModel = gson.fromJson(bundle.getString(NativeStrings.decode("y}sx")), InstallCompleteModel.class);
            installAfter = gson.fromJson(bundle.getString(NativeStrings.decode("yyq}")), InstallAfter.class);
            strIMEI = bundle.getString(NativeStrings.decode("yyv|"));
            strDeviceType = bundle.getString(NativeStrings.decode("yywx"));
        }

        // Each presenter gets this activity as its view, so its results arrive at the callback
        // methods implemented below.
        newImageuploadpresenter = new NewImageUploadPresenter(this);
        installationCompletePresenter = new InstallationCompletePresenter(this);
        updateCompletePresenter = new UpdateCompletePresenter(this);
        updateDeviceDetailsPresenter = new UpdateDeviceDetailsPresenter(this);
        sendMailPresenter = new SendMailPresenter(this);
        mTokenPresenter = new TokenPresenter(this);
    }

    private void setLocalization() {
        // A saved language code wins; a null or empty value falls back to the default locale code
        // from NativeStrings.decode.
        String languageSelected = SharedPref.getInstance().getStringValue(getApplicationContext(), SharedPref.LOCALIZATION);
        if (languageSelected != null && !languageSelected.isEmpty())
            LocaleHelper.setLocale(this, languageSelected);
        else
            LocaleHelper.setLocale(this, NativeStrings.decode("\u007f{wz"));
    }

    @OnClick(R.id.btnSave)
    public void onBtnSaveClicked() {
        // From API 23 on, the save goes through the runtime permission request and continues in
        // onRequestPermissionsResult. Older versions grant permissions at install time and go
        // straight to sendData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermission();
        } else {
            sendData();
        }
    }

    /**
     * Disabled, unclickable and unfocusable together so a second tap cannot start another save or
     * upload while one is running; setFocus1 and the empty-signature checks re-enable it.
     */
    private void disableButton() {
        btnSave.setEnabled(false);
        btnSave.setClickable(false);
        btnSave.setFocusable(false);
    }

    private void enableButton1() {
        btnSave.setEnabled(true);
        btnSave.setClickable(true);
        btnSave.setFocusable(true);
    }

    /**
     * The "before" status goes directly to saving the signature, since saveToDirectory1 repeats
     * the empty check itself. Any other status first checks for an empty canvas and then runs
     * checkOfflineData, which uploads pending images before the signature.
     */
    private void sendData() {
        if (status.equalsIgnoreCase(NativeStrings.decode("yyq~"))) {
            disableButton();
            saveToDirectory1();
        } else {
            if (signatureView.isBitmapEmpty()) {
                showSnackBar(getString(R.string.err_sign_empty));
                enableButton1();
            } else {
                disableButton();
                checkOfflineData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this activity's request code is handled here; others go to the superclass.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Denied permissions do not stop the flow: the rationale call's result is not
                // used, and sendData runs after the loop whatever the grant results are.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(SignatureActivity.this, permissions[i]);
                    }
                }
                sendData();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkPhonePermission() {
        // Four permission names from NativeStrings.decode are requested together under
        // PERMISSION_REQUEST_CODE, so the answer reaches onRequestPermissionsResult.
        String[] permissions = new String[]{NativeStrings.decode("y\u007fr{"), NativeStrings.decode("y}s|"), NativeStrings.decode("y}s}"), NativeStrings.decode("y\u007frt")};
        if (!hasPermissions(SignatureActivity.this, permissions)) {
            ActivityCompat.requestPermissions(SignatureActivity.this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    private boolean hasPermissions(SignatureActivity mContext, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.btnClear)
    public void onViewClicked() {
        // Erases the drawing; a save afterwards fails the isBitmapEmpty check and shows
        // err_sign_empty.
        signatureView.clearCanvas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen re-arms navigation, so a later successful upload can open
        // InstallationCompleteActivity again.
        boolNavigate = false;
    }

    private void checkOfflineData() {
        // The order is required: setDataFromDB refreshes the SharedPref image paths from Realm,
        // and loadOfflineData then reads those same keys to pick the next upload.
        setDataFromDB();
        loadOfflineData();
    }

    /**
     * Copies every image reference stored in Realm for this installation into its SharedPref key.
     * A value that starts with the prefix is only cleared, so it is not uploaded again; any other
     * value is cleared and then written back as pending. Any exception, such as a null scheduled
     * details object, is printed and the copy stops where it was.
     */
    private void setDataFromDB() {

        try {

            InstallBefore installBeforeDB = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());

            InstallAfter installAfterDB = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());

            // Values beginning with this prefix count as already uploaded; loadOfflineData uses
            // the same prefix.
            String prefix = NativeStrings.decode("\u007f{q{");

            if (installBeforeDB != null) {

                // Null or empty values change nothing, so the SharedPref entry from an earlier run
                // stays as it was.
                if (installBeforeDB.getSignature_before() != null && !installBeforeDB.getSignature_before().isEmpty()) {
                    if (installBeforeDB.getSignature_before().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.BEFORE_SIGNATURE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.BEFORE_SIGNATURE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.BEFORE_SIGNATURE, installBeforeDB.getSignature_before());
                    }

                }

            }

            // InstallAfter holds the after signature, vehicle images, licence disc, odometer and
            // device location images; each field is handled on its own with the same clear-or-copy
            // rule.
            if (installAfterDB != null) {

                if (installAfterDB.getSignature_after() != null && !installAfterDB.getSignature_after().isEmpty()) {
                    if (installAfterDB.getSignature_after().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.AFTER_SIGNATURE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.AFTER_SIGNATURE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.AFTER_SIGNATURE, installAfterDB.getSignature_after());
                    }

                }

                if (installAfterDB.getVehicle_back_image() != null && !installAfterDB.getVehicle_back_image().isEmpty()) {
                    if (installAfterDB.getVehicle_back_image().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_BACK_IMAGE, installAfterDB.getVehicle_back_image());
                    }

                }

                if (installAfterDB.getVehicle_back_image() != null && !installAfterDB.getVehicle_back_image().isEmpty()) {
                    if (installAfterDB.getVehicle_back_image().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_BACK_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_BACK_IMAGE, installAfterDB.getVehicle_back_image());
                    }

                }

                if (installAfterDB.getLiceseDiscImage() != null && !installAfterDB.getLiceseDiscImage().isEmpty()) {
                    if (installAfterDB.getLiceseDiscImage().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_DISC_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_DISC_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_DISC_IMAGE, installAfterDB.getLiceseDiscImage());
                    }

                }

                if (installAfterDB.getOdometerImage() != null && !installAfterDB.getOdometerImage().isEmpty()) {
                    if (installAfterDB.getOdometerImage().startsWith(prefix)) {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_ODOMETER_IMAGE);
                    } else {
                        SharedPref.getInstance().clearStringValue(SharedPref.VEHICLE_ODOMETER_IMAGE);
                        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.VEHICLE_ODOMETER_IMAGE, installAfterDB.getOdometerImage());
                    }

                }

                // The device location field holds up to three image references in one string,
                // split into DEVICE_LOCATION1 to DEVICE_LOCATION3 by position.
                if (installAfterDB.getDevice_location() != null && !installAfterDB.getDevice_location().isEmpty()) {

                    String device_location = installAfterDB.getDevice_location();
                    // The prefix test below applies to the whole string, not to each part, so one
                    // prefixed first part clears every slot in that branch.
                    String device_location_array[] = device_location.split(NativeStrings.decode("yrw"));

                    // One part fills slot 1. Two parts clear and fill slots 1 and 2 and leave slot
                    // 3 as it was. Three parts fill all three slots. Four or more parts match no
                    // branch and change nothing.
                    if (device_location_array.length == 1) {
                        if (device_location.startsWith(prefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, device_location_array[0]);
                        }
                    } else if (device_location_array.length == 2) {
                        if (device_location.startsWith(prefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);

                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, device_location_array[0]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, device_location_array[1]);
                        }
                    } else if (device_location_array.length == 3) {
                        if (device_location.startsWith(prefix)) {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION3);

                        } else {
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION1);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION2);
                            SharedPref.getInstance().clearStringValue(SharedPref.DEVICE_LOCATION3);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION1, device_location_array[0]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION2, device_location_array[1]);
                            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.DEVICE_LOCATION3, device_location_array[2]);
                        }
                    }


                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the pending image paths that setDataFromDB just refreshed and uploads at most one of
     * them per call. Paths that start with the prefix are treated as missing. Once no path is
     * pending, the drawn signature itself is saved and uploaded through saveToDirectory1.
     */
    private void loadOfflineData() {
        String prefix = NativeStrings.decode("\u007f{q{");
        String strBeforeSignature = SharedPref.getInstance().getStringValue(this, SharedPref.BEFORE_SIGNATURE);
        String strDeviceLocationImageName1 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION1);
        String strDeviceLocationImageName2 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION2);
        String strDeviceLocationImageName3 = SharedPref.getInstance().getStringValue(this, SharedPref.DEVICE_LOCATION3);
        String strVehicleFrontImage = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_FRONT_IMAGE);
        String strVehicleBackImage = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_BACK_IMAGE);
        String strVehicleDiscImage = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_DISC_IMAGE);
        String strOdometerImage = SharedPref.getInstance().getStringValue(this, SharedPref.VEHICLE_ODOMETER_IMAGE);

        // Turning prefixed values into null lets the chain below test only for null.
        if (strBeforeSignature != null && strBeforeSignature.startsWith(prefix))
            strBeforeSignature = null;
        if (strDeviceLocationImageName1 != null && strDeviceLocationImageName1.startsWith(prefix))
            strDeviceLocationImageName1 = null;
        if (strDeviceLocationImageName2 != null && strDeviceLocationImageName2.startsWith(prefix))
            strDeviceLocationImageName2 = null;
        if (strDeviceLocationImageName3 != null && strDeviceLocationImageName3.startsWith(prefix))
            strDeviceLocationImageName3 = null;
        if (strVehicleFrontImage != null && strVehicleFrontImage.startsWith(prefix))
            strVehicleFrontImage = null;
        if (strVehicleBackImage != null && strVehicleBackImage.startsWith(prefix))
            strVehicleBackImage = null;
        if (strVehicleDiscImage != null && strVehicleDiscImage.startsWith(prefix))
            strVehicleDiscImage = null;
        if (strOdometerImage != null && strOdometerImage.startsWith(prefix))
            strOdometerImage = null;

        // A pending before signature takes precedence; otherwise the order is front, back, the
        // three device location images, licence disc, then odometer. For example, with only the
        // back image and device location 2 pending, only the back image is uploaded now.
        if (strBeforeSignature != null)
            uploadSignature(NativeStrings.decode("yyq~"), strBeforeSignature);
        else {
            if (strVehicleFrontImage != null)
                uploadSignature(NativeStrings.decode("yyq\u007f"), strVehicleFrontImage);
            else if (strVehicleBackImage != null)
                uploadSignature(NativeStrings.decode("yyqx"), strVehicleBackImage);
            else if (strDeviceLocationImageName1 != null)
                uploadSignature(NativeStrings.decode("yyqy"), strDeviceLocationImageName1);
            else if (strDeviceLocationImageName2 != null)
                uploadSignature(NativeStrings.decode("yyqz"), strDeviceLocationImageName2);
            else if (strDeviceLocationImageName3 != null)
                uploadSignature(NativeStrings.decode("yyq{"), strDeviceLocationImageName3);
            else if (strVehicleDiscImage != null)
                uploadSignature(NativeStrings.decode("y|t}"), strVehicleDiscImage);
            else if (strOdometerImage != null)
                uploadSignature(NativeStrings.decode("y|t~"), strOdometerImage);
            else {
                // The button is disabled again here because this path is also reached from a retry
                // dialog.
                disableButton();
                saveToDirectory1();
            }
        }
    }

    /**
     * Uploads any pending image, not only signatures. It needs a connection; without one, the
     * retry dialog is shown and nothing is sent.
     */
    private void uploadSignature(String strParamName, String strImagePath) {
        if (isNetworkAvailable()) {
            showProgressbar();
            // The image is read from the stored local path; the first argument is the form
            // parameter name from NativeStrings.decode.
            fileUpload(strParamName, new File(strImagePath));
        } else
            sendCompleteDataDialog();

    }


    /**
     * Non-cancellable dialog that blocks the flow until the user chooses. Retry restarts from
     * checkOfflineData, so the Realm to SharedPref refresh and the upload priority run again.
     */
    private void sendCompleteDataDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        // The message text comes from NativeStrings.decode instead of a string resource, so it
        // does not follow the locale set in onCreate.
        message.setText(NativeStrings.decode("yyqt"));
        Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkOfflineData();

            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Close starts an activity for an action and category from NativeStrings.decode
                // with FLAG_ACTIVITY_CLEAR_TOP; this screen stays in the back stack.
                Intent mainIntent = new Intent(NativeStrings.decode("~xtz"));
                mainIntent.addCategory(NativeStrings.decode("yysy"));
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        });
        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
        // The hold button is hidden, so its listener only runs if the layout or this code makes
        // the button visible again.
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkHoldCount();

            }
        });
        dialog.show();
    }

    /**
     * Writes the canvas as a PNG named after the installation id, then uploads it or, for the
     * "before" status without network, keeps it locally. The empty check is repeated here because
     * sendData skips it on the "before" path.
     */
    private void saveToDirectory1() {
        if (signatureView.isBitmapEmpty()) {
            showSnackBar(getString(R.string.err_sign_empty));
            enableButton1();
        } else {
            disableButton();
            Bitmap originalBitmap = signatureView.getSignatureBitmap();
            // The subfolder name from NativeStrings.decode is added to the pictures path; mkdirs
            // creates it and any missing parents on first use.
            File dir = new File(fileToUpload.getAbsolutePath() + NativeStrings.decode("y\u007fp|"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The "before" status may continue offline and save locally. Any other status needs a
            // connection, and returns before writing a file when there is none.
            if (status.equalsIgnoreCase(NativeStrings.decode("yyq~"))) {
                if (isNetworkAvailable())
                    showProgressbar();
                // File name is the installation id plus a suffix from NativeStrings.decode, one
                // suffix for "before" and another for every other status, so the two signatures of
                // a job do not overwrite each other.
                fileName = installationDataList.getScheduled_details().getInstallationId() + NativeStrings.decode("y|t\u007f");
            } else {
                if (isNetworkAvailable())
                    showProgressbar();
                else {
                    showNoNetworkDialog();
                    return;
                }
                fileName = installationDataList.getScheduled_details().getInstallationId() + NativeStrings.decode("y|tx");
            }


            final File file = new File(dir, fileName);
            try {
                FileOutputStream fOut = new FileOutputStream(file);

                // A null bitmap jumps to the outer catch, which ends the save with no message and
                // no upload.
                if (originalBitmap == null)
                    throw new FileNotFoundException();

                // PNG is lossless and the quality argument is ignored for this format; flush and
                // close must finish before the file is uploaded or its path stored.
                originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String strStatusKey = NativeStrings.decode("yyq~");

                        try {

                            // The connection is checked again after the write: a non-"before"
                            // status that has lost the network shows the retry dialog.
                            if (!status.equalsIgnoreCase(strStatusKey) && !isNetworkAvailable()) {
                                showNoNetworkDialog();
                            } else {
                                if (isNetworkAvailable()) {
                                    // With a connection, the rest continues in imageUploadsuccess
                                    // or imageUploadfailure.
                                    fileUpload(file);
                                } else {
                                    // Offline "before" save: the local path goes to Realm and to
                                    // SharedPref BEFORE_SIGNATURE, so a later setDataFromDB and
                                    // loadOfflineData will find it and upload it.
                                    if (status.equalsIgnoreCase(strStatusKey)) {
                                        installData.setSignature_before(file.getPath());
                                        installData.setInstall_before_id(installationDataList.getScheduled_details().getInstallationId());
                                        RealmHelper.getInstance().setInstallBefore(installData, new RealmHelper.DataListener() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void OnError() {

                                            }
                                        });
                                        SharedPref.getInstance().setSharedValue(SignatureActivity.this, SharedPref.BEFORE_SIGNATURE, file.getPath());
                                        SharedPref.getInstance().setSharedValue(SignatureActivity.this, SharedPref.BEFORE_SIGNATURE_NAME, fileName);
                                        showSnackBar(getString(R.string.msg_before_signature_success));
                                        // Navigation waits for the complete model to be written to
                                        // Realm; with no model it navigates at once. A Realm error
                                        // on that write leaves the user on this screen.
                                        if (installCompleteModel != null) {
                                            RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
                                                @Override
                                                public void onSuccess() {
                                                    navigateScreen();
                                                }

                                                @Override
                                                public void OnError() {

                                                }
                                            });

                                        } else
                                            navigateScreen();

                                    }

                                }

                            }

                        } catch (Exception e) {
                        }

                    }
                });

            } catch (Exception e) {
            }

        }


    }

    /**
     * boolNavigate lets only the first call start the next screen, and finish() closes this one.
     * IMEI and device type prefer the values in installCompleteModel and fall back to the extras
     * read in onCreate, under the same keys, which are also used when installCompleteModel is null.
     */
    private void navigateScreen() {
        if (!boolNavigate) {
            Intent installationIntent = new Intent(this, InstallationCompleteActivity.class);
            Bundle bundle = new Bundle();
            String imeiKey = NativeStrings.decode("yyv|");
            if (installCompleteModel != null && installCompleteModel.getDevice_imei() != null && !installCompleteModel.getDevice_imei().isEmpty())
                bundle.putString(imeiKey, installCompleteModel.getDevice_imei());
            else if (strIMEI != null && !strIMEI.isEmpty())
                bundle.putString(imeiKey, strIMEI);
            String deviceTypeKey = NativeStrings.decode("yywx");
            if (installCompleteModel != null && installCompleteModel.getDevice_type() != null && !installCompleteModel.getDevice_type().isEmpty())
                bundle.putString(deviceTypeKey, installCompleteModel.getDevice_type());
            else if (strDeviceType != null && !strDeviceType.isEmpty())
                bundle.putString(deviceTypeKey, strDeviceType);
            installationIntent.putExtras(bundle);
            startActivity(installationIntent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            boolNavigate = true;
            finish();
        }
    }

    /**
     * Sends one image as a multipart request through NewImageUploadPresenter together with the
     * installation id, employee id and device details JSON. It does nothing unless stored login
     * data exists and CodeSnippet.isNullCheck accepts its user token. The ImageName argument is
     * not used in building the request.
     */
    public void fileUpload(String ImageName, File file) {
        // Stored before the request so tokenSuccessful can resend this file after an access-denied
        // refresh.
        mUploadFile = file;
        RequestBody requestFile = RequestBody.create(MediaType.parse(NativeStrings.decode("\u007f|w")), file);
        String filename = file.getName();
        MultipartBody.Part surveyImagePart = null;
        // The form field name and the media type come from NativeStrings.decode; the part carries
        // the file's own name.
        surveyImagePart = MultipartBody.Part.createFormData(NativeStrings.decode("~rv}"), filename, requestFile);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
        LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {
            if (isNetworkAvailable()) {
                showProgressbar();
                Gson gson = new Gson();
                // Gson writes a null deviceDetailsData as the JSON text null, so a missing value
                // still produces a request.
                newImageuploadpresenter.uploadImages(mkBody(installationDataList.getScheduled_details().getInstallationId()), surveyImagePart, file.getName(), mkBody(signInData.getData().getEmployeeId()), mkBody(gson.toJson(deviceDetailsData)));

            } else
                sendCompleteDataDialog();
        }

    }

    /**
     * Same request as the two-argument overload, used for the signature file saved by
     * saveToDirectory1.
     */
    public void fileUpload(File file) {
        mUploadFile = file;
        RequestBody requestFile = RequestBody.create(MediaType.parse(NativeStrings.decode("\u007f|w")), file);
        String filename = file.getName();
        MultipartBody.Part surveyImagePart = null;
        surveyImagePart = MultipartBody.Part.createFormData(NativeStrings.decode("~rv}"), filename, requestFile);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
        LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {
            if (isNetworkAvailable()) {
                showProgressbar();
                Gson gson = new Gson();
                newImageuploadpresenter.uploadImages(mkBody(installationDataList.getScheduled_details().getInstallationId()), surveyImagePart, file.getName(), mkBody(signInData.getData().getEmployeeId()), mkBody(gson.toJson(deviceDetailsData)));

            } else
                sendCompleteDataDialog();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so this activity's options menu has no items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Home finishes the activity, and the call still falls through to
                // super.onOptionsItemSelected.
                finish();
                break;

            case R.id.action_installation_hold:
                showHoldDialog();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a hold-reason dialog from the reason list in the stored login data; with no login
     * data or an empty list nothing is shown. Confirming sends the hold status with the chosen
     * reason through updateStatus.
     */
    private void showHoldDialog() {

        LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);

        if (signInData != null && signInData.getData() != null && signInData.getData().getReason() != null && signInData.getData().getReason().size() > 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_installation_hold);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioGroup rg = (RadioGroup) dialog.findViewById(R.id.rg_installation_hold);
            // One radio button per reason; each gets its list index as view id, which the change
            // listener uses to find the checked button.
            final RadioButton[] rb = new RadioButton[signInData.getData().getReason().size()];
            final EditText etDescription = (EditText) dialog.findViewById(R.id.etDescription);
            // The description is limited to 50 characters and passes through CodeSnippet's login
            // and emoji filters.
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});
            RadioGroup.LayoutParams rprms;
            rprms = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rprms.gravity = Gravity.LEFT;
            rprms.setMargins(20, 20, 20, 20);
            for (int i = 0; i < signInData.getData().getReason().size(); i++) {
                rb[i] = new RadioButton(this);
                rb[i].setText(signInData.getData().getReason().get(i));
                rb[i].setId(i);
                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                rb[i].setPadding(20, 0, 0, 20);
                rb[i].setGravity(Gravity.LEFT);
                rb[i].setLayoutParams(rprms);
                rg.addView(rb[i]);
            }

            Button cancelBtn = (Button) dialog.findViewById(R.id.DEL_btnCancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button okBtn = (Button) dialog.findViewById(R.id.DEL_btnOK);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The matching reason needs a trimmed, non-empty description; any other reason
                    // needs only a selection, and an empty description value from
                    // NativeStrings.decode is sent.
                    if (strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {
                        if (etDescription.getText().toString() != null && !etDescription.getText().toString().trim().isEmpty()) {
                            dialog.dismiss();
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());

                        } else {
                            Toast.makeText(SignatureActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (strSelectedIssues != null && !strSelectedIssues.isEmpty()) {
                            dialog.dismiss();
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.decode("x\u007fu"));

                        } else {
                            Toast.makeText(SignatureActivity.this, getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();

            // Attached after show, which still works because selection changes happen only on user
            // taps afterwards.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int selectedId = rg.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) dialog.findViewById(selectedId);
                    if (radioButton.getText() != null) {
                        strSelectedIssues = radioButton.getText().toString();
                        // The description box is shown with the keyboard only for the reason that
                        // matches the value from NativeStrings.decode; every other choice hides
                        // both.
                        if (strSelectedIssues.equalsIgnoreCase(NativeStrings.decode("y~{y"))) {
                            etDescription.setVisibility(View.VISIBLE);
                            etDescription.requestFocus();
                            KeyboardUtils.forceShowSoftKeyboard(SignatureActivity.this);
                        } else {
                            etDescription.setVisibility(View.GONE);
                            KeyboardUtils.forceHideSoftKeyboard(SignatureActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a status change with reason and description for this installation. It runs only with
     * network, device details, scheduled details and a token that CodeSnippet.isNullCheck accepts;
     * otherwise it does nothing or shows the no-network dialog. The result arrives at this
     * activity's onSuccessfulApi.
     */
    private void updateStatus(String strStatus, String strReason, String strDescription) {

        if (isNetworkAvailable()) {
            LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);

            if (deviceDetailsData != null && installationDataList != null && installationDataList.getScheduled_details() != null && signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {

                showProgressbar();

                Gson gson = new Gson();
                Map<String, String> hs = new HashMap<>();
                // A null installation id is replaced with a fallback value from
                // NativeStrings.decode rather than left out of the map.
                String strInstallationId = installationDataList.getScheduled_details().getInstallationId() != null ? installationDataList.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                hs.put(NativeStrings.decode("yzqy"), strInstallationId);
                hs.put(NativeStrings.decode("yzqz"), strStatus);
                hs.put(NativeStrings.decode("yyv{"), strReason);
                hs.put(NativeStrings.decode("yyvt"), strDescription);
                RescheduleModel rescheduleModel = new RescheduleModel(this);
                // The map keys come from NativeStrings.decode; the values are the installation id,
                // status, reason and description in that order.
                rescheduleModel.updateInstallationStatus(taskId, hs, signInData.getUserToken(), signInData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));

            }
        } else {
            showNoNetworkDialog();
        }

    }

    /**
     * Handles the hold status update. A 401 code logs the user out through the dialog. Any other
     * code stores a TaskInfo with an installed status from NativeStrings.decode, and only after
     * Realm confirms the write opens JobListActivity in a new, cleared task.
     */
    @Override
    public void onSuccessfulApi(long requestId, InstallationStatusData data) {
        dismissProgressbar();
        if (data.getStatusCode() == 401) {
            showUnAuthorizedDialog(data.getError());
        } else {

            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setInstallationId(installationDataList.getScheduled_details().getInstallationId());
            taskInfo.setInstalledStatus(NativeStrings.decode("y{{~"));
            RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(SignatureActivity.this, JobListActivity.class);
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

    /**
     * Removes the stored complete model for the given installation; both callbacks are empty, so
     * the caller does not wait for the delete.
     */
    private void deleteInstallationDataFromDB(String installationId) {
        RealmHelper.getInstance().deleteInstallationCompleteModel(installationId, new RealmHelper.DataListener() {
            @Override
            public void OnError() {

            }

            @Override
            public void onSuccess() {

            }
        });

    }

    @Override
    public void onFailureApi(long requestId, CustomException ex) {
        // Only the progress bar is dismissed; the save button stays disabled.
        dismissProgressbar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs after an image upload. The parameter shadows the status field, so this.status is the
     * job status. A success flag equal to the value from NativeStrings.decode continues the flow;
     * anything else shows the retry dialog.
     */
    @Override
    public void imageUploadsuccess(NewImageUploadData status) {
        dismissProgressbar();
        if (status.getSuccess() != null && status.getSuccess().equals(NativeStrings.decode("yzs}"))) {
            // The "before" path stores the returned URL, so setDataFromDB later sees the prefix
            // and does not queue this image again.
            if (this.status.equalsIgnoreCase(NativeStrings.decode("yyq~"))) {
                installData.setSignature_before(status.getImageUrl());
                installData.setInstall_before_id(installationDataList.getScheduled_details().getInstallationId());
                RealmHelper.getInstance().setInstallBefore(installData, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void OnError() {

                    }
                });

                showSnackBar(getString(R.string.msg_before_signature_success));
                // Mirrors navigateScreen but calls installCompleteModel without a null check, so
                // this path needs that model to have come in the extras.
                RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                        if (!boolNavigate) {
                            Intent installationIntent = new Intent(SignatureActivity.this, InstallationCompleteActivity.class);
                            Bundle bundle = new Bundle();
                            String imeiKey = NativeStrings.decode("yyv|");
                            if (installCompleteModel.getDevice_imei() != null && !installCompleteModel.getDevice_imei().isEmpty())
                                bundle.putString(imeiKey, installCompleteModel.getDevice_imei());
                            else if (strIMEI != null && !strIMEI.isEmpty())
                                bundle.putString(imeiKey, strIMEI);
                            String deviceTypeKey = NativeStrings.decode("yywx");
                            if (installCompleteModel.getDevice_type() != null && !installCompleteModel.getDevice_type().isEmpty())
                                bundle.putString(deviceTypeKey, installCompleteModel.getDevice_type());
                            else if (strDeviceType != null && !strDeviceType.isEmpty())
                                bundle.putString(deviceTypeKey, strDeviceType);
                            installationIntent.putExtras(bundle);
                            startActivity(installationIntent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            boolNavigate = true;
                            finish();
                        }

                    }

                    @Override
                    public void OnError() {

                    }
                });
            } else {
                // Any other status stores the URL as signature_after and, once Realm confirms the
                // write, continues with setImageUploadData, which starts the completion request.
                if (installAfter != null)
                    installAfter.setSignature_after(status.getImageUrl());
                try {
                    installAfter.setInstall_after_id(installationDataList.getScheduled_details().getInstallationId());
                    RealmHelper.getInstance().setInstallAfter(installAfter, new RealmHelper.DataListener() {
                        @Override
                        public void onSuccess() {

                            setImageUploadData();
                        }

                        @Override
                        public void OnError() {

                        }
                    });
                } catch (Exception e) {
                }
            }
        } else
            showNoNetworkDialog();
    }

    @Override
    public void imageUploadfailure(String error) {
        // The save button is re-enabled before the retry dialog appears, so the user can also
        // start over from the button.
        setFocus1();
        dismissProgressbar();
        showNoNetworkDialog();
    }

    /**
     * Same dialog as sendCompleteDataDialog; Retry restarts from checkOfflineData, and the hidden
     * hold button's listener runs only if it is made visible.
     */
    private void showNoNetworkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        message.setText(NativeStrings.decode("yyqt"));
        Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkOfflineData();

            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent mainIntent = new Intent(NativeStrings.decode("~xtz"));
                mainIntent.addCategory(NativeStrings.decode("yysy"));
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            }
        });
        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);
        btnHold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkHoldCount();

            }
        });
        dialog.show();
    }

    /**
     * Hold is offered only online and while the Realm hold count is below 3: a count of 2 opens
     * the dialog, 3 shows txt_hold_error.
     */
    private void checkHoldCount() {
        if (isNetworkAvailable()) {
            if (RealmHelper.getInstance().getHoldCount() < 3) {
                showHoldDialog();
            } else {
                showSnackBar(getString(R.string.txt_hold_error));
            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Merges the uploaded image references into the stored InstallAfter and InstallBefore records
     * and then sends the whole installation through sendCompleteData. Both records are loaded only
     * when a complete model exists in Realm; otherwise both stay null and sendCompleteData sends
     * nothing.
     */
    private void setImageUploadData() {
        InstallCompleteModel installCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
        InstallBefore installBefore = null;
        InstallAfter installAfter = null;

        if (installCompleteModel != null) {
            installBefore = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());
            installAfter = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());
        }

        FleetUser fleetUser = RealmHelper.getInstance().getFleetUser(installationDataList.getScheduled_details().getInstallationId());

        if (installAfter != null) {

            // The loop appends a separator after every trimmed name, and substring removes the
            // last character to drop the trailing one.
            if (alDeviceLocationImageName.size() > 0) {
                String deviceLocationImage = NativeStrings.decode("x\u007fu");
                for (int i = 0; i < alDeviceLocationImageName.size(); i++)
                    deviceLocationImage = deviceLocationImage + alDeviceLocationImageName.get(i).trim() + NativeStrings.decode("yrw");
                if (deviceLocationImage.length() > 0)
                    installAfter.setDevice_location(deviceLocationImage.substring(0, deviceLocationImage.length() - 1));
            }

            String frontImageKey = NativeStrings.decode("yx{u");
            String backImageKey = NativeStrings.decode("y\u007fr|");
            String signatureAfterKey = NativeStrings.decode("y|ty");
            // Only keys present in htCarImagePath override the stored fields, so images uploaded
            // in an earlier session keep their values.
            boolean isVehicleFrontImage = htCarImagePath.containsKey(frontImageKey);
            boolean isVehicleBackImage = htCarImagePath.containsKey(backImageKey);
            boolean isSignatureAfter = htCarImagePath.containsKey(signatureAfterKey);
            if (isVehicleFrontImage)
                installAfter.setVehicle_front_image(htCarImagePath.get(frontImageKey).trim());
            if (isVehicleBackImage)
                installAfter.setVehicle_back_image(htCarImagePath.get(backImageKey).trim());
            if (isSignatureAfter)
                installAfter.setSignature_after(htCarImagePath.get(signatureAfterKey).trim());
            // The Realm write happens only when something was changed above, and sendCompleteData
            // below does not wait for it to finish.
            if (alDeviceLocationImageName.size() > 0 || isVehicleFrontImage || isVehicleBackImage || isSignatureAfter) {
                RealmHelper.getInstance().setInstallAfter(installAfter, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void OnError() {

                    }
                });
            }
        }

        if (installBefore != null) {
            String signatureBeforeKey = NativeStrings.decode("y|tz");
            boolean isSignatureBefore = htCarImagePath.containsKey(signatureBeforeKey);
            if (isSignatureBefore) {
                installBefore.setSignature_before(htCarImagePath.get(signatureBeforeKey).trim());
                RealmHelper.getInstance().setInstallBefore(installBefore, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void OnError() {

                    }
                });
            }
        }
        // Device status comes from SharedPref under a key from NativeStrings.decode and may be
        // null; sendCompleteData then leaves it off the request.
        DeviceStatusData deviceStatusData = SharedPref.getInstance().getDeviceStatusDetails(this, NativeStrings.decode("yys{"));
        sendCompleteData(installBefore, installAfter, fleetUser, deviceStatusData);

    }

    /**
     * Builds the InstallationCompleteData request from the stored complete model and the three
     * records and sends it through InstallationCompletePresenter. It sends only when online and
     * when InstallBefore, InstallAfter and FleetUser are all present. A null complete model throws
     * inside the try and ends the call with no message.
     */
    private void sendCompleteData(InstallBefore installBefore, InstallAfter installAfter, FleetUser fleetUser, DeviceStatusData deviceStatusData) {
        LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (installationDataList != null && signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {
            try {
                InstallCompleteModel installCompleteModelDB = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
                // Whether the stored device type is empty or not, the same steps follow; only the
                // offline case shows sendCompleteDataDialog.
                if (installCompleteModelDB.getDevice_type() != null && !installCompleteModelDB.getDevice_type().isEmpty()) {
                    if (isNetworkAvailable()) {
                        if (installBefore != null && installAfter != null && fleetUser != null) {
                            InstallationCompleteData installationCompleteData = getInstallationCompleteData(installCompleteModelDB);
                            if (installationCompleteData != null) {
                                installationCompleteData.setBefore(installBefore);
                                installationCompleteData.setAfter(installAfter);
                                installationCompleteData.setFleetUser(fleetUser);
                                if (deviceStatusData != null)
                                    installationCompleteData.setDeviceStatus(deviceStatusData);
                                if (installationDataList.getCustomer_details() != null)
                                    installationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                try {
                                    // The presenter reports through installationStatus,
                                    // installationFailureStatus or installationAccessDenied.
                                    installationCompletePresenter.saveInstallationDetails(gson.toJson(installationCompleteData), signInData.getUserToken(), installationCompleteData.getInstallation_id(), signInData.getData().getEmployeeId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        sendCompleteDataDialog();
                    }
                } else {
                    if (isNetworkAvailable()) {
                        if (installBefore != null && installAfter != null && fleetUser != null) {
                            InstallationCompleteData installationCompleteData = getInstallationCompleteData(installCompleteModelDB);
                            if (installationCompleteData != null) {
                                installationCompleteData.setBefore(installBefore);
                                installationCompleteData.setAfter(installAfter);
                                installationCompleteData.setFleetUser(fleetUser);
                                if (deviceStatusData != null)
                                    installationCompleteData.setDeviceStatus(deviceStatusData);
                                if (installationDataList.getCustomer_details() != null)
                                    installationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                try {
                                    installationCompletePresenter.saveInstallationDetails(gson.toJson(installationCompleteData), signInData.getUserToken(), installationCompleteData.getInstallation_id(), signInData.getData().getEmployeeId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        sendCompleteDataDialog();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies the device, location, replacement and service fields of the stored model into a new
     * request object; the before, after, fleet user, device status and customer parts are added by
     * the callers.
     */
    private InstallationCompleteData getInstallationCompleteData(InstallCompleteModel installCompleteModelDB) {
        InstallationCompleteData installationCompleteData = new InstallationCompleteData();
        installationCompleteData.setInstallation_id(installCompleteModelDB.getInstallation_id());
        installationCompleteData.setDevice_imei(installCompleteModelDB.getDevice_imei());
        installationCompleteData.setAccType(installCompleteModelDB.getAccType());
        installationCompleteData.setDevice_category(installCompleteModelDB.getDevice_category());
        installationCompleteData.setDevice_type(installCompleteModelDB.getDevice_type());
        installationCompleteData.setLatitude(installCompleteModelDB.getLatitude());
        installationCompleteData.setLongitude(installCompleteModelDB.getLongitude());
        installationCompleteData.setNew_device_category(installCompleteModelDB.getNew_device_category());
        installationCompleteData.setNew_device_imei(installCompleteModelDB.getDevice_new_imei());
        installationCompleteData.setNew_device_type(installCompleteModelDB.getNew_device_type());
        // String concatenation with the value from NativeStrings.decode turns the replace flag
        // into text for the request.
        installationCompleteData.setReplce_flag(NativeStrings.decode("x\u007fu") + installCompleteModelDB.getReplaceFlag());
        installationCompleteData.setService_type(installCompleteModelDB.getServiceType());
        installationCompleteData.setRemarks(installCompleteModelDB.getRemarks());
        installationCompleteData.setCurrent_location(installCompleteModelDB.getCurrent_location());
        return installationCompleteData;
    }

    @Override
    public void installationStatus(String status) {
        // A successful completion call leads to the update call; the status text is not checked.
        updateCompleteData();
    }

    @Override
    public void installationFailureStatus(String status) {
        setFocus1();
    }

    @Override
    public void UnAuthorized(String error) {
        showUnAuthorizedDialog(error);
    }

    /**
     * Refreshes the token before retrying. The stored bearer and refresh tokens are copied into
     * SharedPref and the static fields of BaseProject, then a new token is requested. The
     * SEND_AFTER_MAIL code makes tokenSuccessful resume with checkSendMail.
     */
    @Override
    public void AccessDenied(String error) {
        dismissProgressbar();
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = loginData.getBearerToken();
            BaseProject.mRefreshToken = loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), Constants.SEND_AFTER_MAIL);
        }
    }

    /**
     * Same refresh steps as AccessDenied, but the presenter's own request code decides which step
     * tokenSuccessful resumes.
     */
    @Override
    public void installationAccessDenied(int requestCode) {
        dismissProgressbar();
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = loginData.getBearerToken();
            BaseProject.mRefreshToken = loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), requestCode);
        }
    }

    @Override
    public void internalServerError(String error) {
        // Re-enables the save button and shows the server's message text.
        setFocus1();
        dismissProgressbar();
        showMessage(error);
    }

    @Override
    public void imageUploadAccessDenied(int requestCode) {
        dismissProgressbar();
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = loginData.getBearerToken();
            BaseProject.mRefreshToken = loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), requestCode);
        }
    }

    @Override
    public void updateCompleteStatus(String status) {
        // After the update step, queued mails are sent one by one before the final status update.
        checkSendMail();
    }

    /**
     * Clears the mail that was just sent and calls checkSendMail again. For example, with both
     * mails queued: the "before" mail goes with status 1, success clears it, the "after" mail goes
     * with status 2, success clears it, and the third check finds none and calls updateStatus.
     */
    @Override
    public void success(SendMailData sendMailData) {
        if (sendMailData.getData() != null && !sendMailData.getData().isEmpty())
            showSnackBar(sendMailData.getData());
        if (sendMailStatus == 1) {
            SharedPref.getInstance().clearStringValue(NativeStrings.decode("yyp~"));
        } else if (sendMailStatus == 2) {
            SharedPref.getInstance().clearStringValue(NativeStrings.decode("yyp\u007f"));
        }
        checkSendMail();
    }

    @Override
    public void failureSendMail(String failure) {
        setFocus1();
    }

    private void setFocus1() {
        enableButton1();
    }

    /**
     * Sends at most one queued mail per call, "before" ahead of "after". When neither is queued,
     * or there is no usable token, it records 0 and moves to the final status update.
     */
    private void checkSendMail() {
        SendMailBefore sendMailBefore = SharedPref.getInstance().getSendMailBefore(this, NativeStrings.decode("yyp~"));
        SendMailAfter sendMailAfter = SharedPref.getInstance().getSendMailAfter(this, NativeStrings.decode("yyp\u007f"));
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (sendMailBefore != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
            sendMailStatus = 1;
            sendMailPresenter.sendMail(sendMailBefore.getInstalledstatus(), sendMailBefore.getInstallationid(), sendMailBefore.getSupervisor(), sendMailBefore.getEmployeeid(), sendMailBefore.getCustomerid(), sendMailBefore.getRepresentativename(), sendMailBefore.getRepresentativemobile(), sendMailBefore.getDatetime(), loginData.getUserToken());
        } else if (sendMailAfter != null && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
            sendMailStatus = 2;
            sendMailPresenter.sendMail(sendMailAfter.getInstalledstatus(), sendMailAfter.getInstallationid(), sendMailAfter.getSupervisor(), sendMailAfter.getEmployeeid(), sendMailAfter.getCustomerid(), sendMailAfter.getRepresentativename(), sendMailAfter.getRepresentativemobile(), sendMailAfter.getDatetime(), loginData.getUserToken());
        } else {
            sendMailStatus = 0;
            updateStatus();
        }
    }

    /**
     * Final completion update: sends the installation id, a completed status value and the current
     * time formatted with a pattern from NativeStrings.decode. Its result arrives at
     * iBaseModelListener.
     */
    private void updateStatus() {

        if (isNetworkAvailable()) {
            LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);

            if (deviceDetailsData != null && installationDataList != null && installationDataList.getScheduled_details() != null && signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {

                Gson gson = new Gson();
                SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.decode("yzz{"));
                Map<String, String> hs = new HashMap<>();
                String strInstallationId = installationDataList.getScheduled_details().getInstallationId() != null ? installationDataList.getScheduled_details().getInstallationId() : NativeStrings.decode("x\u007fu");
                hs.put(NativeStrings.decode("yzqy"), strInstallationId);
                hs.put(NativeStrings.decode("yzqz"), NativeStrings.decode("yyvy"));
                String strDate = sdf.format(new Date());
                hs.put(NativeStrings.decode("yyvz"), strDate);

                // iBaseModelListener is passed instead of this activity, so the hold result
                // handler in onSuccessfulApi is not used here.
                RescheduleModel rescheduleModel = new RescheduleModel(iBaseModelListener);
                rescheduleModel.updateInstallationStatus(taskId, hs, signInData.getUserToken(), signInData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));

            }
        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Status-update listener: 401 logs the user out through the dialog, and any other code shows
     * the job-completed dialog.
     */
    private IBaseModelListener<InstallationStatusData> updateBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long requestId, InstallationStatusData data) {
            if (getProgressBar() != null && getProgressBar().isShowing())
                dismissProgressbar();
            if (data.getStatusCode() == 401) {
                showUnAuthorizedDialog(data.getError());
            } else {
                jobCompletedStatus();
            }
        }

        @Override
        public void onFailureApi(long requestId, CustomException ex) {
            if (getProgressBar() != null && getProgressBar().isShowing())
                dismissProgressbar();
        }
    };

    /**
     * Result of updateStatus(). 404 starts a token refresh with UPDATE_STATUS, so tokenSuccessful
     * calls updateStatus() again. 401 logs the user out, and any other code shows the completion
     * dialog.
     */
    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long requestId, InstallationStatusData data) {
            if (getProgressBar() != null && getProgressBar().isShowing())
                dismissProgressbar();
            if (data.getStatusCode() == 404) {
                if (isNetworkAvailable()) {
                    mTokenPresenter = new TokenPresenter(SignatureActivity.this);
                    LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                    SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                    BaseProject.getInstance();
                    BaseProject.mBearerToken = loginData.getBearerToken();
                    BaseProject.mRefreshToken = loginData.getRefsToken();
                    mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), Constants.UPDATE_STATUS);
                }
            } else if (data.getStatusCode() == 401) {
                showUnAuthorizedDialog(data.getError());
            } else {
                jobCompletedStatus();
            }
        }

        @Override
        public void onFailureApi(long requestId, CustomException ex) {
            if (getProgressBar() != null && getProgressBar().isShowing())
                dismissProgressbar();
        }
    };

    /**
     * Final dialog of the chain. OK resets the timer status in SharedPref and deletes the
     * TaskInfo; once that delete succeeds it also removes the stored complete model and opens
     * JobListActivity in a new, cleared task.
     */
    private void jobCompletedStatus() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvMessage.setText(getString(R.string.txt_awesome_job));
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().setSharedValue(SignatureActivity.this, SharedPref.TIMER_STATUS, NativeStrings.decode("x\u007fu"));
                RealmHelper.getInstance().deleteTaskInfo(installationDataList.getScheduled_details().getInstallationId(), new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                        deleteInstallationDataFromDB(installationDataList.getScheduled_details().getInstallationId());
                        Intent intent = new Intent(SignatureActivity.this, JobListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }

                    @Override
                    public void OnError() {

                    }
                });

            }
        });
        // If the activity is stopped when the result arrives, the dialog is never shown and this
        // screen stays as it was.
        if (active)
            dialog.show();
    }

    /**
     * Sends the full stored installation again through UpdateCompletePresenter, whose success
     * leads to checkSendMail. Customer details are required, and the employee id comes from the
     * scheduled details rather than from the login data. Offline, an inline dialog retries this
     * method itself rather than restarting from checkOfflineData.
     */
    private void updateCompleteData() {

        if (installationDataList != null) {
            try {
                InstallCompleteModel installCompleteModelDB = RealmHelper.getInstance().getInstallationCompleteModel(installationDataList.getScheduled_details().getInstallationId());
                InstallBefore installBeforeDB = RealmHelper.getInstance().getInstallBefore(installationDataList.getScheduled_details().getInstallationId());
                InstallAfter installAfterDB = RealmHelper.getInstance().getInstallAfter(installationDataList.getScheduled_details().getInstallationId());
                FleetUser fleetUser = RealmHelper.getInstance().getFleetUser(installationDataList.getScheduled_details().getInstallationId());
                DeviceStatusData deviceStatusDB = SharedPref.getInstance().getDeviceStatusDetails(this, NativeStrings.decode("yys{"));
                DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                if (isNetworkAvailable()) {
                    if (installationDataList != null && installationDataList.getCustomer_details() != null) {
                        // Missing before, after or fleet user records end the step here with no
                        // message and no callback.
                        if (installBeforeDB != null && installAfterDB != null && fleetUser != null) {
                            InstallationCompleteData installationCompleteData = getInstallationCompleteData(installCompleteModelDB);
                            if (installationCompleteData != null) {
                                installationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                installationCompleteData.setBefore(installBeforeDB);
                                installationCompleteData.setAfter(installAfterDB);
                                installationCompleteData.setFleetUser(fleetUser);
                                if (deviceStatusDB != null)
                                    installationCompleteData.setDeviceStatus(deviceStatusDB);
                                if (installationDataList.getCustomer_details() != null)
                                    installationCompleteData.setCustomer_details(installationDataList.getCustomer_details());
                                try {
                                    updateCompletePresenter.saveUpdateDetails(installationDataList.getScheduled_details().getEmployeeId(), gson.toJson(installationCompleteData), gson.toJson(deviceDetailsData));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        showMessage(getString(R.string.err_customer_details_empty));
                    }
                } else {
                    final Dialog dialog = new Dialog(this);
                    dialog.setCancelable(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.layout_no_internet);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
                    message.setText(NativeStrings.decode("yyqt"));
                    Button btnOk = (Button) dialog.findViewById(R.id.btnRetry);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            updateCompleteData();
                        }
                    });

                    Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                    btnCancel.setText(getString(R.string.txt_close));
                    btnCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent mainIntent = new Intent(NativeStrings.decode("~xtz"));
                            mainIntent.addCategory(NativeStrings.decode("yysy"));
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                        }
                    });
                    Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
                    btnHold.setVisibility(View.GONE);
                    btnHold.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            checkHoldCount();

                        }
                    });
                    dialog.show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void failureCompleteStatus(String failureStatus) {
        setFocus1();
    }

    @Override
    public void updateCompleteAccessDenied(int requestCode) {
        // Same refresh as the other access-denied handlers, but the progress bar is not dismissed
        // first.
        if (isNetworkAvailable()) {
            mTokenPresenter = new TokenPresenter(this);
            LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
            SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
            BaseProject.getInstance();
            BaseProject.mBearerToken = loginData.getBearerToken();
            BaseProject.mRefreshToken = loginData.getRefsToken();
            mTokenPresenter.getAuthToken(BaseProject.mRefreshToken, loginData.getData().getEmployeeId(), requestCode);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }


    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Shows the server's message and, on OK, clears every SharedPref value and the Realm database
     * before opening LoginActivity in a new, cleared task, so no job data survives the logout.
     */
    private void showUnAuthorizedDialog(String status) {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvStatusMsg);
        tvMessage.setText(status);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(SignatureActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);


            }
        });

        if (activityState)
            dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityState = false;
    }

    @Override
    public void updateDeviceDetailsStatus(String status) {
        checkSendMail();
    }

    @Override
    public void failureDeviceDetailsStatus(String failureStatus) {
        setFocus1();
    }


    /**
     * 422 shows the message. For 200, an fToken equal to the value from NativeStrings.decode
     * forces logout; otherwise the new bearer and refresh tokens go to SharedPref and BaseProject
     * and the request code chooses the step to repeat. Other status codes do nothing.
     */
    @Override
    public void tokenSuccessful(TokenData tokenData, int requestCode) {
        if (tokenData.getStatusCode() == 422) {
            showSnackBar(tokenData.getMessage());
        } else if (tokenData.getStatusCode() == 200) {
            Gson gson = new Gson();
            if (tokenData.getData().getfToken().equals(NativeStrings.decode("yzs}"))) {
                showUnAuthorizedDialog(tokenData.getMessage());
            } else {
                LoginData loginData = SharedPref.getInstance().getUserDetails(getActivity(), SharedPref.UserDetails);
                // The new tokens are set on a copy read from SharedPref, so the UserDetails entry
                // keeps the old token values.
                loginData.setBearerToken(tokenData.getData().getbToken());
                loginData.setRefsToken(tokenData.getData().getrToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, loginData.getBearerToken());
                SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, loginData.getRefsToken());
                BaseProject.getInstance();
                BaseProject.mBearerToken = loginData.getBearerToken();
                BaseProject.mRefreshToken = loginData.getRefsToken();

                if (requestCode == Constants.UPDATE_STATUS) {
                    updateStatus();

                } else if (requestCode == Constants.SEND_AFTER_MAIL) {
                    checkSendMail();

                } else if (requestCode == Constants.INSTALLATION_COMPLETE_STATUS) {
                    setImageUploadData();

                } else if (requestCode == Constants.IMAGEUPLOAD_STATUS) {
                    // Rebuilds the multipart upload from mUploadFile, the file of the last
                    // fileUpload call.
                    RequestBody requestFile = RequestBody.create(MediaType.parse(NativeStrings.decode("\u007f|w")), mUploadFile);
                    String filename = mUploadFile.getName();
                    MultipartBody.Part surveyImagePart = null;
                    surveyImagePart = MultipartBody.Part.createFormData(NativeStrings.decode("~rv}"), filename, requestFile);
                    DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
                    LoginData signInData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
                    if (signInData != null && CodeSnippet.isNullCheck(signInData.getUserToken())) {
                        if (isNetworkAvailable()) {
                            showProgressbar();
                            newImageuploadpresenter.uploadImages(mkBody(installationDataList.getScheduled_details().getInstallationId()), surveyImagePart, mUploadFile.getName(), mkBody(signInData.getData().getEmployeeId()), mkBody(gson.toJson(deviceDetailsData)));
                        } else
                            sendCompleteDataDialog();
                    }
                } else if (requestCode == Constants.UPDATE_COMPLETE_STATUS) {
                    checkSendMail();
                }

            }
        }
    }

    @Override
    public void tokenFailure(String message) {

    }

    public RequestBody mkBody(String param) {
        // Wraps a plain string as a request body part using a media type from
        // NativeStrings.decode; used for the id, employee and device detail fields of the upload.
        return RequestBody.create(MediaType.parse(NativeStrings.decode("y\u007fpu")), param);
    }
}
