/*
 * Splash screen that keeps SplashActivityKS's flow and overrides only the ad loading. It shows a
 * GDT splash ad in the inherited container and goes to the main page once the ad is dismissed or
 * none arrives.
 */
package me.bakumon.moneykeeper.ui;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;

import me.bakumon.moneykeeper.ks.SplashActivityKS;

/**
 * Splash screen using the GDT splash ad: SplashActivityKS's flow (consent, ad config, VIVO wait,
 * coming back goes to main) with GDT's ad in place of KS's.
 */
public class SplashActivity extends SplashActivityKS {

    @Override
    protected void loadSplashAd() {
        if (AdConfig.isVIVO) {
            // When the VIVO channel flag is set, the parent's own loading runs unchanged.
            super.loadSplashAd();
            return;
        }
        // Uses the application context, which outlives this activity.
        GDTAdManagerHolder.init(getApplicationContext());
        new SplashAD(this, GDTAdManagerHolder.SPLASH_mCodeId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                goToMainActivity();
            }

            @Override
            public void onNoAD(AdError adError) {
                goToMainActivity();
            }

            @Override
            public void onADPresent() {
                // The remove-ads button appears only once an ad is on screen.
                no_ad_buy_vip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADClicked() {
                // A click goes to NoAdDay, the record that isNoAdDay consults when
                // AdConfig.getConfig decides on ads.
                GDTAdManagerHolder.NoAdDay(SplashActivity.this, false);
            }

            @Override
            public void onADExposure() {
            }
        }, GDTAdManagerHolder.AD_TIME_OUT).fetchAndShowIn(mSplashContainer);
    }
}
