package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.brametia.AnalyticsLogger;
import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.InstallationPresenter;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import java.util.ArrayList;
import java.util.List;

import jr.mg.ls.NativeStrings;

/**
 * Installation form screen: records the vehicle condition checklist, device type and device IMEI
 * for the current job, and restores them when the stored install-failure code matches one of the
 * request codes.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView,
        ScanInterface, InstallationCompleteView, EventListView {

    int RESET_REQUEST_CODE;
    String strIMEIGlobal;
    private int RESTART_REQUEST_CODE;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvDevicePlaced)
    TextView tvDevicePlaced;
    @BindView(R.id.wire_linear)
    LinearLayout LL_wire;
    InstallationDataList currentJob;

    InstallBefore installData;
    @BindView(R.id.etDeviceImeiManually)
    EditText etDeviceImeiManually;
    @BindView(R.id.etDeviceImei)
    EditText etDeviceImei;
    @BindView(R.id.FL_Device_IMEI)
    FrameLayout flDeviceIMEI;
    @BindView(R.id.FL_Device_IMEI_Manually)
    FrameLayout flDeviceIMEIManually;
    InstallationPresenter installationPresenter;
    @BindView(R.id.etDeviceType)
    EditText etDeviceType;
    @BindView(R.id.etDamages)
    EditText etDamages;
    @BindView(R.id.rbInstrumentClusterNo)
    RadioButton rbInstrumentClusterNo;
    @BindView(R.id.rbHornNo)
    RadioButton rbHornNo;
    @BindView(R.id.rbIndicatorsNo)
    RadioButton rbIndicatorsNo;
    @BindView(R.id.rbScratchOnDashNo)
    RadioButton rbScratchOnDashNo;
    @BindView(R.id.rbACNo)
    RadioButton rbACNo;
    @BindView(R.id.rbACVentsNo)
    RadioButton rbACVentsNo;
    @BindView(R.id.rbCenterConsoleNo)
    RadioButton rbCenterConsoleNo;
    @BindView(R.id.rbWindowsNo)
    RadioButton rbWindowsNo;
    @BindView(R.id.rbArmRestNo)
    RadioButton rbArmRestNo;
    @BindView(R.id.rbHeadLightsNo)
    RadioButton rbHeadLightsNo;
    @BindView(R.id.rbParkLightsNo)
    RadioButton rbParkLightsNo;
    @BindView(R.id.rbBrakeLightsNo)
    RadioButton rbBrakeLightsNo;
    @BindView(R.id.rbReverseLightsNo)
    RadioButton rbReverseLightsNo;
    @BindView(R.id.rbMirrorsNo)
    RadioButton rbMirrorsNo;
    @BindView(R.id.rbLightsOnDashNo)
    RadioButton rbLightsOnDashNo;
    @BindView(R.id.rbRadioNo)
    RadioButton rbRadioNo;
    @BindView(R.id.rbWiperNo)
    RadioButton rbWiperNo;
    @BindView(R.id.rbBatteryNo)
    RadioButton rbBatteryNo;
    @BindView(R.id.rbCentralLockingNo)
    RadioButton rbCentralLockingNo;
    @BindView(R.id.rbRoofLightNo)
    RadioButton rbRoofLightNo;
    private Dialog timerDialog;
    private Dialog verification_dialog;
    /**
     * True when the IMEI is entered in the manual field rather than the scanned one; it picks
     * which field a restored IMEI is written to.
     */
    boolean boolEditableIMEI = false;

    /**
     * Not cancelable and with Hold hidden, so the user must choose Retry or Close.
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
                // Retry clears the device type and both IMEI fields and returns to scan mode
                // before reopening the barcode chooser, so no partial device data survives the
                // failed attempt.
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
                // Close also dismisses the timer and verification dialogs and clears the timer
                // stage, so no stale popup or stage is left behind the form.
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


    private String TIMER_POPUP_INSTALLATION_STAGE;

    /**
     * Checks whether location services are enabled
     *
     * @param context Context
     * @return boolean
     */
    boolean isLocationEnabled(Context context) {
        // From API 19 the location mode is read as an int; a missing setting counts as disabled.
        // Older versions read a provider list, where any non-empty value counts as enabled.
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
     * Set once a location request has been issued through getLocation(), so that path requests at
     * most once per activity instance.
     */
    boolean boolLocation;

    @Override
    protected void onResume() {
        super.onResume();
        // The location request waits 5000 ms and is skipped if location is off. It runs on every
        // resume without the boolLocation guard, so each resume can issue another request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isLocationEnabled(getApplicationContext())) {
                    AnalyticsLogger.logEvent(NativeStrings.getString("yzpt"), NativeStrings.getString("y~{|"));
                    installationPresenter.getLocation();
                }
            }
        }, 5000);
        // Stores a value under this job's installation id on every resume.
        SharedPref.getInstance().setSharedValue(InstallationFormActivity.this, currentJob.getScheduled_details().getInstallationId(), NativeStrings.getString("yyq~"));
        InstallCompleteModel installationCompleteModel;
        // Both branches restore the same data. resetValues() must run first because it forces
        // every answer to No and zeroes the checklist in installData; the saved damages, location
        // and device values are written after it so they are not overwritten.
        if (SharedPref.getInstance().getIntValue(InstallationFormActivity.this, SharedPref.INSTALL_FAILURE) == RESTART_REQUEST_CODE) {
            installationCompleteModel = RealmHelper.getInstance().getInstallationCompleteModel(currentJob.getScheduled_details().getInstallationId());
            resetValues();
            etDamages.setText(installData.getInternal_or_external_demage());
            tvDevicePlaced.setText(installData.getDeviceLocationDescription());
            if (boolEditableIMEI) {
                etDeviceImeiManually.setText(installationCompleteModel.getDevice_imei());
            } else {
                etDeviceImei.setText(installationCompleteModel.getDevice_imei());
            }
            // The IMEI prefers the saved model's value; if that is null it falls back to the
            // manual field when non-empty, otherwise to the scanned field, which may give an empty
            // string.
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
     * Same 5000 ms delay as onResume, but guarded by boolLocation, so repeated calls request the
     * location only once.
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
     * Yes opens an activity from an intent action; No only closes the prompt and leaves location
     * off.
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

    boolean scanning;

    /**
     * Goes through back() rather than the default handling.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.etDeviceType)
    public void onViewClicked() {
        // Cancelable, so dismissing it leaves the device type unchanged.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Empty when no user details or device types are stored, and the dialog then shows an
        // empty list.
        List<String> listItems = getDeviceList();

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


    @OnClick(R.id.etDeviceImei)
    public void onDeviceImei() {
        // Tapping opens the barcode chooser only while the field is empty; a filled IMEI is not
        // replaced by a tap.
        if (etDeviceImei.getText() == null || etDeviceImei.getText().toString() == null || etDeviceImei.getText().toString().isEmpty()) {
            selectBarcodeType();
        }
    }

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
     * Copies the device types from the stored login details into a new list, so the adapter never
     * holds the stored list itself.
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
     * other text gives -1.
     */
    private int getValues(String text) {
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
        // Checking each No button can fire onCheckedChanged, which stores the value derived from
        // the button label; the explicit zeros below are set after this, so installData ends at 0
        // whatever those labels map to.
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


        // The wire section is hidden as part of the reset, so it starts hidden whenever the saved
        // values are restored.
        if (LL_wire.isShown()) {
            LL_wire.setVisibility(View.GONE);
        }
    }

    /**
     * Each checklist answer is derived from the checked button's text, not its id. A label that
     * matches neither known answer is stored as -1, for example after the label text is changed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (group.getId()) {
            // Every case follows the same pattern: read the checked button's label and store its
            // mapped value in the matching installData field. Groups not listed here are ignored.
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
}
