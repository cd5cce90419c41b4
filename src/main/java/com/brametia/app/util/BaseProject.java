package com.brametia.app.util;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.telnenor.security.TelnenorSecurity;

import io.realm.Realm;
import jr.mg.ls.SecurityGuard;

/**
 * The app's Application: holds the session tokens that every API call sends, prepares Firebase
 * and the local store at start, and lets the security classes follow the resumed activity.
 */
public class BaseProject extends Application {
    public static String mBearerToken;
    public static String mRefreshToken;

    private static BaseProject mInstance;

    public static BaseProject getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FirebaseApp.initializeApp(this);
        Realm.init(this);
        registerActivityLifecycleCallbacks(new SecurityGuard.ActivityLifeCycle());
        registerActivityLifecycleCallbacks(new TelnenorSecurity.ActivityLifeCycle());
    }
}
