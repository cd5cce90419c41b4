/*
 * Collects vehicle and odometer edits from UpdateVehicleView, sends them through
 * UpdateVehicleModel, and routes the reply back to the view. Each public method first loads the
 * stored device details from SharedPref. Only when those exist and the network is available does
 * it show the progress bar, build a key-value map whose keys come from NativeStrings, and pass the
 * map plus the device details serialized as JSON to the model. Both requests share currentTaskId
 * and the same listener, so replies to either one reach the view through the same success and
 * failure callbacks.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.UpdateVehicleData;
import com.brametia.app.model.webservice.UpdateVehicleModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.Constants;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.UpdateVehicleView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

/**
 * <p>Its an presenter which is supply the data between the model and {@link UpdateVehicleView} based on the business logic</p>
 * Receiving API Response based on it supporting view
 */

public class UpdateVehiclePresenter extends BasePresenter {
    /**
     * Initializing UpdateVehicleView reference
     */
    UpdateVehicleView updateVehicleView;
    /**
     * Task id handed to the model with every request; it starts at -1 and no code in this class
     * changes it.
     */
    long currentTaskId = -1;

    /**
     *Constructor of {@link UpdateVehiclePresenter} and set the UpdateVehicleView reference
     * @param updateVehicleView is {@link UpdateVehicleView} .
     */
    public UpdateVehiclePresenter(UpdateVehicleView updateVehicleView) {
        super(updateVehicleView);
        this.updateVehicleView = updateVehicleView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {

    }

    /**
     * Using for {@link IBaseModelListener} interface. Implementing two methods int that via override method onSuccessfulApi and onFailureApi
     */
    private IBaseModelListener<UpdateVehicleData> iBaseModelListener = new IBaseModelListener<UpdateVehicleData>() {
        // Dismisses the progress bar first, then picks exactly one view callback by testing the
        // status code and data in a fixed order.
        @Override
        public void onSuccessfulApi(long taskId, UpdateVehicleData response) {
            updateVehicleView.dismissProgressbar();
            // 404 is tested before the data, so a 404 reply goes to AccessDenied with
            // UPDATE_VEHICLE_STATUS even if it carries data.
            if (response.getStatusCode() == 404) {
                updateVehicleView.AccessDenied(Constants.UPDATE_VEHICLE_STATUS);
            } else if (response.getData() != null) {
                // Any non-404 reply with data counts as success; because this test comes before
                // the 401 test, a 401 reply that carries data still reaches success, and only a
                // 401 with null data reaches UnAuthorized.
                updateVehicleView.success(response);
            } else if (response.getStatusCode() == 401) {
                updateVehicleView.UnAuthorized(response.getError());
            } else {
                updateVehicleView.getCodeSnippet();
                // failure is called only when CodeSnippet.isNullCheck returns true for the error;
                // otherwise the view gets nothing beyond the dismissed progress bar.
                if(CodeSnippet.isNullCheck(response.getError()))
                updateVehicleView.failure(response.getError());
            }
        }

        // Request failures take the same path: the progress bar is dismissed, and the exception
        // text reaches failure only when isNullCheck returns true for it.
        @Override
        public void onFailureApi(long taskId, CustomException customException) {
            updateVehicleView.dismissProgressbar();
            updateVehicleView.getCodeSnippet();
            if(CodeSnippet.isNullCheck(customException.getException()))
            updateVehicleView.failure(customException.getException());
        }
    };

    /**
     * Sends the edited vehicle details together with the stored device details
     * @param make of make vehicle name
     * @param model vehicle model
     * @param year vehicle year
     * @param color
     * @param irt_amb_name
     * @param irt_amb_number
     * @param plate_country_name
     * @param plate_street_name
     * @param plate_street_num
     * @param plate_city_name
     * @param plate_state_name
     * @param plate_zip_code
     * @param odometer
     * @param odometer_notes
     * @param vehicle_number
     * @param vehicle_vin
     * @param nick_name
     * @param vehicle_picture_url
     * @param is_vehicle_picture_edited
     */
    public void updateVehicleDetails(String make, String model, String year, String color,
                                     String irt_amb_name, String irt_amb_number, String plate_country_name, String plate_street_name,
                                     String plate_street_num, String plate_city_name, String plate_state_name, String plate_zip_code,
                                     String odometer, String odometer_notes, String vehicle_number, String vehicle_vin, String nick_name,
                                     String vehicle_picture_url, String is_vehicle_picture_edited) {

        // The stored device details gate the request: if none are stored, the method falls through
        // to showNetworkMessage, just as when the network is down.
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(updateVehicleView.getActivity(), SharedPref.DEVICE_DETAILS);
        Gson gson = new Gson();
        if (deviceDetailsData != null && updateVehicleView.isNetworkAvailable()) {
            updateVehicleView.showProgressbar();

            // Each form field goes into the map under a key from NativeStrings; the picture URL
            // and its edited flag stay out of the map and are passed to the model separately.
            Map<String, String> params = new HashMap<>();
            params.put(NativeStrings.getString("yzvy"), make);
            params.put(NativeStrings.getString("yzv{"), model);
            params.put(NativeStrings.getString("yzqy"), year);
            params.put(NativeStrings.getString("yzvt"), color);
            params.put(NativeStrings.getString("yzvu"), irt_amb_name);
            params.put(NativeStrings.getString("yzw|"), irt_amb_number);
            params.put(NativeStrings.getString("yzw}"), plate_country_name);
            params.put(NativeStrings.getString("yzw~"), plate_street_name);
            params.put(NativeStrings.getString("yzw\u007f"), plate_street_num);
            params.put(NativeStrings.getString("yzwx"), plate_city_name);
            params.put(NativeStrings.getString("yzvz"), plate_state_name);
            params.put(NativeStrings.getString("y|{"), plate_zip_code);
            params.put(NativeStrings.getString("yzwy"), odometer);
            params.put(NativeStrings.getString("yzwz"), odometer_notes);
            params.put(NativeStrings.getString("yzw{"), vehicle_number);
            params.put(NativeStrings.getString("yzwt"), vehicle_vin);
            params.put(NativeStrings.getString("yzwu"), nick_name);

            // The device details travel as a JSON string produced by Gson, next to the map and the
            // picture arguments; the reply arrives in iBaseModelListener.
            new UpdateVehicleModel().updateVehicleData(iBaseModelListener, currentTaskId, params, vehicle_picture_url, is_vehicle_picture_edited, gson.toJson(deviceDetailsData));
        } else {
            updateVehicleView.showNetworkMessage();
        }
    }

    /**
     * Sends an odometer change for the record given by id, using the same gate, progress bar and
     * listener as updateVehicleDetails.
     */
    public void updateOdometerDetails(String id, String odometer, String odometer_updated_at, String odometer_notes) {
        DeviceDetailsData deviceDetailsData = SharedPref.getInstance().getDeviceDetailsData(updateVehicleView.getActivity(), SharedPref.DEVICE_DETAILS);
        Gson gson = new Gson();
        if (deviceDetailsData != null && updateVehicleView.isNetworkAvailable()) {
            updateVehicleView.showProgressbar();
            // Only id, odometer and odometer_updated_at go into the map; odometer_notes and id are
            // also handed to the model as separate arguments.
            Map<String, String> params = new HashMap<>();
            params.put(NativeStrings.getString("yzvy"), id);
            params.put(NativeStrings.getString("yzqy"), odometer);
            params.put(NativeStrings.getString("yzvz"), odometer_updated_at);


            new UpdateVehicleModel().updateOdometerData(iBaseModelListener, currentTaskId, params, odometer_notes, id, gson.toJson(deviceDetailsData));
        } else {
            updateVehicleView.showNetworkMessage();
        }
    }
}
