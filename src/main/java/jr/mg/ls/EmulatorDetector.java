/*
 * Reports an emulator when any of three checks fires, run in order and stopping at the first hit.
 * The checks are build property patterns, known emulator device files and, only in strict mode,
 * the absence of the telephony feature. Both flags are plain fields meant to be set before detect;
 * the context is used only by the telephony check.
 */
package jr.mg.ls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * Tells an emulator from a device by the build properties the emulator images carry and by the
 * device files of the emulator's virtual hardware (QEMU, Genymotion).
 */
public class EmulatorDetector {

    private static final String TAG = "EmulatorDetector";

    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe", "/sys/qemu_trace",
            "/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so",
            "/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    private final Context context;
    private boolean verbose = false;
    private boolean strictMode = false;

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    /**
     * When on, each sign found is logged.
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * When on, a device without telephony also counts: a weaker sign, since tablets have none
     * either.
     */
    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public boolean detect() {
        // The checks short-circuit, so later checks and their log lines are skipped once one
        // matches; with strict mode off the telephony check never runs.
        return checkBuild() || checkFiles() || (strictMode && checkNoTelephony());
    }

    /**
     * Gives the same result as detect; each call repeats all checks and nothing is cached.
     */
    public boolean isEmulatorDetected() {
        return detect();
    }

    private boolean checkBuild() {
        // Each test is a prefix, substring or exact match on android.os.Build fields. For example,
        // HARDWARE "ranchu" alone is enough, while BRAND and DEVICE count only when both start
        // with "generic".
        boolean found = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MODEL.startsWith("sdk_gphone")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("vbox86p")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.contains("vbox86");
        if (found) {
            log("build properties: " + Build.FINGERPRINT + " / " + Build.MODEL + " / " + Build.HARDWARE);
        }
        return found;
    }

    private boolean checkFiles() {
        for (String path : EMULATOR_FILES) {
            // The loop returns on the first file that exists, so only that path is logged.
            if (new File(path).exists()) {
                log("emulator file: " + path);
                return true;
            }
        }
        return false;
    }

    private boolean checkNoTelephony() {
        // A null context makes this false rather than throwing.
        boolean noTelephony = context != null && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        if (noTelephony) {
            log("no telephony feature");
        }
        return noTelephony;
    }

    private void log(String message) {
        if (verbose) {
            Log.d(TAG, message);
        }
    }
}
