/*
 * Exercises the feed and splash ad managers under Robolectric and checks the container's first
 * view, the latest toast and the log lines under AdLog.TAG. The SDK answers are steered by the
 * static fields TTAdSdk.fill, express and answerDelayMillis. These answers arrive as main-looper
 * posts, so each test idles the looper before asserting. The managers are shared through
 * getInstance and the fields are static, so resetSwitches restores them after every test to keep
 * settings from leaking into the next one.
 */
package ads.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import adutils.AdLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * The toast expected for a placement the managers treat as switched off; the tests show that
     * "0" and an empty id both get it.
     */
    private static final String PLACEMENT_OFF_MESSAGE = "placementId 为空，当前广告位没有开启";
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void resetSwitches() {
        // Runs even after a failed test, putting fill and express back to true, the delay to 0 and
        // the splash timeout to 5000 ms.
        TTAdSdk.fill = true;
        TTAdSdk.express = true;
        TTAdSdk.answerDelayMillis = 0;
        SplashAdManager.getInstance().setTimeoutMillis(5000);
    }

    @Test
    public void feedAdShowsAnExpressAdForTheTrimmedPlacement() {
        // The id has surrounding spaces, and the log check below expects it trimmed.
        FeedAdManager.getInstance().loadAndShowAd(activity, container, 600, 0, " 946000001 ");
        // Nothing is shown until the looper runs the SDK's posted answer.
        ShadowLooper.idleMainLooper();
        assertTrue(shownText().contains("946000001"));
        assertTrue(logged("onLoadSuccess CSJ_FEED placementId:946000001"));
        assertTrue(logged("onShow CSJ_FEED"));
    }

    @Test
    public void feedAdShowsASelfRenderedAdWithTitleAndDescription() {
        // With express off, the shown text is expected to be the ad's title and description joined
        // by a newline, as NativeAdRenderer builds it.
        TTAdSdk.express = false;
        FeedAdManager.getInstance().loadAndShowAd(activity, container, 600, 0, "946000001");
        ShadowLooper.idleMainLooper();
        assertEquals("ad 946000001\nfeed ad of placement 946000001", shownText());
        assertTrue(logged("onShow CSJ_FEED"));
        // A click on the rendered view should reach the listener registered on it and be logged as
        // onClick.
        container.getChildAt(0).performClick();
        assertTrue(logged("onClick CSJ_FEED"));
    }

    @Test
    public void feedAdErrorPaths() {
        // "0" and "" should both be refused before any request, with a toast each time and no
        // onLoad line even after the looper runs.
        for (String placementId : new String[] {"0", ""}) {
            FeedAdManager.getInstance().loadAndShowAd(activity, container, 600, 0, placementId);
            assertEquals(PLACEMENT_OFF_MESSAGE, ShadowToast.getTextOfLatestToast());
            // Cleared so that the next turn's assertion cannot pass on the previous toast.
            ShadowToast.reset();
        }
        ShadowLooper.idleMainLooper();
        assertFalse(logged("onLoad"));

        // Without fill, the SDK answers error 20001, which should be logged as onLoadFail for the
        // placement.
        TTAdSdk.fill = false;
        FeedAdManager.getInstance().loadAndShowAd(activity, container, 600, 0, "946000001");
        ShadowLooper.idleMainLooper();
        assertTrue(logged("onLoadFail CSJ_FEED placementId:946000001 errCode:20001"));

        TTAdSdk.fill = true;
        // A width of 0 makes rendering fail, and the test expects onShowFail with code -9001 and
        // an empty container.
        FeedAdManager.getInstance().loadAndShowAd(activity, container, 0, 0, "946000001");
        ShadowLooper.idleMainLooper();
        assertTrue(logged("onShowFail CSJ_FEED placementId:946000001 errCode:-9001"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashAdShowsUntilItsShowTimeEnds() {
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, container, "887000001");
        ShadowLooper.idleMainLooper();
        assertTrue(shownText().contains("887000001"));
        assertTrue(logged("onShow CSJ_SPLASH"));

        // Five more seconds reach the end of the splash's show time; the splash should then be
        // gone from the container, with onClose logged.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
        assertTrue(logged("onClose CSJ_SPLASH"));
    }

    @Test
    public void splashAdTimeoutOnlyCountsForLaterLoads() {
        // An answer taking 3000 ms against a 1000 ms timeout should fail the load at 1000 ms and
        // show nothing.
        TTAdSdk.answerDelayMillis = 3000;
        SplashAdManager.getInstance().setTimeoutMillis(1000);
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, container, "887000001");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(logged("onLoadFail CSJ_SPLASH placementId:887000001"));
        assertEquals(0, container.getChildCount());

        // With the timeout back at 5000 ms, the same 3000 ms answer succeeds, so the timeout is
        // taken per load.
        SplashAdManager.getInstance().setTimeoutMillis(5000);
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, container, "887000001");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shownText().contains("887000001"));
    }

    @Test
    public void splashAdFallsBackToTheRequestInfoWithoutFill() {
        // Without fill, the SDK falls back to the code id in the mediation request info, so the
        // splash should name 887000002, the id given to initRequestInfo.
        TTAdSdk.fill = false;
        SplashAdManager.getInstance().initRequestInfo("pangle", "887000002");
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, container, "887000001");
        ShadowLooper.idleMainLooper();
        assertTrue(shownText().contains("887000002"));
    }

    @Test
    public void splashAdErrorPaths() {
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, container, "0");
        assertEquals(PLACEMENT_OFF_MESSAGE, ShadowToast.getTextOfLatestToast());
        // A null container should stop the load before it reaches the SDK, so no onLoad line
        // appears.
        SplashAdManager.getInstance().loadAndShowSplashAd(activity, null, "887000001");
        ShadowLooper.idleMainLooper();
        assertFalse(logged("onLoad"));
    }

    private String shownText() {
        // Assumes the ad view in the container's first child is a TextView.
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    private static boolean logged(String text) {
        // Matches by substring, so a fragment such as "onLoad" also matches onLoadSuccess and
        // onLoadFail.
        return ShadowLog.getLogsForTag(AdLog.TAG).stream().anyMatch(log -> log.msg.contains(text));
    }
}
