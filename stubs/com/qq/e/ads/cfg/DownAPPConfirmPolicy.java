// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.cfg;

public final class DownAPPConfirmPolicy {

    public static final int NOConfirm = 0;

    private DownAPPConfirmPolicy() {
    }
}
