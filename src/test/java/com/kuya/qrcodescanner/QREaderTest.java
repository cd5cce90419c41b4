package com.kuya.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class QREaderTest {

    @Test
    public void detectsAQrCodeInAHandedFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SurfaceView surface = new SurfaceView(context);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> text = new AtomicReference<>();
        QREader reader = new QREader.Builder(context, surface, data -> {
            text.set(data);
            done.countDown();
        }).facing(0).enableAutofocus(true).height(0).width(0).build();

        BitMatrix m = new QRCodeWriter().encode("https://example.test/a?b=1", BarcodeFormat.QR_CODE, 160, 160);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap frame = Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);

        assertFalse(reader.decodeFrame(frame));
        reader.initAndStart(surface);
        assertTrue(reader.decodeFrame(frame));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("https://example.test/a?b=1", text.get());
        reader.releaseAndCleanup();
    }
}
