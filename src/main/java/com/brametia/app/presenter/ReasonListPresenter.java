/*
 * Handles the list of reasons for a ReasonListView, checking the network as soon as the presenter
 * is created. reasonList shows a progress bar and builds a ReasonListModel wired to the listener.
 * On a successful reply with at least one entry, the listener passes the response to the view and
 * stores the entries in SharedPref. Failures show a fixed string resource.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.R;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ReasonListData;
import com.brametia.app.model.webservice.ReasonListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.ReasonListView;
import com.brametia.library.CustomException;

public class ReasonListPresenter extends BasePresenter {

    long currentTaskId = -1;
    ReasonListView reasonListView;

    public ReasonListPresenter(ReasonListView registerView) {
        super(registerView);
        this.reasonListView = registerView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {
        if (!reasonListView.isNetworkAvailable()) {
            reasonListView.showNetworkMessage();
        }
    }

    private IBaseModelListener<ReasonListData> iBaseModelListener = new IBaseModelListener<ReasonListData>() {
        @Override
        public void onSuccessfulApi(long taskId, ReasonListData response) {
            reasonListView.dismissProgressbar();
            if (response.getData() != null && response.getData().size() > 0) {
                reasonListView.successReasonList(response);
                SharedPref.getInstance().setReasonList(response.getData());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            reasonListView.dismissProgressbar();
            reasonListView.failureReasonList(reasonListView.getActivity().getString(R.string.err_getting_reason_list));
        }
    };

    public void reasonList(String userToken) {
        if (reasonListView.isNetworkAvailable()) {
            reasonListView.showProgressbar();
            ReasonListModel reasonListModel = new ReasonListModel(iBaseModelListener);
        } else {
            reasonListView.showNetworkMessage();
        }
    }
}
