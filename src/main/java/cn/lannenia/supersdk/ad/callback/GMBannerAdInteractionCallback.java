/*
 * Adapts the SDK banner listener to the app's IBannerAdInteractionCallback. On show it adds the
 * shown ad's network platform name, getAdNetworkRitId value and pre-ECPM; clicks and closes are
 * passed through as they are.
 */
package cn.lannenia.supersdk.ad.callback;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;

/**
 * Passes banner SDK events on to an IBannerAdInteractionCallback.
 */
public class GMBannerAdInteractionCallback implements GMBannerAdListener {
    /**
     * Kept only so that show-time ECPM data can be read from it.
     */
    private GMBannerAd _bannerAd;
    private IBannerAdInteractionCallback _bannerAdListener;

    public GMBannerAdInteractionCallback(GMBannerAd bannerAd, IBannerAdInteractionCallback bannerAdListener)
    {
        _bannerAd = bannerAd;
        _bannerAdListener = bannerAdListener;
    }

    @Override
    public void onAdShow() {
        // The three values are read from getShowEcpm when the ad shows, in the order that the
        // caller's onAdShow takes them.
        _bannerAdListener.onAdShow(_bannerAd.getShowEcpm().getAdNetworkPlatformName(), _bannerAd.getShowEcpm().getAdNetworkRitId(), _bannerAd.getShowEcpm().getPreEcpm());
    }

    @Override
    public void onAdClicked() {
        _bannerAdListener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        _bannerAdListener.onAdClosed();
    }
}
