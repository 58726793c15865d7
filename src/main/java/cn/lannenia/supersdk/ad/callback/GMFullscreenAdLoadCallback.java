/*
 * Adapts the SDK full-screen video load callback to IFullscreenAdLoadCallback. A load success and
 * a later cache success are logged and forwarded as two separate events. A failure releases the ad
 * and forwards code, message and load info.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * Passes full-screen video load results on to an IFullscreenAdLoadCallback.
 */
public class GMFullscreenAdLoadCallback implements GMFullVideoAdLoadCallback {
    private GMFullVideoAd _fullVideoAd;
    private String TAG = "unity_with_android";
    private IFullscreenAdLoadCallback _fullVideoAdListener;

    public GMFullscreenAdLoadCallback(GMFullVideoAd fullVideoAd, IFullscreenAdLoadCallback fullVideoAdListener)
    {
        _fullVideoAd = fullVideoAd;
        _fullVideoAdListener = fullVideoAdListener;
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        // Remains empty when no ad was given, so the third argument is never null.
        String loadInfos = "";
        // The load info is read before destroy, which releases the ad.
        if (_fullVideoAd != null) {
            loadInfos = _fullVideoAd.getAdLoadInfoList().toString();
            _fullVideoAd.destroy();
        }
        // A null error maps to code 0 and an empty message.
        _fullVideoAdListener.onFullVideoLoadFail(adError != null ? adError.code : 0, adError != null ? adError.message : "", loadInfos);
    }

    @Override
    public void onFullVideoAdLoad() {
        // The load event comes before the cached event, and each one is forwarded on its own.
        Log.e(TAG, "load full video ad success ! ");
        _fullVideoAdListener.onFullVideoAdLoad();
    }

    @Override
    public void onFullVideoCached() {
        // Cached is a separate event from loaded, so a caller waiting for the video to be fully
        // available can wait for this one.
        Log.e(TAG, "cache full video ad success ! ");
        _fullVideoAdListener.onFullVideoCached();
    }
}
