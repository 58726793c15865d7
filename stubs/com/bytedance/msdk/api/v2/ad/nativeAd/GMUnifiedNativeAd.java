package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GroMore mediation SDK (not the real SDK): loads express native ads and hands them out. */
public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId, "native");
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        load(adSlot, null, callback::onAdLoadedFail, () -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getInt("adCount")); i++) {
                GMNativeAd ad = new GMNativeAd(mContext, mAdUnitId, adSlot.getInt("width"), adSlot.getInt("height"));
                ad.loaded(getShowEcpm());
                ads.add(ad);
            }
            callback.onAdLoaded(ads);
        });
    }
}
