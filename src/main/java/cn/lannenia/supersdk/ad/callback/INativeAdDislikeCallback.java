package cn.lannenia.supersdk.ad.callback;

/**
 * Receives the position and text of the dislike choice that a person made on the native ad.
 */
public interface INativeAdDislikeCallback {
    /**
     * Tapping the shown ad's close button gives position 0 and the text "关闭".
     */
    void onSelected(int position, String value);
}
