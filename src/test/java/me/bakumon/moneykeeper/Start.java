/*
 * Launches one activity from the app's manifest under Robolectric: the startup splash unless
 * -Dstart names another, with extras taken from -Dextras. After one second of main-looper time it
 * prints the window's visible text, each showing dialog, the latest toast and the next started
 * activity. It then draws the screen into a PNG under target, with the newest showing dialog
 * centred over a dimmed backdrop.
 */
package me.bakumon.moneykeeper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches an activity of the manifest under Robolectric, the
 * launcher by default, prints what its screen shows and where it moves on, and writes a PNG.
 * -Dstart=.ui.LauncherActivity picks another activity, -Dextras=show_type=2,key=text adds extras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", ".SplashActivityStartUp");
        // A leading dot is short for the app package, so .ui.LauncherActivity becomes
        // me.bakumon.moneykeeper.ui.LauncherActivity; other names are used as given.
        Intent intent = new Intent().setClassName("me.bakumon.moneykeeper",
                name.startsWith(".") ? "me.bakumon.moneykeeper" + name : name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            // The limit of 2 keeps any further = inside the value; entries without = are skipped,
            // which covers the single empty entry when no extras are given.
            String[] kv = extra.split("=", 2);
            if (kv.length == 2) {
                try {
                    // Numbers become int extras and anything else a String: show_type=2 gives int
                    // 2, key=text gives "text".
                    intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                } catch (NumberFormatException e) {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        // Throws ClassNotFoundException or ClassCastException if the name is not an Activity on
        // the test classpath.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs the tasks due within the next second before the screen is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Activity activity = controller.get();
        System.out.println("== " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "screen");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                print(dialog.getWindow().getDecorView(), "dialog");
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
        View decor = activity.getWindow().getDecorView();
        // Bitmap creation rejects zero sizes, so an unmeasured decor still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = Screens.showingDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            // Centres the dialog: on a 1080-wide bitmap, a 900-wide dialog is shifted 90 px right.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory, and the target folder must already exist.
        File png = new File("target/screen-" + cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first, skips any view that is not VISIBLE together with its whole subtree, and
     * prints only non-empty text.
     */
    private static void print(View view, String where) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(where + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), where);
            }
        }
    }
}
