// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/** Called with the typed text when an input dialog button is clicked; return true to keep it open. */
public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
