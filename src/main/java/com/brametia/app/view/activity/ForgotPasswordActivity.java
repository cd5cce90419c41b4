/*
 * Screen where a user enters an email to request a password, wired to a ForgotPasswordPresenter
 * and reporting results through the LoginView callbacks. ButterKnife fills the annotated view
 * fields and routes button clicks before any handler runs. Submit trims the email and sends it,
 * with device details serialized to JSON, to the presenter. The presenter later calls success,
 * which shows a toast and closes the screen, or failure, which shows the message in a status
 * dialog and resets the email field.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.ForgotPasswordPresenter;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.view.iview.LoginView;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class ForgotPasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etEmail)
    EditText etEmail;
    ForgotPasswordPresenter forgotPasswordPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    /**
     * Order matters here: the layout must be set before ButterKnife.bind, and the toolbar must be
     * bound before it becomes the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        this.toolbarTitle.setText(getResources().getString(R.string.str_forgot_password));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_forgot_password));
        this.forgotPasswordPresenter = new ForgotPasswordPresenter(this);
        // The presenter receives the launch intent's extras, which may be null if the screen was
        // started without any.
        this.forgotPasswordPresenter.onCreatePresenter(getIntent().getExtras());
        this.etEmail.setText(NativeStrings.getString("x\u007fu"));
        // Hides any keyboard that opened on the focused email field.
        KeyboardUtils.forceHideSoftKeyboard(this);
    }

    @OnClick({R.id.btnCancel})
    public void onBtnCancelClicked() {
        KeyboardUtils.forceHideSoftKeyboard(this);
        // Resets the field before finishing, so the entered email does not remain in the closing
        // view.
        this.etEmail.setText(NativeStrings.getString("x\u007fu"));
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onBtnSubmitClicked() {
        KeyboardUtils.forceHideSoftKeyboard(this);
        Gson gson = new Gson();
        String version = System.getProperty(NativeStrings.getString("yxwt"));
        String apiVersion = Build.VERSION.SDK;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        DeviceDetailsData mDeviceDetails = new DeviceDetailsData();
        // Only the SDK level and model come from the running device; the build, OS name, version
        // name and app name are fixed strings, and the version code is fixed at 32.
        mDeviceDetails.setBuild(NativeStrings.getString("yxwu"));
        mDeviceDetails.setOsName(NativeStrings.getString("yxt|"));
        mDeviceDetails.setSdkVersion(apiVersion);
        mDeviceDetails.setModel(model);
        mDeviceDetails.setVersionCode(32);
        mDeviceDetails.setVersionName(NativeStrings.getString("yxt}"));
        mDeviceDetails.setAppName(NativeStrings.getString("yxt~"));
        // Leading and trailing spaces are trimmed from the email; an empty field is still passed
        // on unchanged.
        this.forgotPasswordPresenter.getPassword(this.etEmail.getText().toString().trim(), gson.toJson(mDeviceDetails));
    }

    @Override
    public void success(LoginData loginData) {
        Toast.makeText(getApplicationContext(), NativeStrings.getString("x\u007fu") + getString(R.string.str_success), Toast.LENGTH_LONG).show();
        // Closing the screen after the toast returns the user to the previous activity.
        finish();
    }

    @Override
    public void failure(int responseCode, String message) {
        // Despite the helper's name, this path shows the failure message; responseCode is not
        // used.
        showSuccessDialog(message);
        this.etEmail.setText(NativeStrings.getString("x\u007fu"));
    }

    /**
     * Builds a cancelable, untitled status dialog whose OK button only dismisses it; nothing else
     * happens when it closes.
     */
    private void showSuccessDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        // Feature 1 removes the title bar, and it must be requested before setContentView or the
        // dialog throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_status);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.tvStatusTitle)).setText(NativeStrings.getString("yxzx"));
        ((TextView) dialog.findViewById(R.id.tvStatusMsg)).setText(message);
        ((Button) dialog.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For this item id the screen finishes, and the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default back behavior, which finishes the activity.
        super.onBackPressed();
    }
}
