/*
 * Fetches engine status through EngineStatusModel2 and reports it to an EngineStatusView2.
 * engineStatus checks the network, shows a progress bar and starts the model with the shared
 * listener. The listener dismisses the bar, then sends matching responses to successEngineStatus
 * and error text to failureEngineStatus.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.EngineStatusData2;
import com.brametia.app.model.webservice.EngineStatusModel2;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.EngineStatusView2;
import com.brametia.library.CustomException;

import java.util.Map;

import jr.mg.ls.NativeStrings;

public class EngineStatusPresenter2 extends BasePresenter {

    EngineStatusView2 engineStatusView2;
    /**
     * Sent as the task id; it stays -1 because this class never assigns it.
     */
    long currentTask = -1;

    public EngineStatusPresenter2(EngineStatusView2 _engineStatusDataResponse2) {
        super(_engineStatusDataResponse2);
        engineStatusView2 = _engineStatusDataResponse2;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    private IBaseModelListener<EngineStatusData2> iBaseModelListener = new IBaseModelListener<EngineStatusData2>() {
        @Override
        public void onSuccessfulApi(long taskId, EngineStatusData2 engineStatusData) {
            engineStatusView2.dismissProgressbar();

            // This check uses equals, so the success text must also match in letter case.
            if (engineStatusData.getSuccess().equals(NativeStrings.getString("yzs}"))) {
                engineStatusView2.successEngineStatus(engineStatusData);
            } else {
                engineStatusView2.getCodeSnippet();
                // The error is forwarded only when CodeSnippet.isNullCheck accepts it.
                if (CodeSnippet.isNullCheck(engineStatusData.getError())) {
                    engineStatusView2.failureEngineStatus(engineStatusData.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            engineStatusView2.dismissProgressbar();
            engineStatusView2.getCodeSnippet();
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                engineStatusView2.failureEngineStatus(errorResponse.getException());
        }
    };
    public void engineStatus(Map<String,String> queryParams, String apiVersion) {
        if (engineStatusView2.isNetworkAvailable()) {
            engineStatusView2.showProgressbar();
            EngineStatusModel2 engineStatusModel2 = new EngineStatusModel2(iBaseModelListener);
            // The query map and API version pass through to the model unchanged.
            engineStatusModel2.engineStatusData(currentTask, queryParams,apiVersion);
        } else {
            // Offline, nothing is requested and the progress bar is never shown.
            engineStatusView2.showNetworkMessage();
        }
    }
}
