/*
 * Adapts the SDK interstitial listener to IHalfInterstitialAdInteractionCallback. On show it adds
 * the shown ad's platform name, getAdNetworkRitId value and pre-ECPM. A show failure becomes a
 * code and message, and clicks and closes pass through unchanged.
 */
package cn.lannenia.supersdk.ad.callback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

/**
 * Passes half-screen interstitial SDK events on to an IHalfInterstitialAdInteractionCallback.
 */
public class GMHalfInterstitialAdInteractionCallback implements GMInterstitialAdListener {
    /**
     * Kept only to read the show-time ECPM data when the ad appears.
     */
    private GMInterstitialAd _interstitialAd;
    private IHalfInterstitialAdInteractionCallback _interstitialAdListener;

    public GMHalfInterstitialAdInteractionCallback(GMInterstitialAd interstitialAd, IHalfInterstitialAdInteractionCallback interstitialAdListener)
    {
        _interstitialAd = interstitialAd;
        _interstitialAdListener = interstitialAdListener;
    }

    @Override
    public void onInterstitialShow() {
        // All three values come from getShowEcpm at show time, in the order onInterstitialShow
        // takes them.
        _interstitialAdListener.onInterstitialShow(_interstitialAd.getShowEcpm().getAdNetworkPlatformName(), _interstitialAd.getShowEcpm().getAdNetworkRitId(), _interstitialAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        // A null error is reported as code 0 with an empty message.
        _interstitialAdListener.onInterstitialShowFail(adError != null ? adError.code : 0, adError != null ? adError.message : "");
    }

    @Override
    public void onInterstitialAdClick() {
        _interstitialAdListener.onInterstitialAdClick();
    }

    @Override
    public void onInterstitialClosed() {
        // Only forwards the close; the ad stays alive until RemoveHalfInterstitialAd or the next
        // load destroys it.
        _interstitialAdListener.onInterstitialClosed();
    }
}
