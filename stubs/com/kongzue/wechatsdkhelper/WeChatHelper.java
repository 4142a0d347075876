// Stand-in for the WeChat SDK helper library (no registry serves it): its global switch.
package com.kongzue.wechatsdkhelper;

public class WeChatHelper {

    public static boolean DEBUGMODE = false;
}
