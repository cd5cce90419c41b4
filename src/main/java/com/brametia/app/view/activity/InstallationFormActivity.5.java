package com.brametia.app.view.activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.AppLog;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.webservice.SendMailBefore;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

/**
 * Form for recording a device installation. It picks up the device IMEI from a scan or from manual
 * entry, resolves the current location, and then sends the job either to the signature screen or
 * to a local save, depending on the signature type and network state.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>,
        TokenView, ScanInterface, InstallationCompleteView, EventListView {

    InstallationDataList currentJob;
    /**
     * boolEditableIMEI chooses which IMEI field preinstallSave reads: false for the scanned field,
     * true for the manual one. boolLocationEdit marks that the typed location should be sent
     * instead of GPS coordinates.
     */
    boolean boolEditableIMEI = false, boolLocationEdit = false;
    InstallBefore installData;
    InstallCompleteModel installCompleteModel;
    Location location;
    @BindView(R.id.details_view)
    LinearLayoutCompat detailsViewLinear;
    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;
    @BindView(R.id.etDeviceImei)
    EditText etDeviceImei;
    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;
    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;
    @BindView(R.id.scan_view)
    LinearLayoutCompat scanViewLinear;
    @BindView(R.id.etDamages)
    EditText etDamages;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.ivLocationEdit)
    ImageView ivLocationEdit;
    @BindView(R.id.etDeviceLocation)
    EditText etDeviceLocation;

    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;
    @BindView(R.id.etDeviceType)
    EditText etDeviceType;

    String strWireType, strSignatureType;
    private static String CUSTOMER = "", REPRESENTATIVE = "", CUSTOMER_NOT_PRESENT = "";
    boolean boolRunning, boolLocation;
    /**
     * Set after the first scan result is handled, so later results skip the device-type lookup.
     */
    boolean scanning;
    /**
     * Selects the scan rules: 1 needs at least 15 characters, 0 needs at least 8 and gets a
     * prefix.
     */
    int scanType;

    @Override
    public void setLocation(Location location) {
        // The fix is stored even when null, so preinstallSave falls back to 0.0/0.0 coordinates.
        this.location = location;

        if (location != null) {
            AppLog.log(NativeStrings.decode("yzpt"), NativeStrings.decode("y}pt") + location.getLatitude()
                    + NativeStrings.decode("}~z{") + location.getLongitude());

            // resolve the address after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This uses the captured location parameter, not the field, so a newer
                            // fix arriving within the 5000 ms delay does not change this lookup.
                            String currentLocation = getCodeSnippet().getAddressFromLatLng(InstallationFormActivity.this,
                                    location.getLatitude(), location.getLongitude());
                            if (currentLocation != null && !currentLocation.isEmpty()) {
                                // A resolved address replaces any typed location and hides the
                                // edit icon. With no address, the icon stays so the user can type
                                // one.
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

    @Override
    public void success(String message) {
        String getTimerStatus = SharedPref.getInstance().getStringValue(this, SharedPref.TIMER_STATUS);

        // One timer status needs confirmation first. Any other status saves straight away.
        if (getTimerStatus.equals(NativeStrings.decode("yzs}"))) {
            dialogConfirmation();
        } else {
            preinstallSave();

        }
    }


    private void preinstallSave() {
        String IMEI;
        if (!boolEditableIMEI) {
            IMEI = etDeviceImei.getText().toString().trim();
            // Only an IMEI of exactly 15 characters gets the prefix. Other lengths pass unchanged,
            // so a 15-character scan becomes prefix plus 15 characters.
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
        // The wire type is appended only while the wire row is on screen.
        if (LL_wire.isShown()) {
            installCompleteModel.setAccType(defaultValue + strWireType);
        } else {
            installCompleteModel.setAccType(defaultValue);
        }
        if (scanType == 0) {
            installCompleteModel.setDevice_category(NativeStrings.decode("yyr}"));
        } else {
            installCompleteModel.setDevice_category(NativeStrings.decode("y\u007fs\u007f"));
        }

        if (etDeviceType != null) {
            installCompleteModel.setDevice_type(etDeviceType.getText().toString().trim());
        }

        installData.setCustomer_type(strSignatureType);
        // A typed location is sent with 0.0/0.0 coordinates, so the text alone identifies the
        // place. Otherwise the GPS fix is used, or 0.0/0.0 when there is no fix.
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
        // This overrides the device type set above. A blank type becomes null, so it is later left
        // out of the intent and bundle extras.
        if (etDeviceType.getText() != null && !etDeviceType.getText().toString().trim().isEmpty()) {
            installCompleteModel.setDevice_type(etDeviceType.getText().toString().trim());
        } else {
            installCompleteModel.setDevice_type(null);
        }

        /**
         * save job status and signature details
         */
        SharedPref.getInstance().setSharedValue(this, SharedPref.JobStatus, NativeStrings.decode("yyq~"));
        // Job status and signature details are stored before the network branch, so they persist
        // whether or not sending succeeds.
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fs{"), strSignatureType);
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fst"), et_name.getText().toString().trim());
        SharedPref.getInstance().setSharedValue(this, NativeStrings.decode("y\u007fsu"), et_phone.getText().toString().trim());
        String TAG = NativeStrings.decode("yzpt");
        AppLog.log(TAG, NativeStrings.decode("y}p}"));

        /**
         * load user details
         */
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        // Stays at the default when no login data is stored. The sendMail guards below then
        // require a non-blank id.
        String employeeId = defaultValue;
        if (loginData != null && loginData.getData() != null) {
            employeeId = loginData.getData().getEmployeeId();
        }
        /**
         * check for network connectivity
         */

        boolean networkconnection = isNetworkAvailable();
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

                // If the employee id or token is missing, this method neither sends mail nor
                // navigates.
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
                    // Signature types other than customer and representative send default name and
                    // phone values.
                    sendMail(currentJob.getScheduled_details().getInstallationId(), strSignatureType,
                            employeeId, currentJob.getCustomer_details().getCustomerId(),
                            NativeStrings.decode("x\u007fu"), NativeStrings.decode("x\u007fu"),
                            loginData.getUserToken());
                }
            }

        } else {
            showNetworkMessage();
            // When offline, the mail request is built for storage under sendMailKey instead of
            // being sent.
            SendMailBefore sendMailBefore = new SendMailBefore();
            String status = NativeStrings.decode("y}p~");
            sendMailBefore.setInstalledstatus(status);
            sendMailBefore.setInstallationid(currentJob.getScheduled_details().getInstallationId());
            sendMailBefore.setSupervisor(strSignatureType);
            sendMailBefore.setEmployeeid(employeeId);
            sendMailBefore.setCustomerid(currentJob.getCustomer_details().getCustomerId());
            sendMailBefore.setDatetime(getCurrentTime());

            String sendMailKey = NativeStrings.decode("yyp~");
            // Only "customer not present" and representative requests are stored. A CUSTOMER
            // signature stores nothing here.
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
                AppLog.log(TAG, NativeStrings.decode("y}p\u007f"));

                customernotpresentNavigation();
            } else {
                AppLog.log(TAG, NativeStrings.decode("y}px"));

                customerRepresentativeNavigation();
            }
        }

    }

    private void customernotpresentNavigation() {
        String defaultValue = NativeStrings.decode("x\u007fu");
        installData.setRepresentative_name(defaultValue);
        installData.setRepresentative_phone_no(defaultValue);
        // The two saves are chained: the completion model is written only after installData is
        // saved. On error nothing happens and the user stays on this form.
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

    private void settInstallationCompleteData() {
        RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                // Reached only after both saves succeed. IMEI and device type are added only when
                // non-empty, so the receiver must handle their absence.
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

    private void settInstallationCompleteData_CustomerPresent() {
        // This save is not awaited: customerRepresentativeNavigation opens the signature screen
        // without waiting for onSuccess.
        RealmHelper.getInstance().setInstallationCompleteModel(installCompleteModel, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void OnError() {

            }
        });
    }

    private void customerRepresentativeNavigation() {
        settInstallationCompleteData_CustomerPresent();
        if (strSignatureType.equalsIgnoreCase(REPRESENTATIVE)) {
            // The representative fields must be set before installData is serialized below, or the
            // JSON would carry the old values.
            installData.setRepresentative_name(et_name.getText().toString().trim());
            installData.setRepresentative_phone_no(et_phone.getText().toString().trim());
        } else {
            String defaultValue = NativeStrings.decode("x\u007fu");
            installData.setRepresentative_name(defaultValue);
            installData.setRepresentative_phone_no(defaultValue);
        }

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
        // The failure marker is reset to -1 before each visit to the signature screen.
        SharedPref.getInstance().setSharedValue(this, SharedPref.INSTALL_FAILURE, -1);

        Intent intent = new Intent(InstallationFormActivity.this, SignatureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void failure(String message) {
        showSnackBar(message);
    }

    @Override
    public void failureLocation(String message) {
        // Only the flag changes. The stored location and the location field keep their values.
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

    private void scanResult3d(String IMEI) {
        // only the first scan result is looked up
        if (!scanning) {
            boolEditableIMEI = false;
            // Views are updated through runOnUiThread, so scan results may arrive off the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    flDeviceIMEI.setVisibility(View.VISIBLE);
                    flDeviceIMEIManually.setVisibility(View.GONE);
                }
            });
            if (scanType == 1) {
                // For scanType 1, the raw value is looked up when it passes isValidNumber and has
                // at least 15 characters.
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
                    // When the separator is present, only the part before its first occurrence is
                    // kept, then prefixed.
                    if (boolChar) {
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

            scanning = true;
        }


        // This runs on every call, even when the lookup was skipped or the scan was rejected. The
        // details view then appears with the IMEI field unchanged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanViewLinear.setVisibility(View.GONE);
                detailsViewLinear.setVisibility(View.VISIBLE);

                // This repeats the length and separator rules above so the field matches what was
                // accepted.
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

    private void skip3d() {
        // Switches preinstallSave to the manual IMEI field.
        boolEditableIMEI = true;
        boolRunning = false;
        flDeviceIMEI.setVisibility(View.GONE);
        flDeviceIMEIManually.setVisibility(View.VISIBLE);
        String resetText = NativeStrings.decode("x\u007fu");
        // All three fields are cleared so values from an earlier scan do not carry into manual
        // entry.
        etDeviceImei.setText(resetText);
        etDeviceImeiManually.setText(resetText);
        etDeviceType.setText(resetText);
        etDeviceImeiManually.requestFocus();
        setIMEIScanButton();
        setIMEIScanManualButton();
    }

}
