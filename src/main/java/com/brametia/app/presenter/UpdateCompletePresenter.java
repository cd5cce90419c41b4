/*
 * Sends an update-complete request with login, app secret and auth, then tells the view the
 * outcome. saveUpdateDetails shows the progress bar and calls the model straight away, with no
 * network check. The listener sends status 404 to updateCompleteAccessDenied with
 * Constants.UPDATE_COMPLETE_STATUS. Any other successful response shows the localized completion
 * text, and a transport failure shows the exception text.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.webservice.UpdateCompleteModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.view.iview.UpdateCompleteView;
import com.brametia.library.CustomException;

public class UpdateCompletePresenter extends BasePresenter {
    /**
     * Stays -1 in the shown code and is passed unchanged as the request's task id.
     */
    private long taskId = -1;
    private UpdateCompleteView updateCompleteView;

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }

    public UpdateCompletePresenter(UpdateCompleteView updateCompleteView) {
        super(updateCompleteView);
        this.updateCompleteView = updateCompleteView;
    }

    public void saveUpdateDetails(String login, String app_secret, String auth) {
        updateCompleteView.showProgressbar();
        UpdateCompleteModel updateCompleteModel = new UpdateCompleteModel(iBaseModelListener);
        updateCompleteModel.updateCompleteRequest(taskId, login, app_secret, auth);
    }

    private IBaseModelListener<InstallationStatusData> iBaseModelListener = new IBaseModelListener<InstallationStatusData>() {
        @Override
        public void onSuccessfulApi(long taskId, InstallationStatusData response) {
            updateCompleteView.dismissProgressbar();
            // Only 404 is singled out; every other status code is shown as completion, without
            // checking the response data.
            if(response.getStatusCode() == 404){
                updateCompleteView.updateCompleteAccessDenied(Constants.UPDATE_COMPLETE_STATUS);
            }else {
                // The message is a string resource resolved through the view's activity.
                updateCompleteView.updateCompleteStatus(updateCompleteView.getActivity().getString(R.string.txt_awesome_job));
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            // Failure text from getException is shown only when isNullCheck accepts it.
            updateCompleteView.dismissProgressbar();
            updateCompleteView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                updateCompleteView.failureCompleteStatus(response.getException());

        }
    };
}
