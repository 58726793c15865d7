/*
 * Loads and plays one full-screen video through the mediation SDK. LoadFullVideoAd releases any
 * earlier ad and builds a new one for the code id. Its slot carries the two network option sets, a
 * fixed volume and the caller's orientation. ShowFullVideoAd plays the ad on the activity's UI
 * thread once it reports ready. Load and play events go to the caller through the GMFullscreen*
 * wrappers.
 */
package cn.lannenia.supersdk.ad;

import android.util.Log;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMFullscreenAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMFullscreenAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Holds one full-screen video ad, the format that NewFullscreenAdMgr replaced.
 */
public class FullscreenAdMgr {
    private GMFullVideoAd mFullVideoAd;
    private String TAG = "unity_with_android";

    /**
     * Registered when no config is present. It only logs, so the caller must call LoadFullVideoAd
     * again to get an ad after the config arrives.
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
    public void LoadFullVideoAd(String inCodeId, int inOrientation, IFullscreenAdLoadCallback inCallback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            // Destroying the previous ad first keeps a single full-screen ad alive; its reference
            // is overwritten on the next line.
            RemoveFullVideoAd();
            mFullVideoAd = new GMFullVideoAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
            // Volume is 0.5f on every load. The orientation value is passed through unchanged, so
            // the caller chooses vertical or horizontal.
            GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤配置
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇配置
                    .setVolume(0.5f)
                    .setOrientation(inOrientation) // GMAdConstant.VERTICAL或者GMAdConstant.HORIZONTAL
                    .build();
            // The load wrapper holds this ad so that on failure it can read the ad's load info and
            // destroy it.
            mFullVideoAd.loadAd(adSlot, new GMFullscreenAdLoadCallback(mFullVideoAd, inCallback));
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void ShowFullVideoAd(IFullscreenAdInteractionCallback inCallback) {
        // With no ad, or an ad not yet ready, nothing happens and no show-fail event is sent from
        // here.
        if (mFullVideoAd != null && mFullVideoAd.isReady()) {
            // The listener is attached before playback is posted, so the show, click, close and
            // complete events all reach inCallback.
            mFullVideoAd.setFullVideoAdListener(new GMFullscreenAdInteractionCallback(mFullVideoAd, inCallback));
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Playback starts from the UI thread, using the activity looked up again
                    // inside the runnable.
                    mFullVideoAd.showFullAd(CustomUnityPlayerActivity.GetActivity());
                }
            });
        }
    }

    /**
     * Does nothing before the first load. LoadFullVideoAd also calls it to release the previous
     * ad.
     */
    public void RemoveFullVideoAd() {
        if (mFullVideoAd != null) {
            mFullVideoAd.destroy();
        }
    }
}
