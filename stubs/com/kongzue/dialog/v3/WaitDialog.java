// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.v3;

import android.content.Context;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/** A message that stays until reset() or a TipDialog; only one is open at a time. */
public class WaitDialog extends BaseDialog {

    private static WaitDialog current;

    private WaitDialog(Context context, String message) {
        build(context, null, message, DialogSettings.tipTheme == DialogSettings.THEME.DARK);
        dialog.setCancelable(false);
    }

    public static WaitDialog show(Context context, String message) {
        reset();
        current = new WaitDialog(context, message);
        current.dialog.show();
        return current;
    }

    /** Closes the open WaitDialog, if any. */
    public static void reset() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
