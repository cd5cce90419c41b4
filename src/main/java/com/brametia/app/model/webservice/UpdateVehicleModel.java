/*
 * Sends vehicle or odometer updates and relays the UpdateVehicleData result to a listener. Unlike
 * the other models here, the listener is supplied with each request rather than in a constructor.
 * Both request methods store the listener and task id, build a call through ApiClient.getClient
 * with the same four values, and enqueue it via BaseModel. They differ only in calling
 * updateVehicle or updateOdometer.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.UpdateVehicleData;
import com.brametia.library.CustomException;

import java.util.Map;

import retrofit2.Call;

public class UpdateVehicleModel extends BaseModel<UpdateVehicleData> {

    /**
     * Set by each request method. Because the field is shared, any callback that arrives after a
     * later request goes to the listener from that later request, whichever task id it carries.
     */
    private IBaseModelListener<UpdateVehicleData> iBaseModelListener;

    /**
     * Starts at -1 and holds the id of the most recent request from either method.
     */
    private long currentTask = -1;


    @Override
    public void onSuccessfulApi(long taskId, UpdateVehicleData serializableResponse) {
        // Uses whatever listener the latest request stored.
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used to update vehicle details
     * @param iBaseModelListener
     * @param taskId
     * @param params
     * @param vinnumber
     * @param temp
     * @param date
     */
    public void updateVehicleData(IBaseModelListener<UpdateVehicleData> iBaseModelListener,long taskId,
                                  Map<String, String> params,
                                  String vinnumber,
                                  String temp,
                                  String date) {
        // The listener must be stored before enqueuing, because callbacks read this field.
        this.iBaseModelListener = iBaseModelListener;
        this.currentTask = taskId;
        // The params map, vinnumber, temp and date are passed by position. Since all three
        // trailing values are Strings, swapping them would still compile.
        Call<UpdateVehicleData> vehicleCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .updateVehicle(params,vinnumber,temp,date);

        enQueueTask(taskId,vehicleCall);
    }


    /**
     * This method used to update odometer details
     * @param iBaseModelListener
     * @param taskId
     * @param params
     * @param vinnumber
     * @param temp
     * @param date
     */
    public void updateOdometerData(IBaseModelListener<UpdateVehicleData> iBaseModelListener,long taskId,
                                  Map<String, String> params,
                                  String vinnumber,
                                  String temp,
                                  String date) {
        // Replaces the listener set by any earlier vehicle or odometer request.
        this.iBaseModelListener = iBaseModelListener;
        this.currentTask = taskId;
        // Identical to updateVehicleData except that it calls the updateOdometer endpoint.
        Call<UpdateVehicleData> vehicleCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .updateOdometer(params,vinnumber,temp,date);

        enQueueTask(taskId,vehicleCall);
    }


}
