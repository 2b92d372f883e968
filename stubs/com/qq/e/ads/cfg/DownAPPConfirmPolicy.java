// Stand-in of the GDT ad SDK for this project, not the SDK itself.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    /**
     * Only NOConfirm exists in this stub, while the GDT enum also has Default.
     */
    NOConfirm
}
