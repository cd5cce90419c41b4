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
     * The four runChecks methods have identical bodies, and each recorded finding adds one id to
     * SecurityGuard.mFindHackingTypes. Checks run in a fixed order (debugger, root, emulator), and
     * a failed check does not stop the later ones.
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
            // A rooted device is recorded only when isFromUnknownStore is false. Because
            // neededPlayStoreValue always returns false, isFromUnknownStore is always false here,
            // so every root hit is recorded.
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
     * Everything after the first check runs only if neededPlayStoreValue returns true. A null
     * installer name also gives false.
     */
    public static boolean isFromUnknownStore(){
        if(!neededPlayStoreValue()){
            return false;
        }
        final String installer = SecurityGuard.mAppContext.getPackageManager()
                .getInstallerPackageName(SecurityGuard.mAppContext.getPackageName());
        if(installer == null){
            return false;
        }
        // On API 24 and above, an exact installer match returns false before the substring checks
        // can return true.
        if(Build.VERSION.SDK_INT >= 24) {
            if (installer.equals(NativeStrings.getString("~zvzy"))) {
                return false;
            }
        }
        if(installer.contains(NativeStrings.getString("zrv~"))
                || installer.contains(NativeStrings.getString("~zqu{"))
                || installer.contains(NativeStrings.getString("~zquz"))){
            return true;
        }
        return false;
    }

    private static boolean neededPlayStoreValue(){
        return false;
    }

    /**
     * Verbose output is turned off, and the result is printed before it is returned.
     */
    public static boolean isEmulator(Context context){
        EmulatorDetector emulatorDetector = new EmulatorDetector(context);
        emulatorDetector.setVerbose(false);
        boolean returnValue = emulatorDetector.detect();
        System.out.println(NativeStrings.getString("~zvz\u007f") + returnValue);
        return returnValue;
    }

    /**
     * The context argument is unused. Only the platform's debugger flag decides the result.
     */
    public static boolean isDebuggerConnected(Context context){
        return Debug.isDebuggerConnected();
    }

    /**
     * The probes run from cheapest to costliest, and the first hit returns true. Build tags and
     * fixed paths come first, then a PATH lookup, installed packages, file creation, process
     * output and finally RootChecker.
     */
    public static boolean isRooted(Context context) {
        // Used as the middle argument of the three-element exec calls further down.
        String commandOption = NativeStrings.getString("}|sxz");
        String tag = Build.TAGS;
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
        String pathEnv = System.getenv(NativeStrings.getString("~zv\u007fr"));
        // Each PATH entry is searched for the same command file that is later run directly.
        String[] paths = pathEnv.split(NativeStrings.getString("y}w"));
        String command = NativeStrings.getString("~zvx{");
        for (String path : paths) {
            File file = new File(path, command);
            if (file.exists()) {
                return true;
            }
        }
        PackageManager packageManager = SecurityGuard.mAppContext.getPackageManager();
        List<ApplicationInfo> packages =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] installedPackageName = {NativeStrings.getString("~zvxz"),
                NativeStrings.getString("~zvxy"),
                NativeStrings.getString("~zvxx"),
                NativeStrings.getString("~zvx\u007f"),
                NativeStrings.getString("~zvx~"),
                NativeStrings.getString("~zvx}")};
        // This is a substring match on every installed package name, so a longer name that
        // contains an entry also counts.
        for (ApplicationInfo applicationInfo : packages) {
            for (String packageName : installedPackageName) {
                if(applicationInfo.packageName.contains(packageName)){
                    return true;
                }
            }
        }

        // createNewFile returns true only when the file did not exist and could be created, so
        // success means the location is writable. An exception on one name skips all the remaining
        // names.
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
                file = new File(nameFiles);
                if(file.createNewFile()){
                    return true;
                }
            }
        }
        catch (Exception e) {

        }

        Process process = null;

        try {
            // Any line of output counts as a hit. A failure to start the command is swallowed, so
            // the next probe still runs.
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        }


        try {
            process = Runtime.getRuntime().exec(new String[]{command, commandOption, NativeStrings.getString("~zvy|")});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {

        }

        try {
            // Unlike the two exec calls above, this one reads every output line and matches
            // case-insensitively against a lowercased copy.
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
            // This is the only process probe that prints its exception, and it still falls through
            // to RootChecker.
            System.out.println(NativeStrings.getString("~zvzz") + e);
        }

        RootChecker rootChecker = new RootChecker(context);
        if(rootChecker.checkRoot()){
            return true;
        }

        return false;
    }
}
