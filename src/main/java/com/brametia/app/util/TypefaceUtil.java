/*
 * Replaces the app's system typeface with a font file from the assets folder by writing to
 * Typeface's static fields through reflection. Any error in the reflection step is caught and
 * ignored, so a failure leaves the system fonts unchanged.
 */
package com.brametia.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import jr.mg.ls.NativeStrings;

public class TypefaceUtil {


    public static void overrideFont(Context context,
                                    String defaultFontNameToOverride, String customFontFileNameInAssets) {
        // Loads the font first; it is used by whichever branch runs below.
        final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(),
                customFontFileNameInAssets);

        // Replace the system typeface through reflection
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A one-entry map replaces the whole static map, so only the NativeStrings name below
            // resolves to the custom font.
            Map<String, Typeface> newMap = new HashMap<>();
            newMap.put(NativeStrings.getString("yyr\u007f"), customFontTypeface);
            try {
                final Field staticField = Typeface.class.getDeclaredField(NativeStrings.getString("yyrx"));
                // Needed because the field is private; set(null, ...) works because the field is
                // static.
                staticField.setAccessible(true);
                staticField.set(null, newMap);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }

        } else {
            try {
                // Only this branch uses defaultFontNameToOverride, a field name such as a Typeface
                // static like "MONOSPACE".
                Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
                defaultFontTypefaceField.setAccessible(true);
                defaultFontTypefaceField.set(null, customFontTypeface);
            } catch (Exception e) {
            }
        }

    }
}
