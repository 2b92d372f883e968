// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: what every ad's
// mediation manager is.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationManager {
}
