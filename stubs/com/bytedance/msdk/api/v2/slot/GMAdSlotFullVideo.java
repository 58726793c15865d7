package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a full-screen video request. */
public class GMAdSlotFullVideo extends GMAdSlotBase {
    private GMAdSlotFullVideo(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public GMAdSlotFullVideo build() {
            return new GMAdSlotFullVideo(mParams);
        }
    }
}
