// Stand-in for the WeChat SDK helper library (no registry serves it): the answer of a WeChat sign-in.
package com.kongzue.wechatsdkhelper.interfaces;

import java.util.Map;

public interface OnWXLoginListener {

    /**
     * @param loginInfoMap the sign-in tokens and ids
     * @param userinfo     the WeChat userinfo JSON
     */
    void onSuccess(Map<String, String> loginInfoMap, String userinfo);

    void onError(int errorStatus);

    void onCancel();

    boolean returnCode(String logString);
}
