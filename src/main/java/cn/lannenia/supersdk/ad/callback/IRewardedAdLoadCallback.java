package cn.lannenia.supersdk.ad.callback;

/**
 * Receives rewarded-ad load results. On failure, adLoadInfo may be empty.
 */
public interface IRewardedAdLoadCallback {
    //广告加载过程出现异常
    void onRewardVideoLoadFail(int errCode, String errInfo, String adLoadInfo);

    //广告加载完成
    void onRewardVideoAdLoad();

    //广告缓存成功
    void onRewardVideoCached();
}
