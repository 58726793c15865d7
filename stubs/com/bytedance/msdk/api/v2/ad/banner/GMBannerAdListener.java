package com.bytedance.msdk.api.v2.ad.banner;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a shown banner's events. */
public interface GMBannerAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
