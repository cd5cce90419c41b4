package com.brametia.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import retrofit2.Retrofit;

/**
 * Retrofit picks its platform once, by the VM's name, the first time it is used. Before any test
 * runs, this lets it pick the device's: its callbacks then come on the main looper, as the app's
 * screens expect. Only Retrofit is set up while the name is changed.
 */
public class RetrofitOnMainLooper implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
