/*
 * Looks up each of LoginActivity's bound views by ID, throwing from ButterKnife's Utils with a
 * description if one is missing or of the wrong type, and routes clicks on the login,
 * forgot-password and change-password views to their handlers. unbind nulls the activity's fields,
 * removes the listeners and drops the saved views; calling it a second time throws
 * IllegalStateException.
 */
package com.brametia.app.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brametia.R;

import jr.mg.ls.NativeStrings;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * released.
     */
    private LoginActivity target;

    /**
     * Kept so unbind can remove the click listeners set on them.
     */
    private View btnLoginView;
    private View tvForgotPasswordView;
    private View tvChangePasswordView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Binds against the window's decor view, so IDs are looked up across the whole activity
        // layout.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;

        loginActivity.etUsername = Utils.findRequiredViewAsType(view, R.id.etUsername, NativeStrings.getString("yxu~"), EditText.class);
        loginActivity.etPassword = Utils.findRequiredViewAsType(view, R.id.etPassword, NativeStrings.getString("y|v|"), EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.btnLogin, NativeStrings.getString("y|v}"));
        loginActivity.btnLogin = Utils.castView(view2, R.id.btnLogin, NativeStrings.getString("y|v~"), Button.class);
        this.btnLoginView = view2;
        // DebouncingOnClickListener collapses rapid repeat clicks, so quick double taps do not
        // call onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onViewClicked();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tvForgotPassword, NativeStrings.getString("y|v\u007f"));
        loginActivity.tvForgotPassword = Utils.castView(view3, R.id.tvForgotPassword, NativeStrings.getString("y|vx"), TextView.class);
        this.tvForgotPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onTvForgotPasswordClicked();
            }
        });

        // view3 is reused; the earlier view is already held in tvForgotPasswordView.
        view3 = Utils.findRequiredView(view, R.id.tvChangePassword, NativeStrings.getString("y|vy"));
        loginActivity.tvChangePassword = Utils.castView(view3, R.id.tvChangePassword, NativeStrings.getString("y|vz"), TextView.class);
        this.tvChangePasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginActivity.onTvChangePasswordClicked();
            }
        });

        loginActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, NativeStrings.getString("yys~"), TextView.class);
        loginActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, NativeStrings.getString("yys\u007f"), Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.target;
        // Guards against a second unbind after target was cleared.
        if (loginActivity == null) {
            throw new IllegalStateException(NativeStrings.getString("yysx"));
        }
        this.target = null;

        loginActivity.etUsername = null;
        loginActivity.etPassword = null;
        loginActivity.btnLogin = null;
        loginActivity.tvForgotPassword = null;
        loginActivity.tvChangePassword = null;
        loginActivity.toolbarTitle = null;
        loginActivity.toolbar = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        this.btnLoginView.setOnClickListener(null);
        this.btnLoginView = null;
        this.tvForgotPasswordView.setOnClickListener(null);
        this.tvForgotPasswordView = null;
        this.tvChangePasswordView.setOnClickListener(null);
        this.tvChangePasswordView = null;
    }
}
