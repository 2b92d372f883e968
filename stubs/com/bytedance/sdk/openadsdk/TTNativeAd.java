// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: a native ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
