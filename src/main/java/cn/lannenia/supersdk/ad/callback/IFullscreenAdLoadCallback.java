package cn.lannenia.supersdk.ad.callback;

/**
 * Receives full-screen video load results. On failure, adLoadInfo may be empty.
 */
public interface IFullscreenAdLoadCallback {
    //广告加载过程出现异常
    void onFullVideoLoadFail(int errCode, String errInfo, String adLoadInfo);

    //广告加载完成
    void onFullVideoAdLoad();

    //广告缓存成功
    void onFullVideoCached();
}
