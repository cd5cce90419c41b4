/* Stand-in for the app's native library (JNI, built for this machine): the string lookup hands back its key unchanged, or this machine's value for a key in the settings file named by -Dbrametia.settings; the checks find nothing; the rest do nothing. */
#include <jni.h>
#include <stddef.h>

static jobject settings;      /* java.util.Properties (global ref), NULL when no settings file is named */
static jmethodID getProperty; /* Properties.getProperty(String key, String defaultValue) */

/* Runs inside System.loadLibrary: an exception left pending here (e.g. a missing settings file) is thrown by it. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID systemGetProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring path = (*env)->CallStaticObjectMethod(env, system, systemGetProperty, (*env)->NewStringUTF(env, "brametia.settings"));
    if (path == NULL) return JNI_VERSION_1_6;
    jclass fileInput = (*env)->FindClass(env, "java/io/FileInputStream");
    jobject in = (*env)->NewObject(env, fileInput, (*env)->GetMethodID(env, fileInput, "<init>", "(Ljava/lang/String;)V"), path);
    if ((*env)->ExceptionCheck(env)) return JNI_VERSION_1_6;
    jclass properties = (*env)->FindClass(env, "java/util/Properties");
    jobject loaded = (*env)->NewObject(env, properties, (*env)->GetMethodID(env, properties, "<init>", "()V"));
    (*env)->CallVoidMethod(env, loaded, (*env)->GetMethodID(env, properties, "load", "(Ljava/io/InputStream;)V"), in);
    if ((*env)->ExceptionCheck(env)) return JNI_VERSION_1_6;
    (*env)->CallVoidMethod(env, in, (*env)->GetMethodID(env, fileInput, "close", "()V"));
    if ((*env)->ExceptionCheck(env)) return JNI_VERSION_1_6;
    getProperty = (*env)->GetMethodID(env, properties, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    settings = (*env)->NewGlobalRef(env, loaded);
    return JNI_VERSION_1_6;
}

/* jr.mg.ls.NativeStrings: the lookup behind getString */
JNIEXPORT jstring JNICALL Java_jr_mg_ls_NativeStrings_ik6pg4nvtt88isssrq05thih9r(JNIEnv *env, jclass cls, jstring key) {
    if (settings == NULL || key == NULL) return key;
    return (*env)->CallObjectMethod(env, settings, getProperty, key, key);
}

/* jr.mg.ls.NativeStrings: the other String transforms hand back their input unchanged */
JNIEXPORT jstring JNICALL Java_jr_mg_ls_NativeStrings_d923qmg21srofi1iga3qso2sod(JNIEnv *env, jclass cls, jstring in) { return in; }
JNIEXPORT jstring JNICALL Java_jr_mg_ls_NativeStrings_oo48gh9paklnupmstfq57lg36q(JNIEnv *env, jclass cls, jstring in) { return in; }
JNIEXPORT jstring JNICALL Java_jr_mg_ls_NativeStrings_jkhdfiahiushdfosdfh(JNIEnv *env, jclass cls) { return NULL; }

/* jr.mg.ls.NativeStrings: the rest do nothing */
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_u3lc4r97so0fibblrb93574lf0(JNIEnv *env, jclass cls, jint i) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_qxi3j23ract0jc4kvfdst0rt3nt(JNIEnv *env, jclass cls, jobject context) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_pqpm3shstqh4kit3ls9gu54923(JNIEnv *env, jclass cls, jstring in) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_dtk91ei3nm7b7vpejon9igscs6(JNIEnv *env, jclass cls, jstring data) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_of2gu71hcohdefr8d0kuqa5do6(JNIEnv *env, jclass cls, jstring in) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_assetsFilesDecryption(JNIEnv *env, jclass cls, jobject c, jstring destPath, jobjectArray files) {}
JNIEXPORT void JNICALL Java_jr_mg_ls_NativeStrings_uskepqusqdpep6k55g5odttb5r(JNIEnv *env, jclass cls, jstring in) {}

/* jr.mg.ls.RootCheckerNative: the root checks find nothing (0 found) */
JNIEXPORT jint JNICALL Java_jr_mg_ls_RootCheckerNative_g3c1j0rbfdq6t6kqgd4l224j00(JNIEnv *env, jobject self, jboolean reret) { return 0; }
JNIEXPORT jint JNICALL Java_jr_mg_ls_RootCheckerNative_v9p7vq5poq504394g3kb1tv0jn(JNIEnv *env, jobject self, jobjectArray obj) { return 0; }

/* jr.mg.ls.SecurityGuard and com.telnenor.security.TelnenorSecurity: the frida set-up finds nothing and does nothing */
JNIEXPORT void JNICALL Java_jr_mg_ls_SecurityGuard_fridainit(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_com_telnenor_security_TelnenorSecurity_fridainit(JNIEnv *env, jclass cls) {}
