/*
 * Adapts the SDK splash listener to an optional ISplashAdInteractionCallback. Skip, dismiss and
 * show failure all go through endAd first, which clears the container, detaches it from its parent
 * and runs the end runnable. After that, the caller is told. Click and show events are only
 * forwarded.
 */
package cn.lannenia.supersdk.ad.callback;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

/**
 * Passes splash SDK events on to an ISplashAdInteractionCallback when there is one. When the ad
 * ends or fails to show, its container is cleared and taken off, and the end runnable starts the
 * next load cycle.
 */
public class GMSplashAdInteractionCallback implements GMSplashAdListener {
    private GMSplashAd _splashAd;
    private FrameLayout _splashContainer;
    /**
     * May be null; each forwarding method checks for that, so the splash can run without a caller
     * listener.
     */
    private ISplashAdInteractionCallback _splashAdListener;
    /**
     * Must not be null: endAd runs it without a check.
     */
    private Runnable _onAdEnd;

    public GMSplashAdInteractionCallback(GMSplashAd splashAd, FrameLayout splashContainer, ISplashAdInteractionCallback splashAdListener, Runnable onAdEnd)
    {
        _splashAd = splashAd;
        _splashContainer = splashContainer;
        _splashAdListener = splashAdListener;
        _onAdEnd = onAdEnd;
    }

    /**
     * Lets one listener be reused for a new ad and container, so later events act on the new pair.
     */
    public void SetSplashAdAndContainer(GMSplashAd splashAd, FrameLayout splashContainer)
    {
        _splashAd = splashAd;
        _splashContainer = splashContainer;
    }

    @Override
    public void onAdClicked() {
        if (_splashAdListener != null)
            _splashAdListener.onAdClicked();
    }

    @Override
    public void onAdShow() {
        // Reads platform name, getAdNetworkRitId value and pre-ECPM from getShowEcpm, in the order
        // onAdShow takes them.
        if (_splashAdListener != null)
            _splashAdListener.onAdShow(_splashAd.getShowEcpm().getAdNetworkPlatformName(), _splashAd.getShowEcpm().getAdNetworkRitId(), _splashAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onAdShowFail(AdError adError) {
        // The container is torn down and the end runnable is run before the caller hears of the
        // failure. A null error is sent as (0, "").
        endAd();
        if (_splashAdListener != null)
            _splashAdListener.onAdShowFail(adError != null ? adError.code : 0, adError != null ? adError.message : "");
    }

    @Override
    public void onAdSkip() {
        // Skip and dismiss both end the ad the same way, and the caller's own event fires last.
        endAd();
        if (_splashAdListener != null)
            _splashAdListener.onAdSkip();
    }

    @Override
    public void onAdDismiss() {
        endAd();
        if (_splashAdListener != null)
            _splashAdListener.onAdDismiss();
    }

    private void endAd() {
        // A null container is skipped, but the end runnable still runs.
        if (_splashContainer != null) {
            _splashContainer.removeAllViews();
            // Detached only when attached, so ending twice does not fail on a missing parent.
            if (_splashContainer.getParent() != null)
                ((ViewGroup) _splashContainer.getParent()).removeView(_splashContainer);
        }
        // Runs on every ending path: show failure, skip and dismiss.
        _onAdEnd.run();
    }
}
