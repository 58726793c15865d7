package com.bytedance.msdk.adapter.pangle;

/** Stand-in for the GroMore mediation SDK (not the real SDK): the Pangle network's app and ad ids for a load. */
public class PangleNetworkRequestInfo {
    private final String mAppId;
    private final String mRitId;

    public PangleNetworkRequestInfo(String appId, String ritId) {
        mAppId = appId;
        mRitId = ritId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getRitId() {
        return mRitId;
    }
}
