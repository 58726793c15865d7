/*
 * Records the splash timeout, button type and download type by name in the built slot.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a splash ad request. */
public class GMAdSlotSplash extends GMAdSlotBase {
    private GMAdSlotSplash(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder setTimeOut(int timeOut) {
            return put("timeOut", timeOut);
        }

        public Builder setSplashButtonType(int splashButtonType) {
            return put("splashButtonType", splashButtonType);
        }

        public Builder setDownloadType(int downloadType) {
            return put("downloadType", downloadType);
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(mParams);
        }
    }
}
