/*
 * Mutable holder for one boolean job status, set at construction and readable or replaceable
 * through accessors.
 */
package com.brametia.app.view.utils;

public class JobDataModel {
    boolean jobStatus;
    public JobDataModel(boolean status)
    {
        this.jobStatus=status;
    }

    public boolean isJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(boolean jobStatus) {
        this.jobStatus = jobStatus;
    }
}
