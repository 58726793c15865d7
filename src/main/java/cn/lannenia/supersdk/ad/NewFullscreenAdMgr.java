/*
 * Requests and shows one interstitial-full ad from the mediation SDK for an ad unit id. A load
 * creates a GMInterstitialFullAd on the Unity activity, stores a load wrapper around it and the
 * caller's callback, and starts the asynchronous request. A show stores an interaction wrapper,
 * and only if the ad reports ready does it attach the wrapper and call showAd on the UI thread.
 * Load, show and remove share mInterstitialAd and the two listener fields.
 */
package cn.lannenia.supersdk.ad;

import android.util.Log;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMNewInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMNewInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Holds one interstitial-full ad at a time. Each load destroys the previous ad object and
 * replaces it.
 */
public class NewFullscreenAdMgr {

    /**
     * Replaced on each load and read by show and remove; after remove it still points at the
     * destroyed ad.
     */
    private GMInterstitialFullAd mInterstitialAd;
    private String TAG = "unity_with_android";
    private GMInterstitialFullAdListener ttAdinterstitialListener;
    private GMInterstitialFullAdLoadCallback ttAdinterstitialLoadListener;

    /**
     * Registered only when config is missing; it only logs, so the load requested at that time is
     * not retried.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    /**
     * When config has not loaded, this returns after registering the callback, with no ad created
     * and inCallback never called from here.
     */
    public void LoadNewFullscreenAd(String inCodeId,INewInterstitialAdLoadCallback inCallback){
        //step5:如果使用了程序化广告则必须保证尽早加载config配置,判断config是否存在，等待回调
        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadNewFullscreenAd(inCodeId, inCallback);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config配置回调，用户可以自行选择在自己的Activity或者入口处监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadNewFullscreenAd(String inCodeId, INewInterstitialAdLoadCallback inCallback) {
        // Destroys the earlier ad while the field still refers to it, because the next line
        // overwrites the only reference.
        RemoveNewFullscreenAd();
        mInterstitialAd = new GMInterstitialFullAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
        // Must precede loadAd, which reads the listener field; the wrapper is bound to the ad
        // created on the line above.
        SetNewFullscreenAdLoadListener(new GMNewInterstitialAdLoadCallback(mInterstitialAd, inCallback));
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤配置
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇配置
                .setImageAdSize(600, 600)//根据广告平台选择的尺寸，传入同比例尺寸
                .setVolume(0.5f)
                .build();

        //step7：请求广告，调用插全屏广告异步请求接口
        mInterstitialAd.loadAd(adSlot, ttAdinterstitialLoadListener);
    }

    public void ShowNewFullscreenAd(INewInterstitialAdInteractionCallback inCallback){
        // The wrapper is built and stored even when no ad is ready; it is attached only inside the
        // check below.
        SetNewFullscreenAdInteractionListener(new GMNewInterstitialAdInteractionCallback(mInterstitialAd, inCallback));
        // With no loaded or not-yet-ready ad, nothing is shown and inCallback gets no call from
        // this method.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.setAdInterstitialFullListener(ttAdinterstitialListener);
            // runOnUiThread runs the task at once if already on the UI thread and otherwise queues
            // it; the task reads mInterstitialAd when it runs.
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.showAd(CustomUnityPlayerActivity.GetActivity());
                }
            });
        }
    }

    public void RemoveNewFullscreenAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    private void SetNewFullscreenAdInteractionListener(GMInterstitialFullAdListener inListener) {
        ttAdinterstitialListener = inListener;
    }

    private void SetNewFullscreenAdLoadListener(GMInterstitialFullAdLoadCallback inListener) {
        ttAdinterstitialLoadListener = inListener;
    }
}
