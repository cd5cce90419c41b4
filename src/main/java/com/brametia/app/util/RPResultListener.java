/*
 * A callback pair through which permission results reach callers.
 */
package com.brametia.app.util;

public interface RPResultListener {

    public void onPermissionGranted();

    public void onPermissionDenied();

}
