/*
 * Robolectric tests of the start-up flow. On the first launch a three-page guide appears, and its
 * login button opens HomeAutomationActivity and finishes the guide. A second launch in the same
 * test goes straight there, with isFirstIn in first_pref now false. The splash screen opens
 * TtsDemoActivity after a delay, but only for splashes still in use.
 */
package com.mellalin.HomeAutomation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.mellalin.HomeAutomation.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuidedActivityTest {

    /**
     * getNextStartedActivity removes the start it returns, so two calls in a row check two
     * separate starts.
     */
    static void assertOpened(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstLaunchShowsTheGuideAndLoginLeavesItForGood() {
        GuidedActivity guide = Robolectric.setupActivity(GuidedActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the last page, index 2 of 3, before pressing login.
        pager.setCurrentItem(2);
        guide.findViewById(R.id.bt_login).performClick();
        assertOpened(guide, HomeAutomationActivity.class);

        GuidedActivity again = Robolectric.setupActivity(GuidedActivity.class);
        assertOpened(again, HomeAutomationActivity.class);
        // The default true is not returned, so the flag was stored as false when login was
        // pressed.
        assertFalse(again.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true));
    }

    @Test
    public void splashStillShownOpensTheSpeechScreenOnceAfterItsWait() throws Exception {
        HomeAutomationActivity splash = Robolectric.setupActivity(HomeAutomationActivity.class);
        // Three splashes: one kept, one closed with back, and one recreated as after a rotation.
        Robolectric.setupActivity(HomeAutomationActivity.class).onBackPressed();
        Robolectric.buildActivity(HomeAutomationActivity.class).setup().recreate();
        // Nothing may start before the delay has passed.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // Real time passes here, so the splash delay is expected to be under 4.5 seconds.
        Thread.sleep(4500);
        assertOpened(splash, TtsDemoActivity.class); // this splash
        assertOpened(splash, TtsDemoActivity.class); // the rotated one
        // A third start would mean the splash closed with back had also opened the speech screen.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }
}
