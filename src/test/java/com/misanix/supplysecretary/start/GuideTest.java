/*
 * Taps through the guide banner page by page and checks where the guide goes after the last page.
 * Without a user it goes to Login, after login it goes to Home, and when opened from Mine with the
 * auto extra it starts nothing. tapThrough requires the banner's current item to start at 1.
 */
package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.misanix.supplysecretary.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the usage guide, tapped through its four pages. */
public class GuideTest extends UiTest {

    /** Taps the page the guide shows. */
    private static void tapPage(GuideActivity guide) throws Exception {
        // Settling first lets the banner show its current page before the shown page is looked
        // for.
        settle();
        Banner banner = guide.findViewById(R.id.banner);
        if (!tapShownPage(first(banner, ViewPager.class))) {
            throw new AssertionError("page " + banner.getCurrentItem() + " not shown");
        }
    }

    /** Taps through the four pages, checking each advances, and taps past the last. */
    private static void tapThrough(GuideActivity guide) throws Exception {
        Banner banner = guide.findViewById(R.id.banner);
        // The banner's current item counts the first page as 1. The fourth tap goes past the last
        // page and leaves the guide finishing.
        for (int page = 1; page <= 4; page++) {
            assertEquals(page, banner.getCurrentItem());
            tapPage(guide);
        }
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideOpensLoginWithoutUserAndHomeWithOne() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        tapThrough(guide);
        started(guide, LoginActivity.class);

        login();
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        tapThrough(guide);
        started(guide, HomeActivity.class);
    }

    @Test
    public void guideFromMineJustCloses() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        click(mine, R.id.rl_help);
        Intent intent = started(home, GuideActivity.class);
        // Mine passes auto as true, and with it the guide only finishes and starts nothing.
        assertTrue(intent.getBooleanExtra("auto", false));

        GuideActivity guide = open(GuideActivity.class, intent);
        tapThrough(guide);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
