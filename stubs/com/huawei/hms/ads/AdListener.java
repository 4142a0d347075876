// Stand-in for the Huawei HMS ads SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.huawei.hms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }
}
