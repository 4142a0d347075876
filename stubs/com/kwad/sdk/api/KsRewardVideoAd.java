// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

import com.qq.e.comm.PlaceholderAd;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

/** Shows the placeholder ad in a dialog with a 关闭 control; the "video" ends 1 s after showing. */
public class KsRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private Dialog dialog;
    private boolean dismissed;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the dialog and reports onVideoPlayStart; 1 s later onVideoPlayEnd, onRewardVerify() and
     * onPageDismiss. Closing earlier (关闭 or back) reports onPageDismiss only.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (dialog != null) {
            return;
        }
        View block = PlaceholderAd.newBlock(activity, "关闭", this::dismiss, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        dialog = PlaceholderAd.newDialog(activity, block, this::dismiss);
        dialog.show();
        if (listener != null) {
            listener.onVideoPlayStart();
        }
        handler.postDelayed(this::finishVideo, 1000);
    }

    private void finishVideo() {
        if (listener != null) {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
        dismiss();
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
