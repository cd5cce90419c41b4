package jr.mg.ls;

import android.content.Context;

import java.util.List;

/**
 * KeyboardDetector under the name SecurityGuard uses.
 */
public class KeyboardUtils extends KeyboardDetector {

    public static Pair<Boolean, List<String>> findKeyLoggerApps(Context context) {
        return detectKeyLoggers(context);
    }
}
