package com.brametia.app.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brametia.R;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.presenter.ChangePasswordPresenter;
import com.brametia.app.util.KeyboardUtils;
import com.brametia.app.view.iview.LoginView;

import jr.mg.ls.NativeStrings;

/**
 * Screen for changing the password, opened from the login screen. The three entries are checked by
 * ChangePasswordPresenter, which reports through LoginView like the login and forgot-password
 * screens.
 */
public class ChangePasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ChangePasswordPresenter changePasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // The bound views exist only after the layout is inflated.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.str_change_password));
        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(), getResources().getString(R.string.str_change_password));
        changePasswordPresenter = new ChangePasswordPresenter(this);
        changePasswordPresenter.onCreatePresenter(getIntent().getExtras());
        KeyboardUtils.forceHideSoftKeyboard(this);
    }

    /**
     * Clears the three entries and returns to the login screen.
     */
    @OnClick(R.id.btnCancel)
    public void onBtnCancelClicked() {
        KeyboardUtils.forceHideSoftKeyboard(this);
        String empty = NativeStrings.getString("x\u007fu");
        etOldPassword.setText(empty);
        etNewPassword.setText(empty);
        etConfirmPassword.setText(empty);
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onBtnSubmitClicked() {
        KeyboardUtils.forceHideSoftKeyboard(this);
        // Entries are trimmed so spaces typed around them are not compared.
        changePasswordPresenter.changeUserPassword(etOldPassword.getText().toString().trim(),
                etNewPassword.getText().toString().trim(),
                etConfirmPassword.getText().toString().trim());
    }

    @Override
    public void success(LoginData loginData) {
        Toast.makeText(getApplicationContext(), getString(R.string.str_success), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void failure(int statusCode, String msg) {
        showSnackBar(msg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
