package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Stand-in for the Umeng analytics SDK (not the real SDK): it keeps the session of the page it is
 * given and logs resume, pause with the time spent, and the end of the process; it sends nothing.
 */
public class MobclickAgent {
    private static final String TAG = "umeng";
    private static String sPage;
    private static long sResumedAt;

    public static void onResume(Context context) {
        sPage = context.getClass().getSimpleName();
        sResumedAt = SystemClock.elapsedRealtime();
        Log.i(TAG, "resume " + sPage + " appKey=" + UMConfigure.getAppKey());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName() + " after " + (SystemClock.elapsedRealtime() - sResumedAt) + " ms");
        sPage = null;
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "end of process, last page " + sPage);
    }
}
