// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * A message dialog shown at once by show(); the setters change the shown dialog. Buttons are
 * android.widget.Button: the cancel button (hidden until setCancelButton) comes before ok.
 */
public class MessageDialog extends BaseDialog {

    /** Called with the inflated custom view. */
    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    private final Button cancelButton;
    private final Button okButton;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private MessageDialog(Context context, String title, String message, String okText) {
        build(context, title, message, DialogSettings.theme == DialogSettings.THEME.DARK);
        cancelButton = addButton(null);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> click(cancelListener, v));
        okButton = addButton(okText);
        okButton.setOnClickListener(v -> click(okListener, v));
    }

    public static MessageDialog show(Context context, String title, String message, String okText) {
        MessageDialog messageDialog = new MessageDialog(context, title, message, okText);
        messageDialog.dialog.show();
        return messageDialog;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        body.removeAllViews();
        View view = LayoutInflater.from(context).inflate(layoutResId, body, false);
        body.addView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        setText(titleView, title);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        setText(messageView, message);
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        applyTextInfo(messageView, textInfo);
        return this;
    }

    /** false: back and outside touches do not close the dialog. */
    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okButton.setText(text);
        okListener = listener;
        return this;
    }

    /** Shows the cancel button with this text. */
    public MessageDialog setCancelButton(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
