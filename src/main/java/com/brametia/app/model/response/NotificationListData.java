/*
 * Gson target for one notification entry: the related installation id, a type and a creation date,
 * all kept as strings.
 */
package com.brametia.app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListData extends BaseResponse {

    @SerializedName("InstallationId")
    @Expose
    private String installationId;

    @SerializedName("Type")
    @Expose
    private String Type;

    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;


    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getType() {
        return Type;
    }

    /**
     * The parameter differs from the field only by case, so plain assignment reaches the field
     * without this; the same holds for setDateCreated.
     */
    public void setType(String type) {
        Type = type;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
