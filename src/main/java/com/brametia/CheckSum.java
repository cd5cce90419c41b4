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
 * Each pass walks every file entry of the installed package and compares the CRC-32 of selected
 * entries with an expected value carried in a name. Any mismatch records a hacking type and posts
 * a report. Only static members are used, so no instance of this Activity is needed.
 */
public class CheckSum extends Activity {
    /**
     * When set, the device id in reports is read from Settings.Secure through this context's
     * resolver; otherwise TelnenorSecurity.getDeviceID() supplies it.
     */
    public static Context mActivityContext = null;
	
	/**
	 * The package path comes from TelnenorSecurity.mAppContext, not from aContext, so that field
	 * must be set before any pass runs. All four passes share this body, so a change to one rule
	 * has to be copied to the other three.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkEntriesFirstPass(Context aContext){
	    // Path of the app package file
	    String apkPackage = null;
	    
	    // Get value
	    apkPackage = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
	    
	    // Any exception, from opening the file, reading entries or decoding names, ends the pass
	    // silently. Entries not yet visited are then not checked, and nothing is reported for
	    // them.
	    try {
	        final ZipFile apk = new ZipFile(apkPackage);
	        try {

	        Enumeration<? extends ZipEntry> apkEntries = apk.entries();

	        while (apkEntries.hasMoreElements()) {
	            // Grab the the next APK jar entry
	            ZipEntry apkEntry = apkEntries.nextElement();
	            
               	// Directory entries hold no data, so they have no CRC worth comparing.
               	if (!apkEntry.isDirectory()) // Skip directories!
               	{
	                // Grab the properties
               		String		entryName		= null;
    	            String		properEntryName	= null;

                   	// getCrc gives the unsigned 32-bit value as a long, for example 4294967295
                   	// rather than -1. A real -1 means the CRC is unknown, and the compared text
                   	// then ends in "-1".
                   	long crcVal = apkEntry.getCrc(); 
                   	// Rules are tried in order and each matching rule ends with continue. An entry
                   	// matching an earlier rule is never tested against a later one.
                   	entryName = apkEntry.getName();

               		// Entries checked by prefix and suffix
                  	if(entryName.startsWith(NativeStrings.getString("~zv{x")) && entryName.endsWith(NativeStrings.getString("z~q|")))
                   	{
                       	// Derive the name that carries the expected crc value
                       	properEntryName = entryName.replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu"));
                      	// String.replace substitutes every occurrence, not only the prefix. A name
                      	// that repeats either pattern in the middle is rewritten there as well
                      	// before it is decoded.
                      	properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));
                       
                       	// Check if current crc value and crc value from the file name are the same or not
                       	if(!matchesExpectedCrc(crcVal, properEntryName)) {
                       		// One report is sent per mismatching entry. Several bad entries in one
                       		// pass, or the same entry in several passes, each add the type again
                       		// and post again.
                       		updateCheckSumValidation();
                       	}
                       	continue;
                   	}

                   
                   	// Entries checked by prefix
                   	if(entryName.startsWith(NativeStrings.getString("~|uu"))) {
                  			 // Derive the name that carries the expected crc value
                    	properEntryName = entryName.replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu"));
                     	properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));
                       
                       	// Check if current crc value and crc value from the file name are the same or not
                       	if(!matchesExpectedCrc(crcVal, properEntryName)) {
                       		updateCheckSumValidation();
                       	}
						continue;
                   	}

               		// Entries checked by prefix and suffix under their own name
                  	if(entryName.startsWith(NativeStrings.getString("xxzt")) && entryName.endsWith(NativeStrings.getString("xxvy")))  {
                       	// Here the entry's own name is decoded without rewriting, so the expected
                       	// CRC must be encoded in the name exactly as stored.
                       	if(!matchesExpectedCrc(crcVal, entryName)) {
                       		updateCheckSumValidation();
                       	}
                       	continue;
                	}
                  	
                  	// Entry checked by exact name
                  	if(entryName.equals(NativeStrings.getString("~zv{\u007f"))) {
                       	if(!matchesExpectedCrc(crcVal, entryName)) {
                       		updateCheckSumValidation();
                       	}
                 	}
                  	
               	}
	        }
	        } finally {
	            // The file is closed whether or not the loop finishes normally.
	            apk.close();
	        }
	    } catch (IOException e) {
	    } catch (Exception e) {
		}
	}
	
	/**
	 * Same rules and behaviour as the first pass.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkEntriesSecondPass(Context aContext){
	   // Path of the app package file
	   String apkPackage = null;
	    
	   // Get value
	   apkPackage = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
	    
	   try {
		   
	      final ZipFile apk = new ZipFile(apkPackage);
	      try {

	      Enumeration<? extends ZipEntry> apkEntries = apk.entries();

	      while (apkEntries.hasMoreElements()) {
	            // Grab the the next APK jar entry
	            ZipEntry apkEntry = apkEntries.nextElement();
	            
               	if (!apkEntry.isDirectory()) // Skip directories!
               	{
	                // Grab the properties
               		String		entryName		= null;
    	            String		properEntryName	= null;

                   	long crcVal = apkEntry.getCrc(); 
                   	entryName = apkEntry.getName();
                   
               		// Entries checked by prefix and suffix
                  	if(entryName.startsWith(NativeStrings.getString("~zv{x")) && entryName.endsWith(NativeStrings.getString("z~q|")))
                   	{
                       	// Derive the name that carries the expected crc value
                       	properEntryName = entryName.replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu"));
                      	properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));
                       
                       	// Check if current crc value and crc value from the file name are the same or not
                       	if(!matchesExpectedCrc(crcVal, properEntryName)) {
                       		updateCheckSumValidation();
                       	}
                       	continue;
                   	}

                   
                   	// Entries checked by prefix
                   	if(entryName.startsWith(NativeStrings.getString("~|uu"))) {
                  			 // Derive the name that carries the expected crc value
                    	properEntryName = entryName.replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu"));
                     	properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));
                       
                       	// Check if current crc value and crc value from the file name are the same or not
                       	if(!matchesExpectedCrc(crcVal, properEntryName)) {
                       		updateCheckSumValidation();
                       	}
						continue;
                   	}

               		// Entries checked by prefix and suffix under their own name
                  	if(entryName.startsWith(NativeStrings.getString("xxzt")) && entryName.endsWith(NativeStrings.getString("xxvy")))  {
                       	if(!matchesExpectedCrc(crcVal, entryName)) {
                       		updateCheckSumValidation();
                       	}
                       	continue;
                	}
                  	
                  	// Entry checked by exact name
                  	if(entryName.equals(NativeStrings.getString("~zv{\u007f"))) {
                       	if(!matchesExpectedCrc(crcVal, entryName)) {
                       		updateCheckSumValidation();
                       	}
                 	}
                  	
               	}
	        }
	        } finally {
	            apk.close();
	        }
	    } catch (IOException ignored) {
	    } catch (Exception e) {
		}
	}

	/**
	 * Same rules and behaviour as the first pass.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkEntriesThirdPass(Context aContext){
		// Path of the app package file
		String apkPackage = null;

		// Get value
		apkPackage = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			final ZipFile apk = new ZipFile(apkPackage);
			try {

			Enumeration<? extends ZipEntry> apkEntries = apk.entries();

			while (apkEntries.hasMoreElements()) {
				// Grab the the next APK jar entry
				ZipEntry apkEntry = apkEntries.nextElement();

				if (!apkEntry.isDirectory()) // Skip directories!
				{
	                // Grab the properties
					String		entryName		= null;
					String		properEntryName	= null;

					long crcVal = apkEntry.getCrc();
					entryName = apkEntry.getName();

					// Entries checked by prefix and suffix
					if(entryName.startsWith(NativeStrings.getString("~zv{x")) && entryName.endsWith(NativeStrings.getString("z~q|")))
					{
                       	// Derive the name that carries the expected crc value
						properEntryName = entryName.replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu"));
						properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));

                       	// Check if current crc value and crc value from the file name are the same or not
						if(!matchesExpectedCrc(crcVal, properEntryName)) {
							updateCheckSumValidation();
						}
						continue;
					}


					// Entries checked by prefix
					if(entryName.startsWith(NativeStrings.getString("~|uu"))) {
                  			 // Derive the name that carries the expected crc value
						properEntryName = entryName.replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu"));
						properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));

                       	// Check if current crc value and crc value from the file name are the same or not
						if(!matchesExpectedCrc(crcVal, properEntryName)) {
							updateCheckSumValidation();
						}
						continue;
					}

					// Entries checked by prefix and suffix under their own name
					if(entryName.startsWith(NativeStrings.getString("xxzt")) && entryName.endsWith(NativeStrings.getString("xxvy")))  {
						if(!matchesExpectedCrc(crcVal, entryName)) {
							updateCheckSumValidation();
						}
						continue;
					}

					// Entry checked by exact name
					if(entryName.equals(NativeStrings.getString("~zv{\u007f"))) {
						if(!matchesExpectedCrc(crcVal, entryName)) {
							updateCheckSumValidation();
						}
					}

				}
			}
			} finally {
				apk.close();
			}
		} catch (IOException e) {
        } catch (Exception e) {
		}
	}

	/**
	 * Same rules and behaviour as the first pass.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkEntriesFourthPass(Context aContext){
		// Path of the app package file
		String apkPackage = null;

		// Get value
		apkPackage = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			final ZipFile apk = new ZipFile(apkPackage);
			try {

			Enumeration<? extends ZipEntry> apkEntries = apk.entries();

			while (apkEntries.hasMoreElements()) {
				// Grab the the next APK jar entry
				ZipEntry apkEntry = apkEntries.nextElement();

				if (!apkEntry.isDirectory()) // Skip directories!
				{
	                // Grab the properties
					String		entryName		= null;
					String		properEntryName	= null;

					long crcVal = apkEntry.getCrc();
					entryName = apkEntry.getName();

					// Entries checked by prefix and suffix
					if(entryName.startsWith(NativeStrings.getString("~zv{x")) && entryName.endsWith(NativeStrings.getString("z~q|")))
					{
                       	// Derive the name that carries the expected crc value
						properEntryName = entryName.replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu"));
						properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));

                       	// Check if current crc value and crc value from the file name are the same or not
						if(!matchesExpectedCrc(crcVal, properEntryName)) {
							updateCheckSumValidation();
						}
						continue;
					}


					// Entries checked by prefix
					if(entryName.startsWith(NativeStrings.getString("~|uu"))) {
                  			 // Derive the name that carries the expected crc value
						properEntryName = entryName.replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu"));
						properEntryName = properEntryName.replace(NativeStrings.getString("zsu"), NativeStrings.getString("~"));

                       	// Check if current crc value and crc value from the file name are the same or not
						if(!matchesExpectedCrc(crcVal, properEntryName)) {
							updateCheckSumValidation();
						}
						continue;
					}

					// Entries checked by prefix and suffix under their own name
					if(entryName.startsWith(NativeStrings.getString("xxzt")) && entryName.endsWith(NativeStrings.getString("xxvy")))  {
						if(!matchesExpectedCrc(crcVal, entryName)) {
							updateCheckSumValidation();
						}
						continue;
					}

					// Entry checked by exact name
					if(entryName.equals(NativeStrings.getString("~zv{\u007f"))) {
						if(!matchesExpectedCrc(crcVal, entryName)) {
							updateCheckSumValidation();
						}
					}

				}
			}
			} finally {
				apk.close();
			}
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * Compare the crc32 value of an entry with the value decoded from the given file name
	 * 
	 * @param aCheckSum
	 *            Check sum value
	 * @param aFileName
	 *            File with crc in file name
	 * @return either true or false
	 * @throws Exception
	 */
	private static boolean matchesExpectedCrc(long aCheckSum, String aFileName) throws Exception {

		// Current crc value as text
		String extractedValue = NativeStrings.getString("x\u007fu") + aCheckSum;
		// The decoded name must equal the same fixed prefix followed by the decimal CRC. With a
		// CRC of 305419896, it must decode to that prefix plus "305419896", with no padding or
		// hex.
		String decryptedValue = com.telnenor.security.StringDecoder.decodeString(aFileName);
		
		// Even an exact match is rejected when the decoded value equals this one fixed string, so
		// such an entry always counts as a mismatch.
		if(extractedValue.equals(decryptedValue) && !decryptedValue.equals(NativeStrings.getString("~zvt\u007f"))) {
			return true;
		}
		
		return false;
	}
    
	/** Update checksum validation
	 * 
	 */
	public static void updateCheckSumValidation() {
		// Hacking type
		String aHackingType = NativeStrings.getString("~zv{~");
		// The type is recorded before any network work, so it stays recorded even if the report
		// below fails.
		TelnenorSecurity.mFindHackingTypes.add(aHackingType);
		
	    // Device id
	    String deviceId = NativeStrings.getString("x\u007fu");
  		
    	if(mActivityContext != null) {
    		// Get device id
			deviceId	= Settings.Secure.getString(mActivityContext.getContentResolver(),
					NativeStrings.getString("yxw{"));
    	} else {
    		// Get device id
    		deviceId = TelnenorSecurity.getDeviceID();
    	}
    	
    	// Build the url
    	String base_url                  = TelnenorSecurity.getBaseURL();
    	String addin_url                 = NativeStrings.getString("~zv{}");    
    	String url                       = base_url + addin_url;
    	
		// http parameter
		String http_param                = NativeStrings.getString("~zv{|")+ TelnenorSecurity.getApplicationGUID() + NativeStrings.getString("~zv{s") + TelnenorSecurity.getAppVersion() + NativeStrings.getString("~zv{r") + deviceId + NativeStrings.getString("~zvt{");
		// The placeholder in the parameter string is replaced by the hacking type wrapped in the
		// surrounding fixed text. The template must therefore still contain that placeholder after
		// concatenation.
		http_param						 = http_param.replace(NativeStrings.getString("~zvtz"), NativeStrings.getString("~zvty") + aHackingType + NativeStrings.getString("~zvtx"));

    	try {
    		// A failed post is swallowed and not retried, so the server may never hear of a
    		// mismatch that was recorded locally.
    		TelnenorSecurity.sendHttpsPostRequest(url, http_param);
    	} catch (Exception e) {
   		}
	}
}
