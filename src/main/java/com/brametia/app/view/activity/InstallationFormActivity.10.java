package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.OnClick;

import com.brametia.AppLogger;
import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.EventPresenter;
import com.brametia.app.presenter.LqiPresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import java.util.Calendar;
import java.util.TimeZone;

import jr.mg.ls.NativeStrings;

/**
 * Screen for one installation job. The event callback fills two parallel sets of five rows, each
 * with a local time, a device time and a status badge. The first set sits in the activity and the
 * install_ set sits in the timer dialog. termType 1 to 5 selects the row.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InstallationView
        , DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface, InstallationCompleteView
        , EventListView {

    EventPresenter eventPresenter;
    LqiPresenter lqiPresenter;

    InstallationDataList currentJob;
    private TextView tvLocalTime, tvDeviceTime, tvLocalTime2, tvDeviceTime2, tvLocalTime3, tvDeviceTime3,
            tvLocalTime4, tvDeviceTime4, tvLocalTime5, tvDeviceTime5;
    private TextView tvStatus2, tvStatus3, tvStatus4, tvStatus5, tvStatus;
    private LinearLayout linear_one, linear_two, linear_three, linear_four, linear_five;
    private LinearLayout install_linear_one, install_linear_two, install_linear_three, install_linear_four, install_linear_five;
    private TextView install_tvLocalTime, install_tvDeviceTime, install_tvLocalTime2, install_tvDeviceTime2, install_tvLocalTime3,
            install_tvDeviceTime3,
            install_tvLocalTime4, install_tvDeviceTime4, install_tvLocalTime5, install_tvDeviceTime5;
    private TextView install_tvStatus2, install_tvStatus3, install_tvStatus4, install_tvStatus5, install_tvStatus;
    /**
     * Stage name passed to callAPI when the fifth row has been shown and the 5 second delay runs
     * out.
     */
    private String TIMER_POPUP_INSTALLATION_STAGE;
    private Dialog timerDialog;
    private Dialog verification_dialog;
    String strIMEIGlobal;
    private DateTimeUtils dateTimeUtils;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void tokenFailure(String message) {
    }


    /**
     * Sends a request through lqiPresenter, with termType passed as a String. currentJob,
     * dateTimeUtils, lqiPresenter and strIMEIGlobal must be set first. When offline no request is
     * made and only the no-network dialog is shown.
     */
    private void callAPI(String eventname, String termType) {

        LoginData data = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);

        if (isNetworkAvailable()) {
            Calendar calendar = Calendar.getInstance();
            String dateTime = dateTimeUtils.getDateFullFormat(calendar);
            TimeZone tz = calendar.getTimeZone();
            // getRawOffset ignores daylight saving, so summer time is never counted. For example,
            // GMT+05:30 gives 19800000 ms, which becomes 19800 seconds.
            int mSecondsFromGmt = tz.getRawOffset() / 1000;

            // Only this one event name gets the first status token. Every other name, including an
            // unknown one, gets the second.
            String status = eventname.equals(NativeStrings.decode("y}r}")) ? NativeStrings.decode("y}rz") : NativeStrings.decode("y}r{");

            // Every value except eventname and termType gets the same decoded prefix, which also
            // turns the numeric offset and the ids into Strings.
            lqiPresenter.checkLQIDetails(eventname, NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + dateTime, NativeStrings.decode("x\u007fu") + mSecondsFromGmt,
                    NativeStrings.decode("x\u007fu") + status, NativeStrings.decode("x\u007fu")
                            + data.getData().getEmployeeId(), NativeStrings.decode("x\u007fu")
                            + currentJob.getScheduled_details().getInstallationId(), termType);
        } else {
            showNoNetworkDialogWithoutHold();
        }
    }

    /**
     * Same request as callAPI, but it goes to eventPresenter with an int termType. The reply comes
     * back through EventListStatus with that same termType, which picks the row to fill.
     */
    private void eventcallAPI(String eventname, int termType) {

        LoginData data = SharedPref.getInstance().getUserDetails(InstallationFormActivity.this, SharedPref.UserDetails);

        if (isNetworkAvailable()) {
            Calendar calendar = Calendar.getInstance();
            String dateTime = dateTimeUtils.getDateFullFormat(calendar);
            TimeZone tz = calendar.getTimeZone();
            int mSecondsFromGmt = tz.getRawOffset() / 1000;

            // Must match the status rule in callAPI so both presenters report the same status for
            // a given event name.
            String status = eventname.equals(NativeStrings.decode("y}r}")) ? NativeStrings.decode("y}rz") : NativeStrings.decode("y}r{");

            eventPresenter.eventListDetails(eventname,
                    NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + dateTime,
                    NativeStrings.decode("x\u007fu") + mSecondsFromGmt,
                    NativeStrings.decode("x\u007fu") + status,
                    NativeStrings.decode("x\u007fu") + data.getData().getEmployeeId(),
                    NativeStrings.decode("x\u007fu") + currentJob.getScheduled_details().getInstallationId(), termType);

        } else {

            showNoNetworkDialogWithoutHold();
        }
    }


    @OnClick(R.id.install_tilDeviceImei)
    public void onDeviceImeiManually() {
    }

    @OnClick(R.id.install_tilDeviceLocation)
    public void onDeviceLocationViewClicked() {
    }


    /**
     * Renders one event result into a row. Nothing changes unless getSuccess matches the success
     * token. One type value is checked first and never reaches any row.
     */
    @Override
    public void EventListStatus(EventListData data, String type, int termType) {


        if (type.equals(NativeStrings.decode("y}r\u007f"))) {
            if (data.getSuccess().equals(NativeStrings.decode("yzs}"))) {
            }
        } else {

            if (data.getSuccess().equals(NativeStrings.decode("yzs}"))) {

                AppLogger.log(NativeStrings.decode("yzpt"), NativeStrings.decode("y\u007fp}") + data.getStatus() + NativeStrings.decode("y\u007fp~") + data.getLocaltime() + NativeStrings.decode("y\u007fp~") + data.getEnddate());

                String tvLocalTime1Text = data.getLocaltime();
                String tvDeviceTime1Text = data.getDevicetime();
                String tvStatus1Text = data.getStatus();
                String color = data.getColor();

                // A missing or placeholder status is replaced by a marker that leaves the status badge untouched
                if (data.getStatus() == null || TextUtils.isEmpty(data.getStatus()) || data.getStatus().isBlank() || data.getStatus().isEmpty() || data.getStatus().equals(NativeStrings.decode("yzu"))) {
                    tvStatus1Text = NativeStrings.decode("}|r\u007f");
                }

                // This type fills the rows in the activity. Any other type fills the rows inside
                // the timer dialog.
                if (type.equals(NativeStrings.decode("y~{\u007f"))) {

                    // Only values 1 to 5 have a row, so any other termType leaves the screen
                    // unchanged.
                    switch (termType) {
                        case 1:
                            tvLocalTime.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus.setBackgroundResource(R.drawable.circle_green);
                                // setBackgroundTintList exists only from API 21. Below that the
                                // badge keeps the plain green drawable with no server color.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // color must be a form Color.parseColor accepts, with or
                                    // without the prefix, or parseColor throws
                                    // IllegalArgumentException.
                                    tvStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            // The row becomes visible even when the badge was left untouched, so
                            // the times always appear.
                            linear_one.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvLocalTime2.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime2.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus2.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus2.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_two.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tvLocalTime3.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime3.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus3.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus3.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_three.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            tvLocalTime4.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime4.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus4.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus4.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_four.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            tvLocalTime5.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                            tvDeviceTime5.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                            if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                tvStatus5.setText(NativeStrings.decode("x\u007fu"));
                                tvStatus5.setBackgroundResource(R.drawable.circle_green);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    tvStatus5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                }
                            }
                            linear_five.setVisibility(View.VISIBLE);
                            if (type.equals(NativeStrings.decode("y~{\u007f"))) {
                                // new Handler() binds to the calling thread's Looper, so this
                                // callback has to arrive on a thread that has one.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (verification_dialog != null) {
                                            verification_dialog.dismiss();
                                        }

                                        // The fifth row ends this sequence. After 5 seconds the
                                        // verification dialog closes and the next stage is
                                        // requested, even when the network check inside callAPI
                                        // then fails.
                                        callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.decode("x\u007fu"));
                                    }
                                }, 5000);
                            }
                            break;
                    }
                } else {


                    // Dialog rows are filled only while timerDialog is showing. Results that
                    // arrive after it closes are dropped without any update. timerDialog must
                    // already exist when this runs.
                    if (timerDialog.isShowing()) {

                        switch (termType) {
                            case 1:
                                install_tvLocalTime.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    // Same badge rules as the activity rows. A marked status
                                    // leaves the badge as it was, and the tint is applied only
                                    // from API 21.
                                    install_tvStatus.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_one.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                install_tvLocalTime2.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime2.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus2.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus2.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_two.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                install_tvLocalTime3.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime3.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus3.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus3.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_three.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                install_tvLocalTime4.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime4.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus4.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus4.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_four.setVisibility(View.VISIBLE);
                                break;

                            case 5:
                                install_tvLocalTime5.setText(NativeStrings.decode("x\u007fu") + tvLocalTime1Text);
                                install_tvDeviceTime5.setText(NativeStrings.decode("x\u007fu") + tvDeviceTime1Text);
                                if (!tvStatus1Text.equals(NativeStrings.decode("}|r\u007f"))) {
                                    install_tvStatus5.setBackgroundResource(R.drawable.circle_green);
                                    install_tvStatus5.setText(NativeStrings.decode("x\u007fu"));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        install_tvStatus5.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NativeStrings.decode("x\u007fu") + color)));
                                    }
                                }
                                install_linear_five.setVisibility(View.VISIBLE);
                                // Unlike the activity branch, the delayed step here runs only when
                                // type equals the event name that callAPI and eventcallAPI map to
                                // the first status token.
                                if (type.equals(NativeStrings.decode("y}r}"))) {
                                    // Runs 5000 ms later on the Looper of the thread that posted
                                    // it. It does nothing to cancel an earlier posting, so two
                                    // fifth-row replies schedule two callAPI requests.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (timerDialog != null) {
                                                timerDialog.dismiss();
                                            }

                                            // Uses the same stage name as the activity branch, so
                                            // both flows move on to the same next request.
                                            callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.decode("x\u007fu"));
                                        }
                                    }, 5000);
                                }
                                break;
                        }
                    }
                }

            }
        }


    }

    @Override
    public void EventFailureStatus(String message) {

    }

    @Override
    public void EventAccessDenied(int errorStatus) {

    }

    @Override
    public void EventUnAuthorized(String message) {

    }

    /**
     * Returns true only for a non-null, non-empty value that matches neither decoded token. The
     * comparison ignores case.
     */
    private static boolean isNullCheck(String value) {
        return (value != null && !value.equalsIgnoreCase(NativeStrings.decode("x\u007fu")) && value.length() > 0 && !value.equalsIgnoreCase(NativeStrings.decode("yzu")));
    }

    /**
     * Returns the current time rounded down to whole seconds, still in milliseconds. For example,
     * 1700000123456 ms gives 1700000123 seconds, which gives 1700000123000. The round trip through
     * a String does not change the value.
     */
    long getCurrentTimeStamp(Context mContext) {
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        Long currentTimeStamp = Long.parseLong(ts);
        return (currentTimeStamp * 1000);
    }

    private boolean isValidNumber(String phone) {
        return true;
    }


}
