/*
 * Loads a mediated splash ad sized to a caller's container and shows it once it has rendered.
 * loadAndShowSplashAd resolves the placement id and hands it to loadSplashAdInner, which checks
 * its inputs and posts the request to the container so the measured size can go into the ad slot.
 * doLoadSplashAd builds the slot, attaching requestInfo when initRequestInfo has set it, and loads
 * with timeoutMillis. Load success is only reported; render success stores the ad and calls
 * showSplashAd to attach its view. Closing the ad triggers destroy, which releases the mediation
 * manager and clears splashAd.
 */
package ads.pangle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.huijin.ads.enity.AdsResourceEnum;

import adutils.AdLog;
import adutils.AdViewUtils;
import adutils.PlacementUtils;
import adcallback.AdCallback;

/**
 * One instance is shared through getInstance, so the timeout, request info, ad and listeners apply
 * to every splash load made through it.
 */
public class SplashAdManager extends BaseAdManager {
    private static SplashAdManager instance;
    /**
     * Passed to loadSplashAd and read only when the posted request runs, so a value set before
     * that point still applies. For example, setTimeoutMillis(3000) before loading gives
     * loadSplashAd a limit of 3000.
     */
    private int timeoutMillis = 5000;
    /**
     * Set only on render success and cleared by destroy; the show, click and close listeners read
     * it to get its mediation manager.
     */
    private CSJSplashAd splashAd;
    private CSJSplashAd.SplashAdListener splashAdListener;
    private TTAdNative.CSJSplashAdListener splashLoadListener;
    /**
     * Stays null until initRequestInfo is called; once set, it is attached to every later request.
     */
    private MediationSplashRequestInfo requestInfo;

    private SplashAdManager() {
    }

    /**
     * The checks run in order: a null type returns silently, an empty or "0" placement id shows a
     * message that the slot is not enabled, and a null container returns before anything is
     * posted.
     */
    private void loadSplashAdInner(Activity context, ViewGroup parentContainer, String placementId, AdsResourceEnum adsResourceEnum, final AdCallback callback) {
        if (adsResourceEnum == null) {
            AdLog.debug("loadAnsShowAdInner, but adsTypeEnum is null");
            return;
        }
        if (TextUtils.isEmpty(placementId) || "0".equals(placementId)) {
            AdLog.debug("loadAnsShowAdInner, but adsTypeEnum is null");
            showMessage(context, "placementId 为空，当前广告位没有开启");
            return;
        }
        if (parentContainer == null) {
            AdLog.debug("parentContainer is null");
            return;
        }
        AdLog.verbose("loadAnsShowAdInner SplashAd Id:" + placementId);
        // Wait for layout so the container size is known
        parentContainer.post(new Runnable() {
            @Override
            public void run() {
                // The size is read inside the posted runnable, not at call time, and goes straight
                // into setImageAcceptedSize.
                final int width = parentContainer.getWidth();
                final int height = parentContainer.getHeight();
                AdLog.debug("parentContainer width:" + width);
                AdLog.debug("parentContainer height:" + height);
                doLoadSplashAd(context, parentContainer, width, height, placementId, adsResourceEnum, callback);
            }
        });
    }

    public static SplashAdManager getInstance() {
        synchronized (SplashAdManager.class) {
            if (instance == null) {
                instance = new SplashAdManager();
            }
        }
        return instance;
    }

    private void doLoadSplashAd(Activity context, ViewGroup parentContainer, int width, int height, String placementId, AdsResourceEnum adsResourceEnum, final AdCallback callback) {
        AdLog.verbose("doLoadSplashAd");
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
        if (requestInfo != null) {
            builder.setMediationSplashRequestInfo(requestInfo);
        }

        // Splash preloading is turned on for every request.
        MediationAdSlot mediationAdSlot = builder.setSplashPreLoad(true).build();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // The listeners are rebuilt for each request, replacing any left on this shared instance
        // by an earlier request.
        createSplashListeners(context, parentContainer, placementId, adsResourceEnum, callback);

        ttAdNative.loadSplashAd(adSlot, splashLoadListener, timeoutMillis);
    }

    private void createSplashListeners(Activity context, ViewGroup parentContainer, String placementId, AdsResourceEnum adsType, final AdCallback callback) {
        splashLoadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //广告加载错误回调
                AdLog.info("SplashAd onSplashLoadFail errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                if (callback != null) {
                    callback.onEvent("SplashAd onSplashLoadFail", csjAdError.getMsg());
                }
                notifyLoadFail(csjAdError, placementId, adsType);
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                AdLog.info("SplashAd onSplashLoadSuccess");
                if (callback != null) {
                    callback.onEvent("SplashAd onSplashLoadSuccess", "");
                }
                // Load success is only reported; nothing is shown until the ad has rendered.
                notifyLoadSuccess(placementId, adsType);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                AdLog.info("SplashAd onSplashRenderFail errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                if (callback != null) {
                    callback.onEvent("onError", csjAdError.getMsg());
                }
                // A render failure goes through notifyLoadFail, just as a load failure does, so
                // both end with no ad shown.
                notifyLoadFail(csjAdError, placementId, adsType);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AdLog.info("SplashAd onSplashRenderSuccess");
                if (callback != null) {
                    callback.onEvent("onSplashRenderSuccess", "");
                }
                // The rendered ad is stored before showSplashAd runs, because showSplashAd returns
                // early while splashAd is null.
                splashAd = csjSplashAd;
                showSplashAd(context, parentContainer, placementId, callback);
            }

        };

        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                AdLog.info("SplashAd onSplashAdShow");
                if (callback != null) {
                    callback.onEvent("onSplashAdShow", "");
                }
                //获取mediation广告信息
                MediationSplashManager mediationManager = splashAd != null ? splashAd.getMediationManager() : null;
                notifyShow(mediationManager, adsType, false);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                AdLog.info("SplashAd onSplashAdClick");
                //获取mediation广告信息
                MediationSplashManager mediationManager = splashAd != null ? splashAd.getMediationManager() : null;
                // Clicks are passed only to notifyClick; the AdCallback is not told.
                notifyClick(mediationManager, adsType, false);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                AdLog.info("SplashAd onSplashAdClose");
                //获取mediation广告信息
                MediationSplashManager mediationManager = splashAd != null ? splashAd.getMediationManager() : null;
                notifyClose(mediationManager, adsType, false);
                // destroy runs after the close has been reported, so notifyClose still receives
                // the mediation manager.
                destroy();
            }
        };
    }

    private void showSplashAd(Activity context, ViewGroup parentContainer, String placementId, final AdCallback callback) {
        AdLog.verbose("showSplashAd");
        if (splashAd == null) {
            AdLog.info("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Attaches the show, click and close listener that createSplashListeners built for this
        // request.
        splashAd.setSplashAdListener(splashAdListener);
        if (parentContainer != null) {
            View splashView = splashAd.getSplashView();
            // The splash view is detached from any earlier parent, because addView throws if the
            // child already has one.
            AdViewUtils.removeFromParent(splashView);
            //清除之前的View
            parentContainer.removeAllViews();
            //把SplashView 添加到ViewGroup中
            parentContainer.addView(splashView);
        }
    }

    /**
     * Resolves originPlacementId through PlacementUtils.resolve and requests a CSJ_SPLASH ad with
     * no AdCallback, so only the notify methods receive events.
     */
    public void loadAndShowSplashAd(Activity context, ViewGroup parentContainer, String originPlacementId) {
        AdLog.verbose("loadAndShowAd SplashAd");
        String placementId = PlacementUtils.resolve(originPlacementId);
        loadSplashAdInner(context, parentContainer, placementId, AdsResourceEnum.CSJ_SPLASH, null);
    }

    /**
     * 设置开屏广告的超时时间，请在广告请求前调用此方法。
     * 默认 5 秒
     *
     * @param timeoutMillis 单位 毫秒
     */
    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Releases the mediation manager and drops the ad only when the manager exists; if
     * getMediationManager returns null, splashAd stays set.
     */
    public void destroy() {
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
            splashAd = null;
        }
    }

    /**
     * Takes effect only for requests built after this call. The empty braces create an anonymous
     * subclass of MediationSplashRequestInfo.
     */
    public void initRequestInfo(String adnName, String splashId) {
        requestInfo = new MediationSplashRequestInfo(
                "pangle",
                splashId,
                adnName,
                "") {
        };
    }
}
