package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a banner request. */
public class GMAdSlotBanner extends GMAdSlotBase {
    private GMAdSlotBanner(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(mParams);
        }
    }
}
