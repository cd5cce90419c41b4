/*
 * Fetches pages of installation jobs, feeds them to a JobListAdapter and keeps a local copy of
 * each job's status. getInstallationList records whether the page is the first and reads the
 * stored login and device details. When online with device details present, it asks
 * InstallationListModel for the page, and iBaseModelListener handles the reply. On a first page
 * with results, the Realm task store is cleared before each job's id and installed status is
 * written. Every id is collected in alInstallerID, and checkInstallerIDStatus drops the saved
 * installation id from preferences when no collected job carries it. Vehicle colours and device
 * models from the reply are saved into the stored login details.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.db.RealmHelper;
import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.interfaces.JobListItemListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.DeviceTypeData;
import com.brametia.app.model.response.InstallationListData;
import com.brametia.app.model.response.InstallationListResponse;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.TaskInfo;
import com.brametia.app.model.webservice.InstallationListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.adapter.JobListAdapter;
import com.brametia.app.view.iview.JobListView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jr.mg.ls.NativeStrings;

public class JobListPresenter extends BasePresenter {

    /**
     * Created from the first page that returns jobs; later pages are added to it.
     */
    JobListAdapter jobListAdapter;
    private JobListView jobListView;
    private long taskId = -1;
    private LoginData loginData;
    /**
     * Gathers the installation id of every job received by this presenter across all pages and
     * calls; nothing here removes entries.
     */
    private ArrayList<String> alInstallerID = new ArrayList<String>();
    private ArrayList<String> alInstallerID_DB = new ArrayList<String>();
    private ArrayList<String> alInstallerID_API = new ArrayList<String>();
    /**
     * Set by each getInstallationList call and read when the reply arrives. It decides whether
     * Realm is cleared and whether a new adapter may be created.
     */
    boolean firstPage = true;

    public JobListPresenter(JobListView jobListView) {
        super(jobListView);
        this.jobListView = jobListView;
    }

    public void getInstallationList(int page, boolean isFirstPage, String search_key, String sort_by, String fromDate, String toDate, String installation_status, String location) {
        // Stored before the request because the reply handler has no other way to know whether its
        // page is the first.
        this.firstPage = isFirstPage;
        loginData = SharedPref.getInstance().getUserDetails(jobListView.getActivity(), SharedPref.UserDetails);
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(jobListView.getActivity(), SharedPref.DEVICE_DETAILS);
        if (jobListView.isNetworkAvailable() && deviceDetailsData != null) {
            jobListView.showProgressbar();
            InstallationListModel userDeleteModel = new InstallationListModel(iBaseModelListener);
            Gson gson = new Gson();
            // Page number and filter strings go to the model unchanged. The employee id falls back
            // to a fixed string when the login lacks one.
            userDeleteModel.installationRequest(taskId, loginData.getData() != null && loginData.getData().getEmployeeId() != null ? loginData.getData().getEmployeeId() : NativeStrings.getString("x\u007fu"), loginData.getUserToken(), page, search_key, sort_by, fromDate, toDate, installation_status, location, gson.toJson(deviceDetailsData));
        } else {
            jobListView.showNetworkMessage();
        }
    }

    private IBaseModelListener<InstallationListResponse> iBaseModelListener = new IBaseModelListener<InstallationListResponse>() {
        @Override
        public void onSuccessfulApi(long currentTaskId, InstallationListResponse response) {
            // Exceptions from any step below are caught and dropped, so a failure part-way leaves
            // the later steps undone.
            try {
                if (jobListView != null) {
                    jobListView.dismissProgressbar();
                    // 404 calls AccessDenied with the JOBLIST constant and 401 passes the error
                    // text to UnAuthorized; neither reads the data.
                    if (response.getStatusCode() == 404) {
                        jobListView.AccessDenied(Constants.JOBLIST);
                    } else if (response.getStatusCode() == 401) {
                        jobListView.UnAuthorized(response.getError());
                    } else if (response.getData() != null) {
                        // A fresh copy of the stored login is read here and shadows the field.
                        // This copy receives the vehicle colours and device models and is written
                        // back to preferences.
                        LoginData loginData = SharedPref.getInstance().getUserDetails(jobListView.getActivity(), SharedPref.UserDetails);
                        // If Data Available
                        if (response.getData().size() > 0) {
                            // total count
                            SharedPref.getInstance().setSharedValue(jobListView.getActivity(), SharedPref.TotalCount, response.getTotalCount());

                            //  Added InstallerIDs in ArrayList
                            if (firstPage) {
                                // Clearing only on the first page means a refresh replaces the
                                // stored tasks, while later pages add to them.
                                RealmHelper.getInstance().clearTask();
                            }
                            for (int i = 0; i < response.getData().size(); i++) {
                                alInstallerID.add(response.getData().get(i).getInstallationId());

                                TaskInfo taskInfo = new TaskInfo();
                                taskInfo.setInstallationId(response.getData().get(i).getInstallationId());
                                taskInfo.setInstalledStatus(response.getData().get(i).getInstalledStatus());

                                // Both callbacks are empty, so the loop continues without knowing
                                // whether the write succeeded.
                                RealmHelper.getInstance().setTaskInfo(taskInfo, new RealmHelper.DataListener() {
                                    @Override
                                    public void OnError() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });

                                // Example: if the saved installation id is "A" and job "a" arrives
                                // with the status given by the native string, the saved id is
                                // cleared, because both comparisons ignore case.
                                String installationInfo = SharedPref.getInstance().getStringValue(jobListView.getActivity(), SharedPref.InstallationId);
                                if (installationInfo != null && response.getData().get(i).getInstallationId().equalsIgnoreCase(installationInfo)
                                        && response.getData().get(i).getInstalledStatus().equalsIgnoreCase(NativeStrings.getString("yzq~"))) {
                                    SharedPref.getInstance().clearStringValue(SharedPref.InstallationId);
                                }
                            }

                            // Runs after the whole page has been added to alInstallerID, so any id
                            // on this page counts as present.
                            checkInstallerIDStatus();
                            jobListView.updateUi(response.getData().size());
                            // A new adapter is made only when none exists and this is the first
                            // page. In every other case the existing adapter receives the items,
                            // so a first page requested again is appended to the current list.
                            if (jobListAdapter == null && firstPage) {
                                jobListAdapter = new JobListAdapter(response.getData(), jobListItemListener);
                                jobListView.setJobListAdapter(jobListAdapter);
                            } else {
                                jobListAdapter.addItems(response.getData());
                                jobListAdapter.notifyDataSetChanged();
                                jobListView.updateUi(response.getData().size());
                            }
                        } else {
                            // An empty page still checks the saved id and reports a count of 0 to
                            // the view.
                            checkInstallerIDStatus();
                            jobListView.updateUi(response.getData().size());
                        }

                        // vehicle colors
                        List<String> stringVehicle = response.getVehicleColor();
                        // Stored vehicle colours are replaced only when the reply has at least
                        // one.
                        if (stringVehicle.size() > 0) {
                            loginData.getData().setVehicleColor(stringVehicle);
                            SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, loginData);
                        }

                        //device model
                        List<DeviceTypeData> arrDeviceType = response.getDeviceType();
                        if (arrDeviceType.size() > 0) {
                            List<String> arrModel = new ArrayList<>();
                            // Model names are collected in order and saved once, on the last pass.
                            // With three device types, the list holds three models and is written
                            // when i is 2.
                            for (int i = 0; i < arrDeviceType.size(); i++) {
                                arrModel.add(arrDeviceType.get(i).getModel());
                                if (i == (arrDeviceType.size() - 1)) {
                                    loginData.getData().setDeviceType(arrModel);
                                    SharedPref.getInstance().setUserDetails(SharedPref.UserDetails, loginData);
                                }
                            }
                        }
                    } else {
                        // No data: the error is shown if CodeSnippet.isNullCheck accepts it;
                        // otherwise the view is told that zero items arrived.
                        jobListView.getCodeSnippet();
                        if (CodeSnippet.isNullCheck(response.getError())) {
                            jobListView.showSnackBar(response.getError());
                        } else {
                            jobListView.updateUi(0);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailureApi(long current, CustomException e) {
            // Any exception raised while showing the failure is caught and dropped.
            try {
                jobListView.dismissProgressbar();
                jobListView.showSnackBar(e.getException());
            } catch (Exception e1) {
            }
        }
    };

    /**
     * Clears the saved installation id when it is set and not among the collected ids. Because
     * alInstallerID holds ids from every page received, an id seen on an earlier page keeps it
     * saved.
     */
    private void checkInstallerIDStatus() {
        String savedInstallationID = SharedPref.getInstance().getStringValue(jobListView.getActivity(), SharedPref.InstallationId);
        if (savedInstallationID != null && !savedInstallationID.isEmpty()) {
            if (!alInstallerID.contains(savedInstallationID)) {
                SharedPref.getInstance().clearStringValue(SharedPref.InstallationId);
            }
        }
    }

    /**
     * Passes both the clicked position and the item to the view's JobListItem.
     */
    private JobListItemListener<InstallationListData> jobListItemListener = new JobListItemListener<InstallationListData>() {
        @Override
        public void jobClickedItem(int position, InstallationListData task) {
            jobListView.JobListItem(position, task);
        }
    };

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }
}
