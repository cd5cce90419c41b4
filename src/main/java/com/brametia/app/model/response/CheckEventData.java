/*
 * Carries check-timing values from a JSON reply, each kept as the raw string under the key in its
 * annotation; no dates or zones are parsed, and the class declares no accessors.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckEventData
{
    @SerializedName("CheckDate")
    @Expose
    private String checkdate;

    @SerializedName("WaitingTime")
    @Expose
    private String waitingTime;

    @SerializedName("ServerCurrentTime")
    @Expose
    private String serverCurrentTime;

    @SerializedName("LastPackDate")
    @Expose
    private String lastpackdate;

    @SerializedName("ServerTz")
    @Expose
    private String serverTz;

    @SerializedName("ServerTimezone")
    @Expose
    private String serverTimezone;
}
