// Stand-in for the code-scanner library (com.budiyev.android.codescanner): the view a CodeScanner shows its preview in; the camera is not real, so it shows no camera picture.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
