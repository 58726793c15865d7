package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): a rewarded video; its close is a
 * person watching to the end, so the reward is verified.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "rewarded");
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(adSlot, null, callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void showRewardAd(Activity activity) {
        show(content(activity));
    }

    @Override
    protected void onShow() {
        mListener.onRewardedAdShow();
    }

    @Override
    protected void onShowFail(AdError adError) {
        mListener.onRewardedAdShowFail(adError);
    }

    @Override
    protected void onClick() {
        mListener.onRewardClick();
    }

    @Override
    protected void onClose() {
        mListener.onVideoComplete();
        mListener.onRewardVerify(() -> true);
        mListener.onRewardedAdClosed();
    }
}
