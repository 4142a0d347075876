package me.bakumon.moneykeeper;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests read and tap on a screen: views found by their text, the dialogs that are
 * showing, and the main looper.
 */
public final class Screens {

    private Screens() {
    }

    /** The first visible TextView (or Button) under root whose text is exactly text, else null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest dialog that is still showing, else null. */
    public static Dialog showingDialog() {
        Dialog showing = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing = dialog;
            }
        }
        return showing;
    }

    /** The view with this text in the showing dialog, else null. */
    public static TextView inDialog(String text) {
        Dialog dialog = showingDialog();
        return dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the view with this text in the showing dialog, then runs what it posted. */
    public static void tapInDialog(String text) {
        TextView view = inDialog(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in a showing dialog");
        }
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
