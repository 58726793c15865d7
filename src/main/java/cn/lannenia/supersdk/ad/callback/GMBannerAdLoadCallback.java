/*
 * Adapts the SDK banner load callback. A success is logged and forwarded. A failure releases the
 * ad, then forwards the error code, the message and the ad's load info list as text.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

/**
 * Passes banner load results on to an IBannerAdLoadCallback.
 */
public class GMBannerAdLoadCallback implements com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback {
    private GMBannerAd _bannerAd;
    private String TAG = "unity_with_android";
    private IBannerAdLoadCallback _bannerAdListener;

    public GMBannerAdLoadCallback(GMBannerAd bannerAd, IBannerAdLoadCallback bannerAdListener)
    {
        _bannerAd = bannerAd;
        _bannerAdListener = bannerAdListener;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // Stays empty when no ad was given, so the caller always receives a non-null string.
        String loadInfos = "";
        // The load info is read before destroy, which releases the ad.
        if (_bannerAd != null) {
            loadInfos = _bannerAd.getAdLoadInfoList().toString();
            _bannerAd.destroy();
        }
        // A null error arrives as code 0 with an empty message, so the caller gets (0, "",
        // loadInfos) instead of a null.
        _bannerAdListener.onAdFailedToLoad(adError != null ? adError.code : 0, adError != null ? adError.message : "", loadInfos);
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "load banner ad success ! ");
        _bannerAdListener.onAdLoaded();
    }
}
