package com.misanix.supplysecretary.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.start.OrderTabFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.Data;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the order tests share: logging in to Home (which opens on the Orders tab), finding the order
 * screens' fragments and list rows, and reading the stand-in's orders.
 */
abstract class OrderScreens extends StandInTest {
    /**
     * Set by openOrders; intents started from the order screens are read from it.
     */
    HomeActivity home;
    /** The order list the test works on. */
    RecyclerView list;

    /** Logs in; Home opens on its Orders tab, showing the new orders by restaurant. */
    void openOrders() throws Exception {
        // Granted before login, so location and calls go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
        home = login().get();
        // Lets the Orders tab's first loads finish before tests read its rows.
        settle();
    }

    <T extends Fragment> T fragment(Class<T> type) {
        return findFragment(home.getSupportFragmentManager(), type);
    }

    /** Taps tab index of the Orders tab strip and returns the page it shows once loaded. */
    Fragment tab(int index) throws Exception {
        // The tab strip and the pager live in the Orders fragment of the current Home.
        View orders = fragment(OrderTabFragment.class).getView();
        tapTab(orders.findViewById(R.id.tab_layout), index);
        return page(orders.findViewById(R.id.vp_order_order), index);
    }

    /** The list rows (row i at adapter position i + 1, after the refresh header), laid out tall enough for all. */
    static List<View> rows(RecyclerView list) {
        return laidOutRows(list, R.id.ll_goods_order_title, R.id.content);
    }

    /** Opens row i of list (taps its title) and waits for its detail. */
    View expand(int i) throws Exception {
        View row = rows(list).get(i);
        // Tapping the title expands the row; settle waits for the detail's load.
        row.findViewById(R.id.ll_goods_order_title).performClick();
        settle();
        return row;
    }

    /** The texts of every view with id inside parent, in layout order. */
    static List<String> texts(View parent, int id) {
        List<String> out = new ArrayList<>();
        collect(parent, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // The parent itself is included, and children are visited depth first in child order.
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The stand-in's order with this id. */
    static JsonObject order(String id) {
        return Data.byId(server().list("orders"), id);
    }

    /** The not deleted orders of the test account in state, as the data holds them. */
    static List<JsonObject> orders(int state) {
        List<JsonObject> out = new ArrayList<>();
        // Only orders of the logged-in account, by its id.
        for (JsonElement e : Data.mine(server().list("orders"), accountValue("id"))) {
            JsonObject o = e.getAsJsonObject();
            if (Data.num(o, "state") == state && !Data.bool(o, "deleted")) {
                out.add(o);
            }
        }
        return out;
    }

    /** Orders in state, the latest timeKey first (the lists' first order). */
    static List<JsonObject> latestFirst(int state, String timeKey) {
        List<JsonObject> out = orders(state);
        // The time text and id are compared as one string, so times must share one format. With
        // equal times, ids compare as text: "7" comes before "12".
        out.sort(Comparator.comparing((JsonObject o) -> Data.str(o, timeKey) + Data.str(o, "id")).reversed());
        return out;
    }

    /** An order's title in the lists: its restaurant and its number of lines. */
    static String title(JsonObject o) {
        // An order of restaurant A with 3 lines gives "A(3)".
        return restaurantName(o) + "(" + o.getAsJsonArray("lines").size() + ")";
    }

    /** The names of the order's lines. */
    static List<String> goodsNames(JsonObject o) {
        List<String> names = new ArrayList<>();
        for (JsonElement l : o.getAsJsonArray("lines")) {
            names.add(Data.str(l.getAsJsonObject(), "name"));
        }
        return names;
    }
}
