// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself. Its public switches
// set what the stand-in's ad network answers; tests set them and put them back.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    /** False: the network has no ad. */
    public static boolean fill = true;
    /** True: feed ads are express ads; false: self-rendered. */
    public static boolean express = true;
    /** How long the network takes to answer. */
    public static int answerDelayMillis = 0;

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
