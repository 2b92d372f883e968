// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: a slot's mediation part.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    /**
     * The preload flag and extra objects are kept but never read here, so unlike in the SDK they
     * change nothing.
     */
    private final Map<String, Object> extraObjects = new HashMap<>();
    private MediationSplashRequestInfo mediationSplashRequestInfo;
    private boolean splashPreLoad;

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return mediationSplashRequestInfo;
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extraObjects.put(key, value);
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.mediationSplashRequestInfo = info;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            slot.splashPreLoad = splashPreLoad;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
