package com.budiyev.android.codescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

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
public class CodeScannerTest {

    static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Test
    public void decodesAHandedFrameOffTheMainThreadAndStopsInSingleMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CodeScanner scanner = new CodeScanner(context, new CodeScannerView(context));
        scanner.setFormats(CodeScanner.ALL_FORMATS);
        scanner.setScanMode(ScanMode.SINGLE);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> text = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        scanner.setDecodeCallback(result -> {
            text.set(result.toString());
            thread.set(Thread.currentThread());
            done.countDown();
        });
        Bitmap frame = qrBitmap("867530901234567");

        assertFalse(scanner.decodeFrame(frame));
        scanner.startPreview();
        assertTrue(scanner.decodeFrame(frame));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("867530901234567", text.get());
        assertNotSame(Looper.getMainLooper().getThread(), thread.get());
        assertFalse(scanner.decodeFrame(frame));
        scanner.releaseResources();
    }
}
