/*
 * Keeps shared app and activity context references and a list of recorded finding strings, and
 * acts on them from static helpers. Checks run as static methods looked up by reflection from
 * class and method names resolved through NativeStrings; their results are appended to
 * mFindHackingTypes by the record and check methods. When mSecurityIssueWindow is set,
 * ActivityLifeCycle.onActivityResumed maps the first recorded finding to an integer code and calls
 * showSecurityWarning. That method launches SecurityWarningActivity with the code and an app name,
 * or falls back to showTerminationToast, which ends in killRunningProcesses. sendProtectionReport
 * stores the latest report encoded in shared preferences and posts it over pinned HTTPS only when
 * cloudThreatsRreportMode returns true. initialize also registers a clipboard listener that blanks
 * copied text.
 */
package com.telnenor.security;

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

import com.brametia.AppLogger;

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

import jr.mg.ls.KeyboardDetector;
import jr.mg.ls.NativeStrings;

/**
 * Apart from the empty instance methods, every member is static, so state is shared process-wide
 * and callers work through the class rather than an instance.
 */
public class TelnenorSecurity {
    /**
     * These four arrays are filled once, when the class loads, from resolved NativeStrings keys.
     */
    public static String[] mChecksumClassArr = {NativeStrings.getString("~zq\u007fr"), NativeStrings.getString("~zqx{"), NativeStrings.getString("~zqxz"), NativeStrings.getString("~zqxy")};
    public static String[] mChecksumMethoddArr = {NativeStrings.getString("~zqxx"), NativeStrings.getString("~zqx\u007f"), NativeStrings.getString("~zqx~"), NativeStrings.getString("~zqx}")};
    /**
     * runDeviceCheck reads these two arrays at the position returned by getIndex, which returns 0,
     * so only the first entry of each is used.
     */
    public static String[] mDeviceClassArr = {NativeStrings.getString("~zqx|"), NativeStrings.getString("~zqxs"), NativeStrings.getString("~zqxr"), NativeStrings.getString("~zqy{")};
    public static String[] mDeviceMethoddArr = {NativeStrings.getString("~zqyz"), NativeStrings.getString("~zqyy"), NativeStrings.getString("~zqyx"), NativeStrings.getString("~zqy\u007f")};
    /**
     * Findings are appended in call order and duplicates are kept. getIssueType reads only index
     * 0, and sendProtectionReport skips repeats when it joins the list.
     */
    public static ArrayList<String> mFindHackingTypes = new ArrayList<>();
    /**
     * Holds a strong reference set by initialize. Code that needs a live activity tries
     * currentActivity first and falls back to this field.
     */
    public static Activity mActivityContext = null;
    public static Context mAppContext = null;
    /**
     * Set to true by showSecurityWarning and not cleared anywhere in this class. After the first
     * warning, every activity resume reissues it.
     */
    public static boolean mSecurityIssueWindow = false;
    /**
     * Written by addHackingIssue and recordRootIssue only when the app context or the
     * resumed-activity reference is still missing.
     */
    public static String lastIssueIdentified = null;
    /**
     * Read only when disableClipboardData runs, so changing it later does not remove a listener
     * that is already registered.
     */
    public static boolean mdisableClipboard = true;
    /**
     * Marks the blanking write made by the clipboard listener, so the callback that write triggers
     * is told apart from a user copy.
     */
    public static boolean mTelnenorClipboardReset = false;
    /**
     * These four names are sent as the name extra of the warning screen. Which one is sent depends
     * on the error code (see showSecurityWarning).
     */
    public static String mInsecureAppName = NativeStrings.getString("x\u007fu");
    public static String mKeyLoggerAppName = NativeStrings.getString("x\u007fu");
    public static String mKeyboardName = NativeStrings.getString("x\u007fu");
    public static String mFridaServiceName = NativeStrings.getString("x\u007fu");
    /**
     * Compile-time false, so every enableLogs block is skipped.
     */
    private static final boolean enableLogs = false;

    /**
     * Does not run the reflective startup calls that the other two overloads make. Each initialize
     * call registers one more clipboard listener.
     */
    public static void initialize(Activity inContext) {
        mActivityContext = inContext;
        mAppContext = inContext.getApplicationContext();
        disableClipboardData(inContext);
    }

    /**
     * Runs four no-argument static methods of one class in this order. A failure in one is
     * swallowed and does not stop the next. mActivityContext is left untouched.
     */
    public static void initialize(Context inContext) {
        mAppContext = inContext;
        String classCName = NativeStrings.getString("~zqzx");
        randamMethodCall(classCName, NativeStrings.getString("~zqz\u007f"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz~"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz}"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz|"));
        disableClipboardData(inContext);
    }

    /**
     * Same as the Context overload, but also stores the activity. The clipboard listener is
     * registered on the context argument, not on the activity.
     */
    public static void initialize(Activity actContext, Context inContext) {
        mAppContext = inContext;
        mActivityContext = actContext;
        String classCName = NativeStrings.getString("~zqzx");
        randamMethodCall(classCName, NativeStrings.getString("~zqz\u007f"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz~"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz}"));
        randamMethodCall(classCName, NativeStrings.getString("~zqz|"));
        disableClipboardData(inContext);
    }

    public static void protectionCheck(){}

    public static void jailbreakCheck(){}

    public void debugger() {
    }

    public void rootedDevice() {
    }

    public void emulator() {
    }

    public void DeveloperOption() {
    }

    public void UnknownSources() {
    }

    public void removeDebugInfo() {
    }

    /**
     * Always 0, which fixes the array slot that runDeviceCheck uses.
     */
    public static int getIndex() {
        return 0;
    }

    /**
     * Blocks the calling thread for at least one second inside waitForContext before the
     * reflective call runs.
     */
    public static void runDeviceCheck() {
        randamMethodCall(waitForContext(), mDeviceClassArr[getIndex()], mDeviceMethoddArr[getIndex()]);
    }

    /**
     * Uses the Context overload of randamMethodCall, so the target must declare a single Context
     * parameter.
     */
    public static void runFeatureCheck() {
        randamMethodCall(waitForContext(), NativeStrings.getString("~zq{r"), NativeStrings.getString("~zqt{"));
    }

    // Polls for an available context, giving up after a few seconds
    public static Context waitForContext() {
        Context tempcontext = null;
        int ii = 0;
        // Even when a context is found on the first pass, the body still sleeps one second before
        // the loop test ends it. With both fields null, it sleeps five times, breaks on the sixth
        // pass when ii reaches 6, and returns null. An interrupt is rethrown as a
        // RuntimeException.
        while (tempcontext == null) {
            if (mActivityContext != null) {
                tempcontext = mActivityContext;
            } else {
                tempcontext = mAppContext;
            }
            ii++;
            if (ii > 5) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return tempcontext;
    }

    public static void recordMemoryDumpIssue() {
        mFindHackingTypes.add(NativeStrings.getString("~zqzs"));
    }

    public static void recordDebugAttachIssue() {
        mFindHackingTypes.add(NativeStrings.getString("~zqzy"));
    }

    /**
     * Records a finding and, if no app context or resumed activity exists yet, also keeps it in
     * lastIssueIdentified.
     */
    public static void addHackingIssue() {
        mFindHackingTypes.add(NativeStrings.getString("~zqzz"));
        if (mAppContext == null || currentActivity == null) {
            lastIssueIdentified = NativeStrings.getString("~zqzz");
        }
    }

    /**
     * The only recorder that rebuilds the list when it is null; the others would throw in that
     * case.
     */
    public static void recordRootIssue() {
        if (mFindHackingTypes == null) {
            mFindHackingTypes = new ArrayList<>();
        }
        mFindHackingTypes.add(NativeStrings.getString("~zv|s"));
        if (mAppContext == null || currentActivity == null) {
            lastIssueIdentified = NativeStrings.getString("~zv|s");
        }
    }

    public static void addFindingType() {
        mFindHackingTypes.add(NativeStrings.getString("~zv||"));
    }

    /**
     * Counts duplicates too, so two calls of the same recorder give 2.
     */
    public static int getFindingCount() {
        return mFindHackingTypes.size();
    }

    public static void lucDetect(){}

    // Invokes a static method, looked up by reflection, with the given context
    public static void randamMethodCall(Context mContext, String classCName, String methodName) {
        String obfsClass = classCName;
        try {
            // startsWith checks the whole resolved prefix, but substring(1) removes just one
            // character. The name is then rewritten with replace before Class.forName.
            if (obfsClass.startsWith(NativeStrings.getString("~{py"))) {
                obfsClass = obfsClass.substring(1);
            }
            Class<?> ClassNameObj = Class.forName(obfsClass.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~\u007fz")));
            // getDeclaredMethod matches parameter types exactly and searches only this class, not
            // its superclasses. A target declared with an Activity parameter is not found here.
            Method dynamicMsg = ClassNameObj.getDeclaredMethod(methodName, Context.class);
            dynamicMsg.setAccessible(true);
            // The receiver is null, so the target must be static. Exceptions thrown inside the
            // target arrive wrapped in InvocationTargetException and are swallowed with the lookup
            // errors.
            dynamicMsg.invoke((Object) null, new Object[]{mContext});
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException |
                 ClassNotFoundException e) {

        }
    }

    /**
     * Mirrors the Context overload, except the lookup needs a parameter declared exactly as
     * Activity.
     */
    public static void randamMethodCall(Activity mActivityContext2, String classCName, String methodName) {
        String obfsClass = classCName;
        try {
            if (obfsClass.startsWith(NativeStrings.getString("~{py"))) {
                obfsClass = obfsClass.substring(1);
            }
            Class<?> ClassNameObj = Class.forName(obfsClass.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~\u007fz")));
            Method dynamicMsg = ClassNameObj.getDeclaredMethod(methodName, Activity.class);
            dynamicMsg.setAccessible(true);
            dynamicMsg.invoke((Object) null, new Object[]{mActivityContext2});
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException |
                 ClassNotFoundException e) {

        }
    }

    public static void randamMethodCall(String classCName, String methodName) {
        String obfsClass = classCName;
        try {
            if (obfsClass.startsWith(NativeStrings.getString("~{py"))) {
                obfsClass = obfsClass.substring(1);
            }
            if (enableLogs) {
                System.out.println(NativeStrings.getString("~zq{s") + obfsClass + NativeStrings.getString("~\u007fz") + methodName + NativeStrings.getString("}rw{"));
            }
            Class<?> ClassNameObj = Class.forName(obfsClass.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~\u007fz")));
            // Looks up a method with no parameters and invokes it with an empty argument array.
            Method dynamicMsg = ClassNameObj.getDeclaredMethod(methodName);
            dynamicMsg.setAccessible(true);
            dynamicMsg.invoke((Object) null, new Object[0]);
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException |
                 ClassNotFoundException e) {

        }
    }

    /**
     * Returns the response body as one string. readLine strips line breaks and lines are appended
     * directly, so a two-line body "a" and "b" comes back as "ab". Any connection, pinning or HTTP
     * failure propagates to the caller.
     */
    public static String sendHttpsPostRequest(String url, String requestFormat) throws Exception {
        final List<String> validPins;
        URL obj = new URL(url);
        HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();
        // The socket factory must be set before connect(), which opens the connection.
        TlsSocketFactory socketFactory = new TlsSocketFactory();
        con.setSSLSocketFactory(socketFactory);
        con.setRequestMethod(NativeStrings.getString("z~ux"));
        con.setRequestProperty(NativeStrings.getString("~zqtz"), NativeStrings.getString("~zqty"));
        con.setRequestProperty(NativeStrings.getString("z~uu"), NativeStrings.getString("z~z|"));
        con.setDoOutput(true);
        // connect() on an HttpsURLConnection completes the TLS handshake, which gives the pin
        // check a server certificate chain to inspect.
        con.connect();
        validPins = new ArrayList<>();
        // Exactly one accepted pin is configured.
        validPins.add(NativeStrings.getString("~zqtx"));
        X509TrustManagerExtensions trustManagerExt = PinningHelper.prepTrustManager();
        // Pin validation on the open connection runs before the request body is sent. A mismatch
        // surfaces as an exception to the caller.
        PinningHelper.validatePinning(trustManagerExt, con, validPins);
        DataOutputStream wr = new DataOutputStream(con.getOutputStream());
        wr.writeBytes(requestFormat);
        wr.flush();
        wr.close();
        // getInputStream throws an IOException for HTTP error statuses, so error bodies are never
        // read here.
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        StringBuffer response = new StringBuffer();
        while (true) {
            String inputLine = in.readLine();
            if (inputLine != null) {
                response.append(inputLine);
            } else {
                in.close();
                if (enableLogs) {
                    System.out.println(NativeStrings.getString("~zqt\u007f") + response.toString());
                }
                return response.toString();
            }
        }
    }

    /**
     * Prefers the app context and uses the activity only when mAppContext is null. At least one of
     * the two must be set.
     */
    public static String getDeviceID() {
        return mAppContext != null ? Settings.Secure.getString(mAppContext.getContentResolver(), NativeStrings.getString("yxw{")) : Settings.Secure.getString(mActivityContext.getContentResolver(), NativeStrings.getString("yxw{"));
    }

    /**
     * A weak reference, so holding the last resumed activity does not keep it alive after it is
     * destroyed.
     */
    private static WeakReference<Activity> currentActivity;
    /**
     * Picks the best available context and launches SecurityWarningActivity with the code in the
     * type extra and a related app name in the name extra. If the launch cannot happen, it falls
     * back to showTerminationToast.
     */
    public static void showSecurityWarning(int securityErrorCode) {
        WeakReference<Activity> tempActivity;
        try {
            if (enableLogs) {
                System.out.println(NativeStrings.getString("~zqt~"));
            }
            mSecurityIssueWindow = true;
            WeakReference<Activity> tempActivity2 = currentActivity;
            // When the warning screen itself is the resumed activity, nothing is relaunched. This
            // stops the resume callback from reopening the screen repeatedly.
            if (tempActivity2 != null && (tempActivity2.get() instanceof SecurityWarningActivity)) {
                return;
            }
            // The wait happens only when all three references are null. It sleeps on the caller's
            // thread up to five times and leaves as soon as any one is set.
            if (currentActivity == null && mActivityContext == null && mAppContext == null) {
                // Wait up to five seconds for a context to become available
                for (int ii = 0; ii < 5; ii++) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    if (currentActivity != null || mActivityContext != null || mAppContext != null) {
                        break;
                    }
                }
            }
            if (enableLogs) {
                System.out.println(NativeStrings.getString("~zqt}") + securityErrorCode);
            }
            tempActivity = currentActivity;
        } catch (Exception | NoClassDefFoundError e3) {
            showTerminationToast();
            return;
        }
        String typeKey = NativeStrings.getString("~\u007fwy");
        String nameKey = NativeStrings.getString("~zqt|");
        try {
            // With no live activity, the app context is used. Starting an activity from a
            // non-activity context requires FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK removes the
            // existing task first.
            if ((tempActivity == null || tempActivity.get() == null) && mActivityContext == null) {
                if (mAppContext != null) {
                    try {
                        Intent inttEvent = new Intent(mAppContext, SecurityWarningActivity.class);
                        inttEvent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        inttEvent.putExtra(typeKey, securityErrorCode);
                        // Code 12 sends the keylogger names, 13 the keyboard name, 8 the service
                        // name, and any other code the insecure app name. For example,
                        // getIssueType returning 12 puts mKeyLoggerAppName in the name extra.
                        if(securityErrorCode == 12) {
                            inttEvent.putExtra(nameKey, mKeyLoggerAppName);
                        } else if(securityErrorCode == 13) {
                            inttEvent.putExtra(nameKey, mKeyboardName);
                        }else if(securityErrorCode == 8) {
                            inttEvent.putExtra(nameKey, mFridaServiceName);
                        }else{
                            inttEvent.putExtra(nameKey, mInsecureAppName);
                        }
                        mAppContext.startActivity(inttEvent);
                        return;
                    } catch (Exception er) {
                        showTerminationToast();
                        return;
                    }
                }
                // Reached only when no context exists at all. The toast then shows nothing,
                // because mActivityContext is null, but the processes are still killed.
                AppLogger.log(NativeStrings.getString("~zqts"), NativeStrings.getString("~zqtr"));
                showTerminationToast();
                return;
            }
            // Prefers the live resumed activity; if the weak reference is empty or was never set,
            // it falls back to the stored activity.
            Activity tempActivity4 = null;
            if (tempActivity != null) {
                tempActivity4 = tempActivity.get();
            }
            if (tempActivity4 == null) {
                tempActivity4 = mActivityContext;
            }
            try {
                Intent dialogIntent = new Intent(tempActivity4, SecurityWarningActivity.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                dialogIntent.putExtra(typeKey, securityErrorCode);
                if(securityErrorCode == 12) {
                    dialogIntent.putExtra(nameKey, mKeyLoggerAppName);
                } else if(securityErrorCode == 13) {
                    dialogIntent.putExtra(nameKey, mKeyboardName);
                }else if(securityErrorCode == 8) {
                    dialogIntent.putExtra(nameKey, mFridaServiceName);
                }else{
                    dialogIntent.putExtra(nameKey, mInsecureAppName);
                }
                // The start is issued before finish and finishAffinity, so the warning screen
                // opens while this activity and the others below it in the task are closed.
                tempActivity4.startActivity(dialogIntent);
                tempActivity4.finish();
                tempActivity4.finishAffinity();
                return;
            } catch (Exception er) {
                tempActivity4.finish();
                showTerminationToast();
                return;
            }
        } catch (Exception | NoClassDefFoundError er) {
        }
        // Reached only when the outer catch swallows an exception or NoClassDefFoundError.
        showTerminationToast();
    }

    /**
     * Needs mAppContext. Every process listed by getRunningAppProcesses has its pid passed to
     * SecurityUtils.killProcess, in list order.
     */
    public static void killRunningProcesses() {
        ActivityManager activityManager = (ActivityManager) mAppContext.getSystemService(NativeStrings.getString("y|u"));
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < procInfos.size(); i++) {
            SecurityUtils.killProcess(procInfos.get(i).pid);
        }
    }

    public static String getCurrentTime() {
        Date date = new Date();
        String dateTime = date.toString();
        // Returns the fourth field of Date.toString split on the resolved separator. A format
        // without four fields throws ArrayIndexOutOfBoundsException.
        return dateTime.split(NativeStrings.getString("}~{z"))[3];
    }

    public static boolean isInstalledFromStore() {
        // getInstallerPackageName returns null when the installer is unknown, and that case yields
        // false.
        String store_check = mAppContext.getPackageManager().getInstallerPackageName(mAppContext.getPackageName());
        boolean isFromStore = false;
        if (store_check != null) {
            isFromStore = store_check.contains(NativeStrings.getString("zrv~")) || store_check.contains(NativeStrings.getString("~zqu{")) || store_check.contains(NativeStrings.getString("~zquz"));
        }
        return isFromStore;
    }

    /**
     * Only the first recorded finding is examined. The patterns are tried in order and the first
     * one contained wins, so a string matching both the third and fifth patterns gives 3. An empty
     * list, a null entry or no match gives 0.
     */
    private static int getIssueType() {
        int issueType = 0;
        ArrayList<String> arrayList = mFindHackingTypes;
        if (arrayList != null && arrayList.size() > 0) {
            String identifiedIssue = mFindHackingTypes.get(0);
            if (identifiedIssue != null) {
                if (identifiedIssue.contains(NativeStrings.getString("~zquy"))) {
                    issueType = 1;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqux"))) {
                    issueType = 2;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqu\u007f"))) {
                    issueType = 3;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqu~"))) {
                    issueType = 4;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqu}"))) {
                    issueType = 5;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqu|"))) {
                    issueType = 6;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqus"))) {
                    issueType = 7;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zqur"))) {
                    issueType = 8;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zv|{"))) {
                    issueType = 9;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zv|z"))) {
                    issueType = 10;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zv|y"))) {
                    issueType = 11;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zv|x"))) {
                    issueType = 12;
                } else if (identifiedIssue.contains(NativeStrings.getString("~zv|\u007f"))) {
                    issueType = 13;
                }
            } else {
                System.out.println(NativeStrings.getString("~zv|~"));
            }
        } else {
            System.out.println(NativeStrings.getString("~zv|}"));
        }
        return issueType;
    }

    /**
     * Returns 1 only when the installer matches and the meta-data lookup did not throw.
     * Bundle.getInt returns 0 for an absent key, so the flag turns false only when the lookup
     * fails or metaData is null.
     */
    public static int checkAppSignature() {
        boolean googleAppSign = true;
        try {
            ApplicationInfo info = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            bundle.getInt(NativeStrings.getString("~zqy~"));
        } catch (Exception e) {
            googleAppSign = false;
        }
        if (isInstalledFromStore() && googleAppSign) {
            return 1;
        }
        return 0;
    }

    public static void assetCheck() {

    }

    public static void crashCheck() {

    }

    public static void hackingCheck() {

    }

    public static void malwareCheck() {

    }

    /**
     * Only Exception is caught, so an UnsatisfiedLinkError from the native call, being an Error,
     * propagates.
     */
    public static void initFrida() {
        try {
            fridainit();
        } catch (Exception sae) {

        }
    }

    public static void securityCheck() {

    }

    /**
     * Builds the report by joining the resolved fragments with the GUID, version and device ID. It
     * stores the report encoded in shared preferences and posts it only in reporting mode and only
     * when it differs from the stored copy. All exceptions are logged through AppLogger and not
     * rethrown.
     */
    public static void sendProtectionReport() {
        try {
            String hackingPreventionURL = getBaseURL() + NativeStrings.getString("~zqzr");
            String requestFormat = NativeStrings.getString("~zq{{") + getApplicationGUID() + NativeStrings.getString("~zq{z") + getAppVersion() + NativeStrings.getString("~zq{y") + getDeviceID() + NativeStrings.getString("~zq{x");
            int localtempCount = mFindHackingTypes.size();
            String existingValue = NativeStrings.getString("x\u007fu");
            if (localtempCount != 0) {
                String hackingTypesTemp = existingValue;
                for (int i = 0; i < mFindHackingTypes.size(); i++) {
                    // De-duplication uses contains on the joined text, so a type that appears
                    // inside text already added is skipped too. For findings A, B, A, the second A
                    // is dropped.
                    if (!hackingTypesTemp.contains(mFindHackingTypes.get(i))) {
                        hackingTypesTemp = hackingTypesTemp + NativeStrings.getString("yrw") + mFindHackingTypes.get(i);
                    }
                }
                // Drops the first character of the joined list, and the result replaces a
                // placeholder in the request.
                hackingTypesTemp = hackingTypesTemp.substring(1);
                requestFormat = requestFormat.replace(NativeStrings.getString("}{v{\u007f"), NativeStrings.getString("y}z") + hackingTypesTemp + NativeStrings.getString("y|s"));
            }
            // cloudThreatsRreportMode returns false, so activationCheck is not called from here.
            if (cloudThreatsRreportMode() && mFindHackingTypes.size() > 0) {
                activationCheck();
            }
            Context mInstance = mActivityContext != null ? mActivityContext : mAppContext;
            if (mInstance != null) {
                // The previous report is read and decoded before being overwritten. commit()
                // writes synchronously, so the new value is stored before any post begins.
                SharedPreferences prefs = mInstance.getSharedPreferences(NativeStrings.getString("~zq{\u007f"), 0);
                String hashpass = NativeStrings.getString("~zq{~");
                existingValue = prefs.getString(hashpass, existingValue);
                if (!existingValue.isEmpty()) {
                    existingValue = SecurityUtils.decodeValue(existingValue);
                }
                SharedPreferences.Editor edit = prefs.edit();
                String temp = SecurityUtils.encodeValue(requestFormat);
                edit.putString(hashpass, temp);
                edit.commit();
            }
            // Comparing against the stored copy means an unchanged report is not sent twice in a
            // row.
            if (cloudThreatsRreportMode() && !existingValue.equals(requestFormat)) {
                if (enableLogs) {
                    System.out.println(NativeStrings.getString("~zq{}") + requestFormat);
                }
                sendHttpsPostRequest(hackingPreventionURL, requestFormat);
            }
        } catch (Exception e) {
            String exceptionMsg = e.toString();
            AppLogger.log(NativeStrings.getString("~zq{|"), exceptionMsg);
        }
    }

    /**
     * Registers a listener only when mdisableClipboard is true and a ClipboardManager exists. The
     * listener stays on that context's clipboard service.
     */
    public static void disableClipboardData(Context mAppContext2) {
        if (mdisableClipboard) {
            final ClipboardManager clipBoard = (ClipboardManager) mAppContext2.getSystemService(NativeStrings.getString("ysz"));
            if (clipBoard != null) {
                clipBoard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {

                    @Override
                    public void onPrimaryClipChanged() {
                        // Every non-empty change is replaced with an empty clip. That replacement
                        // fires this listener again, and mTelnenorClipboardReset makes that second
                        // callback only clear the flag instead of looping.
                        if (clipBoard.hasPrimaryClip()) {
                            // Reads the first item only. Clips whose first item has no text are
                            // left untouched.
                            ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                            ClipData clip = clipBoard.getPrimaryClip();
                            clip.getDescription();
                            if (item != null && item.getText() != null) {
                                String pasteData = item.getText().toString();
                                // A non-empty clip copied while the flag is set is treated as the
                                // reset echo. The flag is cleared and that clip is kept.
                                if (pasteData.isEmpty() || pasteData == "" || TelnenorSecurity.mTelnenorClipboardReset) {
                                    TelnenorSecurity.mTelnenorClipboardReset = false;
                                } else {
                                    ClipData cData = ClipData.newPlainText("", "");
                                    clipBoard.setPrimaryClip(cData);
                                    TelnenorSecurity.mTelnenorClipboardReset = true;
                                }
                                try {
                                    // On API 28 and above, clearPrimaryClip runs after either
                                    // branch. Any failure from it is ignored.
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        clipBoard.clearPrimaryClip();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts non-directory entries in the installed APK whose names start with the resolved
     * prefix. If reading the archive fails, it returns the count reached so far, which is 0 if the
     * file could not be opened.
     */
    public static int countApkPluginFiles() {
        int pluginFilesCount = 0;
        String apkpath = mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile zipFile = new ZipFile(apkpath);
            Enumeration e = zipFile.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String entryName = entry.getName();
                if (!entry.isDirectory() && entryName.startsWith(NativeStrings.getString("~zqyr"))) {
                    pluginFilesCount++;
                }
            }
            zipFile.close();
            return pluginFilesCount;
        } catch (IOException e2) {
            return pluginFilesCount;
        } catch (Exception e) {
            return pluginFilesCount;
        }
    }

    private static void showTerminationToast() {
        // Posting to the main looper lets this run from any thread. The toast is queued and the
        // processes are killed right after, in the same runnable.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            public void run() {
                if (TelnenorSecurity.mActivityContext != null) {
                    Toast.makeText(TelnenorSecurity.mActivityContext, "App session will be terminated due to insecure device settings. Please contact support.", 1).show();
                }
                TelnenorSecurity.killRunningProcesses();
            }
        });
    }

    /**
     * Prefers the activity context. On a positive result it records a finding and replaces
     * mKeyLoggerAppName with every reported name, each followed by the separator, the last one
     * included.
     */
    public static void checkKeyLoggers() {
        KeyboardDetector.Pair<Boolean, List<String>> hackingResult = null;
        if (mActivityContext != null) {
            hackingResult = KeyboardDetector.detectKeyLoggers(mActivityContext);
        } else if (mAppContext != null) {
            hackingResult = KeyboardDetector.detectKeyLoggers(mAppContext);
        } else {
            System.out.println(NativeStrings.getString("~zv|r"));
        }
        if (hackingResult != null && hackingResult.first) {
            mFindHackingTypes.add(NativeStrings.getString("~zv}{"));
            StringBuilder malAppString = new StringBuilder();
            for (String malapps : hackingResult.second) {
                malAppString.append(malapps).append(NativeStrings.getString("}\u007fp\u007f"));
            }
            mKeyLoggerAppName = malAppString.toString();
        }
    }

    public static void checkKeyboard() {
        KeyboardDetector.Pair<String, String> keyboardData = null;
        if (mActivityContext != null) {
            keyboardData = KeyboardDetector.getCurrentKeyboard(mActivityContext);
        } else if (mAppContext != null) {
            keyboardData = KeyboardDetector.getCurrentKeyboard(mAppContext);
        } else {
            System.out.println(NativeStrings.getString("~zv}z"));
        }
        if (keyboardData != null) {
            if (enableLogs) {
                System.out.println(NativeStrings.getString("~zv}y") + keyboardData.first);
                System.out.println(NativeStrings.getString("~zv}x") + keyboardData.second);
            }
            ArrayList<String> defKeyboardBrand = KeyboardDetector.getDefaultKeyboards();
            // The keyboard counts as non-default only when neither value of the pair appears in
            // the default list. Its first value then becomes mKeyboardName.
            boolean customeKB = !defKeyboardBrand.contains(keyboardData.second) && !defKeyboardBrand.contains(keyboardData.first);
            if (customeKB) {
                mFindHackingTypes.add(NativeStrings.getString("~zv}\u007f"));
                mKeyboardName = keyboardData.first;
            }
        }
    }

    public static String getAppVersion(){
        return NativeStrings.getString("yxt}");
    }

    public static String getApplicationGUID(){
        return NativeStrings.getString("~zqy}");
    }

    public static String getBaseURL(){
        return NativeStrings.getString("~zqy|");
    }

    /**
     * A constant false, which turns off both the network post and the activation call in
     * sendProtectionReport.
     */
    public static boolean cloudThreatsRreportMode(){

        return false;

    }

    public static String getDeveloperEmailID(){
        return NativeStrings.getString("~zqys");
    }

    public static String getFrameworkKey(){
        return NativeStrings.getString("~zqz{");
    }

    /**
     * It receives callbacks only once registered through
     * Application.registerActivityLifecycleCallbacks. Only onActivityResumed has a body.
     */
    public static class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {

        }

        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public void onActivityResumed(Activity activiy) {
            // Updated on every resume, so currentActivity tracks the most recently resumed
            // activity.
            currentActivity = new WeakReference<>(activiy);
            if (TelnenorSecurity.mSecurityIssueWindow) {
                // Re-shows the warning on each resume once the flag is set. When the warning
                // screen itself resumes, showSecurityWarning returns early.
                int errorType = TelnenorSecurity.getIssueType();
                TelnenorSecurity.showSecurityWarning(errorType);
            }
        }
    }

    public static native void fridainit();

    /**
     * Shows a non-cancelable dialog naming mKeyboardName on the best available activity. With no
     * activity it shows a long toast on the app context, and with neither context it shows
     * nothing.
     */
    public static void showAlert() {

        String title = NativeStrings.getString("~zv}~");
        String message = NativeStrings.getString("~zv}}") + mKeyboardName +  NativeStrings.getString("~zv}|");

        Activity currentActivityTemp = null;
        if (currentActivity != null) {
            currentActivityTemp = currentActivity.get();
        }
        if (currentActivityTemp == null) {
            currentActivityTemp = mActivityContext;
        }

        if (currentActivityTemp != null) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(currentActivityTemp);
            builder.setCancelable(false);

            TextView titleTextView = new TextView(currentActivityTemp);
            titleTextView.setText(title);
            titleTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);;
            titleTextView.setTextSize(20);
            titleTextView.setTypeface(null, android.graphics.Typeface.BOLD);
            titleTextView.setPadding(40, 20, 40, 40);

            View separator = new View(currentActivityTemp);
            separator.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 2));
            separator.setBackgroundColor(Color.GRAY);

            TextView messageTextView = new TextView(currentActivityTemp);
            messageTextView.setText(message);
            messageTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);;
            messageTextView.setTextSize(16);
            messageTextView.setPadding(20, 40, 20, 40);

            LinearLayout customLayout = new LinearLayout(currentActivityTemp);
            customLayout.setOrientation(LinearLayout.VERTICAL);
            customLayout.setPadding(40, 40, 40, 40);
            customLayout.addView(titleTextView);
            customLayout.addView(separator);
            customLayout.addView(messageTextView);

            builder.setView(customLayout);

            // The only button dismisses the dialog. There is no other way to close it, since
            // cancel is disabled.
            DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            };

            builder.setPositiveButton(NativeStrings.getString("ysv|"), o);

            // Only create and show run on the UI thread; the builder and views are made on the
            // calling thread.
            currentActivityTemp.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 android.app.AlertDialog alert = builder.create();
                 alert.show();
             }
            });
        } else if (mAppContext != null) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {

                public void run() {
                    if (mAppContext != null) {
                        Toast.makeText(mAppContext, message, 1).show();
                    }
                }
            });
        }
    }

    /**
     * Package-private setter for the name sent with code 8 to the warning screen.
     */
    static void setFridaServiceName(String fridaServiceName) {
        mFridaServiceName = fridaServiceName;
    }

    public static void activationCheck(){

    }

    public static void activate(){

    }

    public static void authenticateSecureProcess(){

    }
}
