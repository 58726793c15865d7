package cn.lannenia.supersdk.ad.callback;

/**
 * Receives full-screen video display events as plain values.
 */
public interface IFullscreenAdInteractionCallback {
    void onFullVideoAdShow(String adPlatName, String adId, String ecpm); //全屏视频广告展示回调
    /**
     * A show failure carries only a code and message, with no adLoadInfo.
     */
    void onFullVideoAdShowFail(int errCode, String errInfo); //全屏视频广告展示失败回调
    void onFullVideoAdClick(); //全屏视频广告点击回调
    void onFullVideoAdClosed(); //全屏视频广告关闭回调
    void onVideoComplete(); // 视频播放完成回调
}
