// Stand-in for the code-scanner library (com.budiyev.android.codescanner): receives decoded codes, called on the decoder thread.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
