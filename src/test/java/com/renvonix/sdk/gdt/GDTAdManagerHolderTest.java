/*
 * Drives the GDT ad helpers under Robolectric, with GDTAdSdk.noAd choosing failure. It covers
 * native ads shown in a container with a fallback text, interstitial and reward-video dialogs, a
 * banner sized to the screen, and the permission request. Results come through the main looper, so
 * each case loads, idles, and then reads views, dialogs, logs or toasts.
 */
package com.renvonix.sdk.gdt;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.bakumon.moneykeeper.ui.LauncherActivity;

import static me.bakumon.moneykeeper.Screens.findText;
import static me.bakumon.moneykeeper.Screens.idle;
import static me.bakumon.moneykeeper.Screens.inDialog;
import static me.bakumon.moneykeeper.Screens.showingDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GDTAdManagerHolderTest {

    private LauncherActivity activity;
    private FrameLayout container;
    private TextView backMsg;

    /**
     * Runs both before and after every test, because noAd and the held banner bv are static and
     * would otherwise carry over between tests.
     */
    @Before
    @After
    public void reset() {
        GDTAdSdk.noAd = false;
        GDTAdManagerHolder.bv = null;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The container starts hidden and the fallback text visible, which is the state a failed
        // load must leave unchanged.
        container.setVisibility(View.GONE);
        backMsg = new TextView(activity);
        backMsg.setText("暂无广告");
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container);
        content.addView(backMsg);
    }

    @Test
    public void nativeExpressAdFillsContainerAndCloseBringsBackText() {
        // With noAd set the load fails: the container stays GONE, the text stays up, and the first
        // log line under the tag carries code 1.
        GDTAdSdk.noAd = true;
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, backMsg.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("xxxxxxxAD").get(0).msg.contains("code = 1"));

        GDTAdSdk.noAd = false;
        // Two loads in a row still leave one child, so a later ad replaces the earlier one instead
        // of stacking.
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        GDTAdManagerHolder.loadNativeExpressAD(activity, container, backMsg);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNotNull(findText(container, "广告"));
        assertEquals(View.GONE, backMsg.getVisibility());

        findText(container, "关闭").performClick();
        idle();
        assertEquals(View.VISIBLE, backMsg.getVisibility());
    }

    @Test
    public void interstitialShowsAndSecondCallReplacesFirst() {
        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        idle();
        Dialog first = showingDialog();
        assertNotNull(inDialog("广告"));

        GDTAdManagerHolder.loadUnifiedInterstitialAD(activity);
        // The second call dismisses the first dialog itself, before the looper runs; the new
        // dialog only appears after idle.
        assertFalse(first.isShowing());
        idle();
        assertNotSame(first, showingDialog());
        assertNotNull(inDialog("广告"));
    }

    @Test
    public void rewardVideoShowsAfterWaitOrTellsError() {
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        // The waiting dialog shows at once, before any queued work runs.
        assertNotNull(inDialog("请稍候..."));
        idle();
        // Once the ad dialog opens over it, the success notice may not be the newest showing
        // dialog, so every shown dialog is searched.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && findText(d.getWindow().getDecorView(), "加载成功，即将显示") != null));
        assertNotNull(inDialog("广告"));
        assertNotNull(inDialog("关闭"));

        GDTAdSdk.noAd = true;
        GDTAdManagerHolder.loadRewardVideoAD(activity);
        idle();
        assertNotNull(inDialog("请稍后再试..."));
        // On failure a retry dialog shows and a toast reports the error code and message.
        assertEquals("奖励拉取失败, error code: 1, error msg: no ad (stand-in)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bannerFillsScreenWidthAndSecondCallReplacesIt() {
        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "pos");
        idle();
        // bv holds the banner currently shown; the second load must replace both this field and
        // the container's single child.
        View first = GDTAdManagerHolder.bv;
        assertEquals(1, container.getChildCount());
        assertSame(first, container.getChildAt(0));
        // 360dp at xxhdpi (density 3) is 1080 px, so the banner takes the full screen width.
        assertEquals(1080, first.getLayoutParams().width);
        assertEquals(169, first.getLayoutParams().height);

        GDTAdManagerHolder.loadUnifiedBannerView(activity, container, "pos");
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(GDTAdManagerHolder.bv, container.getChildAt(0));
        assertNotSame(first, GDTAdManagerHolder.bv);
    }

    @Test
    public void permissionsRequestOnlyThoseMissing() {
        String[] five = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With nothing granted the check fails, and the request asks for all five permissions in
        // this order with request code 1024.
        assertFalse(GDTAdManagerHolder.checkPermission(activity));
        assertFalse(GDTAdManagerHolder.checkAndRequestPermission(activity));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(five, request.requestedPermissions);

        // After three grants only the other two are requested, still in their original order, and
        // only full grants make both calls return true.
        shadowOf(activity.getApplication()).grantPermissions(five[0], five[2], five[4]);
        assertFalse(GDTAdManagerHolder.checkPermission(activity));
        assertFalse(GDTAdManagerHolder.checkAndRequestPermission(activity));
        assertArrayEquals(new String[]{five[1], five[3]},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(five[1], five[3]);
        assertTrue(GDTAdManagerHolder.checkPermission(activity));
        assertTrue(GDTAdManagerHolder.checkAndRequestPermission(activity));
    }
}
