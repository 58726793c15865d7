package cn.lannenia.supersdk.ad.callback;

/**
 * Receives native ad render and display events as plain values.
 */
public interface INativeAdInteractionCallback {
    void onAdClick(); //信息流广告点击回调
    void onAdShow(String adPlatName, String adId, String ecpm); //信息流广告展示回调
    /**
     * The message comes before the code here, unlike the other failure callbacks.
     */
    void onRenderFail(String msg, int code); //模板渲染失败回调
    void onRenderSuccess(float width, float height); //模板渲染成功回调
}
