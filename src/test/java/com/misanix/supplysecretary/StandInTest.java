package com.misanix.supplysecretary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.commonslibrary.commons.net.BaseRemoteModel;
import com.evnoria.SetBluetoothActivity;
import com.evnoria.print.PrintUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.base.MyApplication;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.start.LoginActivity;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import standin.Data;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the stand-in server (stubs/standin): one server per Robolectric
 * sandbox, its data reset before every test; helpers to wait for the app's requests and to log in, and what
 * every area's tests do as the user: open the screens the app starts, pick a Home tab, tap, type, read the
 * screen, toasts, dialogs and pop-ups, and read the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Bound for awaitUntil and settle, measured in wall-clock time.
     */
    private static final long WAIT_MS = 10_000;
    /** The tags of Home's tabs, in their order. */
    private static final String[] HOME_TABS = {"订单", "报价", "对账", "我的"};
    /**
     * Static: one server for the whole sandbox, started once under the class lock and shared by
     * its tests.
     */
    private static StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        synchronized (StandInTest.class) {
            if (server == null) {
                // Port 0 takes any free port; baseUrl() gives the one picked.
                server = StandInServer.start(0);
            }
        }
        // Reset before each test so changes one test makes do not reach the next.
        server.reset();
        // Set before any screen is built, so every request the app makes goes to this server.
        MyApplication.url = server.baseUrl();
        // LocalCacheUtils is a singleton that keeps the user id in memory across tests of one sandbox.
        LocalCacheUtils.getInstance().clearUserInfo();
        // ButterKnife's click debouncing is a static flag that a posted task sets back; a test that ends right
        // after such a click leaves it off for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Static field, so the target object is null.
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the answers to requests a test leaves in flight (a screen it opened last loads its data) arrive: the
     * sandbox drops the main looper's queue after the test, and an answer dropped there stays counted in flight.
     */
    @After
    public void settleLeftovers() throws Exception {
        settle();
    }

    protected static StandInServer server() {
        return server;
    }

    /** suppliers[0] of the stand-in data: the account the tests log in with. */
    protected static JsonObject account() {
        // The first supplier; login() types its userName and seedPassword.
        return server.list("suppliers").get(0).getAsJsonObject();
    }

    /** Runs the main looper until condition holds; fails after 10 s. */
    protected static void awaitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked after each run of the looper; an exception it throws ends the
        // wait and the test.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in " + WAIT_MS + " ms");
            }
            // The pause lets answers from other threads come in before the next run.
            Thread.sleep(5);
        }
    }

    /** Runs the main looper until no request of the app is in flight (answers delivered); fails after 10 s. */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            // Checked twice with a run between: an answer delivered by the first run can send a
            // new request, which the second check catches.
            if (BaseRemoteModel.inFlight() == 0) {
                idle();
                if (BaseRemoteModel.inFlight() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail(BaseRemoteModel.inFlight() + " request(s) still in flight after " + WAIT_MS + " ms");
            }
            Thread.sleep(5);
        }
    }

    /**
     * Logs in through LoginActivity with the user name and password of account(), as the user does, and returns
     * the HomeActivity it opens, set up (created, started, resumed, visible).
     */
    protected static ActivityController<HomeActivity> login() throws Exception {
        // Built through to visible so the login views exist and take clicks.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edit_username, accountValue("userName"));
        type(a, R.id.edit_password, accountValue("seedPassword"));
        click(a, R.id.tv_login);
        settle();
        // Home is built from the intent Login started; started() fails the test if Login opened no
        // screen or another one.
        return Robolectric.buildActivity(HomeActivity.class, started(a, HomeActivity.class)).setup();
    }

    // ---- the stand-in's data

    /** The value of key of account() (the supplier row the tests log in with), as it is now. */
    protected static String accountValue(String key) {
        return account().get(key).getAsString();
    }

    /** The object of the stand-in's collection with this id; fails if there is none. */
    protected static JsonObject byId(String collection, String id) {
        // fail throws, so null is never returned.
        JsonObject o = Data.byId(server.list(collection), id);
        if (o == null) {
            fail("no " + collection + " " + id);
        }
        return o;
    }

    /** Order money as the server counts it and the lists show it: sum(price x realQuantity) + freight, in cents. */
    protected static double money(JsonObject order) {
        // Freight counts once per order, each line adds price times realQuantity.
        double m = Data.num(order, "freight");
        for (JsonElement l : order.getAsJsonArray("lines")) {
            m += Data.num(l.getAsJsonObject(), "price") * Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return Data.money(m);
    }

    /** The name of the order's restaurant. */
    protected static String restaurantName(JsonObject order) {
        // The order's restaurantId is looked up in the restaurants collection.
        return Data.str(Data.byId(server.list("restaurants"), Data.str(order, "restaurantId")), "name");
    }

    // ---- screens the app starts

    /** The intent the activity started last, checked to name cls. */
    protected static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity takes the intent off the queue, so each start can be checked only
        // once; printed() uses it up too.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen of intent as the system would (created, started, resumed, visible). */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen of intent and waits for its requests. */
    protected static <T extends Activity> T openLoaded(Class<T> cls, Intent intent) throws Exception {
        T activity = open(cls, intent);
        settle();
        return activity;
    }

    /** Opens the screen the activity started last, checked to be cls. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    /** Opens the screen the activity started last, checked to be cls, and waits for its requests. */
    protected static <T extends Activity> T followLoaded(Activity from, Class<T> cls) throws Exception {
        return openLoaded(cls, started(from, cls));
    }

    /** The text the activity handed to the printer screen, which it must have started. */
    protected static String printed(Activity from) {
        // Called only for its check; the text is what PrintUtil stored.
        started(from, SetBluetoothActivity.class);
        return PrintUtil.getDefaultBluetoothInfo(from);
    }

    // ---- Home's tabs and pagers

    /**
     * Picks Home tab index (0 订单, 1 报价, 2 对账, 3 我的) as a tap on the tab bar picks it (the tap lands in
     * TabHost.setCurrentTab; Robolectric's TabHost keeps no tab views to tap), waits for its requests and gives
     * its fragment.
     */
    protected static Fragment tab(HomeActivity home, int index) throws Exception {
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        settle();
        // index must be 0..3, the positions of HOME_TABS.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(HOME_TABS[index]);
        assertNotNull("tab " + index + " not shown", f);
        return f;
    }

    /** Logs in and picks Home tab index; answers Home once its requests are answered. */
    protected static HomeActivity homeTab(int index) throws Exception {
        HomeActivity home = login().get();
        tab(home, index);
        return home;
    }

    /** Logs in, taps the entry rowId of the Mine tab and opens the screen it starts (checked to be cls), loaded. */
    protected static <T extends Activity> T fromMine(int rowId, Class<T> cls) throws Exception {
        HomeActivity home = login().get();
        // Mine is Home tab 3.
        click(tab(home, 3).getView(), rowId);
        return followLoaded(home, cls);
    }

    /** Taps tab index of a SlidingTabLayout and waits for its page's requests. */
    protected static void tapTab(View slidingTabLayout, int index) throws Exception {
        ((ViewGroup) ((ViewGroup) slidingTabLayout).getChildAt(0)).getChildAt(index).performClick();
        settle();
    }

    /** Page index of a ViewPager of FragmentPagerAdapter pages. */
    protected static Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Taps the page a ViewPager shows (the child whose LayoutParams.position is the current item); false if none. */
    protected static boolean tapShownPage(ViewPager pager) throws Exception {
        // position is a package-private field, read by reflection; a pager's child index need not
        // match its page.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (position.getInt(page.getLayoutParams()) == pager.getCurrentItem()) {
                page.performClick();
                return true;
            }
        }
        return false;
    }

    /** The first fragment (depth first) of fm and the fragments below it that which accepts, or null. */
    protected static Fragment findFragment(FragmentManager fm, Predicate<Fragment> which) {
        // A null manager or fragment list gives null.
        if (fm == null || fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            // Null slots in the fragment list are skipped.
            if (f == null) {
                continue;
            }
            // A fragment is tested before its children, so an outer match wins over a nested one.
            if (which.test(f)) {
                return f;
            }
            Fragment child = findFragment(f.getChildFragmentManager(), which);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The first fragment of type in fm and below it, or null. */
    protected static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
        return type.cast(findFragment(fm, type::isInstance));
    }

    // ---- tapping, typing and reading views

    /** Lets the main looper run what is posted to it now. */
    protected static void idle() {
        // Runs what is due now; work posted with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets the main looper run what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps view id under root (an activity, a dialog or a view), then lets the main looper run what the tap posted. */
    protected static void click(Object root, int id) {
        tap(find(root, id));
    }

    /** Types text into the EditText id under root. */
    protected static void type(Object root, int id, String text) {
        ((EditText) find(root, id)).setText(text);
    }

    /** The text of TextView id under root. */
    protected static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /** The window's view of an activity or a dialog, or the view itself. */
    protected static View viewOf(Object root) {
        if (root instanceof Activity) {
            return ((Activity) root).getWindow().getDecorView();
        }
        if (root instanceof Dialog) {
            return ((Dialog) root).getWindow().getDecorView();
        }
        return (View) root;
    }

    /** View id under root (an activity, a dialog or a view), as its findViewById finds it. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(Object root, int id) {
        // Unchecked: a wrong T fails where the caller uses the view.
        return (T) viewOf(root).findViewById(id);
    }

    /** The view and every view below it, depth first. */
    protected static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view of type under root (depth first), or null. */
    protected static <T extends View> T first(View root, Class<T> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** The shown view of id under root (pagers keep hidden pages with the same ids). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(Object root, int id) {
        for (View v : all(viewOf(root))) {
            // isShown needs the view and every ancestor visible, which skips pages a pager keeps
            // hidden.
            if (v.getId() == id && v.isShown()) {
                return (T) v;
            }
        }
        throw new AssertionError("no shown view " + viewOf(root).getResources().getResourceEntryName(id));
    }

    /** The text of the shown TextView id under root. */
    protected static String shownText(Object root, int id) {
        return ((TextView) shown(root, id)).getText().toString();
    }

    /** The visible texts of a view tree, one per line. */
    protected static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Views not visible and their subtrees add nothing; empty texts add no line; texts are
        // trimmed.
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

    // ---- lists

    /** Lays view out 720 x 20000 px, tall enough for every row of its lists. */
    protected static void layOut(View view) {
        // EXACTLY both ways: the view gets 720 x 20000 whatever its layout params ask.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 20000);
    }

    /** Whether adapter position p of an XRecyclerView holds one of the app's rows (not its refresh header or load-more footer). */
    protected static boolean isRow(RecyclerView list, int p) {
        int type = list.getAdapter().getItemViewType(p);
        return type != Integer.MIN_VALUE + 1 && type != Integer.MIN_VALUE + 2;
    }

    /**
     * The rows of an XRecyclerView, laid out: row i at adapter position i + 1 (after the refresh header), those
     * that hold a view of one of the ids marks.
     */
    protected static List<View> laidOutRows(RecyclerView list, int... marks) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        // Position 0 is the refresh header; rows without any of the marks, the footer among them,
        // are left out.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // A row holding several marks is added once.
            for (int mark : marks) {
                if (h != null && h.itemView.findViewById(mark) != null) {
                    rows.add(h.itemView);
                    break;
                }
            }
        }
        return rows;
    }

    // ---- toasts, dialogs, pop-ups

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /** The AlertDialog shown last. */
    protected static AlertDialog alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no alert dialog shown", d);
        return d;
    }

    /** Sets the date dialog shown last to day, confirms it and waits for the requests that sends. */
    protected static void pickDate(LocalDate day) throws Exception {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months start at 0, LocalDate's at 1: March is 3 in LocalDate and 2 here.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The pop-up window shown last. */
    protected static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up shown", popup);
        return popup;
    }

    /** Picks row position of the pop-up list shown last (title drop-down, SpinnerTextView) and waits for its requests. */
    protected static void pickFromPopup(int position) throws Exception {
        ListView list = (ListView) popup().getContentView();
        // The row view comes straight from the adapter, so a pick works without the list being
        // laid out; the id passed is the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }
}
