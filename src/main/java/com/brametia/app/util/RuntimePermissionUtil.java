/*
 * Static helpers wrap ActivityCompat to request runtime permissions, check one permission, and
 * turn a results array into listener callbacks.
 */
package com.brametia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class RuntimePermissionUtil {

    /**
     * The private constructor keeps the class static-only.
     */
    private RuntimePermissionUtil() {

    }

    /**
     * The listener is called once for each entry, so a request for two permissions can fire both
     * methods, or the same method twice. An empty array fires neither.
     */
    public static void onRequestPermissionsResult(final int[] grantResults, RPResultListener rpResultListener) {
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    rpResultListener.onPermissionGranted();
                } else {
                    rpResultListener.onPermissionDenied();
                }
            }
        }
    }

    public static void requestPermission(final Activity activity, final String[] permission, final int reqCode) {
        ActivityCompat.requestPermissions(activity, permission, reqCode);
    }

    public static void requestPermission(final Activity activity, final String permission, final int reqCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, reqCode);
    }

    /**
     * True only when the permission is currently granted to the given context.
     */
    public static boolean checkPermissonGranted(final Context context, final String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
