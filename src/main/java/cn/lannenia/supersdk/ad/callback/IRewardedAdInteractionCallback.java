/*
 * Receives rewarded video events from GMRewardedAdInteractionCallback. Show and click share the
 * same five details, and requestId is empty rather than null. On show failure, errInfo is the
 * third-party message. isVerify is 1 when the reward condition was met and 0 otherwise.
 */
package cn.lannenia.supersdk.ad.callback;

public interface IRewardedAdInteractionCallback {
    void onRewardedAdShow(String adPlatName, String adId, String ecpm, int bidBiddingType, String requestId); //激励视频广告曝光回调
    void onRewardedAdShowFail(int errCode, String errInfo); //激励视频广告播放失败回调
    void onRewardClick(String adPlatName, String adId, String ecpm, int bidBiddingType, String requestId); //激励视频广告点击回调
    void onRewardedAdClosed(); //激励视频广告关闭回调
    void onVideoComplete(); // 激励视频，视频播放完成回调
    void onVideoError(); //// 激励视频，视频播放出错回调
    void onRewardVerify(int isVerify); //// 激励视频，用户是否满足了获取奖励条件
    void onSkippedVideo(); //// 激励视频，用户点击跳过的回调
}
