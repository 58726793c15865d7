/*
 * Reports screen sizes in pixels: the width comes from the resources' display metrics, and the
 * height comes from the default display's real metrics.
 */
package cn.lannenia.supersdk.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class UIUtils {

    /**
     * Unlike getRealHeight, this reads the resource metrics, which describe the app's display area
     * rather than the physical panel.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen's full height, system bars included.
     */
    public static int getRealHeight(Context context) {
        // getRealMetrics fills this object in place, and only its height is returned.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
