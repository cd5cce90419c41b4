/*
 * Fleet-list callbacks: a FleetListResponse on success or a failure message string.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.FleetListResponse;

public interface FleetListView extends IView{
    void successFleetList(FleetListResponse response);
    void failureFleetList(String msg);
}
