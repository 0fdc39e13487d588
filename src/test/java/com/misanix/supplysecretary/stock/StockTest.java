/*
 * Exercises the stock-preparation screen: the goods of supplier 1001's orders in states 0 and 10,
 * the restaurants behind one goods item, and printing the list. openStock logs in and opens
 * StockActivity from its own intent, which sends the first page request to SupplierWaitGoods.ashx.
 * Printing fetches the list again with a large page size, and the printed text is read back
 * through printed().
 */
package com.misanix.supplysecretary.stock;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evnoria.print.PrintUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.finance.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K1-K3: 我的备货 (StockActivity; its only starter, user.MyActivity, is not started by anything, so the
 * screen is opened by its own intent after logging in): the goods of the orders waiting to be shipped,
 * the restaurants of one goods item, and printing the list.
 */
public class StockTest extends ScreenTest {

    /**
     * Every test opens the screen through this helper, so each has a logged-in session before the
     * screen loads.
     */
    private static StockActivity openStock() throws Exception {
        login();
        return openLoaded(StockActivity.class, new Intent(RuntimeEnvironment.getApplication(), StockActivity.class));
    }

    @Test
    public void k1_goodsToPrepareForOrdersWaitingToBeShipped() throws Exception {
        StockActivity stock = openStock();
        Req req = server().last("Supplier/order/SupplierWaitGoods.ashx");
        // The screen's first load asks for page 1 with 20 items.
        assertEquals("1", req.get("pageIndex"));
        assertEquals("20", req.get("pageSize"));

        // The expected rows are the distinct goodsId over the lines of the orders waiting to ship;
        // the set drops goods repeated across orders.
        Set<String> goods = new LinkedHashSet<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int state = o.get("state").getAsInt();
            if (o.get("supplierId").getAsString().equals("1001") && (state == 0 || state == 10)) {
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    goods.add(l.getAsJsonObject().get("goodsId").getAsString());
                }
            }
        }
        RecyclerView list = shown(stock, R.id.rv_shouzhimingxi);
        // There is one row per distinct goods item, not one per order line.
        assertEquals(goods.size(), rows(list).size());
        // 泰国香米: 1 + 4 bags for 阿婆土菜馆, 3 for 一品粥铺, 4 + 3 for 江南食府
        String rice = text(row(list, "泰国香米"));
        // The row shows the summed 15 bags and the 3 distinct restaurants.
        assertTrue(rice, rice.contains("X15袋"));
        assertTrue(rice, rice.contains("3家餐馆"));
        assertTrue(rice, rice.contains("规格:10kg/袋"));
        // No ProgressDialog may still be showing once loading has settled.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("loading dialog left open", d instanceof ProgressDialog && d.isShowing());
        }
    }

    @Test
    public void k2_restaurantsOfOneGoodsItem() throws Exception {
        StockActivity stock = openStock();
        row((RecyclerView) shown(stock, R.id.rv_shouzhimingxi), "泰国香米").performClick();
        RestaurantListActivity restaurants = followLoaded(stock, RestaurantListActivity.class);

        assertEquals("商品:泰国香米", text(restaurants, R.id.tv_goods_name));
        RecyclerView list = restaurants.findViewById(R.id.lv_my_stoke);
        List<View> rows = rows(list);
        // Each restaurant gets one row, so 阿婆土菜馆's two orders of 1 and 4 bags show as a single row
        // of 5 together with its remark.
        assertEquals(3, rows.size());
        String apo = text(row(list, "阿婆土菜馆"));
        assertTrue(apo, apo.contains("X5袋"));
        assertTrue(apo, apo.contains("备注:请早点送"));
    }

    @Test
    public void k3_printTheStockList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        StockActivity stock = openStock();
        stock.findViewById(R.id.tv_bar_right).performClick();
        settle();

        // Printing fetches all waiting goods in one page of 1000000 items rather than using the 20
        // already loaded.
        assertEquals("1000000", server().last("Supplier/order/SupplierWaitGoods.ashx").get("pageSize"));
        String slip = printed(stock);
        assertTrue(slip, slip.startsWith("备货商品清单:"));
        // Each goods item prints as its name, a full-width space and the restaurant count, then on
        // a new line its spec, a full-width space and the total.
        assertTrue(slip, slip.contains("泰国香米　3家餐馆\n规格:10kg/袋　X15袋"));
    }

    @Test
    public void nothingToPrepareIsNotPrinted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Moves every order waiting to ship, state 0 or 10, to state 200 in the server data before
        // the screen opens, so nothing is left to prepare.
        for (JsonElement e : server().list("orders")) {
            int state = e.getAsJsonObject().get("state").getAsInt();
            if (state == 0 || state == 10) {
                e.getAsJsonObject().addProperty("state", 200);
            }
        }
        StockActivity stock = openStock();
        assertEquals(View.VISIBLE, stock.findViewById(R.id.no_data).getVisibility());
        stock.findViewById(R.id.tv_bar_right).performClick();
        settle();

        assertEquals("没有备货商品", toast());
        // Nothing is printed: no default Bluetooth device is recorded, no activity is started, and
        // the screen stays open.
        assertEquals("", PrintUtil.getDefaultBluetoothInfo(stock));
        assertNull(shadowOf(stock).getNextStartedActivity());
        assertFalse(stock.isFinishing());
    }
}
