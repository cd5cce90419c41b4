/*
 * Holds a listener that turns engine status results into calls on an EngineStatusView. A response
 * whose success field matches a string from NativeStrings goes to successEngineStatus. Otherwise,
 * and on a model failure, the error text goes to failureEngineStatus when CodeSnippet.isNullCheck
 * accepts it. The progress bar is dismissed first in each case.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.EngineStatusData;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.EngineStatusView;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

public class EngineStatusPresenter extends BasePresenter {

    EngineStatusView engineStatusView;
    long currentTaskId = -1;

    public EngineStatusPresenter(EngineStatusView _engineStatusView) {
        super(_engineStatusView);
        engineStatusView = _engineStatusView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    private IBaseModelListener<EngineStatusData> iBaseModelListener = new IBaseModelListener<EngineStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, EngineStatusData engineStatusData) {
            // The bar is dismissed before the success check, so it closes whichever way the
            // response goes.
            engineStatusView.dismissProgressbar();

            if (engineStatusData.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}"))) {
                engineStatusView.successEngineStatus(engineStatusData);
            } else {
                engineStatusView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(engineStatusData.getError())) {
                    engineStatusView.failureEngineStatus(engineStatusData.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            engineStatusView.dismissProgressbar();
            engineStatusView.getCodeSnippet();
            // Here the message comes from the exception rather than from the response body.
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                engineStatusView.failureEngineStatus(errorResponse.getException());
        }
    };
}
