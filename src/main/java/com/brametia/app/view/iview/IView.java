/*
 * Contract that screens implement so presenters can drive them, using no Android view types beyond
 * View and FragmentActivity.
 */
package com.brametia.app.view.iview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brametia.app.presenter.ipresenter.IPresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.library.CustomException;

/**
 * What every screen offers its presenters: messages, progress, network state and its activity.
 */
public interface IView {
    void bindPresenter(IPresenter iPresenter);

    CodeSnippet getCodeSnippet();

    /**
     * Matches Fragment.getActivity, so a Fragment subclass gets this method without overriding it.
     */
    FragmentActivity getActivity();

    void showMessage(String message);

    void showMessage(int stringId);

    void showMessage(CustomException customException);

    void showProgressbar();

    void dismissProgressbar();

    void showSnackBar(String message);

    void showSnackBar(View parentView, String message);

    void showNetworkMessage();

    boolean isNetworkAvailable();
}
