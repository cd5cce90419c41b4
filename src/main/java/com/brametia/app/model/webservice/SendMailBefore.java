package com.brametia.app.model.webservice;

/**
 * Mutable holder with the same eight String fields and accessors as SendMailAfter. There is no
 * validation and no default values, so any field that is never set reads as null. The fields have
 * package access, so code elsewhere in this package can bypass the getters and setters. Only the
 * class name distinguishes it from SendMailAfter.
 */
public class SendMailBefore {

    /**
     * Customer and representative details, plus the date and time as free text. No format is
     * enforced here.
     */
    String customerid;
    String representativename;
    String representativemobile;
    String datetime;

    /**
     * Ids and status are also kept as Strings, so numeric values must be converted by the caller.
     */
    String employeeid;
    String supervisor;
    String installationid;
    String installedstatus;


    public String getInstalledstatus() {
        return installedstatus;
    }

    /**
     * Overwrites any earlier value without checking it.
     */
    public void setInstalledstatus(String installedstatus) {
        this.installedstatus = installedstatus;
    }

    public String getInstallationid() {
        return installationid;
    }

    public void setInstallationid(String installationid) {
        this.installationid = installationid;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getRepresentativename() {
        return representativename;
    }

    public void setRepresentativename(String representativename) {
        this.representativename = representativename;
    }

    public String getRepresentativemobile() {
        return representativemobile;
    }

    public void setRepresentativemobile(String representativemobile) {
        this.representativemobile = representativemobile;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
