/*
 * Detects three device conditions (an attached debugger, signs of root access, and an emulator)
 * and records each one found. It does so by adding an identifier string to the shared
 * SecurityGuard.mFindHackingTypes collection and printing a line to standard output. Every public
 * entry method runs the same three tests in the same order. The first four use isDebuggerAttached
 * and isDeviceRooted, while runChecksA to runChecksD use isDebuggerConnected and isRooted. All
 * readable strings come from NativeStrings.getString. The root and store tests read
 * SecurityGuard.mAppContext rather than the Context passed in, so that static field must be set
 * before any entry method runs.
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

public class SecurityChecks {
	
    /**
     * Runs the debugger, root and emulator tests one after another, and none of them stops the
     * others, so one call can add up to three identifiers. Each call adds again, and whether
     * repeats pile up depends on the collection behind mFindHackingTypes.
     */
    public static void performChecks(Context appContext) {
        // The context is ignored and Debug is asked directly, so the result only reflects the
        // moment of this call; a debugger attached later is seen only when a check runs again.
        if (isDebuggerAttached(appContext)) {
            // Every entry method uses this same lookup key, so all of them record the same
            // debugger identifier.
            String debugID = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }
        
        // isFromUnknownStore returns false as written, so the right operand is always true and
        // this entry depends on isDeviceRooted alone. The && order also means the installer lookup
        // runs only on a device already found rooted.
        if (isDeviceRooted(appContext) && !isFromUnknownStore()) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("~zvzx"));
        }
        
        // isEmulator prints its own result line, so a hit here produces two printed lines: that
        // one and the message below.
        if (isEmulator(appContext)) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Same three tests, order, identifiers and messages as performChecks.
     */
    public static void runChecks(Context appContext) {
        if (isDebuggerAttached(appContext)) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }
        
        if (isDeviceRooted(appContext) && !isFromUnknownStore()) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("~zvzx"));
        }
        
        if (isEmulator(appContext)) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Same three tests, order, identifiers and messages as performChecks.
     */
    public static void scanForThreats(Context appContext) {
        if (isDebuggerAttached(appContext)) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }
        
        if (isDeviceRooted(appContext) && !isFromUnknownStore()) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("~zvzx"));
        }
        
        if (isEmulator(appContext)) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Same three tests, order, identifiers and messages as performChecks.
     */
    public static void verifyDevice(Context appContext) {
        if (isDebuggerAttached(appContext)) {
            String debugID = NativeStrings.getString("~zqzy");
            SecurityGuard.mFindHackingTypes.add(debugID);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }
        
        if (isDeviceRooted(appContext) && !isFromUnknownStore()) {
            String rootID = NativeStrings.getString("~zv|s");
            SecurityGuard.mFindHackingTypes.add(rootID);
            System.out.println(NativeStrings.getString("~zvzx"));
        }
        
        if (isEmulator(appContext)) {
            String emulatorID = NativeStrings.getString("~zv~~");
            SecurityGuard.mFindHackingTypes.add(emulatorID);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Records the same identifiers as performChecks but through isDebuggerConnected and isRooted,
     * which ends with RootChecker.checkRoot instead of RootChecker.isRooted. The nested if keeps
     * the root test ahead of the store test, as the && does in performChecks.
     */
    public static void runChecksA(Context context){
        //Debugger check
        if(isDebuggerConnected(context)){
            String id = NativeStrings.getString("~zqzy");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        //Root check
        if(isRooted(context)){
            // isFromUnknownStore returns false as written, so this inner test never blocks the
            // root entry.
            if(!isFromUnknownStore()) {
                String id = NativeStrings.getString("~zv|s");;
                SecurityGuard.mFindHackingTypes.add(id);
                System.out.println(NativeStrings.getString("~zvzx"));
            }
        }

        //Emulator check
        if(isEmulator(context)){
            String id = NativeStrings.getString("~zv~~");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Identical steps and outcomes to runChecksA.
     */
    public static void runChecksB(Context context){
        //Debugger check
        if(isDebuggerConnected(context)){
            String id = NativeStrings.getString("~zqzy");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        //Root check
        if(isRooted(context)){
            if(!isFromUnknownStore()) {
                String id = NativeStrings.getString("~zv|s");;
                SecurityGuard.mFindHackingTypes.add(id);
                System.out.println(NativeStrings.getString("~zvzx"));
            }
        }

        //Emulator check
        if(isEmulator(context)){
            String id = NativeStrings.getString("~zv~~");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Identical steps and outcomes to runChecksA.
     */
    public static void runChecksC(Context context){
        //Debugger check
        if(isDebuggerConnected(context)){
            String id = NativeStrings.getString("~zqzy");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        //Root check
        if(isRooted(context)){
            if(!isFromUnknownStore()) {
                String id = NativeStrings.getString("~zv|s");;
                SecurityGuard.mFindHackingTypes.add(id);
                System.out.println(NativeStrings.getString("~zvzx"));
            }
        }

        //Emulator check
        if(isEmulator(context)){
            String id = NativeStrings.getString("~zv~~");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Identical steps and outcomes to runChecksA.
     */
    public static void runChecksD(Context context){
        //Debugger check
        if(isDebuggerConnected(context)){
            String id = NativeStrings.getString("~zqzy");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~\u007f"));
        }

        //Root check
        if(isRooted(context)){
            if(!isFromUnknownStore()) {
                String id = NativeStrings.getString("~zv|s");;
                SecurityGuard.mFindHackingTypes.add(id);
                System.out.println(NativeStrings.getString("~zvzx"));
            }
        }

        //Emulator check
        if(isEmulator(context)){
            String id = NativeStrings.getString("~zv~~");;
            SecurityGuard.mFindHackingTypes.add(id);
            System.out.println(NativeStrings.getString("~zv~}"));
        }
    }

    /**
     * Returns true only when the installer package name contains one of three fragments. It
     * returns false when the switch below is off, when no installer is recorded, or when on API 24
     * and later the installer equals one exact name. It reads SecurityGuard.mAppContext, not a
     * passed context.
     */
    public static boolean isFromUnknownStore() {
        if (!neededPlayStoreValue()) return false;
        
        String store_check = SecurityGuard.mAppContext.getPackageManager().getInstallerPackageName(SecurityGuard.mAppContext.getPackageName());
        
        // getInstallerPackageName gives null when the platform has no installer recorded for the
        // package, and that case is treated as not coming from an unknown store.
        if (store_check == null) {
            return false;
        }
        
        // The exact-match exemption applies only from Android N (API 24); on older versions that
        // installer name falls through to the substring tests below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && 
            store_check.equals(NativeStrings.getString("~zvzy"))) {
            return false;
        }

        // contains rather than equals, so any installer name that includes one of the fragments
        // matches, and evaluation stops at the first match.
        return store_check.contains(NativeStrings.getString("zrv~")) ||
               store_check.contains(NativeStrings.getString("~zqu{")) ||
               store_check.contains(NativeStrings.getString("~zquz"));
    }

    // The installer check is switched off; isFromUnknownStore() always returns false.
    private static boolean neededPlayStoreValue() {
        return false;
    }

    /**
     * Builds a new detector on every call, so no detection state carries between checks.
     * setVerbose(false) comes before detect so it applies to this run. The printed line joins a
     * fixed prefix with true or false.
     */
    public static boolean isEmulator(Context appContext) {
        EmulatorDetector emulatorDetector = new EmulatorDetector(appContext);
        emulatorDetector.setVerbose(false);
        
        boolean return_value = emulatorDetector.detect();
        
        System.out.println(NativeStrings.getString("~zvz\u007f") + return_value);

        return return_value;
    }

    /**
     * The context parameter is unused; Debug.isDebuggerConnected reports whether a Java debugger
     * is attached over JDWP right now.
     */
    public static boolean isDebuggerAttached(Context appContext) {
        return Debug.isDebuggerConnected();
    }

    /**
     * Returns the same result as isDebuggerAttached; runChecksA to runChecksD call this one
     * instead.
     */
    public static boolean isDebuggerConnected(Context context){
        return Debug.isDebuggerConnected();
    }

    /**
     * Runs a chain of root tests and returns true at the first hit, so the costlier tests only run
     * when every earlier one misses. The order is: build tags, fixed paths, a binary name in each
     * directory of an environment variable, installed package names, writable locations, four
     * process runs, then RootChecker.isRooted. A false result means all of them missed.
     */
    public static boolean isDeviceRooted(Context appContext) {
        // Passed as the middle argument to three of the command runs below.
        String suArg = NativeStrings.getString("}|sxz");
        
        String buildTags = Build.TAGS;
        // Reads a build property with no file or process access, so it is the cheapest test in the
        // chain.
        if (buildTags != null && buildTags.contains(NativeStrings.getString("u\u007fs{"))) {
            return true;
        }
        
        String[] paths = {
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
            NativeStrings.getString("~zv\u007fs")};

        // Only existence is tested, so a path that exists but cannot be read or run still counts
        // as a hit.
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        
        // The variable's value is split on a separator, and each entry is treated as a directory
        // that might hold the named file.
        String[] pathEntries = System.getenv(NativeStrings.getString("~zv\u007fr")).split(NativeStrings.getString("y}w"));
        
        for (String pathDir : pathEntries) {
            if (new File(pathDir, NativeStrings.getString("~zvx{")).exists()) {
                return true;
            }
        }

        List<ApplicationInfo> packages;
        final PackageManager pm = SecurityGuard.mAppContext.getPackageManager();
        // GET_META_DATA also asks for each app's metadata, though only packageName is read below.
        // On Android 11 and later the list holds only packages visible to this app under
        // package-visibility rules.
        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] fileList = {
            NativeStrings.getString("~zvxz"),
            NativeStrings.getString("~zvxy"),
            NativeStrings.getString("~zvxx"),
            NativeStrings.getString("~zvx\u007f"),
            NativeStrings.getString("~zvx~"),
            NativeStrings.getString("~zvx}")};
        
        for (ApplicationInfo packageInfo : packages) {
            for (int count = 0; count < fileList.length; count++) {
                // Uses a substring match, so any package whose name includes one of the fragments
                // counts; toString on a String returns that same String.
                if (packageInfo.packageName.contains(fileList[count].toString())) {
                    return true;
                }
            }
        }

	  	// An exception at a path skips only that path. The later tests still run.
	  	try {
            String[] rootedFilePaths = {
                NativeStrings.getString("~zvx|"),
                NativeStrings.getString("~zvxs"),
                NativeStrings.getString("~zvxr"),
                NativeStrings.getString("~zvy{"),
                NativeStrings.getString("~zvyz"),
                NativeStrings.getString("~zvyy"),
                NativeStrings.getString("~zvyx"),
                NativeStrings.getString("~zvy\u007f"),
                NativeStrings.getString("~zvy~"),
                NativeStrings.getString("~zvy}")};
            
            // Being able to create a file at any of these paths counts as rooted.
            for (int count = 0; count < rootedFilePaths.length; count++) {
                try {
                // createNewFile returns false for a file that already exists, so only a fresh
                // creation is a hit, and the new file is removed before returning true.
                if (new File(rootedFilePaths[count]).createNewFile()) {
                    new File(rootedFilePaths[count]).delete();
                    return true;
                }
                } catch (Exception ignored){}
            }
        } catch (Exception ignored){}
        
        // One process variable serves all four runs, and each finally block destroys it, so the
        // early return true does not leave the process running.
        Process process = null;
        try {
            // Runs the command with no arguments, and any first line of output counts as a hit.
            // readLine returns null once the process closes its output, which then falls through
            // to waitFor.
            process = Runtime.getRuntime().exec(NativeStrings.getString("~zvx{"));
            BufferedReader inputStream = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
            if (inputStream.readLine() != null) return true;
            // waitFor lets the process finish before it is destroyed; if exec cannot start the
            // command it throws, and the catch lets the chain move on.
            process.waitFor();
            process.destroy();
        }catch (Exception ignored){} finally { if (process != null) process.destroy(); }
        
        try{
            // The array form passes each argument exactly as given, with no shell splitting.
            process = Runtime.getRuntime().exec(new String[]{NativeStrings.getString("~zvx{"), suArg, NativeStrings.getString("~zvy|")});
            BufferedReader inputStream = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
            if (inputStream.readLine() != null) return true;
            process.waitFor();
            process.destroy();
        } catch (Exception ignored){} finally { if (process != null) process.destroy(); }
        
        try{
            // Unlike the two runs above, this one reads every output line and lowercases it before
            // the fragment test, so the match ignores the case of the output.
            process = Runtime.getRuntime().exec(new String[]{NativeStrings.getString("~zvx{"), suArg, NativeStrings.getString("~zvys")});
            BufferedReader inputStream = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
            String inputLine;
            while ((inputLine = inputStream.readLine()) != null) {
                if (inputLine != null && inputLine.toLowerCase().contains(NativeStrings.getString("~zvyr"))) 
                    return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception ignored) {} finally { if (process != null) process.destroy(); }

        try{
            // Last of the process runs; it uses the same every-line, lowercased match with a
            // different final argument and fragment.
            process = Runtime.getRuntime().exec(new String[]{NativeStrings.getString("~zvx{"), suArg, NativeStrings.getString("~{z\u007f")});
            BufferedReader inputStream = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
                
            String inputLine;
            while ((inputLine = inputStream.readLine()) != null) {
                if (inputLine != null && inputLine.toLowerCase().contains(NativeStrings.getString("~zvz{"))) 
                    return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e){
            // This is the only run that prints its exception instead of swallowing it, and the
            // chain still goes on to RootChecker.
            System.out.println(NativeStrings.getString("~zvzz") + e);
        } finally {
            if (process != null) process.destroy();
        }

        // Reached only when every test above missed; the RootChecker is built from the passed
        // context, not SecurityGuard.mAppContext.
        RootChecker rootChecker = new RootChecker(appContext);
        if(rootChecker.isRooted()){
        	return true;
        }

        return false;
    }	

    /**
     * Follows the same chain and order as isDeviceRooted with the same lookup keys. The binary
     * name is held in command and reused for both the directory search and all four process runs.
     * The final step calls RootChecker.checkRoot instead of isRooted.
     */
    public static boolean isRooted(Context context) {
        String commandOption = NativeStrings.getString("}|sxz");
        String tag = Build.TAGS;
        // Same build-tag test as isDeviceRooted, done before any file or process access.
        if (tag != null && tag.contains(NativeStrings.getString("u\u007fs{"))) {
            return true;
        }
        String[] rootPaths = {NativeStrings.getString("}xszx"),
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
                NativeStrings.getString("~zv\u007fs")};
        for (String path : rootPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // Each entry of the variable is searched for the same binary name that the process runs
        // below execute.
        String pathEnv = System.getenv(NativeStrings.getString("~zv\u007fr"));
        String[] paths = pathEnv.split(NativeStrings.getString("y}w"));
        String command = NativeStrings.getString("~zvx{");
        for (String path : paths) {
            File file = new File(path, command);
            if (file.exists()) {
                return true;
            }
        }
        // Reads SecurityGuard.mAppContext instead of the context parameter, so that static field
        // must be non-null here.
        PackageManager packageManager = SecurityGuard.mAppContext.getPackageManager();
        List<ApplicationInfo> packages =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] installedPackageName = {NativeStrings.getString("~zvxz"),
                NativeStrings.getString("~zvxy"),
                NativeStrings.getString("~zvxx"),
                NativeStrings.getString("~zvx\u007f"),
                NativeStrings.getString("~zvx~"),
                NativeStrings.getString("~zvx}")};
        for (ApplicationInfo applicationInfo : packages) {
            for (String packageName : installedPackageName) {
                // Substring match, stopping at the first installed package whose name contains any
                // fragment.
                if(applicationInfo.packageName.contains(packageName)){
                    return true;
                }
            }
        }

        // createNewFile returns true only when the file did not exist and could be created, so
        // success means the location is writable. An exception on one name skips only that name.
        try{
            File file = null;
            String[] rootNameFiles = {NativeStrings.getString("~zvx|"),
                    NativeStrings.getString("~zvxs"),
                    NativeStrings.getString("~zvxr"),
                    NativeStrings.getString("~zvy{"),
                    NativeStrings.getString("~zvyz"),
                    NativeStrings.getString("~zvyy"),
                    NativeStrings.getString("~zvyx"),
                    NativeStrings.getString("~zvy\u007f"),
                    NativeStrings.getString("~zvy~"),
                    NativeStrings.getString("~zvy}")};
            for(String nameFiles : rootNameFiles){
                // file holds only the current name and is reassigned on each pass.
                file = new File(nameFiles);
                try {
                if(file.createNewFile()){
                    file.delete();
                    return true;
                }
                } catch (Exception e) {}
            }
        }
        catch (Exception e) {

        }

        Process process = null;

        try {
            // Same no-argument run as in isDeviceRooted: any output line is a hit, exceptions are
            // swallowed, and finally destroys the process.
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        } finally {
            if (process != null) process.destroy();
        }


        try {
            // commandOption sits between the binary and the final argument, the same array layout
            // that isDeviceRooted uses.
            process = Runtime.getRuntime().exec(new String[]{command, commandOption, NativeStrings.getString("~zvy|")});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {

        } finally {
            if (process != null) process.destroy();
        }

        try {
            // Each line is lowercased before the fragment test, so the match ignores the case of
            // the output.
            process = Runtime.getRuntime().exec(new String[]{command, commandOption, NativeStrings.getString("~zvys")});
            final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null) {
                if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvyr"))) {
                    return true;
                }
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        } finally {
            if (process != null) process.destroy();
        }

        try {
            process = Runtime.getRuntime().exec(new String[]{command, commandOption, NativeStrings.getString("~{z\u007f")});
            final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null) {
                if (line != null && line.toLowerCase().contains(NativeStrings.getString("~zvz{"))) {
                    return true;
                }
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
            // Only this last run reports its exception; the method then continues to RootChecker.
            System.out.println(NativeStrings.getString("~zvzz") + e);
        } finally {
            if (process != null) process.destroy();
        }

        // Calls checkRoot here, where isDeviceRooted calls isRooted; both build a fresh
        // RootChecker from the passed context.
        RootChecker rootChecker = new RootChecker(context);
        if(rootChecker.checkRoot()){
            return true;
        }

        // Reached only when every test above missed or hit an exception that was caught.
        return false;
    }
}
