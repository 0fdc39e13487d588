package com.misanix.supplysecretary.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.misanix.supplysecretary.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the usage guide, tapped through its four pages. */
public class GuideTest extends UiTest {

    /** Taps the page the guide shows. */
    private static void tapPage(GuideActivity guide) throws Exception {
        settle();
        Banner banner = guide.findViewById(R.id.banner);
        ViewPager pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (position.getInt(page.getLayoutParams()) == pager.getCurrentItem()) {
                page.performClick();
                return;
            }
        }
        throw new AssertionError("page " + banner.getCurrentItem() + " not shown");
    }

    /** Taps through the four pages, checking each advances, and taps past the last. */
    private static void tapThrough(GuideActivity guide) throws Exception {
        Banner banner = guide.findViewById(R.id.banner);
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
        next(guide, LoginActivity.class);

        login();
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        tapThrough(guide);
        next(guide, HomeActivity.class);
    }

    @Test
    public void guideFromMineJustCloses() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        click(mine, R.id.rl_help);
        Intent intent = next(home, GuideActivity.class);
        assertTrue(intent.getBooleanExtra("auto", false));

        GuideActivity guide = open(GuideActivity.class, intent);
        tapThrough(guide);
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
