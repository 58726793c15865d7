package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): its init starts loading the config,
 * which is loaded on the main looper's next turn; then every registered config callback is called.
 */
public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> sConfigCallbacks = new ArrayList<>();
    private static boolean sConfigLoaded;
    private static int sThemeStatus;

    public static void initialize(Context context, GMAdConfig config) {
        Log.i("GMMediationAdSdk", "init " + context.getPackageName() + " " + config);
        sConfigLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            sConfigLoaded = true;
            List<GMSettingConfigCallback> callbacks = new ArrayList<>(sConfigCallbacks);
            sConfigCallbacks.clear();
            for (GMSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
    }

    /** 1 makes the ads it shows dark, any other value light. */
    public static void setThemeStatus(int themeStatus) {
        sThemeStatus = themeStatus;
    }

    public static int getThemeStatus() {
        return sThemeStatus;
    }
}
