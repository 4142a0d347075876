/*
 * Checks that the startup splash refuses a build whose signature check fails, as the unsigned
 * Robolectric build does.
 */
package me.bakumon.moneykeeper;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void unsignedAppIsRefused() {
        Activity activity = Robolectric.buildActivity(SplashActivityStartUp.class).setup().get();
        // Refusal means a toast, finishing the activity and starting no other.
        assertEquals("签名被篡改，无法正常使用", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
