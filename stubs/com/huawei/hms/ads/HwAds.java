// Stand-in for the Huawei HMS ads SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {

    /** Test hook: while true, every load made afterwards answers onAdFailed(1). */
    public static boolean noAd;

    private HwAds() {
    }

    /** Always succeeds; there is nothing to set up. */
    public static void init(Context context) {
    }
}
