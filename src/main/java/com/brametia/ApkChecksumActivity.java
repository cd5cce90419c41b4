/*
 * Checks the installed APK's entries against stored checksums and reports each mismatch to a
 * server. Each of the four verify methods opens the APK named by the shared application context's
 * sourceDir and walks its file entries. For entries whose names match one of four name tests, it
 * turns the name into a lookup key and asks matchesEntryCrc whether the entry's CRC-32 equals the
 * stored value. Every mismatch, and any exception while reading, calls updateCheckSumValidation,
 * which adds a failure marker to a shared list and posts a report. The verify methods return
 * nothing, so results flow only through those side effects.
 */
package com.brametia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.telnenor.security.TelnenorSecurity;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jr.mg.ls.NativeStrings;

/**
 * Class to check apk checksum
 */
public class ApkChecksumActivity extends Activity {

    /**
     * To hold the context of the Activity.
     */
    public static Context mActivityContext = null;

    
    /**
     * This method verifies the apk entries.
     * @param context
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesPrimary(Context context)
    {
        // The context parameter is not read; the path comes from the shared application context,
        // which must be set before this runs, since this line sits outside the try and anything it
        // throws reaches the caller.
        String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try
        {
            // Opening the archive can throw IOException, which the outer catch turns into a
            // reported failure; the inner try/finally closes the file even when a comparison
            // throws partway through.
            ZipFile zip = new ZipFile(filePath);
            try
            {

            // A failed check does not stop the loop, so one pass can report several times, once
            // per mismatching entry.
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) 
            {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // Directory entries hold no data to checksum, so only file entries are tested.
                if (!entry.isDirectory()) 
                {
                    // The four branches are tried in order and only the first match runs, so an
                    // entry passing this prefix-and-suffix test never reaches the later ones;
                    // names matching none are skipped without any check.
                    if(entry.getName().startsWith(NativeStrings.getString("~zv{x")) && 
                        entry.getName().endsWith(NativeStrings.getString("z~q|")))
                    {
                        // compare the entry's CRC with the stored checksum
                        if(  !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"))  ) ) 
                        { 
                            updateCheckSumValidation();
                        }
                        
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("~|uu")))
                    {
                        // compare the entry's CRC with the stored checksum
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("xxzt")) && 
                            entry.getName().endsWith(NativeStrings.getString("xxvy")))
                    {
                        // Here the raw entry name is the lookup key, with no rewriting.
                        if(  !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                    else if(entry.getName().equals(NativeStrings.getString("~zv{\u007f")))
                    {
                        // This branch covers a single entry matched by its whole name rather than
                        // by a prefix.
                        if(  !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                }
            }
    
            }
            finally
            {
                // Closing here releases the file handle whether the scan finished or threw.
                zip.close();
            }
        }
        catch (IOException e)
        {
            // an apk that cannot be read counts as a failed validation
            updateCheckSumValidation();
        }
        catch(Exception exception)
        {
            // an entry that cannot be checked counts as a failed validation
            updateCheckSumValidation();
        }
    }//end of verifyApkEntriesPrimary
    
    /**
     * This method verifies the apk entries.
     * @param context
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesSecondary(Context context)
    {
        // Same steps and same four name tests as verifyApkEntriesPrimary, so a change to one
        // branch must be copied to all four verify methods to keep them checking the same entries.
        String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try
        {
            ZipFile zip = new ZipFile(filePath);
            try
            {

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) 
            {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory() ) 
                {
                    if(entry.getName().startsWith(NativeStrings.getString("~zv{x")) && 
                       entry.getName().endsWith(NativeStrings.getString("z~q|")))
                    {
                        // compare the entry's CRC with the stored checksum
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        {
                            updateCheckSumValidation();
                        }

                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("~|uu")))
                    {
                        // As in the first branch, the key is built by swapping the matched prefix
                        // for another string and then replacing a second substring; String.replace
                        // rewrites every occurrence in the name, not only the first.
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        {
                            updateCheckSumValidation();
                        }

                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("xxzt")) && 
                            entry.getName().endsWith(NativeStrings.getString("xxvy")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                    else if(entry.getName().equals(NativeStrings.getString("~zv{\u007f")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                }
            }
    
            }
            finally
            {
                // Closing here releases the file handle whether the scan finished or threw.
                zip.close();
            }
        }
        catch (IOException e)
        {
            // an apk that cannot be read counts as a failed validation
            updateCheckSumValidation();
        }
        catch(Exception exception)
        {
            // an entry that cannot be checked counts as a failed validation
            updateCheckSumValidation();
        }
    }//end of verifyApkEntriesSecondary
    
    /**
     * This method verifies the apk entries.
     * @param context
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesTertiary(Context context)
    {
        // Each verify method opens its own ZipFile and keeps no state between calls, so they can
        // run in any order or more than once.
        String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try
        {
            ZipFile zip = new ZipFile(filePath);
            try
            {

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) 
            {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory() ) 
                {
                    if(entry.getName().startsWith(NativeStrings.getString("~zv{x")) && 
                       entry.getName().endsWith(NativeStrings.getString("z~q|")))
                    {
                        // compare the entry's CRC with the stored checksum
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) )
                        { 
                            updateCheckSumValidation();
                        }
         
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("~|uu")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        {
                            updateCheckSumValidation();
                        }
                        
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("xxzt")) && 
                            entry.getName().endsWith(NativeStrings.getString("xxvy")))
                    {
                        // The raw entry name is passed unchanged as the lookup key.
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                    else if(entry.getName().equals(NativeStrings.getString("~zv{\u007f")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                }
            }
    
            }
            finally
            {
                zip.close();
            }
        }
        catch (IOException e)
        {
            // an apk that cannot be read counts as a failed validation
            updateCheckSumValidation();
        }
        catch(Exception exception)
        {
            // an entry that cannot be checked counts as a failed validation
            updateCheckSumValidation();
        }
    }//end of verifyApkEntriesTertiary
    
    /**
     * This method verifies the apk entries.
     * @param context
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesQuaternary(Context context)
    {
        // Fourth copy of the same scan; a failure here is reported through the same shared method
        // as in the other three.
        String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try
        {
            ZipFile zip = new ZipFile(filePath);
            try
            {

            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) 
            {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory() ) 
                {
                    if(entry.getName().startsWith(NativeStrings.getString("~zv{x")) && 
                       entry.getName().endsWith(NativeStrings.getString("z~q|")))
                    {
                        // compare the entry's CRC with the stored checksum
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        { 
                            updateCheckSumValidation();
                        }
               
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("~|uu")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")) ) ) 
                        { 
                            updateCheckSumValidation();
                        }
                        
                    }
                    else if(entry.getName().startsWith(NativeStrings.getString("xxzt")) && 
                            entry.getName().endsWith(NativeStrings.getString("xxvy")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                    else if(entry.getName().equals(NativeStrings.getString("~zv{\u007f")))
                    {
                        if( !matchesEntryCrc(entry.getCrc(), entry.getName()) ) 
                        { 
                            updateCheckSumValidation();
                        }
                    }
                }//end of if for !entry.isDirectory()
            }//end of all entries
    
            }
            finally
            {
                // Closing here releases the file handle whether the scan finished or threw.
                zip.close();
            }
        }
        catch (IOException e)
        {
            // an apk that cannot be read counts as a failed validation
            updateCheckSumValidation();
        }
        catch(Exception exception)
        {
            // an entry that cannot be checked counts as a failed validation
            updateCheckSumValidation();
        }
    }//end of verifyApkEntriesQuaternary
    
    
    /**
     * Method to match the entries' CRC with the stored one
     * @param crc32Value The value to match with.
     * @param name The name of the entry in apk.
     * @return returns true if matches else false.
     * @throws Exception
     */
    private static boolean matchesEntryCrc(long crc32Value, String name)
            throws Exception 
    {
        // The expected text is a fixed prefix joined to the CRC in decimal; ZipEntry.getCrc
        // returns -1 when the CRC is unknown, so such an entry produces the prefix followed by -1
        // and matches only if the stored value reads exactly that.
        String  macKeyLocal   = NativeStrings.getString("x\u007fu")+crc32Value;
        // The stored value is looked up by the rewritten entry name; anything this lookup throws
        // propagates to the calling scan's catch and is reported as a failure.
        String  macKeyRemoved = com.telnenor.security.StringDecoder.getString(name);
        // A match needs equal text and a stored value different from one specific string, so that
        // string never counts as a match; a null lookup result makes the first equals false,
        // giving a mismatch without throwing.
        if( (macKeyLocal.equals(macKeyRemoved)) && (!(macKeyRemoved.equals(NativeStrings.getString("~zvt\u007f")))) ) 
        {
            return true;
        }
        return false;
    }

    /**
     * Method to report a failed checksum validation
     */
    public static void updateCheckSumValidation()
    {
        // The same identifier is added to the shared list and inserted into the request body, so
        // the local record and the server see the same marker.
        String sCheckSumID = NativeStrings.getString("~zv{~");
        // Called once per mismatching entry, so one scan can add this identifier several times.
        TelnenorSecurity.mFindHackingTypes.add(sCheckSumID);
        NativeStrings.getString("x\u007fu");
        Context context = mActivityContext;
        // create request message
        String sDeviceID = null;
        // The device identifier comes from the secure settings store when an activity context has
        // been set, and otherwise from the shared helper.
        if ( context != null )
        {
            String android_id = Settings.Secure.getString(context.getContentResolver(), NativeStrings.getString("yxw{")); 
            sDeviceID = android_id;
        }
        else
        {
            sDeviceID = TelnenorSecurity.getDeviceID();
        }
        String baseURL = TelnenorSecurity.getBaseURL();
        // Appending to the local string leaves the value returned by getBaseURL unchanged for
        // other callers.
        baseURL += NativeStrings.getString("~zv{}");
        // The body joins three labelled parts in fixed order, application GUID, app version and
        // device ID, and a closing piece is appended next.
        String payLoad = NativeStrings.getString("~zv{|")   +TelnenorSecurity.getApplicationGUID()+
                         NativeStrings.getString("~zv{s")   +TelnenorSecurity.getAppVersion()    +
                         NativeStrings.getString("~zv{r")   +sDeviceID;
        payLoad += NativeStrings.getString("~zvt{");
        // The failure identifier, wrapped in two fixed pieces, replaces every occurrence of the
        // placeholder in the assembled body; if the placeholder is absent, the body is sent
        // without the identifier.
        payLoad = payLoad.replace(NativeStrings.getString("~zvtz"), NativeStrings.getString("~zvty") + sCheckSumID + NativeStrings.getString("~zvtx"));
        
        try 
        {
            // Send errors are swallowed so a failed report never interrupts the scan that called
            // this; the failure stays recorded in the shared list above.
            TelnenorSecurity.sendHttpsPostRequest(baseURL, payLoad);
        } 
        catch (Exception e) 
        {
            // ignored
        }
        return;
    }//end of updateCheckSumValidation

}//end of class
