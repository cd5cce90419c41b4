// Stand-in for the app's hidden-string decoder: it decodes nothing and hands back its key unchanged.
package com.telnenor.security;

public class StringDecoder {
    public static String getString(String key) {
        return key;
    }

    public static String decode(String key) {
        return getString(key);
    }

    public static String decodeString(String key) {
        return getString(key);
    }
}
