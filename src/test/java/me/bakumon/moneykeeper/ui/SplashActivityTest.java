/*
 * Launches the splash screen under Robolectric after storing the "isAggrer" flag. It checks that
 * the screen first shows the no_ad_buy_vip view and starts nothing, and that after 3000 ms of idle
 * time it starts LauncherActivity and finishes. With GDTAdSdk.noAd set, it must already have gone
 * to the launcher when setup returns, with no idling at all. Because noAd is a static field, the
 * @After method clears it so later tests see the default again.
 */
package me.bakumon.moneykeeper.ui;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.renvonix.sdk.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void reset() {
        GDTAdSdk.noAd = false;
    }

    private static Activity agreedLaunch() {
        SharedPreferencesHelper.put(RuntimeEnvironment.getApplication(), "isAggrer", true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertWentToMain(Activity activity) {
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gdtAdEndsOnMainPage() {
        Activity activity = agreedLaunch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_ad_buy_vip).getVisibility());
        // Nothing may start while the ad is showing, so only the 3000 ms wait below can move the
        // flow on to the launcher.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Screens.idleFor(3000);
        assertWentToMain(activity);

        GDTAdSdk.noAd = true;
        assertWentToMain(agreedLaunch());
    }
}
