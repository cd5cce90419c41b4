package com.brametia.app;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit picks its platform by the VM's name: on a device it delivers every callback on the
 * main thread, on this JVM on OkHttp's threads. robolectric.properties names this shadow (and
 * retrofit2 among the instrumented packages), so the app's callbacks come on the main looper as
 * on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
