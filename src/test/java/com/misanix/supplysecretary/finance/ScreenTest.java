package com.misanix.supplysecretary.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.start.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Screen helpers shared by the finance and stock tests beyond StandInTest: reach the Finance tab, read the
 * pages of its pagers, read list rows.
 */
public abstract class ScreenTest extends StandInTest {

    /** Logs in and taps the Finance tab (third) of Home; answers the Home activity once the first list loaded. */
    protected static HomeActivity openFinanceTab() throws Exception {
        // Index 2 is the third tab.
        return homeTab(2);
    }

    /** The view of the page a ViewPager of FragmentPagerAdapter pages shows now. */
    protected static View currentPage(FragmentActivity activity, int pagerId) {
        ViewPager pager = shown(activity, pagerId);
        // FragmentPagerAdapter tags each page "android:switcher:<pagerId>:<position>". Pagers
        // backed by another adapter have no such tag and fail the assertion below.
        String tag = "android:switcher:" + pagerId + ":" + pager.getCurrentItem();
        Fragment page = findFragment(activity.getSupportFragmentManager(), f -> tag.equals(f.getTag()));
        assertNotNull("no page " + pager.getCurrentItem(), page);
        // This is null if the page's fragment has not created its view yet.
        return page.getView();
    }

    /** Every row of an XRecyclerView (not only those on screen), bound as the list binds it; header and footer left out. */
    protected static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // A fresh holder is created and bound for every position, so rows off screen are included.
        // The views returned are not the ones attached to the list, but clicking them runs the
        // adapter's listeners.
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (!isRow(list, p)) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The row whose texts contain s. */
    protected static View row(RecyclerView list, String s) {
        for (View r : rows(list)) {
            if (text(r).contains(s)) {
                return r;
            }
        }
        // rows(list) is built again only to put the count in the message.
        fail("no row with " + s + " in " + rows(list).size() + " rows");
        return null;
    }
}
