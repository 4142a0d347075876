// Stand-in for the GDT ad SDK (no registry serves it): a plain placeholder ad, nothing fetched.
// Shared by the GDT, KS and Huawei ad stand-ins: builds the placeholder ad block and the dialog that shows it.
package com.qq.e.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    private PlaceholderAd() {
    }

    /**
     * Turns the block into a solid coloured ad: a white 广告 label, and when control is not null a
     * clickable control (跳过 or 关闭) in the top end corner. Clicking the block or its label runs
     * onClick.
     */
    public static void dress(FrameLayout block, String control, final Runnable onControl, final Runnable onClick) {
        Context context = block.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        block.setBackgroundColor(0xFF3F51B5);
        block.setMinimumHeight((int) (100 * density));
        block.setContentDescription("广告");
        block.setOnClickListener(v -> onClick.run());
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setOnClickListener(v -> onClick.run());
        block.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (control != null) {
            TextView button = new TextView(context);
            button.setText(control);
            button.setContentDescription(control);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(0x66000000);
            int pad = (int) (8 * density);
            button.setPadding(pad, pad / 2, pad, pad / 2);
            button.setOnClickListener(v -> onControl.run());
            block.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** A new placeholder ad block, see {@link #dress}. */
    public static FrameLayout newBlock(Context context, String control, Runnable onControl, Runnable onClick) {
        FrameLayout block = new FrameLayout(context);
        dress(block, control, onControl, onClick);
        return block;
    }

    /** Runs action once, the first time the view is attached to a window (at once if it already is). */
    public static void onFirstAttach(View view, final Runnable action) {
        if (view.isAttachedToWindow()) {
            action.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A dialog holding content; onDismiss runs whenever the dialog goes away (back key included). */
    public static Dialog newDialog(Activity activity, View content, final Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnDismissListener(d -> onDismiss.run());
        return dialog;
    }
}
