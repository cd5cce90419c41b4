/*
 * Drives the login screen: it caches a Firebase messaging token in SharedPref, checks a runtime
 * permission, gathers device identifiers and build details, and passes the trimmed credentials
 * plus a JSON device record to LoginPresenter. A successful login stores the returned bearer and
 * refresh tokens, then registers the push token through PushRegisterPresenter, whose success opens
 * JobListActivity. Failure code 3002 opens a dialog that can retry getLogin with a second type
 * string; other failures show a snackbar. When the permission is first granted,
 * onRequestPermissionsResult resumes the login. Static helpers verify a digest and decrypt a JSON
 * payload.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.PushData;
import com.brametia.app.presenter.LoginPresenter;
import com.brametia.app.presenter.PushRegisterPresenter;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.LoginView;
import com.brametia.app.view.iview.RegisterView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jr.mg.ls.NativeStrings;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginView, RegisterView {


    /**
     * Request code used by both permission requests; onRequestPermissionsResult matches on it to
     * resume getLogin.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvChangePassword)
    TextView tvChangePassword;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    LoginPresenter loginPresenter;
    PushRegisterPresenter pushPresenter;
    /**
     * Set by onViewClicked and read by getLogin below Q, so getLogin relies on onViewClicked
     * having run first.
     */
    TelephonyManager m_telephonyManager;
    /**
     * IMEI holds whichever ID getLogin picked for the API level; IMSI is assigned only below Q.
     */
    String IMEI, IMSI;
    /**
     * Cached push token, re-read from SharedPref in onCreate and again in success(LoginData).
     */
    private String pushtoken = NativeStrings.getString("x\u007fu");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_login));
        loginPresenter = new LoginPresenter(this);
        pushPresenter = new PushRegisterPresenter(this);
        KeyboardUtils.forceHideSoftKeyboard(this);
        // One SharedPref instance shared by both token callbacks below.
        final SharedPref pref = new SharedPref();

        // The listener runs later, so the read two statements down sees the previously stored
        // token, not this fetch's result.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful() || task.getResult() == null) {
                        } else {

                            String token = task.getResult().toString();
                            pref.setSharedValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"), token);
                        }
                    }
                });
        pushtoken = pref.getStringValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"));

        // Only an empty stored token starts a second fetch, and only its callback also updates the
        // pushtoken field.
        if (pushtoken != null && pushtoken.isEmpty()) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful() || task.getResult() == null) {

                            } else {

                                String token = task.getResult().toString();
                                pref.setSharedValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"), token);
                                pushtoken = pref.getStringValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"));

                            }
                        }
                    });
        }
        // Username is capped at 32 characters and password at 16, with the CodeSnippet login and
        // emoji filters applied after the length filter.
        etUsername.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(32),
                getCodeSnippet().Loginfilter,
                getCodeSnippet().EmojiExcludefilter
        });
        etPassword.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16),
                getCodeSnippet().Loginfilter,
                getCodeSnippet().EmojiExcludefilter
        });

    }




    /**
     * Shows a dialog that cannot be cancelled and has only the retry button visible; that button
     * dismisses it and starts an activity for the Intent action and Uri read from NativeStrings.
     */
    private void forceUpdate() {
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        // A transparent window background means only the layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(NativeStrings.getString("yyqt"));

        Button btnRetry = (Button) dialog.findViewById(R.id.btnRetry);
        btnRetry.setText(NativeStrings.getString("yxwy"));
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(NativeStrings.getString("y|qu"), Uri.parse(NativeStrings.getString("y|qt"))));
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);

        Button btnHold = (Button) dialog.findViewById(R.id.btnHold);
        btnHold.setVisibility(View.GONE);

        dialog.show();

    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @OnClick(R.id.btnLogin)
    public void onViewClicked() {
        KeyboardUtils.hideSoftKeyboard(this);
        // Stored in the field so getLogin can read the device and subscriber IDs below Q.
        m_telephonyManager = (TelephonyManager) getSystemService(NativeStrings.getString("~}vx"));


        // Runtime permission requests exist only from M; below it the login is sent straight away.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(this, NativeStrings.getString("yxwz")) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{NativeStrings.getString("yxwz")},
                        PERMISSION_REQUEST_CODE);

                // Login resumes from onRequestPermissionsResult once the user grants the
                // permission.
                return;

            } else {

                getLogin(NativeStrings.getString("yzs\u007f"));

            }
        } else {

            getLogin(NativeStrings.getString("yzs\u007f"));

        }

    }

    /**
     * Re-checks the permission because it is also reached from the permission callback and the
     * 3002 dialog; without a grant it asks again and returns before reading any ID.
     */
    private void getLogin(String type) {
        if (ActivityCompat.checkSelfPermission(this, NativeStrings.getString("yxwz"))
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{NativeStrings.getString("yxwz")},
                    PERMISSION_REQUEST_CODE);
            return;
        } else {
            // From Q the ID comes from Settings.Secure instead of TelephonyManager, and IMSI keeps
            // whatever value it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                IMEI = Settings.Secure.getString(getContentResolver(), NativeStrings.getString("yxw{"));
            } else {
                IMEI = m_telephonyManager.getDeviceId();
                IMSI = m_telephonyManager.getSubscriberId();
            }
        }

        String osVersion = System.getProperty(NativeStrings.getString("yxwt"));
        String sdkVersion = android.os.Build.VERSION.SDK;
        String deviceName = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        String product = android.os.Build.PRODUCT;
        // The device record is saved to SharedPref before the checks below, so it is stored even
        // when no login is sent; success(LoginData) reads it back.
        DeviceDetailsData deviceDetailsData = new DeviceDetailsData();
        deviceDetailsData.setBuild(NativeStrings.getString("yxwu"));
        deviceDetailsData.setOsName(NativeStrings.getString("yxt|"));
        deviceDetailsData.setSdkVersion(sdkVersion);
        deviceDetailsData.setDeviceId(IMEI);
        deviceDetailsData.setModel(model);
        deviceDetailsData.setVersionCode(32);
        deviceDetailsData.setVersionName(NativeStrings.getString("yxt}"));
        deviceDetailsData.setAppName(NativeStrings.getString("yxt~"));
        SharedPref pref = new SharedPref();
        pref.setDeviceDetailsData(SharedPref.DEVICE_DETAILS, deviceDetailsData);
        // Login is sent only when IMEI, the OS property and all four Build values pass
        // CodeSnippet.isNullCheck; otherwise the method returns with no message shown.
        if (CodeSnippet.isNullCheck(IMEI)) {
            if (CodeSnippet.isNullCheck(osVersion)) {
                if (CodeSnippet.isNullCheck(sdkVersion)) {
                    if (CodeSnippet.isNullCheck(deviceName)) {
                        if (CodeSnippet.isNullCheck(model)) {
                            if (CodeSnippet.isNullCheck(product)) {
                                Gson gson = new Gson();
                                // Both inputs are trimmed, so leading or trailing spaces never
                                // reach the presenter.
                                loginPresenter.login(etUsername.getText().toString().trim(),
                                        etPassword.getText().toString().trim(),
                                        IMEI, gson.toJson(deviceDetailsData), type);

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void success(LoginData response) {

        SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, response);
        final LoginData employeeDetails =
                SharedPref.getInstance().getUserDetails(getApplicationContext(), SharedPref.UserDetails);
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH, employeeDetails.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH, employeeDetails.getRefsToken());
        BaseProject.getInstance().mBearerToken = employeeDetails.getBearerToken();
        BaseProject.getInstance().mRefreshToken = employeeDetails.getRefsToken();

        final DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(getApplicationContext(), SharedPref.DEVICE_DETAILS);

        final Gson gson = new Gson();

        // Re-read here because the fetches started in onCreate may have finished after the field
        // was last set.
        pushtoken = SharedPref.getInstance().getStringValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"));


        // An empty stored token starts a new fetch, and pushregister runs once that fetch
        // completes. The fetched token is also saved for later use.
        if (pushtoken.isEmpty()) {
            final SharedPref pref = new SharedPref();
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful() || task.getResult() == null) {
                            } else {
                                String token = task.getResult().toString();
                                pref.setSharedValue(getApplicationContext(), NativeStrings.getString("yxt\u007f"), token);
                                pushtoken = token;
                            }
                            // Runs whether or not the fetch succeeded; on failure pushtoken is
                            // still the empty stored value.
                            pushPresenter.pushregister(employeeDetails.getData().getEmployeeId(),
                                    gson.toJson(deviceDetailsData), pushtoken);
                        }
                    });
        } else {
            pushPresenter.pushregister(employeeDetails.getData().getEmployeeId(),
                    gson.toJson(deviceDetailsData), pushtoken);
        }


    }


    /**
     * Base64-decodes the input, parses it as a JSON object holding IV, digest and cipher text
     * fields, and passes them to decrypt with the key string's bytes; the plain text is only
     * printed.
     */
    private void decodeData(String data) {
        String key = NativeStrings.getString("yxvt");
        byte[] decode = new byte[0];
        try {
            // An encoding exception leaves decode empty, so the JSON parse below throws and that
            // exception is swallowed.
            decode = Base64.decode(data.getBytes(NativeStrings.getString("x|{")), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
        }
        data = new String(decode);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String initializationVector = jsonObject.getString(NativeStrings.getString("yxvu"));
            String digest = jsonObject.getString(NativeStrings.getString("yxw|"));
            String cipherText = jsonObject.getString(NativeStrings.getString("t|{"));
            // key.getBytes() uses the platform default charset.
            String plainText = decrypt(key.getBytes(), initializationVector, cipherText, digest);
            System.out.println(NativeStrings.getString("yxw}") + plainText);


        } catch (JSONException e) {

        } catch (Exception e) {

        }
    }

    /**
     * The Mac and the cipher key are both built from the same aesKey bytes. The Mac is fed the IV
     * and cipher text as their Base64 text rather than the decoded bytes, so the sender must
     * compute the hex digest the same way.
     */
    public static String decrypt(byte[] aesKey, String ivStr, String cipherText, String digest) throws Exception {
        SecretKeySpec AESKeys = new SecretKeySpec(aesKey, NativeStrings.getString("yxw~"));
        byte[] ivBytes = Base64.decode(ivStr.getBytes(NativeStrings.getString("x|{")), Base64.DEFAULT);
        byte[] encrypt = Base64.decode(cipherText.getBytes(NativeStrings.getString("x|{")), Base64.DEFAULT);
        SecretKeySpec fmd = new SecretKeySpec(aesKey, NativeStrings.getString("yxw\u007f"));
        Mac mac = Mac.getInstance(NativeStrings.getString("yxw\u007f"));
        mac.init(fmd);
        mac.update(ivStr.getBytes(NativeStrings.getString("x|{")));
        byte[] cmd = mac.doFinal(cipherText.getBytes(NativeStrings.getString("x|{")));
        byte[] cm = Hex.decodeHex(digest.toCharArray());
        // the MAC over IV and cipher text must match before decrypting
        if (!secureEquals(cmd, cm)) {
            return null;
        }

        // The decoded IV bytes go into IvParameterSpec; the transformation name comes from
        // NativeStrings.
        Cipher decryptCipher = Cipher.getInstance(NativeStrings.getString("yxwx"));
        decryptCipher.init(Cipher.DECRYPT_MODE, AESKeys, new IvParameterSpec(ivBytes));
        byte[] decrypt = decryptCipher.doFinal(encrypt);
        // skip everything up to the first double quote
        int j = 0;
        while (decrypt[j] != (byte) 34) {
            j++;
        }
        // Keeps the bytes after that quote and drops the last two bytes; e.g. 10 bytes with the
        // quote at index 0 give indices 1 to 7.
        String result = new String(Arrays.copyOfRange(decrypt, j + 1, decrypt.length - 2));
        return result;
    }

    /**
     * The time taken depends only on lenA: the length difference and every byte XOR are ORed into
     * result, so any mismatch leaves it nonzero. b is indexed modulo its length, e.g. lenA 4 and
     * lenB 2 read b[0], b[1], b[0], b[1], and the nonzero lenA ^ lenB already forces false.
     */
    public static boolean secureEquals(byte[] a, byte[] b) {
        int lenA = a.length;
        int lenB = b.length;
        int result = lenA ^ lenB;
        for (int i = 0; i < lenA; i++) {
            result |= a[i] ^ b[i % lenB];
        }
        return result == 0;
    }


    @Override
    public void success(PushData response) {
        // Opens the job list and finishes this activity, so Back does not return to login.
        startActivity(new Intent(LoginActivity.this, JobListActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void failure(int code, String message) {
        // Code 3002 gets the continue and close dialog; any other code only shows a snackbar.
        if (code == 3002) {
            updateLoginDialog(message);
        } else {
            showSnackBar(message);
        }
    }

    @OnClick(R.id.tvForgotPassword)
    public void onTvForgotPasswordClicked() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.tvChangePassword)
    public void onTvChangePasswordClicked() {
        startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Retries login only when the first result is a grant; a denial leaves the screen
                // idle.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLogin(NativeStrings.getString("yzs\u007f"));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Reuses the no-internet layout. Continue retries getLogin with a different type string than
     * the login button uses; close resets both fields to the NativeStrings value used as
     * pushtoken's initial value.
     */
    private void updateLoginDialog(String errormessage) {

        final Dialog dialog = new Dialog(LoginActivity.this);
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_no_internet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(errormessage);

        Button btnRetry = dialog.findViewById(R.id.btnRetry);
        btnRetry.setText(getString(R.string.txt_continue));
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getLogin(NativeStrings.getString("yzs}"));
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(getString(R.string.txt_close));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etUsername.setText(NativeStrings.getString("x\u007fu"));
                etPassword.setText(NativeStrings.getString("x\u007fu"));
            }
        });

        dialog.show();
    }


}
