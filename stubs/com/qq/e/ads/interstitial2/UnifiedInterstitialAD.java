// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** Shows the placeholder ad in a dialog with a 关闭 control. */
public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean closed;
    private boolean destroyed;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /** Posts onADReceive then onRenderSuccess, or onNoAD while GDTAdSdk.noAd is set. */
    public void loadAD() {
        handler.post(GDTAdSdk.noAd ? () -> listener.onNoAD(new AdError(1, "no ad (stand-in)")) : () -> {
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** True once loaded, until destroyed or closed after showing. */
    public boolean isValid() {
        return loaded && !closed && !destroyed;
    }

    /** Opens the dialog, then reports onADOpened and onADExposure. */
    public void show() {
        if (!isValid() || dialog != null) {
            return;
        }
        FrameLayout block = PlaceholderAd.newBlock(activity, "关闭", this::close, listener::onADClicked);
        dialog = PlaceholderAd.newDialog(activity, block, this::close);
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    /** Dismisses the shown dialog and reports onADClosed (unless destroyed). */
    public void close() {
        if (dialog == null || closed) {
            return;
        }
        closed = true;
        dialog.dismiss();
        if (!destroyed) {
            listener.onADClosed();
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        close();
    }
}
