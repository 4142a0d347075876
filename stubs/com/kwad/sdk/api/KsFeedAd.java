// Stand-in for the Kuaishou (KS) ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
package com.kwad.sdk.api;

import com.qq.e.comm.PlaceholderAd;

import android.content.Context;
import android.view.View;

/** The placeholder ad with a 关闭 control, which is the "dislike". */
public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The same view on every call; onAdShow once it is attached to a window. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = PlaceholderAd.newBlock(context, "关闭", () -> {
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            PlaceholderAd.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }
}
