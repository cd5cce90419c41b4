/*
 * Describes one fleet user, with fleet, group, subgroup, user name and token strings read from
 * snake_case keys. By extending RealmObject the same class is both a Gson target and a Realm
 * model, so an instance parsed from a reply can be stored as it is.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm builds its stored schema from these fields, so adding, removing or renaming one changes
 * the stored model; setters called on an instance already managed by Realm must run inside a write
 * transaction.
 */
public class FleetUserResponse extends RealmObject
{
    @SerializedName("fleet_id")
    @Expose
    private String fleetId;

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("group_name")
    @Expose
    private String groupName;

    @SerializedName("sub_group_id")
    @Expose
    private String subGroupId;

    @SerializedName("sub_group_name")
    @Expose
    private String subGroupName;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_token")
    @Expose
    private String userToken;

    public String getFleetId()
    {
        return fleetId;
    }

    public void setFleetId(String fleetId)
    {
        this.fleetId = fleetId;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getSubGroupId()
    {
        return subGroupId;
    }

    public void setSubGroupId(String subGroupId)
    {
        this.subGroupId = subGroupId;
    }

    public String getSubGroupName()
    {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName)
    {
        this.subGroupName = subGroupName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserToken()
    {
        return userToken;
    }

    public void setUserToken(String userToken)
    {
        this.userToken = userToken;
    }
}
