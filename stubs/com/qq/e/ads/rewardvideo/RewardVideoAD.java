// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/** Shows the placeholder ad in a dialog with a 关闭 control; the "video" ends 1 s after showing. */
public class RewardVideoAD {

    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private boolean closed;
    private Dialog dialog;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** Posts onADLoad then onVideoCached, or onError while GDTAdSdk.noAd is set. */
    public void loadAD() {
        handler.post(GDTAdSdk.noAd ? () -> listener.onError(new AdError(1, "no ad (stand-in)")) : () -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** True once loaded, until shown. */
    public boolean isValid() {
        return loaded && !shown;
    }

    /**
     * Opens the dialog and reports onADShow, onADExpose; 1 s later onReward, onVideoComplete and
     * onADClose. Closing earlier (关闭 or back) reports onADClose only.
     */
    public void showAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        FrameLayout block = PlaceholderAd.newBlock(activity, "关闭", this::close, listener::onADClick);
        dialog = PlaceholderAd.newDialog(activity, block, this::close);
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(this::finishVideo, 1000);
    }

    private void finishVideo() {
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        close();
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        listener.onADClose();
    }
}
