// Stand-in for the WeChat SDK helper library (no registry serves it): a payment that stays unpaid.
package com.kongzue.wechatsdkhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

import java.security.SecureRandom;

public class WeChatPayUtil {
    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    private static boolean answerPaid = false;

    public static String getRandomStringByLength(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return builder.toString();
    }

    /**
     * The stand-in has no merchant account, so there is nothing to set up.
     */
    public static void initPay(String merchantId, String notifyUrl) {
    }

    /**
     * The stand-in signs no orders, so the key is not needed.
     */
    public static void setStoreKey(String storeKey) {
    }

    /**
     * For tests only: makes the next payments answer paid (onSuccess) instead of unpaid.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * No money moves: answers unpaid (onCancel) on the main thread.
     */
    public static void doPay(Context context, String price, final String out_trade_no, String body, final OnWXPayListener listener) {
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onSuccess(out_trade_no);
            } else {
                listener.onCancel();
            }
        });
    }
}
