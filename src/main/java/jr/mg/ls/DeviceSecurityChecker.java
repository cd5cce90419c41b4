/*
 * Detects a debugger, a rooted device or an emulator and records each finding as a looked-up label
 * in the shared SecurityGuard.mFindHackingTypes collection, printing a matching line for each. The
 * four public report methods have identical bodies: each runs the debugger, root and emulator
 * checks in that order, and each check is independent. isRooted tries a long chain of probes and
 * returns on the first hit: build tags, known files, a binary on the search path, installed
 * package names, writable locations, shell commands, and finally RootChecker. Every string is
 * fetched through NativeStrings.getString at the point of use, and isRooted and isSideloaded both
 * need SecurityGuard.mAppContext to be set already.
 */
package jr.mg.ls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public class DeviceSecurityChecker {
    /**
     * Root is reported only when isRooted is true and isSideloaded is false. Because &&
     * short-circuits, isSideloaded runs only after isRooted has returned true, and all of
     * isRooted's probes run first.
     */
    public static void checkAndReportHacking(Context c) {
        // 1. Debugger
        if (isDebuggerAttached(c)) {
            String foundHV = NativeStrings.getString("~zqzy");
            // A hit is recorded only by adding the label to the shared collection. Calling several
            // report methods in one run repeats the add for the same label.
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        // 2. Rooted
        if (isRooted(c) && !isSideloaded()) {
            String foundHV = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zvzx"));
        }

        // 3. Emulator
        if (isEmulator(c)) {
            String foundHV = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Same checks, labels and messages as checkAndReportHacking. A change to one of the four
     * bodies has to be copied to the other three to keep them in step.
     */
    public static void checkAndReportHackingSecondary(Context c) {
        // 1. Debugger
        if (isDebuggerAttached(c)) {
            String foundHV = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        // 2. Rooted
        if (isRooted(c) && !isSideloaded()) {
            String foundHV = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zvzx"));
        }

        // 3. Emulator
        if (isEmulator(c)) {
            String foundHV = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Identical body to checkAndReportHacking.
     */
    public static void checkAndReportHackingThird(Context c) {
        // 1. Debugger
        if (isDebuggerAttached(c)) {
            String foundHV = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        // 2. Rooted
        if (isRooted(c) && !isSideloaded()) {
            String foundHV = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zvzx"));
        }

        // 3. Emulator
        if (isEmulator(c)) {
            String foundHV = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Identical body to checkAndReportHacking.
     */
    public static void checkAndReportHackingFourth(Context c) {
        // 1. Debugger
        if (isDebuggerAttached(c)) {
            String foundHV = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        // 2. Rooted
        if (isRooted(c) && !isSideloaded()) {
            String foundHV = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zvzx"));
        }

        // 3. Emulator
        if (isEmulator(c)) {
            String foundHV = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(foundHV);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    // Matches the installer package name against known values; disabled while neededPlayStoreValue() is false
    public static boolean isSideloaded()
    {
        if (neededPlayStoreValue())
        {
            // Reads the installer through SecurityGuard.mAppContext rather than a passed-in
            // context, so that static field must be set before any report method runs.
            final String store = SecurityGuard.mAppContext.getPackageManager().getInstallerPackageName(SecurityGuard.mAppContext.getPackageName());
            // An unknown installer (null) counts as not sideloaded, so root can still be reported.
            if (store == null)
            {
                return false;
            }
            // On API 24 and above, an exact match with one looked-up name returns false before the
            // substring tests run.
            if (Build.VERSION.SDK_INT >= 24)
            {
                if (store.equals(NativeStrings.getString("~zvzy")))
                {
                    return false;
                }
            }
            // Substring tests against three looked-up names, so any installer name that contains
            // one of them matches.
            return store.contains(NativeStrings.getString("zrv~")) || store.contains(NativeStrings.getString("~zqu{")) || store.contains(NativeStrings.getString("~zquz"));
        }
        return false;
    }

    public static boolean isEmulator(Context c)
    {
        EmulatorDetector p2D = new EmulatorDetector(c);
        // Non-strict mode is set before detect() is called, so detection follows that mode.
        p2D.setStrictMode(false);
        boolean ret = p2D.detect();

        // The result is printed with a looked-up prefix before it is returned.
        System.out.println(NativeStrings.getString("~zvz\u007f") + ret);
        return ret;
    }

    public static boolean isDebuggerAttached(Context c)
    {
        // Reports only whether a Java debugger is connected at this moment. The context argument
        // is not used.
        return Debug.isDebuggerConnected();
    }

    public static boolean isRooted(Context c)
    {
        // Passed as the middle argument of three of the shell commands below.
        String rootCmd = NativeStrings.getString("}|sxz");
        String tags = Build.TAGS;

        // Checks the cheapest probe first: a substring match on the build tags returns true at
        // once.
        if (tags != null && tags.contains(NativeStrings.getString("u\u007fs{")))
        {
            return true;
        }

        // Fourteen fixed paths. The first one that exists ends the method with true.
        String[] rootFiles = new String[]{
                NativeStrings.getString("}xszx"),
                NativeStrings.getString("~zv~|"),
                NativeStrings.getString("~zv~s"),
                NativeStrings.getString("}xsz\u007f"),

                NativeStrings.getString("~zv~r"),
                NativeStrings.getString("~zv\u007f{"),
                NativeStrings.getString("~zv\u007fz"),
                NativeStrings.getString("~zv\u007fy"),
                NativeStrings.getString("~zv\u007fx"),

                NativeStrings.getString("~zv\u007f\u007f"),
                NativeStrings.getString("~zv\u007f~"),
                NativeStrings.getString("~zv\u007f}"),
                NativeStrings.getString("~zv\u007f|"),
                NativeStrings.getString("~zv\u007fs"),
        };

        for (int i = 0; i < rootFiles.length; ++i)
        {
            File file = new File(rootFiles[i]);
            if (file.exists())
            {
                return true;
            }
        }

        // The variable's value is split on the looked-up separator, and each entry is treated as a
        // directory to search for the binary.
        String pathVar = System.getenv(NativeStrings.getString("~zv\u007fr"));

        // Look for the binary in every directory of the search path
        for (String path : pathVar.split(NativeStrings.getString("y}w")))
        {
            File file = new File(path, NativeStrings.getString("~zvx{"));

            if (file.exists())
            {
                return true;
            }
        }

        // Package names are matched by substring, so an installed package whose name merely
        // contains one of the six entries also counts.
        PackageManager pMgr = SecurityGuard.mAppContext.getPackageManager();
        List<ApplicationInfo> packages = pMgr.getInstalledApplications(PackageManager.GET_META_DATA);

        String[] rootPacks = new String[]{
                NativeStrings.getString("~zvxz"),
                NativeStrings.getString("~zvxy"),
                NativeStrings.getString("~zvxx"),
                NativeStrings.getString("~zvx\u007f"),
                NativeStrings.getString("~zvx~"),
                NativeStrings.getString("~zvx}"),
        };

        for (ApplicationInfo pi : packages)
        {
            for (int i = 0; i < rootPacks.length; ++i)
            {
                if (pi.packageName.contains(rootPacks[i]))
                {
                    return true;
                }
            }
        }

        try
        {
            // Ten locations are probed by trying to create a file at each one.
            String[] paths = new String[]{
                    NativeStrings.getString("~zvx|"),

                    NativeStrings.getString("~zvxs"),
                    NativeStrings.getString("~zvxr"),
                    NativeStrings.getString("~zvy{"),
                    NativeStrings.getString("~zvyz"),

                    NativeStrings.getString("~zvyy"),
                    NativeStrings.getString("~zvyx"),
                    NativeStrings.getString("~zvy\u007f"),
                    NativeStrings.getString("~zvy~"),
                    NativeStrings.getString("~zvy}"),
            };

            // Being able to create a file in any of these locations counts as a hit
            for (int i = 0; i < paths.length; ++i)
            {
                // createNewFile returns false when the file already exists and throws when the
                // location can't be written; a throw only skips that path.
                try
                {
                    // The file is deleted before returning true, so the probe leaves nothing
                    // behind on a hit.
                    if(new File(paths[i]).createNewFile())
                    {
                        new File(paths[i]).delete();
                        return true;
                    }
                }
                catch (Exception ex) { }
            }
        }
        catch (Exception ex) { }

        try
        {
            // Any line of output at all from this command counts as root. If the command cannot
            // start, the exception is swallowed and the next probe runs.
            Process p = Runtime.getRuntime().exec(NativeStrings.getString("~zvx{"));

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            try
            {
                if (in.readLine() != null)
                {
                    return true;
                }

                // Reached only when there was no output. The finally block destroys the process on
                // both the early return and the normal path.
                p.waitFor();
            }
            finally
            {
                p.destroy();
            }
        }
        catch (Exception ex) { }

        try {
            // A three-argument command. As above, the first line of output is enough for a hit.
            Process p = Runtime.getRuntime().exec(new String[]{ NativeStrings.getString("~zvx{"), rootCmd, NativeStrings.getString("~zvy|") });

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            try {
                if (in.readLine() != null) {

                    return true;
                }

                p.waitFor();
            } finally {
                p.destroy();
            }
        }
        catch (Exception ex)
        {
        }

        try
        {
            // Reads every output line, lowercases it, and tests for a looked-up substring, so
            // matching ignores case.
            Process p = Runtime.getRuntime().exec(new String[]{ NativeStrings.getString("~zvx{"), rootCmd, NativeStrings.getString("~zvys") });

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            String line = null;

            try
            {
                while ((line = in.readLine()) != null)
                {
                    if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvyr")))
                    {
                        return true;
                    }
                }

                p.waitFor();
            }
            finally
            {
                p.destroy();
            }
        }
        catch (Exception ex)
        {
        }

        try
        {
            // Same line scan as the previous block, but with a different argument and a different
            // substring.
            Process p = Runtime.getRuntime().exec(new String[]{ NativeStrings.getString("~zvx{"), rootCmd, NativeStrings.getString("~{z\u007f") });

            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));

            String line = null;

            try
            {
                while ((line = in.readLine()) != null)
                {
                    if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvz{")))
                    {
                        return true;
                    }
                }

                p.waitFor();
            }
            finally
            {
                p.destroy();
            }
        }
        catch (Exception ex)
        {
            // Unlike the earlier shell probes, this block prints its failure before moving on to
            // the last check.
            System.out.println(NativeStrings.getString("~zvzz") + ex);
        }

        // Used only when every earlier probe has found nothing.
        RootChecker rootChecker = new RootChecker(c);

        if (rootChecker.isRooted())
        {
            return true;
        }

        return false;
    }

    /**
     * Always false, so isSideloaded always returns false and root reporting depends only on
     * isRooted.
     */
    private static boolean neededPlayStoreValue() {
        return false;
    }
}
