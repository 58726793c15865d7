package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): an interstitial-full ad request. */
public class GMAdSlotInterstitialFull extends GMAdSlotBase {
    private GMAdSlotInterstitialFull(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(mParams);
        }
    }
}
