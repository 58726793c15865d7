/*
 * Loads and shows one rewarded video from the mediation SDK. Both public load methods check that
 * the SDK config has loaded and then share one private path. That path destroys the previous ad,
 * creates a GMRewardAd on the Unity activity and stores a load wrapper. It then requests the ad
 * with a slot that carries the channel value, fixed reward settings, the orientation and the user
 * id from AdMgr. A show attaches an interaction wrapper and shows the ad on the UI thread only if
 * it reports ready.
 */
package cn.lannenia.supersdk.ad;

import android.util.Log;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one rewarded ad. A new load destroys the old ad and replaces the reference.
 */
public class RewardedAdMgr {

    /**
     * Latest rewarded ad; RemoveRewardedAd destroys it but leaves the reference in place.
     */
    private GMRewardAd mttRewardAd;
    private String TAG = "unity_with_android";
    private GMRewardedAdListener ttAdRewardedListener;
    private GMRewardedAdLoadCallback ttAdRewardedLoadListener;

    /**
     * Registered by either load method when config is missing; it only logs, so the requested load
     * does not happen.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    /**
     * Without loaded config this only registers the callback; no ad is created and inCallback is
     * not called from here.
     */
    public void LoadRewardedAd(String inCodeId, int inOrientation, IRewardedAdLoadCallback inCallback){
        //step5:如果使用了程序化广告则必须保证尽早加载config配置,判断config是否存在，等待回调
        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadRewardedAd(inCodeId, inOrientation, inCallback,"");
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config配置回调，用户可以自行选择在自己的Activity或者入口处监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void LoadRewardedAdServerJudge(String inCodeId, int inOrientation, IRewardedAdLoadCallback inCallback, String inChannelValue){

        if (GMMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadRewardedAd(inCodeId, inOrientation, inCallback, inChannelValue);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config配置回调，用户可以自行选择在自己的Activity或者入口处监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadRewardedAd(String inCodeId, int inOrientation, IRewardedAdLoadCallback inCallback, String inChannelValue) {
        // Destroys the previous ad while the field still refers to it, before the field is
        // replaced.
        RemoveRewardedAd();
        mttRewardAd = new GMRewardAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
        // Written in full because the imported GMRewardedAdLoadCallback is the SDK interface and
        // this adapter shares its simple name. It must be stored before loadAd, which reads the
        // field.
        SetRewardedAdLoadListener(new cn.lannenia.supersdk.ad.callback.GMRewardedAdLoadCallback(mttRewardAd, inCallback));
        // 每个广告平台透传相同的自定义数据
        Map<String,String> pangleExtra = new HashMap<>();
        pangleExtra.put("pangle", inChannelValue);
        pangleExtra.put("gdt",inChannelValue);
        pangleExtra.put("mintegral",inChannelValue);
        pangleExtra.put("sigmob",inChannelValue);
        pangleExtra.put("ks",inChannelValue);
        // Reward name "1" and amount 1 are fixed for every load. UserId is read from AdMgr at this
        // point, so a later SetUserId affects only later loads.
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                //是否静音
                .setMuted(false)
                .setVolume(1.0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                //设置透传信息
                .setCustomData(pangleExtra)
                //奖励名称
                .setRewardName("1")
                //奖励数量
                .setRewardAmount(1)
                .setUserID(AdMgr.Instance().UserId)
                .setUseSurfaceView(true)
                .setOrientation(inOrientation) // GMAdConstant.VERTICAL或者GMAdConstant.HORIZONTAL
                .build();
        /**
         * 请求广告，调用激励广告异步请求接口
         */
        mttRewardAd.loadAd(adSlotRewardVideo, ttAdRewardedLoadListener);
    }

    public void ShowRewardedAd(IRewardedAdInteractionCallback inCallback) {
        // The wrapper is stored even when no ad is ready, but attached only inside the check
        // below.
        SetRewardedAdInteractionListener(new GMRewardedAdInteractionCallback(mttRewardAd, inCallback));
        // With no loaded or ready ad nothing is shown, and inCallback is not called from this
        // method.
        if (mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.setRewardAdListener(ttAdRewardedListener);
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise.
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread and reads mttRewardAd at that moment.
                    mttRewardAd.showRewardAd(CustomUnityPlayerActivity.GetActivity());
                }
            });
        }
    }

    public void RemoveRewardedAd() {
        if (mttRewardAd != null) {
            mttRewardAd.destroy();
        }
    }

    private void SetRewardedAdInteractionListener(GMRewardedAdListener inListener) {
        ttAdRewardedListener = inListener;
    }

    private void SetRewardedAdLoadListener(GMRewardedAdLoadCallback inListener) {
        ttAdRewardedLoadListener = inListener;
    }
}
