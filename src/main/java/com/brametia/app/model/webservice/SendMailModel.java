/*
 * Sends a mail request and relays its SendMailData result to a listener given at construction.
 * sendMailRequest records the task id, builds a Retrofit call from ten String values through
 * ApiClient.getClient, and enqueues it with BaseModel.enQueueTask. Success and failure come back
 * through the overridden hooks and are forwarded unchanged.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.SendMailData;
import com.brametia.library.CustomException;

import retrofit2.Call;

public class SendMailModel extends BaseModel<SendMailData>{

    private IBaseModelListener<SendMailData> iBaseModelListener;

    /**
     * Starts at -1 and is overwritten by each sendMailRequest.
     */
    private long currentTask = -1;

    /**
     * The listener must be non-null, because both callbacks call it without a check.
     */
    public SendMailModel(IBaseModelListener<SendMailData> iBaseModelListener) {

        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, SendMailData serializableResponse) {
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

    /**
     * This method used api service for send mail
     * @param taskId
     * @param customerid
     * @param datetime
     * @param employeeid
     * @param installationid
     * @param installedstatus
     * @param representativemobile
     * @param representativename
     * @param supervisor
     * @param installimage
     * @param odometerimage
     */
    public void sendMailRequest(long taskId,String customerid,String datetime,String employeeid,
                                String installationid,
                                String installedstatus,
                                String representativemobile,
                                String representativename,
                                String supervisor,
                                String installimage,
                                String odometerimage
    ) {
        // A later request replaces this id, so the field only ever reflects the newest task.
        this.currentTask = taskId;
        // Every argument is a String passed by position in the same order as this method's
        // parameters. Reordering either signature would silently swap values, such as the install
        // and odometer image strings, without a compile error.
        Call<SendMailData> statusCall = ApiClient.getClient()
                .create(ApiInterface.class)
                .sendMail(customerid,datetime,employeeid,installationid,installedstatus,representativemobile,representativename,supervisor,installimage,odometerimage);

        // The task id passed here is the one that later reaches the listener callbacks.
        enQueueTask(taskId,statusCall);
    }
}
