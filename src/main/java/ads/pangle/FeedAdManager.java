/*
 * Loads one mediated feed ad into a caller's container and shows it as soon as it arrives.
 * loadAndShowAd stores the container and size on the shared singleton, resolves the placement id
 * and passes it through the checks in loadAdInner to loadFeedAd. loadFeedAd issues a one-ad
 * request with a freshly built FeedAdListener. When the list arrives, the first ad is kept in
 * feedAd, and showFeedAd either renders it as a template or builds a self-rendered view straight
 * away. A template ad's view is attached only when the render listener reports success. Each SDK
 * event goes to the optional AdCallback and to the matching BaseAdManager notify method.
 */
package ads.pangle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.huijin.ads.enity.AdsResourceEnum;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

import adutils.AdLog;
import adutils.AdViewUtils;
import adutils.PlacementUtils;
import adcallback.AdCallback;
import adrender.NativeAdRenderer;

/**
 * One instance is shared through getInstance, so every field below belongs to that instance. A
 * later loadAndShowAd replaces the container, ad and listeners that a load still in flight will
 * use.
 */
public class FeedAdManager extends BaseAdManager {
    /**
     * Holds the width given to the last loadAndShowAd; the request itself uses the width and
     * height passed down as arguments.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Read by onFeedAdLoad when the callback fires, not when the request is made, so the ad goes
     * into the container from the most recent loadAndShowAd.
     */
    private ViewGroup parentContainer;
    /**
     * Holds the first ad of the last successful load. showFeedAd returns early while it is null,
     * and the render and click listeners read it when they fire.
     */
    private TTFeedAd feedAd;
    private static FeedAdManager instance;
    private TTAdNative.FeedAdListener feedAdListener;
    private MediationExpressRenderListener expressRenderListener;
    private TTNativeAd.AdInteractionListener interactionListener;
    /**
     * Set to true once loadFeedAd has issued a request and set back to false at the end of
     * onFeedAdLoad.
     */
    private boolean loading;
    /**
     * Read only by the log line in onFeedAdLoad; the ad is shown on load whatever this holds.
     */
    private boolean autoShowLater = false;

    private FeedAdManager() {
    }

    /**
     * Builds a new listener for each request and stores it in feedAdListener, replacing the
     * previous one. It captures that request's context, placement id, ad type and callback.
     */
    private void createFeedAdListener(Activity context, String placementId, AdsResourceEnum adsType, final AdCallback callback) {
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                AdLog.info("FeedAd onError errCode: " + errCode + ", errMsg: " + errMsg);
                if (callback != null) {
                    callback.onEvent("onError", errMsg);
                }
                notifyLoadFail(createAdError(errCode, errMsg), placementId, adsType);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                AdLog.info("FeedAd onFeedAdLoad isAutoShowLater：" + autoShowLater);
                if (callback != null) {
                    callback.onEvent("onFeedAdLoad", "");
                }
                // Only one ad is requested through setAdCount(1), so only index 0 is used. A null
                // or empty list becomes load failure code -9000.
                if (list != null && list.size() > 0) {
                    feedAd = list.get(0);
                    // The ad is shown before load success is reported, so a template render has
                    // already started when listeners hear of the load.
                    showFeedAd(context, parentContainer, placementId, adsType, callback);
                    notifyLoadSuccess(placementId, adsType);
                } else {
                    AdLog.debug("FeedAd load success, but list is null");
                    notifyLoadFail(createAdError(-9000, "FeedAd load success, but list is null"), placementId, adsType);
                }
                loading = false;
            }
        };
    }


    private void loadFeedAd(Activity context, int width, int height, String placementId, AdsResourceEnum adsType, final AdCallback callback) {
        AdLog.debug("doLoadFeedAd");
        // The mediation extras are keyed settings for the mediated networks: a GDT video option
        // with muted autoplay, Baidu video caching on Wi-Fi only, GDT video duration bounds and
        // GDT's download confirmation policy.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build())
                                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                                .setExtraObject("key_gdt_min_video_duration", 1000)
                                .setExtraObject("key_gdt_max_video_duration", 2000)
                                .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                                .build()
                )
                .build();

        // A new TTAdNative is created for each request from the SDK's shared ad manager.
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
        // The listener has to exist before loadFeedAd is called, because the field is passed in as
        // the request's callback.
        createFeedAdListener(context, placementId, adsType, callback);
        adNativeLoader.loadFeedAd(adSlot, feedAdListener);
        loading = true;
    }

    /**
     * The class lock guards lazy creation, so concurrent first calls still produce a single
     * instance.
     */
    public static FeedAdManager getInstance() {
        synchronized (FeedAdManager.class) {
            if (instance == null) {
                instance = new FeedAdManager();
            }
        }
        return instance;
    }

    /**
     * The parentContainer parameter shadows the field, so render success attaches the view to the
     * container that showFeedAd passed in.
     */
    private void createRenderListener(Activity context, ViewGroup parentContainer, String placementId, AdsResourceEnum adsResourceEnum, final AdCallback callback) {
        expressRenderListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                AdLog.info("FeedAd onRenderSuccess parentContainer：" + parentContainer);
                if (callback != null) {
                    callback.onEvent("onRenderSuccess", "");
                }
                // The view comes from feedAd.getAdView, not from the view argument. It is detached
                // from any old parent first, since addView throws if the child already has one.
                // The container is cleared so that only this ad remains.
                if (feedAd != null && parentContainer != null) {
                    View expressFeedView = feedAd.getAdView();
                    AdLog.info("FeedAd expressFeedView：" + expressFeedView);
                    AdViewUtils.removeFromParent(expressFeedView);
                    parentContainer.removeAllViews();
                    parentContainer.addView(expressFeedView);
                }
                //获取mediation广告信息
                MediationNativeManager mediationManager = feedAd != null ? feedAd.getMediationManager() : null;
                // Render success is reported even when feedAd or the container is null; when
                // feedAd is null, the mediation manager passed on is null.
                notifyRenderSuccess(mediationManager, adsResourceEnum);
            }

            @Override
            public void onAdClick() {
                AdLog.info("FeedAd onAdClick");
                if (callback != null) {
                    callback.onEvent("onAdClick", "");
                }
                MediationNativeManager mediationManager = feedAd != null ? feedAd.getMediationManager() : null;
                notifyClick(mediationManager, adsResourceEnum, false);
            }

            @Override
            public void onAdShow() {
                AdLog.info("FeedAd onAdShow");
                if (callback != null) {
                    callback.onEvent("onAdShow", "");
                }
                MediationNativeManager mediationManager = feedAd != null ? feedAd.getMediationManager() : null;
                AdLog.verbose("preloadFeedAd after onAdShow , placementId:" + placementId);
                notifyShow(mediationManager, adsResourceEnum, false);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                AdLog.info("FeedAd onRenderFail");
                if (callback != null) {
                    callback.onEvent("onRenderFail", "");
                }
                // A render failure is reported as a show failure with code -9001.
                notifyShowFail(createAdError(-9001, "onRenderFail"), placementId, adsResourceEnum, false);
            }
        };
    }

    /**
     * Runs its checks before any request is made. A null ad type stops silently, and an empty or
     * "0" placement id is treated as a slot that is not enabled, so a message is shown instead.
     * The isAutoShowLater flag is not read.
     */
    private void loadAdInner(Activity context, int width, int height, String placementId, AdsResourceEnum adsType, final AdCallback callback, boolean isAutoShowLater) {
        if (adsType == null) {
            AdLog.debug("loadAnsShowAdInner, but adsTypeEnum is null");
            return;
        }
        if (TextUtils.isEmpty(placementId) || "0".equals(placementId)) {
            AdLog.debug("loadAnsShowAdInner, but adsTypeEnum is null");
            showMessage(context, "placementId 为空，当前广告位没有开启");
            return;
        }
        loadFeedAd(context, width, height, placementId, adsType, callback);
    }

    /**
     * Picks the render path from the ad's mediation manager: express (template) ads render
     * asynchronously through expressRenderListener, and other ads are rendered synchronously by
     * NativeAdRenderer. If the manager is null, nothing is shown and no event fires.
     */
    private void showFeedAd(Activity context, ViewGroup parentContainer, String placementId, AdsResourceEnum adsResourceEnum, final AdCallback callback) {
        AdLog.debug("showFeedAd");
        if (feedAd == null) {
            AdLog.info("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Built before either branch, so a template render has its listener ready; the self-render
        // branch builds its own interaction listener instead.
        createRenderListener(context, parentContainer, placementId, adsResourceEnum, callback);
        //获取广告类型
        MediationNativeManager mediationManager = feedAd.getMediationManager();
        if (mediationManager != null) {
            if (mediationManager.isExpress()) {
                //模板广告
                feedAd.setExpressRenderListener(expressRenderListener);
                feedAd.render();
            } else {
                //自渲染广告
                interactionListener = new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        AdLog.info("FeedAd onAdClicked");
                        if (callback != null) {
                            callback.onEvent("onAdClick", "");
                        }
                        notifyClick(mediationManager, adsResourceEnum, false);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        AdLog.info("FeedAd onAdShow");
                        if (callback != null) {
                            callback.onEvent("onAdShow", "");
                        }
                        notifyShow(mediationManager, adsResourceEnum, false);
                    }
                };
                View feedView = NativeAdRenderer.renderView(feedAd, context, null, interactionListener);
                if (feedView != null) {
                    AdViewUtils.removeFromParent(feedView);
                    //将渲染完毕的view添加到容器中
                    parentContainer.removeAllViews();
                    parentContainer.addView(feedView);
                }
            }
        }
    }

    /**
     * Remembers the container and size, maps originPlacementId through PlacementUtils.resolve, and
     * requests a CSJ_FEED ad with no AdCallback, so only the notify methods receive events.
     */
    public void loadAndShowAd(Activity context, ViewGroup container, int width, int height, String originPlacementId) {
        this.parentContainer = container;
        this.imageWidth = width;
        this.imageHeight = height;
        AdLog.verbose("loadAnsShowAd   placementId:" + originPlacementId);
        String placementId = PlacementUtils.resolve(originPlacementId);
        loadAdInner(context, width, height, placementId, AdsResourceEnum.CSJ_FEED, null, false);
    }
}
