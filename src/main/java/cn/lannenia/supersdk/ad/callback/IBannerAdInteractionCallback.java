package cn.lannenia.supersdk.ad.callback;

/**
 * Receives banner display events as plain values.
 */
public interface IBannerAdInteractionCallback {
    /**
     * ecpm arrives as text; with no value set, the tests receive "0".
     */
    void onAdShow(String adPlatName, String adId, String ecpm); //banner广告展示回调
    void onAdClicked(); //banner广告点击回调
    void onAdClosed(); //banner广告关闭回调
}
