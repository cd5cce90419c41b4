// Part of the stand-in backend (stubs/server): the server's state, loaded from seed.json, and one handler per ApiInterface path.
package com.brametia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Backend {
    /** An answer that ends a handler early: a JSON body and the HTTP status it goes out with. */
    static final class Answer extends RuntimeException {
        final JsonObject body;
        final int http;

        Answer(JsonObject body, int http) {
            super(null, null, false, false);
            this.body = body;
            this.http = http;
        }
    }

    static final class Session {
        String employeeId, imei, bearer, refresh, userToken;
        long expiresAt;
        boolean revoked;
    }

    private static final List<String> GET_PATHS = Arrays.asList("installation/logtracker", "installation/doorstatus",
            "installation/updatedoorstatus", "installation/enginestatus");
    private static final List<String> SCAN_FIELDS = Arrays.asList("RegistrationNo", "EngineNo", "VinNo", "DiscNo",
            "VehicleType", "VehicleMake", "VehicleModel", "VehicleColor", "LicenceExpiryDate");

    final JsonObject config;
    private final JsonObject aliases, lists;
    private final JsonArray vehicleFields;
    final List<JsonObject> installers, jobs, devices, notifications, fleet;
    final List<Session> sessions = new ArrayList<>();
    final List<StubServer.Upload> uploads = new ArrayList<>();
    final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Backend(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        aliases = seed.getAsJsonObject("fieldAliases");
        lists = seed.getAsJsonObject("lists");
        vehicleFields = seed.getAsJsonArray("vehicleFields");
        installers = objects(seed, "installers");
        jobs = objects(seed, "jobs");
        devices = objects(seed, "devices");
        notifications = objects(seed, "notifications");
        fleet = objects(seed, "fleet");
    }

    JsonObject handle(ApiRequest r) {
        if (!r.method.equals(GET_PATHS.contains(r.path) ? "GET" : "POST")) {
            throw new Answer(failure(405, "Method " + r.method + " not allowed on " + r.path), 405);
        }
        switch (r.path) {
            case "install/checkversion": return checkVersion(r);
            case "install/installerlogin": return login(r);
            case "install/authenticateinstaller": return checkPassword(r, 2001, "Authenticated");
            case "install/uservalidation": return checkPassword(r, 401, "User validated");
            case "install/installerlogout": return logout(r);
            case "install/getauthenticationtoken": return refreshToken(r);
            case "install/installationlist": return firstJob(r);
            case "install/listsearch": return listSearch(r);
            case "install/installationbyid": return jobById(r);
            case "install/updatestatus": return updateStatus(r);
            case "install/formsave": return formSave(r);
            case "install/scanstatus": return scanStatus(r);
            case "install/sendmail": return sendMail(r);
            case "install/addimage": return addImage(r);
            case "install/updateVehicle":
            case "install/updateodometer": return updateVehicle(r);
            case "insurance/installationinput": return installationInput(r);
            case "users/registerpush": return registerPush(r);
            case "users/resetpassword": return resetPassword(r);
            case "retailer/installationchecklist": return deviceCheck(r, false);
            case "retailer/installationcheckimei": return deviceCheck(r, true);
            case "installation/logtracker": return recorded(r, "logTracker", "Logged");
            case "installation/doorstatus": return doorStatus(r);
            case "installation/updatedoorstatus": return updateDoorStatus(r);
            case "installation/enginestatus": return engineStatus(r);
            case "installation/checklqi": return checkLqi(r);
            case "installation/eventlist":
            case "installation/eventcheck": return event(r);
            case "installation/updateinstallation": device(r); return recorded(r, "installationKeep", "Installation updated");
            case "installation/devicedetails": return recorded(r, "deviceDetails", "Device details saved");
            case "installation/listgroupssubgroups": return subGroups(r);
            case "installation/listusers": return fleetUsers(r);
            case "installation/getfleetlist": return fleetList(r);
            case "device/register": return deviceRegister(r);
            case "location/reasonlist": auth(r); return withData(ok("Reasons"), lists.get("Reason").deepCopy());
            case "job/notificationlist": return notificationList(r);
            case "job/autoassignment": return autoAssign(r);
            default: throw new Answer(failure(404, "No such path: " + r.path), 404);
        }
    }

    // ---------------------------------------------------------------- version, login and tokens

    private JsonObject checkVersion(ApiRequest r) {
        int code;
        try {
            code = Integer.parseInt(required(r, "AppVersionCode"));
        } catch (NumberFormatException e) {
            throw error(400, "AppVersionCode must be a number");
        }
        boolean force = code < config.get("minVersionCode").getAsInt();
        JsonObject o = ok(force ? cfg("updateMessage") : "The app is up to date");
        o.addProperty("Data", force ? cfg("forceUpdate") : cfg("noUpdate"));
        return o;
    }

    private JsonObject login(ApiRequest r) {
        JsonObject installer = installerWithPassword(r, 2001);
        String employeeId = employeeId(installer);
        String imei = field(r, "IMEI");
        boolean retry = cfg("yes").equals(field(r, "RetryStatus"));
        for (Session s : sessions) {
            if (!s.revoked && s.employeeId.equals(employeeId) && !s.imei.equals(str(imei)) && !retry) {
                throw error(3002, "You are logged in on another device. Log in here and end that session?");
            }
        }
        for (Session s : sessions) {
            if (s.employeeId.equals(employeeId)) s.revoked = true;
        }
        Session s = new Session();
        s.employeeId = employeeId;
        s.imei = str(imei);
        s.userToken = token();
        renew(s);
        sessions.add(s);
        JsonObject data = installer.getAsJsonObject("Details").deepCopy();
        for (Map.Entry<String, JsonElement> e : lists.entrySet()) data.add(e.getKey(), e.getValue().deepCopy());
        JsonObject o = withData(ok("Login successful"), data);
        o.addProperty("UserToken", s.userToken);
        o.addProperty("BearerToken", s.bearer);
        o.addProperty("RefreshToken", s.refresh);
        return o;
    }

    private JsonObject checkPassword(ApiRequest r, int failCode, String message) {
        installerWithPassword(r, failCode);
        return ok(message);
    }

    private JsonObject logout(ApiRequest r) {
        sessions.remove(auth(r));
        return ok("Logged out");
    }

    private JsonObject refreshToken(ApiRequest r) {
        String key = field(r, "RefreshKey");
        Session s = null;
        for (Session each : sessions) {
            if (each.refresh.equals(key)) s = each;
        }
        String employeeId = field(r, "EmployeeId");
        if (s == null || (employeeId != null && !employeeId.isEmpty() && !employeeId.equals(s.employeeId))) {
            throw error(422, "Invalid refresh key");
        }
        JsonObject data = new JsonObject();
        JsonObject o;
        if (s.revoked) {
            o = ok("Your account was logged in on another device");
            data.addProperty("ForceLogoutFlag", cfg("yes"));
        } else {
            renew(s);
            o = ok("Token renewed");
            data.addProperty("ForceLogoutFlag", cfg("no"));
            data.addProperty("BearerToken", s.bearer);
            data.addProperty("RefreshToken", s.refresh);
        }
        return withData(o, data);
    }

    private void renew(Session s) {
        s.bearer = token();
        s.refresh = token();
        s.expiresAt = System.currentTimeMillis() + config.get("tokenLifetimeSeconds").getAsLong() * 1000;
    }

    /** The live session whose bearer token the auth header carries; 401 when there is none, 404 when it expired. */
    private Session auth(ApiRequest r) {
        String header = r.authHeader == null ? "" : r.authHeader;
        String token = header.startsWith(cfg("authPrefix")) ? header.substring(cfg("authPrefix").length()) : "";
        Session s = null;
        for (Session each : sessions) {
            if (each.bearer.equals(token)) s = each;
        }
        if (s == null || s.revoked) throw authError(401, "Your session has ended. Please log in again.");
        if (System.currentTimeMillis() > s.expiresAt) throw authError(404, "Access token expired");
        String userToken = field(r, "UserToken");
        if (userToken != null && !userToken.isEmpty() && !userToken.equals(s.userToken)) {
            throw authError(401, "Invalid user token. Please log in again.");
        }
        return s;
    }

    private JsonObject installerWithPassword(ApiRequest r, int failCode) {
        String user = required(r, "UserName");
        String password = required(r, "Password");
        JsonObject installer = installer(user);
        if (installer == null || !str(installer, "Password").equals(password)) {
            throw error(failCode, "User name or password does not match");
        }
        return installer;
    }

    // ---------------------------------------------------------------- jobs

    private JsonObject firstJob(ApiRequest r) {
        Session s = auth(r);
        for (JsonObject job : jobs) {
            if (owner(job).equals(s.employeeId)) return withData(ok("Installation"), job.deepCopy());
        }
        throw error(400, "No installation is assigned to you");
    }

    private JsonObject listSearch(ApiRequest r) {
        Session s = auth(r);
        boolean unassigned = cfg("no").equals(field(r, "AssignFlag"));
        String search = lower(field(r, "filter_value"));
        String status = field(r, "filter_status");
        String serviceType = field(r, "ServiceType");
        LocalDate from = date(field(r, "filter_fromdate")), to = date(field(r, "filter_todate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : jobs) {
            JsonObject sched = sched(job), cust = cust(job);
            String text = lower(str(sched, "InstallationId") + " " + str(cust, "FirstName") + " " + str(cust, "LastName")
                    + " " + str(cust, "Phone") + " " + str(cust, "RegistrationNo") + " " + str(cust, "VinNo"));
            LocalDate day = date(str(sched, "ScheduledDate"));
            if ((unassigned ? owner(job).isEmpty() : owner(job).equals(s.employeeId))
                    && text.contains(search)
                    && (isEmpty(status) || status.equalsIgnoreCase(str(sched, "InstalledStatus")))
                    && (isEmpty(serviceType) || serviceType.equalsIgnoreCase(str(sched, "ServiceType")))
                    && (from == null || (day != null && !day.isBefore(from)))
                    && (to == null || (day != null && !day.isAfter(to)))) {
                found.add(listItem(job));
            }
        }
        JsonObject o = withData(ok("Installations"), page(found, number(field(r, "pagecount"), 1),
                config.get("pageSize").getAsInt()));
        o.addProperty("TotalCount", found.size());
        o.add("vehicle_color", lists.get("VehicleColor").deepCopy());
        JsonArray deviceTypes = new JsonArray();
        for (JsonElement model : lists.getAsJsonArray("DeviceType")) {
            JsonObject type = new JsonObject();
            type.add("Model", model);
            deviceTypes.add(type);
        }
        o.add("device_type", deviceTypes);
        return o;
    }

    private JsonObject listItem(JsonObject job) {
        JsonObject sched = sched(job), cust = cust(job), o = new JsonObject();
        o.addProperty("InstallationId", str(sched, "InstallationId"));
        o.addProperty("InstalledStatus", str(sched, "InstalledStatus"));
        o.addProperty("ServiceType", str(sched, "ServiceType"));
        o.addProperty("CustomerName", (str(cust, "FirstName") + " " + str(cust, "LastName")).trim());
        o.addProperty("CustomerPhone", str(cust, "Phone"));
        o.addProperty("RegistrationNo", str(cust, "RegistrationNo"));
        o.addProperty("Date", str(sched, "ScheduledDate"));
        o.addProperty("StartTime", str(sched, "ScheduledTimeFrom"));
        o.addProperty("EndTime", str(sched, "ScheduledTimeTo"));
        o.addProperty("Location", (str(sched, "ScheduledAddress1") + ", " + str(sched, "ScheduledCity")).replaceAll("^, |, $", ""));
        return o;
    }

    private JsonObject jobById(ApiRequest r) {
        return withData(ok("Installation"), job(r, auth(r), false).deepCopy());
    }

    private JsonObject updateStatus(ApiRequest r) {
        Session s = auth(r);
        JsonObject job = job(r, s, true), sched = sched(job);
        sched.addProperty("InstalledStatus", required(r, "InstalledStatus"));
        for (String name : new String[]{"ScheduledDate", "ScheduledTimeFrom"}) {
            if (!isEmpty(field(r, name))) sched.addProperty(name, field(r, name));
        }
        record("statusChanges", s, r, "InstallationId", "InstalledStatus", "Reason", "Description", "StatusDate",
                "ScheduledDate", "ScheduledTimeFrom");
        return withData(ok("Status updated"), "Status updated");
    }

    private JsonObject formSave(ApiRequest r) {
        Session s = auth(r);
        JsonObject job = job(r, s, true);
        JsonObject form = json(required(r, "Json"), "Json");
        JsonObject entry = record("forms", s, r, "InstallationId");
        entry.add("Json", form);
        String oldImei = str(form, "device_imei"), newImei = str(form, "new_device_imei");
        String imei = newImei.isEmpty() ? oldImei : newImei;
        if (!imei.isEmpty()) {
            JsonObject device = deviceByImei(imei);
            String id = str(sched(job), "InstallationId");
            if (device == null) throw error(400, "Unknown IMEI " + imei);
            if (!str(device, "InstallationId").isEmpty() && !str(device, "InstallationId").equals(id)) {
                throw error(400, "Device " + imei + " is installed on installation " + str(device, "InstallationId"));
            }
            JsonObject old = deviceByImei(oldImei);
            if (!newImei.isEmpty() && old != null) old.addProperty("InstallationId", "");
            device.addProperty("InstallationId", id);
            sched(job).addProperty("ExistIMEI", imei);
        }
        return withData(ok("Installation details saved"), "Installation details saved");
    }

    private JsonObject installationInput(ApiRequest r) {
        Session s = auth(r);
        JsonObject details = json(required(r, "InstallationDetails"), "InstallationDetails");
        String id = str(details, "installation_id");
        if (!id.isEmpty() && jobById(id) == null) throw error(400, "Unknown installation " + id);
        record("installationInputs", s, r, "EmployeeId").add("InstallationDetails", details);
        return withData(ok("Installation details received"), "Installation details received");
    }

    private JsonObject scanStatus(ApiRequest r) {
        Session s = auth(r);
        JsonObject cust = cust(job(r, s, true));
        StringBuilder changes = new StringBuilder();
        for (String name : SCAN_FIELDS) {
            String scanned = field(r, name);
            if (isEmpty(scanned)) continue;
            String known = str(cust, name);
            if (!scanned.equalsIgnoreCase(known)) changes.append('\n').append(name).append(": ").append(known).append(" -> ").append(scanned);
            cust.addProperty(name, scanned);
        }
        record("scans", s, r, "InstallationId", "InstalledStatus", "diskvehicleregisternumber");
        return withData(ok("Scan saved"), changes.length() == 0 ? "The scanned vehicle details match the job"
                : "The scanned vehicle details differ from the job:" + changes);
    }

    private JsonObject sendMail(ApiRequest r) {
        Session s = auth(r);
        String email = str(cust(job(r, s, true)), "Email");
        record("mails", s, r, "InstallationId", "InstalledStatus", "Supervisor", "CustomerId", "RepresentativeName",
                "RepresentativeMobile", "DateTime").addProperty("To", email);
        return withData(ok("Mail sent"), "Mail sent to " + email);
    }

    private JsonObject addImage(ApiRequest r) {
        Session s = auth(r);
        String id = str(sched(job(r, s, true)), "InstallationId");
        if (r.files.isEmpty()) throw error(400, "image is required");
        JsonObject o = ok("Image uploaded");
        for (StubServer.Upload upload : r.files) {
            upload.installationId = id;
            upload.employeeId = s.employeeId;
            uploads.add(upload);
            o.addProperty("ImageUrl", "http://127.0.0.1:" + StubServer.PORT + "/api/uploads/" + (uploads.size() - 1)
                    + "/" + upload.fileName);
        }
        return o;
    }

    private JsonObject updateVehicle(ApiRequest r) {
        Session s = auth(r);
        JsonObject cust = cust(job(r, s, true));
        List<String> changed = new ArrayList<>();
        for (JsonElement name : vehicleFields) {
            String value = field(r, name.getAsString());
            if (!isEmpty(value)) {
                cust.addProperty(name.getAsString(), value);
                changed.add(name.getAsString());
            }
        }
        if (changed.isEmpty()) throw error(400, "No vehicle details were sent");
        record("vehicleUpdates", s, r, "InstallationId").addProperty("Changed", String.join(",", changed));
        return withData(ok("Vehicle details updated"), "Vehicle details updated");
    }

    private JsonObject autoAssign(ApiRequest r) {
        Session s = auth(r);
        String id = required(r, "selectedInstallation");
        JsonObject job = jobById(id);
        if (job == null) throw error(400, "Unknown installation " + id);
        if (!owner(job).isEmpty()) {
            JsonObject o = failure(409, "Installation " + id + " is already assigned");
            o.addProperty("Status", cfg("statusFailed"));
            throw new Answer(o, 200);
        }
        String confirm = field(r, "Password") == null ? "" : field(r, "Password").replace(" ", "");
        JsonObject cust = cust(job);
        if (!confirm.equalsIgnoreCase(str(cust, "RegistrationNo").replace(" ", "")) && !confirm.equalsIgnoreCase(str(cust, "VinNo"))) {
            throw error(400, "The registration number or VIN does not match the installation");
        }
        sched(job).addProperty("EmployeeId", s.employeeId);
        sched(job).addProperty("InstalledStatus", cfg("assignedStatus"));
        JsonObject note = new JsonObject();
        note.addProperty("EmployeeId", s.employeeId);
        note.addProperty("InstallationId", id);
        note.addProperty("Type", str(field(r, "assigntype")));
        note.addProperty("DateCreated", now());
        notifications.add(note);
        record("assignments", s, r, "selectedInstallation", "assigntype", "assigned_date", "assigned_time");
        return ok("Installation " + id + " is assigned to you");
    }

    private JsonObject notificationList(ApiRequest r) {
        Session s = auth(r);
        String type = field(r, "Type");
        LocalDate from = date(field(r, "CustomStartDate")), to = date(field(r, "CustomEndDate"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : notifications) {
            LocalDate day = date(str(n, "DateCreated"));
            if (str(n, "EmployeeId").equals(s.employeeId) && (isEmpty(type) || type.equalsIgnoreCase(str(n, "Type")))
                    && (from == null || (day != null && !day.isBefore(from)))
                    && (to == null || (day != null && !day.isAfter(to)))) {
                JsonObject item = n.deepCopy();
                item.remove("EmployeeId");
                found.add(item);
            }
        }
        found.sort((a, b) -> str(b, "DateCreated").compareTo(str(a, "DateCreated")));
        return withData(ok("Notifications"), page(found, number(field(r, "Page"), 1),
                number(field(r, "Limit"), config.get("pageSize").getAsInt())));
    }

    private JsonObject registerPush(ApiRequest r) {
        if (installerByEmployee(required(r, "EmployeeId")) == null) throw error(400, "Unknown employee");
        return recorded(r, "pushRegistrations", "Push registered");
    }

    private JsonObject resetPassword(ApiRequest r) {
        String name = required(r, "Email");
        JsonObject installer = installer(name);
        if (installer == null) throw error(400, "No installer found for " + name);
        recorded(r, "passwordResets", "");
        return ok("Password reset instructions were sent to " + str(installer, "Email"));
    }

    // ---------------------------------------------------------------- devices

    private JsonObject deviceCheck(ApiRequest r, boolean replacement) {
        auth(r);
        JsonObject device = device(r);
        if (replacement && !str(device, "InstallationId").isEmpty()) {
            throw error(400, "Device " + str(device, "IMEI") + " is already installed on installation " + str(device, "InstallationId"));
        }
        JsonObject o = ok("Device status");
        for (Map.Entry<String, JsonElement> e : device.getAsJsonObject("Status").entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private JsonObject doorStatus(ApiRequest r) {
        JsonObject o = ok("Door status");
        o.addProperty("DoorStatus", str(device(r).getAsJsonObject("Status"), "DoorStatus"));
        return o;
    }

    private JsonObject updateDoorStatus(ApiRequest r) {
        JsonObject device = device(r);
        String type = required(r, "Type");
        device.addProperty("DoorTrigger", type);
        JsonObject o = ok("Door trigger updated");
        o.addProperty("Type", type);
        return o;
    }

    private JsonObject engineStatus(ApiRequest r) {
        JsonObject o = ok("Engine status");
        for (Map.Entry<String, JsonElement> e : device(r).getAsJsonObject("Engine").entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    private JsonObject checkLqi(ApiRequest r) {
        Session s = auth(r);
        String text = str(device(r).getAsJsonObject("Status"), "linkQuality");
        int lqi = number(text, 0), minimum = config.get("lqiMinimum").getAsInt();
        record("lqiChecks", s, r, "IMEI", "InstallationId", "Type", "Callback");
        JsonObject o = ok("Link quality " + lqi);
        o.addProperty("lqistatus", text);
        if (lqi < minimum) {
            o.addProperty("StatusCode", 400);
            o.addProperty("error", "Link quality " + lqi + " is below " + minimum);
        }
        return o;
    }

    private JsonObject event(ApiRequest r) {
        JsonObject device = device(r);
        String type = field(r, "Type");
        JsonObject found = null;
        for (JsonElement e : device.getAsJsonArray("Events")) {
            if (isEmpty(type) || type.equalsIgnoreCase(str(e.getAsJsonObject(), "Type"))) found = e.getAsJsonObject();
        }
        JsonObject o = ok("Event");
        for (String name : new String[]{"Startdate", "Enddate", "Color", "Status"}) {
            o.addProperty(name, found == null ? "" : str(found, name));
        }
        o.addProperty("LocalTime", now());
        o.addProperty("DeviceTime", str(field(r, "DeviceTime")));
        o.addProperty("WaitingTime", cfg("eventWaitingTime"));
        return o;
    }

    /** The device named by the IMEI field or, for maps whose keys the app hides, by any value that is a known IMEI. */
    private JsonObject device(ApiRequest r) {
        String imei = field(r, "IMEI");
        if (isEmpty(imei)) {
            for (String value : r.params.values()) {
                if (deviceByImei(clean(value)) != null) return deviceByImei(clean(value));
            }
            throw error(400, "IMEI is required");
        }
        JsonObject device = deviceByImei(imei);
        if (device == null) throw error(400, "Unknown IMEI " + imei);
        return device;
    }

    private JsonObject deviceRegister(ApiRequest r) {
        JsonObject device = device(r);
        recorded(r, "deviceRegistrations", "").addProperty("IMEI", str(device, "IMEI"));
        return ok("Device " + str(device, "IMEI") + " registered");
    }

    // ---------------------------------------------------------------- fleet (map keys are hidden: rows match by value)

    private JsonObject subGroups(ApiRequest r) {
        JsonArray data = new JsonArray();
        for (JsonObject row : fleetRows(r, "group_id")) {
            JsonObject item = new JsonObject();
            for (String name : new String[]{"fleet_id", "group_id", "group_name", "sub_group_id", "sub_group_name"}) {
                item.addProperty(name, str(row, name));
            }
            data.add(item);
        }
        return withData(ok("Sub groups"), data);
    }

    private JsonObject fleetUsers(ApiRequest r) {
        JsonArray users = new JsonArray();
        for (JsonObject row : fleetRows(r, "sub_group_id")) {
            JsonObject user = new JsonObject();
            user.addProperty("Name", str(row, "user_name"));
            user.addProperty("UserToken", str(row, "user_token"));
            users.add(user);
        }
        JsonObject o = ok("Users");
        o.add("Users", users);
        return o;
    }

    private JsonObject fleetList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject row : fleet) {
            if (sent(r, str(row, "VinNo"))) list.add(row.deepCopy());
        }
        JsonObject o = ok(list.size() == 0 ? "No fleet found for this vehicle" : "Fleet");
        if (list.size() == 0) o.addProperty("success", cfg("no"));
        o.add("FleetList", list);
        return o;
    }

    /** Rows whose key column equals a sent value; all rows when no sent value names one. */
    private List<JsonObject> fleetRows(ApiRequest r, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : fleet) {
            if (sent(r, str(row, key))) rows.add(row);
        }
        return rows.isEmpty() ? fleet : rows;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("success", cfg("yes"));
        o.addProperty("Status", cfg("statusOk"));
        o.addProperty("Message", message);
        return o;
    }

    private JsonObject failure(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        o.addProperty("success", cfg("failed"));
        o.addProperty("Status", cfg("statusError"));
        o.addProperty("Message", message);
        o.addProperty("error", message);
        return o;
    }

    private Answer error(int code, String message) {
        return new Answer(failure(code, message), 200);
    }

    /** 401/404 answers still carry the success flag: the app reads their StatusCode only after that flag (LqiPresenter). */
    private Answer authError(int code, String message) {
        JsonObject o = failure(code, message);
        o.addProperty("success", cfg("yes"));
        return new Answer(o, 200);
    }

    private static JsonObject withData(JsonObject o, Object data) {
        if (data instanceof JsonElement) o.add("Data", (JsonElement) data);
        else o.addProperty("Data", (String) data);
        return o;
    }

    private boolean sent(ApiRequest r, String value) {
        for (String each : r.params.values()) {
            if (!value.isEmpty() && clean(each).equals(value)) return true;
        }
        return false;
    }

    private JsonObject recorded(ApiRequest r, String kind, String message) {
        JsonObject entry = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) entry.addProperty(e.getKey(), clean(e.getValue()));
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
        return ok(message);
    }

    private JsonObject record(String kind, Session s, ApiRequest r, String... names) {
        JsonObject entry = new JsonObject();
        entry.addProperty("EmployeeId", s.employeeId);
        for (String name : names) entry.addProperty(name, str(field(r, name)));
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
        return entry;
    }

    /** The job the request names; it must be assigned to the caller when {@code own}, else to the caller or nobody. */
    private JsonObject job(ApiRequest r, Session s, boolean own) {
        String id = required(r, "InstallationId");
        JsonObject job = jobById(id);
        if (job == null) throw error(400, "Unknown installation " + id);
        if (!owner(job).equals(s.employeeId) && (own || !owner(job).isEmpty())) {
            throw error(400, "Installation " + id + " is not assigned to you");
        }
        return job;
    }

    JsonObject jobById(String id) {
        for (JsonObject job : jobs) {
            if (str(sched(job), "InstallationId").equals(id)) return job;
        }
        return null;
    }

    /**
     * The device with this IMEI, also when it comes with the prefix the app puts before 15-digit IMEIs,
     * or as the 16-character padded form whose last 15 characters are the IMEI.
     */
    JsonObject deviceByImei(String imei) {
        String prefix = cfg("imeiPrefix");
        if (imei != null && imei.startsWith(prefix)) imei = imei.substring(prefix.length());
        if (imei != null && imei.length() == 16) imei = imei.substring(1);
        for (JsonObject device : devices) {
            if (str(device, "IMEI").equals(imei)) return device;
        }
        return null;
    }

    private JsonObject installer(String nameOrEmail) {
        for (JsonObject installer : installers) {
            if (str(installer, "UserName").equalsIgnoreCase(nameOrEmail) || str(installer, "Email").equalsIgnoreCase(nameOrEmail)) {
                return installer;
            }
        }
        return null;
    }

    private JsonObject installerByEmployee(String employeeId) {
        for (JsonObject installer : installers) {
            if (employeeId(installer).equals(employeeId)) return installer;
        }
        return null;
    }

    private static String employeeId(JsonObject installer) {
        return str(installer.getAsJsonObject("Details"), "EmployeeId");
    }

    private static JsonObject sched(JsonObject job) {
        return job.getAsJsonObject("Scheduled_details");
    }

    private static JsonObject cust(JsonObject job) {
        return job.getAsJsonObject("Customer_details");
    }

    private static String owner(JsonObject job) {
        return str(sched(job), "EmployeeId");
    }

    /** A field by its name or one of the seed's aliases for it, without the blank text the app puts before values; null when absent. */
    String field(ApiRequest r, String name) {
        List<String> names = new ArrayList<>();
        names.add(name);
        if (aliases.has(name)) {
            for (JsonElement alias : aliases.getAsJsonArray(name)) names.add(alias.getAsString());
        }
        String value = r.first(names);
        return value == null ? null : clean(value);
    }

    private String required(ApiRequest r, String name) {
        String value = field(r, name);
        if (isEmpty(value)) throw error(400, name + " is required");
        return value;
    }

    private String clean(String value) {
        String blank = cfg("blank");
        while (!blank.isEmpty() && value.startsWith(blank)) value = value.substring(blank.length());
        return value.trim();
    }

    private JsonObject json(String text, String name) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw error(400, name + " is not a JSON object");
        }
    }

    private LocalDate date(String text) {
        if (isEmpty(text)) return null;
        String day = text.trim().split("[ T]")[0];
        for (JsonElement pattern : config.getAsJsonArray("datePatterns")) {
            try {
                return LocalDate.parse(day, DateTimeFormatter.ofPattern(pattern.getAsString()));
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < items.size() && i < Math.max(page, 1) * size; i++) out.add(items.get(i));
        return out;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private String now() {
        return new SimpleDateFormat(cfg("timeFormat")).format(new Date());
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    private String cfg(String key) {
        return config.get(key).getAsString();
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }

    private static String lower(String value) {
        return str(value).toLowerCase();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
