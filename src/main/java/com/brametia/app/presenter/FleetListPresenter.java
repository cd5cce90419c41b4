/*
 * Validates a VIN, then requests the fleet list for it and reports the result to a FleetListView.
 * fleetList checks the network and runs Validation. On a pass it shows a progress bar and sends a
 * query map and the token through a FleetListModel. The listener dismisses the bar and treats
 * either of two success strings as success; anything else becomes a failure message.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.FleetListResponse;
import com.brametia.app.model.webservice.FleetListModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Validation;
import com.brametia.app.view.iview.FleetListView;
import com.brametia.library.CustomException;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class FleetListPresenter extends BasePresenter {
    FleetListView fleetListView;
    /**
     * Task id for each request; it stays -1 because nothing here assigns it.
     */
    long currentTaskId = -1;

    public FleetListPresenter(FleetListView fleetListView) {
        super(fleetListView);
        this.fleetListView = fleetListView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    private IBaseModelListener<FleetListResponse> iBaseModelListener = new IBaseModelListener<FleetListResponse>() {
        @Override
        public void onSuccessfulApi(long taskId, FleetListResponse response) {
            fleetListView.dismissProgressbar();
            // Either of two strings from NativeStrings, compared ignoring case, counts as success.
            if (response.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs}")) || response.getSuccess().equalsIgnoreCase(NativeStrings.getString("yzs\u007f")))
                fleetListView.successFleetList(response);
            else {
                fleetListView.getCodeSnippet();
                // Failure text is shown only when CodeSnippet.isNullCheck accepts it.
                if (CodeSnippet.isNullCheck(response.getError()))
                    fleetListView.failureFleetList(response.getError());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException errorResponse) {
            fleetListView.dismissProgressbar();
            fleetListView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(errorResponse.getException()))
                fleetListView.failureFleetList(errorResponse.getException());
        }
    };

    public void fleetList(String vin, String deviceIMEI, String token) {
        if (fleetListView.isNetworkAvailable()) {
            String validation = Validation.getInstance().fleetListValidation(fleetListView.getActivity(), vin);
            // Validation returns one expected string on a pass; any other value is treated as the
            // message to show.
            if (validation.equalsIgnoreCase(NativeStrings.getString("yzs|"))) {
                fleetListView.showProgressbar();

                FleetListModel fleetListModel = new FleetListModel(iBaseModelListener);
                // The map holds two fixed entries, then the VIN and the device IMEI under their
                // own keys; the token travels outside the map.
                Map<String, String> queryParams = new HashMap<>();
                queryParams.put(NativeStrings.getString("yzsx"), NativeStrings.getString("{~v"));
                queryParams.put(NativeStrings.getString("yzsy"), NativeStrings.getString("yzsz"));
                queryParams.put(NativeStrings.getString("yzpx"), vin);
                queryParams.put(NativeStrings.getString("yzs{"), deviceIMEI);
                fleetListModel.fleetList(currentTaskId, queryParams, token);

            } else {
                // Validation failed, so the message shows in a snack bar and no request is made.
                fleetListView.showSnackBar(validation);
            }
        } else {
            // Offline, neither validation nor a request takes place.
            fleetListView.showNetworkMessage();
        }
    }
}
