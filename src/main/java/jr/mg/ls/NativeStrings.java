package jr.mg.ls;

import android.content.Context;

import java.util.HashMap;

public class NativeStrings {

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
        // Runs at class initialization, so the native methods are bound before any getString call.
        System.loadLibrary("q5hmf3jtr0qjd7ou7jl4t931gt");
    }

    /**
     * Results are cached per key and interned, so repeated keys share one instance. A null result
     * is stored, but get returns null again, so that key repeats the native lookup on every call.
     */
    public static String getString(String stringKey){
        String stringValue = mStringReferences.get(stringKey);
        if(stringValue == null){
            stringValue = ik6pg4nvtt88isssrq05thih9r(stringKey);
            if(stringValue != null){
                stringValue = stringValue.intern();
            }
            mStringReferences.put(stringKey, stringValue);
        }
        return stringValue;
    }
}
