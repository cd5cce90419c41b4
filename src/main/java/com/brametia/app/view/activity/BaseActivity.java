/*
 * Forwards each lifecycle callback (start, stop, pause, resume, destroy and activity result) to
 * the presenter set through bindPresenter, and gives subclasses shared view helpers: toasts, a
 * lazily created progress bar, snackbars and a network check. Until bindPresenter is called,
 * lifecycle callbacks reach only the superclass. Toast and progress helpers go through
 * runOnUiThread, so a presenter can call them from a background thread. On every resume, the
 * stored locale is applied again.
 */
package com.brametia.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.brametia.R;
import com.brametia.app.presenter.ipresenter.IPresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.IView;
import com.brametia.app.view.utils.LocaleHelper;
import com.brametia.app.view.widget.CustomProgressbar;
import com.brametia.library.CustomException;
import com.google.android.material.snackbar.Snackbar;

import jr.mg.ls.NativeStrings;

public class BaseActivity extends AppCompatActivity implements IView {

    protected String TAG = this.getClass().getSimpleName();
    protected View mParentView;
    private CustomProgressbar mCustomProgressbar;
    private IPresenter iPresenter;
    CodeSnippet mCodeSnippet;


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The content root captured here is the anchor for the snackbar methods that take no
        // parent view. It is reassigned on each call.
        mParentView = getWindow().getDecorView().findViewById(android.R.id.content);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (iPresenter != null) {
            iPresenter.onStartPresenter();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (iPresenter != null) {
            iPresenter.onStopPresenter();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (iPresenter != null) {
            iPresenter.onPausePresenter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (iPresenter != null) {
            iPresenter.onResumePresenter();
        }
        // The locale is applied after the presenter's resume, and again on every resume, so a
        // change to the stored value takes effect when the activity returns to the foreground.
        setLocalization();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iPresenter != null) {
            iPresenter.onDestroyPresenter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (iPresenter != null) {
            iPresenter.onActivityResultPresenter(requestCode, resultCode, data);
        }
    }

    @Override
    public void bindPresenter(IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public CodeSnippet getCodeSnippet() {
        if (mCodeSnippet == null) {
            // Created on first request and then reused. getActivity() is simply this activity.
            mCodeSnippet = new CodeSnippet(getActivity());
        }
        return mCodeSnippet;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }


    public CustomProgressbar getProgressBar() {
        if (mCustomProgressbar == null) mCustomProgressbar = new CustomProgressbar(this);
        return mCustomProgressbar;
    }
    /**
     * A single Toast is reused, so a new message replaces the text of the current one instead of
     * queueing another toast.
     */
    private Toast toast;

    private void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        try {
            View toastView = toast.getView();
            // The toast is shown only when it is not already visible; a visible toast just shows
            // the new text set above. When getView returns null, show is called every time.
            if (toastView == null || !toastView.isShown()) {
                toast.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String message) {
        // runOnUiThread runs the toast at once on the UI thread, or posts it there from any other
        // thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    @Override
    public void showMessage(int stringId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(stringId));
            }
        });
    }

    @Override
    public void showMessage(CustomException customException) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast text is whatever getException() returns for this exception.
                showToast(customException.getException());
            }
        });
    }

    @Override
    public void showProgressbar() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProgressBar().show();
            }
        });
    }

    @Override
    public void dismissProgressbar() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getProgressBar() != null) {
                        // getProgressBar creates a progress bar if none exists, so dismissing
                        // before any show creates one and then dismisses it.
                        getProgressBar().dismissProgress();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void showSnackBar(String message) {
        // If mParentView has not been captured yet, no snackbar is shown. The snackbar methods do
        // not use runOnUiThread, so callers must already be on the UI thread.
        if (mParentView != null) {
            Snackbar snackbar = Snackbar.make(mParentView, message, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        }
    }

    @Override
    public void showSnackBar(View parentView, String message) {
        // The snackbar is anchored to the view the caller passes in, not to mParentView.
        Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    @Override
    public void showNetworkMessage() {
        if (mParentView != null) {
            Snackbar snackbar = Snackbar.make(mParentView, getString(R.string.msg_no_network_found), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // The system service name is resolved at runtime through NativeStrings.
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(NativeStrings.getString("~}qy"));
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Only an active Wi-Fi or mobile network counts as available. Any other active type,
            // or no active network, returns false.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void setLocalization(){
        String locale = SharedPref.getInstance().getStringValue(getApplicationContext(),SharedPref.LOCALIZATION);
        // A null or empty stored value falls back to a default locale string from NativeStrings.
        if(locale != null && !locale.isEmpty()) {
            LocaleHelper.setLocale(this, locale);
        } else {
            LocaleHelper.setLocale(this, NativeStrings.getString("\u007f{wz"));
        }
     }
}
