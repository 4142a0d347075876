// Stand-in for the WeChat SDK helper library (no registry serves it): the answer of a WeChat payment.
package com.kongzue.wechatsdkhelper.interfaces;

public interface OnWXPayListener {

    void onSuccess(String out_trade_no);

    void onError(int errorStatus);

    void onCancel();
}
