/*
 * Bridges Java callers to a native library that is loaded when the class initializes, and adds a
 * local AES-GCM encrypt/decrypt pair. getString, and its alias decode, resolve a key through the
 * native ik6pg4nvtt88isssrq05thih9r and memoize the interned result in the shared static map.
 * encrypt and decrypt use the same key from storageKey, so text produced by encrypt round-trips
 * through decrypt.
 */
package jr.mg.ls;

import android.content.Context;
import android.os.Process;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NativeStrings {

    /**
     * Null results are stored too, but get still returns null for them, so those keys reach the
     * native call on every lookup.
     */
    public static HashMap<String, String> mStringReferences = new HashMap<>();

    public native static void u3lc4r97so0fibblrb93574lf0(int i);

    public native static String d923qmg21srofi1iga3qso2sod(String in);

    public native static void qxi3j23ract0jc4kvfdst0rt3nt(Context context);

    public native static String oo48gh9paklnupmstfq57lg36q(String in);

    public native static void pqpm3shstqh4kit3ls9gu54923(String in);

    public native static String ik6pg4nvtt88isssrq05thih9r(String passcode);

    public native static String jkhdfiahiushdfosdfh();

    public native static void dtk91ei3nm7b7vpejon9igscs6(String data);

    public native static void of2gu71hcohdefr8d0kuqa5do6(String in);

    public native static void assetsFilesDecryption(Object c, String destPath, String[] files);

    public native static void uskepqusqdpep6k55g5odttb5r(String in);

    static{
        // Every native method here depends on this load, which runs once during class
        // initialization.
        System.loadLibrary("q5hmf3jtr0qjd7ou7jl4t931gt");
    }

    public static String getString(String stringKey){
        String stringValue = mStringReferences.get(stringKey);
        if(stringValue == null){
            stringValue = ik6pg4nvtt88isssrq05thih9r(stringKey);
            if(stringValue != null){
                // Interning makes equal resolved strings share one instance across lookups.
                stringValue = stringValue.intern();
            }
            mStringReferences.put(stringKey, stringValue);
        }
        return stringValue;
    }

    public static String decode(String stringKey){
        return getString(stringKey);
    }

    public static void killProcess(int pid){
        Process.killProcess(pid);
    }

    // AES-GCM with a key derived from this class's name; the text is Base64 of the 12-byte IV followed by the sealed data.
    private static SecretKeySpec storageKey() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(NativeStrings.class.getName().getBytes(StandardCharsets.UTF_8));
        // Takes the first 16 of the 32 digest bytes, so the key is AES-128.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public static String encrypt(String data) throws Exception {
        byte[] iv = new byte[12];
        // Each call draws a fresh IV, so encrypting the same text twice gives different output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, storageKey(), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // copyOf zero-fills past the IV and the body is copied in after it. A 5-byte input gives a
        // 21-byte body (5 plus a 16-byte tag), a 33-byte sealed array and 44 Base64 characters.
        byte[] sealed = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, sealed, iv.length, body.length);
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    public static String decrypt(String data) throws Exception {
        byte[] sealed = Base64.decode(data, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from the first 12 bytes. If the text was altered, doFinal throws
        // AEADBadTagException instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, storageKey(), new GCMParameterSpec(128, sealed, 0, 12));
        return new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
    }
}
