/*
 * Loads, renders and places one express native ad. LoadNativeAd stores the display size and keeps
 * a GMNativeAdLoadCallback, which holds the first ad of the loaded batch. ShowNativeAd takes that
 * ad, installs an interaction listener and starts rendering on the UI thread. When rendering
 * succeeds, the listener's runnable adds the express view to the content view. A dislike choice or
 * RemoveNativeAd detaches the view and destroys the ad.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMNativeAdDislikeCallback;
import cn.lannenia.supersdk.ad.callback.GMNativeAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMNativeAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdDislikeCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdLoadCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

/**
 * Holds one express native ad, shared by every caller of Instance(). It is shown centred over the
 * activity's content at the size given to LoadNativeAd.
 */
public class NativeAdMgr {
    /**
     * Created lazily on the first Instance() call and kept for the life of the process.
     */
    private static NativeAdMgr _instance;

    /**
     * synchronized so that two threads calling at the same moment get the same manager rather than
     * two.
     */
    public static synchronized NativeAdMgr Instance() {
        if (_instance == null)
            _instance = new NativeAdMgr();
        return _instance;
    }

    /**
     * The load callback also holds the loaded ad. ShowNativeAd and RemoveNativeAd reach the ad
     * through it, so each new LoadNativeAd changes which ad they act on.
     */
    private GMNativeAdLoadCallback mNativeAdLoadListener;
    /**
     * The express view currently attached, or null. It is kept so RemoveNativeAd can find its
     * parent and detach it.
     */
    private View mNativeView;
    /**
     * Layout width and height in pixels, taken from the latest LoadNativeAd that found a config
     * and read when the rendered view is added.
     */
    private int mWidth;
    private int mHeight;
    private String TAG = "unity_with_android";

    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    /**
     * Without a loaded config, nothing is loaded and inCallback is never called.
     */
    public void LoadNativeAd(String inCodeId, int inWidth, int inHeight, int inImageWidth, int inImageHeight, INativeAdLoadCallback inCallback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            // The view size is kept separate from the image size sent to the SDK. The view is laid
            // out at mWidth x mHeight whatever image size was requested.
            mWidth = inWidth;
            mHeight = inHeight;
            GMUnifiedNativeAd unifiedNativeAd = new GMUnifiedNativeAd(CustomUnityPlayerActivity.GetActivity(), inCodeId);
            mNativeAdLoadListener = new GMNativeAdLoadCallback(unifiedNativeAd, inCallback);
            // Only one ad is requested, which matches the load callback keeping just the first ad
            // of the returned list.
            GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                    .setImageAdSize(inImageWidth, inImageHeight)
                    .setAdCount(1)
                    .build();
            unifiedNativeAd.loadAd(adSlot, mNativeAdLoadListener);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Renders the loaded ad; once it has rendered, its view goes on screen.
     */
    public void ShowNativeAd(INativeAdDislikeCallback inDislikeCallback, INativeAdInteractionCallback inCallback) {
        // No load yet, and a load that returned an empty list, both give null here and end in the
        // early return.
        final GMNativeAd nativeAd = mNativeAdLoadListener != null ? mNativeAdLoadListener.GetNativeAd() : null;
        if (nativeAd == null || !nativeAd.isReady()) return;
        final Activity activity = CustomUnityPlayerActivity.GetActivity();
        // The listener is set before render so that render success reaches
        // GMNativeAdInteractionCallback. That callback forwards to inCallback first and then runs
        // this runnable.
        nativeAd.setNativeAdListener(new GMNativeAdInteractionCallback(nativeAd, inCallback, new Runnable() {
            @Override
            public void run() {
                // Runs from onRenderSuccess, so the express view is fetched only after rendering.
                // For example, with 900 x 600 stored on a 1080-wide screen, Gravity.CENTER leaves
                // 90 px on each side.
                mNativeView = nativeAd.getExpressView();
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(mNativeView, new FrameLayout.LayoutParams(mWidth, mHeight, Gravity.CENTER));
            }
        }));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dislike wrapper runs RemoveNativeAd before passing the choice on, so a
                // dislike takes the ad off screen without the caller doing it.
                nativeAd.setDislikeCallback(activity, new GMNativeAdDislikeCallback(inDislikeCallback, () -> RemoveNativeAd()));
                // The view is not added here; it reaches the screen only through the
                // render-success runnable set above.
                nativeAd.render();
            }
        });
    }

    public void RemoveNativeAd() {
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaches the view from whatever parent currently holds it, and skips this when
                // it has no parent.
                if (mNativeView != null && mNativeView.getParent() != null) {
                    ((ViewGroup) mNativeView.getParent()).removeView(mNativeView);
                }
                // Cleared so that a second RemoveNativeAd call, or one made after a dislike, finds
                // no view to detach.
                mNativeView = null;
                // The ad is reached through the kept load callback, which stays until the next
                // LoadNativeAd replaces it.
                if (mNativeAdLoadListener != null && mNativeAdLoadListener.GetNativeAd() != null) {
                    mNativeAdLoadListener.GetNativeAd().destroy();
                }
            }
        });
    }
}
