package com.bytedance.msdk.adapter.util;

import android.util.Log;

/** Stand-in for the GroMore mediation SDK (not the real SDK). */
public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
