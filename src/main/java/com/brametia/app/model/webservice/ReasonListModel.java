/*
 * Adapts the BaseModel success and failure hooks for ReasonListData to the listener passed to the
 * constructor. Both results are handed on unchanged, together with their task id.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.interfaces.IBaseModelListener;
import com.brametia.app.model.response.ReasonListData;
import com.brametia.library.CustomException;

public class ReasonListModel extends BaseModel<ReasonListData>{

    private IBaseModelListener<ReasonListData> iBaseModelListener;

    private long currentTask = -1;

    public ReasonListModel(IBaseModelListener<ReasonListData> iBaseModelListener) {

        // The listener is stored as given, and both callbacks dereference it, so it must not be
        // null.
        this.iBaseModelListener = iBaseModelListener;

    }

    @Override
    public void onSuccessfulApi(long taskId, ReasonListData serializableResponse) {
        // Override of the BaseModel success hook. It forwards the task id and the parsed response
        // to the stored listener.
        iBaseModelListener.onSuccessfulApi(taskId,serializableResponse);
    }

    @Override
    public void onFailureApi(long taskId, CustomException e) {
        iBaseModelListener.onFailureApi(taskId,e);

    }

}
