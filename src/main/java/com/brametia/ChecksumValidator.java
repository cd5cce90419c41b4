/*
 * Scans the installed APK as a zip archive and compares the CRC values of selected entries with
 * expected values decoded by StringDecoder. Each checkApkEntries method walks every file entry and
 * picks entries matched by one of four name rules. For each match it derives a lookup key from the
 * name and calls verifyEntryChecksum. Any mismatch calls updateCheckSumValidation, which records a
 * check ID in TelnenorSecurity.mFindHackingTypes and posts a report to a URL built from
 * TelnenorSecurity.getBaseURL. Scan and report errors are caught and dropped, so callers see an
 * exception only when TelnenorSecurity.mAppContext is null.
 */
package com.brametia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jr.mg.ls.NativeStrings;

/**
 * Extends Activity, but every member is static and is called directly rather than through an
 * Activity instance.
 */
public class ChecksumValidator extends Activity {
	/**
	 * Optional context used to read the device ID from Settings.Secure. While it is null,
	 * updateCheckSumValidation uses TelnenorSecurity.getDeviceID instead.
	 */
	public static Context mActivityContext=null;
	
	/**
	 * Reads the APK path from TelnenorSecurity.mAppContext before the try block, so a null
	 * mAppContext throws to the caller instead of being caught.
	 */
	@SuppressLint("NewApi")
	public static void checkApkEntries1(Context activ)
	{
		String pkgName = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(pkgName);
			Enumeration<?> entries = zipFile.entries();
			ZipEntry zipEntry;
			while(entries.hasMoreElements()) {
				zipEntry = (ZipEntry) entries.nextElement();
				// Only file entries are checked, because directories carry no data CRC.
				if(zipEntry.isDirectory()) {
					continue;
				}
				// The four rules form an else-if chain, so an entry is checked at most once, by
				// the first rule it matches. Entries that match no rule are skipped.
				if(zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("z~q|"))) {
					// The lookup key is the name with every occurrence of one string replaced,
					// then every occurrence of a second substring replaced. String.replace changes
					// all matches, not only the leading prefix.
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~zv{x"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												// Called once per failing entry, so several
												// mismatches in one scan produce several reports.
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~|uu"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("xxvy"))) {
					// For this rule and the exact-name rule below, the raw entry name is the
					// lookup key.
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				} else if(zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				}
			}
			// Any exception in the loop, including one from StringDecoder.decode, jumps past this
			// call to the empty catch blocks and ends the scan of the remaining entries.
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * Performs exactly the same scan and reporting as checkApkEntries1.
	 */
	@SuppressLint("NewApi")
	public static void checkApkEntries2(Context activ)
	{
		String pkgName = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(pkgName);
			Enumeration<?> entries = zipFile.entries();
			ZipEntry zipEntry;
			while(entries.hasMoreElements()) {
				zipEntry = (ZipEntry) entries.nextElement();
				if(zipEntry.isDirectory()) {
					continue;
				}
				if(zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("z~q|"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~zv{x"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~|uu"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("xxvy"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				} else if(zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				}
			}
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * Performs exactly the same scan and reporting as checkApkEntries1.
	 */
	@SuppressLint("NewApi")
	public static void checkApkEntries3(Context activ)
	{
		String pkgName = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(pkgName);
			Enumeration<?> entries = zipFile.entries();
			ZipEntry zipEntry;
			while(entries.hasMoreElements()) {
				zipEntry = (ZipEntry) entries.nextElement();
				if(zipEntry.isDirectory()) {
					continue;
				}
				if(zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("z~q|"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~zv{x"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~|uu"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("xxvy"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				} else if(zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				}
			}
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}
	
	/**
	 * Performs exactly the same scan and reporting as checkApkEntries1.
	 */
	@SuppressLint("NewApi")
	public static void checkApkEntries4(Context activ)
	{
		String pkgName = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(pkgName);
			Enumeration<?> entries = zipFile.entries();
			ZipEntry zipEntry;
			while(entries.hasMoreElements()) {
				zipEntry = (ZipEntry) entries.nextElement();
				if(zipEntry.isDirectory()) {
					continue;
				}
				if(zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("z~q|"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~zv{x"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
					if(!verifyEntryChecksum(
							zipEntry.getCrc(),
							zipEntry.getName()
							.replace(NativeStrings.getString("~|uu"),
									NativeStrings.getString("x\u007fu"))
									.replace(NativeStrings.getString("zsu"),
											NativeStrings.getString("~")))
											) {
												updateCheckSumValidation();
											}
				} else if(zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) &&
						zipEntry.getName().endsWith(
						NativeStrings.getString("xxvy"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				} else if(zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
					if(!verifyEntryChecksum(zipEntry.getCrc(),
							zipEntry.getName())) {
						updateCheckSumValidation();
					}
				}
			}
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}
	
	// Compares the entry's CRC with the checksum looked up for the entry name.
	private static boolean verifyEntryChecksum(long expectedChecksum, String entryName) throws Exception {
		// Builds the comparison string as a fixed prefix plus the CRC in decimal. For example, a
		// CRC of 3735928559 gives that prefix followed by the digits 3735928559.
		String currentFileChecksum = NativeStrings.getString("x\u007fu") + expectedChecksum;
		// Decodes the value stored under the derived key. If decode throws, the exception
		// propagates into the scanning loop.
		String  secureStringChecksum = StringDecoder.decode(entryName);
		// Passes only when the two strings match and the decoded value is not one fixed sentinel
		// string, so that decoded value always fails.
		return currentFileChecksum.equals(secureStringChecksum) && !secureStringChecksum.equals(NativeStrings.getString("~zvt\u007f"));
	}
	
	// Records the checksum failure and reports it to the server.
	public static void updateCheckSumValidation() {
		// The same check ID is recorded locally and also inserted into the posted payload.
		String checkSumID=NativeStrings.getString("~zv{~");
		// Makes one add call per failure, so repeated failures add the same ID again.
		TelnenorSecurity.mFindHackingTypes.add(checkSumID);
		
		NativeStrings.getString("x\u007fu");
		String deviceID;
		// Takes the device ID from Settings.Secure through mActivityContext's content resolver
		// when that field is set, and otherwise from TelnenorSecurity.
		if(ChecksumValidator.mActivityContext==null)
			deviceID = TelnenorSecurity.getDeviceID();
		else
			deviceID = Settings.Secure.getString(ChecksumValidator.mActivityContext.getContentResolver(),
					NativeStrings.getString("yxw{"));
		
		// The report URL is the server base URL followed by a fixed path.
		String hackingPreventionURL = TelnenorSecurity.getBaseURL()+NativeStrings.getString("~zv{}");
    	// The payload joins fixed fragments with the app GUID, the app version and the device ID,
    	// in that order.
    	String hackingPreventionPostData=NativeStrings.getString("~zv{|")+TelnenorSecurity.getApplicationGUID()+NativeStrings.getString("~zv{s")+TelnenorSecurity.getAppVersion()+NativeStrings.getString("~zv{r")+deviceID+NativeStrings.getString("~zvt{");
    	// Then every occurrence of a placeholder fragment is replaced by the check ID wrapped
    	// between two fixed strings.
    	hackingPreventionPostData=hackingPreventionPostData.replace(NativeStrings.getString("~zvtz"), NativeStrings.getString("~zvty")+checkSumID+NativeStrings.getString("~zvtx"));
    	try {
			// Errors from the HTTPS POST are caught and dropped, so a failed report does not stop
			// the calling scan.
			TelnenorSecurity.sendHttpsPostRequest(hackingPreventionURL, hackingPreventionPostData);
		} catch (Exception e) {
		}
	}
}
