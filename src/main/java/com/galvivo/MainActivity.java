/*
 * Builds the launch screen from a root FrameLayout that stacks a wrap-height container for the
 * feed ad under a full-screen container for the splash ad, then asks the two ad managers to load
 * into them. The splash container is added second, so it draws over the feed container until its
 * ad removes itself.
 */
package com.galvivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.pangle.FeedAdManager;
import ads.pangle.SplashAdManager;

/** The launcher: a feed ad at the top of the screen, with the splash ad over everything until it closes. */
public class MainActivity extends Activity {
    /**
     * MainActivityTest checks that the text of each shown ad contains its placement id.
     */
    static final String SPLASH_PLACEMENT_ID = "887000001";
    static final String FEED_PLACEMENT_ID = "946000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout feedContainer = new FrameLayout(this);
        root.addView(feedContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout splashContainer = new FrameLayout(this);
        root.addView(splashContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        SplashAdManager.getInstance().loadAndShowSplashAd(this, splashContainer, SPLASH_PLACEMENT_ID);
        // The width passed is the screen width in pixels; AdManagersTest shows that a width of 0
        // ends in onShowFail with an empty container.
        FeedAdManager.getInstance().loadAndShowAd(this, feedContainer,
                getResources().getDisplayMetrics().widthPixels, 0, FEED_PLACEMENT_ID);
    }
}
