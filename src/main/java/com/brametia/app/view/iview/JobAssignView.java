/*
 * Job-assignment callbacks: JobAssignData on success, or a failure message with a type string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.JobAssignData;

public interface JobAssignView extends IView {
    void success(JobAssignData data);
    void failure(String msg, String type);
}
