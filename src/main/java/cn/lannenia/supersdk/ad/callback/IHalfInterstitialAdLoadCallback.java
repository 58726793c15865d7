package cn.lannenia.supersdk.ad.callback;

/**
 * Receives half-screen interstitial load results. On failure, adLoadInfo may be empty.
 */
public interface IHalfInterstitialAdLoadCallback {
    //广告加载过程出现异常
    void onInterstitialLoadFail(int errCode, String errInfo, String adLoadInfo);

    //广告加载完成
    void onInterstitialLoad();
}
