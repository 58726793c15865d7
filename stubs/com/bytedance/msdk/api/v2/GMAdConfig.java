package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not the real SDK): the app's ids for the SDK's init. */
public class GMAdConfig {
    private final String mAppId;
    private final String mAppName;

    private GMAdConfig(String appId, String appName) {
        mAppId = appId;
        mAppName = appName;
    }

    @Override
    public String toString() {
        return "appId=" + mAppId + ", appName=" + mAppName;
    }

    public static class Builder {
        private String mAppId;
        private String mAppName;

        public Builder setAppId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            mAppName = appName;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(mAppId, mAppName);
        }
    }
}
