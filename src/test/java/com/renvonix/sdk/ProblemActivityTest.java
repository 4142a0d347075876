/*
 * Tests ProblemActivity's pages, chosen by the show_type extra. With no extra it shows the help
 * page, whose back button finishes it; 2 shows the user agreement and 1 the privacy policy. Each
 * page is checked by its title and the start of its text.
 */
package com.renvonix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renvonix.sdk.xwebview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProblemActivityTest {

    private Activity start(Intent intent) {
        // setup() runs create, start and resume, so the texts are set before they are read. A null
        // intent means no extras.
        return Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void helpPageShowsLayoutTextAndBackFinishes() {
        Activity activity = start(null);
        assertEquals("问题帮助", text(activity, R.id.tv_title));
        // Only the start is checked, so the rest of the help text can change.
        assertTrue(text(activity, R.id.layout_ad).startsWith("1、开屏广告可以点击“去广告”"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPagesRenderTheirHtml() {
        Activity user = start(new Intent().putExtra("show_type", 2));
        assertEquals("用户协议", text(user, R.id.tv_title));
        String agreement = text(user, R.id.layout_ad);
        // HTML bodies must reach the view rendered: line breaks arrive as newlines, and no tag
        // text such as <br or <font survives.
        assertTrue(agreement.startsWith("公司：示例工作室\n"));
        assertTrue(agreement.contains("《MoneyKeeper》"));
        assertFalse(agreement.contains("<br"));

        Activity privacy = start(new Intent().putExtra("show_type", 1));
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        String policy = text(privacy, R.id.layout_ad);
        assertTrue(policy.startsWith("《MoneyKeeper》隐私保护指引\n"));
        assertFalse(policy.contains("<font"));
    }
}
