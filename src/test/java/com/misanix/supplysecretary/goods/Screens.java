package com.misanix.supplysecretary.goods;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen helpers of the goods, ranking and statistics tests: reach a Home tab or a Mine entry, follow the
 * screens the app starts, read list rows, pick from pop-up lists and date dialogs.
 */
public abstract class Screens extends StandInTest {
    protected static final LocalDate TODAY = LocalDate.now();

    /**
     * Logs in and picks Home tab index (1 quotation, 3 mine); answers Home once its requests are answered.
     * (Robolectric's TabHost keeps the tab buttons outside the TabWidget, so the tab is picked as a tap picks it.)
     */
    protected static HomeActivity homeTab(int index) throws Exception {
        HomeActivity home = login().get();
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        settle();
        return home;
    }

    /** Logs in, taps the Mine entry rowId and opens the screen it starts (of class cls). */
    protected static <T extends Activity> T fromMine(int rowId, Class<T> cls) throws Exception {
        HomeActivity home = homeTab(3);
        home.findViewById(rowId).performClick();
        return next(home, cls);
    }

    /** Opens the screen activity asked to start, checked to be cls, and waits for its requests. */
    protected static <T extends Activity> T next(Activity activity, Class<T> cls) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    /** An activity's window or the view itself. */
    private static View view(Object root) {
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    /** Taps view id under root and waits for the requests it sends. */
    protected static void tap(Object root, int id) throws Exception {
        shown(root, id).performClick();
        settle();
    }

    /** The pop-up window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks row position of the pop-up list shown last (title drop-down, SpinnerTextView). */
    protected static void pick(int position) throws Exception {
        ListView list = (ListView) popup().getContentView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** Sets the date dialog shown last to day and confirms it. */
    protected static void pickDate(LocalDate day) throws Exception {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The rows the lists of id under root show (header and footer left out). */
    protected static List<View> rows(Object root, int id) {
        List<View> rows = new ArrayList<>();
        for (View v : all(view(root))) {
            if (v.getId() == id && v.isShown()) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (list.getChildAt(i) instanceof ViewGroup) {
                        rows.add(list.getChildAt(i));
                    }
                }
            }
        }
        return rows;
    }

    /** The shown row of the lists of id under root whose texts contain s. */
    protected static View row(Object root, int id, String s) {
        for (View r : rows(root, id)) {
            if (text(r).contains(s)) {
                return r;
            }
        }
        fail("no row with " + s + " in: " + text(view(root)));
        return null;
    }

    /** The shown texts of a view tree, one per line. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        for (View c : all(v)) {
            if (c.isShown() && c instanceof TextView && ((TextView) c).getText().length() > 0) {
                sb.append(((TextView) c).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    /** The shown view of id under root. */
    protected static View shown(Object root, int id) {
        for (View v : all(view(root))) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + view(root).getResources().getResourceEntryName(id));
    }

    /** Taps the shown text s under root (its first clickable ancestor) and waits for the requests it sends. */
    protected static void tapText(Object root, String s) throws Exception {
        for (View v : all(view(root))) {
            if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no text " + s + " in: " + text(view(root)));
    }

    protected static String text(Object root, int id) {
        return ((TextView) shown(root, id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static JsonObject goods(String id) {
        for (JsonElement e : server().list("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + id);
    }

    /** The supplier's completed orders (state 100) finished on a day in from..to. */
    protected static List<JsonObject> completed(LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String f = o.get("finishTime").getAsString();
            if (o.get("supplierId").getAsString().equals("1001") && o.get("state").getAsInt() == 100
                    && !o.get("deleted").getAsBoolean() && !f.isEmpty()
                    && !LocalDate.parse(f.substring(0, 10)).isBefore(from) && !LocalDate.parse(f.substring(0, 10)).isAfter(to)) {
                out.add(o);
            }
        }
        return out;
    }

    /** sum(price x realQuantity) of the order's lines, plus its freight when withFreight. */
    protected static double money(JsonObject order, boolean withFreight) {
        double m = withFreight ? order.get("freight").getAsDouble() : 0;
        for (JsonElement l : order.getAsJsonArray("lines")) {
            m += l.getAsJsonObject().get("price").getAsDouble() * l.getAsJsonObject().get("realQuantity").getAsDouble();
        }
        return Math.round(m * 100) / 100.0;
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
}
