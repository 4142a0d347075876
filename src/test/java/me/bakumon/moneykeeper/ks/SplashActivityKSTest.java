/*
 * Walks the KS splash screen through its cases. A consent dialog shows until "isAggrer" is stored;
 * the test covers its agreement links and what declining does. Once consent is given, the splash
 * ad leaves by skip, timeout, click or VIP purchase, and the VIP and isVIVO paths show no ad.
 * Every exit that moves on starts LauncherActivity and finishes the splash, and the static flags
 * are reset after each test.
 */
package me.bakumon.moneykeeper.ks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.renvonix.sdk.ProblemActivity;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.advip.wxpay.VipAdActivity;
import com.renvonix.sdk.advip.wxpay.WXConstant;
import com.renvonix.sdk.advip.wxpay.WXPayInfo;
import com.renvonix.sdk.advip.wxpay.WXUserInfo;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.renvonix.sdk.ks.KSAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.Screens;
import me.bakumon.moneykeeper.ui.LauncherActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityKSTest {

    @After
    public void reset() {
        AdConfig.isVIVO = false;
        AdConfig.isUserVip = false;
        KsAdSDK.noAd = false;
        KSAdManagerHolder.isKsInit = false;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ActivityController<SplashActivityKS> launch() {
        return Robolectric.buildActivity(SplashActivityKS.class).setup();
    }

    /**
     * Stores consent before launching, so the dialog is skipped and the ad path runs at once.
     */
    private static Activity agreedLaunch() {
        SharedPreferencesHelper.put(app(), "isAggrer", true);
        return launch().get();
    }

    /**
     * Class name of the activity the splash asked to start, or null if none.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The ad is recognised by its label text inside the splash container; null means no ad view is
     * visible.
     */
    private static View ad(Activity activity) {
        return Screens.findText(activity.findViewById(R.id.splash_container), "广告");
    }

    private static void assertWentToMain(Activity activity) {
        assertEquals(LauncherActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentLinksOpenAgreementPages() {
        Activity activity = launch().get();
        TextView message = Screens.inDialog(activity.getString(R.string.agreement));
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are sorted by start position, so index 0 is the first link in the text.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        // The first link, 《用户协议》 (user agreement), opens ProblemActivity with show_type 2; the
        // second, 《隐私政策》 (privacy policy), opens it with show_type 1.
        int[] types = {2, 1};
        String[] words = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(message);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProblemActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("show_type", 0));
        }
    }

    @Test
    public void declineToastsAndFinishes() {
        Activity activity = launch().get();
        // Declining shows a toast and finishes without moving on, and consent stays unset.
        Screens.tapInDialog("暂不同意");
        assertEquals("请必须要同意全部条款后才能使用我们的产品", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
        assertFalse((boolean) SharedPreferencesHelper.get(app(), "isAggrer", false));
    }

    @Test
    public void agreeStoresConsentAndLoadsAd() {
        Activity activity = launch().get();
        assertNull(ad(activity));
        Screens.tapInDialog("同意");
        assertTrue((boolean) SharedPreferencesHelper.get(app(), "isAggrer", false));
        // Agreeing stores consent, closes the dialog and loads the ad in the same step, with no
        // looper idle.
        assertNotNull(ad(activity));
        assertNull(Screens.showingDialog());

        // A second launch reads the stored consent and shows no dialog.
        launch();
        assertNull(Screens.showingDialog());
    }

    @Test
    public void adOffersVipPageAndReturningGoesToMain() {
        SharedPreferencesHelper.put(app(), "isAggrer", true);
        ActivityController<SplashActivityKS> controller = launch();
        Activity activity = controller.get();
        assertNotNull(ad(activity));
        View buyVip = activity.findViewById(R.id.no_ad_buy_vip);
        assertEquals(View.VISIBLE, buyVip.getVisibility());
        buyVip.performClick();
        assertEquals(VipAdActivity.class.getName(), next(activity));
        // Pausing and resuming stands for coming back from the VIP page, which must lead on to the
        // main screen.
        controller.pause().resume();
        assertWentToMain(activity);
    }

    @Test
    public void skipEndOrNoAdGoToMain() {
        Activity skipped = agreedLaunch();
        Screens.findText(skipped.getWindow().getDecorView(), "跳过").performClick();
        assertWentToMain(skipped);

        Activity ended = agreedLaunch();
        // Right after setup nothing has started; after 3000 ms of looper time the ad has ended and
        // the splash moves on.
        assertNull(next(ended));
        Screens.idleFor(3000);
        assertWentToMain(ended);

        // With noAd set, the failed load moves on during setup itself, before any idle.
        KsAdSDK.noAd = true;
        assertWentToMain(agreedLaunch());
    }

    @Test
    public void adClickMakesTheRestOfTheDayAdFree() {
        Activity clicked = agreedLaunch();
        assertFalse(GDTAdManagerHolder.isNoAdDay(app()));
        // The click records an ad-free day, so the next launch shows no ad and goes straight on.
        ad(clicked).performClick();
        assertTrue(GDTAdManagerHolder.isNoAdDay(app()));

        Activity next = agreedLaunch();
        assertNull(ad(next));
        assertWentToMain(next);
    }

    @Test
    public void vipUserGoesStraightToMain() {
        WXUserInfo user = new WXUserInfo();
        user.setUnionid("vip-" + System.nanoTime());
        // The logged-in user is stored as JSON under WXConstant.LoginUserInfo, in the preferences
        // named after the package.
        app().getSharedPreferences(app().getPackageName(), 0).edit()
                .putString(WXConstant.LoginUserInfo, new Gson().toJson(user)).commit();
        // A confirmed, successful payment record for that user and app id is saved; the idle lets
        // the save finish before launch.
        WXPayInfo paid = new WXPayInfo();
        paid.setAppid(WXConstant.APP_ID);
        paid.setUnionid(user.getUnionid());
        paid.setTotal_fee(588);
        paid.setTrade_state("SUCCESS");
        paid.setConfirm(true);
        paid.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
        Screens.idle();

        Activity activity = agreedLaunch();
        // The extra idle lets queued work from the launch run; the VIP user then sees no ad and
        // moves on to main.
        Screens.idle();
        assertNull(ad(activity));
        assertWentToMain(activity);
    }

    @Test
    public void vivoWaitsThenGoesToMain() {
        AdConfig.isVIVO = true;
        long start = SystemClock.uptimeMillis();
        Activity activity = agreedLaunch();
        // Idles until 1199 ms after the moment taken before setup, so time spent in setup counts:
        // if setup took 50 ms, this idles 1149 ms.
        Screens.idleFor(start + 1199 - SystemClock.uptimeMillis());
        assertNull(next(activity));
        assertNull(ad(activity));
        // One more millisecond reaches 1200 ms, when the splash moves on without having shown an
        // ad.
        Screens.idleFor(1);
        assertWentToMain(activity);
    }
}
