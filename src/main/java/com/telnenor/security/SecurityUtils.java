/*
 * Static pass-throughs: killProcess goes to android.os.Process, and encoding and decoding go to
 * NativeStrings, whose checked exceptions they pass on.
 */
package com.telnenor.security;

import android.os.Process;

import jr.mg.ls.NativeStrings;

public class SecurityUtils {

    public static void killProcess(int pid) {
        Process.killProcess(pid);
    }

    /**
     * Encrypts a value for storage; decodeValue reverses it.
     */
    public static String encodeValue(String value) throws Exception {
        return NativeStrings.encrypt(value);
    }

    public static String decodeValue(String value) throws Exception {
        return NativeStrings.decrypt(value);
    }
}
