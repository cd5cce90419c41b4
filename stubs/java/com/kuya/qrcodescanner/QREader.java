// Stand-in for the QREader library (com.kuya.qrcodescanner): the camera behind the SurfaceView is not real; frames handed to decodeFrame are decoded with zxing on a detector thread.
package com.kuya.qrcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Detects QR codes in the frames it is handed. Between initAndStart and releaseAndCleanup every
 * frame given to {@link #decodeFrame(Bitmap)} is decoded on the detector thread (frames that come
 * while it is busy are dropped) and the text of each QR code found goes to the QRDataListener.
 */
public class QREader {

    private final QRDataListener listener;
    private final Object lock = new Object();
    private SurfaceView surfaceView;
    private ExecutorService detector;
    private boolean detecting;

    private QREader(Builder builder) {
        listener = builder.listener;
        surfaceView = builder.surfaceView;
    }

    public void initAndStart(SurfaceView surfaceView) {
        synchronized (lock) {
            this.surfaceView = surfaceView;
            if (detector == null) {
                detector = Executors.newSingleThreadExecutor(r -> new Thread(r, "qr-detector"));
            }
        }
    }

    public void releaseAndCleanup() {
        synchronized (lock) {
            if (detector != null) {
                detector.shutdown();
                detector = null;
            }
        }
    }

    /**
     * Hands the reader one camera frame. Returns true when the frame was taken for detection,
     * false when the reader is not started or the detector is still busy with an earlier frame.
     */
    public boolean decodeFrame(Bitmap frame) {
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        synchronized (lock) {
            if (detector == null || detecting) {
                return false;
            }
            detecting = true;
            detector.execute(() -> detect(width, height, pixels));
            return true;
        }
    }

    private void detect(int width, int height, int[] pixels) {
        Result result = null;
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            result = reader.decodeWithState(new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // no QR code in this frame
        } finally {
            synchronized (lock) {
                detecting = false;
                if (detector == null) {
                    result = null;
                }
            }
        }
        if (result != null && listener != null) {
            listener.onDetected(result.getText());
        }
    }

    public static class Builder {
        private final Context context;
        private final SurfaceView surfaceView;
        private final QRDataListener listener;
        // camera settings: kept as given, there is no camera to apply them to
        private int facing;
        private boolean autofocus;
        private int width;
        private int height;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.context = context;
            this.surfaceView = surfaceView;
            this.listener = listener;
        }

        public Builder facing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            this.autofocus = autofocus;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public QREader build() {
            return new QREader(this);
        }
    }
}
