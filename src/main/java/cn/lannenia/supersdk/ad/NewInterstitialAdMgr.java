/*
 * Loads and shows one interstitial-full ad through the SDK's GMInterstitialFullAd, with the same
 * slot settings and callback adapters as NewFullscreenAdMgr. A load runs only once SDK config is
 * present, and it keeps a single ad by destroying the one before. A show attaches the stored
 * interaction wrapper and displays the ad on the UI thread only when the ad reports ready. Load,
 * show and remove share the ad and both listener fields.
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

public class NewInterstitialAdMgr {
    /**
     * Holds the ad from the latest load; RemoveNewInterstitialAd destroys it without clearing the
     * reference.
     */
    private GMInterstitialFullAd mInterstitialAd;
    private String TAG = "unity_with_android";
    private GMInterstitialFullAdListener ttAdinterstitialListener;
    private GMInterstitialFullAdLoadCallback ttAdinterstitialLoadListener;

    /**
     * Only logs when config arrives; no load is issued from it.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    /**
     * Requests an ad only if config is already present; otherwise it returns after registering the
     * callback, and inCallback gets no call from here.
     */
    public void LoadNewInterstitialAd(String inCodeId,INewInterstitialAdLoadCallback inCallback){
        //step5:如果使用了程序化广告则必须保证尽早加载config配置,判断config是否存在，等待回调
        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadNewInterstitialAd(inCodeId, inCallback);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config配置回调，用户可以自行选择在自己的Activity或者入口处监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadNewInterstitialAd(String inCodeId, INewInterstitialAdLoadCallback inCallback) {
        // Runs while the field still holds the old ad, so that ad is destroyed before its only
        // reference here is overwritten.
        RemoveNewInterstitialAd();
        mInterstitialAd = new GMInterstitialFullAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
        // Set before loadAd because loadAd is handed the field, not a local; the wrapper gets the
        // newly created ad.
        SetNewInterstitialAdLoadListener(new GMNewInterstitialAdLoadCallback(mInterstitialAd, inCallback));
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤配置
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇配置
                .setImageAdSize(600, 600)//根据广告平台选择的尺寸，传入同比例尺寸
                .setVolume(0.5f)
                .build();

        //step7：请求广告，调用插全屏广告异步请求接口
        mInterstitialAd.loadAd(adSlot, ttAdinterstitialLoadListener);
    }

    public void ShowNewInterstitialAd(INewInterstitialAdInteractionCallback inCallback){
        // Stored even when no ad is ready, but attached to the ad only inside the check below.
        SetNewInterstitialAdInteractionListener(new GMNewInterstitialAdInteractionCallback(mInterstitialAd, inCallback));
        // If nothing was loaded or the ad is not ready, the call ends with nothing shown and no
        // callback from here.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.setAdInterstitialFullListener(ttAdinterstitialListener);
            // runOnUiThread executes immediately on the UI thread, or queues the task from any
            // other thread.
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.showAd(CustomUnityPlayerActivity.GetActivity());
                }
            });
        }
    }

    public void RemoveNewInterstitialAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    private void SetNewInterstitialAdInteractionListener(GMInterstitialFullAdListener inListener) {
        ttAdinterstitialListener = inListener;
    }

    private void SetNewInterstitialAdLoadListener(GMInterstitialFullAdLoadCallback inListener) {
        ttAdinterstitialLoadListener = inListener;
    }

}
