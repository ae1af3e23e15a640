package app.config;

/**
 * Build values fixed at compile time. isDebug, enableStrictMode and enableLog are all false in
 * this build.
 */
public final class AppConfig {

    public final static String buildType = "release";
    public final static String applicationId = "com.quavevex.reading.lite";
    public final static String versionName = "1.0.0";
    public final static int versionCode = 2;
    public final static String channel = "Huawei";
    public final static boolean isDebug = false;
    public final static boolean enableStrictMode = false;
    public final static boolean enableLog = false;

}
