/*
 * Checks the HMS interstitial helper: a failed load, forced by HwAds.noAd, only writes a log line,
 * and a successful load shows the ad in a dialog.
 */
package com.renvonix.sdk.hws;

import com.huawei.hms.ads.HwAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.bakumon.moneykeeper.ui.LauncherActivity;

import static me.bakumon.moneykeeper.Screens.idle;
import static me.bakumon.moneykeeper.Screens.inDialog;
import static me.bakumon.moneykeeper.Screens.showingDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HwAdsUtilsTest {

    /**
     * noAd is static, so it is cleared before and after each test.
     */
    @Before
    @After
    public void reset() {
        HwAds.noAd = false;
    }

    @Test
    public void interstitialShowsOnceLoadedAndFailureIsOnlyLogged() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        HwAds.noAd = true;
        HwAdsUtils.HwsInterstitialAd(activity);
        idle();
        assertNull(showingDialog());
        assertNull(ShadowToast.getLatestToast());
        // The log message gives the failure code after a fixed prefix; no dialog or toast tells
        // the user.
        assertEquals("广告加载失败：1", ShadowLog.getLogsForTag("xxxxxxxHWTAG").get(0).msg);

        HwAds.noAd = false;
        // The same activity is reused, so the second call must still work after an earlier
        // failure.
        HwAdsUtils.HwsInterstitialAd(activity);
        idle();
        assertNotNull(inDialog("广告"));
        assertNotNull(inDialog("关闭"));
    }
}
