package com.brametia.app.view.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brametia.DebugLog;
import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.ScanInterface;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.util.DateTimeUtils;
import com.brametia.app.view.iview.DeviceStatusView;
import com.brametia.app.view.iview.EventListView;
import com.brametia.app.view.iview.InstallationCompleteView;
import com.brametia.app.view.iview.InstallationView;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.app.view.iview.TokenView;

import jr.mg.ls.NativeStrings;

public class InstallationFormActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        InstallationView, DeviceStatusView, SendMailView, IBaseModelListener<InstallationStatusData>, TokenView, ScanInterface,
        InstallationCompleteView, EventListView {
    String strAmberModel = NativeStrings.getString("x\u007fu"), strWireType = NativeStrings.getString("x\u007fu"),
            strSignatureType = NativeStrings.getString("x\u007fu");
    private String TIMER_POPUP_INSTALLATION_STAGE = NativeStrings.getString("x\u007fu"),
            TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("x\u007fu");

    String strSelectedIssues = NativeStrings.getString("x\u007fu");

    @BindView(R.id.btnImeiScanManually)
    Button btnIMEIScanManually;

    private long taskId = -1;
    boolean boolRunning = false;
    boolean boolLocation = false;

    InstallationFormActivity mInstance = null;
    private int mScanOption = 0;

    /**
     * Kept distinct from RESTART_REQUEST_CODE (1555) so activity results can be told apart.
     */
    int RESET_REQUEST_CODE = 1556;

    private boolean isRunCount = false;
    /**
     * The filters are built in the constructor because they need no views. They are applied to
     * inputs elsewhere.
     */
    InputFilter filter, nameFilter, Loginfilter, EmojiExcludefilter;

    public InstallationFormActivity() {
        // Rejects the whole inserted chunk if any character is not a letter or digit. Returning
        // null keeps the input as typed.
        filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return NativeStrings.getString("x\u007fu");
                    }
                }
                return null;
            }
        };

        // The pattern is matched against the inserted text only, not the resulting field.
        // Deletions have start == end and pass through with null.
        nameFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (start < end) {
                    if (!source.toString().matches(NativeStrings.getString("yzu\u007f"))) {
                        return NativeStrings.getString("x\u007fu");
                    } else return source;
                }
                return null;
            }
        };

        Loginfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {
                }

                return null;
            }
        };

        // Surrogate halves and other-symbol characters cause the whole inserted chunk to be
        // replaced. Other input is kept.
        EmojiExcludefilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                for (int i = start; i < end; i++) {

                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return NativeStrings.getString("x\u007fu");
                    }
                }

                return null;
            }
        };
    }

    InstallationFormActivity getInstance() {
        return mInstance;
    }

    private DateTimeUtils dateTimeUtils;
    private TextView tvTimer;
    private ImageView imgTimer;

    private Dialog timerDialog, verification_dialog, secs_dialog, failuredialog;

    /**
     * 5 * 60 * 1000 = 300000 ms. This is also the largest value cast to int in onTick.
     */
    private long TOTAL_TIME_INTERVEL = 5 * 60 * 1000; // 5 Mins

    // Main installation countdown: updates the hourglass image every full minute
    // and reports the event stage to the server.
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME_INTERVEL, 1000) {

        // Stops the countdown and shows the no-network dialog when offline.
        private void stopIfOffline() {
            if (!isNetworkAvailable()) {
                cancel();
                if (timerDialog != null) {
                    timerDialog.dismiss();
                }
                if (verification_dialog != null) {
                    verification_dialog.dismiss();
                }
                showNoNetworkDialogWithoutHold();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isRunCount = true;
            // The stage checks are skipped in the last two seconds. The 260 s mark comes 40 s
            // after start and the 210 s mark 90 s after start.
            if (millisUntilFinished > 2000
                    && TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{\u007f"))) {
                // The cast applies before the division, so the long becomes an int first; this
                // holds because the countdown never exceeds 300000 ms. Truncation maps 260999 ms
                // to 260.
                int secondsLeft = (int) millisUntilFinished / 1000;
                if (secondsLeft == 260) {
                    TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("y}r\u007f");
                    EventCheckcallAPI(TIMER_POPUP_INSTALLATION_STAGE, TIMER_POPUP_INSTALLATION_STAGE_TEMP,
                            NativeStrings.getString("y}rx"));
                }
                if (secondsLeft == 210) {
                    TIMER_POPUP_INSTALLATION_STAGE_TEMP = NativeStrings.getString("y~{~");
                    callAPI(TIMER_POPUP_INSTALLATION_STAGE_TEMP, NativeStrings.getString("y}ry"));
                }
            }
            int secondsLeft = (int) millisUntilFinished / 1000;
            String timerPrefix = NativeStrings.getString("x\u007fu");
            // Only whole-minute ticks change the hourglass. Case 5 is the first tick at 300 s, and
            // case 0 is a tick with under 1000 ms left.
            if (secondsLeft % 60 == 0) {
                switch (secondsLeft / 60) {
                    case 0:
                        if (failuredialog != null && failuredialog.isShowing()) {
                            failuredialog.dismiss();
                        }
                        // This may cancel the timer, but the image below is still updated for this
                        // tick.
                        stopIfOffline();
                        imgTimer.setImageResource(R.drawable.ic_timer_5);
                        break;
                    case 1:
                        stopIfOffline();
                        // The value sent is minutes elapsed, the reverse of minutes left: 4 left
                        // sends 1 and 1 left sends 4. onFinish sends 5.
                        eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 4);
                        imgTimer.setImageResource(R.drawable.ic_timer_4);
                        break;
                    case 2:
                        TIMER_POPUP_INSTALLATION_STAGE_TEMP = timerPrefix;
                        stopIfOffline();
                        eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 3);
                        imgTimer.setImageResource(R.drawable.ic_timer_3);
                        break;
                    case 3:
                        stopIfOffline();
                        eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 2);
                        imgTimer.setImageResource(R.drawable.ic_timer_2);
                        break;
                    case 4:
                        stopIfOffline();
                        eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 1);
                        imgTimer.setImageResource(R.drawable.ic_timer_1);
                        break;
                    case 5:
                        imgTimer.setImageResource(R.drawable.ic_timer_0);
                        break;
                    default:
                        break;
                }
            }
            // Any seconds dialog is closed on every tick while this countdown runs.
            if (secs_dialog != null) {
                secs_dialog.dismiss();
            }
            tvTimer.setText(timerPrefix + dateTimeUtils.getTimerCountDown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // onFinish can report stage 5 only while verification_dialog is non-null. The save is
            // chosen by a different stage value than the one checked before it.
            isRunCount = false;
            String tag = NativeStrings.getString("yzpt");
            if (verification_dialog != null) {
                DebugLog.print(tag, NativeStrings.getString("y~{t"));
                if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{\u007f"))) {
                    DebugLog.print(tag, NativeStrings.getString("y~{u"));
                    eventcallAPI(TIMER_POPUP_INSTALLATION_STAGE, 5);
                }
            }
            if (timerDialog != null) {
                if (timerDialog.isShowing()) {
                    timerDialog.dismiss();
                }
                DebugLog.print(tag, NativeStrings.getString("y}r|"));
            }
            if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y}r}"))) {
                DebugLog.print(tag, NativeStrings.getString("y}r~"));
                preinstallSave();
            }
        }
    };

    /**
     * Second 30-second countdown. On finish it either calls the API or opens timerPopup(1),
     * depending on the current stage.
     */
    private CountDownTimer countDownTimer1 = new CountDownTimer(30000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            isRunCount = true;
            tvTimer.setText(NativeStrings.getString("x\u007fu") + dateTimeUtils.getTimerCountDown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            isRunCount = false;
            if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{}"))) {
                if (secs_dialog != null) {
                    secs_dialog.dismiss();
                }
                callAPI(TIMER_POPUP_INSTALLATION_STAGE, NativeStrings.getString("yyv~"));
            } else if (TIMER_POPUP_INSTALLATION_STAGE.equals(NativeStrings.getString("y~{x"))) {
                if (secs_dialog != null) {
                    secs_dialog.dismiss();
                }
                timerPopup(1);
            }
        }
    };

    boolean scanning = false;
    int scanType = -1;
    String strIMEIGlobal = NativeStrings.getString("x\u007fu");
    private int wireTypeFlag = -1;
    private int RESTART_REQUEST_CODE = 1555;
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty field hides the manual-scan button, and any text shows it.
                    if (s.length() == 0) {
                        btnIMEIScanManually.setVisibility(View.GONE);
                    } else if (s.length() > 0) {
                        btnIMEIScanManually.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // A manual scan (type 1) waits for exactly 15 characters. Type 0 waits for 8
            // characters and sends them with a fixed prefix.
            if (scanType == 1) {
                if (s.toString().length() == 15) {
                    // boolRunning stops repeated lookups while the length stays at the trigger
                    // value. No further lookup starts from this watcher until the flag is cleared.
                    if (!boolRunning) {
                        boolRunning = true;
                        getDeviceTypeResponse(s.toString());
                    }
                }
            } else if (scanType == 0) {
                if (s.toString().length() == 8) {
                    if (!boolRunning) {
                        boolRunning = true;
                        getDeviceTypeResponse(NativeStrings.getString("yxzt") + s.toString());
                    }
                }
            }
        }
    };
}
