/*
 * Loads an interstitial ad on every call and shows it on the given activity once it has loaded,
 * calling HwAds.init with the application only on the first call, guarded by a static flag.
 */
package com.renvonix.sdk.hws;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;

public class HwAdsUtils {
    private static boolean isHwAdsInit;

    public static void HwsInterstitialAd(final Activity activity) {

        if (!isHwAdsInit) {
            HwAds.init(activity.getApplication());
            isHwAdsInit = true;
        }

        // A fresh ad object is made per call; the listener captures it so it can show it after
        // loading.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        // 测试广告位id
        interstitialAd.setAdId("testb4znbuh3n2");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // Failures are only logged; nothing is shown and no retry follows.
                Log.e("xxxxxxxHWTAG", "广告加载失败："+errorCode);
            }
        });
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }
}
