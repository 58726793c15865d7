package cn.lannenia.supersdk.ad.callback;

/**
 * Receives splash ad events as plain values.
 */
public interface ISplashAdInteractionCallback {
    void onAdShow(String adPlatName, String adId, String ecpm); //开屏广告展示回调
    /**
     * A show failure carries only a code and message, with no adLoadInfo.
     */
    void onAdShowFail(int errCode, String errInfo); //开屏广告展示失败回调
    void onAdClicked(); //开屏广告点击回调
    void onAdSkip(); //用户点击跳过的回调
    void onAdDismiss(); //开屏广告倒计时结束的回调
}
