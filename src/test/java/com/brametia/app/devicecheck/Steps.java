package com.brametia.app.devicecheck;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.brametia.R;
import com.brametia.app.util.SharedPref;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Steps the device-check tests share (the licence test scans with frame and field too). */
public final class Steps {
    /** The name the app asks for the camera permission by (the stand-in decoder hands the key back). */
    static final String CAMERA = "y\u007frt";

    private Steps() {
    }

    /** The stored device details, as the screens send them. */
    static String deviceDetails() {
        return new Gson().toJson(SharedPref.getInstance().getDeviceDetailsData(RuntimeEnvironment.getApplication(), SharedPref.DEVICE_DETAILS));
    }

    /** A camera frame showing the text as a code of the given format. */
    public static Bitmap frame(String text, BarcodeFormat format) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 400, 200);
        Bitmap frame = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** A screen's field that the test has no other way to reach (the scanner it hands frames to). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The message of the latest status dialog, or null when the latest dialog has none. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tvStatusMsg);
        return message == null ? null : message.getText().toString();
    }
}
