/*
 * Loads notifications page by page and feeds them into a NotificationListAdapter shown by the
 * NotificationListView. getNotificationList records whether this is the first page and reads the
 * stored user and device details. It then asks NotificationListModel for one page filtered by
 * email, user name and date range. The shared listener builds the adapter from the first non-empty
 * page and appends later pages to that same adapter. Item clicks come back through
 * jobListItemListener. The firstPage and jobListAdapter fields are shared between requests and
 * callbacks, so each response is handled according to the most recent call's firstPage value.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.NotificationListData;
import com.brametia.app.model.response.NotificationListResponse;
import com.brametia.app.model.webservice.NotificationListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.adapter.NotificationListAdapter;
import com.brametia.app.view.iview.NotificationListView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class NotificationListPresenter extends BasePresenter {

    private long taskId = -1;
    private NotificationListView jobListView;
    /**
     * Created once from the first non-empty first page and reused for every later page; later
     * pages are appended to it rather than replacing it.
     */
    NotificationListAdapter jobListAdapter;
    private LoginData loginData;
    /**
     * Overwritten by every getNotificationList call and read by the callback, so a new call made
     * before an older response arrives changes how that older response is treated.
     */
    boolean firstPage = true;

    public NotificationListPresenter(NotificationListView jobListView) {
        super(jobListView);
        this.jobListView = jobListView;
    }

    @Override
    public void onCreatePresenter(Bundle bundle) {

    }

    /**
     * Forwards a tapped row's position and item from the adapter to the view.
     */
    private JobListItemListener<NotificationListData> jobListItemListener = new JobListItemListener<NotificationListData>() {
        @Override
        public void jobClickedItem(int position, NotificationListData data) {
            jobListView.NotificationListItem(position, data);
        }
    };

    private IBaseModelListener<NotificationListResponse> iBaseModelListener = new IBaseModelListener<NotificationListResponse>() {
        @Override
        public void onSuccessfulApi(long taskId, NotificationListResponse response) {
            try {
                if (jobListView != null) {
                    jobListView.dismissProgressbar();
                    if (response.getStatusCode() == 404) {
                        jobListView.AccessDenied(Constants.JOBLIST);
                    } else if (response.getStatusCode() == 401) {
                        jobListView.UnAuthorized(response.getError());
                    } else {
                        Gson gson = new Gson();
                        if (response.getData() == null) {
                            jobListView.getCodeSnippet();
                            if (CodeSnippet.isNullCheck(response.getError())) {
                                jobListView.showSnackBar(response.getError());
                            } else {
                                jobListView.updateUi(0);
                            }
                        } else if (response.getData().size() > 0) {
                            jobListView.updateUi(response.getData().size());
                            if (jobListAdapter == null && firstPage) {
                                jobListAdapter = new NotificationListAdapter(response.getData(), jobListItemListener);
                                jobListView.setNotificationListAdapter(jobListAdapter);
                            } else {
                                jobListAdapter.addItems(response.getData());
                                jobListAdapter.notifyDataSetChanged();
                                jobListView.updateUi(response.getData().size());
                            }
                        } else {
                            if (firstPage) {
                                jobListView.updateUi(response.getData().size());
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException exception) {
            try {
                jobListView.dismissProgressbar();
                jobListView.showSnackBar(exception.getException());
            } catch (Exception e) {

            }
        }
    };

    /**
     * Requires a network connection and stored device details; otherwise it shows the network
     * message. A missing token or employee id is replaced by the NativeStrings value. The
     * remaining text fields are prefixed with that value, and the device details are sent as Gson
     * JSON.
     */
    public void getNotificationList(boolean firstPage, String pageNo, String emailID, String userName, String fromDate, String toDate) {
        // Stored before the request so the callback can tell whether to create the adapter or
        // append to it.
        this.firstPage = firstPage;
        loginData = SharedPref.getInstance().getUserDetails(jobListView.getActivity(), SharedPref.UserDetails);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(jobListView.getActivity(), SharedPref.DEVICE_DETAILS);
        if (jobListView.isNetworkAvailable() && deviceDetailsData != null) {
            jobListView.showProgressbar();
            NotificationListModel notificationListModel = new NotificationListModel(iBaseModelListener);
            Gson gson = new Gson();
            notificationListModel.notificationListRequest(taskId, (loginData != null && loginData.getUserToken() != null) ? loginData.getUserToken() : NativeStrings.getString("x\u007fu"),
                    (loginData != null && loginData.getData() != null && loginData.getData().getEmployeeId() != null) ? loginData.getData().getEmployeeId() : NativeStrings.getString("x\u007fu"), NativeStrings.getString("x\u007fu") + pageNo,
                    NativeStrings.getString("x\u007fu") + emailID, NativeStrings.getString("x\u007fu") + userName,
                    NativeStrings.getString("x\u007fu") + fromDate, NativeStrings.getString("x\u007fu") + toDate, gson.toJson(deviceDetailsData));
        } else {
            jobListView.showNetworkMessage();
        }
    }
}
