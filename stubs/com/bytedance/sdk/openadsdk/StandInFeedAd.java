// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: the feed ad that the
// stand-in serves, a plain view naming its code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

class StandInFeedAd implements TTFeedAd {
    private final AdSlot adSlot;
    private final boolean express;
    private final TextView adView;
    private MediationExpressRenderListener renderListener;

    StandInFeedAd(Context context, AdSlot adSlot, boolean express) {
        this.adSlot = adSlot;
        this.express = express;
        adView = new TextView(context);
        adView.setText("feed ad " + adSlot.getCodeId());
        adView.setOnClickListener(view -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public String getTitle() {
        return "ad " + adSlot.getCodeId();
    }

    @Override
    public String getDescription() {
        return "feed ad of placement " + adSlot.getCodeId();
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        if (listener != null) {
            view.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attached) {
                    listener.onAdShow(StandInFeedAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View detached) {
                }
            });
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return () -> express;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        int width = adSlot.getImgAcceptedWidth();
        if (width > 0) {
            // Nothing is laid out here: the slot's accepted size is reported as the rendered size,
            // whereas the SDK renders the ad's content, and only a zero width fails.
            renderListener.onRenderSuccess(adView, width, adSlot.getImgAcceptedHeight(), true);
        } else {
            renderListener.onRenderFail(adView, "width is 0", 40001);
        }
    }
}
