/*
 * Job-detail callbacks: an InstallationDataList, an access-denied integer status, or an
 * unauthorized message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.InstallationDataList;

public interface JobDetailsView extends IView {
    void JobDetails(InstallationDataList installationDataList);
    void JobAccessDenied(int status);
    void UnAuthorized(String message);
}
