/*
 * Forwards interstitial load results from GMInterstitialFullAdLoadCallback to
 * INewInterstitialAdLoadCallback. On failure it turns the ad's load-info list into a string,
 * destroys the ad, and reports the code, the message and that string. The load and cache events
 * are logged and passed on without data.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class GMNewInterstitialAdLoadCallback implements GMInterstitialFullAdLoadCallback {
    private GMInterstitialFullAd _interstitialAd;
    private String TAG = "unity_with_android";
    private INewInterstitialAdLoadCallback _interstitialAdListener;

    public GMNewInterstitialAdLoadCallback(GMInterstitialFullAd interstitialAd, INewInterstitialAdLoadCallback interstitialAdListener)
    {
        _interstitialAd = interstitialAd;
        _interstitialAdListener = interstitialAdListener;
    }

    @Override
    public void onInterstitialFullLoadFail(AdError adError) {
        // These are the values reported when the ad or the error is null: empty load info, an
        // empty message and code 0.
        String loadInfos = "", errMsg = "";
        if (_interstitialAd != null) {
            loadInfos = _interstitialAd.getAdLoadInfoList().toString();
            // The ad is destroyed before the listener hears of the failure, so this ad object is
            // already destroyed by the time the listener runs.
            _interstitialAd.destroy();
        }
        int errCode = 0;
        if(adError != null)
        {
            errCode = adError.code;
            errMsg = adError.message;
        }

        _interstitialAdListener.onInterstitialFullLoadFail(errCode, errMsg, loadInfos);
    }

    @Override
    public void onInterstitialFullAdLoad() {
        Log.e(TAG, "load interaction ad success ! ");
        if (_interstitialAd != null) {
            _interstitialAd.getAdLoadInfoList().toString();
        }
        _interstitialAdListener.onInterstitialFullAdLoad();
    }

    @Override
    public void onInterstitialFullCached() {
        Log.e(TAG, "cache interaction ad success ! ");
        if (_interstitialAd != null) {
            _interstitialAd.getAdLoadInfoList().toString();
        }
        _interstitialAdListener.onInterstitialFullCached();
    }
}
