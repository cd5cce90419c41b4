/*
 * Tests that SignatureActivity handles a saved signature: a drawn stroke, a save whose permission
 * request is answered with a denial, and then the upload to the stub server, the before record
 * kept in Realm, and the extras handed to InstallationCompleteActivity. Other tests cover an
 * offline save that leaves the file on the device, and a refused upload that brings up a retry
 * dialog. Each test starts the stub server and opens a job through Jobs.openJob before building
 * the screen, and tearDown ends the TestSession after each one. The sign and save helpers fix the
 * order: the stroke first, then the save.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.InstallationDataList;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.stubserver.StubServer;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /** Draws a stroke on the signature pad as a finger would. */
    static void sign(View pad) {
        // All three events share one down time, now, with event times 0, 10 and 20 ms after it, so
        // the pad sees one gesture from (10,10) through (120,60) to (200,30). The last argument 0
        // is the meta state.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 30, 0));
    }

    /** Presses save and answers the permission request as the system does, with a denial. */
    static void save(SignatureActivity screen) {
        screen.findViewById(R.id.btnSave).performClick();
        // Reads back the permission request that the click just made, so this helper only works
        // after a save click that asks for permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // There is one result for each requested permission, all PERMISSION_DENIED, so the array
        // length matches; two requested permissions, for example, give {DENIED, DENIED}.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the denial through the screen's own callback, using the request code the screen
        // chose. The first test shows that the upload still happens after this denial.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
    }

    @Test
    public void beforeSignatureIsUploadedAndKeptWithItsSignatureInfo() throws Exception {
        final StubServer server = TestSession.server();
        // The employee id asserted on the upload is never set in this test, so it comes from the
        // session that Jobs.openJob and TestSession prepare.
        Jobs.openJob("INS2001");
        // What the installation form leaves for this screen: the before stage and its extras.
        SharedPref.getInstance().setSharedValue(RuntimeEnvironment.getApplication(), SharedPref.JobStatus, "yyq~");
        // The customer type and phone set here must come back unchanged from the Realm copy
        // checked after the save.
        InstallBefore before = new InstallBefore();
        before.setInstall_before_id("INS2001");
        before.setCustomer_type("Representative");
        before.setRepresentative_phone_no("0821112222");
        // The complete model travels as a second JSON extra; its IMEI is what the next screen must
        // receive.
        InstallCompleteModel device = new InstallCompleteModel();
        device.setInstallation_id("INS2001");
        device.setDevice_imei("{zv356938035643809");
        device.setDevice_type("BT-200");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra("y}s\u007f", new Gson().toJson(before)).putExtra("y}sx", new Gson().toJson(device));
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // signature pad and save button are live.
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();

        sign(screen.findViewById(R.id.signature_view));
        save(screen);
        // The test waits until the stub server has recorded one upload before it reads index 0 or
        // the started activity.
        TestSession.waitFor(() -> server.uploads().size() == 1);
        Intent next = Jobs.nextStarted(screen, InstallationCompleteActivity.class);

        StubServer.Upload upload = server.uploads().get(0);
        assertEquals("INS2001", upload.installationId);
        assertEquals("EMP1001", upload.employeeId);
        // Masking with 0xff turns the signed byte -119 into 137, which is 0x89.
        assertEquals(0x89, upload.bytes[0] & 0xff); // a PNG
        // Finding the row by the id set above proves that the screen wrote the before stage into
        // the default Realm.
        InstallBefore saved = Realm.getDefaultInstance().where(InstallBefore.class)
                .equalTo("install_before_id", "INS2001").findFirst();
        assertEquals("Representative", saved.getCustomer_type());
        assertEquals("0821112222", saved.getRepresentative_phone_no());
        // The stored signature link is built from the file name the stub server recorded for this
        // upload, so the Realm row points at the uploaded image.
        assertEquals("http://127.0.0.1:18080/api/uploads/0/" + upload.fileName, saved.getSignature_before());
        assertEquals(screen.getString(R.string.msg_before_signature_success), TestSession.snackbar(screen));
        assertEquals("{zv356938035643809", next.getStringExtra("yyv|"));
    }

    /** The before stage's intent, as the form leaves it; the complete model only when given. */
    private static Intent beforeStage(InstallCompleteModel device) {
        SharedPref.getInstance().setSharedValue(RuntimeEnvironment.getApplication(), SharedPref.JobStatus, "yyq~");
        InstallBefore before = new InstallBefore();
        before.setInstall_before_id("INS2001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra("y}s\u007f", new Gson().toJson(before)).putExtra("yyv|", "356938035643809");
        // A null device leaves the complete-model extra out entirely, which is the offline test's
        // case; any non-null model, even an empty one, adds it as JSON.
        return device == null ? intent : intent.putExtra("y}sx", new Gson().toJson(device));
    }

    @Test
    public void anOfflineBeforeSignatureWithoutDeviceModelIsKeptAndTheFormOpens() throws Exception {
        TestSession.server();
        Jobs.openJob("INS2001");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, beforeStage(null)).setup().get();
        sign(screen.findViewById(R.id.signature_view));
        save(screen);
        // Even offline, the save moves on to the completion screen, carrying the IMEI from the
        // plain extra.
        Intent next = Jobs.nextStarted(screen, InstallationCompleteActivity.class);
        assertEquals("356938035643809", next.getStringExtra("yyv|"));
        // the signature waits on the device for a later upload
        assertTrue(new File(SharedPref.getInstance().getStringValue(screen, SharedPref.BEFORE_SIGNATURE)).isFile());
    }

    @Test
    public void aRefusedUploadAsksBeforeSendingAgain() throws Exception {
        final StubServer server = TestSession.server();
        InstallationDataList job = Jobs.openJob("INS2001");
        job.getScheduled_details().setInstallationId("INS2005"); // another installer's job: the server refuses its images
        // Writes the changed job back, so the screen reads INS2005 as the current job.
        SharedPref.getInstance().setCurrentJobDetails(SharedPref.JobItem, job);
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, beforeStage(new InstallCompleteModel())).setup().get();
        sign(screen.findViewById(R.id.signature_view));
        save(screen);
        // The dialog is recognised by its btnRetry view and must actually be showing, not only
        // created.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnRetry) != null);
        // No upload was recorded, so the refusal came before any image was stored.
        assertEquals(0, server.uploads().size());
    }
}
