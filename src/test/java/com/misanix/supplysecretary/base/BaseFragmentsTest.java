/*
 * Checks the two fragment bases the screens build on: a lazy page builds its content only when it
 * first becomes the shown pager page, while a tab fragment creates its view once and hands the
 * same view back after detach and reattach. The Page and Tab subclasses count the callbacks each
 * base makes, so the tests can assert how often they run. Each test opens a bare FragmentActivity,
 * mounts its container through show, and drives the pager or fragment manager before reading the
 * counts and comparing views.
 */
package com.misanix.supplysecretary.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * Lazy pages build their view on their first show; home tabs build theirs once.
 */
public class BaseFragmentsTest extends StandInTest {

    /**
     * Counts the lazy base's callbacks: created rises in onCreateViewLazy and stopped in
     * onFragmentStopLazy, so the test reads both as call counts.
     */
    public static class Page extends LazyFragment {
        int created;
        int stopped;

        @Override
        protected void onCreateViewLazy(Bundle savedInstanceState) {
            super.onCreateViewLazy(savedInstanceState);
            created++;
            // Inflating pop_view is what puts tv_text1 into the page, so findViewById on that id
            // tells a built page from the still empty frame.
            setContentView(R.layout.pop_view);
        }

        @Override
        protected void onFragmentStopLazy() {
            super.onFragmentStopLazy();
            stopped++;
        }
    }

    /**
     * Returns a new TextView on every call of the two-argument onCreateView, so a second call
     * would show both in created and as a different view from getView.
     */
    public static class Tab extends BaseTabFragment {
        int created;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            created++;
            return new TextView(getActivity());
        }
    }

    /** Shows content (with a fresh id) as the activity's whole content. */
    private static <V extends View> V show(FragmentActivity activity, V content) {
        // FragmentPagerAdapter and add(containerId, fragment) both look the container up by its
        // id, so a view without one could not host the fragments.
        content.setId(View.generateViewId());
        activity.setContentView(content);
        return content;
    }

    @Test
    public void lazyPageIsBuiltOnItsFirstShowOnly() {
        FragmentActivity activity = open(FragmentActivity.class, null);
        ViewPager pager = show(activity, new ViewPager(activity));
        final Page first = new Page();
        final Page second = new Page();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        idle();

        assertEquals(1, first.created);
        assertNotNull(first.findViewById(R.id.tv_text1));
        // the neighbour page exists but is still an empty frame
        assertNotNull(second.getView());
        // ViewPager keeps one page on each side by default, so page 1 is attached at once; created
        // 0 proves the lazy base holds back onCreateViewLazy for an off-screen neighbour.
        assertEquals(0, second.created);
        assertNull(second.findViewById(R.id.tv_text1));

        // Switching to page 1 is its first show: it builds page 1 once and records one stop for
        // page 0, which leaves view.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, second.created);
        assertNotNull(second.findViewById(R.id.tv_text1));
        assertEquals(1, first.stopped);

        // Going back to page 0 must not build it again; only page 1, now hidden, records a stop.
        pager.setCurrentItem(0);
        idle();
        assertEquals(1, first.created);
        assertEquals(1, second.stopped);
    }

    @Test
    public void tabViewIsCreatedOnceAndReusedAfterReattach() {
        FragmentActivity activity = open(FragmentActivity.class, null);
        FrameLayout container = show(activity, new FrameLayout(activity));
        FragmentManager manager = activity.getSupportFragmentManager();
        Tab tab = new Tab();
        // commitNow runs the transaction at once, so getView already holds the created view on the
        // next line.
        manager.beginTransaction().add(container.getId(), tab).commitNow();
        View view = tab.getView();

        // Detach and attach make the manager ask for the view again; the asserts require the base
        // to answer with the kept view instead of calling the two-argument onCreateView a second
        // time.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();

        assertEquals(1, tab.created);
        assertSame(view, tab.getView());
        // The reused view must also be put back into the container, not left without a parent
        // after the detach.
        assertSame(container, view.getParent());
    }
}
