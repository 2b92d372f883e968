/*
 * Starts MainActivity under Robolectric and runs the main looper so that both ad answers arrive.
 * It then checks that the splash container and the feed container each show the ad for their own
 * placement. After five more seconds, the splash must have left its container empty while the feed
 * ad stays.
 */
package com.galvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSplashOverTheFeedAdUntilTheSplashCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The root FrameLayout is the content frame's first child; its children are the feed
        // container at 0 and the splash container at 1, in the order MainActivity adds them.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup feedContainer = (ViewGroup) root.getChildAt(0);
        ViewGroup splashContainer = (ViewGroup) root.getChildAt(1);
        assertTrue(shownText(splashContainer).contains(MainActivity.SPLASH_PLACEMENT_ID));
        assertTrue(shownText(feedContainer).contains(MainActivity.FEED_PLACEMENT_ID));

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, splashContainer.getChildCount());
        assertTrue(shownText(feedContainer).contains(MainActivity.FEED_PLACEMENT_ID));
    }

    private static String shownText(ViewGroup container) {
        // Assumes the ad view in the container's first child is a TextView.
        return ((TextView) container.getChildAt(0)).getText().toString();
    }
}
