/*
 * Asks a remote service for version data and hands the response to a CheckVersionView.
 * checkVersion shows a progress bar and starts a CheckVersionModel wired to checkVersionListener.
 * The listener dismisses the progress bar first, then passes the data on success or shows the
 * exception text on failure.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.CheckVersionResponse;
import com.brametia.app.model.webservice.CheckVersionModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.CheckVersionView;
import com.brametia.library.CustomException;

public class CheckVersionPresenter extends BasePresenter {
    CheckVersionView checkVersionView;
    /**
     * Passed as the task id to each request; nothing in this class assigns it, so it stays -1.
     */
    long currentTaskId = -1;

    public CheckVersionPresenter(CheckVersionView checkVersionView) {
        super(checkVersionView);
        this.checkVersionView = checkVersionView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {

    }


    /**
     * One listener is shared by every model this presenter creates, so every result reaches the
     * same view.
     */
    private IBaseModelListener<CheckVersionResponse> checkVersionListener = new IBaseModelListener<CheckVersionResponse>() {
        @Override
        public void onSuccessfulApi(long taskId, CheckVersionResponse data) {
            checkVersionView.dismissProgressbar();
            // The response goes to the view as it is, with no check of a success field.
            checkVersionView.success(data);

        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            checkVersionView.dismissProgressbar();
            checkVersionView.getCodeSnippet();
            // The snack bar appears only when CodeSnippet.isNullCheck accepts the exception text;
            // otherwise the only visible effect is the dismissed progress bar.
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                checkVersionView.showSnackBar(errorResponse.getException());

        }
    };

    public void checkVersion(int versionTypeD1orD2){
        if (checkVersionView.isNetworkAvailable()) {
            checkVersionView.showProgressbar();
            // A new model is built for each call, and each reports back through
            // checkVersionListener.
            CheckVersionModel checkVersionModel = new CheckVersionModel(checkVersionListener);
            checkVersionModel.checkVersionData(currentTaskId,versionTypeD1orD2);
        } else {
            checkVersionView.showNetworkMessage();
        }
    }
}
