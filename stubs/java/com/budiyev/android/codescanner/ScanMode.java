// Stand-in for the code-scanner library (com.budiyev.android.codescanner): scan modes of CodeScanner.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** The scanner stops its preview after the first decoded code. */
    SINGLE
}
