/*
 * Wraps three getStatusClient endpoints that all answer with EventListData: event list, event
 * check and the installation keep update. Each request method stores the task id, builds its
 * Retrofit call and queues it with enQueueTask. Replies for all three come through the same two
 * callbacks to the one listener, so the caller tells them apart only by the task id it chose.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.EventListData;
import com.brametia.library.CustomException;

import jr.mg.ls.NativeStrings;

import retrofit2.Call;

public class EventListModel extends BaseModel<EventListData> {
    private IBaseModelListener<EventListData> iBaseModelListener;
    /**
     * Overwritten by whichever of the three request methods ran last; -1 before any has run.
     */
    private long currentTask = -1;

    public EventListModel(IBaseModelListener<EventListData> iBaseModelListener) {
        this.iBaseModelListener = iBaseModelListener;
    }


    @Override
    public void onSuccessfulApi(long taskID, EventListData modelResponse) {
        iBaseModelListener.onSuccessfulApi(taskID, modelResponse);
    }

    @Override
    public void onFailureApi(long taskID, CustomException customException) {
        iBaseModelListener.onFailureApi(taskID, customException);
    }


    /**
     * Prefixes six of the arguments with the same NativeStrings value before sending; the token
     * goes as given. The endpoint takes them in the order adminid, dimension, callType, deviceid,
     * installationid, radius, which differs from this method's parameter order.
     */
    public void eventlistRequest(long currentTask, String adminid, String callType, String deviceid,
                                 String dimension, String installationid, String radius, String token) {
        this.currentTask = currentTask;
        Call<EventListData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).eventlist(NativeStrings.getString("x\u007fu") + adminid, NativeStrings.getString("x\u007fu") + dimension, NativeStrings.getString("x\u007fu") + callType, NativeStrings.getString("x\u007fu") + deviceid, NativeStrings.getString("x\u007fu") + installationid, NativeStrings.getString("x\u007fu") + radius, token);

        enQueueTask(currentTask, modelCall);
    }


    /**
     * Takes the same arguments and applies the same prefixing and reordering as eventlistRequest,
     * but calls the eventcheck endpoint.
     */
    public void eventcheckRequest(long currentTask, String adminid, String callType, String deviceid,
                                  String dimension, String installationid, String radius, String token) {
        this.currentTask = currentTask;
        Call<EventListData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).eventcheck(NativeStrings.getString("x\u007fu") + adminid, NativeStrings.getString("x\u007fu") + dimension, NativeStrings.getString("x\u007fu") + callType, NativeStrings.getString("x\u007fu") + deviceid, NativeStrings.getString("x\u007fu") + installationid, NativeStrings.getString("x\u007fu") + radius, token);

        enQueueTask(currentTask, modelCall);
    }

    /**
     * Unlike the two event requests, this one also prefixes the token, while video_feed is passed
     * as given. The endpoint order is adminid, installerfullname, emailaddress, installerid,
     * installationid, installerphone, token, video_feed.
     */
    public void installationKeep(long currentTask, String adminid, String emailaddress,
                                 String installerid, String installationid,
                                 String installerfullname, String installerphone,
                                 String token,String video_feed) {
        this.currentTask = currentTask;
        Call<EventListData> modelCall = ApiClient.getStatusClient().create(ApiInterface.class).updateinstallationkeep(NativeStrings.getString("x\u007fu") + adminid, NativeStrings.getString("x\u007fu") + installerfullname, NativeStrings.getString("x\u007fu") + emailaddress, NativeStrings.getString("x\u007fu") + installerid,
                NativeStrings.getString("x\u007fu") + installationid, NativeStrings.getString("x\u007fu") + installerphone, NativeStrings.getString("x\u007fu") + token,video_feed);

        enQueueTask(currentTask, modelCall);
    }
}
