package cn.lannenia.supersdk.ad.callback;

/**
 * Receives native ad load results. On failure, adLoadInfo may be empty.
 */
public interface INativeAdLoadCallback {
    //广告加载完成
    void onAdLoaded();

    //广告加载过程出现异常
    void onAdLoadedFail(int errCode, String errInfo, String adLoadInfo);
}
