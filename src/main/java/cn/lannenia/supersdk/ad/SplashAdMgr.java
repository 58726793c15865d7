/*
 * Loads one splash ad at a time through GMSplashAd and shows it in a full-screen FrameLayout laid
 * over the activity's content view. LoadSplash resets the state and starts a load. ShowSplash
 * records that the caller wants the ad. The ad is shown by whichever runs second, ShowSplash or
 * the load-success callback, so the two calls may come in either order. The flags _isLoad, _isShow
 * and _isShowingSplash are shared between these paths, and all view work is posted to the
 * activity's UI thread. A failed or timed-out load removes the container and retries, up to three
 * loads in a row.
 */
package cn.lannenia.supersdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.GMSplashAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.ISplashAdInteractionCallback;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashAdMgr {
    private GMSplashAd mTTSplashAd;
    private static final String TAG = "unity_with_android";
    /**
     * Load timeout handed to GMAdSlotSplash.Builder.setTimeOut when each request is built.
     */
    private static final int AD_TIME_OUT = 3000;
    private GMSplashAdInteractionCallback mSplashAdListener;
    private FrameLayout mSplashContainer;
    private String mAdUnitId = null;
    /**
     * _isLoad is set when a load succeeds and _isShow when ShowSplash is called; LoadSplash clears
     * both. _isShowingSplash stops showSplashAd from calling showAd twice in one load cycle.
     */
    private boolean _isLoad = false;
    private boolean _isShow = false;
    private boolean _isShowingSplash = false;
    /**
     * Counts loads since the last success: incremented on each request, reset to 0 on success, and
     * compared with 3 after a failure or timeout.
     */
    private int _splashReloadTimes = 0;

    public void LoadSplash()
    {
        // Clearing all three flags starts a fresh cycle, so ShowSplash must be called again before
        // the newly loaded ad is shown.
        _isLoad = false;
        _isShow = false;
        _isShowingSplash = false;
        // When LoadSplash is called off the UI thread, the container is assigned later than this
        // line. mSplashContainer may then still hold the previous value, or null, while
        // loadSplashAd runs.
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSplashContainer = getFrameLayout();
            }
        });
        mAdUnitId = "102065272";
        loadSplashAd();
    }

    public void ShowSplash(ISplashAdInteractionCallback splashAdListener)
    {
        _isShow = true;
        // Handed to the interaction callback as a way to restart the whole cycle through
        // LoadSplash.
        Runnable reloadSplashRunnable = () -> LoadSplash();
        SetSplashAdInteractionListener(new GMSplashAdInteractionCallback(mTTSplashAd, mSplashContainer, splashAdListener, reloadSplashRunnable));
        // If the load already succeeded, the ad is shown now. Otherwise TryShowSplashAfterLoad
        // shows it when the load completes, because _isShow is now true.
        if (_isLoad) {
            mTTSplashAd.setAdSplashListener(mSplashAdListener);
            showSplashAd();
        }
    }

    private void loadSplashAd() {
        if(mAdUnitId == null)
        {
            return;
        }

        // The attempt is counted before the request, so a failure already sees it. After three
        // failures in a row the count is 3 and goToMainActivity stops reloading.
        _splashReloadTimes++;

        //创建广告请求参数AdSlot
        mTTSplashAd = new GMSplashAd(CustomUnityPlayerActivity.GetActivity(), mAdUnitId);
        // Asks for an image sized to the screen width and the real screen height.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(CustomUnityPlayerActivity.GetActivity()), UIUtils.getRealHeight(CustomUnityPlayerActivity.GetActivity()))
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();


        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo("5298600","887783039");

        //开屏广告加载
        mTTSplashAd.loadAd(adSlot,pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG,adError.message);

                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if(mTTSplashAd != null){
                    Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // Failure and timeout both end in goToMainActivity, which tears down the container
                // and may retry.
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // A success ends the failure streak, so a later failure gets three fresh attempts.
                _splashReloadTimes = 0;
                if(mTTSplashAd != null){
                    TryShowSplashAfterLoad();
                }
                Log.e(TAG, "load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "开屏广告加载超时.......");
                if(mTTSplashAd != null){
                    Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                goToMainActivity();
            }

        });
    }


    private void TryShowSplashAfterLoad() {
        // Marks the ad ready, so a ShowSplash that arrives later shows it at once.
        _isLoad = true;
        if (_isShow) {
            // Rebinds the callback to the ad and container current at load time. The values
            // captured when ShowSplash built the callback may have been unset at that point.
            mSplashAdListener.SetSplashAdAndContainer(mTTSplashAd, mSplashContainer);
            mTTSplashAd.setAdSplashListener(mSplashAdListener);
            showSplashAd();
        }
    }

    private void showSplashAd() {
        // Guards against a second showAd in the same cycle, for example when ShowSplash is called
        // twice after a load.
        if (_isShowingSplash) return;
        _isShowingSplash = true;
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //在获取到广告后展示
                mTTSplashAd.showAd(mSplashContainer);
                // Reads the serving network name, rit id and pre-ECPM from getShowEcpm just after
                // showAd; these are only logged.
                Logger.e(TAG, "adNetworkPlatformId: " + mTTSplashAd.getShowEcpm().getAdNetworkPlatformName() + "   adNetworkRitId：" + mTTSplashAd.getShowEcpm().getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getShowEcpm().getPreEcpm());
                if(mTTSplashAd != null){
                    Log.d(TAG,"ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
            }
        });
    }

    private void SetSplashAdInteractionListener(GMSplashAdInteractionCallback splashAdListener) {
        this.mSplashAdListener = splashAdListener;
    }

    /**
     * Runs on the UI thread. It empties and detaches the current container, then restarts with
     * LoadSplash while _splashReloadTimes is below 3.
     */
    private void goToMainActivity() {
        CustomUnityPlayerActivity.GetActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    removeViewFromRootView(mSplashContainer);
                }

                // After the first failure the count is 1, so a reload starts. After the third
                // consecutive failure the count is 3, and the cycle stops with no container
                // attached.
                if(_splashReloadTimes < 3)
                    LoadSplash();
        }
    });
    }

    /**
     * Returns the activity's content view, or null when there is no activity.
     */
    private ViewGroup getRootLayout() {
        Activity a = CustomUnityPlayerActivity.GetActivity();
        if (a == null) return null;
        return a.findViewById(android.R.id.content);
    }

    private void removeViewFromRootView(View view) {
        ViewGroup v = getRootLayout();
        if (v != null && view != null) {
            v.removeView(view);
        }
    }

    /**
     * Builds a full-size, centred FrameLayout and attaches it to the content view, so it has to
     * run on the UI thread. Returns null when there is no activity.
     */
    private FrameLayout getFrameLayout() {
        Activity a = CustomUnityPlayerActivity.GetActivity();
        if (a == null) return null;
        FrameLayout frameLayout = new FrameLayout(a);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(lp);
        getRootLayout().addView(frameLayout);
        return frameLayout;
    }
}
