package com.brametia.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this in each test's sandbox before it sets the app up (registered in
 * META-INF/services). Retrofit hands its answers to the main looper only when it finds itself on
 * Android, which it tells by the VM's name; on this JVM it would answer on OkHttp's threads, where
 * the screens' callbacks may not touch their views. So Retrofit is set up under the name a
 * device's VM has before anything uses it, and the JVM's own name is put back for everything else.
 */
public final class RetrofitOnMainLooper implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, RetrofitOnMainLooper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
