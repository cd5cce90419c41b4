package com.brametia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brametia";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 32;

    public static final String VERSION_NAME = "2.3.2";
    
    public static final String APP_PLATFORM = "Android";
    public static final String  APP_NAME= "InstallerBuddy";
    public static final String APP_BUILD_LINE = "Production";
    public static final String APP_LINE_HT = "web.installer-service.example";
    public static final String APP_START_LINE_HT1 = "https://web.installer-service.example/v2.5/";
    public static final String APP_LINE_HT2 = "api.installer-service.example";
    public static final String APP_END_LINE_HT2 = "https://api.installer-service.example/installerapi_v2/public/v2.1/";
    public static final String APP_AWS_LINE = "https://files.installer-service.example/";

}
