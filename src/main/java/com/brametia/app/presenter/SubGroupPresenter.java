/*
 * Requests a subgroup list and returns the answer tagged with the id of the request that asked for
 * it. subGroupList records the task id, checks the network, and builds a map of fixed pairs plus
 * the caller's group, app_secret, subgroup and login. It then picks a listener by task id: 100
 * uses iBaseModelListener and 101 uses iBaseModelListener101. Each listener reports to
 * successSubGroup or failureSubGroup with its own hard-coded id, so the view can tell two requests
 * on one screen apart.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.SubGroupListResponse;
import com.brametia.app.model.webservice.SubGroupModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.SubGroupView;
import com.brametia.library.CustomException;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class SubGroupPresenter extends BasePresenter {
    SubGroupView subGroupView;
    /**
     * Holds the task id of the most recent call; each call overwrites it.
     */
    long currentTaskId = -1;

    public SubGroupPresenter(SubGroupView subGroupView) {
        super(subGroupView);
        this.subGroupView = subGroupView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }

    public void subGroupList(long taskId, String login, String app_secret, String subgroup, String group,
                             String auth) {
        // Stored before the network check, so even an offline call updates it.
        this.currentTaskId = taskId;
        if (subGroupView.isNetworkAvailable()) {
            // Shown before the listener is chosen; only listeners 100 and 101 dismiss it.
            subGroupView.showProgressbar();
            Map<String, String> hMap = new HashMap<>();
            // The map mixes fixed key/value pairs with caller values; auth is not in the map and
            // goes to the model as a separate argument.
            hMap.put(NativeStrings.decode("yzsx"), NativeStrings.decode("{~v"));
            hMap.put(NativeStrings.decode("yzsy"), NativeStrings.decode("yzsz"));
            hMap.put(NativeStrings.decode("yzs{"), group);
            hMap.put(NativeStrings.decode("yzp}"), NativeStrings.decode("yzp~"));
            hMap.put(NativeStrings.decode("yzp\u007f"), app_secret);
            hMap.put(NativeStrings.decode("yzv\u007f"), subgroup);
            hMap.put(NativeStrings.decode("yzpx"), login);
            // Only 100 and 101 match a branch; for any other id the progress bar is shown and no
            // request is made.
            long requestTaskId = currentTaskId;
            // Each task id is answered through its own listener
            if (requestTaskId == 100) {
                SubGroupModel subGroupModel = new SubGroupModel(iBaseModelListener);
                subGroupModel.subgroupList(currentTaskId, hMap, auth);
            } else if (requestTaskId == 101) {
                SubGroupModel subGroupModel = new SubGroupModel(iBaseModelListener101);
                subGroupModel.subgroupList(currentTaskId, hMap, auth);
            }
        } else {
            subGroupView.showNetworkMessage();
        }
    }

    /**
     * Reports as 100 no matter which taskId value the callback receives.
     */
    private IBaseModelListener<SubGroupListResponse> iBaseModelListener = new IBaseModelListener<SubGroupListResponse>() {
        @Override
        public void onSuccessfulApi(long taskId, SubGroupListResponse response) {
            subGroupView.dismissProgressbar();
            // Success is decided by a case-insensitive match of getSuccess against a fixed token,
            // not by whether data is present.
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.decode("yzs}"))) {
                subGroupView.successSubGroup(100, response);
            } else {
                subGroupView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(response.getError()))
                    subGroupView.failureSubGroup(100, response.getError());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            subGroupView.dismissProgressbar();
            subGroupView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                subGroupView.failureSubGroup(100, response.getException());
        }
    };

    /**
     * Same logic as the listener above; the only difference is that it reports under id 101.
     */
    private IBaseModelListener<SubGroupListResponse> iBaseModelListener101= new IBaseModelListener<SubGroupListResponse>() {
        @Override
        public void onSuccessfulApi(long taskId, SubGroupListResponse response) {
            subGroupView.dismissProgressbar();
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.decode("yzs}"))) {
                subGroupView.successSubGroup(101, response);
            } else {
                subGroupView.getCodeSnippet();
                if (CodeSnippet.isNullCheck(response.getError()))
                    subGroupView.failureSubGroup(101, response.getError());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            subGroupView.dismissProgressbar();
            subGroupView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                subGroupView.failureSubGroup(101, response.getException());
        }
    };
}
