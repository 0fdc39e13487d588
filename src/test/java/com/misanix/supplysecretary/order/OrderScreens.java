package com.misanix.supplysecretary.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import java.util.List;

import standin.Data;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the order tests share: logging in to Home (which opens on the Orders tab), finding the order
 * screens' fragments and list rows, and reading the stand-in's orders.
 */
abstract class OrderScreens extends StandInTest {
    HomeActivity home;

    /** Logs in; Home opens on its Orders tab, showing the new orders by restaurant. */
    void openOrders() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
        home = login().get();
        settle();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        if (fm == null || fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f == null ? null : find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    <T extends Fragment> T fragment(Class<T> type) {
        return find(home.getSupportFragmentManager(), type);
    }

    /** Taps tab index of the Orders tab strip and returns the page it shows once loaded. */
    Fragment tab(int index) throws Exception {
        OrderTabFragment orders = fragment(OrderTabFragment.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        strip.getChildAt(index).performClick();
        settle();
        android.support.v4.view.ViewPager pager = orders.getView().findViewById(R.id.vp_order_order);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The list rows (row i at adapter position i + 1, after the refresh header), laid out tall enough for all. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.ll_goods_order_title) != null
                    || h != null && h.itemView.findViewById(R.id.content) != null) {
                rows.add(h.itemView);
            }
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of every view with id inside parent, in layout order. */
    static List<String> texts(View parent, int id) {
        List<String> out = new ArrayList<>();
        collect(parent, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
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
        for (JsonElement e : Data.mine(server().list("orders"), account().get("id").getAsString())) {
            JsonObject o = e.getAsJsonObject();
            if (Data.num(o, "state") == state && !Data.bool(o, "deleted")) {
                out.add(o);
            }
        }
        return out;
    }

    static String restaurantName(JsonObject o) {
        return Data.str(Data.byId(server().list("restaurants"), Data.str(o, "restaurantId")), "name");
    }

    /** sum(price x realQuantity) + freight, as the lists show it. */
    static double money(JsonObject o) {
        double m = Data.num(o, "freight");
        for (JsonElement l : o.getAsJsonArray("lines")) {
            m += Data.num(l.getAsJsonObject(), "price") * Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return Data.money(m);
    }
}
