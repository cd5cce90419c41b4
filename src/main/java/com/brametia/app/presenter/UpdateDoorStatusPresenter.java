package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UpdateDoorStatusData;
import com.brametia.app.model.webservice.UpdateDoorStatusModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.UpdateDoorStatusView;
import com.brametia.library.CustomException;

import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * <p>Its an presenter which is supply the data between the model and {@link UpdateDoorStatusView} based on the business logic</p>
 * Receiving API Response based on it supporting view
 */

public class UpdateDoorStatusPresenter extends BasePresenter {
    /**
     * Initializing UpdateDoorStatusView reference
     */
    UpdateDoorStatusView updateDoorStatusView;
    /**
     * This is never changed here, so every request is sent with -1, and the callbacks do not read
     * taskId.
     */
    long currentTaskId = -1;

    /**
     *Constructor of {@link UpdateDoorStatusPresenter} and set the UpdateDoorStatusView reference
     * @param updateDoorStatusView is {@link UpdateDoorStatusView} .
     */
    public UpdateDoorStatusPresenter(UpdateDoorStatusView updateDoorStatusView) {
        super(updateDoorStatusView);
        this.updateDoorStatusView = updateDoorStatusView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    /**
     * Using for {@link IBaseModelListener} interface. Implementing two methods int that via override method onSuccessfulApi and onFailureApi
     */
    private IBaseModelListener<UpdateDoorStatusData> iBaseModelListener = new IBaseModelListener<UpdateDoorStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, UpdateDoorStatusData response) {
            // The progress bar is dismissed first, so it ends on both the success and the failure
            // branch.
            updateDoorStatusView.dismissProgressbar();
            // Only this one success value counts as success; any other value, compared ignoring
            // case, is handled as failure. getSuccess() must not be null.
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}"))) {

                updateDoorStatusView.successUpdateDoorStatus(response);

            } else {
                updateDoorStatusView.getCodeSnippet();
                // The message is forwarded only when it passes isNullCheck. Otherwise the view
                // gets no failure callback, though the progress bar is already gone.
                if(CodeSnippet.isNullCheck(response.getMessage()))
                updateDoorStatusView.failureUpdateDoorStatus(response.getMessage());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException customException) {
            updateDoorStatusView.dismissProgressbar();
            updateDoorStatusView.getCodeSnippet();
            if(CodeSnippet.isNullCheck(customException.getException()))
            updateDoorStatusView.failureUpdateDoorStatus(customException.getException());
        }
    };

    /**
     * Sends the updated door status to the server
     * @param headers key and value pairs sent with the request.
     * @param doorStatus the updated door status
     */
    public void updateDoorStatus(Map<String, String> headers, String doorStatus) {
        // The network check comes before showProgressbar, so the progress bar is never shown when
        // no request is sent.
        if (updateDoorStatusView.isNetworkAvailable()) {
            updateDoorStatusView.showProgressbar();
            new UpdateDoorStatusModel(iBaseModelListener).updateDoorStatusData(currentTaskId, headers, doorStatus);
        } else {
            updateDoorStatusView.showNetworkMessage();
        }
    }
}
