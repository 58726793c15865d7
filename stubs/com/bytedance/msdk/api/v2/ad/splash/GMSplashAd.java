/*
 * Passes the base ad's show, failure, click and close events to the splash listener; unlike
 * GroMore's SDK, this stub never reports a load timeout or a skip.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a splash ad; its close is the dismiss. */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId, "splash");
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo pangleInfo, GMSplashAdLoadCallback callback) {
        load(adSlot, pangleInfo, callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void showAd(ViewGroup container) {
        show(container);
    }

    @Override
    protected void onShow() {
        mListener.onAdShow();
    }

    @Override
    protected void onShowFail(AdError adError) {
        mListener.onAdShowFail(adError);
    }

    @Override
    protected void onClick() {
        mListener.onAdClicked();
    }

    @Override
    protected void onClose() {
        mListener.onAdDismiss();
    }
}
