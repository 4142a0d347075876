/*
 * Tests WXPayOrderUtils.isUserVip: which saved orders count toward the VIP answer, and that it
 * sets AdConfig.isUserVip. It also checks that an unconfirmed order is checked against the payment
 * provider's order query, answered here by a fake HTTPS connection. The fake answers only while
 * tradeState is set, and otherwise fails like an unreachable host.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.Context;

import com.renvonix.sdk.lc.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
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

    /** The trade_state the payment provider's order query answers with; null: the host is unreachable. */
    private static String tradeState;

    static {
        // The factory can be installed only once per JVM, hence the static block. Every https URL
        // opens an OrderQuery, and null for other protocols keeps the default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new OrderQuery(url);
            }
        });
    }

    /** The provider's order query: answers for the asked out_trade_no, this app, a fee of 588 and tradeState. */
    private static class OrderQuery extends HttpURLConnection {
        /**
         * Collects the posted request so the answer can echo its out_trade_no.
         */
        private final ByteArrayOutputStream request = new ByteArrayOutputStream();

        OrderQuery(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            // Any other URL, or a null tradeState, fails as an unknown host. An unconfirmed order
            // then stays unconfirmed.
            if (tradeState == null || !url.toString().equals("https://api.mch.weixin.qq.com/pay/orderquery")) {
                throw new UnknownHostException(url.getHost());
            }
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            // Connecting first makes a failing query fail at the write, before any body is sent.
            connect();
            return request;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // (?s) lets the match span lines, and the CDATA content of out_trade_no replaces the
            // whole body. A body containing <out_trade_no><![CDATA[WX_1]]></out_trade_no> gives
            // WX_1; with no such tag, the body stays as sent.
            String outTradeNo = request.toString("UTF-8").replaceAll("(?s).*<out_trade_no><!\\[CDATA\\[(.*?)]]>.*", "$1");
            // The fee is fixed at 588 whatever the order's saved fee.
            return new ByteArrayInputStream(("<xml><appid>" + WXConstant.APP_ID + "</appid><out_trade_no>" + outTradeNo
                    + "</out_trade_no><total_fee>588</total_fee><trade_state>"
                    + tradeState + "</trade_state></xml>").getBytes("UTF-8"));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    @Before
    public void setUp() throws Exception {
        VipAdActivityTest.clearBackend();
    }

    @After
    public void tearDown() throws Exception {
        VipAdActivityTest.clearBackend();
        AdConfig.isUserVip = false;
        tradeState = null;
    }

    private List<Object> isUserVip() throws Exception {
        // A one-element array lets the lambda store the answer as [isvip, num, total_fee]. waitFor
        // then blocks until the callback has run.
        Object[] answer = new Object[1];
        WXPayOrderUtils.isUserVip(context, (isvip, num, total) -> answer[0] = Arrays.asList(isvip, num, total));
        VipAdActivityTest.waitFor(() -> answer[0] != null);
        return (List<Object>) answer[0];
    }

    @Test
    public void withoutLoginNobodyIsVip() throws Exception {
        // Without a stored login nobody is VIP, even with a confirmed SUCCESS order on the
        // backend.
        saveOrder("stand-in-unionid", WXConstant.APP_ID, 588, "SUCCESS", true);
        assertEquals(Arrays.asList(false, 0, 0), isUserVip());
    }

    @Test
    public void onlyConfirmedSuccessOrdersOfThisUserAndAppCount() throws Exception {
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString(WXConstant.LoginUserInfo, "{\"nickname\":\"甲\",\"unionid\":\"u1\"}").commit();
        // None of these counts. The 9999 order is unconfirmed and its query fails, the 588 order
        // is NOTPAY, and the others belong to another app and another user. The stale true flag is
        // cleared.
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
        // Two confirmed SUCCESS orders of this user and app: count 2, and 3888 + 6666 = 10554 fen.
        assertEquals(Arrays.asList(true, 2, 10554), isUserVip());
        assertTrue(AdConfig.isUserVip);
        assertEquals(1, orders("isConfirm", false).size());
    }

    @Test
    public void unpaidOrderIsQueriedAgainUntilItIsPaid() throws Exception {
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString(WXConstant.LoginUserInfo, "{\"nickname\":\"甲\",\"unionid\":\"u1\"}").commit();
        saveOrder("u1", WXConstant.APP_ID, 588, "", false);
        tradeState = "NOTPAY";
        // NOTPAY from the query leaves the order uncounted and unconfirmed.
        assertEquals(Arrays.asList(false, 0, 0), isUserVip());
        assertEquals(1, orders("isConfirm", false).size());

        tradeState = "SUCCESS";
        // SUCCESS counts the order (1 order, 588 fen) and confirms it, so no unconfirmed order
        // remains.
        assertEquals(Arrays.asList(true, 1, 588), isUserVip());
        assertEquals(0, orders("isConfirm", false).size());
    }
}
