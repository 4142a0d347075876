package com.renvonix.sdk.advip.wxpay;

/**
 * 微信支付的常亮参数
 */
public class WXConstant {
    // 第一步 申请微信支付，获取相关参数
    //微信开放平台申请到的APP_ID 请自己修改填写
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    //微信开放平台申请到的APP_SECRET 请自己修改填写
    public static String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    // 微信支付分配的商户号 ，账号中心->商户号
    public static String MERCHANT_ID = "YOUR_MERCHANT_ID";
    // API密钥，在商户平台设置 ，安全中心->API安全->API密钥
    public static String API_KEY = "YOUR_API_KEY";
    //微信登录用户信息 存储sharedPreferences获取信息 Gson解析的字符串相关常量
    public static String LoginUserInfo;

    //微信支付 商品总价格，单位是分
    public static int[] WXPAY_TOTAL_FEE = {588, 688, 1888, 3888, 6666, 8888};
}
