// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * A short message that closes itself after 1.5 s; it replaces an open WaitDialog. The type is
 * shown as a sign in the title line, the message text is left as given.
 */
public class TipDialog extends BaseDialog {

    public enum TYPE { SUCCESS, WARNING, ERROR }

    private static final long SHOW_MILLIS = 1500;

    private TipDialog(Context context, String message, TYPE type) {
        String sign = type == TYPE.SUCCESS ? "\u2713" : type == TYPE.WARNING ? "!" : "\u2715";
        build(context, sign, message, DialogSettings.tipTheme == DialogSettings.THEME.DARK);
    }

    public static TipDialog show(Context context, String message, TYPE type) {
        WaitDialog.reset();
        TipDialog tipDialog = new TipDialog(context, message, type);
        tipDialog.dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, SHOW_MILLIS);
        return tipDialog;
    }
}
