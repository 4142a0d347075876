// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.util;

/** Text settings for a dialog's message; unset values leave the text as it is. */
public class TextInfo {

    int fontSize = -1;
    int gravity = -1;
    boolean hasFontColor;
    int fontColor;

    /** Size in sp. */
    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /** An android.view.Gravity value. */
    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Used as the colour value itself (TextView.setTextColor). */
    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.hasFontColor = true;
        return this;
    }
}
