// Stand-in for the v3 dialog library (no registry serves it): plain Android dialogs.
package com.kongzue.dialog.util;

/** Global dialog settings. Only the themes change colours here; the style is kept but not used. */
public class DialogSettings {

    public enum STYLE { STYLE_MATERIAL, STYLE_IOS, STYLE_MIUI }

    public enum THEME { LIGHT, DARK }

    public static STYLE style = STYLE.STYLE_MATERIAL;
    /** Colours of message and input dialogs. */
    public static THEME theme = THEME.LIGHT;
    /** Colours of tip and wait dialogs. */
    public static THEME tipTheme = THEME.DARK;

    private DialogSettings() {
    }

    /** Nothing to set up in the stand-in. */
    public static void init() {
    }
}
