/*
 * Sends a fleet registration request and reports the outcome to a FleetRegisterView. fleetRegister
 * checks connectivity and shows a progress bar. It then puts the caller's names, email and phone
 * into a header map and passes that map, together with the company, to a FleetRegisterModel. The
 * model answers through the iBaseModelListener field. Each of its callbacks first dismisses the
 * progress bar and then calls either successFleetRegister or failureFleetRegister. Apart from the
 * view, the only state is a task id that this class never changes.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.FleetRegisterData;
import com.brametia.app.model.webservice.FleetRegisterModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.view.iview.FleetRegisterView;
import com.brametia.library.CustomException;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class FleetRegisterPresenter extends BasePresenter {

    FleetRegisterView fleetRegisterView;
    /**
     * Passed to the model as the request id; nothing in this class updates it, so every request
     * carries -1.
     */
    long currentTaskId = -1;

    public FleetRegisterPresenter(FleetRegisterView fleetRegisterView) {
        super(fleetRegisterView);
        this.fleetRegisterView = fleetRegisterView;
    }

    public void fleetRegister(String first_name,String last_name,String email,String phone,String company)
    {
        if (fleetRegisterView.isNetworkAvailable()) {
            fleetRegisterView.showProgressbar();
            Map<String, String> headers = new HashMap<String, String>();
            // The first two entries pair fixed keys with fixed values from NativeStrings lookups;
            // the user-entered fields follow under their own keys.
            headers.put(NativeStrings.getString("yzsx"), NativeStrings.getString("{~v"));
            headers.put(NativeStrings.getString("yzsy"), NativeStrings.getString("yzsz"));
            headers.put(NativeStrings.getString("yzs{"), first_name);
            headers.put(NativeStrings.getString("yzst"), last_name);
            headers.put(NativeStrings.getString("yzsu"), email);
            headers.put(NativeStrings.getString("yzp|"), phone);

            // A new model is built per call, but every model reports to the same listener field.
            FleetRegisterModel fleetRegisterModel = new FleetRegisterModel(iBaseModelListener);
            fleetRegisterModel.fleetRegister(currentTaskId,headers,company);
        } else {
            fleetRegisterView.showNetworkMessage();
        }
    }



    private IBaseModelListener<FleetRegisterData> iBaseModelListener = new IBaseModelListener<FleetRegisterData>() {
        @Override
        public void onSuccessfulApi(long requestId, FleetRegisterData response) {
            fleetRegisterView.dismissProgressbar();
            FleetRegisterData fleetRegisterData = response;
            // Success is decided by a case-insensitive comparison of the response's success string
            // with a NativeStrings value, not by a status code.
            if(fleetRegisterData.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}")))
            {
                fleetRegisterView.successFleetRegister(fleetRegisterData);
            }
            else
            {
                fleetRegisterView.getCodeSnippet();
                // The server's error text reaches the view only when CodeSnippet.isNullCheck
                // returns true for it; otherwise the progress bar closes and no message is shown.
                if(CodeSnippet.isNullCheck(fleetRegisterData.getError()))
                {
                    fleetRegisterView.failureFleetRegister(fleetRegisterData.getError());
                }
            }
        }

        @Override
        public void onFailureApi(long requestId, CustomException e) {
            fleetRegisterView.dismissProgressbar();
            fleetRegisterView.getCodeSnippet();
            // Transport-level failures go through the same gate, so a CustomException without
            // usable text produces no failure callback.
            if(CodeSnippet.isNullCheck(e.getException()))
            {
                fleetRegisterView.failureFleetRegister(e.getException());
            }
        }
    };

    @Override
    public void onCreatePresenter(Bundle bundle) {

    }
}
