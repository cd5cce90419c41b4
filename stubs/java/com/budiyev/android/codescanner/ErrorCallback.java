// Stand-in for the code-scanner library (com.budiyev.android.codescanner): receives scanner errors, called on the decoder thread.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Exception error);
}
