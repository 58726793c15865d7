/*
 * Adapts the SDK interstitial load callback to IHalfInterstitialAdLoadCallback. A success is
 * logged and forwarded. A failure releases the ad, then forwards the code, the message and the
 * ad's load info as text.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * Passes half-screen interstitial load results on to an IHalfInterstitialAdLoadCallback.
 */
public class GMHalfInterstitialAdLoadCallback implements GMInterstitialAdLoadCallback {
    private GMInterstitialAd _interstitialAd;
    private String TAG = "unity_with_android";
    private IHalfInterstitialAdLoadCallback _interstitialAdListener;

    public GMHalfInterstitialAdLoadCallback(GMInterstitialAd interstitialAd, IHalfInterstitialAdLoadCallback interstitialAdListener)
    {
        _interstitialAd = interstitialAd;
        _interstitialAdListener = interstitialAdListener;
    }

    @Override
    public void onInterstitialLoadFail(AdError adError) {
        // Left empty when no ad was given, so the caller always gets a string.
        String loadInfos = "";
        // The load info is read before destroy, which releases the ad.
        if (_interstitialAd != null) {
            loadInfos = _interstitialAd.getAdLoadInfoList().toString();
            // Destroying the ad here means the manager's field then holds a released ad, so a new
            // load is needed before the next show.
            _interstitialAd.destroy();
        }
        // A null error becomes (0, "", loadInfos).
        _interstitialAdListener.onInterstitialLoadFail(adError != null ? adError.code : 0, adError != null ? adError.message : "", loadInfos);
    }

    @Override
    public void onInterstitialLoad() {
        Log.e(TAG, "load half interstitial ad success ! ");
        // Forwarded after the log line; this is the caller's cue that a show can now find a ready
        // ad.
        _interstitialAdListener.onInterstitialLoad();
    }
}
