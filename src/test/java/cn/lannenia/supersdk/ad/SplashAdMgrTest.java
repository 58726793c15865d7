package cn.lannenia.supersdk.ad;

import static cn.lannenia.supersdk.AdTestSupport.activity;
import static cn.lannenia.supersdk.AdTestSupport.close;
import static cn.lannenia.supersdk.AdTestSupport.findText;
import static cn.lannenia.supersdk.AdTestSupport.idle;
import static cn.lannenia.supersdk.AdTestSupport.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import cn.lannenia.supersdk.CustomUnityPlayerActivity;
import cn.lannenia.supersdk.ad.callback.ISplashAdInteractionCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdMgrTest {
    private static final String SHOWN = "onAdShow[gromore, 102065272, 0]";
    private final List<String> events = new ArrayList<>();
    private ISplashAdInteractionCallback callback;

    @Before
    public void setUp() {
        activity();
        callback = recorder(ISplashAdInteractionCallback.class, events);
    }

    /** The container that the last LoadSplash put on the activity's content. */
    private static ViewGroup splashContainer() {
        ViewGroup content = CustomUnityPlayerActivity.GetActivity().findViewById(android.R.id.content);
        // Takes the last child, so it relies on nothing being added to content after LoadSplash.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void showAskedBeforeLoadWaitsForItAndShowsOnceACycle() {
        AdMgr.Instance().LoadSplash();
        AdMgr.Instance().ShowSplash(callback);
        assertTrue(events.isEmpty());
        idle();
        assertEquals(List.of(SHOWN), events);

        List<String> second = new ArrayList<>();
        AdMgr.Instance().ShowSplash(recorder(ISplashAdInteractionCallback.class, second));
        idle();
        assertTrue(second.isEmpty());
        // The second show added no placeholder and gave no event, so there is one show per loaded
        // ad.
        assertEquals(1, splashContainer().getChildCount());
    }

    @Test
    public void showAfterLoadThenAdEndStartsFreshCycle() {
        AdMgr.Instance().LoadSplash();
        idle();
        assertTrue(events.isEmpty());
        AdMgr.Instance().ShowSplash(callback);
        idle();
        ViewGroup container = splashContainer();
        // The placeholder's text is its format and ad unit id; its parent is the clickable frame.
        View ad = (View) findText(container, "splash\n102065272").getParent();
        ad.performClick();
        close(ad);
        assertEquals(List.of(SHOWN, "onAdClicked", "onAdDismiss"), events);
        assertNull(container.getParent());

        idle();
        AdMgr.Instance().ShowSplash(callback);
        idle();
        // Index 3 follows SHOWN, click and dismiss; no LoadSplash is called again, so the close
        // itself started the next load, which idle let answer.
        assertEquals(SHOWN, events.get(3));
        assertEquals(1, splashContainer().getChildCount());
    }

    @Test
    public void failedLoadRetriesThreeAttemptsInARowAndSuccessResetsCount() {
        ConnectivityManager connectivity = (ConnectivityManager) CustomUnityPlayerActivity.GetActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        try {
            shadowOf(connectivity).setActiveNetworkInfo(null);
            AdMgr.Instance().LoadSplash();
            idle();
            // Without a network each attempt fails with a network error, giving three logged
            // errors.
            assertEquals(3, loadErrors());

            shadowOf(connectivity).setActiveNetworkInfo(online);
            AdMgr.Instance().LoadSplash();
            idle();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            AdMgr.Instance().LoadSplash();
            idle();
            // 6 = 3 + 3: the success in between let a full new run of three attempts happen.
            assertEquals(6, loadErrors());
        } finally {
            // Restores the network even when an assertion fails.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        AdMgr.Instance().LoadSplash();
        AdMgr.Instance().ShowSplash(callback);
        idle();
        assertEquals(List.of(SHOWN), events);
    }

    private static long loadErrors() {
        return ShadowLog.getLogsForTag("unity_with_android").stream().filter(log -> log.msg.startsWith("load splash ad error")).count();
    }
}
