/*
 * Wraps KsAdSDK for three placements: a feed ad placed into a caller's container, a rewarded video
 * and an interstitial, each keyed by its own fixed code id. Every load method first goes through
 * init, which starts the SDK unless the shared isKsInit flag is set and otherwise runs the
 * callback at once; loading and showing happen in that callback's onSuccess, which also sets the
 * flag. Ad clicks and reward events call GDTAdManagerHolder.NoAdDay on the same activity, with
 * false for clicks and true for reward events.
 */
package com.renvonix.sdk.ks;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonix.sdk.R;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;
import java.util.Map;

public class KSAdManagerHolder {

    /**
     * Passed to SdkConfig as the app id on every initialization.
     */
    private static String APP_ID = "YOUR_KS_APP_ID";

    public static long SPLASH_mCodeId = 6825000011L; //开屏
    /**
     * These ids go to KsScene.Builder; each load method uses exactly one of the private ones.
     */
    private static long NativeExpressAd_mCodeId = 6825000012L; //信息流
    private static long POSID_INTERSTITIAL_mCodeId = 6825000013L; //插屏
    private static long RewardVideo_mCodeId = 6825000014L;//激励视频

    /**
     * Becomes true only inside a load method's onSuccess callback, never in initKSSDK itself, so
     * until one of those has run each call re-runs KsAdSDK.init and start. Public, so other code
     * can read or set it.
     */
    public static boolean isKsInit;


    /**
     * Callers pass the application context; the callback gets onSuccess either from the SDK after
     * start or synchronously when already initialized.
     */
    public static void init(final Context context,KsInitCallback initCallback) {
        initKSSDK(context, initCallback);
    }

    /**
     * 初始化快手sdk
     */
    private static void initKSSDK(final Context context,KsInitCallback initCallback) {
        if (!isKsInit) {
            // The supplied callback becomes the SDK's start callback, so success or failure is
            // reported through it once start is called below; the app name comes from the app_name
            // string resource.
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(APP_ID)
                    .appName(context.getResources().getString(R.string.app_name))
                    .showNotification(true) // 是否在通知栏显示通知
                    .debug(false) // Debug模式
                    .setStartCallback(initCallback)
                    .build());
            KsAdSDK.start();
        } else {
            // Already initialized: no SDK call is made, the callback runs on this thread before
            // init returns, and onFail is never reached on this path.
            initCallback.onSuccess();
        }
    }

    /**
     * 加载信息流广告
     */
    public static void loadNativeExpressAD(final AppCompatActivity appCompatActivity, final FrameLayout express_container, final TextView mTvBackMsg) {
        // mTvBackMsg may be null, but express_container must not be, since it is touched as soon
        // as an ad loads.
        init(appCompatActivity.getApplicationContext(), new KsInitCallback() {

            @Override
            public void onSuccess() {
                isKsInit = true;
                // Asks for a single feed ad, so only the first list entry is ever used.
                KsScene scene = new KsScene.Builder(NativeExpressAd_mCodeId)
                        .adNum(1) // 单次请求的广告条数
                        .build();
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // Errors are only logged; the container and message keep whatever state
                        // they had.
                        Log.e("xxxxxx", "xxxxonAdShowError" + code + msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<KsFeedAd> mAdList) {
                        // A null or empty list changes nothing on screen.
                        if (mAdList != null && !mAdList.isEmpty()) {
                            if (mTvBackMsg != null) {
                                mTvBackMsg.setVisibility(View.GONE);
                            }

                            if (express_container.getVisibility() != View.VISIBLE) {
                                express_container.setVisibility(View.VISIBLE);
                            }

                            // Clearing first keeps exactly one ad view in the container when this
                            // method is called again.
                            if (express_container.getChildCount() > 0) {
                                express_container.removeAllViews();
                            }
                            final KsFeedAd adMode = mAdList.get(0);
                            adMode.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    GDTAdManagerHolder.NoAdDay(appCompatActivity, false);
                                }

                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onDislikeClicked() {
                                    //点击不喜欢时，移除广告显示
                                    express_container.removeAllViews();
                                    express_container.setVisibility(View.GONE);
                                    // Restores the fallback text that was hidden when the ad
                                    // loaded, undoing the load-time changes.
                                    if (mTvBackMsg != null) {
                                        mTvBackMsg.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {
                                }
                            });
                            View feedView = adMode.getFeedView(appCompatActivity);
                            express_container.addView(feedView);
                        }
                    }
                });
            }

            // Init failure is ignored here; the container stays as it was.
            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * 快手 激励视频广告
     */
    public static void loadRewardVideoAD(final AppCompatActivity appCompatActivity) {

        // Unlike the other placements, this one gives the user feedback at each step: a wait
        // dialog once the SDK is ready, then a tip dialog on error, on load, or on init failure.
        init(appCompatActivity.getApplicationContext(), new KsInitCallback() {
            @Override
            public void onSuccess() {
                isKsInit = true;
                WaitDialog.show(appCompatActivity, "请稍候...");
                KsScene scene = new KsScene.Builder(RewardVideo_mCodeId)
                        .build();
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("xxxxxx", "xxxxonAdShowError" + code + msg);
                        TipDialog.show(appCompatActivity, "请稍后再试", TipDialog.TYPE.ERROR);
                    }

                    @Override
                    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                        // Shown as soon as the callback fires, before the list is checked; a null
                        // or empty list then ends with no further dialog.
                        TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                        if (list != null && list.size() > 0) {
                            KsRewardVideoAd ad = list.get(0);
                            // When isAdEnable is false, the user gets both a toast and an error
                            // tip instead of the video.
                            if (ad != null && ad.isAdEnable()) {
                                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onPageDismiss() {

                                    }

                                    @Override
                                    public void onVideoPlayError(int i, int i1) {

                                    }

                                    @Override
                                    public void onVideoPlayEnd() {

                                    }

                                    @Override
                                    public void onVideoPlayStart() {

                                    }

                                    @Override
                                    public void onVideoSkipToEnd(long l) {

                                    }

                                    @Override
                                    public void onRewardVerify() {
                                        GDTAdManagerHolder.NoAdDay(appCompatActivity, true);
                                    }

                                    @Override
                                    public void onRewardVerify(Map<String, Object> map) {
                                        GDTAdManagerHolder.NoAdDay(appCompatActivity, true);
                                    }

                                    @Override
                                    public void onRewardStepVerify(int i, int i1) {
                                        GDTAdManagerHolder.NoAdDay(appCompatActivity, true);
                                    }

                                    @Override
                                    public void onExtraRewardVerify(int i) {
                                        GDTAdManagerHolder.NoAdDay(appCompatActivity, true);
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        GDTAdManagerHolder.NoAdDay(appCompatActivity, false);
                                    }
                                });
                                // Shown without a play config, unlike the interstitial below.
                                ad.showRewardVideoAd(appCompatActivity, null);
                            } else {
                                Toast.makeText(appCompatActivity, "暂无可用激励视频广告，请等待缓存加载或者重新刷新", Toast.LENGTH_LONG).show();
                                TipDialog.show(appCompatActivity, "请稍后再试", TipDialog.TYPE.ERROR);
                            }
                        }
                    }

                    @Override
                    public void onRewardVideoResult(List<KsRewardVideoAd> list) {

                    }
                });
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Init failure only shows the error tip; the wait dialog is never opened on this
                // path because it is shown in onSuccess.
                TipDialog.show(appCompatActivity, "请稍后再试", TipDialog.TYPE.ERROR);
            }
        });
    }

    /**
     * 快手 插屏广告
     */
    public static void loadInterstitialAd(final AppCompatActivity appCompatActivity) {
        init(appCompatActivity.getApplicationContext(), new KsInitCallback() {
            @Override
            public void onSuccess() {
                isKsInit = true;
                KsScene scene = new KsScene.Builder(POSID_INTERSTITIAL_mCodeId)
                        .build();
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                    // Load errors, like init failures below, are silently dropped for this
                    // placement.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                        //广告请求成功
                        if (adList != null && adList.size() > 0) {
                            KsInterstitialAd mInterstitialAd = adList.get(0);
                            // Sound starts off, and landscape is used only when the requested
                            // orientation equals SCREEN_ORIENTATION_LANDSCAPE exactly; sensor or
                            // reverse landscape values are treated as portrait.
                            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false).showLandscape(appCompatActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build();
                            mInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdClosed() {

                                }

                                @Override
                                public void onAdClicked() {
                                    GDTAdManagerHolder.NoAdDay(appCompatActivity, false);
                                }

                                @Override
                                public void onPageDismiss() {

                                }

                                @Override
                                public void onSkippedAd() {

                                }

                                @Override
                                public void onVideoPlayError(int i, int i1) {

                                }

                                @Override
                                public void onVideoPlayEnd() {

                                }

                                @Override
                                public void onVideoPlayStart() {

                                }
                            });
                            // Shown at once on load, with no check beyond a non-empty list.
                            mInterstitialAd.showInterstitialAd(appCompatActivity, config);
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {

                    }
                });
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

}
