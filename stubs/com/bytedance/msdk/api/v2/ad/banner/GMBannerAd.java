package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a banner, whose view its caller places. */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "banner");
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(adSlot, null, callback::onAdFailedToLoad, callback::onAdLoaded);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public View getBannerView() {
        return getView();
    }

    @Override
    protected void onShow() {
        mListener.onAdShow();
    }

    @Override
    protected void onClick() {
        mListener.onAdClicked();
    }

    @Override
    protected void onClose() {
        mListener.onAdClosed();
    }
}
