/*
 * Adapts the SDK rewarded-ad load callback to IRewardedAdLoadCallback. A load success and a cache
 * success are logged and forwarded as separate events. A failure releases the ad and forwards the
 * code, message and load info text.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

/**
 * Passes rewarded-ad load results on to an IRewardedAdLoadCallback.
 */
public class GMRewardedAdLoadCallback implements com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback {
    private GMRewardAd _rewardAd;
    private String TAG = "unity_with_android";
    private IRewardedAdLoadCallback _rewardedAdListener;

    public GMRewardedAdLoadCallback(GMRewardAd rewardAd, IRewardedAdLoadCallback rewardedAdListener)
    {
        _rewardAd = rewardAd;
        _rewardedAdListener = rewardedAdListener;
    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        // Stays empty when no ad was given, so the caller always receives a string.
        String loadInfos = "";
        // The load info is read before destroy, which releases the ad.
        if (_rewardAd != null) {
            loadInfos = _rewardAd.getAdLoadInfoList().toString();
            // After this the ad is released, so the ad's owner needs a new load before showing
            // anything.
            _rewardAd.destroy();
        }
        // A null error becomes code 0 with an empty message.
        _rewardedAdListener.onRewardVideoLoadFail(adError != null ? adError.code : 0, adError != null ? adError.message : "", loadInfos);
    }

    @Override
    public void onRewardVideoAdLoad() {
        Log.e(TAG, "load rewarded ad success ! ");
        _rewardedAdListener.onRewardVideoAdLoad();
    }

    @Override
    public void onRewardVideoCached() {
        // Cached arrives as its own event after load, and both are forwarded to the caller.
        Log.e(TAG, "cache rewarded ad success ! ");
        _rewardedAdListener.onRewardVideoCached();
    }
}
