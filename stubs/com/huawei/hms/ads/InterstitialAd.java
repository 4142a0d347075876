// Stand-in for the Huawei HMS ads SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.huawei.hms.ads;

import com.qq.e.comm.PlaceholderAd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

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
        handler.post(HwAds.noAd ? () -> listener.onAdFailed(1) : () -> {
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
        FrameLayout block = PlaceholderAd.newBlock(activity, "关闭", () -> dialog.dismiss(), () -> {
        });
        dialog = PlaceholderAd.newDialog(activity, block, () -> {
        });
        dialog.show();
    }
}
