/*
 * Shows the notification list screen: once views are bound and the toolbar titled, it reads the
 * stored login data, copies its bearer and refresh tokens into shared preferences and into
 * BaseProject's static fields, and then either blocks the user with a logout dialog or places a
 * NotificationFragment in the container. An empty bearer token selects the dialog. Confirming it
 * wipes the preferences and the Realm database and opens LoginActivity in a fresh task. Back and
 * the toolbar's up arrow both go through backKeyPress, which pops fragments until one remains and
 * then finishes. The two API listener callbacks do nothing with what they receive.
 */
package com.brametia.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brametia.R;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.util.BaseProject;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.fragment.BaseFragment;
import com.brametia.app.view.fragment.NotificationFragment;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class NotificationListActivity extends BaseActivity implements IBaseModelListener<NotificationListData> {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.container)
    FrameLayout container;

    Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ButterKnife.bind(this);
        gson = new Gson();

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.txt_notifications));
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.txt_notifications));

        getCodeSnippet().setActionBarTitle(this, getSupportActionBar(),getResources().getString(R.string.txt_notifications));

        // The login data is read from the preferences entry under the UserDetails key, and both
        // tokens below come from it.
        LoginData user = SharedPref.getInstance().getUserDetails(this, SharedPref.UserDetails);

        // The same tokens are also written under the job-auth keys, so they sit beside the other
        // shared values.
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_AUTH,    user.getBearerToken());
        SharedPref.getInstance().setSharedValue(getActivity(), SharedPref.JOB_AMB_REFRESHAUTH,    user.getRefsToken());

        BaseProject.getInstance();
        // The static fields hold the tokens for the whole process, not just for this activity.
        BaseProject.mBearerToken = user.getBearerToken();
        BaseProject.mRefreshToken = user.getRefsToken();
        // An empty bearer token means there is no usable session, so the dialog is shown and no
        // fragment is ever added to the container.
        if (BaseProject.mBearerToken.length() == 0) {
            showForceLogoutDialog();
        } else {
            // 2 is the only value showFragments acts on. The launching intent's extras become the
            // fragment's arguments as they are, including when they are null.
            showFragments(2, getIntent().getExtras());
        }

    }
    /**
     * Any number other than 2 adds nothing.
     */
    public void showFragments(int fragment, Bundle data) {
        if (fragment == 2) {
            NotificationFragment notificationFragment = new NotificationFragment();
            replaceFragments(NotificationFragment.newInstance(), data);
        }
    }


    /**
     * Every replace is put on the back stack under the fragment's class name. The first fragment
     * therefore makes the count 1, which backKeyPress treats as the bottom, so back finishes the
     * activity instead of leaving an empty container.
     */
    private void replaceFragments(BaseFragment fragment, Bundle bundle) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();
    }
    private void showForceLogoutDialog() {
        final Dialog dialog = new Dialog(this);
        // The dialog cannot be cancelled with back or by tapping outside, so the OK button is the
        // only way out.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_status);
        // The transparent window background lets the dialog_status layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvStatusTitle = dialog.findViewById(R.id.tvStatusTitle);
        tvStatusTitle.setVisibility(View.VISIBLE);
        TextView tvMessage = dialog.findViewById(R.id.tvStatusMsg);
        // The title text comes from a NativeStrings lookup, while the message comes from string
        // resources.
        String title = NativeStrings.getString("y|sz");
        tvStatusTitle.setText(title);
        tvMessage.setText(getResources().getString(R.string.str_force_logout));
       Button btnCancel = dialog.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Preferences and the Realm database are cleared before LoginActivity starts.
                // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
                // task, so back from the login screen cannot return here.
                SharedPref.getInstance().clearAllValue();
                RealmHelper.getInstance().deleteDB();
                Intent intent = new Intent(NotificationListActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow uses the same pop-or-finish rule as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            backKeyPress();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backKeyPress();
    }

    public void backKeyPress() {

        // For example, after two commits the count is 2, so back pops to the first fragment; at
        // count 1 the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * The response is not read here.
     */
    @Override
    public void onSuccessfulApi(long requestId, NotificationListData response) {
    }

    @Override
    public void onFailureApi(long requestId, CustomException exception) {
    }
}
