/*
 * Loads and shows one interstitial through the mediation SDK. LoadHalfInterstitialAd releases any
 * earlier ad, then requests a new one with the two network option sets and a fixed 600 x 600 image
 * size. ShowHalfInterstitialAd displays the ad on the activity's UI thread once it is ready. Load
 * and show events go to the caller through the GMHalfInterstitial* wrappers, which forward to the
 * IHalfInterstitial* interfaces.
 */
package cn.lannenia.supersdk.ad;

import android.util.Log;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMHalfInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMHalfInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Holds one half-screen interstitial ad, the format that NewInterstitialAdMgr replaced.
 */
public class HalfInterstitialAdMgr {
    private GMInterstitialAd mInterstitialAd;
    private String TAG = "unity_with_android";

    /**
     * Registered when no config is present. Its configLoad only logs, so a later
     * LoadHalfInterstitialAd call is what actually requests the ad.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    /**
     * Without a loaded config, nothing is loaded and inCallback is never called.
     */
    public void LoadHalfInterstitialAd(String inCodeId, IHalfInterstitialAdLoadCallback inCallback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            // Releasing the old ad before creating the new one keeps only one interstitial alive;
            // the field is reassigned on the next line.
            RemoveHalfInterstitialAd();
            mInterstitialAd = new GMInterstitialAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
            // The image size is fixed at 600 x 600 for every load, whatever the screen size, and
            // the network options use their builders' defaults.
            GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤配置
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇配置
                    .setImageAdSize(600, 600)
                    .build();
            // The wrapper keeps the ad so a failed load can report its load info and destroy it.
            mInterstitialAd.loadAd(adSlot, new GMHalfInterstitialAdLoadCallback(mInterstitialAd, inCallback));
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void ShowHalfInterstitialAd(IHalfInterstitialAdInteractionCallback inCallback) {
        // An absent or unready ad makes this a no-op with no callback at all.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            // Setting the listener before posting showAd makes sure the show, show-fail, click and
            // close events reach inCallback.
            mInterstitialAd.setAdInterstitialListener(new GMHalfInterstitialAdInteractionCallback(mInterstitialAd, inCallback));
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ad is shown from the UI thread, on the activity looked up when the
                    // runnable runs.
                    mInterstitialAd.showAd(CustomUnityPlayerActivity.GetActivity());
                }
            });
        }
    }

    /**
     * Does nothing when nothing was loaded. LoadHalfInterstitialAd calls it first to free the ad
     * it is about to replace.
     */
    public void RemoveHalfInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }
}
