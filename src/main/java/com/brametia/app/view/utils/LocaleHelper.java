/*
 * Switches the language by setting the JVM-wide default locale and rewriting the configuration of
 * the given context's resources in place.
 */
package com.brametia.app.view.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language code to the app's resources.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The same context comes back, since the change lives in its Resources.
        return context;
    }
}
