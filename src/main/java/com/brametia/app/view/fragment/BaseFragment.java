/*
 * Makes any Fragment subclass usable as an IView by forwarding each view call unchanged to the
 * host activity. Presenters of fragments therefore show messages, progress and snack bars through
 * the activity's own implementation. getActivity comes from Fragment itself and already satisfies
 * the IView signature.
 */
package com.brametia.app.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brametia.app.presenter.ipresenter.IPresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.IView;
import com.brametia.library.CustomException;

/**
 * Base of the app's fragments: the view calls of their presenters go to the host activity.
 */
public class BaseFragment extends Fragment implements IView {
    /**
     * The cast happens on every call, so the host must implement IView or a ClassCastException
     * follows. While the fragment is detached, getActivity is null and every forwarding method
     * throws NullPointerException.
     */
    private IView host() {
        return (IView) getActivity();
    }

    @Override
    public void bindPresenter(IPresenter iPresenter) {
        // The fragments' presenters do nothing in the lifecycle steps, so nothing is forwarded.
    }

    @Override
    public CodeSnippet getCodeSnippet() {
        return host().getCodeSnippet();
    }

    @Override
    public void showMessage(String message) {
        host().showMessage(message);
    }

    @Override
    public void showMessage(int stringId) {
        host().showMessage(stringId);
    }

    @Override
    public void showMessage(CustomException customException) {
        host().showMessage(customException);
    }

    @Override
    public void showProgressbar() {
        host().showProgressbar();
    }

    @Override
    public void dismissProgressbar() {
        host().dismissProgressbar();
    }

    @Override
    public void showSnackBar(String message) {
        host().showSnackBar(message);
    }

    @Override
    public void showSnackBar(View parentView, String message) {
        host().showSnackBar(parentView, message);
    }

    @Override
    public void showNetworkMessage() {
        host().showNetworkMessage();
    }

    @Override
    public boolean isNetworkAvailable() {
        return host().isNetworkAvailable();
    }
}
