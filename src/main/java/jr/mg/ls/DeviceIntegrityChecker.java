/*
 * Runs three device checks: attached debugger, root signs and emulator. For each check that fires,
 * it adds an identifier to SecurityState.mFindHackingTypes and prints a message. The four public
 * entry points run the same checks in the same order, and only the emulator message in
 * checkDeviceIntegrity differs from the others. isRooted tries a chain of probes and stops at the
 * first hit, ending with RootBeerChecker. isRooted and isFromUntrustedStore read
 * SecurityState.mAppContext, so that field must be set before they run.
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

public class DeviceIntegrityChecker
{
  // The installer store check is turned off
  private static boolean isPlayStoreCheckEnabled() {
      // Returning a constant false makes isFromUntrustedStore skip the installer lookup and always
      // return false.
      return false;
  }

    public static void checkDeviceIntegrity(Context appContext)
    {
        // The checks do not depend on each other, so one call can add up to three identifiers, and
        // isRooted may start several processes along the way.
        if (isDebuggerAttached(appContext) == true) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityState.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        // With the store check turned off, the second condition always holds, so this reduces to
        // isRooted alone.
        if (isRooted(appContext) == true && isFromUntrustedStore() == false) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityState.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("{ztt"));
        }

        if (isEmulator(appContext) == true) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityState.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    public static void reportDeviceIntegrity(Context appContext)
    {
        if (isDebuggerAttached(appContext) == true) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityState.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        if (isRooted(appContext) == true && isFromUntrustedStore() == false) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityState.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("{ztt"));
        }

        if (isEmulator(appContext) == true) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityState.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("}ys\u007f"));
        }
    }

    public static void logDeviceIntegrity(Context appContext)
    {
        if (isDebuggerAttached(appContext) == true) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityState.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        if (isRooted(appContext) == true && isFromUntrustedStore() == false) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityState.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("{ztt"));
        }

        if (isEmulator(appContext) == true) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityState.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("}ys\u007f"));
        }
    }

    public static void verifyDeviceIntegrity(Context appContext)
    {
        if (isDebuggerAttached(appContext) == true) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityState.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        if (isRooted(appContext) == true && isFromUntrustedStore() == false) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityState.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("{ztt"));
        }

        if (isEmulator(appContext) == true) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityState.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("}ys\u007f"));
        }
    }

    public static boolean isFromUntrustedStore() {
        if (isPlayStoreCheckEnabled()) {
            // The installer name comes from SecurityState.mAppContext, not from a parameter, and a
            // null name returns false.
            String store_check = SecurityState.mAppContext.getPackageManager().getInstallerPackageName(SecurityState.mAppContext.getPackageName());

            if(store_check == null)
                return(false);

            // On N and later this exact match returns false before the substring tests run, so
            // that installer is never flagged.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (store_check.equals(NativeStrings.getString("~zvzy"))))
                return(false);
            // These are substring matches, so any installer name that contains one of these
            // fragments counts as untrusted.
            if((store_check.contains(NativeStrings.getString("zrv~"))))
                return(true);
            if(store_check.contains(NativeStrings.getString("~zqu{")) || store_check.contains(NativeStrings.getString("~zquz")))
                return(true);

            return(false);
        }

        return(false);
    }

  public static boolean isEmulator(Context appContext) {
    // A fresh detector is built on every call with verbose output off, so no state carries over
    // between calls.
    EmulatorDetector emulatorDetector = new EmulatorDetector(appContext);
    emulatorDetector.setVerbose(false);
    boolean return_value = emulatorDetector.isEmulatorDetected();
    return return_value;
  }

  public static boolean isDebuggerAttached(Context appContext) {
    // Only the debugger connection state is checked; appContext is not used.
    return (android.os.Debug.isDebuggerConnected());
  }

    public static boolean isRooted(Context appContext) {

        // shellFlag is passed as the second argument to each of the three multi-argument commands
        // below.
        String shellFlag = NativeStrings.getString("}|sxz");

        // get from build info
        String buildTags = android.os.Build.TAGS;
        // A null TAGS value skips this test instead of failing.
        if (buildTags != null && buildTags.contains(NativeStrings.getString("u\u007fs{"))) {
            return true;
        }

        // These are fixed paths, and the existence of any one of them returns true right away.
        String[] paths = { NativeStrings.getString("}xszx"), NativeStrings.getString("~zv~|"), NativeStrings.getString("~zv~s"),
             NativeStrings.getString("}xsz\u007f"), NativeStrings.getString("~zv~r"),
            NativeStrings.getString("~zv\u007f{"), NativeStrings.getString("~zv\u007fz"),
            NativeStrings.getString("~zv\u007fy"), NativeStrings.getString("~zv\u007fx"),
            NativeStrings.getString("~zv\u007f\u007f"), NativeStrings.getString("~zv\u007f~"),
            NativeStrings.getString("~zv\u007f}"), NativeStrings.getString("~zv\u007f|"),
        NativeStrings.getString("~zv\u007fs")};

        for (String path : paths) {
            if ((new File(path)).exists()) return true;
        }

        // look for the binary in every directory of the split environment value
        String[] pathDirs = System.getenv(NativeStrings.getString("~zv\u007fr")).split(NativeStrings.getString("y}w"));
        for (String path : pathDirs) {
            if ((new File(path, NativeStrings.getString("~zvx{"))).exists()) return true;
        }

        PackageManager pm = SecurityState.mAppContext.getPackageManager();
        // Every installed app is scanned against each fragment using contains, so a package whose
        // name merely includes a fragment counts, and the first match returns.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] inspectedPackage= {NativeStrings.getString("~zvxz"), NativeStrings.getString("~zvxy"), NativeStrings.getString("~zvxx"), NativeStrings.getString("~zvx\u007f"), NativeStrings.getString("~zvx~"), NativeStrings.getString("~zvx}")};


        for (ApplicationInfo packageinfo : packages) {

            for(int i = 0; i < inspectedPackage.length; ++i)
            {
                if (packageinfo.packageName.contains(inspectedPackage[i])) {

                    return true;
                }

            }
        }


        // a file that can be created in one of these places means write access where there should be none
        try
        {
            // createNewFile is true only when the file did not exist and was created. An exception
            // skips only that path.
            String[] notPermitted = { NativeStrings.getString("~zvx|"), NativeStrings.getString("~zvxs"), NativeStrings.getString("~zvxr"), NativeStrings.getString("~zvy{"), NativeStrings.getString("~zvyz"),
                    NativeStrings.getString("~zvyy"), NativeStrings.getString("~zvyx"), NativeStrings.getString("~zvy\u007f"), NativeStrings.getString("~zvy~"), NativeStrings.getString("~zvy}")};

            for(int i = 0; i < notPermitted.length; ++i)
            {
                File notPermittedFile = new File(notPermitted[i]);

                try {
                if(notPermittedFile.createNewFile() == true) {
                    // The created file is removed before returning, so a hit leaves nothing
                    // behind.
                    notPermittedFile.delete();
                    return true;
                }
                } catch (Exception e) {}
            }

        }
        catch(Exception e)
        {

        }

        Process process = null;
        try
        {
            // Any output line at all counts as a hit. If the command cannot start, the catch skips
            // to the next probe, and waitFor runs only when there was no output.
            process = Runtime.getRuntime().exec(NativeStrings.getString("~zvx{"));
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            if (in.readLine() != null) { in.close(); process.destroy(); return true; }
            process.waitFor();
            process.destroy();
        }  catch (Exception e) {
        }

        try
        {
            // Same pattern with an argument list: the first line of output is enough to return
            // true.
            process = Runtime.getRuntime().exec(new String[] { NativeStrings.getString("~zvx{"), shellFlag, NativeStrings.getString("~zvy|") });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            if (in.readLine() != null) { in.close(); process.destroy(); return true; }
            process.waitFor();
            process.destroy();
        }  catch (Exception e) {
        }



        try
        {
            // All output lines are read and each is lowercased before the substring test, so
            // letter case in the output does not matter.
            process = Runtime.getRuntime().exec(new String[] { NativeStrings.getString("~zvx{"), shellFlag, NativeStrings.getString("~zvys") });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;

            while ((line = in.readLine()) != null)
            {
                if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvyr"))) { in.close(); process.destroy(); return true; }
            }
            process.waitFor();
            process.destroy();
        }
        catch (Exception e)
        {
        }


        try
        {
            // Same line scan as above. Only this catch prints the exception and destroys a process
            // that was started.
            process = Runtime.getRuntime().exec(new String[] { NativeStrings.getString("~zvx{"), shellFlag, NativeStrings.getString("~{z\u007f") });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;

            while ((line = in.readLine()) != null)
            {
                if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvz{"))) { in.close(); process.destroy(); return true; }
            }

            process.waitFor();
            process.destroy();
        }
        catch (Exception e)
        {
            System.out.println(NativeStrings.getString("~zvzz") + e);
            if (process != null) process.destroy();
        }


        // This is reached only when every earlier probe missed, and the final answer is left to
        // RootBeerChecker.
        RootBeerChecker rootBeer = new RootBeerChecker(appContext);

        if(rootBeer.isRooted() == true)
            return true;

        // False means every probe in the chain, including RootBeerChecker, found nothing.
        return(false);
    }
}
