package com.misanix.supplysecretary.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.StandInTest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;

/**
 * Screen helpers of the goods, ranking and statistics tests beyond StandInTest: tap the shown views, read the
 * rows the lists show, and read the completed orders.
 */
public abstract class Screens extends StandInTest {
    /**
     * Read once when the class loads, so every test in a run uses the same day.
     */
    protected static final LocalDate TODAY = LocalDate.now();

    /** Taps the shown view id under root and waits for the requests it sends. */
    protected static void tap(Object root, int id) throws Exception {
        shown(root, id).performClick();
        settle();
    }

    /** The rows the lists of id under root show (header and footer left out). */
    protected static List<View> rows(Object root, int id) {
        List<View> rows = new ArrayList<>();
        // More than one list can carry the same id, as on paged tabs; only the shown ones are
        // read.
        for (View v : all(viewOf(root))) {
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
        // fail always throws; the return is only there because Java needs one.
        fail("no row with " + s + " in: " + text(viewOf(root)));
        return null;
    }

    /** Taps the shown text s under root (its first clickable ancestor) and waits for the requests it sends. */
    protected static void tapText(Object root, String s) throws Exception {
        for (View v : all(viewOf(root))) {
            // Needs the whole text to match, unlike row(), which only needs the text to contain s.
            if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
                // Climbs to the first ancestor with a click listener; a text view that has one is
                // clicked itself.
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                settle();
                return;
            }
        }
        // Lists the screen's text so a failure shows what was there instead.
        throw new AssertionError("no text " + s + " in: " + text(viewOf(root)));
    }

    /** The supplier's completed orders (state 100) finished on a day in from..to. */
    protected static List<JsonObject> completed(LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String f = o.get("finishTime").getAsString();
            // Only supplier 1001, state 100, not deleted; an empty finishTime is skipped before it
            // can be parsed.
            if (o.get("supplierId").getAsString().equals("1001") && o.get("state").getAsInt() == 100
                    && !o.get("deleted").getAsBoolean() && !f.isEmpty()
                    && !LocalDate.parse(f.substring(0, 10)).isBefore(from) && !LocalDate.parse(f.substring(0, 10)).isAfter(to)) {
                out.add(o);
            }
        }
        return out;
    }
}
