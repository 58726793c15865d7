/*
 * Drives the ad facade AdMgr.Instance() as the game's script would, one ad kind per test: load
 * with a recording callback, run the main looper, show, then tap the placeholder the test ad SDK
 * puts on the activity and its 关闭 button. Callbacks are recorded as method[args] strings in one
 * list, and assertions compare positions in that list, so each event's place stands for a step in
 * order. Most tests first call activity() so the SDK config has loaded; with it, a load with an
 * empty ad unit id is expected to fail with EMPTY_ID, and a Remove between load and Show is
 * expected to leave nothing on screen.
 */
package cn.lannenia.supersdk.ad;

import static cn.lannenia.supersdk.AdTestSupport.activity;
import static cn.lannenia.supersdk.AdTestSupport.close;
import static cn.lannenia.supersdk.AdTestSupport.idle;
import static cn.lannenia.supersdk.AdTestSupport.recorder;
import static cn.lannenia.supersdk.AdTestSupport.shownAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import cn.lannenia.supersdk.ad.callback.GMRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IBannerAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IBannerAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IFullscreenAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IHalfInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdDislikeCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INativeAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.INewInterstitialAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdLoadCallback;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each ad job run from AdMgr as the game's script runs it, after the app start. */
@RunWith(RobolectricTestRunner.class)
public class AdMgrTest {
    /**
     * Start of the failure text for an empty ad unit id: error code, message, then load info whose
     * first entry has an empty adUnitId; tests match it with startsWith.
     */
    private static final String EMPTY_ID = "40001, ad unit id is empty, [{adUnitId=, slot=";
    /**
     * JUnit makes a new test object per test, so each test starts with an empty list shared by all
     * its recorders.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Every callback made here writes into the same events list, so their order across kinds is
     * kept.
     */
    private <T> T record(Class<T> type) {
        return recorder(type, events);
    }

    /**
     * The singleton, so the user id and loaded ads set by one call are seen by the next within a
     * test.
     */
    private static AdMgr ads() {
        return AdMgr.Instance();
    }

    @Test
    public void rewardedShowsWithUserIdAndRewardsThenRemoveStopsNextShow() {
        activity();
        // Set before the load so the rewarded events and load info can carry it.
        ads().SetUserId("player-1");
        ads().LoadRewarded("901", 1, record(IRewardedAdLoadCallback.class));
        // Load results arrive through posted tasks, so the looper must run before Show finds a
        // loaded ad.
        idle();
        ads().ShowRewarded(record(IRewardedAdInteractionCallback.class));
        idle();
        View ad = shownAd("rewarded", "901");
        ad.performClick();
        // Click then close; the close plays out completion, reward verification and the closed
        // event.
        close(ad);
        // Loaded then cached, both before any show event.
        assertEquals(List.of("onRewardVideoAdLoad", "onRewardVideoCached"), events.subList(0, 2));
        // The arguments end with a 36-character string of hex digits and dashes, so only its shape
        // is matched.
        assertTrue(events.get(2), events.get(2).matches("onRewardedAdShow\\[gromore, 901, 0, 1, [-0-9a-f]{36}]"));
        assertTrue(events.get(3), events.get(3).startsWith("onRewardClick[gromore, 901, 0, 1, "));
        // The verify argument 1 comes between completion and close.
        assertEquals(List.of("onVideoComplete", "onRewardVerify[1]", "onRewardedAdClosed"), events.subList(4, 7));

        ads().LoadRewarded("902", 1, record(IRewardedAdLoadCallback.class));
        idle();
        // Remove drops the loaded ad, so this Show adds nothing to the screen and no event.
        ads().RemoveRewarded();
        ads().ShowRewarded(record(IRewardedAdInteractionCallback.class));
        idle();
        assertNull(shownAd("rewarded", "902"));
        // Seven events from the first round plus the second load's loaded and cached.
        assertEquals(9, events.size());
    }

    @Test
    public void rewardedServerJudgeFailureCarriesLoadInfoWithChannelForEveryNetworkAndUserId() {
        activity();
        ads().SetUserId("player-2");
        // Empty id, orientation 2 and channel chan-7; the failure's load info must carry the
        // channel under each network key and the user id.
        ads().LoadRewardedServerJudge("", 2, record(IRewardedAdLoadCallback.class), "chan-7");
        idle();
        // Only the failure: no loaded or cached event follows it.
        assertEquals(1, events.size());
        String failure = events.get(0);
        assertTrue(failure, failure.startsWith("onRewardVideoLoadFail[" + EMPTY_ID));
        for (String network : new String[]{"pangle", "gdt", "mintegral", "sigmob", "ks"}) {
            assertTrue(failure, failure.contains(network + "=chan-7"));
        }
        assertTrue(failure, failure.contains("userId=player-2") && failure.contains("orientation=2"));
    }

    @Test
    public void rewardedEventsSendVerifyAsZeroOrOneAndNullRequestIdAsEmpty() {
        // Built directly, not through AdMgr, so the listener gets exactly this ecpm info.
        GMRewardAd ad = new GMRewardAd(activity(), "903");
        // The null fourth field is expected as an empty last argument in the events below.
        ad.loaded(new GMAdEcpmInfo("pangle", "903", "12", null, 2));
        GMRewardedAdInteractionCallback listener = new GMRewardedAdInteractionCallback(ad, record(IRewardedAdInteractionCallback.class));
        listener.onRewardedAdShow();
        listener.onRewardClick();
        // A verify answer of false is passed on as 0.
        listener.onRewardVerify(() -> false);
        assertEquals(List.of("onRewardedAdShow[pangle, 903, 12, 2, ]", "onRewardClick[pangle, 903, 12, 2, ]", "onRewardVerify[0]"), events);
    }

    @Test
    public void loadAskedBeforeConfigIsDroppedAndLoadsWhenAskedAfter() {
        // Before activity() the config has not loaded, so both loads are dropped with no callback,
        // even after launch runs the looper.
        ads().LoadRewarded("904", 1, record(IRewardedAdLoadCallback.class));
        ads().LoadNewInterstitial("705", record(INewInterstitialAdLoadCallback.class));
        activity();
        assertTrue(events.isEmpty());
        // The same load after the config has loaded succeeds.
        ads().LoadRewarded("904", 1, record(IRewardedAdLoadCallback.class));
        idle();
        assertEquals(List.of("onRewardVideoAdLoad", "onRewardVideoCached"), events);
    }

    @Test
    public void newInterstitialAndNewFullscreenHoldTheirOwnAds() {
        activity();
        // An empty id fails here as for the other kinds.
        ads().LoadNewInterstitial("", record(INewInterstitialAdLoadCallback.class));
        idle();
        assertTrue(events.get(0), events.get(0).startsWith("onInterstitialFullLoadFail[" + EMPTY_ID));
        events.clear();
        ads().LoadNewInterstitial("701", record(INewInterstitialAdLoadCallback.class));
        ads().LoadNewFullscreen("702", record(INewInterstitialAdLoadCallback.class));
        idle();
        // Removing only the fullscreen ad leaves the interstitial loaded, so the two hold separate
        // ads.
        ads().RemoveNewFullscreen();
        ads().ShowNewInterstitial(record(INewInterstitialAdInteractionCallback.class));
        ads().ShowNewFullscreen(record(INewInterstitialAdInteractionCallback.class));
        idle();
        assertNull(shownAd("interstitialFull", "702"));
        View ad = shownAd("interstitialFull", "701");
        ad.performClick();
        close(ad);
        // Two loaded and cached pairs, then only the interstitial's show, click, completion,
        // verify and close.
        assertEquals(List.of("onInterstitialFullAdLoad", "onInterstitialFullCached", "onInterstitialFullAdLoad", "onInterstitialFullCached",
                "onInterstitialFullShow[gromore, 701, 0]", "onInterstitialFullClick", "onVideoComplete", "onRewardVerify", "onInterstitialFullClosed"), events);
    }

    @Test
    public void halfInterstitialFailsForEmptyIdLoadsShowsClosesAndRemoveStopsShow() {
        activity();
        ads().LoadHalfInterstitial("", record(IHalfInterstitialAdLoadCallback.class));
        idle();
        ads().LoadHalfInterstitial("801", record(IHalfInterstitialAdLoadCallback.class));
        idle();
        ads().ShowHalfInterstitial(record(IHalfInterstitialAdInteractionCallback.class));
        idle();
        View ad = shownAd("interstitial", "801");
        ad.performClick();
        close(ad);
        // Event 0 is the empty-id failure; the next four come from the second load and its show.
        assertTrue(events.get(0), events.get(0).startsWith("onInterstitialLoadFail[" + EMPTY_ID));
        assertEquals(List.of("onInterstitialLoad", "onInterstitialShow[gromore, 801, 0]", "onInterstitialAdClick", "onInterstitialClosed"), events.subList(1, 5));

        ads().LoadHalfInterstitial("802", record(IHalfInterstitialAdLoadCallback.class));
        idle();
        // Remove after a successful load still stops the next Show.
        ads().RemoveHalfInterstitial();
        ads().ShowHalfInterstitial(record(IHalfInterstitialAdInteractionCallback.class));
        idle();
        assertNull(shownAd("interstitial", "802"));
    }

    @Test
    public void fullVideoFailsForEmptyIdLoadsShowsCompletesAndRemoveStopsShow() {
        activity();
        ads().LoadFullscreen("", 1, record(IFullscreenAdLoadCallback.class));
        idle();
        ads().LoadFullscreen("301", 2, record(IFullscreenAdLoadCallback.class));
        idle();
        ads().ShowFullscreen(record(IFullscreenAdInteractionCallback.class));
        idle();
        View ad = shownAd("fullVideo", "301");
        ad.performClick();
        close(ad);
        assertTrue(events.get(0), events.get(0).startsWith("onFullVideoLoadFail[" + EMPTY_ID));
        // The failure carries orientation 1 from its own call, not 2 from the following load.
        assertTrue(events.get(0), events.get(0).contains("orientation=1"));
        assertEquals(List.of("onFullVideoAdLoad", "onFullVideoCached", "onFullVideoAdShow[gromore, 301, 0]", "onFullVideoAdClick",
                "onVideoComplete", "onFullVideoAdClosed"), events.subList(1, 7));

        ads().LoadFullscreen("302", 2, record(IFullscreenAdLoadCallback.class));
        idle();
        ads().RemoveFullscreen();
        ads().ShowFullscreen(record(IFullscreenAdInteractionCallback.class));
        idle();
        assertNull(shownAd("fullVideo", "302"));
    }

    @Test
    public void bannerShowsWhereAndAsLargeAsAskedAndRemoveTakesItOff() {
        activity();
        // Called before the banner loads in this test.
        ads().InitBanner();
        ads().LoadBanner("", 600, 100, record(IBannerAdLoadCallback.class));
        idle();
        ads().LoadBanner("601", 600, 100, record(IBannerAdLoadCallback.class));
        idle();
        // x, y, width and height become the placeholder's left and top margins and its size.
        ads().ShowBanner(10, 20, 300, 50, record(IBannerAdInteractionCallback.class));
        idle();
        View ad = shownAd("banner", "601");
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 50), List.of(lp.leftMargin, lp.topMargin, lp.width, lp.height));
        ad.performClick();
        // The view is gone at once, with no looper run before the check.
        ads().RemoveBanner();
        assertNull(shownAd("banner", "601"));
        assertTrue(events.get(0), events.get(0).startsWith("onAdFailedToLoad[" + EMPTY_ID));
        assertEquals(List.of("onAdLoaded", "onAdShow[gromore, 601, 0]", "onAdClicked"), events.subList(1, 4));
    }

    @Test
    public void nativeRendersAtImageSizeShowsAtGivenSizeAndDislikeTakesItOff() {
        activity();
        List<String> dislikes = new ArrayList<>();
        // Id, then a 400x300 size and a 200x150 size; the first is expected as the shown view's
        // size and the second in onRenderSuccess.
        ads().LoadNative("", 400, 300, 200, 150, record(INativeAdLoadCallback.class));
        idle();
        ads().LoadNative("501", 400, 300, 200, 150, record(INativeAdLoadCallback.class));
        idle();
        ads().ShowNative(recorder(INativeAdDislikeCallback.class, dislikes), record(INativeAdInteractionCallback.class));
        idle();
        View ad = shownAd("native", "501");
        assertEquals(List.of(400, 300), List.of(ad.getLayoutParams().width, ad.getLayoutParams().height));
        ad.performClick();
        // Closing goes through the dislike callback with position 0 and the button text; the view
        // is gone only after the looper runs.
        close(ad);
        idle();
        assertNull(shownAd("native", "501"));
        assertEquals(List.of("onSelected[0, 关闭]"), dislikes);
        assertTrue(events.get(0), events.get(0).startsWith("onAdLoadedFail[" + EMPTY_ID));
        assertEquals(List.of("onAdLoaded", "onRenderSuccess[200.0, 150.0]", "onAdShow[gromore, 501, 0]", "onAdClick"), events.subList(1, 5));

        ads().LoadNative("502", 400, 300, 200, 150, record(INativeAdLoadCallback.class));
        idle();
        ads().ShowNative(recorder(INativeAdDislikeCallback.class, dislikes), record(INativeAdInteractionCallback.class));
        idle();
        // Takes the shown ad off with no looper run needed.
        ads().RemoveNative();
        assertNull(shownAd("native", "502"));
    }

    @Test
    public void nativeThatFailsToRenderIsNotShown() {
        activity();
        // A zero second size makes render fail with code 40005, so Show reports the failure and
        // puts nothing on screen.
        ads().LoadNative("503", 400, 300, 0, 0, record(INativeAdLoadCallback.class));
        idle();
        ads().ShowNative(recorder(INativeAdDislikeCallback.class, events), record(INativeAdInteractionCallback.class));
        idle();
        assertEquals(List.of("onAdLoaded", "onRenderFail[express size is not set, 40005]"), events);
        assertNull(shownAd("native", "503"));
    }

    @Test
    public void setThemeMarksDarkOnlyForOneAndPassesTheValueOn() {
        // Only 1 marks the theme dark; the raw value goes to the SDK either way.
        ads().SetTheme(1);
        assertTrue(ads().IsDarkTheme);
        assertEquals(1, GMMediationAdSdk.getThemeStatus());
        ads().SetTheme(2);
        assertFalse(ads().IsDarkTheme);
        assertEquals(2, GMMediationAdSdk.getThemeStatus());
    }

    @Test
    public void secondThreadGetsTheFacadeOnlyOnceItsManagersExist() throws Exception {
        // The singleton is saved and cleared so both threads race to create it, then put back at
        // the end.
        Field field = AdMgr.class.getDeclaredField("_instance");
        field.setAccessible(true);
        Object before = field.get(null);
        field.set(null, null);
        Throwable[] failure = new Throwable[1];
        // Only creates the facade.
        Thread first = new Thread(AdMgr::Instance);
        Thread second = new Thread(() -> {
            try {
                AdMgr.Instance().RemoveFullscreen();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        // The first thread stops inside OnInstanceInit, at NativeAdMgr.Instance(), while this one holds its lock.
        synchronized (NativeAdMgr.class) {
            first.start();
            while (first.getState() != Thread.State.BLOCKED) Thread.sleep(5);
            // The second thread must also wait rather than get a facade whose managers are not
            // set; any Throwable it hits is stored for the final check.
            second.start();
            second.join(300);
        }
        // Leaving the synchronized block releases the lock, so both threads can finish.
        first.join();
        second.join();
        // Restored before the assert, so a failing check still leaves the earlier singleton in
        // place.
        field.set(null, before);
        assertNull(failure[0]);
    }
}
