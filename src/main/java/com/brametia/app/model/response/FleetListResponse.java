/*
 * Wraps the FleetList array of a reply as a list of FleetList items; the getter hands back the
 * list object itself, and it stays null when the key is absent.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetListResponse extends BaseResponse
{
    @SerializedName("FleetList")
    @Expose
    private List<FleetList> fleetList = null;

    public List<FleetList> getFleetList()
    {
        return fleetList;
    }

    public void setFleetList(List<FleetList> fleetList)
    {
        this.fleetList = fleetList;
    }
}
