/*
 * Runs the fleet form as a chain of lookups in which each step unlocks the next. A successful
 * fleet id check sets strFleetId, the group pick sets strGroupId and the subgroup pick sets
 * strSubGroupId, and only then can user names be fetched. SubGroupPresenter serves both the group
 * and subgroup lists, and the task id arriving in successSubGroup tells them apart. Each pick is
 * written to both its text field and the shared fleetUser object, and clearing one level clears
 * the text of every level below it. Save validates the user name, registers with the code from
 * whichever entry mode is active, stores fleetUser through RealmHelper and then opens the device
 * status check once.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.response.FleetListResponse;
import com.brametia.app.model.response.FleetRegisterData;
import com.brametia.app.model.response.FleetUserResponse;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.SubGroupListResponse;
import com.brametia.app.model.response.UserNameList;
import com.brametia.app.model.response.UserNameListResponse;
import com.brametia.app.presenter.FleetListPresenter;
import com.brametia.app.presenter.FleetRegisterPresenter;
import com.brametia.app.presenter.FleetUserNamePresenter;
import com.brametia.app.presenter.SubGroupPresenter;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.FleetListView;
import com.brametia.app.view.iview.FleetRegisterView;
import com.brametia.app.view.iview.FleetUserNameView;
import com.brametia.app.view.iview.SubGroupView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jr.mg.ls.NativeStrings;

/**
 * Fleet step of an installation, between the after-installation form and the device status check.
 * The fleet id is looked up first, then a group, a subgroup and a fleet user are picked from the
 * server's lists, and the unique code is scanned through ScanActivity or typed. Save registers the
 * device and stores the choices as this installation's FleetUser row, which the completion payload
 * needs.
 */
public class FleetUserActivity extends BaseActivity implements FleetListView, SubGroupView, FleetUserNameView, FleetRegisterView {

    /**
     * ScanActivity answers 102 with the scanned text and 1111 for manual entry.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    private static final int SCAN_RESULT_CODE = 102;
    private static final int SCAN_MANUALLY_CODE = 1111;
    /**
     * Task ids of SubGroupPresenter: 100 lists the groups, 101 the subgroups.
     */
    private static final long GROUP_TASK_ID = 100;
    private static final long SUB_GROUP_TASK_ID = 101;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etFleetId)
    EditText etFleetId;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etGroupName)
    EditText etGroupName;
    @BindView(R.id.ivGroupNameEdit)
    ImageView ivGroupNameEdit;
    @BindView(R.id.etSubgroupName)
    EditText etSubgroupName;
    @BindView(R.id.ivSubgroupNameEdit)
    ImageView ivSubgroupNameEdit;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.ivUserNameEdit)
    ImageView ivUserNameEdit;
    @BindView(R.id.FL_UniqueCode)
    FrameLayout flUniqueCode;
    @BindView(R.id.etUniqueCode)
    EditText etUniqueCode;
    @BindView(R.id.btnUniqueCodeScan)
    Button btnUniqueCodeScan;
    @BindView(R.id.FL_Uniquecode_Manually)
    FrameLayout flUniqueCodeManually;
    @BindView(R.id.etUniquecodeManually)
    EditText etUniquecodeManually;
    @BindView(R.id.btnUniquecodeManually)
    Button btnUniquecodeManually;

    /**
     * There is one presenter per kind of request, and each reports back through the matching view
     * interface this class implements.
     */
    FleetListPresenter fleetListPresenter;
    SubGroupPresenter subGroupPresenter;
    FleetUserNamePresenter fleetUserNamePresenter;
    FleetRegisterPresenter fleetRegisterPresenter;
    /**
     * Read once in onCreate and used later by Cancel and navigation for the installation id.
     */
    InstallationDataList currentJob;
    /**
     * The picks build up on this object. Cancel replaces it with a fresh one, and installer_id is
     * set each time because it is the Realm primary key, so repeated saves for this installation
     * overwrite one row.
     */
    FleetUser fleetUser;
    /**
     * strIMEI is never null after onCreate, while the device type and signature may be null when
     * their extras were absent.
     */
    String strIMEI, strDeviceType, strSignature;
    /**
     * The fleet id accepted by the last successful lookup. Group, subgroup and user lists are asked
     * for this id, not for whatever the field holds now.
     */
    String strFleetId;
    /**
     * These ids change only through list picks and the clear steps; the edit icons test them, not
     * the text fields, before asking for the next list.
     */
    String strGroupId, strSubGroupId;
    /**
     * True while the unique code is typed instead of scanned.
     */
    boolean boolManualCode = false;
    /**
     * Guards navigateDeviceStatus so that a second successful save cannot open the next screen
     * twice.
     */
    boolean boolNavigate = false;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fleet_user);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_fleet_user));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_fleet_user));
        // Created before any request because getDeviceDetails uses it for every fleet call.
        gson = new Gson();
        String empty = NativeStrings.getString("x\u007fu");
        // The three ids start from the same value that Cancel and the clear steps reset them to.
        strFleetId = empty;
        strGroupId = empty;
        strSubGroupId = empty;

        // Every extra is optional; the request maps take no null values, so a missing IMEI is sent
        // as the empty value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra keys match those navigateDeviceStatus writes, so these values are passed
            // on unchanged to the next screen.
            strIMEI = bundle.getString(NativeStrings.getString("yyv|"));
            strDeviceType = bundle.getString(NativeStrings.getString("yywx"));
            strSignature = bundle.getString(NativeStrings.getString("yywy"));
        }
        if (strIMEI == null) {
            strIMEI = empty;
        }

        // Requires the job saved under SharedPref.JobItem. Its installation id keys the stage
        // stored here and the FleetUser row.
        currentJob = SharedPref.getInstance().getCurrentJobDetails(this, SharedPref.JobItem);
        // The stage value written here differs from the one navigateDeviceStatus writes, so the
        // stored stage moves on only after a successful registration.
        SharedPref.getInstance().setSharedValue(this, currentJob.getScheduled_details().getInstallationId(), NativeStrings.getString("yxv}"));
        fleetUser = new FleetUser();
        fleetUser.setInstaller_id(currentJob.getScheduled_details().getInstallationId());

        fleetListPresenter = new FleetListPresenter(this);
        subGroupPresenter = new SubGroupPresenter(this);
        fleetUserNamePresenter = new FleetUserNamePresenter(this);
        fleetRegisterPresenter = new FleetRegisterPresenter(this);

        // The screen opens in scan mode, with the scanned-code frame shown and the manual frame
        // hidden.
        flUniqueCode.setVisibility(View.VISIBLE);
        flUniqueCodeManually.setVisibility(View.GONE);
        btnUniqueCodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onScanClicked();
            }
        });
        // Leaves manual entry and opens the scanner again.
        btnUniquecodeManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setScanMode clears both code fields first, so a half-typed manual code is not
                // kept if the scan that follows is cancelled.
                setScanMode();
                onScanClicked();
            }
        });
        // Hidden here so the keyboard does not cover the form when the screen opens.
        KeyboardUtils.forceHideSoftKeyboard(this);
    }

    /**
     * Device details travel with every fleet request as the DeviceDetails field.
     */
    private String getDeviceDetails() {
        // The details are read again from SharedPref on every request, so each call sends the
        // stored values as fresh JSON text.
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
        return gson.toJson(deviceDetailsData);
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        KeyboardUtils.hideSoftKeyboard(this);
        // Sends the field's current text; strFleetId changes only when successFleetList accepts a
        // reply.
        fleetListPresenter.fleetList(etFleetId.getText().toString().trim(), strIMEI, getDeviceDetails());
    }

    @OnClick(R.id.ivGroupNameEdit)
    public void onGroupNameClicked() {
        // No lookup has been accepted yet, or the last one found no fleet, so the groups cannot be
        // listed.
        if (strFleetId.isEmpty()) {
            showSnackBar(getString(R.string.txt_fleet_id_empty));
        } else {
            String empty = NativeStrings.getString("x\u007fu");
            // GROUP_TASK_ID marks this as the group request, and the value held in empty is passed
            // for both the subgroup and group arguments.
            subGroupPresenter.subGroupList(GROUP_TASK_ID, strFleetId, strIMEI, empty, empty, getDeviceDetails());
        }
    }

    @OnClick(R.id.ivSubgroupNameEdit)
    public void onSubGroupNameClicked() {
        if (strGroupId.isEmpty()) {
            showSnackBar(getString(R.string.err_group_name_empty));
        } else {
            // The subgroup request carries the chosen group id and SUB_GROUP_TASK_ID, so
            // successSubGroup filters the reply by that group.
            subGroupPresenter.subGroupList(SUB_GROUP_TASK_ID, strFleetId, strIMEI, NativeStrings.getString("x\u007fu"), strGroupId, getDeviceDetails());
        }
    }

    @OnClick(R.id.ivUserNameEdit)
    public void onUserNameClicked() {
        if (strSubGroupId.isEmpty()) {
            showSnackBar(getString(R.string.err_sub_group_name_empty));
        } else {
            // Users are requested by fleet and subgroup; the group id is not sent.
            fleetUserNamePresenter.fleetUserName(strFleetId, strIMEI, strSubGroupId, getDeviceDetails());
        }
    }

    @OnClick(R.id.etUniqueCode)
    public void onScanClicked() {
        // The result comes back in onActivityResult under SCAN_REQUEST_CODE, and ScanActivity
        // picks the result code.
        startActivityForResult(new Intent(this, ScanActivity.class), SCAN_REQUEST_CODE);
    }

    private void setScanMode() {
        // Clearing both code fields means no stale code is left behind when the mode changes
        // again.
        boolManualCode = false;
        String empty = NativeStrings.getString("x\u007fu");
        etUniqueCode.setText(empty);
        etUniquecodeManually.setText(empty);
        flUniqueCode.setVisibility(View.VISIBLE);
        flUniqueCodeManually.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or 102 without data, leaves the fields as they were.
        if (requestCode == SCAN_REQUEST_CODE) {
            if (resultCode == SCAN_RESULT_CODE && data != null) {
                // setScanMode must run first because it clears etUniqueCode; in the reverse order
                // the scanned text would be wiped.
                setScanMode();
                etUniqueCode.setText(data.getStringExtra(NativeStrings.getString("yxvx")));
            } else if (resultCode == SCAN_MANUALLY_CODE) {
                // Manual mode from here on: getUniqueCode reads etUniquecodeManually until
                // setScanMode turns the flag off.
                boolManualCode = true;
                etUniqueCode.setText(NativeStrings.getString("x\u007fu"));
                flUniqueCode.setVisibility(View.GONE);
                flUniqueCodeManually.setVisibility(View.VISIBLE);
                etUniquecodeManually.requestFocus();
            }
        }
    }

    /**
     * Registers the device for the chosen fleet user; the FleetUser row is stored only after the
     * registration succeeds.
     */
    @OnClick(R.id.btnSave)
    public void onSaveClick() {
        KeyboardUtils.hideSoftKeyboard(this);
        // Only the user name is validated; the fleet, group and subgroup ids and the unique code
        // are sent as they stand.
        String validation = Validation.getInstance().fleetUserValidation(this, etUsername.getText().toString().trim());
        // The validator's reply is compared with a fixed value; any other reply is the error text
        // shown in the snack bar.
        if (validation.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
            // The user token comes from the picked fleet user, and without one the value in empty
            // is sent so that no null goes into the request.
            fleetRegisterPresenter.fleetRegister(strIMEI, getUniqueCode(), strFleetId,
                    fleetUser.getUser_token() != null ? fleetUser.getUser_token() : NativeStrings.getString("x\u007fu"),
                    getDeviceDetails());
        } else {
            showSnackBar(validation);
        }
    }

    private String getUniqueCode() {
        // The active mode decides which field holds the code, so a leftover value in the other
        // field is ignored.
        if (boolManualCode) {
            return etUniquecodeManually.getText().toString().trim();
        }
        return etUniqueCode.getText().toString().trim();
    }

    /**
     * Clears every choice, so the fleet id has to be looked up again.
     */
    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        // The typed fleet id and the accepted strFleetId are both reset, so groups cannot be asked
        // for until a new lookup succeeds.
        String empty = NativeStrings.getString("x\u007fu");
        etFleetId.setText(empty);
        strFleetId = empty;
        clearGroup();
        setScanMode();
        // The object is replaced instead of cleared field by field, so no earlier pick survives;
        // installer_id is set again because the new object starts without it.
        fleetUser = new FleetUser();
        fleetUser.setInstaller_id(currentJob.getScheduled_details().getInstallationId());
    }

    /**
     * A new group invalidates the subgroup and the user picked under it.
     */
    private void clearGroup() {
        // Clearing the group also clears the subgroup and the user name through clearSubGroup.
        String empty = NativeStrings.getString("x\u007fu");
        etGroupName.setText(empty);
        strGroupId = empty;
        clearSubGroup();
    }

    private void clearSubGroup() {
        // Only the text fields and the id are reset here; fleetUser keeps its previous group,
        // subgroup and user values until new picks overwrite them.
        String empty = NativeStrings.getString("x\u007fu");
        etSubgroupName.setText(empty);
        strSubGroupId = empty;
        etUsername.setText(empty);
    }

    @Override
    public void successFleetList(FleetListResponse response) {
        // Any fleet in the reply accepts the typed id; nothing else in the list is read.
        if (response.getFleetList() != null && response.getFleetList().size() > 0) {
            strFleetId = etFleetId.getText().toString().trim();
            fleetUser.setFleet_id(strFleetId);
            // clearGroup runs on both branches so that groups picked for an earlier fleet cannot
            // remain.
            clearGroup();
        } else {
            strFleetId = NativeStrings.getString("x\u007fu");
            clearGroup();
            showSnackBar(getString(R.string.err_fleet_list_empty));
        }
    }

    @Override
    public void failureFleetList(String msg) {
        showSnackBar(msg);
    }

    @Override
    public void successSubGroup(long groupId, SubGroupListResponse subGroupListResponse) {
        // items and names are parallel lists: the dialog shows names and the picked position
        // indexes items, so every add must go to both.
        final List<FleetUserResponse> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (subGroupListResponse.getData() != null) {
            for (FleetUserResponse item : subGroupListResponse.getData()) {
                // Groups are listed once each; subgroups only under the chosen group.
                if (groupId == GROUP_TASK_ID) {
                    // Groups are de-duplicated by name and the first row of each name is kept; for
                    // example, rows with groups A, A and B give two entries, A and B.
                    if (item.getGroupName() != null && !names.contains(item.getGroupName())) {
                        names.add(item.getGroupName());
                        items.add(item);
                    }
                } else if (item.getSubGroupName() != null && strGroupId.equals(item.getGroupId())) {
                    names.add(item.getSubGroupName());
                    items.add(item);
                }
            }
        }
        // When nothing is left to pick, the error names whichever list came back empty and no
        // dialog opens.
        if (names.size() == 0) {
            showSnackBar(getString(groupId == GROUP_TASK_ID ? R.string.err_group_list_empty : R.string.err_sub_group_list_empty));
            return;
        }
        final long taskId = groupId;
        showListDialog(names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                FleetUserResponse item = items.get(position);
                if (taskId == GROUP_TASK_ID) {
                    // clearGroup also resets the subgroup and user. A null group id is replaced so
                    // that strGroupId is never null for the later equals and isEmpty calls.
                    clearGroup();
                    strGroupId = item.getGroupId() != null ? item.getGroupId() : NativeStrings.getString("x\u007fu");
                    etGroupName.setText(item.getGroupName());
                    fleetUser.setGroup_id(item.getGroupId());
                    fleetUser.setGroup_name(item.getGroupName());
                } else {
                    clearSubGroup();
                    // clearSubGroup runs first, so picking a new subgroup clears the user name
                    // shown under the old one.
                    strSubGroupId = item.getSubGroupId() != null ? item.getSubGroupId() : NativeStrings.getString("x\u007fu");
                    etSubgroupName.setText(item.getSubGroupName());
                    fleetUser.setSub_group_id(item.getSubGroupId());
                    fleetUser.setSub_group_name(item.getSubGroupName());
                }
            }
        });
    }

    @Override
    public void failureSubGroup(long groupId, String msg) {
        showSnackBar(msg);
    }

    @Override
    public void successUserNameList(UserNameListResponse response) {
        final List<UserNameList> users = response.getUserNameList();
        List<String> names = new ArrayList<>();
        // Names are listed in reply order, so the position picked maps back to the same
        // UserNameList.
        for (UserNameList user : users) {
            names.add(user.getFleetUserName());
        }
        showListDialog(names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                UserNameList user = users.get(position);
                etUsername.setText(user.getFleetUserName());
                fleetUser.setUser_name(user.getFleetUserName());
                // The token stored here is the one onSaveClick sends with the registration.
                fleetUser.setUser_token(user.getFleetUserToken());
            }
        });
    }

    @Override
    public void failureUserNameList(String msg) {
        showSnackBar(msg);
    }

    /**
     * Same list dialog as the device type choice of the installation form. Picking an item closes
     * it.
     */
    private void showListDialog(List<String> listItems, final AdapterView.OnItemClickListener listener) {
        // A new dialog is built on each call. It is cancelable, so closing it without a pick
        // leaves every value unchanged.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_device_type);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = dialog.findViewById(R.id.lvDeviceType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.txt_layout, R.id.tvDeviceType, listItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The dialog is dismissed first, and then the caller's listener receives the same
                // position and id.
                dialog.dismiss();
                listener.onItemClick(adapterView, view, position, id);
            }
        });
        dialog.show();
    }

    @Override
    public void successFleetRegister(FleetRegisterData response) {
        // The code is read through getUniqueCode when the reply arrives, from whichever entry mode
        // is active at that moment.
        fleetUser.setQrcode(getUniqueCode());
        // The status and message are copied from the success and Message keys of the registration
        // reply.
        fleetUser.setFleet_registration_status(response.getSuccess());
        fleetUser.setMessage(response.getMessage());
        // The device status screen opens only once the row is written.
        RealmHelper.getInstance().setFleetUser(fleetUser, new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                navigateDeviceStatus();
            }

            @Override
            public void OnError() {

            }
        });
    }

    @Override
    public void failureFleetRegister(String msg) {
        showSnackBar(msg);
    }

    /**
     * Opens the device status check with the extras the job list passes when it resumes a job at
     * that stage: IMEI, device type and the signature value received here.
     */
    private void navigateDeviceStatus() {
        // Only the first call navigates: the flag is never reset, and finish closes this screen.
        if (!boolNavigate) {
            boolNavigate = true;
            String installationId = currentJob.getScheduled_details().getInstallationId();
            SharedPref.getInstance().setSharedValue(this, installationId, NativeStrings.getString("yyst"));
            Intent intent = new Intent(this, CheckDeviceStatusActivity.class);
            Bundle data = new Bundle();
            // An empty IMEI and a null or empty device type are left out of the extras, while the
            // signature is passed whenever it arrived, even if it is empty.
            if (!strIMEI.isEmpty()) {
                data.putString(NativeStrings.getString("yyv|"), strIMEI);
            }
            if (strDeviceType != null && !strDeviceType.isEmpty()) {
                data.putString(NativeStrings.getString("yywx"), strDeviceType);
            }
            if (strSignature != null) {
                data.putString(NativeStrings.getString("yywy"), strSignature);
            }
            intent.putExtras(data);
            startActivity(intent);
            // The slide runs right to left for moving forward, the reverse of the Up arrow's
            // transition.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen with the reverse slide, and no FleetUser row is written.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
        return super.onOptionsItemSelected(item);
    }
}
