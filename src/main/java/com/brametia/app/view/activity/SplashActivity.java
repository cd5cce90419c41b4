/*
 * Runs the launch screen: it initializes two security libraries, stores the device's Firebase
 * messaging token in shared preferences, then decides how to proceed from whether user details are
 * saved. With saved details it waits two seconds and asks the server for a version check. Without
 * them it shows a start button whose click requests runtime permissions and then runs the same
 * check. The presenter's success callback either shows a blocking update dialog or moves on to the
 * login or job list screen, and onDestroy cancels the pending delayed check.
 */
package com.brametia.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.model.response.CheckVersionResponse;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.CheckVersionPresenter;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.CheckVersionView;
import com.brametia.app.view.utils.LocaleHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telnenor.security.TelnenorSecurity;

import jr.mg.ls.SecurityGuard;
import runtime.protection.support.StringDecoder;

import org.jsoup.Jsoup;

public class SplashActivity extends BaseActivity implements CheckVersionView {
    /*
     * Splash screen timer
     */
    private final static int SplashActivity_TIME_OUT = 2000;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.btnGetStart)
    Button btnGetStart;

    CheckVersionPresenter checkVersionPresenter;

    private long taskId = -1;
    /**
     * Holds the delayed version check so onDestroy can cancel it.
     */
    private Handler splashHandler;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;


    String strInstallationId=null;
    /**
     * Holds the display text of the chosen language while the language dialog is open; the done
     * button compares this text, not a locale code.
     */
    String strSelectedLanguage = StringDecoder.getString("x\u007fu");

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The security libraries are initialized before super.onCreate, so they run before the
        // base activity and the layout are set up.
        TelnenorSecurity.initialize(this);
        SecurityGuard.initialize(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Fills the @BindView fields, which stay null until this runs, so loadData must come after
        // it.
        ButterKnife.bind(this);

        SharedPref sharedPref = new SharedPref();
        // We call getToken() to retrieve a Firebase token for this device

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // The token arrives asynchronously, possibly after the rest of onCreate and the
                // version check have run; a failed task or a null result leaves the stored value
                // unchanged.
                if (task.isSuccessful() && task.getResult() != null) {
                    String token = task.getResult().toString();
                    sharedPref.setSharedValue(getApplicationContext(), StringDecoder.getString("yxt\u007f"), token);


                }
            }

        });

        SharedPref.getInstance().getStringValue(getApplicationContext(),StringDecoder.getString("yxt\u007f"));

        loadData();
    }


    /**
     * Method used to check app version
     */
    private void checkVersion() {
        // A new presenter is created on every call, with this activity as the view that receives
        // success or failure; the fixed value 32 is passed to the check as is.
        checkVersionPresenter = new CheckVersionPresenter(this);
        checkVersionPresenter.checkVersion(32);
    }


    private void loadData() {

        // Stored user details mean a returning user: the start button is hidden and the version
        // check runs automatically after 2000 ms. Otherwise the button is shown and the check
        // waits for a click.
        if (SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails) != null) {
            splashHandler = new Handler();
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    btnGetStart.setVisibility(View.GONE);

                    checkVersion();

                }
            }, 2000);
        } else {
            btnGetStart.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        if (splashHandler != null) {
            // Passing null removes every pending runnable, so the delayed check cannot run and
            // touch views after the activity is destroyed.
            splashHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * Method used to show message in popup screen if a new version is available in app store. And it needs to be updated immediately before using the app.
     *
     * @param strMessage
     */
    private void forceUpdate(String strMessage) {
        // The dialog cannot be dismissed with back or an outside tap, and the cancel and hold
        // buttons are hidden, so the relabelled retry button is the only way out of it.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the no-internet layout; only its message and the retry label change.
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(strMessage);

        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        btnRetry.setText( StringDecoder.getString("yxwy"));
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


                Uri uri = Uri.parse(StringDecoder.getString("y|u|"));
                String appPackageName = StringDecoder.getString("y|qu");
                // The string in appPackageName is used as the intent action, with the parsed URI
                // as data; the dialog is closed first, but the splash activity itself is not
                // finished.
                startActivity(new Intent(appPackageName, uri));
            }
        });
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);
        Button btnHold = dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);

        dialog.show();
    }


    private void update() {
    }

    /**
     * Method used to get the current app version from play store and compare it with the installed version.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        /**
         * Loads a web page for this package with a 30 second timeout, selects elements with a
         * selector and returns the own text of the eighth match (index 7); any exception,
         * including fewer than eight matches, yields null.
         */
        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {

                newVersion = Jsoup.connect(StringDecoder.getString("y|u}") + getPackageName() + StringDecoder.getString("y|u~"))
                        .timeout(30000)
                        .userAgent(StringDecoder.getString("y|u\u007f"))
                        .referrer(StringDecoder.getString("y|ux"))
                        .get()
                        .select(StringDecoder.getString("y|uy")).get(7).ownText();
                return newVersion;

            } catch (Exception e) {


                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            String currentVersion = "";


            try {
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                // A null or empty online version, which is what any fetch error returns, skips the
                // comparison.
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    if (Float.valueOf(currentVersion) < Float.valueOf(onlineVersion)) {
                    }

                }

            } catch (PackageManager.NameNotFoundException e) {
            }


        }
    }


    private void showJobList() {
        // Both the stored login and its data must be present; if the data is null, nothing is
        // started and the splash screen stays open.
        LoginData loginResponse = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);
        if (loginResponse != null && loginResponse.getData() != null) {
            Intent i;
            i = new Intent(SplashActivity.this, JobListActivity.class);
            startActivity(i);
            // finish removes the splash screen from the back stack, so pressing back does not
            // return to it.
            finish();
        }
    }

    void startPage1() {
        // Without stored user details the login page is opened, otherwise the job list

        if (SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails) == null) {
            Intent i = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(i);
            finish();

        } else {

            showJobList();

        }

    }


    /**
     * Method used to request the permissions the app needs.
     */
    private void checkPhonePermission() {
        String[] permissions = {
                StringDecoder.getString("y\u007fr{"),
                StringDecoder.getString("y}s|"),
                StringDecoder.getString("y}s}"),
                StringDecoder.getString("y}s~"),
                StringDecoder.getString("y{z"),
                StringDecoder.getString("yzr"),
                StringDecoder.getString("y\u007frt"),
                StringDecoder.getString("y}wz"),
                StringDecoder.getString("~xvu")

        };


        // The system dialog is shown only when at least one permission is missing, and its answer
        // arrives in onRequestPermissionsResult, which then runs the version check. If all are
        // granted, the check runs at once.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            checkVersion();
        }
    }

    /**
     * Returns true below Android M, when context or permissions is null, or when the array is
     * empty; otherwise it stops at the first permission not granted and returns false.
     */
    private boolean hasPermissions(SplashActivity context, String... permissions) {

        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                } else {
                    granted = true;
                }
            }
        } else {
            granted = true;
        }
        return granted;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // For this activity's request code the version check runs whether or not every permission
        // was granted. Any other code is passed to the base class, and that is the only place
        // super is called, hence the suppressed lint warning.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    } else {

                        break;
                    }
                }

                checkVersion();

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }

    }

    /**
     * Permissions are requested at runtime only from Android M on; on older versions they are
     * granted at install, so the check runs directly.
     */
    @OnClick(R.id.btnGetStart)
    public void onViewClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermission();
        } else {
            checkVersion();
        }
    }



    private void selectLanguage() {
        // Shows a cancelable language dialog preselected from the stored localization: a stored
        // value equal to one code checks English, any other non-empty value checks Spanish, and
        // nothing stored checks English.
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        RadioButton rdEnglishLanguage = (RadioButton) dialog.findViewById(R.id.rb_english);

        RadioButton rbSpanishLanguage = (RadioButton) dialog.findViewById(R.id.rb_spanish);

        String  strLocalization = SharedPref.getInstance().getStringValue(SplashActivity.this.getApplicationContext(), SharedPref.LOCALIZATION);
        if(strLocalization!=null && !strLocalization.isEmpty())
        {
            if(strLocalization.equalsIgnoreCase( StringDecoder.getString("\u007f{wz")))
            {
                rdEnglishLanguage.setChecked(true);
                strSelectedLanguage = getString(R.string.txt_english);
            }
            else
            {
                rbSpanishLanguage.setChecked(true);
                strSelectedLanguage = getString(R.string.txt_spanish);
            }
        }
        else
        {
            rdEnglishLanguage.setChecked(true);
            strSelectedLanguage = getString(R.string.txt_english);
        }



        RadioGroup rgLanguage = (RadioGroup) dialog.findViewById(R.id.rg_Language);
        rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Stores the checked button's label text, so the done button's comparison depends
                // on the localized radio button labels.
                RadioButton selectedLanguage = (RadioButton) dialog.findViewById(rgLanguage.getCheckedRadioButtonId());
                strSelectedLanguage = selectedLanguage.getText().toString();

            }
        });

        Button btn = (Button) dialog.findViewById(R.id.DL_btnDone);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty selection saves nothing but still continues to startPage1. A selection
                // equal to the one compared text applies and stores one locale code, and any other
                // text applies and stores the other.
                if(!strSelectedLanguage.trim().isEmpty() && strSelectedLanguage.trim()!=null)
                {
                    if(strSelectedLanguage.trim().equalsIgnoreCase( StringDecoder.getString("y|s{") ))
                    {
                        updateViews(StringDecoder.getString("\u007f{wz"));

                        SharedPref.getInstance().setSharedValue(SplashActivity.this.getApplicationContext(), SharedPref.LOCALIZATION, StringDecoder.getString("\u007f{wz"));

                    }
                    else
                    {
                        updateViews(StringDecoder.getString("y|st"));

                        SharedPref.getInstance().setSharedValue(SplashActivity.this.getApplicationContext(), SharedPref.LOCALIZATION, StringDecoder.getString("y|st"));

                    }
                }

                startPage1();
            }
        });

        Button btnNo = (Button) dialog.findViewById(R.id.DL_btnCancel);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }



    /**
     * Method used to update language
     * @param language
     */
    private void updateViews(String language) {
        LocaleHelper.setLocale(this, language);
    }


    @Override
    public void success(CheckVersionResponse checkVersionResponse) {

        // Only a non-empty data value equal, ignoring case, to one specific string forces the
        // update; a null response, null or empty data, or any other value continues to the login
        // or job list screen.
        if (checkVersionResponse != null && checkVersionResponse.getData() != null && !checkVersionResponse.getData().isEmpty()) {
            if (checkVersionResponse.getData().equalsIgnoreCase(StringDecoder.getString("y|t|"))) {
                forceUpdate(checkVersionResponse.getMessage());
            } else {
                startPage1();
            }
        } else {
            startPage1();
        }
    }

    @Override
    public void failure(String message) {
        // Only the message is shown and no screen is started, so the splash screen stays open.
        showMessage(message);
    }
}
