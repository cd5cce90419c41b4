/*
 * Records detected security issues in a shared static list and reacts to them by opening a warning
 * screen or killing the app's processes; it also keeps the clipboard cleared and can build and
 * store a threat report. The initialize overloads store the contexts that most other methods read,
 * and ActivityLifeCycle keeps currentActivity pointing at the last resumed activity. Detection
 * methods (checkHackingApps, checkKeyboardApps and the record methods) append tags to
 * mFindHackingTypes and may set the app-name fields. identifyIssueType turns the first tag into an
 * integer, which showSecurityWarning passes to InsecureSettingsActivity along with the matching
 * name. Further behavior is reached by reflection through randamMethodCall, using class and method
 * names from decoded constants.
 */
package jr.mg.ls;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brametia.ErrorReporter;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.HttpsURLConnection;

public class SecurityGuard {

    /**
     * Weak so the held activity can still be collected after it is destroyed; assigned only in
     * onActivityResumed, so it stays null until the lifecycle callbacks are registered and an
     * activity resumes.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Class names paired by index with mChecksumMethoddArr below, in the same way as the device
     * arrays are paired.
     */
    public static String[] mChecksumClassArr = {NativeStrings.decode("~zq\u007fr"), NativeStrings.decode("~zqx{"), NativeStrings.decode("~zqxz"), NativeStrings.decode("~zqxy")};
    public static String[] mChecksumMethoddArr = {NativeStrings.decode("~zqxx"), NativeStrings.decode("~zqx\u007f"), NativeStrings.decode("~zqx~"), NativeStrings.decode("~zqx}")};

    /**
     * callDeviceHook reads element getIndex() of this array and of mDeviceMethoddArr; getIndex
     * returns 0, so only the first pair is ever invoked.
     */
    public static String[] mDeviceClassArr = {NativeStrings.decode("~zqx|"), NativeStrings.decode("~zqxs"), NativeStrings.decode("~zqxr"), NativeStrings.decode("~zqy{")};
    public static String[] mDeviceMethoddArr = {NativeStrings.decode("~zqyz"), NativeStrings.decode("~zqyy"), NativeStrings.decode("~zqyx"), NativeStrings.decode("~zqy\u007f")};

    /**
     * Issue tags in the order they were detected, with duplicates allowed; identifyIssueType looks
     * only at index 0, while reportToServer collapses repeated tags.
     */
    public static ArrayList<String> mFindHackingTypes = new ArrayList<>();
    public static Activity mActivityContext = null;

    public static Context mAppContext = null;

    /**
     * Set by showSecurityWarning and not cleared anywhere here, so once a warning has been shown
     * every later activity resume shows it again.
     */
    public static boolean mSecurityIssueWindow = false;

    /**
     * Holds the latest tag only when it was recorded before any context or resumed activity
     * existed.
     */
    public static String lastIssueIdentified = null;
    /**
     * Checked once per disableClipboardData call; when false no clipboard listener is registered
     * at all.
     */
    public static boolean mdisableClipboard = true; // set to true to disable clipboard.
    /**
     * Toggled by the clipboard listener so that the change it makes itself is not handled as a new
     * user copy.
     */
    public static boolean mTelnenorClipboardReset = false;
    /**
     * Default names for the warning screen extra; checkHackingApps, checkKeyboardApps and
     * setFridaServiceName overwrite them with detected names.
     */
    public static String mInsecureAppName = NativeStrings.decode("x\u007fu");
    public static String mKeyLoggerAppName = NativeStrings.decode("x\u007fu");
    public static String mKeyboardName = NativeStrings.decode("x\u007fu");
    public static String mFridaServiceName = NativeStrings.decode("x\u007fu");
    /**
     * Constant false, so every print guarded by enableLogs is skipped.
     */
    private static final boolean enableLogs = false;

    /**
     * Only onActivityResumed does any work; it must be registered with the Application for
     * currentActivity and the re-show behavior to take effect.
     */
    public static class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            // Relaunches the warning whenever any activity resumes after an issue, so leaving the
            // warning screen returns to it; showSecurityWarning itself returns early when the
            // resumed activity is InsecureSettingsActivity, which stops that screen from
            // relaunching itself.
            if (mSecurityIssueWindow) {
                int type = identifyIssueType();
                showSecurityWarning(type);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }
    }

    /**
     * Stores both contexts and installs the clipboard listener; unlike the other two overloads it
     * makes none of the reflective startup calls.
     */
    public static void initialize(Activity Activity) {
        mActivityContext = Activity;
        mAppContext = Activity.getApplicationContext();
        disableClipboardData(Activity);
    }

    /**
     * Leaves mActivityContext as it was, calls four no-argument static methods of one reflectively
     * named class in a fixed order, then installs the clipboard listener. A missing class or
     * method does not stop the later calls, because randamMethodCall swallows reflective failures.
     */
    public static void initialize(Context appContext) {
        mAppContext = appContext;
        String className = NativeStrings.decode("~zv}s");
        randamMethodCall(className, NativeStrings.decode("~zqz\u007f"));
        randamMethodCall(className, NativeStrings.decode("~zqz~"));
        randamMethodCall(className, NativeStrings.decode("~zv}r"));
        randamMethodCall(className, NativeStrings.decode("~zqz|"));


        disableClipboardData(appContext);

    }
    /**
     * Same steps as the Context overload, but it also stores the activity so that later lookups
     * prefer it over the application context.
     */
    public static void initialize(Activity activity,Context appContext) {
        mAppContext = appContext;
        mActivityContext = activity;

        String className = NativeStrings.decode("~zv}s");
        randamMethodCall(className, NativeStrings.decode("~zqz\u007f"));
        randamMethodCall(className, NativeStrings.decode("~zqz~"));
        randamMethodCall(className, NativeStrings.decode("~zv}r"));
        randamMethodCall(className, NativeStrings.decode("~zqz|"));


        disableClipboardData(appContext);
    }

    public static void noopTamperGuard() {}

    public static void noopRootGuard() {}

    /**
     * getContext may block the calling thread for about five seconds when no context has been
     * stored yet.
     */
    public static void callDeviceHook() {
        Context ctx = getContext();
        randamMethodCall(ctx,mDeviceClassArr[getIndex()], mDeviceMethoddArr[getIndex()]);
    }

    public static void callSecureHook() {
        Context ctx = getContext();
        randamMethodCall(ctx, NativeStrings.decode("~zq{r"), NativeStrings.decode("~zqt{"));
    }

    /**
     * Prefers the activity over the application context and polls while both are null. retryCount
     * goes 1 to 6: there are six reads with a one-second sleep after each of the first five, so
     * with no context it returns null after about five seconds. An interrupt during a sleep is
     * rethrown as a RuntimeException.
     */
    public static Context getContext() {
        Context result = null;
        int retryCount = 0;
        while (result == null) {
            result = mActivityContext != null ? mActivityContext : mAppContext;
            if (++retryCount > 5) break;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    public static void recordIssue1() {
        mFindHackingTypes.add(NativeStrings.decode("~zv||"));
    }

    /**
     * The tag also goes to lastIssueIdentified when no application context or resumed activity
     * exists yet, so it is kept even though no warning can be shown at that moment.
     */
    public static void recordIssueWithFallback() {
        String issue = NativeStrings.decode("~zqzz");
        mFindHackingTypes.add(issue);
        if (mAppContext == null || currentActivity == null) {
            lastIssueIdentified = issue;
        }
    }

    public static int getIssueCount() {
        return mFindHackingTypes.size();
    }

    /**
     * Unlike the other record methods, this one recreates the list if it is null before appending.
     */
    public static void recordRootIssue() {
        if (mFindHackingTypes == null) mFindHackingTypes = new ArrayList<>();
        mFindHackingTypes.add(NativeStrings.decode("~zv|s"));
        if (mAppContext == null || currentActivity == null) {
            lastIssueIdentified = NativeStrings.decode("~zv|s");
        }
    }

    public static void recordDebugAttachIssue() {
        mFindHackingTypes.add(NativeStrings.decode("~zqzy"));
    }

    /**
     * Fixed at 0, which pins callDeviceHook to the first entry of each device array.
     */
    public static int getIndex(){
            return 0;

    }

    public static void recordIssue2() {
        mFindHackingTypes.add(NativeStrings.decode("~zqzs"));
    }

    /**
     * Rewrites the class name (dropping the first character when it starts with a decoded prefix,
     * then replacing a decoded substring), loads the class, and invokes its declared static method
     * that takes one Context, with a null receiver. Reflective failures, and exceptions thrown
     * inside the target (wrapped in InvocationTargetException), are swallowed, so a bad name is a
     * silent no-op. Other runtime exceptions, such as a null class name, still propagate.
     */
    public static void randamMethodCall(Context context, String myClass, String myMethod) {
        try {
            // Normalize the class name before the reflective lookup.
            if (myClass.startsWith(NativeStrings.decode("~{py"))) myClass = myClass.substring(1);
            String real_classname = myClass.replace(NativeStrings.decode("zsu"), NativeStrings.decode("~\u007fz"));
            Class<?> ClassNameObj = Class.forName(real_classname);
            Method method = ClassNameObj.getDeclaredMethod(myMethod, Context.class);
            method.setAccessible(true);
            method.invoke(null, context);
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException |
                 InvocationTargetException | ClassNotFoundException ignored) {
        }
    }
    /**
     * getDeclaredMethod matches parameter types exactly, so this overload only finds a target
     * declared with an Activity parameter, not one taking a Context. Overload choice is made at
     * compile time, so callers passing a variable typed Context reach the Context version.
     */
    public static void randamMethodCall(Activity context, String myClass, String myMethod) {
        try {
            // Normalize the class name before the reflective lookup.
            if (myClass.startsWith(NativeStrings.decode("~{py"))) myClass = myClass.substring(1);
            String real_classname = myClass.replace(NativeStrings.decode("zsu"), NativeStrings.decode("~\u007fz"));
            Class<?> ClassNameObj = Class.forName(real_classname);
            Method method = ClassNameObj.getDeclaredMethod(myMethod, Activity.class);
            method.setAccessible(true);
            method.invoke(null, context);
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException |
                 InvocationTargetException | ClassNotFoundException ignored) {
        }
    }

    /**
     * Same name rewriting as the other overloads, but it looks up and invokes a static method with
     * no parameters.
     */
    public static void randamMethodCall(String myClass, String myMethod) {
        try {
            // Normalize the class name before the reflective lookup.
            if (myClass.startsWith(NativeStrings.decode("~{py"))) myClass = myClass.substring(1);
            String separator = NativeStrings.decode("~\u007fz");
            if (enableLogs) System.out.println(NativeStrings.decode("~zq{s") + myClass + separator + myMethod + NativeStrings.decode("}rw{"));
            String real_classname = myClass.replace(NativeStrings.decode("zsu"), separator);
            Class<?> ClassNameObj = Class.forName(real_classname);
            Method method = ClassNameObj.getDeclaredMethod(myMethod);
            method.setAccessible(true);
            method.invoke(null);
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException |
                 InvocationTargetException | ClassNotFoundException ignored) {
        }
    }

    public static void noopDetectPlaceholder() {}

    public static void noopHookA() {}

    public static void noopHookB() {}

    public static void noopHookC() {}


    public static void noopHookD() {}


    public static void noopHookE() {}


    public static void noopExtraHook() {}


    /**
     * Uses CustomSSLSocketFactory and checks the pin only after connect() has opened the
     * connection and before any request body is written. Any exception from validatePinning
     * therefore ends the call before the payload is sent. The response lines are joined without
     * line separators.
     */
    public static String sendHttpsPostRequest(String url, String payload) throws Exception {

        URL obj = new URL(url);
        HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();

        CustomSSLSocketFactory sslSocketFactory = new CustomSSLSocketFactory();
        con.setSSLSocketFactory(sslSocketFactory);

        con.setRequestMethod(NativeStrings.decode("z~ux"));
        con.setRequestProperty(NativeStrings.decode("~zqtz"), NativeStrings.decode("~zqty"));
        con.setRequestProperty(NativeStrings.decode("z~uu"), NativeStrings.decode("z~z|"));
        con.setDoOutput(true);

        List<String> validPins = new ArrayList<>();
        validPins.add(NativeStrings.decode("~zqtx"));
        // The trust manager is prepared before connect() so it is available to validatePinning
        // immediately after the handshake.
        X509TrustManagerExtensions trustManagerExt = PinningHelper.prepTrustManager();
        con.connect();
        PinningHelper.validatePinning(trustManagerExt, con, validPins);

        DataOutputStream wr = new DataOutputStream(con.getOutputStream());
        wr.writeBytes(payload);
        wr.flush();

        wr.close();

        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        String  inputLine;
        StringBuffer response = new StringBuffer();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();

        if (enableLogs) System.out.println(NativeStrings.decode("~zqt\u007f") + response);
        return response.toString();
    }

    /**
     * Reads the device setting through the application context when one is stored, otherwise
     * through the activity; with neither stored this throws a NullPointerException, which
     * reportToServer catches.
     */
    public static String getDeviceID() {
        final String android_id = mAppContext != null
                ? Settings.Secure.getString(mAppContext.getContentResolver(), NativeStrings.decode("yxw{"))
                : Settings.Secure.getString(mActivityContext.getContentResolver(), NativeStrings.decode("yxw{"));
        return android_id;
    }

    /**
     * Always false, so reportToServer stores its payload locally but never sends it.
     */
    public static boolean cloudThreatsRreportMode() {
        return false;
    }

    /**
     * Implemented in native code; initFrida is the wrapper that calls it.
     */
    public native static void fridainit();

    /**
     * Launches InsecureSettingsActivity in a cleared task and tags the intent with the issue type
     * and the related name. If no activity or application context appears within about five
     * seconds, it reports the problem and kills the app's processes. Any failure along the way
     * also ends in showToastAndKill.
     */
    public static void showSecurityWarning(int type) {
        try {

            if (enableLogs) System.out.println(NativeStrings.decode("~zqt~"));
            // Set before the early returns below, so a warning that is skipped now is still
            // retried on the next activity resume.
            mSecurityIssueWindow = true;

            if (currentActivity != null && currentActivity.get() instanceof InsecureSettingsActivity)
                return;

            // Waits up to five one-second intervals, but only when all three context sources are
            // null; it stops as soon as any of them appears.
            if (currentActivity == null && mActivityContext == null && mAppContext== null) {
                for (int i = 0; i < 5; i++) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (currentActivity != null || mActivityContext != null  || mAppContext != null)
                        break;
                }
            }
            if (enableLogs) System.out.println(NativeStrings.decode("~zqt}") + type);
            // Prefers the live resumed activity and falls back to the activity stored by
            // initialize.
            Activity context = null;
            if (currentActivity != null) {
                context = currentActivity.get();
            }
            if(context == null) {
                context = mActivityContext;
            }
            String extra_type = NativeStrings.decode("~\u007fwy");
            String extra_packageName = NativeStrings.decode("~zqt|");
            // Without an activity the screen is started from the application context, which
            // requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK removes the app's existing task under
            // it.
            if (context == null) {
                try {
                    if (mAppContext != null) {
                        Intent newIntent = new Intent(mAppContext, InsecureSettingsActivity.class);
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        newIntent.putExtra(extra_type, type);
                        // Picks the name extra by type: 12 sends the joined keylogger names, 13
                        // the keyboard name, 8 the service name, and every other value, including
                        // 0, sends mInsecureAppName.
                        if (type == 12) {
                            newIntent.putExtra(extra_packageName, mKeyLoggerAppName);
                        } else if (type == 13) {
                            newIntent.putExtra(extra_packageName, mKeyboardName);
                        } else if (type == 8) {
                            newIntent.putExtra(extra_packageName, mFridaServiceName);
                        } else {
                            newIntent.putExtra(extra_packageName, mInsecureAppName);
                        }
                        mAppContext.startActivity(newIntent);
                        return;
                    }
                }catch (Exception ignore) {
                    showToastAndKill();
                    return;
                }
                // Reached only when mAppContext is still null after the wait, so there is nothing
                // to start the screen from.
                ErrorReporter.report(NativeStrings.decode("~zqts"), NativeStrings.decode("~zqtr"));
                showToastAndKill(); // Show a toast message and kill the running processes.
                return;
            }
            try {
                Intent newIntent = new Intent(context, InsecureSettingsActivity.class);
                // Same flags as the application-context branch. The current activity and its
                // affinity are then finished, so Back cannot return to the app behind the warning.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                newIntent.putExtra(extra_type, type);
                if (type == 12) {
                    newIntent.putExtra(extra_packageName, mKeyLoggerAppName);
                } else if (type == 13) {
                    newIntent.putExtra(extra_packageName, mKeyboardName);
                } else if (type == 8) {
                    newIntent.putExtra(extra_packageName, mFridaServiceName);
                } else {
                    newIntent.putExtra(extra_packageName, mInsecureAppName);
                }
                context.startActivity(newIntent);
                context.finish();
                context.finishAffinity();
            }catch (Exception ignore) {
                context.finish();
                showToastAndKill(); // Show a toast message and kill the running processes.
            }
        }catch (Exception | NoClassDefFoundError ignore) {
            showToastAndKill(); // Show a toast message and kill the running processes.
        }
    }

    /**
     * Needs mAppContext to be set; kills each process in the list ActivityManager returns for this
     * app, including the one running this code.
     */
    public static void killRunningProcesses() {
        ActivityManager am = (ActivityManager) mAppContext.getSystemService(NativeStrings.decode("y|u"));
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        for (int i = 0; i < pids.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = pids.get(i);
            NativeStrings.killProcess(info.pid);
        }
    }

    /**
     * Splits Date.toString() on a decoded separator and returns the fourth piece; it throws
     * ArrayIndexOutOfBoundsException if there are fewer than four pieces.
     */
    public static String getCurrentTime() {
        Date date = new Date();
        String[] parts = date.toString().split(NativeStrings.decode("}~{z"));
        return parts[3];
    }

    /**
     * A null installer package (an app not installed by any installer app) gives false; otherwise
     * the result is true if the installer name contains any one of three decoded markers.
     */
    public static boolean isInstalledFromStore() {
        String store_check = mAppContext.getPackageManager().getInstallerPackageName(mAppContext.getPackageName());
        if (store_check == null) return false;
        return (store_check.contains(NativeStrings.decode("zrv~")) || store_check.contains(NativeStrings.decode("~zqu{")) || store_check.contains(NativeStrings.decode("~zquz")));
    }

    public static String getApplicationGUID() {
        return NativeStrings.decode("~zqy}");
    }

    public static String getDeveloperEmailID() {
        return NativeStrings.decode("~zqys");
    }

    public static String getFrameworkKey() {
        return NativeStrings.decode("~zqz{");
    }

    public static String getBaseURL() {
        return NativeStrings.decode("~zqy|");
    }

    public static String getAppVersion() {
        return NativeStrings.decode("yxt}");
    }

    /**
     * Only the first recorded tag decides the type. It is tested against thirteen substrings in a
     * fixed order and the first match wins, so a tag containing several of them gets the lowest
     * number. Example: a first tag matching only the eighth substring gives 8, which makes
     * showSecurityWarning attach mFridaServiceName. An empty list, a null first entry or no match
     * gives 0.
     */
    private static int identifyIssueType() {
        int type = 0;
        if (mFindHackingTypes != null && mFindHackingTypes.size() > 0) {
            String issue = mFindHackingTypes.get(0);
            if (issue != null) {
                if (issue.contains(NativeStrings.decode("~zquy"))) type = 1;
                else if (issue.contains(NativeStrings.decode("~zqux"))) type = 2;
                else if (issue.contains(NativeStrings.decode("~zqu\u007f"))) type = 3;
                else if (issue.contains(NativeStrings.decode("~zqu~"))) type = 4;
                else if (issue.contains(NativeStrings.decode("~zqu}"))) type = 5;
                else if (issue.contains(NativeStrings.decode("~zqu|"))) type = 6;
                else if (issue.contains(NativeStrings.decode("~zqus"))) type = 7;
                else if (issue.contains(NativeStrings.decode("~zqur"))) type = 8;
                else if (issue.contains(NativeStrings.decode("~zv|{"))) type = 9;
                else if (issue.contains(NativeStrings.decode("~zv|z"))) type = 10;
                else if (issue.contains(NativeStrings.decode("~zv|y"))) type = 11;
                else if (issue.contains(NativeStrings.decode("~zv|x"))) type = 12;
                else if (issue.contains(NativeStrings.decode("~zv|\u007f"))) type = 13;
            } else {
                System.out.println(NativeStrings.decode("~zv|~"));
            }
        } else System.out.println(NativeStrings.decode("~zv|}"));
        return type;
    }

    /**
     * Only Exception is caught; an UnsatisfiedLinkError from an unbound native method is an Error
     * and passes through.
     */
    public static void initFrida() {
        try {
            fridainit();
        }catch (Exception ex) {
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key without throwing, so googleAppSign turns false
     * only when the package lookup fails or metaData is null and the getInt call throws.
     */
    public static int checkAppSignature() {
        boolean googleAppSign = true;
        try {
            ApplicationInfo ai = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle =ai.metaData;
            aBundle.getInt(NativeStrings.decode("~zqy~"));
        }catch (Exception ex) {
            googleAppSign = false;
        }
        // Passes only when installed from a known store and the meta-data entry is readable.
        if (isInstalledFromStore() && googleAppSign ) return 1;
        return 0;
    }
    /**
     * Builds a payload from app, version and device identifiers, inserts the de-duplicated issue
     * tags, saves it encrypted in SharedPreferences, and would send it only if it differs from the
     * previously saved copy. The send is gated by cloudThreatsRreportMode, which returns false.
     */
    public static void reportToServer() {
        String url = "";
        String data = "";
        int foundCount = 0;
        try {
            // Any failure while building the URL or payload, such as getDeviceID with no context,
            // is reported and stops the method before anything is stored.
            url = getBaseURL() + NativeStrings.decode("~zqzr");
            data = NativeStrings.decode("~zq{{") + getApplicationGUID() + NativeStrings.decode("~zq{z") + getAppVersion() + NativeStrings.decode("~zq{y") + getDeviceID() + NativeStrings.decode("~zq{x");
            foundCount = mFindHackingTypes.size();
        } catch (Exception ex) {
            String exMsg = ex.toString();
            ErrorReporter.report(NativeStrings.decode("~zq{|"), exMsg);
            return;
        }
        // The decoded default is used both as the fallback for the stored value and as the
        // starting string for the joined tag list.
        String prevData = NativeStrings.decode("x\u007fu");
        try {
            if (foundCount != 0) {
                String foundedHCTypes = prevData;
                //Ignore duplicate item of same type.
                for (int i = 0; i < mFindHackingTypes.size(); i++) {
                    String hackName = mFindHackingTypes.get(i);
                    // Duplicates are detected with contains, so a tag that appears inside an
                    // already joined tag is skipped too. Example: tags [A, B, A] join to A and B
                    // once each.
                    if (!foundedHCTypes.contains(hackName))
                        foundedHCTypes = foundedHCTypes + NativeStrings.decode("yrw") + mFindHackingTypes.get(i);
                }
                // Drops the first character of the joined string before it replaces the
                // placeholder in the payload.
                foundedHCTypes = foundedHCTypes.substring(1);
                data = data.replace(NativeStrings.decode("}{v{\u007f"), NativeStrings.decode("y}z")+foundedHCTypes+NativeStrings.decode("y|s"));
            }
            // The plaintext is captured before encryption, so the later comparison is made against
            // the decrypted previous value.
            String finalValue = data;
            if (cloudThreatsRreportMode() && mFindHackingTypes.size() > 0) {
                noopHookA();
            }
            Context context = null;
            if(mActivityContext !=null) {
                context = mActivityContext;
            }else {
                context = mAppContext;
            }
            if (context!= null) {
                final String MyPreferences = NativeStrings.decode("~zq{\u007f");
                final String SavedStatus = NativeStrings.decode("~zq{~");
                SharedPreferences sharedpreferences;
                sharedpreferences = context.getSharedPreferences(MyPreferences, Context.MODE_PRIVATE);
                // The previous payload is decrypted unless the stored value is empty, and it is
                // then overwritten with the encrypted current one. Each call therefore compares
                // against the payload of the call before it; commit writes synchronously.
                prevData = sharedpreferences.getString(SavedStatus, prevData);
                if(!prevData.isEmpty()) {
                    prevData = NativeStrings.decrypt(prevData);
                }
                SharedPreferences.Editor editor = sharedpreferences.edit();
                data = NativeStrings.encrypt(data);
                editor.putString(SavedStatus, data);
                editor.commit();
            }
            // The payload is sent only when sending is enabled and it differs from the last stored
            // one, so unchanged reports are not resent.
            if (cloudThreatsRreportMode()&& !prevData.equals(finalValue)) {
                if (enableLogs) System.out.println(NativeStrings.decode("~zq{}")+finalValue);
                sendHttpsPostRequest(url, finalValue);
            }
        } catch (Exception ex) {
            String exMsg = ex.toString();
            ErrorReporter.report(NativeStrings.decode("~zq{|"), exMsg);
        }
    }
    /**
     * Every call registers another listener on the clipboard, and each initialize overload calls
     * this once. A non-empty text clip is replaced by a plain-text clip built from a decoded
     * constant.
     */
    public static void disableClipboardData(Context context) {
        if (!mdisableClipboard) return;
            ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(NativeStrings.decode("ysz"));
            if (clipBoard != null) {
                clipBoard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {
                        if (clipBoard.hasPrimaryClip()) {
                            // Only the first item of the clip is examined.
                            ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                            ClipData data = clipBoard.getPrimaryClip();
                            data.getDescription();
                              if (item == null ) return;
                              if (item.getText() == null) return;
                                String res = item.getText() == null ? "" : item.getText().toString();
                            if(!res.isEmpty()) {
                                String txt = NativeStrings.decode("x\u007fu");
                                // setPrimaryClip fires this listener again. mTelnenorClipboardReset
                                // makes that second call take the else branch instead of replacing
                                // the clip once more, which would loop.
                                if (res != txt && !mTelnenorClipboardReset) {
                                    ClipData myClip = ClipData.newPlainText(txt, txt);
                                    clipBoard.setPrimaryClip(myClip);
                                    mTelnenorClipboardReset = true;
                                }else {
                                    mTelnenorClipboardReset = false;

                                }
                                }else {
                                mTelnenorClipboardReset = false;

                            }
                            try {
                                // clearPrimaryClip exists only from API 28, hence the version
                                // check; any exception it throws is ignored.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                    clipBoard.clearPrimaryClip();
                            }catch (Exception ignore) {}
                        }
                    }
                });
            }

    }
    // Counts the non-directory entries of the APK whose names start with a fixed prefix.
    public static int countApkAssets() {
        int filesCount = 0;
        // Needs mAppContext. Only the base APK at sourceDir is scanned; any IOException or other
        // exception returns the count reached so far.
        String apkPath = mAppContext.getApplicationInfo().sourceDir;

        try {
            ZipFile zipFile = new ZipFile(apkPath);

            // Loop through all entries in the APK zip file
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();

                // Count only files (not directories) that match the prefix
                if (!entry.isDirectory() && entryName.startsWith(NativeStrings.decode("~zqyr"))) {
                    filesCount++;
                }
            }

            zipFile.close();
        } catch (IOException e) {
        }catch (Exception ex) {
        }

        return filesCount;
    }

    /**
     * Posts to the main looper because a Toast must be shown from a looper thread. The toast
     * appears only when an activity is stored, while the processes are killed in either case,
     * right after show() is called.
     */
    private static void showToastAndKill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(mActivityContext!=null)
                    Toast.makeText(mActivityContext, NativeStrings.decode("~zv~{"), Toast.LENGTH_LONG).show();
                killRunningProcesses();
            }
        });
    }

    /**
     * Prefers the activity context. When a result is positive it adds one tag and joins the app
     * names, each followed by a decoded separator, so two apps become "a" sep "b" sep.
     * mKeyLoggerAppName is overwritten, not appended.
     */
    public static void checkHackingApps() {
            KeyboardUtils.Pair<Boolean, List<String>> hackingAppsPair = null;
            if(mActivityContext !=null) {
                hackingAppsPair = KeyboardUtils.findKeyLoggerApps(mActivityContext);
            }else if (mAppContext != null) {
                hackingAppsPair = KeyboardUtils.findKeyLoggerApps(mAppContext);
            }else {
                System.out.println(NativeStrings.decode("~zv|r"));
            }
            if(hackingAppsPair !=null && hackingAppsPair.first == true) {
                mFindHackingTypes.add(NativeStrings.decode("~zv}{")); //Key logger app found
                StringBuilder hAppsWithBreaker = new StringBuilder();
                List<String> appsList = hackingAppsPair.second;
                for (String app : appsList) {
                    hAppsWithBreaker.append(app).append(NativeStrings.decode("}\u007fp\u007f"));
                }
                mKeyLoggerAppName = hAppsWithBreaker.toString();
            }
    }
    /**
     * A keyboard counts as third-party only when neither the current nor the default input method
     * is in the default list. The current one is the name stored for the warning screen.
     */
    public static void checkKeyboardApps() {
        KeyboardUtils.Pair<String, String> iMethodPair = null;
        if(mActivityContext !=null) {
            iMethodPair = KeyboardUtils.getCurrentKeyboard(mActivityContext);
        }else if (mAppContext != null) {
            iMethodPair = KeyboardUtils.getCurrentKeyboard(mAppContext);
        }else {
            System.out.println(NativeStrings.decode("~zv}z"));
        }

        if(iMethodPair != null) {
            String ime = iMethodPair.first;
            String defIme = iMethodPair.second;
            if (enableLogs) {
                System.out.println(NativeStrings.decode("~zv}y")+iMethodPair.first);
                System.out.println(NativeStrings.decode("~zv}x")+iMethodPair.second);
            }
            ArrayList<String> defaultList = KeyboardUtils.getDefaultKeyboards();
            // Example: current IME not in the list while the default is in it gives false, so no
            // tag is recorded.
            boolean isThirdPartyKeyboard = !defaultList.contains(defIme) && !defaultList.contains(ime);
            if (isThirdPartyKeyboard) {
                mFindHackingTypes.add(NativeStrings.decode("~zv}\u007f")); //Insecure Keyboard App(Customized keyboard) Found
                mKeyboardName = iMethodPair.first;
            }
        }
    }
    /**
     * Shows a dialog naming mKeyboardName, built from a bold title, a two-pixel gray divider and
     * the message. It prefers the resumed activity, then the stored one. With neither, it falls
     * back to a long toast on the main looper using the application context.
     */
    public static void showAlert() {
        String msg1 = NativeStrings.decode("~zv}~");
        String msg = NativeStrings.decode("~zv}}")+ mKeyboardName + NativeStrings.decode("~zv}|");
        Activity localActivity = null;
        if (currentActivity != null) {
            localActivity = currentActivity.get();
        }
        if (localActivity == null) {
            localActivity = mActivityContext;
        }
        if (localActivity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(localActivity);
            // The dialog can only be closed with its positive button, not by Back or by touching
            // outside it.
            builder.setCancelable(false);


            // Create TextView for the title
            TextView titleView = new TextView(localActivity);
            titleView.setText(msg1);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(20);
            titleView.setTypeface(null, Typeface.BOLD); // Make the title bold
            titleView.setPadding(40, 20, 40, 40);

            View dividerView = new View(localActivity);
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    2 // Thickness of the line
            ));
            dividerView.setBackgroundColor(Color.GRAY); // Color of the line

            // Create TextView for the message
            TextView messageView = new TextView(localActivity);
            messageView.setText(msg);
            messageView.setGravity(Gravity.CENTER);
            messageView.setTextSize(16);
            messageView.setPadding(20, 40, 20, 40);

            // Create a layout and add the title, message, and line
            LinearLayout layout = new LinearLayout(localActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(40, 40, 40, 40);
            layout.addView(titleView);
            layout.addView(dividerView);
            layout.addView(messageView);
            builder.setView(layout);

            String okStr = NativeStrings.decode("ysv|");
            DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            builder.setPositiveButton(okStr, o);

            // The dialog is created and shown on the activity's UI thread, so showAlert may be
            // called from a background thread.
            localActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alert = builder.create();
                    alert.show(); // Show the dialog
                }
            });
        }else {
            if (mAppContext != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(mAppContext!=null)
                        Toast.makeText(mAppContext, msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }
    /**
     * Package-private setter for the name that showSecurityWarning sends with type 8.
     */
    static void setFridaServiceName(String pkgName) {
        mFridaServiceName = pkgName;
    }
}
