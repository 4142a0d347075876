/*
 * Receives whether the user is VIP, the paid-order count and the total in fen.
 */
package com.renvonix.sdk.advip.wxpay.interfaces;

public interface WXUserVipListener {
    void isVipListener(boolean isvip, int num, int total_fee);
}
