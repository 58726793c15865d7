/*
 * Runs a banner through init, load, show and remove. InitBannerAd lays an empty full-size
 * FrameLayout over the activity's content view. LoadBannerAd asks the mediation SDK for a banner
 * of the given size, but only once the SDK's config has loaded. ShowBannerAd puts the loaded
 * banner's view into that container at a pixel offset. Load results and ad events reach the caller
 * through the GMBanner* wrappers, which forward to the IBanner* interfaces. Every view change is
 * posted to the UI thread of the activity returned by CustomUnityPlayerActivity.GetActivity().
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMBannerAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMBannerAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IBannerAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IBannerAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Holds one banner ad and the container over the activity's content that it is shown in.
 * InitBannerAd must come before ShowBannerAd.
 */
public class BannerAdMgr {
    private GMBannerAd mBannerViewAd;
    private FrameLayout mBannerContainer;
    private String TAG = "unity_with_android";

    /**
     * Registered with the SDK when a load finds no config. Its configLoad only logs, so no ad is
     * requested when the config arrives until LoadBannerAd is called again.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    public void InitBannerAd() {
        final Activity activity = CustomUnityPlayerActivity.GetActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Makes repeated InitBannerAd calls add only one container rather than stacking a
                // second one on top.
                if (mBannerContainer != null) return;
                mBannerContainer = new FrameLayout(activity);
                // android.R.id.content is the activity's content frame. The container is added
                // last and set to MATCH_PARENT, so it sits above the views already there and spans
                // the whole frame; only its children draw anything.
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(mBannerContainer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Without a loaded config, nothing is loaded and inCallback is never called.
     */
    public void LoadBannerAd(String inCodeId, int inWidth, int inHeight, IBannerAdLoadCallback inCallback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            // Each successful-config call makes a new GMBannerAd and keeps only the newest in
            // mBannerViewAd, which ShowBannerAd and RemoveBannerAd then act on.
            mBannerViewAd = new GMBannerAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
            GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                    .setImageAdSize(inWidth, inHeight)
                    .build();
            // The wrapper gets the ad as well as the caller's callback, so on failure it can read
            // the ad's load info and destroy it before reporting.
            mBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback(mBannerViewAd, inCallback));
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Puts the banner at (inPosX, inPosY) in pixels, inWidth x inHeight large, in place of any
     * banner shown before.
     */
    public void ShowBannerAd(final int inPosX, final int inPosY, final int inWidth, final int inHeight, IBannerAdInteractionCallback inCallback) {
        // A missing or not-ready ad makes the call do nothing: the view does not change and no
        // callback fires.
        if (mBannerViewAd != null && mBannerViewAd.isReady()) {
            // The listener is set on the calling thread before the UI runnable is posted, so it is
            // already in place when the banner view is added.
            mBannerViewAd.setAdBannerListener(new GMBannerAdInteractionCallback(mBannerViewAd, inCallback));
            CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Position and size are in pixels relative to the container's top-left corner.
                    // For example, (0, 1800, 1080, 160) places a 1080-wide, 160-high strip whose
                    // top is 1800 px down.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(inWidth, inHeight);
                    lp.leftMargin = inPosX;
                    lp.topMargin = inPosY;
                    // Clearing first keeps at most one banner view in the container, so a repeated
                    // show moves the banner instead of stacking it.
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(mBannerViewAd.getBannerView(), lp);
                }
            });
        }
    }

    public void RemoveBannerAd() {
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null checks let this run before InitBannerAd or LoadBannerAd without
                // failing. The container itself stays attached for later shows.
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                // destroy releases the SDK ad, while the field keeps the destroyed object until
                // the next LoadBannerAd replaces it.
                if (mBannerViewAd != null) {
                    mBannerViewAd.destroy();
                }
            }
        });
    }
}
