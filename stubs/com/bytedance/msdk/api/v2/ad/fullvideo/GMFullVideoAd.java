package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a full-screen video, watched to the end when closed. */
public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener mListener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "fullVideo");
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        load(adSlot, null, callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        mListener = listener;
    }

    public void showFullAd(Activity activity) {
        show(content(activity));
    }

    @Override
    protected void onShow() {
        mListener.onFullVideoAdShow();
    }

    @Override
    protected void onShowFail(AdError adError) {
        mListener.onFullVideoAdShowFail(adError);
    }

    @Override
    protected void onClick() {
        mListener.onFullVideoAdClick();
    }

    @Override
    protected void onClose() {
        mListener.onVideoComplete();
        mListener.onFullVideoAdClosed();
    }
}
