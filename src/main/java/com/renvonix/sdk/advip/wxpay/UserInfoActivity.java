/*
 * Shows the WeChat user whose login JSON is kept under WXConstant.LoginUserInfo in the
 * package-named preferences. Logging out blanks that entry, clears AdConfig.isUserVip and closes
 * the page.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.renvonix.sdk.R;
import com.renvonix.sdk.lc.AdConfig;

/**
 * The logged-in WeChat user, with the logout. The tipping and backup pages read the login again
 * when they resume, so they pick the logout up on return.
 */
public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // An empty string means nobody is logged in. The page then keeps the layout's texts and
        // icon, and the logout button is still wired.
        String loginUserInfo = sharedPreferences.getString(WXConstant.LoginUserInfo, "");
        if (!TextUtils.isEmpty(loginUserInfo)) {
            WXUserInfo wxUserInfo = new Gson().fromJson(loginUserInfo, WXUserInfo.class);
            ((TextView) findViewById(R.id.user_nickname)).setText(wxUserInfo.getNickname());
            ImageView userHead = findViewById(R.id.user_head);
            // The layout's login_icon stays until an avatar loads.
            if (!TextUtils.isEmpty(wxUserInfo.getHeadimgurl())) {
                // Width and height 0 ask Volley for the image unscaled. The null error listener
                // leaves the icon in place when the load fails.
                Volley.newRequestQueue(this).add(new ImageRequest(wxUserInfo.getHeadimgurl(), userHead::setImageBitmap,
                        0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565, null));
            }
        }
        findViewById(R.id.user_logout).setOnClickListener(v -> {
            // The entry is blanked rather than removed, since its readers treat empty as logged
            // out. commit writes before finish, so the page resumed next reads the logout.
            sharedPreferences.edit().putString(WXConstant.LoginUserInfo, "").commit();
            // Without this, AdConfig.getConfig called with checkVip false would still answer that
            // no ads show.
            AdConfig.isUserVip = false;
            finish();
        });
    }
}
