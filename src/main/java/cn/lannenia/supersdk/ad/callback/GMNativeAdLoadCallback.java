/*
 * Adapts the SDK native load callback to INativeAdLoadCallback and stores the first ad of a
 * successful batch. NativeAdMgr later reads that ad through GetNativeAd. A failure destroys the
 * unified loader and forwards the code, message and load info.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.List;

/**
 * Passes native ad load results on to an INativeAdLoadCallback and keeps the first ad loaded.
 */
public class GMNativeAdLoadCallback implements com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback {
    private GMUnifiedNativeAd _unifiedNativeAd;
    /**
     * Null until a load returns at least one ad. It is the only place where NativeAdMgr can find
     * the ad to show or destroy.
     */
    private GMNativeAd _nativeAd;
    private String TAG = "unity_with_android";
    private INativeAdLoadCallback _nativeAdListener;

    public GMNativeAdLoadCallback(GMUnifiedNativeAd unifiedNativeAd, INativeAdLoadCallback nativeAdListener)
    {
        _unifiedNativeAd = unifiedNativeAd;
        _nativeAdListener = nativeAdListener;
    }

    public GMNativeAd GetNativeAd() {
        return _nativeAd;
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> ads) {
        Log.e(TAG, "load native ad success ! " + ads.size());
        // An empty list keeps _nativeAd null, yet success is still reported below, so ShowNativeAd
        // then returns early.
        if (!ads.isEmpty())
            _nativeAd = ads.get(0);
        _nativeAdListener.onAdLoaded();
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        String loadInfos = "";
        // The load info is read before destroy, which releases the ad.
        if (_unifiedNativeAd != null) {
            loadInfos = _unifiedNativeAd.getAdLoadInfoList().toString();
            // This destroys the unified loader, not a native ad, because no native ad exists after
            // a failed load.
            _unifiedNativeAd.destroy();
        }
        // A null error is reported as code 0 with an empty message.
        _nativeAdListener.onAdLoadedFail(adError != null ? adError.code : 0, adError != null ? adError.message : "", loadInfos);
    }
}
