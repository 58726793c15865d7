/*
 * Launches CustomUnityPlayerActivity under Robolectric and checks the opening screen laid over the
 * game view: five children of the content frame's first child, in the order image, age button,
 * image, warning text and progress bar. The launch test follows the progress bar to 100, the
 * splash ad appearing in the last container on the activity after three seconds of main-looper
 * time, and the analytics log of resume, pause and end as the activity is torn down. The other two
 * check the age-rating dialog behind the button and that RemoveOpeningSplash clears all five
 * views.
 */
package cn.lannenia.supersdk;

import static cn.lannenia.supersdk.AdTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest {

    /**
     * The first child of the content frame, which holds the opening splash views tested here.
     */
    private static ViewGroup unityPlayer(CustomUnityPlayerActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchShowsOpeningSplashThenSplashAdAndReportsLifecycleToAnalytics() throws InterruptedException {
        ActivityController<CustomUnityPlayerActivity> controller = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
        CustomUnityPlayerActivity activity = controller.get();
        ViewGroup player = unityPlayer(activity);
        // The indexes below depend on this order; adding a view shifts them.
        assertEquals(5, player.getChildCount());
        assertTrue(player.getChildAt(0) instanceof ImageView);
        assertTrue(player.getChildAt(1) instanceof Button);
        assertTrue(player.getChildAt(2) instanceof ImageView);
        assertEquals(activity.getString(R.string.gamewarning), ((TextView) player.getChildAt(3)).getText().toString());
        ProgressBar progress = (ProgressBar) player.getChildAt(4);
        // Another thread fills the bar, so the test polls in real time, at most 300 times 20 ms,
        // and stops as soon as it reaches 100.
        for (int i = 0; i < 300 && progress.getProgress() < 100; i++) Thread.sleep(20);
        assertEquals(100, progress.getMax());
        assertEquals(100, progress.getProgress());

        // The splash container that this launch put last on the game's activity shows the ad 3 s later.
        ViewGroup content = CustomUnityPlayerActivity.GetActivity().findViewById(android.R.id.content);
        ViewGroup splashContainer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        // Runs the main looper's posted tasks across three seconds of Robolectric time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The placeholder's text is the ad format, a line break, then the ad unit id.
        assertNotNull(findText(splashContainer, "splash\n102065272"));

        // Driving the rest of the lifecycle logs pause and end.
        controller.pause().stop().destroy();
        // The first word of each message is the event name; the three must appear next to each
        // other in this order, with anything before or after.
        String analytics = ShadowLog.getLogsForTag("umeng").stream().map(log -> log.msg.split(" ")[0]).collect(Collectors.joining(","));
        assertTrue(analytics, analytics.matches(".*resume,pause,end.*"));
    }

    @Test
    public void ageButtonOpensAgeRatingDialog() {
        CustomUnityPlayerActivity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();
        // Child 1 is the age button.
        unityPlayer(activity).getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("适龄提示", shadowOf(dialog).getTitle().toString());
        // (?s) lets .* cross line breaks; the message needs four numbered points in order.
        assertTrue(shadowOf(dialog).getMessage().toString().matches("(?s)1）.*2）.*3）.*4）.*"));
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void removeOpeningSplashTakesTheFiveViewsOff() {
        CustomUnityPlayerActivity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();
        activity.RemoveOpeningSplash();
        // The container itself stays; only its children are removed.
        assertEquals(0, unityPlayer(activity).getChildCount());
    }
}
