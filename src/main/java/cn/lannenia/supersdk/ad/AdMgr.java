/*
 * Routes every ad call from the game to one manager per ad format. Instance() builds the single
 * AdMgr and all of its managers once, under a lock. Each public method then forwards its arguments
 * unchanged to the matching manager's load, show or remove call. The class also holds the user id
 * that RewardedAdMgr reads during a load, and the theme flag that SetTheme keeps in step with the
 * SDK. On first creation it registers a config callback with the mediation SDK if the SDK's config
 * has not loaded yet.
 */
package cn.lannenia.supersdk.ad;

import android.util.Log;

import cn.lannenia.supersdk.ad.callback.IBannerAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IBannerAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdDislikeCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.ISplashAdInteractionCallback;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

public class AdMgr {

    /**
     * Assigned only inside the lock; volatile lets a thread that passes the unlocked null check
     * see the fully built object.
     */
    private static volatile AdMgr _instance;

    /**
     * Double-checked locking on the volatile field. The instance is published only after
     * OnInstanceInit has built its managers, so no thread sees it without them.
     */
    public static AdMgr Instance() {
        // The unlocked first check lets calls after creation skip the lock, and the second check
        // inside the lock stops two threads that both saw null from building two instances.
        if(_instance == null) {
            synchronized(AdMgr.class) {
                if(_instance == null) {
                    AdMgr instance = new AdMgr();
                    // No manager calls AdMgr.Instance() while it is built (RewardedAdMgr reads
                    // UserId only when it loads), so building before publishing does not recurse.
                    instance.OnInstanceInit();
                    _instance = instance;
                }
            }
        }

        return _instance;
    }

    /**
     * Each manager field is set once in OnInstanceInit and never reassigned, so it is non-null on
     * any instance returned by Instance().
     */
    private SplashAdMgr _splashAd;
    private BannerAdMgr _bannerAd;
    private NativeAdMgr _nativeAd;
    private HalfInterstitialAdMgr _halfInterstitialAd;
    private FullscreenAdMgr _fullscreenAd;
    private NewInterstitialAdMgr _newInterstitialAd;
    private NewFullscreenAdMgr _newFullscreenAd;
    private RewardedAdMgr _rewardedAd;
    private String TAG = "unity_with_android";

    /**
     * Read by RewardedAdMgr when it builds a rewarded slot, so SetUserId must run before
     * LoadRewarded or LoadRewardedServerJudge for the id to reach that request; it is null until
     * then.
     */
    public String UserId;
    public boolean IsDarkTheme = false;

    /**
     * Called once, inside the lock in Instance(). NativeAdMgr comes from its own Instance()
     * method, while the other seven managers are constructed here.
     */
    private void OnInstanceInit() {
        _splashAd = new SplashAdMgr();
        _bannerAd = new BannerAdMgr();
        _nativeAd = NativeAdMgr.Instance();
        _halfInterstitialAd = new HalfInterstitialAdMgr();
        _fullscreenAd = new FullscreenAdMgr();
        _newInterstitialAd = new NewInterstitialAdMgr();
        _newFullscreenAd = new NewFullscreenAdMgr();
        _rewardedAd = new RewardedAdMgr();

        Log.e(TAG, "Android AdMgr Instance");
        //step5:如果使用了程序化广告则必须保证尽早加载config配置,判断config是否存在，等待回调
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config配置回调，用户可以自行选择在自己的Activity或者入口处监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Field initializers run during new AdMgr(), which finishes before OnInstanceInit is called,
     * so this callback is already set when it is registered there.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
        }
    };

    public void SetUserId(String inUserId) {
        UserId = inUserId;
    }

    // 0为默认主题 ； 1为暗黑主题
    public void SetTheme(int inTheme) {
        // Only 1 sets the flag; any other value, for example 2, makes IsDarkTheme false, yet the
        // raw int is still passed to setThemeStatus below.
        if (inTheme == 1){
            IsDarkTheme = true;
        }else
            IsDarkTheme = false;

        GMMediationAdSdk.setThemeStatus(inTheme);
    }

    // Splash
    public void LoadSplash() {
        _splashAd.LoadSplash();
    }

    public void ShowSplash(ISplashAdInteractionCallback inCallback) {
        _splashAd.ShowSplash(inCallback);
    }

    // Banner
    public void InitBanner() {
        _bannerAd.InitBannerAd();
    }

    public void LoadBanner(String inCodeId, int inWidth, int inHeight, IBannerAdLoadCallback inCallback) {
        _bannerAd.LoadBannerAd(inCodeId, inWidth, inHeight, inCallback);
    }

    public void ShowBanner(int inPosX, int inPosY, int inWidth, int inHeight, IBannerAdInteractionCallback inCallback) {
        _bannerAd.ShowBannerAd(inPosX, inPosY, inWidth, inHeight, inCallback);
    }

    public void RemoveBanner() {
        _bannerAd.RemoveBannerAd();
    }

    // Native
    public void LoadNative(String inCodeId, int inWidth, int inHeight, int inImageWidth, int inImageHeight, INativeAdLoadCallback inCallback) {
        _nativeAd.LoadNativeAd(inCodeId, inWidth, inHeight, inImageWidth, inImageHeight, inCallback);
    }

    public void ShowNative(INativeAdDislikeCallback inDislikeCallback, INativeAdInteractionCallback inCallback) {
        _nativeAd.ShowNativeAd(inDislikeCallback, inCallback);
    }

    public void RemoveNative() {
        _nativeAd.RemoveNativeAd();
    }

    // Half interstitial
    public void LoadHalfInterstitial(String inCodeId, IHalfInterstitialAdLoadCallback inCallback) {
        _halfInterstitialAd.LoadHalfInterstitialAd(inCodeId, inCallback);
    }

    public void ShowHalfInterstitial(IHalfInterstitialAdInteractionCallback inCallback) {
        _halfInterstitialAd.ShowHalfInterstitialAd(inCallback);
    }

    public void RemoveHalfInterstitial() {
        _halfInterstitialAd.RemoveHalfInterstitialAd();
    }

    // Fullscreen
    public void LoadFullscreen(String inCodeId, int inOrientation, IFullscreenAdLoadCallback inCallback) {
        _fullscreenAd.LoadFullVideoAd(inCodeId, inOrientation, inCallback);
    }

    public void ShowFullscreen(IFullscreenAdInteractionCallback inCallback) {
        _fullscreenAd.ShowFullVideoAd(inCallback);
    }

    public void RemoveFullscreen() {
        _fullscreenAd.RemoveFullVideoAd();
    }
    // NewInterstitial
    public void LoadNewInterstitial(String inCodeId,  INewInterstitialAdLoadCallback inCallback) {
        _newInterstitialAd.LoadNewInterstitialAd(inCodeId, inCallback);
    }

    public void ShowNewInterstitial(INewInterstitialAdInteractionCallback inCallback) {
        _newInterstitialAd.ShowNewInterstitialAd(inCallback);
    }

    public void RemoveNewInterstitial() {
        _newInterstitialAd.RemoveNewInterstitialAd();
    }

    // NewFullscreen
    public void LoadNewFullscreen(String inCodeId, INewInterstitialAdLoadCallback inCallback){
        // Takes the NewInterstitial callback types because NewFullscreenAdMgr wraps them in the
        // same GMNewInterstitial adapters that NewInterstitialAdMgr uses.
        _newFullscreenAd.LoadNewFullscreenAd(inCodeId, inCallback);
    }

    public void ShowNewFullscreen(INewInterstitialAdInteractionCallback inCallback) {
        _newFullscreenAd.ShowNewFullscreenAd(inCallback);
    }

    public void RemoveNewFullscreen() {
        _newFullscreenAd.RemoveNewFullscreenAd();
    }

    // Rewarded
    public void LoadRewarded(String inCodeId, int inOrientation, IRewardedAdLoadCallback inCallback) {
        _rewardedAd.LoadRewardedAd(inCodeId, inOrientation, inCallback);
    }

    /**
     * Differs from LoadRewarded only in passing inChannelValue on as the ad's custom data;
     * LoadRewarded passes an empty string there.
     */
    public void LoadRewardedServerJudge(String inCodeId, int inOrientation, IRewardedAdLoadCallback inCallback, String inChannelValue) {
        _rewardedAd.LoadRewardedAdServerJudge(inCodeId, inOrientation, inCallback, inChannelValue);
    }

    public void ShowRewarded(IRewardedAdInteractionCallback inCallback) {
        _rewardedAd.ShowRewardedAd(inCallback);
    }

    public void RemoveRewarded() {
        _rewardedAd.RemoveRewardedAd();
    }
}
