/*
 * Receives interstitial full-screen ad events from GMNewInterstitialAdInteractionCallback, which
 * fills in the show details and error values. A null SDK error arrives as code 0 with an empty
 * message.
 */
package cn.lannenia.supersdk.ad.callback;

public interface INewInterstitialAdInteractionCallback {
    void onInterstitialFullShow(String adPlatName, String adId, String ecpm);//插全屏广告曝光回调
    void onInterstitialFullShowFail(int errCode, String errInfo); //插全屏广告展示失败回调
    void onInterstitialFullClick(); //插全屏广告点击回调
    void onInterstitialFullClosed(); //插全屏广告关闭回调
    void onVideoComplete(); // 视频播放完成回调
    void onVideoError(); // 视频播放出错回调
    void onSkippedVideo(); // 用户点击跳过的回调
    void onAdOpened(); // 广告素材展示
    void onAdLeftApplication();  // 广告跳离当前应用
    void onRewardVerify(); ////广告达到激励条件
}
