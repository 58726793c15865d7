/*
 * Records each rewarded-video setting by name in the base builder's map, which build hands to the
 * new slot.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** Stand-in for the GroMore mediation SDK (not the real SDK): a rewarded video request. */
public class GMAdSlotRewardVideo extends GMAdSlotBase {
    private GMAdSlotRewardVideo(Map<String, Object> params) {
        super(params);
    }

    public static class Builder extends GMAdSlotBase.Builder<Builder> {
        public Builder setCustomData(Map<String, String> customData) {
            return put("customData", customData);
        }

        public Builder setRewardName(String rewardName) {
            return put("rewardName", rewardName);
        }

        public Builder setRewardAmount(int rewardAmount) {
            return put("rewardAmount", rewardAmount);
        }

        public Builder setUserID(String userId) {
            return put("userId", userId);
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            return put("useSurfaceView", useSurfaceView);
        }

        public GMAdSlotRewardVideo build() {
            return new GMAdSlotRewardVideo(mParams);
        }
    }
}
