// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    /**
     * Test hook: while true, every request made afterwards answers "no ad" (onNoAD / onError with
     * AdError(1, "no ad (stand-in)")).
     */
    public static boolean noAd;

    private GDTAdSdk() {
    }

    /** Always succeeds; there is nothing to set up. */
    public static void init(Context context, String appId) {
    }
}
