package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not the real SDK): which network and ad answered a load. */
public class GMAdEcpmInfo {
    private final String mPlatformName;
    private final String mRitId;
    private final String mPreEcpm;
    private final String mRequestId;
    private final int mReqBiddingType;

    public GMAdEcpmInfo(String platformName, String ritId, String preEcpm, String requestId, int reqBiddingType) {
        mPlatformName = platformName;
        mRitId = ritId;
        mPreEcpm = preEcpm;
        mRequestId = requestId;
        mReqBiddingType = reqBiddingType;
    }

    public String getAdNetworkPlatformName() {
        return mPlatformName;
    }

    public String getAdNetworkRitId() {
        return mRitId;
    }

    public String getPreEcpm() {
        return mPreEcpm;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public int getReqBiddingType() {
        return mReqBiddingType;
    }
}
