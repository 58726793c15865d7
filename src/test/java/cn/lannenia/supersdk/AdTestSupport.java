package cn.lannenia.supersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers for tests that run as the game does: one activity for the whole process, as
 * CustomUnityPlayerActivity.GetActivity() keeps the first one, and callbacks that write down what they hear.
 */
public class AdTestSupport {

    /**
     * The game's activity, launched once, with the main looper run so that the SDK's config has loaded
     * and the launch's splash show is done (the progress bar's thread moves Robolectric's clock on).
     */
    public static Activity activity() {
        // The activity is built only once. GetActivity keeps the first one, so later tests share
        // it.
        if (CustomUnityPlayerActivity.GetActivity() == null) {
            Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
        }
        // Three seconds covers the splash ad's delayed show. On later calls it just idles further.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return CustomUnityPlayerActivity.GetActivity();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A callback of the given interface that adds "method[args]" to events for every call. */
    public static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call without arguments records just the name, e.g. "onAdClicked". Other calls look
            // like "onAdShow[gromore, 601, 0]".
            events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            // Only void methods can be recorded: returning null from a primitive-returning method
            // makes the proxy throw.
            return null;
        }));
    }

    /** The view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The placeholder that the ad SDK shows for format and ad unit id on the activity, or null. */
    public static View shownAd(String format, String adUnitId) {
        View text = findText(CustomUnityPlayerActivity.GetActivity().getWindow().getDecorView(), format + "\n" + adUnitId);
        // The text sits inside the placeholder, so its parent is the ad view itself.
        return text == null ? null : (View) text.getParent();
    }

    /** Taps the placeholder's close button. */
    public static void close(View shownAd) {
        findText(shownAd, "关闭").performClick();
    }
}
