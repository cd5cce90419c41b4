/*
 * Sends a mail request that carries status, contact, address and vehicle id fields plus the
 * serialized device details, then reports the result. sendMail does no network check. It needs
 * only stored device details; without them it returns silently with no progress bar. The listener
 * checks status codes before data: 404 goes to AccessDenied, 401 to UnAuthorized, non-null data to
 * success, and anything else to failureSendMail.
 */
package com.brametia.app.presenter;

import android.os.Bundle;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.request.DeviceDetailsData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.model.webservice.SendMailModel;
import com.brametia.app.presenter.ipresenter.BasePresenter;
import com.brametia.app.util.CodeSnippet;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.iview.SendMailView;
import com.brametia.library.CustomException;
import com.google.gson.Gson;

public class SendMailPresenter extends BasePresenter {
    SendMailView sendMailView;
    /**
     * Stays -1 in the shown code and is passed unchanged as the request's task id.
     */
    long currentTaskId = -1;

    public SendMailPresenter(SendMailView sendMailView) {
        super(sendMailView);
        this.sendMailView = sendMailView;
    }

    @Override
    public void onCreatePresenter(Bundle savedInstanceState) {
    }

    public void sendMail(String status, String name, String email, String phone, String address, String city, String state, String zip, String vin_id) {
        // Device details are re-read from SharedPref on every call; when they are null, nothing is
        // sent and nothing is shown.
        DeviceDetailsData deviceDetailsData= SharedPref.getInstance().getDeviceDetailsData(sendMailView.getActivity(),SharedPref.DEVICE_DETAILS);
        Gson gson=new Gson();
        if(deviceDetailsData!=null) {
            sendMailView.showProgressbar();
            // A new model is created per call but always reports to the single listener below.
            SendMailModel sendMailModel = new SendMailModel(iBaseModelListener);
            sendMailModel.sendMailRequest(currentTaskId, status, name, email, phone, address,
                    city, state, zip, vin_id,gson.toJson(deviceDetailsData));
        }
    }

    private IBaseModelListener<SendMailData> iBaseModelListener = new IBaseModelListener<SendMailData>() {
        @Override
        public void onSuccessfulApi(long taskId, SendMailData response) {
            sendMailView.dismissProgressbar();
            // The order matters: a 404 or 401 response is handled as an error even if it also
            // carries data. For 404 the text comes from getMessage, for 401 from getError.
            if(response.getStatusCode() == 404){
                String error = response.getMessage();
                sendMailView.AccessDenied(error);
            }
            else if(response.getStatusCode() == 401){
                String error = response.getError();
                sendMailView.UnAuthorized(error);
            }else if (response.getData() != null) {
                sendMailView.success(response);
            } else {
                sendMailView.getCodeSnippet();
                // The error is shown only when isNullCheck accepts it; an empty error leaves the
                // screen with no message.
                if (CodeSnippet.isNullCheck(response.getError()))
                    sendMailView.failureSendMail(response.getError());
            }
        }

        @Override
        public void onFailureApi(long taskId, CustomException response) {
            // Network or parsing failures arrive here; the progress bar is dismissed even when no
            // message follows.
            sendMailView.dismissProgressbar();
            sendMailView.getCodeSnippet();
            if (CodeSnippet.isNullCheck(response.getException()))
                sendMailView.failureSendMail(response.getException());

        }
    };
}
