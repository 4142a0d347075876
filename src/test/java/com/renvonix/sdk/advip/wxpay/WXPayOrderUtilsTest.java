package com.renvonix.sdk.advip.wxpay;

import android.content.Context;

import com.renvonix.sdk.lc.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.renvonix.sdk.advip.wxpay.VipAdActivityTest.orders;
import static com.renvonix.sdk.advip.wxpay.VipAdActivityTest.saveOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayOrderUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        VipAdActivityTest.clearBackend();
    }

    @After
    public void tearDown() throws Exception {
        VipAdActivityTest.clearBackend();
        AdConfig.isUserVip = false;
    }

    private List<Object> isUserVip() throws Exception {
        Object[] answer = new Object[1];
        WXPayOrderUtils.isUserVip(context, (isvip, num, total) -> answer[0] = Arrays.asList(isvip, num, total));
        VipAdActivityTest.waitFor(() -> answer[0] != null);
        return (List<Object>) answer[0];
    }

    @Test
    public void withoutLoginNobodyIsVip() throws Exception {
        saveOrder("stand-in-unionid", WXConstant.APP_ID, 588, "SUCCESS", true);
        assertEquals(Arrays.asList(false, 0, 0), isUserVip());
    }

    @Test
    public void onlyConfirmedSuccessOrdersOfThisUserAndAppCount() throws Exception {
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString(WXConstant.LoginUserInfo, "{\"nickname\":\"甲\",\"unionid\":\"u1\"}").commit();
        saveOrder("u1", WXConstant.APP_ID, 9999, "SUCCESS", false);
        saveOrder("u1", WXConstant.APP_ID, 588, "NOTPAY", true);
        saveOrder("u1", "other-app", 688, "SUCCESS", true);
        saveOrder("u2", WXConstant.APP_ID, 1888, "SUCCESS", true);
        AdConfig.isUserVip = true;
        assertEquals(Arrays.asList(false, 0, 0), isUserVip());
        assertFalse(AdConfig.isUserVip);
        assertEquals(1, orders("isConfirm", false).size());

        saveOrder("u1", WXConstant.APP_ID, 3888, "SUCCESS", true);
        saveOrder("u1", WXConstant.APP_ID, 6666, "SUCCESS", true);
        assertEquals(Arrays.asList(true, 2, 10554), isUserVip());
        assertTrue(AdConfig.isUserVip);
        assertEquals(1, orders("isConfirm", false).size());
    }
}
