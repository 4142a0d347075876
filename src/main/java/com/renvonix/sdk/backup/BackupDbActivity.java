/*
 * Lists the signed-in user's cloud backups of the local MoneyKeeper.db database and lets them back
 * up, restore or delete records, with WeChat login required first. Login state is kept as JSON in
 * the app's SharedPreferences. onResume parses that JSON into wxUserInfo, and every action checks
 * whether wxUserInfo is null to decide between prompting for login and calling Bmob. onRefresh
 * fetches the user's non-deleted backups into mList, which the adapter shares by reference, so
 * each change to mList is followed by notifyDataSetChanged. Backup and delete end with a refresh,
 * and restore ends with a redraw, so the list stays in step with the server.
 */
package com.renvonix.sdk.backup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.renvonix.sdk.R;
import com.renvonix.sdk.advip.wxpay.UserInfoActivity;
import com.renvonix.sdk.advip.wxpay.WXConstant;
import com.renvonix.sdk.advip.wxpay.WXUserInfo;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kongzue.wechatsdkhelper.WeChatLoginUtil;
import com.kongzue.wechatsdkhelper.interfaces.OnWXLoginListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The activity itself handles clicks on the backup button and pull-to-refresh gestures, so onClick
 * and onRefresh are also called directly from dialogs and callbacks inside this class.
 */
public class BackupDbActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout no_ad_reward;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; reassigning it would leave the adapter showing a stale list.
     */
    private List<BackupDbFile> mList = new ArrayList<>();
    private RecyclerView recyclerview_db;
    private BackupDbAdapter mAdapter;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private ImageView mine_user_head;
    /**
     * A null value means logged out. It is set in onResume from stored JSON or after a fresh
     * login, and its unionid keys every server query and upload.
     */
    private WXUserInfo wxUserInfo;

    private SwipeRefreshLayout refresh_db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws, so this
        // call has to stay ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, content is drawn behind transparent status and navigation bars. The
        // translucent flags are cleared first because they would otherwise override the custom bar
        // colours set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_backup_db);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        no_ad_reward = findViewById(R.id.no_ad_reward);

        no_ad_reward.setOnClickListener(this);

        //原生下拉刷新
        refresh_db = findViewById(R.id.refresh_db);
        refresh_db.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refresh_db.setOnRefreshListener(this);


        recyclerview_db = findViewById(R.id.recyclerview_db);
        recyclerview_db.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BackupDbAdapter(this, mList);
        // A tap asks for confirmation and then restores the record. pos is the row index captured
        // when the row was bound, and it is read from mList only when the user confirms.
        mAdapter.setOnItemClick(new BackupDbAdapter.OnItemClick() {
            @Override
            public void onCommonClick(View view, int pos) {
                // DialogSettings are static and shared by every dialog. Each dialog in this class
                // therefore re-initialises them and sets its own style just before showing;
                // otherwise it would take whatever style was set last.
                DialogSettings.init();
                DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
                DialogSettings.theme = DialogSettings.THEME.LIGHT;
                DialogSettings.tipTheme = DialogSettings.THEME.DARK;
                MessageDialog.show(BackupDbActivity.this, "温馨提示", "是否确认恢复该备份记录？！", "确认")
                        .setCancelable(false)
                        .setOkButton("确认", (baseDialog, v) -> {
                            // restoreDB receives the tapped record, the local database name and
                            // the user. Its completion only redraws the rows, and rebinding
                            // re-hashes the local file, so the matching-backup tag can move to the
                            // restored record.
                            BackupBmobDbUtil.restoreDB(BackupDbActivity.this, mList.get(pos), "MoneyKeeper.db", wxUserInfo,() -> mAdapter.notifyDataSetChanged());
                            return false;
                        })
                        .setCancelButton("取消")
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        });
        // A long press performs a soft delete. The record's isDelete flag is set and saved to the
        // server, and because onRefresh only queries records with isDelete false, the record drops
        // out of the list on the following refresh.
        mAdapter.setOnItemLongClick((view, pos) -> {
            DialogSettings.init();
            DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            MessageDialog.show(BackupDbActivity.this, "温馨提示", "是否确认删除该备份记录？！", "确认")
                    .setCancelable(false)
                    .setMessageTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.color_red)))
                    .setOkButton("确认", (baseDialog, v) -> {
                        WaitDialog.show(BackupDbActivity.this, "删除中...");
                        mList.get(pos).setDelete(true);
                        mList.get(pos).update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if (e == null) {
                                    TipDialog.show(BackupDbActivity.this, "删除成功", TipDialog.TYPE.SUCCESS);
                                } else {
                                    TipDialog.show(BackupDbActivity.this, "删除失败，请重试", TipDialog.TYPE.ERROR);
                                }

                                // The refresh runs after both success and failure, so the list is
                                // reloaded from the server either way.
                                onRefresh();
                            }
                        });
                        return false;
                    })
                    .setCancelButton("取消")
                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });

            return false;
        });
        recyclerview_db.setAdapter(mAdapter);

        // The preferences file is named after the package. The same file holds the login JSON that
        // startLogin writes and onResume reads.
        sharedPreferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        mine_user_head = findViewById(R.id.mine_user_head);
        // When logged in, the head icon opens the profile screen; otherwise it starts the login
        // flow.
        mine_user_head.setOnClickListener(view -> {
            if (wxUserInfo != null) {
                startActivity(new Intent(BackupDbActivity.this, UserInfoActivity.class));
            } else {
                startLogin();
            }
        });


        findViewById(R.id.mine_user_hlep).setOnClickListener(view -> {
            DialogSettings.init();
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            DialogSettings.theme = DialogSettings.THEME.LIGHT;
            DialogSettings.tipTheme = DialogSettings.THEME.DARK;
            MessageDialog.show(BackupDbActivity.this, "温馨提示",
                    "\n1、查看历史备份必须先进行登录，点击右上角按钮登录。\n" +
                            "2、如果您已经是登陆成功状态且无法查看历史备份数据，可能是您重来没有过备份或者删除全部数据。\n" +
                            "3、如果上述两种办法都没有解答，请联系我们。QQ：10000000/13800000000；邮箱：support@contact.example",

                    "知道了")
                    .setCancelable(false)
                    .setMessageTextInfo(new TextInfo()
                            .setGravity(Gravity.LEFT))
                    .setOkButton("知道了", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs every time the screen returns to the foreground, so a login entry written or
        // cleared while the screen was away takes effect here. A missing key yields the empty
        // default, which counts as logged out.
        String loginUserInfo = sharedPreferences.getString(WXConstant.LoginUserInfo, "");
        if (!TextUtils.isEmpty(loginUserInfo)) {
            wxUserInfo = new Gson().fromJson(loginUserInfo, WXUserInfo.class);
            mine_user_head.setImageResource(R.drawable.icon_idcard);
            // Calling onRefresh directly does not show the swipe spinner, so it is turned on here.
            // The query callback in onRefresh turns it off again.
            refresh_db.setRefreshing(true);
            onRefresh();
        } else {
            Toast.makeText(this, "点击右上角登录，查看历史备份", Toast.LENGTH_LONG).show();
            wxUserInfo = null;
            mine_user_head.setImageResource(R.drawable.icon_no_idcard);
            // When logged out, the list is emptied so that backups from a previous login are not
            // left on screen.
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-as-up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.no_ad_reward) {

            // Backing up needs a unionid, so without a logged-in user the login flow starts
            // instead of the upload.
            if (wxUserInfo == null) {
                startLogin();
            } else {
                DialogSettings.init();
                DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
                DialogSettings.theme = DialogSettings.THEME.LIGHT;
                DialogSettings.tipTheme = DialogSettings.THEME.DARK;
                MessageDialog.show(this, "温馨提示", "是否确认备份本地数据记录？！", "确认")
                        .setCancelable(false)
                        .setOkButton("确认", (baseDialog, v) -> {
                            // backupDB uploads the named local database for this user. When it
                            // finishes, a refresh makes the new record appear in the list.
                            BackupBmobDbUtil.backupDB(BackupDbActivity.this, "MoneyKeeper.db", wxUserInfo, new BackupDbListener() {
                                @Override
                                public void done() {
                                    onRefresh();
                                }
                            });
                            return false;
                        })
                        .setCancelButton("取消")
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * Shows a consent dialog, then runs WeChat login. On success the response JSON becomes the
     * stored login state and the user's Bmob record is upserted by unionid. A failed lookup skips
     * that server sync; failures of the update or save are only logged. Neither undoes the local
     * login.
     */
    public void startLogin() {
        DialogSettings.init();
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        MessageDialog.show(BackupDbActivity.this, "温馨提示", "", "同意")
                .setTitle("温馨提示")
                .setMessage("根据相关规定，使用“数据云备份“功能，需要先进行身份登录校验，才能正常使用！\n暂定：微信登录校验身份！")
                .setCancelable(false)
                .setOkButton("确定", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        WaitDialog.show(BackupDbActivity.this, "微信登陆中，请稍后...");
                        WeChatLoginUtil.doLogin(BackupDbActivity.this, new OnWXLoginListener() {
                            @Override
                            public void onSuccess(Map<String, String> result, String response) {
                                WaitDialog.reset();
                                //登录成功并返回结果内容
                                editor.putString(WXConstant.LoginUserInfo, response);
                                editor.commit();

                                Gson gson = new Gson();
                                wxUserInfo = gson.fromJson(response, WXUserInfo.class);
                                mine_user_head.setImageResource(R.drawable.icon_idcard);
                                Toast.makeText(BackupDbActivity.this, "身份登陆校验成功", Toast.LENGTH_SHORT).show();

                                //查询用户是否已经记录相关信息，如果已经登录过则刷新数据，如果没有则创建相关数据
                                BmobQuery<WXUserInfo> query = new BmobQuery<>();
                                //定义查询的条件
                                query.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
                                //执行查询方法
                                query.findObjects(new FindListener<WXUserInfo>() {
                                    @Override
                                    public void done(List<WXUserInfo> object, BmobException e) {
                                        if (e == null && object != null && object.size() > 0) {
                                            // Only the first match is updated. Fields from the
                                            // fresh login are copied onto the existing row, so it
                                            // keeps its objectId; if two rows matched, the second
                                            // would stay unchanged.
                                            WXUserInfo userInfo = object.get(0);
                                            Log.e("xxxxxxxx", "用户数量" + object.size() + "  " + wxUserInfo.toString());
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
                                                }
                                            });
                                        } else if (e == null) {
                                            //不存在，则注册用户信息
                                            wxUserInfo.save(new SaveListener<String>() {
                                                @Override
                                                public void done(String objectId, BmobException e) {
                                                    if (e == null) {
                                                        Log.e("xxxx", "xxx添加数据成功，返回objectId为：" + objectId);
                                                    } else {
                                                        Log.e("xxxx", "xxx创建数据失败：" + e.getMessage());
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });


                            }

                            @Override
                            public void onCancel() {
                                WaitDialog.reset();
                                Toast.makeText(BackupDbActivity.this, "身份登录校验被取消", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onError(int errorStatus) {
                                WaitDialog.reset();
                                //登录失败，并且反馈错误码信息
                                if (errorStatus == -7) {
                                    Toast.makeText(BackupDbActivity.this, "身份登录错误", Toast.LENGTH_LONG).show();
                                } else if (errorStatus == -8) {
                                    Toast.makeText(BackupDbActivity.this, "无法获取用户信息", Toast.LENGTH_LONG).show();
                                } else if (errorStatus == -9999) {
                                    Toast.makeText(BackupDbActivity.this, "未安装微信,请先安装微信", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public boolean returnCode(String s) {
                                return false;
                            }
                        });
                        return false;
                    }
                })
                .setCancelButton("取消")
                .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // 未登录时没有可查询的用户
        if (wxUserInfo == null) {
            refresh_db.setRefreshing(false);
            return;
        }
        //请求后台
        BmobQuery<BackupDbFile> query = new BmobQuery<>();
        // The three conditions combine, so a record is returned only if it belongs to this app, is
        // not soft-deleted and has the current user's unionid.
        query.addWhereEqualTo("appid", WXConstant.APP_ID);
        query.addWhereEqualTo("isDelete", false);
        query.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
        query.findObjects(new FindListener<BackupDbFile>() {
            @Override
            public void done(List<BackupDbFile> list, BmobException e) {
                // The spinner stops before the result is checked, so it stops on both success and
                // failure. On failure, mList keeps its previous contents.
                refresh_db.setRefreshing(false);
                if (e == null) {

                    mList.clear();
                    mList.addAll(list);
                    // Reverses the server's order, e.g. [A, B, C] becomes [C, B, A].
                    Collections.reverse(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    TipDialog.show(BackupDbActivity.this, "数据获取失败，请重试", TipDialog.TYPE.WARNING);
                }
            }
        });
    }
}
