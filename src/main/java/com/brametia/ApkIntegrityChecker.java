/*
 * Scans the installed APK as a zip archive and compares each selected entry's stored CRC-32 with
 * an expected value that StringDecoder returns for a key built from the entry's name. The four
 * public check methods walk the entries with the same four name rules. matchesEntryChecksum does
 * each comparison, and updateCheckSumValidation records a hacking type in
 * TelnenorSecurity.mFindHackingTypes and posts a report. The archive path is read from
 * TelnenorSecurity.mAppContext, so that field must be set before any check runs. A mismatch does
 * not stop the scan, so each failing entry produces its own report.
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

public class ApkIntegrityChecker extends Activity {
	/**
	 * Read only by updateCheckSumValidation, where a null value makes it take the device
	 * identifier from TelnenorSecurity.getDeviceID() instead of the secure settings.
	 */
	public static Context mActivityContext = null;

	// Compares the CRC of selected APK entries with the stored checksums and reports a mismatch
	@SuppressLint("NewApi")
	public static void checkApkZipEntriesFirst(Context context) {
		// Declared before the try so the finally block can close it. It stays null if the
		// constructor throws, and the null check below covers that case.
		ZipFile zipFile = null;
		Enumeration<? extends ZipEntry> zipEntries;
		// Overwritten by each matched entry, so it holds only the latest result. That is why the
		// report is sent inside the loop rather than after it.
		boolean matchCRCValue = true;
		ZipEntry zipEntry;
		
		// The path comes from TelnenorSecurity.mAppContext, not from the argument. That field must
		// be set before the call, because this line sits outside the try and an error here reaches
		// the caller.
		String path = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			zipFile = new ZipFile(path);

			zipEntries = zipFile.entries();

			// The branches are tried in order and the first rule that matches wins. Entries that
			// match no rule are never checked.
			while (zipEntries.hasMoreElements()) {
				zipEntry = (ZipEntry) zipEntries.nextElement();
				if (!zipEntry.isDirectory()) {
					// The lookup key comes from two replace calls: the matched prefix is swapped
					// for another string, then a second substring is rewritten. String.replace
					// changes every occurrence, not just the first, so a name that repeats either
					// substring is rewritten in each place.
					if (zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) && zipEntry.getName().endsWith(NativeStrings.getString("z~q|"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) && zipEntry.getName().endsWith(NativeStrings.getString("xxvy"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					}
				}
			}

			// Any exception thrown by the scan lands in the empty catch blocks below, so a caller
			// gets no signal that the check stopped early.
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
	
	}

	// Compares the CRC of selected APK entries with the stored checksums and reports a mismatch
	@SuppressLint("NewApi")
	public static void checkApkZipEntriesSecond(Context context) {
		ZipFile zipFile = null;
		Enumeration<? extends ZipEntry> zipEntries;
		boolean matchCRCValue = true;
		ZipEntry zipEntry;

		String path = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			zipFile = new ZipFile(path);

			zipEntries = zipFile.entries();

			while (zipEntries.hasMoreElements()) {
				zipEntry = (ZipEntry) zipEntries.nextElement();
				// Unlike the other three methods, this one wraps each entry in its own try. An
				// exception from the comparison or the report then skips only that entry, and the
				// scan goes on to the next one.
				try {
				if (!zipEntry.isDirectory()) {
					if (zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) && zipEntry.getName().endsWith(NativeStrings.getString("z~q|"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) && zipEntry.getName().endsWith(NativeStrings.getString("xxvy"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					}
				}
				} catch (Exception e) {
				}
			}

			// If the archive cannot be opened or enumerated, the outer catches end the method
			// without any report.
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
		
	}

	// Compares the CRC of selected APK entries with the stored checksums and reports a mismatch
	@SuppressLint("NewApi")
	public static void checkApkZipEntriesThird(Context context) {
		ZipFile zipFile = null;
		Enumeration<? extends ZipEntry> zipEntries;
		boolean matchCRCValue = true;
		ZipEntry zipEntry;

		String path = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			zipFile = new ZipFile(path);

			zipEntries = zipFile.entries();

			while (zipEntries.hasMoreElements()) {
				zipEntry = (ZipEntry) zipEntries.nextElement();
				// The matching and reporting here follow the same four rules, in the same order,
				// as checkApkZipEntriesFirst.
				if (!zipEntry.isDirectory()) {
					if (zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) && zipEntry.getName().endsWith(NativeStrings.getString("z~q|"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) && zipEntry.getName().endsWith(NativeStrings.getString("xxvy"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					}
				}
			}

			// Exceptions end the whole scan at the failing entry. Entries after it are not
			// checked.
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
	}

	// Compares the CRC of selected APK entries with the stored checksums and reports a mismatch
	@SuppressLint("NewApi")
	public static void checkApkZipEntriesFourth(Context context) {
		ZipFile zipFile = null;
		Enumeration<? extends ZipEntry> zipEntries;
		boolean matchCRCValue = true;
		ZipEntry zipEntry;

		String path = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			zipFile = new ZipFile(path);

			zipEntries = zipFile.entries();

			while (zipEntries.hasMoreElements()) {
				zipEntry = (ZipEntry) zipEntries.nextElement();
				// The rules and the order of the branches match the other three check methods.
				if (!zipEntry.isDirectory()) {
					if (zipEntry.getName().startsWith(NativeStrings.getString("~zv{x")) && zipEntry.getName().endsWith(NativeStrings.getString("z~q|"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~zv{x"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("~|uu"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(),
								zipEntry.getName().replace(NativeStrings.getString("~|uu"), NativeStrings.getString("x\u007fu")).replace(NativeStrings.getString("zsu"), NativeStrings.getString("~")));
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().startsWith(NativeStrings.getString("xxzt")) && zipEntry.getName().endsWith(NativeStrings.getString("xxvy"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					} else if (zipEntry.getName().equals(NativeStrings.getString("~zv{\u007f"))) {
						matchCRCValue = matchesEntryChecksum(zipEntry.getCrc(), zipEntry.getName());
						if(matchCRCValue == false) {
							updateCheckSumValidation();
						}
					}
				}
			}
			// An exception while reading any entry ends the scan here, and nothing further is
			// reported.
			zipFile.close();
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * Builds the expected text as a decoded prefix followed by the CRC in decimal. For example, a
	 * CRC of 305419896 becomes the prefix plus "305419896". ZipEntry.getCrc returns -1 when the
	 * CRC is unknown, giving the prefix plus "-1". It returns true only when StringDecoder's value
	 * equals that text and is not one specific reserved value.
	 */
	private static boolean matchesEntryChecksum(long crc32Value, String filename) throws Exception {
		String currentFileChecksum;
		String secureStringChecksum;

		// Concatenating a long to a String writes it in decimal, so the stored values must be
		// decimal too.
		currentFileChecksum = NativeStrings.getString("x\u007fu") + crc32Value;
		secureStringChecksum = StringDecoder.getString(filename);

		// equals is called on the locally built string, so a null from StringDecoder makes the
		// first test false. The second test is then skipped and never throws.
		if (currentFileChecksum.equals(secureStringChecksum) && !secureStringChecksum.equals(NativeStrings.getString("~zvt\u007f"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Called once for each mismatching entry. It records the hacking type locally first, so the
	 * record survives even if the network report fails.
	 */
	public static void updateCheckSumValidation() {
		String hackingType = NativeStrings.getString("~zv{~");	
		TelnenorSecurity.mFindHackingTypes.add(hackingType);
		
		String name = NativeStrings.getString("x\u007fu");
		String valueIMEI = "";
		
		// mActivityContext is static and may be null. In that case the identifier comes from
		// TelnenorSecurity.getDeviceID() instead of the settings lookup.
		if (mActivityContext != null) {
			// Settings.Secure.getString may return null. Concatenating it below would then place
			// the text "null" in the payload.
			valueIMEI = Settings.Secure.getString(mActivityContext.getContentResolver(), NativeStrings.getString("yxw{"));
		} else {
			valueIMEI = TelnenorSecurity.getDeviceID();
		}
		
		// The endpoint is the base URL from TelnenorSecurity with a decoded path appended.
		String strURL = TelnenorSecurity.getBaseURL() + NativeStrings.getString("~zv{}");

		// Build the report payload and insert the detected hacking type
		String strLog = NativeStrings.getString("~zv{|") + TelnenorSecurity.getApplicationGUID() + NativeStrings.getString("~zv{s") + TelnenorSecurity.getAppVersion() + NativeStrings.getString("~zv{r") + valueIMEI + NativeStrings.getString("~zvt{");

		// The decoded placeholder is replaced at every occurrence by the hacking type wrapped in
		// two decoded strings. If the payload has no placeholder, the log is sent unchanged.
		strLog = strLog.replace(NativeStrings.getString("~zvtz"), NativeStrings.getString("~zvty") + hackingType + NativeStrings.getString("~zvtx"));
		
		try	{
			// Failures of the request are swallowed. The caller cannot tell whether the report
			// arrived, and the scan simply goes on to the next entry.
			TelnenorSecurity.sendHttpsPostRequest(strURL, strLog);
		} catch (Exception e) {}
	}
	
}
