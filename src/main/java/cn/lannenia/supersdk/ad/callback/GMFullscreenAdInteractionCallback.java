/*
 * Adapts the SDK full-screen video listener to IFullscreenAdInteractionCallback. Show events gain
 * the ad's platform name, getAdNetworkRitId value and pre-ECPM. Show failures are flattened to a
 * code and message. Click, close and video-complete are passed through unchanged.
 */
package cn.lannenia.supersdk.ad.callback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

/**
 * Passes full-screen video SDK events on to an IFullscreenAdInteractionCallback.
 */
public class GMFullscreenAdInteractionCallback implements GMFullVideoAdListener {
    /**
     * Kept only to read the show-time ECPM details from.
     */
    private GMFullVideoAd _fullVideoAd;
    private IFullscreenAdInteractionCallback _fullVideoAdListener;

    public GMFullscreenAdInteractionCallback(GMFullVideoAd fullVideoAd, IFullscreenAdInteractionCallback fullVideoAdListener)
    {
        _fullVideoAd = fullVideoAd;
        _fullVideoAdListener = fullVideoAdListener;
    }

    @Override
    public void onFullVideoAdShow() {
        // Reads the three values from getShowEcpm at show time, in the argument order of
        // onFullVideoAdShow.
        _fullVideoAdListener.onFullVideoAdShow(_fullVideoAd.getShowEcpm().getAdNetworkPlatformName(), _fullVideoAd.getShowEcpm().getAdNetworkRitId(), _fullVideoAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        // A null error becomes code 0 with an empty message, so the caller never receives a null
        // message.
        _fullVideoAdListener.onFullVideoAdShowFail(adError != null ? adError.code : 0, adError != null ? adError.message : "");
    }

    @Override
    public void onFullVideoAdClick() {
        _fullVideoAdListener.onFullVideoAdClick();
    }

    @Override
    public void onFullVideoAdClosed() {
        // Closing is forwarded alone; the manager's ad is not destroyed here, so releasing it is
        // left to RemoveFullVideoAd or the next load.
        _fullVideoAdListener.onFullVideoAdClosed();
    }

    @Override
    public void onVideoComplete() {
        // Signals that playback finished. It is a separate event from close, so the caller gets
        // both when the video plays through and is then closed.
        _fullVideoAdListener.onVideoComplete();
    }
}
