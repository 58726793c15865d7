/*
 * Receives interstitial load results from GMNewInterstitialAdLoadCallback. On failure, adLoadInfo
 * is empty when the ad was null, and errInfo is empty when the error was null.
 */
package cn.lannenia.supersdk.ad.callback;

public interface INewInterstitialAdLoadCallback {
    //广告加载过程出现异常
    void onInterstitialFullLoadFail(int errCode, String errInfo, String adLoadInfo);

    //广告加载完成
    void onInterstitialFullAdLoad();

    //广告缓存成功
    void onInterstitialFullCached();
}
