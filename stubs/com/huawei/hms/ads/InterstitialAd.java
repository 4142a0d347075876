// Stand-in for the Huawei HMS ads SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows the placeholder ad in a dialog with a 关闭 control. */
public class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded, or onAdFailed(1) while HwAds.noAd is set. */
    public void loadAd(AdParam adParam) {
        final boolean fail = HwAds.noAd;
        handler.post(() -> {
            if (fail) {
                listener.onAdFailed(1);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded || dialog != null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout block = new FrameLayout(activity);
        block.setBackgroundColor(0xFF3F51B5);
        block.setMinimumHeight((int) (100 * density));
        block.setContentDescription("广告");
        TextView label = new TextView(activity);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        block.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setContentDescription("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x66000000);
        int pad = (int) (8 * density);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        block.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
