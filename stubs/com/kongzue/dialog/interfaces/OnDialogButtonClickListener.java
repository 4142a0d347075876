// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/** Called when a dialog button is clicked; return true to keep the dialog open. */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
