package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's set-up (not the real SDK): it keeps the app key and
 * sends nothing anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "umeng";
    private static String sAppKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        Log.i(TAG, "init " + context.getPackageName() + " appKey=" + appKey + " channel=" + channel);
    }

    public static String getAppKey() {
        return sAppKey;
    }
}
