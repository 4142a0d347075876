/*
 * Wraps the ad SDK in static helpers that an app calls to show native express, interstitial,
 * reward video and banner ads, plus a per-day "no ads" flag kept in shared preferences. Every load
 * method first runs doInit, which initializes the SDK once per process. It then builds an ad
 * object with an anonymous listener, configures it and calls loadAD. Display happens later inside
 * the listener callbacks, not in the load method. The interstitial, reward video and banner ads
 * are held in static fields that each new request replaces, so only the latest of each kind is
 * live.
 */
package com.renvonix.sdk.gdt;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonix.sdk.SharedPreferencesHelper;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Title: 广点通
 */
public class GDTAdManagerHolder {

    public static final int AD_TIME_OUT = 5000;
    private static final String APP_ID="YOUR_GDT_APP_ID";
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    //激励视频代码位
    private static final String RewardVideo_mCodeId = "YOUR_REWARD_VIDEO_POS_ID";
    /**
     * 信息流广告代码位
     */
    private static final String NativeExpressAd_mCodeId = "YOUR_NATIVE_EXPRESS_POS_ID";
    //插屏广告代码位
    private static final String Interstitial_mCodeId = "YOUR_INTERSTITIAL_POS_ID";
    //开屏广告
    public static final String SPLASH_mCodeId = "YOUR_SPLASH_POS_ID";


    /**
     * Guards doInit. It stays false until the SDK's init has been called once, and later calls
     * skip it. Being static, it lasts for the whole process, not for one activity.
     */
    private static boolean sInit;

    /**
     * The current banner, public and static, so one banner at a time exists for the whole app.
     * loadUnifiedBannerView destroys whatever is here before creating the next one, and its
     * listener adds this field, not a captured local, to the container.
     */
    public static UnifiedBannerView bv;

    /**
     * The latest reward video requested. A new call replaces it, and only the listener of that ad
     * shows it.
     */
    private static RewardVideoAD rewardVideoAD;

    /**
     * The current interstitial. loadUnifiedInterstitialAD closes and destroys it before replacing
     * it, and onRenderSuccess shows the ad stored here at that moment.
     */
    private static UnifiedInterstitialAD iad;

    /**
     * 初始化sdk
     */
    public static void init(Context context) {
        // Goes through doInit, so calling init and then any load method still initializes the SDK
        // just once.
        doInit(context);
    }

    /**
     * 初始化sdk，只执行一次
     */
    private static void doInit(Context context) {
        if (!sInit) {
            // The flag is set only after the SDK call returns, so if init throws, the flag stays
            // false and the next call retries.
            GDTAdSdk.init(context, APP_ID);
            sInit = true;
        }
    }

    /**
     * 检查并动态申请所需权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkAndRequestPermission(Activity activity) {
        // Each of the five permissions not yet granted is collected, so the request below asks
        // only for the missing ones. For example, if only the two location permissions are
        // missing, the array holds just those two.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // True means there is nothing to ask for. On false the system dialog is shown and the
        // user's answer arrives later in the activity's onRequestPermissionsResult with request
        // code 1024, so the caller has to wait for that answer rather than treat false as final.
        if (lackedPermission.size() == 0) {
            return true;
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
            return false;
        }
    }


    /**
     * 判断所需权限是否都已被授权，true表示可执行代码，false部分代码是不被允许的
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(Activity activity) {
        // Makes the same five checks as checkAndRequestPermission but requests nothing, so it can
        // be called after the user answers to see whether all were granted. A single missing
        // permission makes the result false.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 模板化的信息流广告
     */
    public static void loadNativeExpressAD(AppCompatActivity activity, FrameLayout express_container, TextView mTvBackMsg) {
        // 初始化GDTSdk
        doInit(activity.getApplicationContext());

        // 新建一个NativeExpressAD
        NativeExpressAD mADManager = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), NativeExpressAd_mCodeId, new NativeExpressAD.NativeExpressADListener() {
            // A failed request only logs the error code and message. The container and mTvBackMsg
            // are left as they were.
            @Override
            public void onNoAD(AdError adError) {
                Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (express_container.getVisibility() != View.VISIBLE)
                    express_container.setVisibility(View.VISIBLE);
                // The container may still hold an earlier ad. Destroying and clearing it first keeps
                // a new load from stacking views or keeping the old ad's resources.
                if (express_container.getChildCount() > 0) {
                    for (int i = 0; i < express_container.getChildCount(); i++) {
                        if (express_container.getChildAt(i) instanceof NativeExpressADView) ((NativeExpressADView) express_container.getChildAt(i)).destroy();
                    }
                    express_container.removeAllViews();
                }
                // loadAD(1) below asks for one ad, so only the first view in the list is used.
                final NativeExpressADView adView = list.get(0);
                // 视频广告先预加载，缓存成功后再渲染；其他类型直接渲染
                if (adView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    // For a video ad the view is not added yet. preloadVideo starts caching, and
                    // onVideoCached adds and renders the view, so the container stays empty until
                    // the video is ready.
                    adView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                            Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                            DialogSettings.init();
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                            // The container is cleared again here because this runs later, after
                            // the asynchronous cache. mTvBackMsg is hidden at the moment the ad is
                            // added.
                            if (nativeExpressADView != null) {
                                // 缓存成功后展示广告
                                if (express_container.getChildCount() > 0) {
                                    express_container.removeAllViews();
                                }
                                if (mTvBackMsg != null) mTvBackMsg.setVisibility(View.GONE);
                                express_container.addView(nativeExpressADView);
                                nativeExpressADView.render();
                            }

                        }
                    });
                    adView.preloadVideo();

                } else {
                    // A non-video ad is shown at once. mTvBackMsg is hidden before the view is
                    // added and rendered, so the message goes away as the ad appears.
                    if (mTvBackMsg != null) mTvBackMsg.setVisibility(View.GONE);
                    express_container.addView(adView);
                    adView.render();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Closing the ad brings mTvBackMsg back. The closed view itself is not removed
                // from express_container here.
                if (mTvBackMsg != null) mTvBackMsg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }


            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }


            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }


        });

        /** 设置广告视频相关参数 */
        VideoOption.Builder videoOptionBuilder = new VideoOption.Builder();

        // These options matter only when the returned ad is a video: autoplay policy ALWAYS, muted
        // while autoplaying in the feed, and sound on in the detail page.
        videoOptionBuilder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        videoOptionBuilder.setAutoPlayMuted(true); // 自动播放时静音
        videoOptionBuilder.setDetailPageMuted(false); // 详情页不静音

        VideoOption videoOption = videoOptionBuilder.build();
        if (videoOption != null) {
            mADManager.setVideoOption(videoOption);
        }

        // Video duration bounds are set on the manager before loadAD, so they apply to this
        // request.
        mADManager.setMinVideoDuration(0);
        mADManager.setMaxVideoDuration(61);

        // The NOConfirm download policy is set before loadAD so that it covers the ad this request
        // returns.
        mADManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // Requests exactly one ad. The result arrives in onADLoaded or onNoAD.
        mADManager.loadAD(1);

    }

    /**
     * 插屏广告
     */
    public static void loadUnifiedInterstitialAD(AppCompatActivity activity) {

            doInit(activity.getApplicationContext());
            // Only one interstitial is kept. The previous one is closed, destroyed and cleared
            // before a new one is built, so an earlier ad cannot show on top of the new one.
            if (null != iad) {
                iad.close();
                iad.destroy();
                iad = null;
            }
            iad = new UnifiedInterstitialAD(activity, Interstitial_mCodeId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {

                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.e("xxxxxxxAD", "xxxxxxxonNoAD, code = " + adError.getErrorCode() + "+msg = " + adError.getErrorMsg());
                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {

                }

                @Override
                public void onRenderSuccess() {
                    // Showing happens in the render callback, so one call both loads and shows.
                    // iad is read at this moment, so after a newer request it is the newer ad that
                    // is checked. The isValid check skips an ad that can no longer be shown.
                    if (iad != null && iad.isValid()) {
                        iad.show();
                    }
                }

                @Override
                public void onRenderFail() {

                }
            });

            /** 设置广告视频相关参数 */
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true) // 自动播放时静音
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setDetailPageMuted(false) // 详情页不静音
                    .build();
            // Options and durations are set before loadAD so the request uses them.
            iad.setVideoOption(videoOption);
            // 设置视频的最小和最大时长
            iad.setMinVideoDuration(0);
            iad.setMaxVideoDuration(61);
            iad.loadAD();
    }

    /**
     * 激励视频广告
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity) {

        doInit(appCompatActivity.getApplicationContext());
        // The wait dialog covers the time until onADLoad or onError, and each of those shows a tip
        // dialog.
        WaitDialog.show(appCompatActivity, "请稍候...");

        // Each listener acts only on the ad it was created with, so an earlier request's callback
        // does not show a newer ad.
        final RewardVideoAD[] loading = new RewardVideoAD[1];
        // The one-element array lets the listener refer to the ad it belongs to, because an
        // anonymous class cannot read a local variable inside that variable's own initializer.
        // Each call overwrites rewardVideoAD.
        rewardVideoAD = loading[0] = new RewardVideoAD(appCompatActivity, RewardVideo_mCodeId, new RewardVideoADListener() {

            @Override
            public void onReward(Map<String, Object> map) {
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onADLoad() {
                // The success tip is shown even for an ad that a newer request has replaced. Only
                // the showing is skipped in that case.
                TipDialog.show(appCompatActivity, "加载成功，即将显示", TipDialog.TYPE.SUCCESS);
                if (rewardVideoAD == loading[0]) {
                    // If the ad is no longer valid, nothing is shown and a toast asks the user to
                    // request again.
                    if (rewardVideoAD.isValid()) {
                        rewardVideoAD.showAD(appCompatActivity);
                    } else {
                        Toast.makeText(appCompatActivity, "激励视频广告已失效，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onError(AdError adError) {
                // On failure the error tip and a toast with the code and message are shown.
                // rewardVideoAD keeps this failed ad until the next call replaces it.
                TipDialog.show(appCompatActivity, "请稍后再试...", TipDialog.TYPE.ERROR);
                String errorMessage = String.format(Locale.getDefault(), "奖励拉取失败, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Toast.makeText(appCompatActivity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        // Starts the request. Showing happens later in onADLoad.
        rewardVideoAD.loadAD();
    }

    /**
     * 自渲染横幅广告
     */
    public static void loadUnifiedBannerView(AppCompatActivity appCompatActivity, FrameLayout bannerContainer, String posId) {

            doInit(appCompatActivity.getApplicationContext());
            // bv is shared by every caller. The old banner is detached from the container it is in
            // and destroyed before a new one takes its place.
            if (null != bv) {
                if (bv.getParent() != null) ((ViewGroup) bv.getParent()).removeView(bv);
                bv.destroy();
                bv = null;
            }
            bv = new UnifiedBannerView(appCompatActivity, posId, new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    // The container is cleared so the banner is its only child. posId comes from
                    // the caller, so different screens can use different positions with this same
                    // shared field.
                    bannerContainer.removeAllViews();
                    Point p = new Point();
                    appCompatActivity.getWindowManager().getDefaultDisplay().getSize(p);
                    // The width is the display width and the height is that width divided by 6.4,
                    // rounded. For example, a 1080-pixel-wide display gives 1080 / 6.4 = 168.75,
                    // which rounds to 169.
                    bannerContainer.addView(bv, new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f)));// 屏幕宽度，宽高比 6.4
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClosed() {
                    if (null != bannerContainer) {
                        // Closing only detaches bv. The banner is destroyed on the next
                        // loadUnifiedBannerView call.
                        bannerContainer.removeView(bv);
                    }
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onNoAD(AdError adError) {
                }
            });
            // The result arrives in onADReceive or onNoAD. onNoAD does nothing, so after a failure
            // the container keeps whatever it held apart from the old banner, which was removed
            // above.
            bv.setDownConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
            bv.loadAD();
    }

    /**
     * 记录今天免广告：an ad click (false) or a reward (true, told with a tip) leaves the rest of
     * today without ads; AdConfig.getConfig reads it through isNoAdDay.
     */
    public static void NoAdDay(Activity activity, boolean showTip) {
        // Stores today's date string under the key NoAdDay, replacing any earlier day. The tip is
        // optional, so callers that don't want a dialog can record the day silently.
        SharedPreferencesHelper.put(activity, "NoAdDay", today());
        if (showTip) {
            TipDialog.show(activity, "今天已免广告", TipDialog.TYPE.SUCCESS);
        }
    }

    public static boolean isNoAdDay(Context context) {
        // Compares today's date string with the stored one, so the result is true only on the same
        // calendar day. The flag lapses by itself at local midnight, with no cleanup.
        return today().equals(SharedPreferencesHelper.get(context, "NoAdDay", ""));
    }

    private static String today() {
        // Formats the device clock in the default time zone as yyyy-MM-dd. Both the writer and the
        // reader use this method, so they agree on what today is. A new formatter is made on every
        // call rather than shared.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

}
