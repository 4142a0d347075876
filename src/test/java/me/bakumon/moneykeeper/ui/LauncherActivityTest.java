/*
 * Checks under Robolectric that clicking each of three text entries on the launcher screen starts
 * the activity paired with it. After each click it compares the class name in the started intent
 * with the expected screen.
 */
package me.bakumon.moneykeeper.ui;

import android.app.Activity;

import com.renvonix.sdk.ProblemActivity;
import com.renvonix.sdk.advip.wxpay.VipAdActivity;
import com.renvonix.sdk.backup.BackupDbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.bakumon.moneykeeper.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void eachEntryOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        String[][] entries = {
                {"数据云备份", BackupDbActivity.class.getName()},
                {"赞赏去广告", VipAdActivity.class.getName()},
                {"问题帮助", ProblemActivity.class.getName()}};
        for (String[] entry : entries) {
            Screens.findText(activity.getWindow().getDecorView(), entry[0]).performClick();
            // getNextStartedActivity takes the oldest started intent not yet read, so each pass
            // checks only the launch caused by its own click.
            assertEquals(entry[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
