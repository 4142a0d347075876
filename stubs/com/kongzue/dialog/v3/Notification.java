// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.v3;

import android.util.Log;

/** Only the logging helper is used. */
public class Notification {

    private static final String TAG = "Notification";

    private Notification() {
    }

    public static void log(Object obj) {
        Log.i(TAG, String.valueOf(obj));
    }
}
