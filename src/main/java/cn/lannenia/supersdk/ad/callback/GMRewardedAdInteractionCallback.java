/*
 * Adapts GMRewardedAdListener events for one GMRewardAd to IRewardedAdInteractionCallback. Show
 * and click events read the ad's getShowEcpm details (network name, rit id, pre-ECPM, bidding type
 * and request id) and pass them on. A show failure destroys the ad before notifying. Reward
 * verification is turned into an int flag, and the other events are forwarded without data.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

public class GMRewardedAdInteractionCallback implements GMRewardedAdListener {
    private GMRewardAd _rewardAd;
    private String TAG = "unity_with_android";
    private IRewardedAdInteractionCallback _rewardedAdListener;

    public GMRewardedAdInteractionCallback(GMRewardAd rewardAd, IRewardedAdInteractionCallback rewardedAdListener)
    {
        _rewardAd = rewardAd;
        _rewardedAdListener = rewardedAdListener;
    }

    @Override
    public void onRewardedAdShow() {
        Log.e(TAG, "adNetworkPlatformId: " + _rewardAd.getShowEcpm().getAdNetworkPlatformName() + "   adNetworkRitId：" +
                _rewardAd.getShowEcpm().getAdNetworkRitId() + "   preEcpm: " + _rewardAd.getShowEcpm().getPreEcpm() + "   requestId: " + _rewardAd.getShowEcpm().getRequestId());

        // A missing request id becomes an empty string, so the listener always gets a non-null id;
        // the other fields are passed on as returned.
        String requestId = _rewardAd.getShowEcpm().getRequestId();
        if(requestId == null)
            requestId = "";

        _rewardedAdListener.onRewardedAdShow(_rewardAd.getShowEcpm().getAdNetworkPlatformName(), _rewardAd.getShowEcpm().getAdNetworkRitId(), _rewardAd.getShowEcpm().getPreEcpm(), _rewardAd.getShowEcpm().getReqBiddingType(), requestId);
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        int errCode = 0;
        String errMsg = "";
        if(adError != null) {
            // Reports the third-party network's error code and message, not adError.code and
            // adError.message. A null error yields 0 and an empty string.
            errCode = adError.thirdSdkErrorCode;
            errMsg = adError.thirdSdkErrorMessage;
        }
        // Destroyed before the listener is notified, so the ad is already destroyed when the
        // listener runs.
        _rewardAd.destroy();
        _rewardedAdListener.onRewardedAdShowFail(errCode, errMsg);
    }

    @Override
    public void onRewardClick() {
        // Logs and forwards the same five details as onRewardedAdShow, with the same empty-string
        // fallback for the request id.
        Log.e(TAG, "adNetworkPlatformId: " + _rewardAd.getShowEcpm().getAdNetworkPlatformName() + "   adNetworkRitId：" +
                _rewardAd.getShowEcpm().getAdNetworkRitId() + "   preEcpm: " + _rewardAd.getShowEcpm().getPreEcpm() + "   requestId: " + _rewardAd.getShowEcpm().getRequestId());

        String requestId = _rewardAd.getShowEcpm().getRequestId();
        if(requestId == null)
            requestId = "";
        _rewardedAdListener.onRewardClick(_rewardAd.getShowEcpm().getAdNetworkPlatformName(), _rewardAd.getShowEcpm().getAdNetworkRitId(), _rewardAd.getShowEcpm().getPreEcpm(), _rewardAd.getShowEcpm().getReqBiddingType(), requestId);
    }

    @Override
    public void onRewardedAdClosed() {
        _rewardedAdListener.onRewardedAdClosed();
    }

    @Override
    public void onVideoComplete() {
        _rewardedAdListener.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        _rewardedAdListener.onVideoError();
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Maps rewardVerify() to 1 for true and 0 for false, the int form that onRewardVerify on
        // the listener takes.
        int isVerify = 0;
        if(rewardItem.rewardVerify())
            isVerify = 1;

        _rewardedAdListener.onRewardVerify(isVerify);
    }

    @Override
    public void onSkippedVideo() {
        _rewardedAdListener.onSkippedVideo();
    }
}
