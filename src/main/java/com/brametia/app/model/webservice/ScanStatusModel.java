/*
 * Sends the scan completion form through Retrofit and passes the result to the listener given with
 * that request. scanStatusData stores the listener and task id, builds the call from ApiInterface
 * and hands it to BaseModel's enQueueTask. The overridden onSuccessfulApi and onFailureApi pass
 * the task id and payload unchanged to the stored listener.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ScanStatusData;
import com.brametia.library.CustomException;

import retrofit2.Call;

/**
 * Takes its listener with each request instead of in a constructor, like UpdateVehicleModel.
 */
public class ScanStatusModel extends BaseModel<ScanStatusData> {

    /**
     * Null until scanStatusData sets it, and both callbacks dereference it.
     */
    private IBaseModelListener<ScanStatusData> iBaseModelListener;

    /**
     * Starts at -1 and takes the task id of the latest request.
     */
    private long currentTask = -1;

    @Override
    public void onSuccessfulApi(long taskId, ScanStatusData data) {
        iBaseModelListener.onSuccessfulApi(taskId, data);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId, e);
    }

    /**
     * The strings map in order onto the form fields of ApiInterface.scanCompleteStatus.
     */
    public void scanStatusData(IBaseModelListener<ScanStatusData> iBaseModelListener, long taskId,
                               String installedStatus, String customerId, String regNumber, String engineNumber,
                               String vinNumber, String discNo, String vehicleType, String vehicleMake,
                               String vehicleModel, String vehicleColor, String licenceExpiryDate,
                               String installationId, String userToken, String deviceDetails,
                               String reRegistration, String employeeId) {
        // Each request replaces the stored listener, so a reply that arrives later goes to the
        // listener stored last.
        this.iBaseModelListener = iBaseModelListener;
        this.currentTask = taskId;
        // A Retrofit service is created from ApiClient's client on every request, and the sixteen
        // strings are passed in the order shown.
        Call<ScanStatusData> statusCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .scanCompleteStatus(installedStatus, customerId, regNumber, engineNumber, vinNumber, discNo,
                        vehicleType, vehicleMake, vehicleModel, vehicleColor, licenceExpiryDate,
                        installationId, userToken, deviceDetails, reRegistration, employeeId);

        // The call goes to BaseModel together with the task id that the callbacks receive back.
        enQueueTask(taskId, statusCall);
    }
}
