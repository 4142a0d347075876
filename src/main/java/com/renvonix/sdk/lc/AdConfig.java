package com.renvonix.sdk.lc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvonix.sdk.advip.wxpay.WXPayOrderUtils;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;

/**
 * Decides whether ads show and which network opens the splash.
 */
public class AdConfig {
    // The config decides whether the splash loads an ad.
    public static boolean isConfig = true;
    // Store-channel flag: no splash ad is requested on this channel.
    public static boolean isVIVO = false;
    // Set by WXPayOrderUtils.isUserVip.
    public static boolean isUserVip = false;

    /**
     * GDT opens the splash when the manifest's meta-data "isGDT" is true, KS otherwise.
     */
    public static boolean isGDT(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean("isGDT", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Answers true when ads show: not for a VIP user (checkVip asks the backend first, otherwise
     * isUserVip decides) and not on a day NoAdDay recorded.
     */
    public static void getConfig(Context context, boolean checkVip, AdConfigInterface adConfigInterface) {
        if (checkVip) {
            WXPayOrderUtils.isUserVip(context, (isvip, num, total_fee) ->
                    adConfigInterface.isAdConfig(!isvip && !GDTAdManagerHolder.isNoAdDay(context)));
        } else {
            adConfigInterface.isAdConfig(!isUserVip && !GDTAdManagerHolder.isNoAdDay(context));
        }
    }
}
