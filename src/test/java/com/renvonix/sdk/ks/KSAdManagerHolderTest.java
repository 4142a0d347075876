/*
 * Checks the KS ad helpers: a feed ad in a container, a reward video and an interstitial dialog.
 * Clicking an ad or earning the reward records an ad-free day that is read back through
 * GDTAdManagerHolder.isNoAdDay, so the two helpers share that state. A load initialises the SDK
 * when the static isKsInit is false, as the feed and interstitial cases check.
 */
package com.renvonix.sdk.ks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.bakumon.moneykeeper.ui.LauncherActivity;

import static me.bakumon.moneykeeper.Screens.findText;
import static me.bakumon.moneykeeper.Screens.idle;
import static me.bakumon.moneykeeper.Screens.idleFor;
import static me.bakumon.moneykeeper.Screens.inDialog;
import static me.bakumon.moneykeeper.Screens.showingDialog;
import static me.bakumon.moneykeeper.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KSAdManagerHolderTest {

    private LauncherActivity activity;

    /**
     * isKsInit and noAd are static; resetting them on both sides makes every test start
     * uninitialised and with ads available.
     */
    @Before
    @After
    public void reset() {
        KSAdManagerHolder.isKsInit = false;
        KsAdSDK.noAd = false;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void feedAdFillsContainerClickGivesNoAdDayDislikeBringsBackText() {
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        TextView backMsg = new TextView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container);
        content.addView(backMsg);

        KSAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        idle();
        assertTrue(KSAdManagerHolder.isKsInit);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, backMsg.getVisibility());

        // Tapping the ad's label is enough to record the ad-free day.
        findText(container, "广告").performClick();
        assertTrue(GDTAdManagerHolder.isNoAdDay(activity));

        findText(container, "关闭").performClick();
        // Closing empties the container, hides it and restores the fallback text, reversing what a
        // successful load did.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, backMsg.getVisibility());
    }

    @Test
    public void rewardVideoShowsAndItsRewardGivesNoAdDay() {
        KSAdManagerHolder.loadRewardVideoAD(activity);
        // The waiting dialog appears synchronously; the success notice and the ad dialog follow
        // only after idle.
        assertNotNull(inDialog("请稍候..."));
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && findText(d.getWindow().getDecorView(), "加载成功，即将显示") != null));
        assertNotNull(inDialog("广告"));
        assertFalse(GDTAdManagerHolder.isNoAdDay(activity));

        // The reward arrives only after 1000 ms of looper time; before that no ad-free day is
        // recorded.
        idleFor(1000);
        assertTrue(GDTAdManagerHolder.isNoAdDay(activity));
        assertNotNull(inDialog("今天已免广告"));
    }

    @Test
    public void interstitialShowsMutedOnFirstInitAndOnceInitialised() {
        KSAdManagerHolder.loadInterstitialAd(activity);
        idle();
        assertTrue(KSAdManagerHolder.isKsInit);
        Dialog first = showingDialog();
        // The ad view's parent block carries the play config as its tag; on this first,
        // initialising load the video sound is off.
        View block = (View) findText(first.getWindow().getDecorView(), "广告").getParent();
        assertFalse(((KsVideoPlayConfig) block.getTag()).isVideoSoundEnable());

        // Clicking the block records the ad-free day, and the dialog is closed before the next
        // load.
        block.performClick();
        assertTrue(GDTAdManagerHolder.isNoAdDay(activity));
        tapInDialog("关闭");

        // With isKsInit now true, a second load still opens a new dialog.
        KSAdManagerHolder.loadInterstitialAd(activity);
        idle();
        assertNotSame(first, showingDialog());
        assertNotNull(inDialog("广告"));
    }
}
