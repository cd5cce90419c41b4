// Stand-in for the code-scanner library (com.budiyev.android.codescanner): auto focus modes; there is no real camera to focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
