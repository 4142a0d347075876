// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of all dialogs: one android.app.Dialog whose content is built in code as a vertical
 * LinearLayout of a title, a message, a body (custom view or input) and a row of buttons.
 */
public class BaseDialog {

    protected Context context;
    protected Dialog dialog;
    protected TextView titleView;
    protected TextView messageView;
    protected LinearLayout body;
    protected LinearLayout buttonBar;

    private boolean dark;

    protected BaseDialog() {
    }

    /** Builds the dialog (not shown yet). An empty title or message is hidden. */
    protected void build(Context context, CharSequence title, CharSequence message, boolean dark) {
        this.context = context;
        this.dark = dark;
        int textColor = dark ? Color.WHITE : 0xFF212121;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(120));
        root.setPadding(dp(20), dp(16), dp(20), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? 0xEE333333 : Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        setText(titleView, title);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(textColor);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, dp(8), 0, dp(8));
        setText(messageView, message);
        root.addView(messageView);

        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        root.addView(body);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        root.addView(buttonBar);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Adds a button at the end of the button row. */
    protected Button addButton(CharSequence text) {
        Button button = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        button.setAllCaps(false);
        button.setTextColor(dark ? 0xFF90CAF9 : 0xFF1565C0);
        button.setText(text);
        buttonBar.addView(button);
        return button;
    }

    protected static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected static void applyTextInfo(TextView view, TextInfo info) {
        if (info == null) {
            return;
        }
        if (info.fontSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, info.fontSize);
        }
        if (info.gravity != -1) {
            view.setGravity(info.gravity);
        }
        if (info.hasFontColor) {
            view.setTextColor(info.fontColor);
        }
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone; nothing left to close.
            }
        }
    }
}
