package cn.lannenia.supersdk.ad.callback;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMDislikeCallback;

/**
 * Runs the removal runnable on a person's dislike choice, then passes the choice on.
 */
public class GMNativeAdDislikeCallback implements GMDislikeCallback {
    private INativeAdDislikeCallback _dislikeListener;
    private Runnable _removeAd;

    public GMNativeAdDislikeCallback(INativeAdDislikeCallback dislikeListener, Runnable removeAd)
    {
        _dislikeListener = dislikeListener;
        _removeAd = removeAd;
    }

    @Override
    public void onSelected(int position, String value) {
        // The removal starts before the listener is told. Both arguments must be non-null.
        _removeAd.run();
        _dislikeListener.onSelected(position, value);
    }
}
