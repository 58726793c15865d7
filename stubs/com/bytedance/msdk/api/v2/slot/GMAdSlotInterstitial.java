package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a half-screen interstitial ad request. */
public class GMAdSlotInterstitial extends GMAdSlotBase {
    private GMAdSlotInterstitial(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotInterstitial build() {
            return new GMAdSlotInterstitial(mParams);
        }
    }
}
