package cn.lannenia.supersdk.ad.callback;

/**
 * Receives half-screen interstitial display events as plain values.
 */
public interface IHalfInterstitialAdInteractionCallback {
    void onInterstitialShow(String adPlatName, String adId, String ecpm); //插屏广告展示回调
    /**
     * A show failure carries only a code and message, with no adLoadInfo.
     */
    void onInterstitialShowFail(int errCode, String errInfo); //插屏广告展示失败回调
    void onInterstitialAdClick(); //插屏广告点击回调
    void onInterstitialClosed(); //插屏广告关闭回调
}
