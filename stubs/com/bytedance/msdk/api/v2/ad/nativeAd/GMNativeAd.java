package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): one express native ad. It renders at
 * the image size it was loaded with; its close button is the dislike choice.
 */
public class GMNativeAd extends GMBaseAd {
    private final int mWidth;
    private final int mHeight;
    private GMNativeExpressAdListener mListener;
    private GMDislikeCallback mDislikeCallback;

    GMNativeAd(Context context, String adUnitId, int width, int height) {
        super(context, adUnitId, "native");
        mWidth = width;
        mHeight = height;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        mDislikeCallback = callback;
    }

    public void render() {
        if (mWidth <= 0 || mHeight <= 0) {
            mListener.onRenderFail(getView(), "express size is not set", AdError.ERROR_CODE_RENDER);
        } else {
            mListener.onRenderSuccess(mWidth, mHeight);
        }
    }

    public View getExpressView() {
        return getView();
    }

    @Override
    protected void onShow() {
        mListener.onAdShow();
    }

    @Override
    protected void onClick() {
        mListener.onAdClick();
    }

    @Override
    protected void onClose() {
        mDislikeCallback.onSelected(0, "关闭");
    }
}
