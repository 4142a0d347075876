/*
 * Shows a KsAdSDK splash ad before it opens LauncherActivity, behind a one-time consent dialog
 * whose answer is stored as the "isAggrer" preference. onCreate loads the ad only when consent is
 * already stored. Otherwise onResume shows the dialog, and its OK button starts the same load.
 * When AdConfig.isConfig is set, AdConfig.getConfig is called first, and a false answer skips the
 * ad. The ad callbacks, the failure paths and the back-from-pause check all end in
 * goToMainActivity, and its isFinishing guard means only the first call opens the main page.
 */
package me.bakumon.moneykeeper.ks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.ShowUserDialog;
import com.renvonix.sdk.advip.wxpay.VipAdActivity;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.renvonix.sdk.ks.KSAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.AdConfigInterface;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.ui.LauncherActivity;

public class SplashActivityKS extends AppCompatActivity {
    /**
     * Empty until addView attaches the loaded ad's view.
     */
    protected FrameLayout mSplashContainer;
    /**
     * Overlay that opens VipAdActivity on top of the splash. It stays hidden until onAdShowStart
     * makes it visible, so it only appears while an ad is on screen.
     */
    protected FrameLayout no_ad_buy_vip;
    // 是否强制跳转到主页面
    private boolean mForceGoMain;
    // 同意弹窗是否已经显示
    private boolean mConsentShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        no_ad_buy_vip = findViewById(R.id.no_ad_buy_vip);
        no_ad_buy_vip.setVisibility(View.GONE);
        no_ad_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivityKS.this, VipAdActivity.class));
            }
        });
        //1.加载开屏广告
        boolean accepted = (boolean) SharedPreferencesHelper.get(SplashActivityKS.this, "isAggrer", false);
        // Without stored consent, nothing loads here; onResume runs right after onCreate and shows
        // the dialog instead.
        if (accepted) {
            // AdConfig.isConfig decides whether to fetch the config first; the boolean passed to
            // the callback then chooses between loading the ad and going straight to the main
            // page.
            if (AdConfig.isConfig) {
                AdConfig.getConfig(SplashActivityKS.this, true, new AdConfigInterface() {
                    @Override
                    public void isAdConfig(boolean isAdConfig) {
                        if (isAdConfig) {
                            loadSplashAd();
                        } else {
                            goToMainActivity();
                        }
                    }
                });
            } else {
                loadSplashAd();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean accepted = (boolean) SharedPreferencesHelper.get(SplashActivityKS.this, "isAggrer", false);
        // The consent dialog is shown once and stays until "isAggrer" is stored as true; a resume
        // while it is open shows no second one.
        if (!accepted) {
            if (mConsentShown) {
                return;
            }
            mConsentShown = true;

            // These are static DialogSettings fields, so the style and themes set here also apply
            // to any dialog shown later in the process.
            DialogSettings.init();
            DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            // The real text comes from the custom view; the built-in message is a blank string at
            // font size 1, so it takes up almost no space.
            MessageDialog.show(SplashActivityKS.this, "温馨提示", "", "同意")
                    .setCustomView(R.layout.layout_custom_agrdialog, new MessageDialog.OnBindView() {
                        @Override
                        public void onBind(MessageDialog dialog, View v) {
                            TextView mTvMessage = v.findViewById(R.id.mTvMsg);
                            // Without LinkMovementMethod, the clickable spans from ShowUserDialog
                            // would not respond to taps.
                            mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                            mTvMessage.setText(ShowUserDialog.getClickableSpan(SplashActivityKS.this));
                        }
                    })
                    .setTitle("温馨提示")
                    .setMessage("  ")
                    .setMessageTextInfo(new TextInfo().setFontSize(1))
                    .setCancelable(false)
                    .setOkButton("同意", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Consent is stored before the ad load, so any later onResume takes
                            // the accepted branch and never shows the dialog again.
                            SharedPreferencesHelper.put(SplashActivityKS.this, "isAggrer", true);
                            if (AdConfig.isConfig) {
                                AdConfig.getConfig(SplashActivityKS.this, true, new AdConfigInterface() {
                                    @Override
                                    public void isAdConfig(boolean isAdConfig) {
                                        if (isAdConfig) {
                                            loadSplashAd();
                                        } else {
                                            goToMainActivity();
                                        }
                                    }
                                });
                            } else {
                                loadSplashAd();
                            }
                            return false;
                        }
                    })
                    .setCancelButton("暂不同意")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // Declining closes the splash, so the app cannot be reached without
                            // consent.
                            Toast.makeText(SplashActivityKS.this, "请必须要同意全部条款后才能使用我们的产品", Toast.LENGTH_LONG).show();
                            finish();
                            return false;
                        }
                    });
        } else {
            // mForceGoMain is false on the first resume, so the ad gets its chance. It only
            // becomes true after onPause, so coming back to the splash after leaving it, for
            // example from the VIP page, goes straight to the main page.
            if (mForceGoMain) {
                goToMainActivity();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause counts, including the one caused by opening VipAdActivity from the overlay.
        mForceGoMain = true;
    }

    protected void loadSplashAd() {
        // On the AdConfig.isVIVO branch no ad is requested; the main page opens 1200 ms later
        // through a Handler on the calling thread's looper.
        if (AdConfig.isVIVO) {
            new Handler().postDelayed(() -> goToMainActivity(), 1200);
        } else {
            // The SDK is initialised on every call. An init failure and a load error both go to
            // the main page, so a failed ad does not leave the user stuck on the splash.
            KSAdManagerHolder.init(getApplicationContext(), new KsInitCallback() {
                @Override
                public void onSuccess() {
                    // The shared holder flag is set before the ad request, once init has
                    // succeeded.
                    KSAdManagerHolder.isKsInit = true;
                    KsScene scene = new KsScene.Builder(KSAdManagerHolder.SPLASH_mCodeId).build();
                    KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                        @Override
                        public void onError(int i, String s) {
                            goToMainActivity();
                        }

                        @Override
                        public void onRequestResult(int i) {

                        }

                        @Override
                        public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                            // Only a successful load reaches the container; addView builds the
                            // ad's view and attaches it.
                            addView(ksSplashScreenAd);
                        }
                    });
                }

                @Override
                public void onFail(int i, String s) {
                    goToMainActivity();
                }
            });
        }

    }


    private void addView(KsSplashScreenAd splashScreenAd) {
        // This listener drives navigation: show end, skip and show error each call
        // goToMainActivity. Whichever fires first opens the main page, and any later call is
        // stopped by the isFinishing guard.
        View view = splashScreenAd.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("xxxxxx", "xxxxonAdClicked");
                GDTAdManagerHolder.NoAdDay(SplashActivityKS.this, false);
            }

            @Override
            public void onAdShowError(int i, String s) {
                Log.e("xxxxxx", "xxxxonAdShowError" + i + s);
                goToMainActivity();
            }

            @Override
            public void onAdShowEnd() {
                Log.e("xxxxxx", "xxxxonAdShowEnd");
                goToMainActivity();
            }

            @Override
            public void onAdShowStart() {
                no_ad_buy_vip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSkippedAd() {
                Log.e("xxxxxx", "xxxxonSkippedAd");
                goToMainActivity();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // The ad can arrive after the user has already moved on by another path, so a finishing
        // activity gets no view attached.
        if (!SplashActivityKS.this.isFinishing()) {
            mSplashContainer.addView(view);
        }
    }

    /**
     * finish keeps the splash out of the back stack. A callback that fires after the page has
     * moved on finds it finishing and opens nothing again.
     */
    protected void goToMainActivity() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, LauncherActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Leaving the body empty swallows the back key, so the splash can only be left through the ad
     * callbacks, the decline button or goToMainActivity.
     */
    @Override
    public void onBackPressed() {
    }
}
