// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: an express ad's events.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String message, int code);
}
