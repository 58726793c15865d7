/*
 * Adapts the SDK's GMInterstitialFullAdListener to the app's INewInterstitialAdInteractionCallback
 * and forwards each event one to one. The wrapped ad is read only on show, to report which network
 * served it and its pre-ECPM. The other events carry no data forward.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

public class GMNewInterstitialAdInteractionCallback implements GMInterstitialFullAdListener {
    private String TAG = "unity_with_android";
    /**
     * Dereferenced in onInterstitialFullShow, so it has to be non-null by the time the ad is
     * shown.
     */
    private GMInterstitialFullAd _interstitialAd;
    private INewInterstitialAdInteractionCallback _interstitialAdListener;

    public  GMNewInterstitialAdInteractionCallback(GMInterstitialFullAd interstitialAd, INewInterstitialAdInteractionCallback interstitialAdListener)
    {
        super();
        _interstitialAd = interstitialAd;
        _interstitialAdListener = interstitialAdListener;
    }

    @Override
    public void onInterstitialFullShow() {
        Log.e(TAG, "adNetworkPlatformId: " + _interstitialAd.getShowEcpm().getAdNetworkPlatformName() + "   adNetworkRitId：" +
                _interstitialAd.getShowEcpm().getAdNetworkRitId() + "   preEcpm: " + _interstitialAd.getShowEcpm().getPreEcpm());
        // Passes the platform name, rit id and pre-ECPM as strings, the same values that were just
        // logged.
        _interstitialAdListener.onInterstitialFullShow(_interstitialAd.getShowEcpm().getAdNetworkPlatformName(), _interstitialAd.getShowEcpm().getAdNetworkRitId(), _interstitialAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onInterstitialFullShowFail(AdError adError) {
        // A null error is reported as code 0 with an empty message, so the listener never receives
        // a null error from here.
        _interstitialAdListener.onInterstitialFullShowFail(adError != null ? adError.code : 0, adError != null ? adError.message : "");
    }

    @Override
    public void onInterstitialFullClick() {
        _interstitialAdListener.onInterstitialFullClick();
    }

    @Override
    public void onInterstitialFullClosed() {
        _interstitialAdListener.onInterstitialFullClosed();
    }

    @Override
    public void onVideoComplete() {
        _interstitialAdListener.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        _interstitialAdListener.onVideoError();
    }

    @Override
    public void onSkippedVideo() {
        _interstitialAdListener.onSkippedVideo();
    }

    @Override
    public void onAdOpened() {
        _interstitialAdListener.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        _interstitialAdListener.onAdLeftApplication();
    }

    /**
     * The RewardItem is dropped; the listener only learns that the reward condition was reached.
     */
    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        _interstitialAdListener.onRewardVerify();
    }
}
