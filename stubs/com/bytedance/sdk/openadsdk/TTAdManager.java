// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: it serves the
// stand-in's own ads, answering on the main looper after TTAdSdk.answerDelayMillis.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    private static final int ERROR_NO_AD = 20001;
    private static final int ERROR_TIMEOUT = 23;

    public TTAdNative createAdNative(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
                mainHandler.postDelayed(() -> {
                    if (!TTAdSdk.fill) {
                        listener.onError(ERROR_NO_AD, "no ad for " + adSlot.getCodeId());
                        return;
                    }
                    List<TTFeedAd> ads = new ArrayList<>();
                    // Makes adCount local views at once in place of the ad network's answer that
                    // the SDK fetches, so a load with fill on never comes back with fewer ads than
                    // asked.
                    for (int i = 0; i < adSlot.getAdCount(); i++) {
                        ads.add(new StandInFeedAd(context, adSlot, TTAdSdk.express));
                    }
                    listener.onFeedAdLoad(ads);
                }, TTAdSdk.answerDelayMillis);
            }

            @Override
            public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMillis) {
                if (TTAdSdk.answerDelayMillis > timeoutMillis) {
                    mainHandler.postDelayed(() -> listener.onSplashLoadFail(
                            new CSJAdError(ERROR_TIMEOUT, "timeout after " + timeoutMillis + " ms")), timeoutMillis);
                    return;
                }
                mainHandler.postDelayed(() -> {
                    String codeId = TTAdSdk.fill ? adSlot.getCodeId() : fallbackCodeId(adSlot);
                    if (codeId == null) {
                        listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, "no ad for " + adSlot.getCodeId()));
                        return;
                    }
                    CSJSplashAd splashAd = new StandInSplashAd(context, codeId);
                    listener.onSplashLoadSuccess(splashAd);
                    if (adSlot.getImgAcceptedWidth() > 0 && adSlot.getImgAcceptedHeight() > 0) {
                        listener.onSplashRenderSuccess(splashAd);
                    } else {
                        listener.onSplashRenderFail(splashAd, new CSJAdError(ERROR_NO_AD, "splash size is 0"));
                    }
                }, TTAdSdk.answerDelayMillis);
            }
        };
    }

    private static String fallbackCodeId(AdSlot adSlot) {
        MediationSplashRequestInfo info = adSlot.getMediationAdSlot() == null ? null
                : adSlot.getMediationAdSlot().getMediationSplashRequestInfo();
        return info == null ? null : info.getCodeId();
    }
}
