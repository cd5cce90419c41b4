/*
 * Sends device status checks through the client from ApiClient.getStatusClient. Each request
 * method creates a proxy, builds the matching Call and passes it, with the caller's task id, to
 * BaseModel.enQueueTask. Replies come back through onSuccessfulApi and onFailureApi, which forward
 * unchanged to the listener from the constructor. Both request methods share BaseModel's single
 * stored task id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class DeviceStatusModel extends BaseModel<DeviceStatusData> {
    private long currentTask = -1L;
    private IBaseModelListener<DeviceStatusData> iBaseModelListener;

    public DeviceStatusModel (IBaseModelListener<DeviceStatusData> baseModelListener) {
        iBaseModelListener=baseModelListener;
    }

    @Override
    public void onSuccessfulApi(long taskId, DeviceStatusData data) {
        iBaseModelListener.onSuccessfulApi(taskId, data);
    }

    @Override
    public void onFailureApi(long taskId, CustomException data) {
        iBaseModelListener.onFailureApi(taskId, data);
    }

    /**
     * The arguments map one-to-one, in order, onto the fields of deviceStatus. The reply type is
     * the same DeviceStatusData that deviceStatusData_newimei receives.
     */
    public void deviceStatusData(long currentTask, String EmployeeId, String IMEI, String ServiceType, String DownLink, String PackageType,String DeviceDetails) {
        this.currentTask = currentTask;

        // Uses the status client rather than getClient, so the path resolves against the second
        // base URL.
        ApiInterface apiService =
                ApiClient.getStatusClient().create(ApiInterface.class);

        Call<DeviceStatusData> data = apiService.deviceStatus(
                EmployeeId,
                IMEI,
                ServiceType,
                DownLink,
                PackageType,
                DeviceDetails
        );

        this.enQueueTask(currentTask, data);
    }

    /**
     * IMEI is sent as NewIMEI and OldImei as OldIMEI. InstallerId and ReplaceFlag pass through as
     * given, and a null value drops that field.
     */
    public void deviceStatusData_newimei(long currentTask, String EmployeeId, String IMEI , String OldImei ,String InstallerId, String ReplaceFlag, String ServiceType,String DeviceDetails) {
        this.currentTask = currentTask;

        ApiInterface apiService =
                ApiClient.getStatusClient().create(ApiInterface.class);

        Call<DeviceStatusData> data = apiService.deviceStatus_newimei(
                EmployeeId,
                IMEI,
                OldImei,
                InstallerId,
                ReplaceFlag,
                ServiceType,
                DeviceDetails
        );

        this.enQueueTask(currentTask, data);
    }

    public void deviceTracker (String Page) {
    }
}
