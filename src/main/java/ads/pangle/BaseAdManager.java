/*
 * Shared base of the ad managers, offering an error factory, a short toast and one notify method
 * per ad event. Each notify method hands report the event name and the ad kind, and load and show
 * failures add the placement id and the error. report joins these into a single info line in
 * AdLog, so every event becomes one line that the tests can find by substring.
 */
package ads.pangle;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;
import com.huijin.ads.enity.AdsResourceEnum;

import adutils.AdLog;

/**
 * Base of the ad managers: builds their errors, shows their messages and reports each ad event in
 * one log line.
 */
public abstract class BaseAdManager {

    /**
     * Errors the managers raise themselves use the same type that the SDK reports, so both kinds
     * log alike through notifyLoadFail and notifyShowFail.
     */
    protected CSJAdError createAdError(int code, String msg) {
        return new CSJAdError(code, msg);
    }

    protected void showMessage(Activity context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void notifyLoadSuccess(String placementId, AdsResourceEnum adsType) {
        report("onLoadSuccess", adsType, placementId, null);
    }

    protected void notifyLoadFail(CSJAdError error, String placementId, AdsResourceEnum adsType) {
        report("onLoadFail", adsType, placementId, error);
    }

    protected void notifyShowFail(CSJAdError error, String placementId, AdsResourceEnum adsType, boolean autoShowLater) {
        report("onShowFail", adsType, placementId, error);
    }

    protected void notifyRenderSuccess(MediationManager mediationManager, AdsResourceEnum adsType) {
        report("onRenderSuccess", adsType, null, null);
    }

    protected void notifyShow(MediationManager mediationManager, AdsResourceEnum adsType, boolean autoShowLater) {
        report("onShow", adsType, null, null);
    }

    protected void notifyClick(MediationManager mediationManager, AdsResourceEnum adsType, boolean autoShowLater) {
        report("onClick", adsType, null, null);
    }

    protected void notifyClose(MediationManager mediationManager, AdsResourceEnum adsType, boolean autoShowLater) {
        report("onClose", adsType, null, null);
    }

    /**
     * For example, notifyLoadFail with code 20001 on placement 946000001 gives "onLoadFail
     * CSJ_FEED placementId:946000001 errCode:20001, errMsg:" followed by the message. A null
     * placementId or error drops its part, so notifyShow gives just "onShow CSJ_FEED".
     * AdManagersTest searches for these fragments, so any change of wording breaks it.
     */
    private void report(String event, AdsResourceEnum adsType, String placementId, CSJAdError error) {
        AdLog.info(event + " " + adsType
                + (placementId != null ? " placementId:" + placementId : "")
                + (error != null ? " errCode:" + error.getCode() + ", errMsg:" + error.getMsg() : ""));
    }
}
