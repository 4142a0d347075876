// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** The placeholder ad block itself, with a 关闭 control (the app removes the view on onADClosed). */
public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean received;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        PlaceholderAd.dress(this, "关闭", () -> {
            if (!destroyed) {
                listener.onADClosed();
            }
        }, () -> {
            if (!destroyed) {
                listener.onADClicked();
            }
        });
    }

    public void setDownConfirmPolicy(int policy) {
    }

    /** Posts onADReceive, or onNoAD while GDTAdSdk.noAd is set. */
    public void loadAD() {
        handler.post(GDTAdSdk.noAd ? () -> listener.onNoAD(new AdError(1, "no ad (stand-in)")) : () -> {
            received = true;
            listener.onADReceive();
            exposeIfShown();
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (received && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }
}
