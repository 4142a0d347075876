// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

import com.qq.e.comm.PlaceholderAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The placeholder ad with a 跳过 control; it ends by itself 3 s after showing. */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ended;

    KsSplashScreenAd() {
    }

    /**
     * Once the view is attached to a window: onAdShowStart, and onAdShowEnd 3 s later. 跳过 reports
     * onSkippedAd instead; a click on the ad reports onAdClicked.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = PlaceholderAd.newBlock(context, "跳过", () -> end(listener, true), () -> {
            if (!ended) {
                listener.onAdClicked();
            }
        });
        PlaceholderAd.onFirstAttach(view, () -> {
            listener.onAdShowStart();
            handler.postDelayed(() -> end(listener, false), 3000);
        });
        return view;
    }

    private void end(SplashScreenAdInteractionListener listener, boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (skipped) {
            listener.onSkippedAd();
        } else {
            listener.onAdShowEnd();
        }
    }
}
