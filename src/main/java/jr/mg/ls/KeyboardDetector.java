package jr.mg.ls;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks at the device's input methods: the current keyboard (Settings.Secure) and the enabled
 * ones (InputMethodManager).
 */
public class KeyboardDetector {

    public static class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Package names of the stock keyboards of Android and of the major device makers. Any other
     * keyboard counts as a custom one.
     */
    public static ArrayList<String> getDefaultKeyboards() {
        ArrayList<String> keyboards = new ArrayList<>();
        keyboards.add("com.android.inputmethod.latin");
        keyboards.add("com.google.android.inputmethod.latin");
        keyboards.add("com.samsung.android.honeyboard");
        keyboards.add("com.sec.android.inputmethod");
        keyboards.add("com.lge.ime");
        keyboards.add("com.sonyericsson.textinput.uxp");
        return keyboards;
    }

    /**
     * The current keyboard as (package name, input method id), or null when none is set.
     */
    public static Pair<String, String> getCurrentKeyboard(Context context) {
        String imeId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (imeId == null || imeId.isEmpty()) {
            return null;
        }
        ComponentName component = ComponentName.unflattenFromString(imeId);
        String packageName = component != null ? component.getPackageName() : imeId;
        return new Pair<>(packageName, imeId);
    }

    /**
     * Enabled keyboards that are neither a stock keyboard nor part of the system image: each one
     * receives every key typed while it is in use. Returns (found, app names).
     */
    public static Pair<Boolean, List<String>> detectKeyLoggers(Context context) {
        List<String> apps = new ArrayList<>();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            ArrayList<String> defaultKeyboards = getDefaultKeyboards();
            PackageManager pm = context.getPackageManager();
            for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
                ApplicationInfo appInfo = info.getServiceInfo().applicationInfo;
                boolean systemApp = (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
                if (defaultKeyboards.contains(info.getPackageName()) || systemApp) {
                    continue;
                }
                String name = pm.getApplicationLabel(appInfo).toString();
                if (!apps.contains(name)) {
                    apps.add(name);
                }
            }
        }
        return new Pair<Boolean, List<String>>(!apps.isEmpty(), apps);
    }
}
