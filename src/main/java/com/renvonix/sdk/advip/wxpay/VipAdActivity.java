/*
 * Lets a user sign in with WeChat, pick one of six tip amounts and pay for it, then shows how many
 * times and how much in total the user has tipped. onCreate builds the views and preselects the
 * first amount. onResume restores the saved login JSON from SharedPreferences and refreshes the
 * tally, and onClick handles sign-in, the amount cards and payment. Sign-in mirrors the user
 * record into Bmob by unionid, and payment saves an order record to Bmob before starting the
 * WeChat payment. The fields wxUserInfo and price are the shared state, and payment is blocked
 * until the user is set and price is positive.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.renvonix.sdk.R;
import com.renvonix.sdk.advip.wxpay.interfaces.WXUserVipListener;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.FeedbackInfo;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kongzue.wechatsdkhelper.WeChatHelper;
import com.kongzue.wechatsdkhelper.WeChatLoginUtil;
import com.kongzue.wechatsdkhelper.WeChatPayUtil;
import com.kongzue.wechatsdkhelper.interfaces.OnWXLoginListener;
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class VipAdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The user row at the top; tapping it starts WeChat login when signed out, or opens
     * UserInfoActivity when signed in.
     */
    private RelativeLayout rl_mine_user;
    private ImageView mine_user_head;
    /**
     * The vip_tv_* labels show the six prices, filled from WXPAY_TOTAL_FEE indexes 0 to 5 in
     * declaration order; tv_total shows the tip count and sum.
     */
    private TextView mine_nickname, tv_openvip, vip_tv_m, vip_tv_j, vip_tv_y, vip_tv_z,vip_tv_z4,vip_tv_z5,tv_total;
    /**
     * Parsed from the stored login JSON; null means signed out, and onClick uses it both to pick
     * between login and the profile screen and to refuse payment.
     */
    private WXUserInfo wxUserInfo;
    /**
     * Volley queue for avatar downloads, created once in onCreate and used by both onResume and
     * the login callback.
     */
    private RequestQueue requestQueue;
    /**
     * Preferences file named after the package; the login JSON is kept under
     * WXConstant.LoginUserInfo, with an empty string meaning signed out.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * The six selectable amount cards; exactly one carries the select_vip background at a time.
     */
    private RelativeLayout select_vip0_rllayout, select_vip1_rllayout, select_vip2_rllayout, select_vip3_rllayout,select_vip4_rllayout, select_vip5_rllayout;
    /**
     * Turns fee amounts into yuan text with two decimals after dividing by 100f, so 1000 becomes
     * "10.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Selected fee in the same units as WXPAY_TOTAL_FEE, 0 until a card is chosen; the pay button
     * stops while it is zero or less.
     */
    private int price = 0;

    /**
     * Builds a full-screen window, toolbar, click listeners, default selection and price labels;
     * login state is read later in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // transparent bar colours below take effect, while the layout flags let content extend
            // under both bars and immersive sticky keeps the navigation bar hidden until swiped.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_vip_ad);
        requestQueue = Volley.newRequestQueue(this);

        WeChatHelper.DEBUGMODE = false;//关闭调试模式
        //导航栏
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden and the home button shows as an up arrow, which
        // onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //获取资源
        rl_mine_user = findViewById(R.id.rl_mine_user);
        mine_user_head = findViewById(R.id.mine_user_head);
        mine_nickname = findViewById(R.id.mine_nickname);
        tv_openvip = findViewById(R.id.tv_openvip);
        // All six cards and tv_openvip must be assigned before the performClick below, because the
        // card branch of onClick writes to each of them.
        select_vip0_rllayout = findViewById(R.id.select_vip0_rllayout);
        select_vip1_rllayout = findViewById(R.id.select_vip1_rllayout);
        select_vip2_rllayout = findViewById(R.id.select_vip2_rllayout);
        select_vip3_rllayout = findViewById(R.id.select_vip3_rllayout);
        select_vip4_rllayout = findViewById(R.id.select_vip4_rllayout);
        select_vip5_rllayout = findViewById(R.id.select_vip5_rllayout);

        //设置状态监听
        rl_mine_user.setOnClickListener(this);
        tv_openvip.setOnClickListener(this);
        select_vip0_rllayout.setOnClickListener(this);
        select_vip1_rllayout.setOnClickListener(this);
        select_vip2_rllayout.setOnClickListener(this);
        select_vip3_rllayout.setOnClickListener(this);
        select_vip4_rllayout.setOnClickListener(this);
        select_vip5_rllayout.setOnClickListener(this);
        //默认选择
        select_vip0_rllayout.performClick();

        vip_tv_m = findViewById(R.id.vip_tv_m);
        vip_tv_j = findViewById(R.id.vip_tv_j);
        vip_tv_y = findViewById(R.id.vip_tv_y);
        vip_tv_z = findViewById(R.id.vip_tv_z);
        vip_tv_z4 = findViewById(R.id.vip_tv_z4);
        vip_tv_z5 = findViewById(R.id.vip_tv_z5);
        tv_total = findViewById(R.id.tv_total);

        //填充价格
        vip_tv_m.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[0] / 100f) + "元");
        vip_tv_j.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[1] / 100f) + "元");
        vip_tv_y.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[2] / 100f) + "元");
        vip_tv_z.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[3] / 100f) + "元");
        vip_tv_z4.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[4] / 100f) + "元");
        vip_tv_z5.setText(decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[5] / 100f) + "元");

        // Opened in onCreate so that onResume, which always follows, can read the login state.
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * Re-reads the stored login JSON every time the screen returns to the front, so any change to
     * it since the last visit is reflected in the header and tally.
     */
    @Override
    protected void onResume() {
        super.onResume();


        //获取登陆信息
        String loginUserInfo = sharedPreferences.getString(WXConstant.LoginUserInfo, "");
        // A non-empty string is parsed as the signed-in user; a missing key falls back to "" and
        // takes the signed-out branch.
        if (!TextUtils.isEmpty(loginUserInfo)) {
            //读取用户信息
            Gson gson = new Gson();
            wxUserInfo = gson.fromJson(loginUserInfo, WXUserInfo.class);
            mine_nickname.setText(wxUserInfo.getNickname() + "（已登陆）");
            // Width and height of 0 make Volley decode the avatar without scaling, and RGB_565
            // uses two bytes per pixel; on failure the default login icon is shown instead.
            ImageRequest imageRequest = new ImageRequest(
                    wxUserInfo.getHeadimgurl(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            mine_user_head.setImageBitmap(response);
                        }
                    }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mine_user_head.setImageResource(R.drawable.login_icon);
                        }
                    });
            requestQueue.add(imageRequest);
            //初始化获取用户Vip信息
            initVipData();
        } else {
            // Resets the shared VIP flag and rewrites the key as empty, so signed-out state is
            // consistent across the flag, the field and the preferences.
            AdConfig.isUserVip = false;
            wxUserInfo = null;
            editor.putString(WXConstant.LoginUserInfo, "");
            editor.commit();
            mine_nickname.setText("点击登录");
            mine_user_head.setImageResource(R.drawable.login_icon);
            tv_total.setText("赞赏0次，共0.00元！");
        }

    }

    /**
     * Inflates the toolbar menu whose items are dispatched in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vip_toolbar, menu);
        return true;
    }

    /**
     * Home closes the screen, vip_settings shows a help message and vip_kefu opens a feedback
     * input; every branch still falls through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.vip_settings) {
            // DialogSettings fields are global statics, so each branch sets style and themes right
            // before showing its dialog rather than relying on earlier values.
            DialogSettings.init();//初始化对话框设置
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            MessageDialog.show(VipAdActivity.this, "温馨提示", "如果已经赞赏我们，无法使用赞赏特权功能的解决办法：\n1、可能是您已经是微信退出状态，需要您重新登陆，您就可以继续享受特权功能。\n2、如果您已经是登陆成功状态切无法使用会员功能，需要完全退出到桌面，重新打开我们的软件，就可以享受特权功能。\n3、如果上述两种办法都没有效果，请联系我们。QQ：123456789；邮箱：support@mail.example", "知道了")
                    .setCancelable(true).setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT)).setOkButton("知道了", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else if (item.getItemId() == R.id.vip_kefu) {
            // Unlike the help branch, this one changes style without calling DialogSettings.init
            // first.
            DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            InputDialog.show(VipAdActivity.this, "用户帮助反馈", "请输入反馈内容，邮箱反馈：support@mail.example", "确定")
                    .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                            // The feedback record is saved to Bmob in the background; the result
                            // is only logged, and whatever text was typed, including an empty
                            // string, is saved as given.
                            FeedbackInfo feedbackInfo = new FeedbackInfo();
                            feedbackInfo.setAppName(getString(R.string.app_name));
                            feedbackInfo.setFeedbackContent(inputStr);
                            feedbackInfo.save(new SaveListener<String>() {
                                @Override
                                public void done(String objectId, BmobException e) {
                                    Log.e("xxxx", "xxx反馈保存：" + (e == null ? objectId : e.getMessage()));
                                }
                            });
                            // The thanks toast and dismiss happen at once, without waiting for the
                            // save to finish.
                            Toast.makeText(VipAdActivity.this,"感谢您的反馈，我们将更加努力做到完美",Toast.LENGTH_LONG).show();
                            baseDialog.doDismiss();
                            return false;
                        }
                    });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on the clicked view id: the user row, the pay button, or one of the six amount
     * cards.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_mine_user) {
            //跳转
            if (wxUserInfo != null) {
                //跳转到用户信息界面
                Intent intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
            } else {
                //显示加载中
                WaitDialog.show(this, "微信登陆中，请稍后...");
                // Login result arrives through the listener; onSuccess, onError and onCancel each
                // reset the wait dialog first so it never stays on screen.
                WeChatLoginUtil.doLogin(this, new OnWXLoginListener() {
                    @Override
                    public void onSuccess(Map<String, String> loginInfoMap, String loginUserInfo) {
                        WaitDialog.reset();//隐藏加载提示
                        //保持登陆状态
                        editor.putString(WXConstant.LoginUserInfo, loginUserInfo);
                        editor.commit();
                        //读取用户信息
                        Gson gson = new Gson();
                        wxUserInfo = gson.fromJson(loginUserInfo, WXUserInfo.class);
                        mine_nickname.setText(wxUserInfo.getNickname() + "(已登录)");
                        //获取用户头像
                        ImageRequest imageRequest = new ImageRequest(
                                wxUserInfo.getHeadimgurl(),
                                new Response.Listener<Bitmap>() {
                                    @Override
                                    public void onResponse(Bitmap response) {
                                        mine_user_head.setImageBitmap(response);
                                    }
                                }, 0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565,
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        mine_user_head.setImageResource(R.drawable.login_icon);
                                    }
                                });
                        requestQueue.add(imageRequest);
                        Toast.makeText(VipAdActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
                        // 查询后台管理确认是否存在了
                        BmobQuery<WXUserInfo> query = new BmobQuery<>();
                        query.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
                        query.findObjects(new FindListener<WXUserInfo>() {
                            @Override
                            public void done(List<WXUserInfo> object, BmobException e) {
                                // Three outcomes: a match has the fresh profile fields copied onto
                                // the first result and is updated by its objectId; a query error
                                // skips the write; no match saves the new record. Each path ends
                                // in initVipData, after the write completes when there is one.
                                if (e == null && object != null && object.size() > 0) {
                                    // Only the first match is updated if several records share the
                                    // unionid.
                                    WXUserInfo userInfo = object.get(0);
                                    Log.e("xxxxxxxx", "用户数量" + object.size() + "  " + wxUserInfo.toString());
                                    //查询之前就存在了将信息更新
                                    userInfo.setOpenid(wxUserInfo.getOpenid());
                                    userInfo.setNickname(wxUserInfo.getNickname());
                                    userInfo.setSex(wxUserInfo.getSex());
                                    userInfo.setProvince(wxUserInfo.getProvince());
                                    userInfo.setCity(wxUserInfo.getCity());
                                    userInfo.setCountry(wxUserInfo.getCountry());
                                    userInfo.setHeadimgurl(wxUserInfo.getHeadimgurl());
                                    userInfo.setUnionid(wxUserInfo.getUnionid());
                                    userInfo.update(userInfo.getObjectId(), new UpdateListener() {
                                        @Override
                                        public void done(BmobException e) {
                                            if (e == null) {
                                                Log.e("xxxx", "xxxx用户信息更新成功:" + userInfo.getUpdatedAt());
                                            } else {
                                                Log.e("xxxx", "xxxx用户信息失败" + e.getMessage());
                                            }
                                            //无论成功与否都刷新会员信息
                                            initVipData();
                                        }
                                    });
                                } else if (e != null) {
                                    initVipData();
                                } else {
                                    //查询并没有这个用户信息存在就添加数据
                                    wxUserInfo.save(new SaveListener<String>() {
                                        @Override
                                        public void done(String objectId, BmobException e) {
                                            if (e == null) {
                                                Log.e("xxxx", "xxx添加数据成功，返回objectId为：" + objectId);
                                            } else {
                                                Log.e("xxxx", "xxx创建数据失败：" + e.getMessage());
                                            }
                                            //无论成功与否都刷新会员信息
                                            initVipData();
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int errorStatus) {
                        WaitDialog.reset();//隐藏加载提示
                        // Only these three status codes show a toast; any other code just closes
                        // the wait dialog.
                        if (errorStatus == -7) {
                            Toast.makeText(VipAdActivity.this, "登录错误", Toast.LENGTH_LONG).show();
                        } else if (errorStatus == -8) {
                            Toast.makeText(VipAdActivity.this, "无法获取用户信息", Toast.LENGTH_LONG).show();
                        } else if (errorStatus == -9999) {
                            Toast.makeText(VipAdActivity.this, "未安装微信,请先安装微信", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                        WaitDialog.reset();//隐藏加载提示
                        Toast.makeText(VipAdActivity.this, "登陆被取消", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public boolean returnCode(String logString) {
                        return false;
                    }
                });
            }
        } else if (id == R.id.tv_openvip) {
            //开启会员功能
            if (wxUserInfo == null) {
                Toast.makeText(this, "请先登陆用户信息", Toast.LENGTH_LONG).show();
                rl_mine_user.performClick();
                return;
            } else if (price <= 0) {
                Toast.makeText(this, "请先选择赞赏金额", Toast.LENGTH_LONG).show();
                return;
            }
            //设置弹窗样式
            DialogSettings.init();//初始化对话框设置
            DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            // Shows the custom pay-select layout; the title is copied from the pay button, such as
            // "赏10.00元，立即支付", and a one-point blank message leaves only the custom view visible.
            // Not cancelable, so the user must pick pay or cancel.
            MessageDialog.show(VipAdActivity.this, "", "", "")
                    .setCustomView(R.layout.layout_custom_payselect, new MessageDialog.OnBindView() {
                        @Override
                        public void onBind(MessageDialog dialog, View rootView) {
                        }
                    }).setTitle(tv_openvip.getText()).setMessage(" ").setMessageTextInfo(new TextInfo().setFontSize(1)).setCancelable(false).setOkButton("确认支付", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // Order number is "WX_", a 14-digit local timestamp, "_" and 10 random
                    // characters, 28 characters in all; the same value goes into the saved order
                    // and into doPay so the two can be matched.
                    String out_trade_no = "WX_" + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + "_" + WeChatPayUtil.getRandomStringByLength(10);
                    //微信支付
                    WeChatPayUtil.initPay(WXConstant.MERCHANT_ID, "https://weixin.qq.com");
                    // The pay helper gets the merchant id and key each time, before doPay is
                    // called.
                    WeChatPayUtil.setStoreKey(WXConstant.API_KEY);//设置商家支付秘钥
                    WaitDialog.show(VipAdActivity.this, "下单中...");
                    WXPayInfo wxPayInfo = new WXPayInfo();
                    wxPayInfo.setAppid(WXConstant.APP_ID);
                    wxPayInfo.setNickname(wxUserInfo.getNickname());
                    wxPayInfo.setUnionid(wxUserInfo.getUnionid());
                    wxPayInfo.setOut_trade_no(out_trade_no);
                    wxPayInfo.setTotal_fee(price);
                    // The order record is saved first, and doPay only starts once that save
                    // succeeds; a failed save shows an error tip and no payment is started.
                    wxPayInfo.save(new SaveListener<String>() {
                        @Override
                        public void done(String objectId, BmobException e) {
                            WaitDialog.reset();//隐藏加载提示
                            if (e == null) {
                                Log.e("xxxx", "xxx商户添加订单成功，返回objectId为：" + objectId);
                                // The fee goes as a string in the same units as price, so 1000 is
                                // sent as "1000", with the app name plus a fixed suffix as the
                                // order description.
                                WeChatPayUtil.doPay(VipAdActivity.this, String.valueOf(price), out_trade_no, getString(R.string.app_name) + "，赞赏支持", new OnWXPayListener() {
                                    @Override
                                    public void onSuccess(String out_trade_no) {
                                        Log.e("xxxxx", "xxxxx支付成功" + out_trade_no);
                                        //支付成功
                                        Toast.makeText(VipAdActivity.this, "微信支付成功", Toast.LENGTH_LONG).show();
                                        // Success, every error except the missing-app code, and
                                        // cancel all re-read the tally from the server.
                                        initVipData();
                                    }

                                    @Override
                                    public void onError(int errorStatus) {
                                        Log.e("xxxxx", "xxxxxonError" + errorStatus);
                                        // The missing-app code only shows a toast, without
                                        // refreshing the tally.
                                        if (errorStatus == -9999) {
                                            Toast.makeText(VipAdActivity.this, "未安装微信,请先安装微信", Toast.LENGTH_LONG).show();
                                        } else {
                                            initVipData();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        Log.e("xxxxx", "xxxxxonCancel");
                                        Toast.makeText(VipAdActivity.this, "微信支付被取消", Toast.LENGTH_LONG).show();
                                        initVipData();
                                    }
                                });
                            } else {
                                TipDialog.show(VipAdActivity.this, "下单失败,请重试", TipDialog.TYPE.ERROR);
                                Log.e("xxxx", "xxx商户下单失败：" + e.getMessage());
                            }
                        }
                    });
                    return false;
                }
            }).setCancelButton("取消").setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });

        } else if (id == R.id.select_vip0_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXConstant.WXPAY_TOTAL_FEE[0];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[0] / 100f) + "元，立即支付");
        } else if (id == R.id.select_vip1_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXConstant.WXPAY_TOTAL_FEE[1];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[1] / 100f) + "元，立即支付");
        } else if (id == R.id.select_vip2_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXConstant.WXPAY_TOTAL_FEE[2];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[2] / 100f) + "元，立即支付");
        } else if (id == R.id.select_vip3_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXConstant.WXPAY_TOTAL_FEE[3];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[3] / 100f) + "元，立即支付");
        }else if (id == R.id.select_vip4_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            price = WXConstant.WXPAY_TOTAL_FEE[4];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[4] / 100f) + "元，立即支付");
        }else if (id == R.id.select_vip5_rllayout) {
            select_vip0_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip1_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip2_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip3_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip4_rllayout.setBackground(getDrawable(R.drawable.select_vip_unselected));
            select_vip5_rllayout.setBackground(getDrawable(R.drawable.select_vip));
            price = WXConstant.WXPAY_TOTAL_FEE[5];
            tv_openvip.setText("赏" + decimalFormat.format(WXConstant.WXPAY_TOTAL_FEE[5] / 100f) + "元，立即支付");
        }
    }

    //查询会员信息并显示赞赏统计
    private void initVipData() {
        WXPayOrderUtils.isUserVip(this, new WXUserVipListener() {
            @Override
            public void isVipListener(boolean isvip, int num, int total_fee) {
                // The Handler is created on the thread that runs the callback, so the text update
                // is posted to that thread's looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // With num 3 and total_fee 1800 this reads "赞赏3次，共18.00元！".
                        tv_total.setText("赞赏" + num + "次，共" + decimalFormat.format(total_fee / 100f) + "元！");
                    }
                });
            }
        });
    }
}
