/*
 * Tests taking a vehicle photo with the camera and its later upload. A content provider registered
 * under MediaStore's authority answers the app's insert with a row URI and serves the jpeg bytes
 * when the app opens that URI. This lets the camera result look like a saved picture. The test
 * picks the first option of the photo dialog, makes a 40 by 30 JPEG, and returns RESULT_OK to the
 * camera request. It then checks that the stored path's file name shows in the field, and that
 * signing the after signature uploads the picture to the stub server.
 */
package com.brametia.app.install;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.brametia.R;
import com.brametia.app.TestSession;
import com.brametia.app.util.SharedPref;
import com.brametia.app.view.activity.InstallationCompleteActivity;
import com.brametia.app.view.activity.SignatureActivity;
import com.brametia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @After
    public void tearDown() {
        TestSession.end();
    }

    /**
     * Set by the test before the camera result is delivered and read by openFile. If it is null at
     * that point, Files.write throws a NullPointerException, which is not caught there.
     */
    static byte[] jpeg;

    /** The device's media store: keeps the camera's picture for the row the app inserts. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * Returning true marks the provider as loaded. Only insert, getType and openFile give
         * answers the app can use.
         */
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The row URI is the table URI plus "/1", so every insert returns the same row.
         */
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        /**
         * Each open writes the current bytes to a new temp file and opens it read-only. An
         * IOException is rethrown as FileNotFoundException, since that is the only checked
         * exception openFile declares.
         */
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                java.io.File file = java.io.File.createTempFile("camera", ".jpg");
                java.nio.file.Files.write(file.toPath(), jpeg);
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
    }

    @Test
    public void pickedPhotoIsUploaded() throws Exception {
        final StubServer server = TestSession.server();
        // Registers the provider before the screen starts, so the app's insert and open reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Jobs.openJob("INS2001");
        InstallationCompleteActivity screen = Robolectric.buildActivity(InstallationCompleteActivity.class,
                InstallationCompleteTest.afterForm()).setup().get();
        screen.findViewById(R.id.ivCarFrontImageEdit).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 of the photo dialog's list; the test then expects a camera request for a
        // result.
        dialog.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A 40 by 30 bitmap compressed at quality 90 gives real JPEG bytes for the provider to
        // serve.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        // The result carries no data, so the screen has to read the picture from the URI it
        // inserted, which the provider serves.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The field shows only the file name of the stored path, so the two are compared by name.
        String path = SharedPref.getInstance().getStringValue(screen, SharedPref.VEHICLE_FRONT_IMAGE);
        String name = new File(path).getName();
        assertEquals(name, ((EditText) screen.findViewById(R.id.etCarFrontImage)).getText().toString());

        // The after signature uploads the photos still held as local paths, first of all.
        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        SignatureTest.sign(signature.findViewById(R.id.signature_view));
        SignatureTest.save(signature);
        // Waits for exactly one upload: the front photo is the only one stored as a local path.
        TestSession.waitFor(() -> server.uploads().size() == 1);
        StubServer.Upload upload = server.uploads().get(0);
        // The upload keeps the picture's file name and is tied to the job that was opened.
        assertEquals(name, upload.fileName);
        assertEquals("INS2001", upload.installationId);
    }
}
