package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): an interstitial-full ad; its close is
 * a person watching to the end, so the reward is verified.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener mListener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "interstitialFull");
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        load(adSlot, null, callback::onInterstitialFullLoadFail, () -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        show(content(activity));
    }

    @Override
    protected void onShow() {
        mListener.onInterstitialFullShow();
    }

    @Override
    protected void onShowFail(AdError adError) {
        mListener.onInterstitialFullShowFail(adError);
    }

    @Override
    protected void onClick() {
        mListener.onInterstitialFullClick();
    }

    @Override
    protected void onClose() {
        mListener.onVideoComplete();
        mListener.onRewardVerify(() -> true);
        mListener.onInterstitialFullClosed();
    }
}
