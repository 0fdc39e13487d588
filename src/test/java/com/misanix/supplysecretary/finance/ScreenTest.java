package com.misanix.supplysecretary.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.start.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen helpers shared by the finance and stock tests: reach the Finance tab, read and tap list rows,
 * pick from pop-up lists, follow the screens the app starts.
 */
public abstract class ScreenTest extends StandInTest {

    /** Logs in and taps the Finance tab (third) of Home; answers the Home activity once the first list loaded. */
    protected static HomeActivity openFinanceTab() throws Exception {
        HomeActivity home = login().get();
        tapFinanceTab(home);
        return home;
    }

    /** A tap on the tab bar lands in TabHost.setCurrentTab (Robolectric's TabHost keeps no tab views to tap). */
    protected static void tapFinanceTab(HomeActivity home) throws Exception {
        TabHost host = (TabHost) home.findViewById(android.R.id.tabhost);
        host.setCurrentTab(2);
        settle();
    }

    /** Taps tab index of a SlidingTabLayout and waits for its page's request. */
    protected static void tapTab(View slidingTabLayout, int index) throws Exception {
        ((ViewGroup) ((ViewGroup) slidingTabLayout).getChildAt(0)).getChildAt(index).performClick();
        settle();
    }

    /** The view of the given id inside the activity that is shown (pagers keep hidden pages with the same ids). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(Activity activity, int id) {
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return (T) v;
            }
        }
        fail("no visible view " + activity.getResources().getResourceEntryName(id));
        return null;
    }

    /** The view of the page a ViewPager of FragmentPagerAdapter pages shows now. */
    protected static View currentPage(FragmentActivity activity, int pagerId) {
        ViewPager pager = shown(activity, pagerId);
        Fragment page = find(activity.getSupportFragmentManager(),
                "android:switcher:" + pagerId + ":" + pager.getCurrentItem());
        assertNotNull("no page " + pager.getCurrentItem(), page);
        return page.getView();
    }

    private static Fragment find(FragmentManager fm, String tag) {
        if (fm == null) {
            return null;
        }
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null || fm.getFragments() == null) {
            return f;
        }
        for (Fragment child : fm.getFragments()) {
            f = child == null ? null : find(child.getChildFragmentManager(), tag);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Every row of an XRecyclerView (not only those on screen), bound as the list binds it; header and footer left out. */
    protected static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            int type = adapter.getItemViewType(p);
            if (type == Integer.MIN_VALUE + 1 || type == Integer.MIN_VALUE + 2) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, p);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The visible texts of a view tree, one per line. */
    protected static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText().toString().trim()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The row whose texts contain s. */
    protected static View row(RecyclerView list, String s) {
        for (View r : rows(list)) {
            if (text(r).contains(s)) {
                return r;
            }
        }
        fail("no row with " + s + " in " + rows(list).size() + " rows");
        return null;
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Picks row position of the pop-up list the last tap opened (title drop-down, SpinnerTextView). */
    protected static void pickFromPopup(int position) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up list shown", popup);
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** The screen activity asked to start, checked to be of class cls. */
    protected static Intent started(Activity activity, Class<?> cls) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen of intent as the system would and waits for its requests. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Order money as the server counts it: sum(price x realQuantity) + freight. */
    protected static double money(JsonObject order) {
        double m = order.get("freight").getAsDouble();
        for (JsonElement l : order.getAsJsonArray("lines")) {
            m += l.getAsJsonObject().get("price").getAsDouble() * l.getAsJsonObject().get("realQuantity").getAsDouble();
        }
        return Math.round(m * 100) / 100.0;
    }

    protected static JsonObject byId(String collection, String id) {
        for (JsonElement e : server().list(collection)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        fail("no " + collection + " " + id);
        return null;
    }
}
