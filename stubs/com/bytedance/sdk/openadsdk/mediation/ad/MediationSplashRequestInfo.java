// Stand-in of the Pangle (CSJ) ad SDK for this project, not the SDK itself: the fallback splash
// source. Of its strings the stand-in keeps only the fallback ad's code id.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    private final String codeId;

    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
