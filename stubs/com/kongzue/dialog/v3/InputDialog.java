// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/** A message dialog with an EditText; the ok button hands the typed text to its listener. */
public class InputDialog extends BaseDialog {

    private final EditText editText;
    private OnInputDialogButtonClickListener okListener;

    /**
     * Only DialogSettings.theme changes how this stub looks; DialogSettings.style, which picks the
     * library's Material, iOS or MIUI layout, has no effect here.
     */
    private InputDialog(Context context, String title, String message, String okText) {
        boolean dark = DialogSettings.theme == DialogSettings.THEME.DARK;
        build(context, title, message, dark);
        editText = new EditText(context);
        editText.setTextColor(dark ? 0xFFFFFFFF : 0xFF212121);
        body.addView(editText);
        Button okButton = addButton(okText);
        okButton.setOnClickListener(this::clickOk);
    }

    public static InputDialog show(Context context, String title, String message, String okText) {
        InputDialog inputDialog = new InputDialog(context, title, message, okText);
        inputDialog.dialog.show();
        return inputDialog;
    }

    private void clickOk(View v) {
        if (okListener == null || !okListener.onClick(this, v, editText.getText().toString())) {
            doDismiss();
        }
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }
}
