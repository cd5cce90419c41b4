/*
 * Lists the lifecycle steps and activity results a screen hands on; BasePresenter leaves only
 * onCreatePresenter abstract and gives empty bodies to the rest.
 */
package com.brametia.app.presenter.ipresenter;

import android.content.Intent;
import android.os.Bundle;

/**
 * Lifecycle that a screen forwards to its presenter.
 */
public interface IPresenter {
    void onCreatePresenter(Bundle bundle);

    void onStartPresenter();

    void onResumePresenter();

    void onPausePresenter();

    void onStopPresenter();

    void onDestroyPresenter();

    void onActivityResultPresenter(int requestCode, int resultCode, Intent data);
}
