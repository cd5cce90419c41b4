/*
 * Declares the server endpoints as Retrofit methods. A caller passes the interface to
 * Retrofit.create on a client from ApiClient. Each method returns an unsent Call whose JSON reply
 * the Gson converter turns into the named response type. Most endpoints are form-encoded POSTs,
 * five are GETs carrying query parameters, and one is multipart. Paths are relative and resolve
 * against the base URL of whichever client created the proxy. Many methods also send UserToken,
 * EmployeeId and DeviceDetails as body fields, in addition to the header the client adds.
 */
package com.brametia.app.model.webservice;

import com.brametia.app.model.response.BaseResponse;
import com.brametia.app.model.response.CheckVersionResponse;
import com.brametia.app.model.response.DeviceStatusData;
import com.brametia.app.model.response.DoorStatusData;
import com.brametia.app.model.response.EngineStatusData;
import com.brametia.app.model.response.EngineStatusData2;
import com.brametia.app.model.response.EventListData;
import com.brametia.app.model.response.FleetListResponse;
import com.brametia.app.model.response.FleetRegisterData;
import com.brametia.app.model.response.InstallationData;
import com.brametia.app.model.response.InstallationListResponse;
import com.brametia.app.model.response.InstallationStatusData;
import com.brametia.app.model.response.JobAssignData;
import com.brametia.app.model.response.LQIStatusData;
import com.brametia.app.model.response.LoginData;
import com.brametia.app.model.response.LoginValidationData;
import com.brametia.app.model.response.LogoutData;
import com.brametia.app.model.response.NewImageUploadData;
import com.brametia.app.model.response.NotificationListResponse;
import com.brametia.app.model.response.PushData;
import com.brametia.app.model.response.ReasonListData;
import com.brametia.app.model.response.ScanStatusData;
import com.brametia.app.model.response.SendMailData;
import com.brametia.app.model.response.SubGroupListResponse;
import com.brametia.app.model.response.TokenData;
import com.brametia.app.model.response.UpdateDoorStatusData;
import com.brametia.app.model.response.UpdateVehicleData;
import com.brametia.app.model.response.UserNameListResponse;
import com.brametia.app.model.response.UserValidationData;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    /**
     * The int goes out as its decimal string, so a version code of 42 is sent as
     * AppVersionCode=42.
     */
    @FormUrlEncoded
    @POST("install/checkversion")
    Call<CheckVersionResponse> checkVersionDetails(@Field("AppVersionCode") int AppVersionCode);

    /**
     * The six arguments become form fields in parameter order under the annotation names. A null
     * argument is dropped, so the server sees the field as missing rather than empty.
     */
    @FormUrlEncoded
    @POST("retailer/installationchecklist")
    Call<DeviceStatusData> deviceStatus(
            @Field("EmployeeId") String EmployeeId,
            @Field("IMEI") String IMEI,
            @Field("ServiceType") String ServiceType,
            @Field("DownLink") String DownLink,
            @Field("PackageType") String PackageType,
            @Field("DeviceDetails") String DeviceDetails);

    @FormUrlEncoded
    @POST("retailer/installationcheckimei")
    Call<DeviceStatusData> deviceStatus_newimei(
            @Field("EmployeeId") String EmployeeId,
            @Field("NewIMEI") String IMEI,
            @Field("OldIMEI") String OldIMEI,
            @Field("InstallerId") String InstallerId,
            @Field("ReplaceFlag") String ReplaceFlag,
            @Field("ServiceType") String ServiceType,
            @Field("DeviceDetails") String DeviceDetails);


    /**
     * A GET with no body. The data, data2 and data3 arguments become the Page, Platform and
     * AppName query parameters, URL-encoded and appended in that order.
     */
    @GET("installation/logtracker")
    Call<DeviceStatusData> tracker(
            @Query("Page") String data,
            @Query("Platform") String data2,
            @Query("AppName") String data3);

    /**
     * The argument named EngineKey is sent as the UserName field, next to Password and Status, and
     * the reply parses into UserValidationData.
     */
    @FormUrlEncoded
    @POST("install/uservalidation")
    Call<UserValidationData> engineValidation(
            @Field("UserName") String EngineKey,
            @Field("Password") String Password,
            @Field("Status") String Status);
    //login validation
    @FormUrlEncoded
    @POST("install/authenticateinstaller")
    Call<LoginValidationData> loginValidation(
            @Field("UserName") String UserName,
            @Field("Password") String Password,
            @Field("DeviceDetails") String DeviceDetails);

    //login system
    @FormUrlEncoded
    @POST("install/installerlogin")
    Call<LoginData> loginDetails(
            @Field("UserName") String UserName,
            @Field("Password") String Password,
            @Field("IMEI") String IMEI,
            @Field("DeviceDetails") String DeviceDetails,
            @Field("RetryStatus") String RetryStatus);

    //logout
    @FormUrlEncoded
    @POST("install/installerlogout")
    Call<LogoutData> logoutDetails(
            @Field("UserName") String UserName,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    //Installation Data
    @FormUrlEncoded
    @POST("install/installationlist")
    Call<InstallationData> installationDetailList(
            @Field("EmployeeId") String EmployeeId,
            @Field("UserToken") String UserToken);

    //Installation Data List
    @FormUrlEncoded
    @POST("install/listsearch")
    Call<InstallationListResponse> installationList(
            @Field("EmployeeId") String EmployeeId,
            @Field("UserToken") String UserToken,
            @Field("pagecount") int PageCount,
            @Field("filter_value") String FilterValue,
            @Field("filter_fromdate") String FromDate,
            @Field("filter_todate") String ToDate,
            @Field("filter_status") String Status,
            @Field("ServiceType") String ServiceType,
            @Field("AssignFlag") String AssignFlag,
            @Field("DeviceDetails") String DeviceDetails);

    //Installation Data
    @FormUrlEncoded
    @POST("install/installationbyid")
    Call<InstallationData> installationDetails(
            @Field("EmployeeId") String EmployeeId,
            @Field("UserToken") String UserToken,
            @Field("InstallationId") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    //Update Installation Status
    @FormUrlEncoded
    @POST("install/updatestatus")
    Call<InstallationStatusData> updateStatus(
            @FieldMap Map<String, String> data,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    //Save installation form
    @FormUrlEncoded
    @POST("install/formsave")
    Call<InstallationStatusData> installationCompleteStatus(
            @Field("Json") String JSON,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("installation_id") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    //Scan Status
    @FormUrlEncoded
    @POST("install/scanstatus")
    Call<ScanStatusData> scanCompleteStatus(
            @Field("InstalledStatus") String IMEI,
            @Field("CustomerId") String CustomerID,
            @Field("RegistrationNo") String RegNumber,
            @Field("EngineNo") String EngineNumber,
            @Field("VinNo") String VinNumber,
            @Field("DiscNo") String DiscNo,
            @Field("VehicleType") String VehicleType,
            @Field("VehicleMake") String VehicleMake,
            @Field("VehicleModel") String VehicleModel,
            @Field("VehicleColor") String VehicleColor,
            @Field("LicenceExpiryDate") String DOB,
            @Field("InstallationId") String InstallationId,
            @Field("UserToken") String UserToken,
            @Field("DeviceDetails") String DeviceDetails,
            @Field("diskvehicleregisternumber") String ReRegistration,
            @Field("EmployeeId") String EmployeeId);

    /**
     * Several arguments go out under other names: IMEI as InstalledStatus and CustomerID as
     * InstallationId, while CustomerId is a separate CustomerId field. Two String parameters
     * differ only by letter case, so callers must keep argument order exactly in step with this
     * list.
     */
    @FormUrlEncoded
    @POST("install/sendmail")
    Call<SendMailData> sendMail(
            @Field("InstalledStatus") String IMEI,
            @Field("InstallationId") String CustomerID,
            @Field("Supervisor") String Supervisor,
            @Field("EmployeeId") String EmployeeId,
            @Field("CustomerId") String CustomerId,
            @Field("RepresentativeName") String RepresentativeName,
            @Field("RepresentativeMobile") String RepresentativeMobile,
            @Field("DateTime") String DateTime,
            @Field("UserToken") String UserToken,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Posts to the same path as pushtokenregister but without a PushToken field, and parses the
     * reply into BaseResponse instead of PushData.
     */
    @FormUrlEncoded
    @POST("users/registerpush")
    Call<BaseResponse> pushRegister(
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);


    /**
     * Same path as pushRegister with a PushToken field added between EmployeeId and DeviceDetails.
     */
    @FormUrlEncoded
    @POST("users/registerpush")
    Call<PushData> pushtokenregister(
            @Field("EmployeeId") String EmployeeId,
            @Field("PushToken") String PushToken,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * The argument named UserName is sent as the Email field, and userTypeId as the lowercase
     * usertype field.
     */
    @FormUrlEncoded
    @POST("users/resetpassword")
    Call<PushData> forgotPassword(
            @Field("Email") String UserName,
            @Field("usertype") String userTypeId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Sends RefreshKey with EmployeeId and DeviceDetails, and parses the reply into TokenData.
     */
    @FormUrlEncoded
    @POST("install/getauthenticationtoken")
    Call<TokenData> getAuthTokenz(
            @Field("RefreshKey") String RefreshKey,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    @Multipart
    @POST("install/addimage")
    Call<NewImageUploadData> updateAllImage(
            @Part("InstallationId") RequestBody InstallationId,
            @Part("EmployeeId") RequestBody EmployeeId,
            @Part MultipartBody.Part image,
            @Part("DeviceDetails") RequestBody DeviceDetails);

    /**
     * Map entries become form fields first, followed by the three explicit fields. If the map
     * already holds one of those names, both values are sent, because form bodies allow repeated
     * names.
     */
    @FormUrlEncoded
    @POST("install/updateVehicle")
    Call<UpdateVehicleData> updateVehicle(
            @FieldMap Map<String, String> data,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Same request shape as updateVehicle on a different path, and the reply also parses into
     * UpdateVehicleData.
     */
    @FormUrlEncoded
    @POST("install/updateodometer")
    Call<UpdateVehicleData> updateOdometer(
            @FieldMap Map<String, String> data,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * A GET whose map entries become query parameters, with DeviceDetails appended after them.
     */
    @GET("installation/doorstatus")
    Call<DoorStatusData> doorStatus(
            @QueryMap Map<String, String> data,
            @Query("DeviceDetails") String DeviceDetails);

    /**
     * Same shape as doorStatus but on a different path, and the reply parses into
     * UpdateDoorStatusData. All inputs travel in the query string because there is no body.
     */
    @GET("installation/updatedoorstatus")
    Call<UpdateDoorStatusData> updateDoorStatus(
            @QueryMap Map<String, String> data,
            @Query("DeviceDetails") String DeviceDetails);

    /**
     * Sends SessionId along with the usual token, employee and device fields.
     */
    @FormUrlEncoded
    @POST("location/reasonlist")
    Call<ReasonListData> reasonList(
            @Field("SessionId") String SessionId,
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * engineStatus and engineStatus2 call the same GET path with the same arguments. They differ
     * only in the class the JSON reply is parsed into, so a caller picks the method by the
     * response type it needs.
     */
    @GET("installation/enginestatus")
    Call<EngineStatusData> engineStatus(
            @QueryMap Map<String, String> data,
            @Query("DeviceDetails") String DeviceDetails);

    @GET("installation/enginestatus")
    Call<EngineStatusData2> engineStatus2(
            @QueryMap Map<String, String> data,
            @Query("DeviceDetails") String DeviceDetails);

    /**
     * A form POST whose field names, apart from DeviceDetails, come from the caller's map. The
     * next three methods use this same map-plus-DeviceDetails shape on other paths.
     */
    @FormUrlEncoded
    @POST("installation/listgroupssubgroups")
    Call<SubGroupListResponse> subGroupList(
            @FieldMap Map<String, String> data,
            @Field("DeviceDetails") String DeviceDetails);

    @FormUrlEncoded
    @POST("installation/listusers")
    Call<UserNameListResponse> fleetuserList(
            @FieldMap Map<String, String> data,
            @Field("DeviceDetails") String DeviceDetails);

    @FormUrlEncoded
    @POST("installation/getfleetlist")
    Call<FleetListResponse> fleetList(
            @FieldMap Map<String, String> data,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Posts under device/ rather than installation/, otherwise with the same
     * map-plus-DeviceDetails shape.
     */
    @FormUrlEncoded
    @POST("device/register")
    Call<FleetRegisterData> fleetRegister(
            @FieldMap Map<String, String> data,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Takes the DeviceDetails field from its own argument. If the map also holds a DeviceDetails
     * key, both values are sent.
     */
    @FormUrlEncoded
    @POST("installation/devicedetails")
    Call<InstallationStatusData> updateDeviceDetails(
            @FieldMap Map<String, String> data,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * DeviceTime and DeviceOffset are strings sent exactly as the caller formats them. This method
     * also carries a Callback field that eventlist and eventcheck do not send.
     */
    @FormUrlEncoded
    @POST("installation/checklqi")
    Call<LQIStatusData> lqicheck(
            @Field("IMEI") String IMEI,
            @Field("Callback") String Callback,
            @Field("Type") String Type,
            @Field("DeviceTime") String DeviceTime,
            @Field("DeviceOffset") String DeviceOffset,
            @Field("EmployeeId") String EmployeeId,
            @Field("InstallationId") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Sends the same seven fields as eventcheck, to a different path, and both parse into
     * EventListData.
     */
    @FormUrlEncoded
    @POST("installation/eventlist")
    Call<EventListData> eventlist(
            @Field("IMEI") String IMEI,
            @Field("Type") String Type,
            @Field("DeviceTime") String DeviceTime,
            @Field("DeviceOffset") String DeviceOffset,
            @Field("EmployeeId") String EmployeeId,
            @Field("InstallationId") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Adds a Mode field to the eventlist fields and reuses EventListData for the reply.
     */
    @FormUrlEncoded
    @POST("installation/updateinstallation")
    Call<EventListData> updateinstallationkeep(
            @Field("IMEI") String IMEI,
            @Field("Type") String Type,
            @Field("Mode") String Mode,
            @Field("DeviceTime") String DeviceTime,
            @Field("DeviceOffset") String DeviceOffset,
            @Field("EmployeeId") String EmployeeId,
            @Field("InstallationId") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    @FormUrlEncoded
    @POST("installation/eventcheck")
    Call<EventListData> eventcheck(
            @Field("IMEI") String IMEI,
            @Field("Type") String Type,
            @Field("DeviceTime") String DeviceTime,
            @Field("DeviceOffset") String DeviceOffset,
            @Field("EmployeeId") String EmployeeId,
            @Field("InstallationId") String InstallationId,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * Page and Limit are Strings, so the caller formats the numbers, for example "2" and "20".
     * CustomStartDate and CustomEndDate are likewise passed through unparsed.
     */
    @FormUrlEncoded
    @POST("job/notificationlist")
    Call<NotificationListResponse> notificationList(
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("CustomStartDate") String CustomStartDate,
            @Field("CustomEndDate") String CustomEndDate,
            @Field("Type") String Type,
            @Field("Page") String Page,
            @Field("Limit") String Limit,
            @Field("DeviceDetails") String DeviceDetails);


    /**
     * InstallationDetails sends the whole installation as a single string field, posted under
     * insurance/ rather than install/.
     */
    @FormUrlEncoded
    @POST("insurance/installationinput")
    Call<InstallationStatusData> updateCompleteStatus(
            @Field("EmployeeId") String EmployeeId,
            @Field("InstallationDetails") String InstallationDetails,
            @Field("DeviceDetails") String DeviceDetails);

    /**
     * assigned_date and assigned_time are separate string fields. The body also carries a Password
     * field alongside the token.
     */
    @FormUrlEncoded
    @POST("job/autoassignment")
    Call<JobAssignData> autoAssignToMe(
            @Field("UserToken") String UserToken,
            @Field("EmployeeId") String EmployeeId,
            @Field("assigntype") String assigntype,
            @Field("selectedInstallation") String selectedInstallation,
            @Field("installation_user") String installation_user,
            @Field("assigned_date") String assigned_date,
            @Field("assigned_time") String assigned_time,
            @Field("Password") String Password,
            @Field("DeviceDetails") String DeviceDetails);
}
