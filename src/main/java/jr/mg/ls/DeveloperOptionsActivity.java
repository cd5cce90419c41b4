/*
 * Checks a few system settings and, when one trips, adds an identifier from NativeStrings to the
 * shared SecurityState.mFindHackingTypes collection and returns true. checkDeveloperOptions runs
 * two of the three settings checks and ignores their results, so callers read findings from that
 * collection. A separate helper stops the text-selection action mode from opening on an EditText.
 */
package jr.mg.ls;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class DeveloperOptionsActivity extends Activity {

    /**
     * Both results are dropped, and isWirelessDebuggingEnabled is not run here, so its finding
     * appears only when something calls it directly.
     */
    public static void checkDeveloperOptions(Context appContext) {
        isAdbDebuggingEnabled(appContext);
        isUnknownSourcesEnabled(appContext);
    }

    public static boolean isAdbDebuggingEnabled(Context appContext) {

        try {
            // The -1 default means an absent setting reads as -1, which never equals 1, so a
            // missing key counts as off instead of throwing.
            int adbEnabledGlobal = Settings.Global.getInt(
                    appContext.getContentResolver(),
                    NativeStrings.getString("~zvz~"),
                    -1
            );
            int adbEnabledSecure = Settings.Secure.getInt(
                    appContext.getContentResolver(),
                    NativeStrings.getString("~zvz}"),
                    -1
            );

            // Only when BOTH are enabled, return true
            if (adbEnabledGlobal == 1 && adbEnabledSecure == 1) {
                String debuggerConnectedID = NativeStrings.getString("~zvz|");
                SecurityState.mFindHackingTypes.add(debuggerConnectedID);
                return true;
            }
        } catch (Exception e) {
        }

        // Reached when either value is not exactly 1, or when anything inside the try threw, since
        // the empty catch turns every exception into false.
        return false;
    }

    public static boolean isWirelessDebuggingEnabled(Context appContext) {


        try {
            int adbWifiGlobal = Settings.Global.getInt(
                    appContext.getContentResolver(),
                    NativeStrings.getString("~zvz~"),
                    -1
            );
            int adbWifiSecure = Settings.Global.getInt(
                    appContext.getContentResolver(),
                    NativeStrings.getString("~zv{{"),
                    -1
            );

            // Both reads use the -1 default, so only two stored 1s print the message and record
            // the identifier.
            if (adbWifiGlobal == 1 && adbWifiSecure == 1) {
                System.out.println(NativeStrings.getString("~zv{z"));

                String debuggerConnectedID = NativeStrings.getString("~zv{y");
                SecurityState.mFindHackingTypes.add(debuggerConnectedID);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static boolean isUnknownSourcesEnabled(Context appContext) {
        try {
            // This overload has no default value, so an absent key throws
            // SettingNotFoundException, which the catch below turns into false.
            int unknownSources = Settings.Secure.getInt(
                    appContext.getContentResolver(),
                    NativeStrings.getString("~zvzs")
            );

            // The value counts only up to N_MR1 (API 25). For example, a value of 1 on API 26
            // falls through and returns false.
            if (unknownSources == 1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                String unknownSourcesID = NativeStrings.getString("~zvzr");
                SecurityState.mFindHackingTypes.add(unknownSourcesID);
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            // Setting not found, return false
        }

        return false;
    }

    // Blocks the text selection action mode on the field
    public static EditText disableSelectionActionMode(EditText mEditText) {
        // A null field is handed back unchanged and no callback is set.
        if(mEditText == null)
            return mEditText;

        // Returning false from onCreateActionMode cancels the action mode, so the selection menu
        // never opens.
        mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });

        // The same instance it was given is returned, so the call can wrap an assignment.
        return mEditText;
    }
}
