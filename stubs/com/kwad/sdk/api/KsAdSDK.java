// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KsAdSDK {

    /**
     * Test hook: while true, every request made afterwards answers "no ad" (onError(1, "no ad
     * (stand-in)")). Init and start still succeed.
     */
    public static boolean noAd;

    private static SdkConfig config;

    private KsAdSDK() {
    }

    /** Keeps the config; always succeeds. */
    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Calls the config's start callback onSuccess() at once, on the calling thread. */
    public static void start() {
        if (config != null && config.startCallback != null) {
            config.startCallback.onSuccess();
        }
    }

    public static KsLoadManager getLoadManager() {
        return new LoadManager();
    }

    /** Answers each request on the main looper with placeholder ads. */
    private static final class LoadManager implements KsLoadManager {

        private static final int NO_AD_CODE = 1;
        private static final String NO_AD_MSG = "no ad (stand-in)";

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            handler.post(noAd ? () -> listener.onError(NO_AD_CODE, NO_AD_MSG) : () -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            });
        }

        @Override
        public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
            handler.post(noAd ? () -> listener.onError(NO_AD_CODE, NO_AD_MSG) : () -> {
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < scene.adNum; i++) {
                    ads.add(new KsFeedAd());
                }
                listener.onFeedAdLoad(ads);
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
            handler.post(noAd ? () -> listener.onError(NO_AD_CODE, NO_AD_MSG) : () -> {
                List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
            handler.post(noAd ? () -> listener.onError(NO_AD_CODE, NO_AD_MSG) : () -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            });
        }
    }
}
