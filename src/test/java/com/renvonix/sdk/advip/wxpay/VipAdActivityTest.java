/*
 * Tests the VIP tipping page against in-memory backend tables, a WeChatLoginUtil whose static
 * answer picks the login outcome, and Screens helpers that idle the looper and find dialogs. The
 * tests cover choosing a tier, the login outcomes, paying, the menu and the user page's logout.
 * WXPayOrderUtilsTest reuses clearBackend, waitFor, saveOrder and orders.
 */
package com.renvonix.sdk.advip.wxpay;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialog.v3.WaitDialog;
import com.kongzue.wechatsdkhelper.WeChatLoginUtil;
import com.renvonix.sdk.R;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.FeedbackInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import me.bakumon.moneykeeper.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipAdActivityTest {
    /**
     * TIERS and PRICES are parallel: the layout at index i shows PRICES[i]. Index 0 is the tier
     * selected when the page opens.
     */
    private static final int[] TIERS = {R.id.select_vip0_rllayout, R.id.select_vip1_rllayout, R.id.select_vip2_rllayout,
            R.id.select_vip3_rllayout, R.id.select_vip4_rllayout, R.id.select_vip5_rllayout};
    private static final String[] PRICES = {"5.88元", "6.88元", "18.88元", "38.88元", "66.66元", "88.88元"};

    /**
     * Kept so a test can pause and resume the page, which makes it read the login and the tally
     * again.
     */
    private ActivityController<VipAdActivity> controller;
    private VipAdActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tables are cleared before the page is built, so whatever it loads on start finds no
        // rows left by another test.
        clearBackend();
        controller = Robolectric.buildActivity(VipAdActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        clearBackend();
        // Static state outlives a test, so it is reset here: the wait dialog, the login answer
        // (back to 0, a successful login) and the VIP flag.
        WaitDialog.reset();
        WeChatLoginUtil.answer = 0;
        AdConfig.isUserVip = false;
    }

    static void clearBackend() throws Exception {
        // Reaches the backend's private static map of tables by reflection. get(null) reads the
        // static field, and clearing the map empties every table at once.
        Field tables = Class.forName("cn.bmob.v3.BmobStore").getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, sleeping 50 ms and idling the looper each time, about ten
        // seconds in all, for work that finishes off the main thread. It then fails the test if
        // the condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void saveOrder(String unionid, String appid, int fee, String state, boolean confirmed) {
        WXPayInfo order = new WXPayInfo();
        order.setUnionid(unionid);
        order.setAppid(appid);
        // The order number joins every argument, so distinct calls give distinct numbers. For
        // example, ("u1", appid, 588, "SUCCESS", true) gives "WX_u1" + appid + "588SUCCESStrue",
        // unlike the WX_ plus 14 digits form the page makes.
        order.setOut_trade_no("WX_" + unionid + appid + fee + state + confirmed);
        order.setTotal_fee(fee);
        order.setTrade_state(state);
        order.setConfirm(confirmed);
        order.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
    }

    /**
     * Finds orders whose given column equals the value, such as ("isConfirm", false) for
     * unconfirmed orders. The idle lets the query callback run before the list is returned.
     */
    static List<WXPayInfo> orders(String key, Object value) {
        List<WXPayInfo> found = new ArrayList<>();
        BmobQuery<WXPayInfo> query = new BmobQuery<>();
        query.addWhereEqualTo(key, value);
        query.findObjects(new FindListener<WXPayInfo>() {
            @Override
            public void done(List<WXPayInfo> list, BmobException e) {
                found.addAll(list);
            }
        });
        Screens.idle();
        return found;
    }

    private static List<WXUserInfo> users() {
        List<WXUserInfo> found = new ArrayList<>();
        BmobQuery<WXUserInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("unionid", "stand-in-unionid");
        query.findObjects(new FindListener<WXUserInfo>() {
            @Override
            public void done(List<WXUserInfo> list, BmobException e) {
                found.addAll(list);
            }
        });
        Screens.idle();
        return found;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void login() {
        // While logged out, clicking the user row starts the WeChat login; the idle lets the
        // answer arrive.
        activity.findViewById(R.id.rl_mine_user).performClick();
        Screens.idle();
    }

    @Test
    public void choosingATierMovesTheSelectionAndThePrice() {
        for (int chosen = 0; chosen < TIERS.length; chosen++) {
            if (chosen > 0) {
                activity.findViewById(TIERS[chosen]).performClick();
            }
            assertEquals("赏" + PRICES[chosen] + "，立即支付", text(R.id.tv_openvip));
            // Tier 0 is checked as opened, without a click. Every tier keeps its own price, and
            // only the chosen one has the select_vip background.
            for (int i = 0; i < TIERS.length; i++) {
                assertNotNull(Screens.findText(activity.findViewById(TIERS[i]), PRICES[i]));
                assertEquals(i == chosen ? R.drawable.select_vip : R.drawable.select_vip_unselected,
                        shadowOf(activity.findViewById(TIERS[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void payWhenLoggedOutAsksForTheLogin() {
        assertEquals("点击登录", text(R.id.mine_nickname));
        assertEquals("赞赏0次，共0.00元！", text(R.id.tv_total));
        activity.findViewById(R.id.tv_openvip).performClick();
        // Paying while logged out toasts and starts the login under a wait dialog. Answer 0 then
        // completes the login.
        assertEquals("请先登陆用户信息", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.inDialog("微信登陆中，请稍后..."));
        Screens.idle();
        assertEquals("微信用户(已登录)", text(R.id.mine_nickname));
    }

    @Test
    public void loginSavesTheUserRowAndALaterLoginUpdatesIt() {
        login();
        assertEquals("微信用户(已登录)", text(R.id.mine_nickname));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // The row is renamed in the backend and the login blanked in preferences, so the next
        // login has to find and update the existing row.
        WXUserInfo row = users().get(0);
        row.setNickname("旧名");
        row.update(row.getObjectId(), new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString(WXConstant.LoginUserInfo, "").commit();
        controller.pause().resume();
        assertEquals("点击登录", text(R.id.mine_nickname));

        login();
        List<WXUserInfo> rows = users();
        // There is still one row, with its nickname restored from the login: a login updates the
        // row rather than adding one.
        assertEquals(1, rows.size());
        assertEquals("微信用户", rows.get(0).getNickname());
        controller.pause().resume();
        // After a resume the name carries a different suffix than right after login, differing in
        // bracket width and wording. Both texts are asserted exactly.
        assertEquals("微信用户（已登陆）", text(R.id.mine_nickname));
    }

    @Test
    public void loginCancelAndErrorsToastAndStayLoggedOut() {
        // Codes and toasts pair by index: 1 is cancelled, -7 a login error, -8 no user info, -9999
        // WeChat not installed. None of these saves a user row.
        int[] codes = {1, -7, -8, -9999};
        String[] toasts = {"登陆被取消", "登录错误", "无法获取用户信息", "未安装微信,请先安装微信"};
        for (int i = 0; i < codes.length; i++) {
            WeChatLoginUtil.answer = codes[i];
            login();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(Screens.showingDialog());
            assertEquals("点击登录", text(R.id.mine_nickname));
        }
        assertTrue(users().isEmpty());
    }

    @Test
    public void payWhenLoggedInSavesTheOrderAndReadsTheTallyAgain() throws Exception {
        login();
        // A confirmed SUCCESS order of 100 fen for this user exists before paying.
        saveOrder("stand-in-unionid", WXConstant.APP_ID, 100, "SUCCESS", true);
        activity.findViewById(R.id.select_vip3_rllayout).performClick();
        activity.findViewById(R.id.tv_openvip).performClick();
        assertNotNull(Screens.inDialog("赏38.88元，立即支付"));
        Screens.tapInDialog("确认支付");
        // The payment is cancelled, yet the order was saved beforehand: unconfirmed, 3888 fen for
        // the 38.88 tier, numbered WX_, 14 digits, an underscore and 10 letters or digits.
        assertEquals("微信支付被取消", ShadowToast.getTextOfLatestToast());
        List<WXPayInfo> open = orders("isConfirm", false);
        assertEquals(1, open.size());
        assertEquals(3888, open.get(0).getTotal_fee());
        assertTrue(open.get(0).getOut_trade_no(), open.get(0).getOut_trade_no().matches("WX_\\d{14}_[A-Za-z0-9]{10}"));
        // The tally arrives asynchronously. Only the confirmed 100-fen order counts, giving one
        // tip of 1.00 yuan; the cancelled order does not.
        waitFor(() -> text(R.id.tv_total).equals("赞赏1次，共1.00元！"));
    }

    @Test
    public void menuHelpFeedbackAndHome() {
        shadowOf(activity).clickMenuItem(R.id.vip_settings);
        assertNotNull(Screens.inDialog("温馨提示"));
        Screens.tapInDialog("知道了");
        assertNull(Screens.showingDialog());

        shadowOf(activity).clickMenuItem(R.id.vip_kefu);
        ((EditText) Screens.inDialog("")).setText("记账很好用");
        Screens.tapInDialog("确定");
        assertNull(Screens.showingDialog());
        assertEquals("感谢您的反馈，我们将更加努力做到完美", ShadowToast.getTextOfLatestToast());
        // The feedback is saved as a FeedbackInfo row holding the content and the app name.
        List<FeedbackInfo> found = new ArrayList<>();
        BmobQuery<FeedbackInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("FeedbackContent", "记账很好用");
        query.findObjects(new FindListener<FeedbackInfo>() {
            @Override
            public void done(List<FeedbackInfo> list, BmobException e) {
                found.addAll(list);
            }
        });
        Screens.idle();
        assertEquals(1, found.size());
        assertEquals(activity.getString(R.string.app_name), found.get(0).getAppName());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userRowOpensTheUserPageWhoseLogoutEndsTheLogin() {
        login();
        // Once logged in, the same row opens UserInfoActivity instead of the login; the test
        // builds that page from the started intent.
        activity.findViewById(R.id.rl_mine_user).performClick();
        Activity userPage = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(Screens.findText(userPage.getWindow().getDecorView(), "微信用户"));
        userPage.findViewById(R.id.user_logout).performClick();
        assertTrue(userPage.isFinishing());
        // The logout blanked the shared login, so on resume this page shows logged out with a zero
        // tally.
        controller.pause().resume();
        assertEquals("点击登录", text(R.id.mine_nickname));
        assertEquals("赞赏0次，共0.00元！", text(R.id.tv_total));
    }
}
