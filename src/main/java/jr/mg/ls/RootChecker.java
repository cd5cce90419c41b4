/*
 * Reports root when any of three checks passes, in order and stopping at the first. The checks are
 * the test-keys build tag, an su file in known directories or Superuser.apk, and then an installed
 * package from a fixed list. The context is used only for the package lookup.
 */
package jr.mg.ls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root signs of an Android device: a build signed with test keys, an su binary (or the old Superuser.apk)
 * where root tools install it, or an installed root manager app.
 */
public class RootChecker {

    private static final String[] SU_DIRS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/su/bin/"};

    private static final String[] ROOT_APPS = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "com.thirdparty.superuser", "com.yellowes.su"};

    private final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        return hasTestKeys() || hasSuBinary() || hasRootApp();
    }

    public boolean checkRoot() {
        return isRooted();
    }

    private boolean hasTestKeys() {
        // Build.TAGS can be null, hence the guard.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    private boolean hasSuBinary() {
        for (String dir : SU_DIRS) {
            // Each entry ends in a slash, so "/system/xbin/" becomes "/system/xbin/su".
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return new File("/system/app/Superuser.apk").exists();
    }

    private boolean hasRootApp() {
        // Without a context the package check is skipped and counts as not rooted.
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        for (String packageName : ROOT_APPS) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the return means one was found.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
