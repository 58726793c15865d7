package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): an express native ad request. */
public class GMAdSlotNative extends GMAdSlotBase {
    private GMAdSlotNative(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder setAdCount(int adCount) {
            return put("adCount", adCount);
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(mParams);
        }
    }
}
