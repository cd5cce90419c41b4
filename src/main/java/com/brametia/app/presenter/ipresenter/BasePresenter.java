package com.brametia.app.presenter.ipresenter;

import android.content.Intent;

import com.brametia.app.view.iview.IView;

/**
 * Binds itself to its view, so the view forwards its lifecycle here. Presenters override only the
 * steps they need; an activity result goes on to onHandleActivityResultPresenter.
 */
public abstract class BasePresenter implements IPresenter {
    protected IView iView;

    public BasePresenter(IView iView) {
        this.iView = iView;
        iView.bindPresenter(this);
    }

    @Override
    public void onStartPresenter() {
    }

    @Override
    public void onResumePresenter() {
    }

    @Override
    public void onPausePresenter() {
    }

    @Override
    public void onStopPresenter() {
    }

    @Override
    public void onDestroyPresenter() {
    }

    @Override
    public void onActivityResultPresenter(int requestCode, int resultCode, Intent data) {
        onHandleActivityResultPresenter(requestCode, resultCode, data);
    }

    public void onHandleActivityResultPresenter(int requestCode, int resultCode, Intent data) {
    }
}
