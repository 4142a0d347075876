// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** Fills the container with the placeholder ad and a 跳过 control; it ends by itself 3 s after showing. */
public class SplashAD {

    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Posts the fill: the ad block is added to the container (or onNoAD while GDTAdSdk.noAd is set).
     * Once it is attached to a window: onADPresent, onADExposure, and onADDismissed 3 s later.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(GDTAdSdk.noAd ? () -> listener.onNoAD(new AdError(1, "no ad (stand-in)")) : () -> {
            FrameLayout block = PlaceholderAd.newBlock(activity, "跳过", this::dismiss, () -> {
                if (!dismissed) {
                    listener.onADClicked();
                }
            });
            PlaceholderAd.onFirstAttach(block, () -> {
                listener.onADPresent();
                listener.onADExposure();
                handler.postDelayed(this::dismiss, 3000);
            });
            container.addView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
