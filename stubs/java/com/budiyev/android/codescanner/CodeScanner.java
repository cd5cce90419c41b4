// Stand-in for the code-scanner library (com.budiyev.android.codescanner): the camera is not real; frames handed to decodeFrame are decoded with zxing on a decoder thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans codes from the frames it is handed. Between startPreview and stopPreview (or
 * releaseResources) every frame given to {@link #decodeFrame(Bitmap)} is decoded on the decoder
 * thread, while that thread is busy further frames are dropped, as a camera preview drops them.
 * A decoded code goes to the DecodeCallback and, in SINGLE mode, stops the preview. An exception
 * thrown while decoding goes to the ErrorCallback. Both callbacks run on the decoder thread.
 */
public class CodeScanner {

    public static final int CAMERA_BACK = -1;

    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Object lock = new Object();
    // camera settings: kept as given, there is no camera to apply them to
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private ExecutorService decoder;
    private boolean previewActive;
    private boolean decoding;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
    }

    public void setCamera(int cameraId) {
        camera = cameraId;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        synchronized (lock) {
            this.formats = formats;
        }
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode mode) {
        autoFocusMode = mode;
    }

    public void setScanMode(@NonNull ScanMode mode) {
        synchronized (lock) {
            scanMode = mode;
        }
    }

    public void setAutoFocusEnabled(boolean enabled) {
        autoFocusEnabled = enabled;
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        synchronized (lock) {
            decodeCallback = callback;
        }
    }

    public void setErrorCallback(ErrorCallback callback) {
        synchronized (lock) {
            errorCallback = callback;
        }
    }

    public void startPreview() {
        synchronized (lock) {
            if (decoder == null) {
                decoder = Executors.newSingleThreadExecutor(r -> new Thread(r, "cs-decoder"));
            }
            previewActive = true;
        }
    }

    public void stopPreview() {
        synchronized (lock) {
            previewActive = false;
        }
    }

    public void releaseResources() {
        synchronized (lock) {
            previewActive = false;
            if (decoder != null) {
                decoder.shutdown();
                decoder = null;
            }
        }
    }

    /**
     * Hands the scanner one preview frame. Returns true when the frame was taken for decoding,
     * false when the preview is not running or the decoder is still busy with an earlier frame.
     */
    public boolean decodeFrame(@NonNull Bitmap frame) {
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        synchronized (lock) {
            if (!previewActive || decoding || decoder == null) {
                return false;
            }
            decoding = true;
            final List<BarcodeFormat> frameFormats = formats;
            decoder.execute(() -> decode(width, height, pixels, frameFormats));
            return true;
        }
    }

    private void decode(int width, int height, int[] pixels, List<BarcodeFormat> frameFormats) {
        Result result = null;
        Exception error = null;
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, frameFormats);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            result = reader.decodeWithState(new BinaryBitmap(
                    new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            // no code in this frame: the preview goes on
        } catch (RuntimeException e) {
            error = e;
        }
        DecodeCallback onDecoded;
        ErrorCallback onError;
        synchronized (lock) {
            decoding = false;
            if (!previewActive) {
                return;
            }
            if (result != null && scanMode == ScanMode.SINGLE) {
                previewActive = false;
            }
            onDecoded = decodeCallback;
            onError = errorCallback;
        }
        if (result != null && onDecoded != null) {
            onDecoded.onDecoded(result);
        } else if (error != null && onError != null) {
            onError.onError(error);
        }
    }
}
