/*
 * Lets the user pick a new start date and time, plus an optional end date and time, for the
 * current installation job, then passes the four trimmed field texts to ReschedulePresenter for
 * validation and submission. The pickers share the mYear/mMonth/mDay/mHour/mMinute and
 * startTimeHour/startTimeMinute fields, so each picker is bounded by earlier choices. The start
 * date must be set before the start time, both before the optional date, and the optional date
 * before the optional time. The presenter reports back through success, failure and UnAuthorized.
 * A separate hold path posts a hold status with a chosen reason through RescheduleModel, and its
 * listener records a TaskInfo in Realm before returning to the job list.
 */
package com.brametia.app.view.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.webservice.RescheduleModel;
import com.brametia.app.presenter.ReschedulePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.RangeTimePickerDialog;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.RescheduleView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class RescheduleActivity extends BaseActivity implements RescheduleView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etRescheduleDate)
    EditText etRescheduleDate;
    @BindView(R.id.etRescheduleTime)
    EditText etRescheduleTime;
    @BindView(R.id.etRescheduleDateOptional)
    EditText etRescheduleDateOptional;
    @BindView(R.id.etRescheduleTimeOptional)
    EditText etRescheduleTimeOptional;
    @BindView(R.id.etDateOptionalClear)
    ImageView etDateOptionalClear;
    @BindView(R.id.etTimeOptionalClear)
    ImageView etTimeOptionalClear;
    /**
     * Created in onCreate with the launching intent's extras. Receives the field texts from
     * onViewClicked.
     */
    ReschedulePresenter reschedulePresenter;
    /**
     * The M year.
     */
    private int mYear;
    /**
     * The M month.
     */
    private int mMonth;
    /**
     * The M day.
     */
    private int mDay;
    /**
     * The M hour.
     */
    private int mHour;
    /**
     * The M minute.
     */
    private int mMinute;
    /**
     * The Start time hour.
     */
    int startTimeHour;
    /**
     * The Start time minute.
     */
    int startTimeMinute;
    //Selected hold reason
    String strSelectedIssues = NativeStrings.getString("x\u007fu");
    /**
     * Loaded from SharedPref under the JobItem key, and only when the intent carries extras, so it
     * stays null otherwise. updateStatus checks it before sending a request, and the listener
     * below reads its scheduled details.
     */
    private InstallationDataList installationDataList;
    /**
     * Receives the result of updateInstallationStatus from updateStatus. Both outcomes first
     * dismiss the progress bar that updateStatus showed.
     */
    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long operationId, InstallationStatusData item) {
            if (getProgressBar() != null && getProgressBar().isShowing()) {
                dismissProgressbar();
            }
            // A 401 status code ends the session: the dialog wipes stored data and sends the user
            // to login.
            if (item.getStatusCode() == 401) {
                showUnAuthorizedDialog(item.getError());
            } else {
                final TaskInfo taskInfo = new TaskInfo();
                // Safe to dereference here because updateStatus only sends the request after
                // checking installationDataList and its scheduled details for null.
                taskInfo.setInstallationId(installationDataList.getScheduled_details().getInstallationId());
                taskInfo.setInstalledStatus(NativeStrings.getString("y{{~"));
                // Navigation to the job list happens only once Realm reports the write succeeded.
                // On a Realm error the user stays on this screen.
                RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                    @Override
                    public void onSuccess() {
                        final Intent intent = new Intent(RescheduleActivity.this, JobListActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and everything beneath
                        // it, so Back from the job list cannot return here.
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

        @Override
        public void onFailureApi(long operationId, CustomException exception) {
            // A failed request only hides the progress bar; no message is shown to the user.
            if (getProgressBar() != null && getProgressBar().isShowing()) {
                dismissProgressbar();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);
        // Must run before any bound view is touched, because toolbar and toolbarTitle are null
        // until binding.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_reschedule));
        getCodeSnippet().setActionBarTitle(RescheduleActivity.this, getSupportActionBar(), getResources().getString(R.string.str_reschedule));


        reschedulePresenter = new ReschedulePresenter(this);
        // The presenter receives the same extras that are read again below.
        reschedulePresenter.onCreatePresenter(getIntent().getExtras());

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String strJobItem = bundle.getString(NativeStrings.getString("yzqx"));
            installationDataList = SharedPref.getInstance().getCurrentJobDetails(getApplicationContext(), SharedPref.JobItem);
        }

        KeyboardUtils.hideSoftKeyboard(this);
        // Seeds the pickers and the start-time bounds with the current date and time.
        setDefaultValues();
    }

    /**
     * Reads one Calendar snapshot so all five values agree. mMonth is zero-based, as Calendar
     * returns it. Start time also defaults to now, so the optional time picker is bounded by the
     * current time until a start time is chosen. resetValues calls this too, which resets the time
     * bounds whenever a new start date is picked.
     */
    private void setDefaultValues() {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        startTimeHour = mHour;
        startTimeMinute = mMinute;
    }

    @OnClick(R.id.btnCancel)
    public void onBtnCancelClicked() {
        final String empty = NativeStrings.getString("x\u007fu");
        etRescheduleDate.setText(empty);
        etRescheduleTime.setText(empty);
        etRescheduleDateOptional.setText(empty);
        etRescheduleTimeOptional.setText(empty);
    }

    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        if (isNetworkAvailable()) {
            btnSave.setClickable(false);
            btnSave.setFocusable(false);
            reschedulePresenter.validateReschedule(etRescheduleDate.getText().toString().trim(),
                    etRescheduleTime.getText().toString().trim(),
                    etRescheduleDateOptional.getText().toString().trim(),
                    etRescheduleTimeOptional.getText().toString().trim());

        } else {
            // When offline, the retry button in this dialog calls onViewClicked again, which
            // re-checks the network.
            showNoNetworkDialog(3);
        }

    }

    /**
     * Builds a non-cancelable dialog. Retry dismisses it and reruns the save path. Close starts an
     * intent whose action and category come from NativeStrings, with CLEAR_TOP set.
     */
    private void showNoNetworkDialog(int response_type) {
        final Dialog dialog = new Dialog(getActivity());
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
                dialog.dismiss();
                onViewClicked();
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(NativeStrings.getString("~xtz"));
                intent.addCategory(NativeStrings.getString("yysy"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        Button btnHold = dialog.findViewById(R.id.btnHold);
        // The hold button is hidden. Its listener would route to checkHoldCount.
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
     * Opens a date picker preset to mYear/mMonth/mDay and limited to today or later.
     */
    @OnClick(R.id.etRescheduleDate)
    public void onEtRescheduleDateClicked() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // A new start date invalidates everything that was bounded by it.
                        // resetValues clears the start time and both optional fields, and reloads
                        // the current time into the hour, minute and start-time fields.
                        resetValues();
                        final String format = NativeStrings.getString("y|p|");
                        final String separator = NativeStrings.getString("}|r\u007f");
                        // Builds the text as day, separator, month, separator, year, with day and
                        // month passed through the same format string. The picker's month is
                        // zero-based, so January arrives as 0 and is written as 1.
                        etRescheduleDate.setText(String.format(format, dayOfMonth) + separator
                                + String.format(format, (monthOfYear + 1)) + separator + year);

                        // Stored after resetValues, because resetValues calls setDefaultValues,
                        // which would otherwise overwrite these with today's date.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                    }
                }, mYear, mMonth, mDay);


        // Subtracting one second keeps today selectable while disabling all earlier days.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    @OnClick(R.id.etRescheduleTime)
    public void onEtRescheduleTimeClicked() {
        // The start time can only be chosen once a start date exists, because its lower bound
        // depends on whether that date is today.
        if (!etRescheduleDate.getText().toString().isEmpty()) {

            // Launch Time Picker Dialog
            final TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            //Time should be greater than current time
                            final Calendar calendar = Calendar.getInstance();
                            final int cYear = calendar.get(Calendar.YEAR);
                            final int cMonth = calendar.get(Calendar.MONTH);
                            final int cDay = calendar.get(Calendar.DAY_OF_MONTH);
                            final String format = NativeStrings.getString("y|p|");
                            final String separator = NativeStrings.getString("}|r\u007f");
                            // Built with the same format and separator as the date field, so
                            // compareTwoDates can parse both strings with one pattern.
                            final String strCurrentDate = String.format(format, cDay) + separator + String.format(format, (cMonth + 1)) + separator + cYear;
                            try {
                                if (compareTwoDates(strCurrentDate, etRescheduleDate.getText().toString())) {
                                    // When the start date is today, the time must not be earlier
                                    // than mHour:mMinute, which holds the time the date was
                                    // picked. For example, with 14:30 stored, 14:30 and 15:00 are
                                    // accepted and 14:29 is rejected.
                                    if (hourOfDay > mHour || (hourOfDay == mHour && minute >= mMinute)) {
                                        setScheduleDate(hourOfDay, minute);
                                    } else {
                                        showSnackBar(getString(R.string.err_schedule_time));
                                        // Reopens the picker after the error, so the user must
                                        // pick again instead of being left with an empty time
                                        // field.
                                        onEtRescheduleTimeClicked();
                                    }
                                } else {
                                    // On a later start date, any time of day is accepted.
                                    setScheduleDate(hourOfDay, minute);
                                }
                            } catch (ParseException e) {

                            }


                        }
                    }, mHour, mMinute, true);
            timePickerDialog.show();

        } else {
            showSnackBar(getString(R.string.err_select_date));
        }

    }


    /**
     * Writes hour and minute into the start-time field using a format string from NativeStrings.
     * It also records them as startTimeHour/startTimeMinute, the lower bound for the optional
     * time.
     */
    private void setScheduleDate(int hourOfDay, int minute) {
        etRescheduleTime.setText(String.format(NativeStrings.getString("yz{}"), hourOfDay, minute));
        startTimeHour = hourOfDay;
        startTimeMinute = minute;
    }

    /**
     * Clears the fields that depend on the start date and restores the current-time defaults.
     */
    private void resetValues() {
        final String empty = NativeStrings.getString("x\u007fu");
        etRescheduleTime.setText(empty);
        etRescheduleDateOptional.setText(empty);
        etRescheduleTimeOptional.setText(empty);
        setDefaultValues();
    }

    @OnClick(R.id.etRescheduleDateOptional)
    public void onEtRescheduleDateOptionalClicked() {
        //etRescheduleDateOptional is enabled when Start date and Time set
        if (!etRescheduleDate.getText().toString().isEmpty() && !etRescheduleTime.getText().toString().isEmpty()) {

            // A fresh Calendar is moved to the chosen start date. Its time of day stays at the
            // current time.
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.MONTH, mMonth);
            c.set(Calendar.DAY_OF_MONTH, mDay);
            c.set(Calendar.YEAR, mYear);

            final DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // Picking a new optional date clears the optional time, because that
                            // time's bound depends on whether the two dates match.
                            etRescheduleTimeOptional.setText(NativeStrings.getString("x\u007fu"));
                            final String format = NativeStrings.getString("y|p|");
                            final String separator = NativeStrings.getString("}|r\u007f");
                            // Same day-separator-month-separator-year text as the start date, so
                            // compareTwoDates can parse it.
                            etRescheduleDateOptional.setText(String.format(format, dayOfMonth) + separator
                                    + String.format(format, (monthOfYear + 1)) + separator + year);
                        }
                    }, mYear, mMonth, mDay);
            // The minimum date is the start date minus one second, so the start date itself stays
            // selectable and earlier days are disabled.
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);
            datePickerDialog.show();


        } else {
            showSnackBar(getString(R.string.err_select_date));
        }

    }

    @OnClick(R.id.etRescheduleTimeOptional)
    public void onEtRescheduleTimeOptionalClicked() {
        // The optional time requires the optional date first.
        if (!etRescheduleDateOptional.getText().toString().isEmpty()) {
            try {
                // True when the optional date equals the start date. Only then must the end time
                // come after the start time.
                final boolean boolResult = compareTwoDates(etRescheduleDate.getText().toString(), etRescheduleDateOptional.getText().toString());

                final RangeTimePickerDialog mTimePicker = new RangeTimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (!boolResult) {
                            // On a later day than the start, any time is accepted.
                            etRescheduleTimeOptional.setText(String.format(NativeStrings.getString("yz{}"), hourOfDay, minute));
                        } else {
                            // Strictly later than the start time. For example, with a 10:15 start,
                            // 10:15 is rejected, while 10:16 and 11:00 are accepted.
                            if (hourOfDay > startTimeHour || (hourOfDay == startTimeHour && minute > startTimeMinute)) {
                                etRescheduleTimeOptional.setText(String.format(NativeStrings.getString("yz{}"), hourOfDay, minute));
                            } else {
                                showSnackBar(getString(R.string.err_schedule_time_optional));
                                // Reopens the picker after the error so a valid time must still be
                                // chosen.
                                onEtRescheduleTimeOptionalClicked();
                            }
                        }

                    }
                }, startTimeHour, startTimeMinute, true);
                // The picker opens at the start time and also passes it to setMin as a lower
                // bound, while the listener above checks same-day end times itself.
                mTimePicker.setMin(startTimeHour, startTimeMinute);
                mTimePicker.show();
            } catch (ParseException e) {
            }
        } else {
            showSnackBar(getString(R.string.err_date_optional_empty));
        }
    }

    /**
     * Parses both texts with a SimpleDateFormat whose pattern comes from NativeStrings. It returns
     * true only when they give equal Date values, and false for any other pair. It throws
     * ParseException if either text does not match the pattern, for example an empty field.
     */
    private boolean compareTwoDates(String strCurrentDate, String strIDateOfArrival) throws ParseException {
        boolean boolResult = false;
        final SimpleDateFormat sdf = new SimpleDateFormat(NativeStrings.getString("yzz{"));
        final Date date1;
        Date date2;
        date1 = sdf.parse(strCurrentDate);
        date2 = sdf.parse(strIDateOfArrival);

        if (date2.equals(date1)) {
            boolResult = true;
        }
        return boolResult;
    }

    /**
     * Shows the presenter's message in a non-cancelable dialog. The Save button stays disabled,
     * because OK leaves for the job list.
     */
    @Override
    public void success(String strResponse) {

        final Dialog dialog = new Dialog(RescheduleActivity.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textView = dialog.findViewById(R.id.tvStatusMsg);
        textView.setText(strResponse);

        Button button = dialog.findViewById(R.id.btnOk);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final Intent intent = new Intent(RescheduleActivity.this, JobListActivity.class);
                // Clears the task so this screen cannot be returned to with Back after a
                // successful reschedule.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
        });
        dialog.show();
    }

    @Override
    public void failure(String strResponse) {

        showSnackBar(strResponse);
        btnSave.setClickable(true);
        btnSave.setFocusable(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow finishes the screen with the reverse slide animation. The event
        // is still passed to super.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.etDateOptionalClear)
    public void onEtDateOptionalClearClicked() {
        final String empty = NativeStrings.getString("x\u007fu");
        etRescheduleDateOptional.setText(empty);
        etRescheduleTimeOptional.setText(empty);
    }

    @OnClick(R.id.etTimeOptionalClear)
    public void onEtTimeOptionalClearClicked() {
        etRescheduleTimeOptional.setText(NativeStrings.getString("x\u007fu"));
    }

    /**
     * Allows a hold only while the count stored in Realm is below 3. For example, a count of 2
     * opens the dialog and 3 shows the error. When offline, it shows the no-network dialog
     * instead.
     */
    private void checkHoldCount() {
        if (isNetworkAvailable()) {
            final int intholdCount = RealmHelper.getInstance().getHoldCount();
            if (intholdCount < 3) {
                showHoldDialog();
            } else {
                showSnackBar(getString(R.string.txt_hold_error));
            }
        } else {
            showNoNetworkDialog(5);
        }
    }

    /**
     * Show Hold dialog
     */
    private void showHoldDialog() {
        // Builds one radio button per reason in the stored login data. Nothing is shown if the
        // login data, its data or its reason list is null or empty.
        final LoginData loginData = SharedPref.getInstance().getUserDetails(this,
                SharedPref.UserDetails);
        if (loginData != null && loginData.getData() != null && loginData.getData().getReason() != null && loginData.getData().getReason().size() > 0) {
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_installation_hold);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final RadioGroup rg = dialog.findViewById(R.id.rg_installation_hold);

            final RadioButton[] rb = new RadioButton[loginData.getData().getReason().size()];

            final EditText etDescription = (EditText) dialog.findViewById(R.id.etDescription);
            // The description is capped at 50 characters and also passed through two CodeSnippet
            // filters.
            etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), getCodeSnippet().Loginfilter, getCodeSnippet().EmojiExcludefilter});

            final RadioGroup.LayoutParams rprms;
            rprms = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rprms.gravity = Gravity.LEFT;
            rprms.setMargins(20, 20, 20, 20);

            for (int i = 0; i < loginData.getData().getReason().size(); i++) {
                rb[i] = new RadioButton(this);
                rb[i].setText((CharSequence) loginData.getData().getReason().get(i));
                // Each button's id is its index in the reason list, so findViewById with the
                // checked id finds it again inside this dialog.
                rb[i].setId(i);
                rb[i].setTextColor(getResources().getColor(R.color.clr_black));
                rb[i].setButtonDrawable(R.drawable.dialog_radio_button_background);
                rb[i].setPadding(20, 0, 0, 20);
                rb[i].setGravity(Gravity.LEFT);
                // The same LayoutParams instance is shared by every button.
                rb[i].setLayoutParams(rprms);
                rg.addView(rb[i]);
            }

            //Cancel button
            final Button btncancel = (Button) dialog.findViewById(R.id.DEL_btnCancel);
            btncancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //OK button
            final Button btnOK = (Button) dialog.findViewById(R.id.DEL_btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the "other" reason, a non-blank description is required and sent
                    // trimmed. Any other non-empty reason is sent with a NativeStrings value as
                    // the description.
                    if (strSelectedIssues.equalsIgnoreCase(getString(R.string.str_other))) {
                        if (etDescription.getText().toString() != null && !etDescription.getText().toString().trim().isEmpty()) {
                            dialog.dismiss();
                            // The OK button is disabled once the request starts, so a repeated tap
                            // cannot send a second request.
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, etDescription.getText().toString().trim());
                        } else {
                            Toast.makeText(RescheduleActivity.this, getString(R.string.str_description_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // strSelectedIssues starts from a NativeStrings value and is changed only
                        // by the check listener below.
                        if (strSelectedIssues != null && !strSelectedIssues.isEmpty()) {
                            dialog.dismiss();
                            btnOK.setClickable(false);
                            btnOK.setFocusable(false);
                            updateStatus(SharedPref.REASON_HOLD, strSelectedIssues, NativeStrings.getString("x\u007fu"));
                        } else {
                            Toast.makeText(RescheduleActivity.this, getString(R.string.str_select_error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            dialog.show();
            // Registered after show, but it still fires on every user selection. strSelectedIssues
            // is an activity field, so it keeps its value after the dialog closes.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    final int selectedId = rg.getCheckedRadioButtonId();

                    /* find the radiobutton by returned id */
                    final RadioButton rdBtn = (RadioButton) dialog.findViewById(selectedId);
                    if (rdBtn.getText() != null) {
                        strSelectedIssues = rdBtn.getText().toString();
                        // The description box and the soft keyboard appear only for the "other"
                        // reason; choosing any other reason hides both again.
                        if (strSelectedIssues.equalsIgnoreCase(getString(R.string.txt_other))) {
                            etDescription.setVisibility(View.VISIBLE);

                            etDescription.requestFocus();
                            KeyboardUtils.forceShowSoftKeyboard(RescheduleActivity.this);
                        } else {
                            etDescription.setVisibility(View.GONE);
                            KeyboardUtils.forceHideSoftKeyboard(RescheduleActivity.this);
                        }
                    }
                }

            });

        }
    }

    /**
     * update UpdateStatus
     */
    private void updateStatus(String status, String reason, String description) {
        // Sends the request only when device details, the job's scheduled details and the login
        // data exist, and CodeSnippet.isNullCheck passes on the user token. Otherwise it returns
        // without any feedback.
        if (isNetworkAvailable()) {
            final LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
            final DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this, SharedPref.DEVICE_DETAILS);
            if (deviceDetailsData != null) {
                if (installationDataList != null && installationDataList.getScheduled_details() != null
                        && loginData != null && CodeSnippet.isNullCheck(loginData.getUserToken())) {
                    // Shown before the request starts. iBaseModelListener dismisses it on both
                    // success and failure.
                    showProgressbar();
                    final Gson gson = new Gson();
                    final Map<String, String> mapPostData = new HashMap<String, String>();
                    final String installationId;
                    // A null installation id is replaced with a NativeStrings value, so the map
                    // never carries null for it.
                    if (installationDataList.getScheduled_details().getInstallationId() != null) {
                        installationId = installationDataList.getScheduled_details().getInstallationId();
                    } else {
                        installationId = NativeStrings.getString("x\u007fu");
                    }

                    //Map
                    mapPostData.put(NativeStrings.getString("yzqy"), installationId);
                    mapPostData.put(NativeStrings.getString("yzqz"), status);
                    mapPostData.put(NativeStrings.getString("yyv{"), reason);
                    mapPostData.put(NativeStrings.getString("yyvt"), description);

                    //RescheduleModel
                    final RescheduleModel installNetworkModel = new RescheduleModel(iBaseModelListener);
                    // Operation id 1 tags the request, and the device details travel as Gson JSON.
                    // The result arrives in iBaseModelListener.
                    installNetworkModel.updateInstallationStatus(1L, mapPostData, loginData.getUserToken(), loginData.getData().getEmployeeId(), gson.toJson(deviceDetailsData));
                }
            }
        } else {
            showNoNetworkDialog(5);
        }
    }

    /**
     * show Un authorized dialog
     *
     * @param message
     */
    private void showUnAuthorizedDialog(String message) {
        // Its OK button clears SharedPref and deletes the Realm database before starting
        // LoginActivity in a cleared task, so no stored session or job data remains.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = dialog.findViewById(R.id.tvStatusMsg);
        tvMessage.setText(message);

        Button btnOk = dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                final Intent intent = new Intent(RescheduleActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        dialog.show();
    }

    @Override
    public void UnAuthorized(String strResponse) {
        showUnAuthorizedDialog(strResponse);
    }
}
