package cn.lannenia.supersdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    // Fields from build type: debug
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    //当前application的ID
    public static final String LIBRARY_PACKAGE_NAME = "cn.lannenia.supersdk";
    //穿山甲
    public static final String Gromore_APP_NAME = "magejqp";
    public static final String Gromore_APP_ID = "YOUR_GROMORE_APP_ID";
    public static final String Gromore_SPLASH_UNIT_ID = "YOUR_GROMORE_SPLASH_UNIT_ID";
    public static final String Gromore_SPLASH_CODE_ID = "YOUR_GROMORE_SPLASH_CODE_ID";
    public static final String Splash_String_Color = "#000000";
    //umeng
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String UM_MESSAGE_SECRET = "YOUR_UM_MESSAGE_SECRET";
    public static final String UM_WX_FILE = "cn.weligames.magejqp.fileprovider";
    public static final String UM_WX_ID = "YOUR_WX_APP_ID";
    public static final String UM_WX_SEC = "YOUR_WX_APP_SECRET";
}
