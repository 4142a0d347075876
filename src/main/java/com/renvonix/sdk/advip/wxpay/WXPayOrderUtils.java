/*
 * Works out whether the logged-in WeChat user is a member by checking that user's payment rows
 * stored in Bmob against WeChat Pay's order-query endpoint. isUserVip reads the saved login JSON
 * and finds the user's unconfirmed WXPayInfo rows. For each row, takeOrderQuery signs a request
 * with createSign, builds the body with xmlInfoOrderQuery, posts it, and writes the returned
 * payment fields back to the row. Once every query has reported through OrderQueryIsEndListener,
 * calcDayNum totals the confirmed successful orders, sets the shared AdConfig.isUserVip flag and
 * answers the caller's WXUserVipListener. Every step is asynchronous, so results arrive only
 * through callbacks.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.renvonix.sdk.advip.wxpay.interfaces.WXUserVipListener;
import com.renvonix.sdk.lc.AdConfig;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.dialog.v3.Notification;
import com.kongzue.wechatsdkhelper.WeChatPayUtil;
import com.kongzue.wechatsdkhelper.util.MD5;

import java.io.StringReader;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Instances hold no fields; isUserVip creates one only to reach the private instance methods from
 * its static context.
 */
public class WXPayOrderUtils {
    /**
     * 查询订单 是否是付款状态
     * 判断是否是会员
     * 付过款才是会员
     */
    private void takeOrderQuery(Context context, String appid, String mch_id,
                                String out_trade_no, final OrderQueryIsEndListener listener) {
        //随机字符串，长度要求在32位以内。
        //根据商户选择的不同签名类型，按照特定的签名规则生成签名
        //1、生成 随机数nonce_str
        String nonce_str = WeChatPayUtil.getRandomStringByLength(30);
        //2、生成签名
        //2.1组参
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Only these four fields are signed; the TreeMap keeps them in ascending key order, and
        // createSign relies on that order to build its string.
        parameters.put("appid", WXConstant.APP_ID); //应用id，要替换
        parameters.put("mch_id", mch_id); //商户号
        parameters.put("nonce_str", nonce_str);
        parameters.put("out_trade_no", out_trade_no);//商品订单编号
        //2.2 数组参进行唯一签名
        //将所有参数使用 ASCII 码从小到大排序组装字符串
        String sign = createSign(parameters);
        //3、构造数据信息
        String xml = xmlInfoOrderQuery(appid, mch_id, out_trade_no, nonce_str, sign);
        //4、调用接口
        HttpRequest.build(context, "https://api.mch.weixin.qq.com/pay/orderquery")
                .setStringParameter(xml)
                .setResponseListener(new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // A transport error skips parsing and reports false, which still counts as
                        // finished for the counter in isUserVip.
                        if (error == null) {
                            XmlPullParser xmlPullParser = Xml.newPullParser();
                            StringReader reader = new StringReader(response);
                            try {
                                xmlPullParser.setInput(reader);
                                int eventType = xmlPullParser.getEventType();
                                String event_appid = "";
                                int total_fee = 0;
                                String out_trade_no = "";
                                String time_end = "";
                                String transaction_id = "";
                                String trade_state = "";
                                // At a START_TAG of a wanted field, nextText reads its text and
                                // moves to the matching END_TAG, so the next() below carries on
                                // after that element; fields absent from the reply keep their
                                // defaults of "" or 0.
                                while (eventType != XmlPullParser.END_DOCUMENT) {
                                    String nodeName = xmlPullParser.getName();
                                    switch (eventType) {
                                        case XmlPullParser.START_TAG:
                                            if ("out_trade_no".equals(nodeName)) {
                                                out_trade_no = xmlPullParser.nextText();
                                            } else if ("transaction_id".equals(nodeName)) {
                                                transaction_id = xmlPullParser.nextText();
                                            } else if ("appid".equals(nodeName)) {
                                                event_appid = xmlPullParser.nextText();
                                            } else if ("time_end".equals(nodeName)) {
                                                time_end = xmlPullParser.nextText();
                                            } else if ("total_fee".equals(nodeName)) {
                                                // A non-numeric total_fee throws
                                                // NumberFormatException, which lands in the catch
                                                // below and reports false.
                                                total_fee = Integer.parseInt(xmlPullParser.nextText());
                                            } else if ("trade_state".equals(nodeName)) {
                                                trade_state = xmlPullParser.nextText();
                                            }
                                            break;
                                    }
                                    eventType = xmlPullParser.next();
                                }
                                // These copies are needed because the anonymous FindListener can
                                // capture only effectively final locals, and the variables above
                                // are reassigned inside the loop.
                                final String next_appid = event_appid;
                                final int next_total_fee = total_fee;
                                final String next_out_trade_no = out_trade_no;
                                final String next_time_end = time_end;
                                final String next_transaction_id = transaction_id;
                                final String next_trade_state = trade_state;
                                BmobQuery<WXPayInfo> bmobQuery = new BmobQuery<>();
                                // Filters by the out_trade_no read from the reply, which shadows
                                // the method parameter of the same name.
                                bmobQuery.addWhereEqualTo("out_trade_no", out_trade_no);
                                bmobQuery.findObjects(new FindListener<WXPayInfo>() {
                                    @Override
                                    public void done(List<WXPayInfo> list, BmobException e) {
                                        if (e == null && list != null && list.size() > 0) {
                                            // Only the first matching row is refreshed; any
                                            // further rows with the same order number stay as they
                                            // are.
                                            WXPayInfo wxPayInfo = list.get(0);
                                            wxPayInfo.setAppid(next_appid);
                                            wxPayInfo.setTotal_fee(next_total_fee);
                                            wxPayInfo.setOut_trade_no(next_out_trade_no);
                                            wxPayInfo.setTime_end(next_time_end);
                                            wxPayInfo.setTransaction_id(next_transaction_id);
                                            wxPayInfo.setTrade_state(next_trade_state);
                                            // An order still unpaid or being paid stays unconfirmed, so it is queried again.
                                            wxPayInfo.setConfirm(!"".equals(next_trade_state) && !"NOTPAY".equals(next_trade_state) && !"USERPAYING".equals(next_trade_state));
                                            // Example: a trade_state of SUCCESS or CLOSED sets
                                            // confirm to true and NOTPAY sets it to false, yet
                                            // only SUCCESS also passes the trade_state filter in
                                            // calcDayNum.
                                            wxPayInfo.update(wxPayInfo.getObjectId(), new UpdateListener() {
                                                @Override
                                                public void done(BmobException e) {
                                                    // The flag tells the caller only whether the row was
                                                    // saved, not whether the order was paid.
                                                    if (e == null) {
                                                        listener.isEnd(true);
                                                    } else {
                                                        listener.isEnd(false);
                                                    }
                                                }
                                            });
                                        } else {
                                            listener.isEnd(false);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parsing errors report false so that the counter in isUserVip
                                // still advances.
                                listener.isEnd(false);
                            } finally {
                                // The reader is closed here because the Bmob lookup above no
                                // longer reads from it.
                                reader.close();
                            }
                        } else {
                            listener.isEnd(false);
                        }
                    }
                }).doPost();
    }

    /**
     * 查询微信订单数据
     * 字段信息
     *
     * @param appid
     * @param mch_id
     * @param out_trade_no
     * @param nonce_str
     * @param sign
     * @return
     */
    private String xmlInfoOrderQuery(String appid, String mch_id, String out_trade_no, String nonce_str, String sign) {
        // Each value sits in a CDATA section so characters such as < or & are not read as markup;
        // the sign element must come from the same values that were signed.
        StringBuffer packageXml = new StringBuffer();
        packageXml.append("<xml>");
        packageXml.append("<appid><![CDATA[");
        packageXml.append(appid);
        packageXml.append("]]></appid>");
        packageXml.append("<mch_id><![CDATA[");
        packageXml.append(mch_id);
        packageXml.append("]]></mch_id>");
        packageXml.append("<out_trade_no><![CDATA[");
        packageXml.append(out_trade_no);
        packageXml.append("]]></out_trade_no>");
        packageXml.append("<nonce_str><![CDATA[");
        packageXml.append(nonce_str);
        packageXml.append("]]></nonce_str>");
        //签名
        packageXml.append("<sign><![CDATA[");
        packageXml.append(sign);
        packageXml.append("]]></sign>");
        packageXml.append("</xml>");
        // The full request body, signature included, is written to the dialog library's log.
        Notification.log(packageXml.toString());
        return packageXml.toString();
    }

    /**
     * 生成sign签名密钥
     * <p>
     * 将所有参数使用 ASCII 码从小到大排序组装字符串
     * 加密算法
     */
    private String createSign(SortedMap<Object, Object> parameters) {
        // Example: for appid=A, mch_id=M, nonce_str=N and out_trade_no=T the string becomes
        // appid=A&mch_id=M&nonce_str=N&out_trade_no=T&key= followed by the API key, and its
        // upper-case MD5 is the signature.
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<Object, Object>> es = parameters.entrySet();
        Iterator<Map.Entry<Object, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            // Keys must be Strings, or this cast throws ClassCastException.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null or empty values and any existing sign or key entries are left out of the signed
            // string.
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The API key goes last, after all the sorted pairs.
        sb.append("key=" + WXConstant.API_KEY);
        String sign = MD5.getMD5(sb.toString()).toUpperCase();
        Notification.log("sign的值为" + sign);
        return sign;
    }

    /**
     * Each takeOrderQuery reports through this that its order has been handled; the flag says
     * whether the Bmob row was updated.
     */
    private interface OrderQueryIsEndListener {
        void isEnd(boolean isEnd);
    }

    /**
     * 查询用户是否有订单
     * 返回支付订单数，累计充值
     */
    public static void isUserVip(final Context context, final WXUserVipListener listener) {
        // Reads the preferences file named after the package; WXConstant.LoginUserInfo is the key,
        // and the stored value is the user JSON.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String loginUserInfo = sharedPreferences.getString(WXConstant.LoginUserInfo, "");
        if (!TextUtils.isEmpty(loginUserInfo)) {
            Gson gson = new Gson();
            // Gson fills WXUserInfo from the stored JSON; from here on only its unionid is used.
            final WXUserInfo wxUserInfo = gson.fromJson(loginUserInfo, WXUserInfo.class);
            BmobQuery<WXPayInfo> bmobQuery = new BmobQuery<>();
            // Only rows not yet confirmed are queried again with WeChat; confirmed rows are read
            // later by calcDayNum.
            bmobQuery.addWhereEqualTo("isConfirm", false);
            bmobQuery.addWhereEqualTo("appid", WXConstant.APP_ID);
            bmobQuery.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
            final WXPayOrderUtils wxPayOrderUtils = new WXPayOrderUtils();
            bmobQuery.findObjects(new FindListener<WXPayInfo>() {
                @Override
                public void done(List<WXPayInfo> list, BmobException e) {
                    if (e == null && list != null && list.size() > 0) {
                        //请求微信订单接口，判断是否支付成功
                        int size = list.size();
                        // A one-element array lets the anonymous listeners raise a shared count;
                        // the count reaches size once every order has reported, whether true or
                        // false.
                        final int[] endNum = {0};
                        for (int i = 0; i < size; i++) {
                            WXPayInfo wxPayInfo = list.get(i);
                            wxPayOrderUtils.takeOrderQuery(context, WXConstant.APP_ID, WXConstant.MERCHANT_ID, wxPayInfo.getOut_trade_no(), new OrderQueryIsEndListener() {
                                @Override
                                public void isEnd(boolean q) {
                                    endNum[0]++;
                                    Log.e("xxxxxxx", "xxxx微信订单确认" + size + "  " + endNum[0] + "  " + q);
                                    // Example: with three pending orders, calcDayNum runs on the
                                    // third isEnd call, whatever the earlier results were.
                                    if (endNum[0] >= size) {
                                        Log.e("xxxxxxx", "xxxx微信订单确认结束，开始计算会员时间");
                                        wxPayOrderUtils.calcDayNum(wxUserInfo, listener);
                                    }
                                }
                            });
                        }
                    } else {
                        Log.e("xxxxxxx", "xxxx直接开始计算会员时间");
                        // A failed lookup and an empty result both go straight to the totals, so
                        // membership then comes only from rows already confirmed.
                        wxPayOrderUtils.calcDayNum(wxUserInfo, listener);
                    }
                }
            });
        } else {
            // With no saved login, the caller gets false with zero counts and AdConfig.isUserVip
            // is left unchanged.
            listener.isVipListener(false, 0, 0);
        }
    }

    /**
     * Counts the user's confirmed SUCCESS orders for this app and sums their total_fee, which is
     * in fen as WXConstant notes. Example: orders of 588 and 1888 give isVipListener(true, 2,
     * 2476). Membership here depends only on having at least one such order.
     */
    private void calcDayNum(WXUserInfo wxUserInfo, final WXUserVipListener listener) {
        BmobQuery<WXPayInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("isConfirm", true);
        bmobQuery.addWhereEqualTo("appid", WXConstant.APP_ID);
        bmobQuery.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
        bmobQuery.addWhereEqualTo("trade_state", "SUCCESS");
        bmobQuery.findObjects(new FindListener<WXPayInfo>() {
            @Override
            public void done(List<WXPayInfo> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {
                    try {
                        int size = list.size();
                        int total_fee_num = 0;
                        for (int i = 0; i < size; i++) {
                            WXPayInfo wxPayInfo = list.get(i);
                            //总金额
                            int total_fee = wxPayInfo.getTotal_fee();
                            total_fee_num += total_fee;
                        }
                        // Sets the shared flag that other code reads, then reports the count and
                        // total.
                        AdConfig.isUserVip = true;
                        listener.isVipListener(true, size, total_fee_num);
                    } catch (Exception ex) {
                        AdConfig.isUserVip = false;
                        listener.isVipListener(false, 0, 0);
                    }
                } else {
                    // An error or an empty result clears the flag and reports false with zero
                    // counts.
                    AdConfig.isUserVip = false;
                    listener.isVipListener(false, 0, 0);
                }
            }
        });
    }

    /**
     * Adds day to the day of the month and lets the default lenient Calendar roll over; for
     * example, 30 January plus 5 becomes 4 February, and a negative day moves back.
     */
    private static Date addDate(Date date, int day) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        int date1 = c.get(Calendar.DATE);
        int _day = date1 + day;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, _day);
        return c.getTime();
    }

}
