package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Stand-in for the GroMore mediation SDK (not the real SDK): the dislike choice made on a native ad. */
public interface GMDislikeCallback {
    void onSelected(int position, String value);
}
