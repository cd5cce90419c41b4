package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.brametia.R;
import com.brametia.AppLogger;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.EventPresenter;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;
import com.budiyev.android.codescanner.CodeScanner;
import java.util.Calendar;

import jr.mg.ls.NativeStrings;

/**
 * Installation form screen. It scans a device, then walks the installer through verification, a
 * 30-second activation wait and a timed installation step, using popups built on the timer layout.
 */
public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface
        , InstallationCompleteView, EventListView {

    EventPresenter eventPresenter;
    private Dialog timerDialog;
    private TextView tvTimer, tvLocalTime, tvDeviceTime, tvStatus, tvLocalTime2, tvDeviceTime2,
            tvStatus2, tvLocalTime3, tvDeviceTime3, tvStatus3, tvLocalTime4, tvDeviceTime4, tvStatus4
            , tvTimerEx, tvLocalTime5, tvDeviceTime5, tvStatus5;
    private CountDownTimer countDownTimer, countDownTimer1;
    /**
     * Duration in milliseconds; popupVerificationTimer sets it to 300000.
     */
    private long TOTAL_TIME_INTERVEL;
    private ImageView imgTimer;
    /**
     * Holds the stage chosen by whichever popup or confirmation was opened most recently.
     */
    private String TIMER_POPUP_INSTALLATION_STAGE;
    private Button btnComplete, btnReinstall, btnComplete1;
    private LinearLayout btnll, linear_one, linear_two, linear_three, linear_four, linear_five;
    private LinearLayout install_linear_one, install_linear_two, install_linear_three, install_linear_four, install_linear_five;
    private TextView install_tvLocalTime, install_tvDeviceTime, install_tvStatus, install_tvLocalTime2, install_tvDeviceTime2,
            install_tvStatus2, install_tvLocalTime3, install_tvDeviceTime3, install_tvStatus3, install_tvLocalTime4, install_tvDeviceTime4, install_tvStatus4
            , install_tvLocalTime5, install_tvDeviceTime5, install_tvStatus5;
    private Dialog verification_dialog, secs_dialog;
    private Dialog successDialog;
    /**
     * The device identifier sent with each event check.
     */
    String strIMEIGlobal;
    CodeScanner codeScanner;
    private int mScanOption;
    int RESET_REQUEST_CODE;

    InstallationDataList currentJob;

    private DateTimeUtils dateTimeUtils;

    @Override
    public void getResult(String result) {
        String rslt = NativeStrings.decode("y}pz") + result;
        AppLogger.log(NativeStrings.decode("yzpt"), rslt);
        // Option 0 handles the result as a 2D scan; every other value is handled as 3D.
        if (mScanOption == 0) {
            scanResult2d(result);

        } else {
            scanResult3d(result);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The scanner holds the camera; releasing it on pause frees the camera for other apps
        // while this screen is not in front.
        codeScanner.releaseResources();
    }

    //Verification Successfull

    private void VerificationSuccessPopup(int verificationFail) {
        // Reuses the timer layout with the button bar and minutes hidden. The locals below shadow
        // the fields of the same names, so the fields keep pointing at whichever dialog last set
        // them.
        successDialog = new Dialog(this);
        successDialog.setCancelable(false);
        successDialog.setContentView(R.layout.dialog_timer);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgTimer = successDialog.findViewById(R.id.img_timer);
        ImageView imgTimerClick = successDialog.findViewById(R.id.img_timer);
        imgTimerClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });
        ConstraintLayout tvTimermins = successDialog.findViewById(R.id.tvtimermins);
        TextView tvTimerEx = successDialog.findViewById(R.id.tvTimerexpired);
        TextView tvTimer = successDialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = successDialog.findViewById(R.id.LL_Button_Bar);
        btnll.setVisibility(View.GONE);
        tvTimermins.setVisibility(View.GONE);
        tvTimer.setText(NativeStrings.decode("y}rt"));
        imgTimer.setImageResource(R.drawable.ic_timer_sucess);
        tvTimerEx.setText(NativeStrings.decode("y}ru"));
        // After 5000 ms (5 s) the success dialog is replaced by the timer popup in state 1.
        // Tapping the image closes the dialog early, but the timer popup still opens when the
        // delay ends.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                successDialog.dismiss();
                timerPopup(1);
            }
        }, 5000);
        successDialog.show();
    }

    /**
     * The timer popup shows Complete and Reinstall greyed and disabled. Only state 1 sets the
     * stage and restarts countDownTimer; other states just show the dialog.
     */
    private void timerPopup(int state) {
        timerDialog = new Dialog(this);
        timerDialog.setCancelable(false);
        timerDialog.setContentView(R.layout.dialog_timer);
        timerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Rebinding the shared fields makes any code that uses them afterwards act on this dialog
        // rather than on an earlier one.
        imgTimer = timerDialog.findViewById(R.id.img_timer);
        tvTimer = timerDialog.findViewById(R.id.tvTimer);
        tvTimerEx = timerDialog.findViewById(R.id.tvTimerexpired);
        btnComplete = timerDialog.findViewById(R.id.Complete_btn);
        btnReinstall = timerDialog.findViewById(R.id.Reinstall_btn);
        btnll = timerDialog.findViewById(R.id.LL_Button_Bar);
        ImageView imgTick = timerDialog.findViewById(R.id.imgclose);
        imgTick.setVisibility(View.GONE);
        btnll.setVisibility(View.GONE);


        // The rows are kept in the install_* fields, separate from the ones popupVerificationTimer
        // fills, so the two dialogs don't overwrite each other's rows.
        install_linear_one = timerDialog.findViewById(R.id.linear_dynamic_one);
        install_tvLocalTime = timerDialog.findViewById(R.id.tv_local_1);
        install_tvDeviceTime = timerDialog.findViewById(R.id.tv_device_1);
        install_tvStatus = timerDialog.findViewById(R.id.tv_status_1);

        install_linear_two = timerDialog.findViewById(R.id.linear_dynamic_two);
        install_tvLocalTime2 = timerDialog.findViewById(R.id.tv_local_2);
        install_tvDeviceTime2 = timerDialog.findViewById(R.id.tv_device_2);
        install_tvStatus2 = timerDialog.findViewById(R.id.tv_status_2);

        install_linear_three = timerDialog.findViewById(R.id.linear_dynamic_three);
        install_tvLocalTime3 = timerDialog.findViewById(R.id.tv_local_3);
        install_tvDeviceTime3 = timerDialog.findViewById(R.id.tv_device_3);
        install_tvStatus3 = timerDialog.findViewById(R.id.tv_status_3);

        install_linear_four = timerDialog.findViewById(R.id.linear_dynamic_four);
        install_tvLocalTime4 = timerDialog.findViewById(R.id.tv_local_4);
        install_tvDeviceTime4 = timerDialog.findViewById(R.id.tv_device_4);
        install_tvStatus4 = timerDialog.findViewById(R.id.tv_status_4);

        install_linear_five = timerDialog.findViewById(R.id.linear_dynamic_five);
        install_tvLocalTime5 = timerDialog.findViewById(R.id.tv_local_5);
        install_tvDeviceTime5 = timerDialog.findViewById(R.id.tv_device_5);
        install_tvStatus5 = timerDialog.findViewById(R.id.tv_status_5);
        // setBackgroundTintList exists only from API 21, so older devices keep the default tint
        // and rely on setEnabled(false) alone.
        if (Build.VERSION.SDK_INT >= 21) {
            btnComplete.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }
        btnComplete.setEnabled(false);
        btnReinstall.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            btnReinstall.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }
        tvTimerEx.setVisibility(View.INVISIBLE);

        timerDialog.setCancelable(false);

        if (state == 1) {
            // Cancelling before start() makes the countdown begin again from its full length
            // instead of continuing.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y}r}");
            countDownTimer.start();
        }
        timerDialog.show();
    }


    /**
     * Verification popup. A value of 1 or 2 picks the stage; any other value leaves the previous
     * stage in place.
     */
    private void popupVerificationTimer(int verificationFail) {
        verification_dialog = new Dialog(this);
        verification_dialog.setCancelable(false);
        verification_dialog.setContentView(R.layout.dialog_timer);
        verification_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgTimer = verification_dialog.findViewById(R.id.img_timer);
        tvTimer = verification_dialog.findViewById(R.id.tvTimer);
        tvTimerEx = verification_dialog.findViewById(R.id.tvTimerexpired);

        linear_one = verification_dialog.findViewById(R.id.linear_dynamic_one);
        tvLocalTime = verification_dialog.findViewById(R.id.tv_local_1);
        tvDeviceTime = verification_dialog.findViewById(R.id.tv_device_1);
        tvStatus = verification_dialog.findViewById(R.id.tv_status_1);

        linear_two = verification_dialog.findViewById(R.id.linear_dynamic_two);
        tvLocalTime2 = verification_dialog.findViewById(R.id.tv_local_2);
        tvDeviceTime2 = verification_dialog.findViewById(R.id.tv_device_2);
        tvStatus2 = verification_dialog.findViewById(R.id.tv_status_2);

        linear_three = verification_dialog.findViewById(R.id.linear_dynamic_three);
        tvLocalTime3 = verification_dialog.findViewById(R.id.tv_local_3);
        tvDeviceTime3 = verification_dialog.findViewById(R.id.tv_device_3);
        tvStatus3 = verification_dialog.findViewById(R.id.tv_status_3);

        linear_four = verification_dialog.findViewById(R.id.linear_dynamic_four);
        tvLocalTime4 = verification_dialog.findViewById(R.id.tv_local_4);
        tvDeviceTime4 = verification_dialog.findViewById(R.id.tv_device_4);
        tvStatus4 = verification_dialog.findViewById(R.id.tv_status_4);

        linear_five = verification_dialog.findViewById(R.id.linear_dynamic_five);
        tvLocalTime5 = verification_dialog.findViewById(R.id.tv_local_5);
        tvDeviceTime5 = verification_dialog.findViewById(R.id.tv_device_5);
        tvStatus5 = verification_dialog.findViewById(R.id.tv_status_5);

        TextView tvTimerTitle = verification_dialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = verification_dialog.findViewById(R.id.LL_Button_Bar);
        verification_dialog.setCancelable(false);
        btnll.setVisibility(View.GONE);
        ImageView imgClose = verification_dialog.findViewById(R.id.imgclose);
        imgClose.setVisibility(View.GONE);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both timers are cancelled so neither keeps ticking after the dialog is closed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (countDownTimer1 != null) {
                    countDownTimer1.cancel();
                }
                verification_dialog.dismiss();
            }
        });
        btnComplete1 = verification_dialog.findViewById(R.id.Complete_btn);
        btnReinstall = verification_dialog.findViewById(R.id.Reinstall_btn);
        btnReinstall.setVisibility(View.GONE);
        tvTimerEx.setVisibility(View.GONE);
        tvTimer.setText(NativeStrings.decode("y\u007fsz"));
        tvTimerTitle.setText(NativeStrings.decode("y}p|"));

        if (Build.VERSION.SDK_INT >= 21) {
            btnComplete1.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(), R.color.clr_gray, null)));
        }

        if (verificationFail == 1) {
            TIMER_POPUP_INSTALLATION_STAGE = (NativeStrings.decode("y~{\u007f"));
        } else if (verificationFail == 2) {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y}r}");
        }

        // 300000 ms is 5 minutes.
        TOTAL_TIME_INTERVEL = 300000;

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer.start();
        verification_dialog.show();
    }

    /**
     * Thirty-second popup. verify == 1 selects one stage and anything else selects the other. When
     * offline, the dialog is dismissed before it is shown and no timer starts.
     */
    final void popup30secTimer(int verify) {
        secs_dialog = new Dialog(this);
        secs_dialog.setCancelable(false);
        secs_dialog.setContentView(R.layout.dialog_timer);
        secs_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgTimer = secs_dialog.findViewById(R.id.img_timer);
        tvTimer = secs_dialog.findViewById(R.id.tvTimer);
        tvTimerEx = secs_dialog.findViewById(R.id.tvTimerexpired);
        TextView tvTimerTitle = secs_dialog.findViewById(R.id.tvTimerTitle);
        LinearLayout btnll = secs_dialog.findViewById(R.id.LL_Button_Bar);
        secs_dialog.setCancelable(false);
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used in the other popups.
        btnll.setVisibility(View.INVISIBLE);
        tvTimerEx.setText(NativeStrings.decode("y}s{"));
        ImageView imgTick = secs_dialog.findViewById(R.id.imgclose);
        imgTick.setVisibility(View.VISIBLE);

        imgTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secs_dialog.dismiss();
            }
        });

        if (verify == 1) {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{x");

        } else {
            TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{}");
        }
        tvTimerTitle.setText(NativeStrings.decode("y}st"));
        tvTimer.setText(NativeStrings.decode("y}su"));
        if (!isNetworkAvailable()) {
            secs_dialog.dismiss();
            showNoNetworkDialogWithoutHold();

        } else {

            // countDownTimer1 restarts only if it already exists; cancelling and then starting
            // resets it to its full duration.
            if (countDownTimer1 != null) {
                countDownTimer1.cancel();
                countDownTimer1.start();
            }
            secs_dialog.show();
        }

    }

    /**
     * Confirmation dialog. Yes checks the network first, No shows a toast, and close only
     * dismisses. The stage is set when the dialog opens, not when a button is pressed.
     */
    private void dialogConfirmation() {


        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = dialog.findViewById(R.id.imgclose);
        Button Yes_btn = dialog.findViewById(R.id.Yes_btn);
        Button No_btn = dialog.findViewById(R.id.No_btn);
        TextView tvTimerEx = dialog.findViewById(R.id.tvTimerexpired);
        LinearLayout btnll = dialog.findViewById(R.id.LL_Button_Bar);
        dialog.setCancelable(false);
        TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.decode("y~{}");


        Yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable()) {
                    dialog.dismiss();
                    showNoNetworkDialogWithoutHold();
                } else {
                    Dialog dialog = new Dialog(InstallationFormActivity.this);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_activatedevice);
                    TextView tvTimer = dialog.findViewById(R.id.tvTimerexpired);
                    tvTimer.setText(NativeStrings.decode("y~{{"));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                    // The activation dialog stays up for 8000 ms (8 s) before it gives way to the
                    // 30-second popup.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            // A stored INSTALL_FAILURE equal to RESET_REQUEST_CODE opens the
                            // 30-second popup in mode 1; any other value opens mode 0.
                            if (SharedPref.getInstance().getIntValue(InstallationFormActivity.this, SharedPref.INSTALL_FAILURE) == RESET_REQUEST_CODE) {
                                popup30secTimer(1);
                            } else {
                                popup30secTimer(0);
                            }

                        }
                    }, 8000);
                }

                // This refers to the confirmation dialog, not the activation dialog, whose scope
                // ends with the else block above. The confirmation closes in both branches.
                dialog.dismiss();
            }
        });
        No_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View layout = getLayoutInflater().inflate(R.layout.custom_toast_layout,
                        (ViewGroup) findViewById(R.id.toast_layout_root));

                TextView text = layout.findViewById(R.id.toastTextView);

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                // The toast sits at the top, centred, 100 px below the edge.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                toast.show();
                dialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Both timers are cancelled so their callbacks don't run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
    }

    /**
     * Sends an event-check request for the current device and job, stamped with the local time and
     * the raw UTC offset. When offline, nothing is sent and the no-network dialog is shown.
     */
    private void EventCheckcallAPI(String sTimActual, String AmbinstatusId, String installstatus) {
        String AmbTimezone, userName;
        LoginData loginData = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (isNetworkAvailable()) {
            Calendar cal = Calendar.getInstance();
            final String strDateTime = dateTimeUtils.getDateFullFormat(cal);
            // getRawOffset() is in milliseconds and ignores daylight saving, so the offset is sent
            // as whole seconds; UTC+05:30 gives 19800000 / 1000 = "19800".
            AmbTimezone = String.valueOf(cal.getTimeZone().getRawOffset() / 1000);
            // This is the same decoded value that timerPopup(1) and popupVerificationTimer(2)
            // store as the stage, so passing the current stage here selects the first user name.
            if (sTimActual.equals(NativeStrings.decode("y}r}"))) {
                userName = NativeStrings.decode("y}rz");
            } else {
                userName = NativeStrings.decode("y}r{");
            }
            // Every field after the status id gets the same decoded prefix; loginData and
            // currentJob must already be set, or this call throws.
            eventPresenter.eventCheckDetails(AmbinstatusId,
                    NativeStrings.decode("x\u007fu") + strIMEIGlobal,
                    NativeStrings.decode("x\u007fu") + strDateTime,
                    NativeStrings.decode("x\u007fu") + AmbTimezone,
                    NativeStrings.decode("x\u007fu") + userName,
                    NativeStrings.decode("x\u007fu") + loginData.getData().getEmployeeId(),
                    NativeStrings.decode("x\u007fu") + currentJob.getScheduled_details().getInstallationId());
        } else {
            showNoNetworkDialogWithoutHold();
        }
    }


}
