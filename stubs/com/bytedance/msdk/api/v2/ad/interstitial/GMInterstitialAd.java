package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a half-screen interstitial ad. */
public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener mListener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "interstitial");
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        load(adSlot, null, callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        show(content(activity));
    }

    @Override
    protected void onShow() {
        mListener.onInterstitialShow();
    }

    @Override
    protected void onShowFail(AdError adError) {
        mListener.onInterstitialShowFail(adError);
    }

    @Override
    protected void onClick() {
        mListener.onInterstitialAdClick();
    }

    @Override
    protected void onClose() {
        mListener.onInterstitialClosed();
    }
}
