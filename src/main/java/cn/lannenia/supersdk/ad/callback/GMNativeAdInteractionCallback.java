/*
 * Adapts the SDK express native listener to INativeAdInteractionCallback. Show events gain the
 * platform name, getAdNetworkRitId value and pre-ECPM. A render failure is passed on without its
 * view. A render success is forwarded and then runs the runnable that puts the view on screen.
 */
package cn.lannenia.supersdk.ad.callback;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

/**
 * Passes native ad SDK events on to an INativeAdInteractionCallback; once the ad has rendered, the
 * rendered runnable puts its view on screen.
 */
public class GMNativeAdInteractionCallback implements GMNativeExpressAdListener {
    private GMNativeAd _nativeAd;
    private INativeAdInteractionCallback _nativeAdListener;
    /**
     * Run once per render success. NativeAdMgr uses it to add the express view to the content
     * view.
     */
    private Runnable _onRendered;

    public GMNativeAdInteractionCallback(GMNativeAd nativeAd, INativeAdInteractionCallback nativeAdListener, Runnable onRendered)
    {
        _nativeAd = nativeAd;
        _nativeAdListener = nativeAdListener;
        _onRendered = onRendered;
    }

    @Override
    public void onAdClick() {
        _nativeAdListener.onAdClick();
    }

    @Override
    public void onAdShow() {
        // Reads the three show-time values from getShowEcpm, in onAdShow's argument order.
        _nativeAdListener.onAdShow(_nativeAd.getShowEcpm().getAdNetworkPlatformName(), _nativeAd.getShowEcpm().getAdNetworkRitId(), _nativeAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The failed view is not forwarded, and the arguments are reordered to (msg, code).
        _nativeAdListener.onRenderFail(msg, code);
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        _nativeAdListener.onRenderSuccess(width, height);
        // Runs after the caller has been told, so the caller hears of success before the view is
        // added.
        _onRendered.run();
    }
}
