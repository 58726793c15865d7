package com.bytedance.msdk.adapter.pangle;

/** Stand-in for the GroMore mediation SDK (not the real SDK): the Pangle network's ids for a load; the app id is not needed here. */
public class PangleNetworkRequestInfo {
    private final String mRitId;

    public PangleNetworkRequestInfo(String appId, String ritId) {
        mRitId = ritId;
    }

    public String getRitId() {
        return mRitId;
    }
}
