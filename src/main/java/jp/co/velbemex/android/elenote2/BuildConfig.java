package jp.co.velbemex.android.elenote2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "jp.co.velbemex.android.charis";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "charis_gp";
    public static final int VERSION_CODE = 10604000;
    public static final String VERSION_NAME = "1.6.4";
    public static final String API_URL = "https://app.example/data/v2/";
    public static final boolean BILLING = true;
    public static final String INTERNAL_VERSION = "fix16382-#44";
}
