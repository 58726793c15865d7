package cn.lannenia.supersdk.ad.callback;

/**
 * Receives banner load results. On failure, adLoadInfo may be empty.
 */
public interface IBannerAdLoadCallback {
    //广告加载过程出现异常
    void onAdFailedToLoad(int errCode, String errInfo, String adLoadInfo);

    //广告加载完成
    void onAdLoaded();
}
