package com.brametia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/** Drives the stand-in server with form posts shaped like ApiInterface's. */
public class StubServerTest {
    /** The server stand-in keeps its port until stopped; other test classes start their own. */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        StubServer.start().reset();
    }

    private JsonObject post(String path, String bearer, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:18080/api/" + path)
                .header("yzr~", "yzr}" + bearer).post(form.build()).build();
        return JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void loginThenTokenProtectedList() throws Exception {
        JsonObject bad = post("install/installerlogin", "null", "UserName", "thabo", "Password", "wrong", "IMEI", "1");
        assertEquals(2001, bad.get("StatusCode").getAsInt());

        JsonObject login = post("install/installerlogin", "null", "UserName", "thabo", "Password", "Install#1", "IMEI", "1");
        assertEquals("EMP1001", login.getAsJsonObject("Data").get("EmployeeId").getAsString());
        String bearer = login.get("BearerToken").getAsString(), userToken = login.get("UserToken").getAsString();

        String[] list = {"EmployeeId", "EMP1001", "UserToken", userToken, "pagecount", "1", "AssignFlag", "yzs}"};
        assertEquals(401, post("install/listsearch", "null", list).get("StatusCode").getAsInt());
        JsonObject jobs = post("install/listsearch", bearer, list);
        assertEquals(4, jobs.get("TotalCount").getAsInt());

        post("install/updatestatus", bearer, "yzqy", "INS2001", "yzqz", "yzq{", "UserToken", userToken);
        assertEquals("yzq{", StubServer.start().jobStatus("INS2001"));
    }
}
