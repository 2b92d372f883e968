// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationManager {
    void destroy();
}
