/*
 * Decides which splash screen opens at launch. It first compares the signing certificate's SHA-1
 * with a fixed fingerprint. If they match, it opens SplashActivity when AdConfig.isGDT returns
 * true for the application context and SplashActivityKS when it does not. It finishes itself on
 * every path, so it never stays in the back stack.
 */
package me.bakumon.moneykeeper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.renvonix.sdk.lc.AdConfig;

import me.bakumon.moneykeeper.ks.SplashActivityKS;
import me.bakumon.moneykeeper.ui.SplashActivity;
import me.bakumon.moneykeeper.utill.AppSigning;

public class SplashActivityStartUp extends AppCompatActivity {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refuse to run when the APK signing certificate does not match the expected SHA-1
        if (!("86:A7:94:CF:04:F3:0A:2E:96:84:E2:E2:32:28:59:65:7F:C4:7F:6E".equals(AppSigning.getSha1(this)))) {
            Toast.makeText(this, "签名被篡改，无法正常使用", Toast.LENGTH_LONG).show();
            finish();
            // The return also skips the routing below, so with a mismatched signature no splash
            // screen opens at all.
            return;
        }
        if (AdConfig.isGDT(getApplicationContext())) {
            startActivity(new Intent(this, SplashActivity.class));
        } else {
            startActivity(new Intent(this, SplashActivityKS.class));
        }
        finish();
    }
}
