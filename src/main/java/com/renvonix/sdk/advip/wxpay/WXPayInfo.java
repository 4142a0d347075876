package com.renvonix.sdk.advip.wxpay;

import cn.bmob.v3.BmobObject;

/**
 * A WeChat pay order as saved before paying and confirmed by the order query. The field names are
 * the backend's column names.
 */
public class WXPayInfo extends BmobObject {
    private String appid;
    private String nickname;
    private String unionid;
    private String out_trade_no;
    // 单位是分
    private int total_fee;
    private String time_end;
    private String transaction_id;
    private String trade_state;
    // Set once the order query has answered for this order.
    private boolean isConfirm;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }
}
