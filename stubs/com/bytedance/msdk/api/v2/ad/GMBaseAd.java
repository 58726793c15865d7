package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): what its ad objects share. A load
 * answers on the main looper, failing for an empty ad unit id or without a network; a shown ad is
 * one plain placeholder, a solid shape with the format and ad unit id as its text and a close
 * button. It reports show once it is on screen, a click on it, and its close.
 */
public abstract class GMBaseAd {
    private final String mFormat;
    protected final Context mContext;
    protected final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();
    private GMAdEcpmInfo mShowEcpm;
    private boolean mReady;
    private View mView;

    protected GMBaseAd(Context context, String adUnitId, String format) {
        mContext = context;
        mAdUnitId = adUnitId;
        mFormat = format;
    }

    /** The Pangle ids are used only while the SDK's config has not loaded. */
    protected void load(GMAdSlotBase slot, PangleNetworkRequestInfo pangle, Consumer<AdError> onFail, Runnable onLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            AdError error = TextUtils.isEmpty(mAdUnitId) ? new AdError(AdError.ERROR_CODE_AD_UNIT_ID, "ad unit id is empty")
                    : network == null || !network.isConnected() ? new AdError(AdError.ERROR_CODE_NETWORK, "network is not connected")
                    : null;
            mLoadInfos.add("{adUnitId=" + mAdUnitId + ", slot=" + slot + ", result=" + (error == null ? "loaded" : error) + "}");
            if (error != null) {
                onFail.accept(error);
                return;
            }
            boolean viaPangle = pangle != null && !GMMediationAdSdk.configLoadSuccess();
            loaded(new GMAdEcpmInfo(viaPangle ? "pangle" : "gromore", viaPangle ? pangle.getRitId() : mAdUnitId, "0",
                    UUID.randomUUID().toString(), 1));
            onLoad.run();
        });
    }

    public void loaded(GMAdEcpmInfo showEcpm) {
        mShowEcpm = showEcpm;
        mReady = true;
    }

    /** Puts the placeholder along the top of parent, or reports why it can't. */
    protected void show(ViewGroup parent) {
        if (!mReady || parent == null) {
            onShowFail(mReady ? new AdError(AdError.ERROR_CODE_NO_CONTAINER, "no container to show in")
                    : new AdError(AdError.ERROR_CODE_NOT_READY, "ad is not ready"));
            return;
        }
        parent.addView(getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    protected static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The placeholder; banner and native ads hand it out for their caller to place. */
    protected View getView() {
        if (mView != null) return mView;
        boolean dark = GMMediationAdSdk.getThemeStatus() == 1;
        FrameLayout frame = new FrameLayout(mContext);
        frame.setBackgroundColor(dark ? 0xFF37474F : 0xFFFFD54F);
        TextView text = new TextView(mContext);
        text.setText(mFormat + "\n" + mAdUnitId);
        text.setTextColor(dark ? Color.WHITE : Color.BLACK);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(mContext);
        close.setText("关闭");
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.setOnClickListener(v -> onClick());
        close.setOnClickListener(v -> {
            takeOff();
            onClose();
        });
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mReady) {
                    mReady = false;
                    onShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        mView = frame;
        return frame;
    }

    private void takeOff() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    protected void onShow() {
    }

    protected void onShowFail(AdError adError) {
    }

    protected void onClick() {
    }

    protected void onClose() {
    }

    public boolean isReady() {
        return mReady;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return mShowEcpm;
    }

    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }

    public void destroy() {
        takeOff();
        mView = null;
        mReady = false;
    }
}
