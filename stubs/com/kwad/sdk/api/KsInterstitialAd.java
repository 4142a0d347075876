// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

import com.qq.e.comm.PlaceholderAd;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Shows the placeholder ad in a dialog with a 关闭 control. The ad block carries the
 * KsVideoPlayConfig it was shown with as its tag.
 */
public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;
    private Dialog dialog;
    private boolean closed;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Opens the dialog and reports onAdShow. Closing (关闭 or back) reports onAdClosed, onPageDismiss. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (dialog != null) {
            return;
        }
        View block = PlaceholderAd.newBlock(activity, "关闭", this::close, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        block.setTag(config);
        dialog = PlaceholderAd.newDialog(activity, block, this::close);
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        dialog.dismiss();
        if (listener != null) {
            listener.onAdClosed();
            listener.onPageDismiss();
        }
    }
}
