/*
 * Main page with three buttons, each starting one activity with a plain intent: the backup list,
 * the VIP tipping page and the help page.
 */
package me.bakumon.moneykeeper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvonix.sdk.ProblemActivity;
import com.renvonix.sdk.advip.wxpay.VipAdActivity;
import com.renvonix.sdk.backup.BackupDbActivity;

import me.bakumon.moneykeeper.R;

/**
 * The main page both splash screens end on: an entry to each screen nothing else opens.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        findViewById(R.id.launcher_backup).setOnClickListener(v -> startActivity(new Intent(this, BackupDbActivity.class)));
        findViewById(R.id.launcher_vip).setOnClickListener(v -> startActivity(new Intent(this, VipAdActivity.class)));
        // No show_type extra is passed, so ProblemActivity opens on its help page, the same case
        // ProblemActivityTest runs with a null intent.
        findViewById(R.id.launcher_help).setOnClickListener(v -> startActivity(new Intent(this, ProblemActivity.class)));
    }
}
