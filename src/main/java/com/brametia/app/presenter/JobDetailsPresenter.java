/*
 * Loads the details of one installation and shows them in the details view. getJobDetails reads
 * the stored login and device details. Only when the network is up and device details exist does
 * it show a progress bar and ask JobDetailsModel for the installation; the reply comes back
 * through iBaseModelListener. That listener maps status 404 and 401 to the view's access-denied
 * and unauthorized calls. Otherwise it stores the installation id and installed status through
 * RealmHelper before passing the data to the view. Errors are logged and shown as snackbars, and
 * exceptions raised while handling a reply are caught inside the callback.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.Logger;
import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.InstallationData;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.webservice.JobDetailsModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.JobDetailsView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import jr.mg.ls.NativeStrings;

public class JobDetailsPresenter extends BasePresenter {

    /**
     * Task id sent with every request; it stays -1 in this class.
     */
    private long taskId = -1;
    private JobDetailsView jobDetailsView;
    private LoginData loginData;

    public JobDetailsPresenter(JobDetailsView jobDetailsView) {
        super(jobDetailsView);
        this.jobDetailsView = jobDetailsView;
    }

    public void getJobDetails(String installation_id) {
        loginData = SharedPref.getInstance().getUserDetails(this.jobDetailsView.getActivity(), SharedPref.UserDetails);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(this.jobDetailsView.getActivity(), SharedPref.DEVICE_DETAILS);
        // Missing device details are handled like no network: the view shows the network message
        // and no request is sent.
        if (jobDetailsView.isNetworkAvailable() && deviceDetailsData != null) {
            jobDetailsView.showProgressbar();
            JobDetailsModel jobDetailsModel = new JobDetailsModel(iBaseModelListener);
            Gson gson = new Gson();
            // When the login has no data or no employee id, a fixed string is sent in its place.
            // Example: a stored login whose getData() is null still produces a request, with the
            // fallback as the employee id.
            jobDetailsModel.jobDetailsRequest(taskId, loginData.getData() != null && loginData.getData().getEmployeeId() != null ? loginData.getData().getEmployeeId() : NativeStrings.getString("x\u007fu"), loginData.getUserToken(), installation_id, gson.toJson(deviceDetailsData));
        } else {
            jobDetailsView.showNetworkMessage();
        }
    }

    private IBaseModelListener<InstallationData> iBaseModelListener = new IBaseModelListener<InstallationData>() {
        @Override
        public void onSuccessfulApi(long currentTaskId, InstallationData response) {
            // Any exception thrown while handling the reply is caught, logged and shown to the
            // user as a message.
            try {
                // With a null view, nothing is done with the reply.
                if (jobDetailsView != null) {
                    jobDetailsView.dismissProgressbar();
                    // Status codes are checked before the data. 404 calls JobAccessDenied with
                    // INSTALLDETAILSUPDATE and 401 passes the error text to UnAuthorized, even
                    // when data is present.
                    if (response.getStatusCode() == 404) {
                        jobDetailsView.JobAccessDenied(Constants.INSTALLDETAILSUPDATE);
                    } else if (response.getStatusCode() == 401) {
                        jobDetailsView.UnAuthorized(response.getError());
                    } else if (response.getData() != null) {
                        // Store the installation's current status locally
                        TaskInfo taskInfo = new TaskInfo();
                        // Both values come from the scheduled details. A reply whose data has no
                        // scheduled details throws here and lands in the catch block, so the view
                        // gets a snackbar instead of the details.
                        taskInfo.setInstallationId(response.getData().getScheduled_details().getInstallationId());
                        taskInfo.setInstalledStatus(response.getData().getScheduled_details().getInstalledStatus());

                        // Both DataListener callbacks are empty, so the view is updated without
                        // waiting for, or checking, the outcome of the save.
                        RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                            @Override
                            public void OnError() {
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });



                        jobDetailsView.JobDetails(response.getData());
                    } else {
                        // No data and no matched status code: the error is logged and shown only
                        // when CodeSnippet.isNullCheck accepts it.
                        jobDetailsView.getCodeSnippet();
                        if (CodeSnippet.isNullCheck(response.getError())) {
                            Logger.log(NativeStrings.getString("yzpt"), NativeStrings.getString("yzq}") + response.getError());
                            jobDetailsView.showSnackBar(response.getError());
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(NativeStrings.getString("yzpt"), NativeStrings.getString("yzq|") + e.getMessage());
                // The nested try keeps a second exception, such as one thrown by the view while
                // showing the first, inside the callback; it is only logged.
                try {
                    if (jobDetailsView != null) {
                        jobDetailsView.dismissProgressbar();
                        jobDetailsView.showSnackBar(e.toString());
                    }
                } catch (Exception e1) {
                    Logger.log(NativeStrings.getString("yzpt"), NativeStrings.getString("yzq|") + e1.getMessage());
                }
            }
        }

        @Override
        public void onFailureApi(long current, CustomException e) {
            // Same log tag as the success path, so both callbacks log under one tag.
            final String TAG = NativeStrings.getString("yzpt");
            try {
                jobDetailsView.dismissProgressbar();
                jobDetailsView.showSnackBar(e.getException());
                Logger.log(TAG, NativeStrings.getString("yzpu") + e.getException());
            } catch (Exception e1) {
                Logger.log(TAG, NativeStrings.getString("yzq|") + e1.getMessage());
            }
        }
    };

    /**
     * Forwards a clicked item straight to the view's JobDetails; the position argument is not
     * used.
     */
    private JobListItemListener<InstallationDataList> jobListItemListener = new JobListItemListener<InstallationDataList>() {
        @Override
        public void jobClickedItem(int position, InstallationDataList task) {
            jobDetailsView.JobDetails(task);
        }
    };

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }
}
