// Stand-in for the WeChat SDK helper library (no registry serves it): signs in one local stand-in user.
package com.kongzue.wechatsdkhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.kongzue.wechatsdkhelper.interfaces.OnWXLoginListener;

import java.util.HashMap;
import java.util.Map;

public class WeChatLoginUtil {

    /**
     * How the next sign-ins answer: 0 = success, 1 = cancel, negative = that error code for onError.
     */
    public static int answer = 0;

    private static final String OPENID = "stand-in-openid";
    private static final String UNIONID = "stand-in-unionid";

    /**
     * Answers on the main thread with the stand-in user's tokens and WeChat userinfo JSON.
     */
    public static void doLogin(Context context, final OnWXLoginListener listener) {
        final int code = answer;
        final Map<String, String> loginInfoMap = new HashMap<>();
        loginInfoMap.put("openid", OPENID);
        loginInfoMap.put("unionid", UNIONID);
        loginInfoMap.put("access_token", WeChatPayUtil.getRandomStringByLength(32));

        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("openid", OPENID);
        userinfo.addProperty("nickname", "微信用户");
        userinfo.addProperty("sex", 0);
        userinfo.addProperty("province", "");
        userinfo.addProperty("city", "");
        userinfo.addProperty("country", "");
        userinfo.addProperty("headimgurl", "");
        userinfo.addProperty("unionid", UNIONID);
        final String userinfoJson = userinfo.toString();

        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                listener.onSuccess(loginInfoMap, userinfoJson);
            } else if (code == 1) {
                listener.onCancel();
            } else {
                listener.onError(code);
            }
        });
    }
}
