// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: the splash ad that the
// stand-in serves, a plain view naming its code id that closes itself after its show time.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

class StandInSplashAd implements CSJSplashAd {
    static final int SHOW_MILLIS = 5000;
    private static final int CLOSE_TYPE_TIME_OVER = 3;
    private final TextView splashView;
    private SplashAdListener listener;
    private boolean destroyed;
    private final Runnable closeAfterShowTime = () -> {
        if (!destroyed && listener != null) {
            listener.onSplashAdClose(this, CLOSE_TYPE_TIME_OVER);
        }
    };

    StandInSplashAd(Context context, String codeId) {
        splashView = new TextView(context);
        splashView.setText("splash ad " + codeId);
        splashView.setOnClickListener(view -> {
            if (!destroyed && listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!destroyed && listener != null) {
                    listener.onSplashAdShow(StandInSplashAd.this);
                    // Only this timed close is imitated; unlike the SDK's splash, the view has no
                    // skip control, so no other close type is ever reported.
                    splashView.postDelayed(closeAfterShowTime, SHOW_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public View getSplashView() {
        return splashView;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return () -> {
            destroyed = true;
            splashView.removeCallbacks(closeAfterShowTime);
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
        };
    }
}
