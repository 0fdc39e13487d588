/*
 * Walks the complaint screens reached from the Mine tab against the served complaint and order
 * data: the tabbed list, a row's detail screen, and paging on the first tab. Rows are read from
 * each pager page's list through rows, and order numbers are looked up through sn, so the expected
 * text follows the served orders instead of fixed numbers. The paging test grows the served list
 * first, then checks that scrolling loads a second page and that a rebuilt tab starts again from
 * one page.
 */
package com.misanix.supplysecretary.complain;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.StandInTest;

import org.junit.Test;

import java.util.List;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C1 (complaint list with its tabs all / in progress / done) and C2 (complaint detail), from Mine's complaint entry.
 * Data: complaints A1-A4 of data/complain.json; the newest, A2, is about order D1080 of 湘味小馆, still in progress.
 */
public class ComplainTest extends StandInTest {

    /** Home, Mine tab, the complaint entry: the complaint list, loaded. */
    static ComplainListActivity openList() throws Exception {
        return fromMine(R.id.rl_complain, ComplainListActivity.class);
    }

    /** The rows of pager page i: row j at adapter position j + 1, after the refresh header. */
    static List<View> rows(ComplainListActivity a, int page) {
        ViewPager vp = a.findViewById(R.id.vp_stock_activity);
        // All three tabs use the same list id xr_all_complain, so page picks the tab and one
        // lookup serves each of them.
        return laidOutRows(page(vp, page).getView().findViewById(R.id.xr_all_complain), R.id.item_order_id_complain);
    }

    static String sn(String orderId) {
        // Finds the order by id in the served orders and returns its sn field, the number the list
        // and the detail screen show.
        return Data.str(Data.byId(server().list("orders"), orderId), "sn");
    }

    @Test
    public void c1_complaintListByTab() throws Exception {
        ComplainListActivity a = openList();
        List<View> all = rows(a, 0);
        assertEquals(4, all.size());
        assertEquals("湘味小馆", text(all.get(0), R.id.item_order_id_complain_name));
        assertEquals("协调不一致", text(all.get(0), R.id.item_order_id_complain_state));
        assertEquals("订单编号: " + sn("D1080"), text(all.get(0), R.id.item_order_id_complain));
        // Tab 1 is the pager's neighbour of tab 0 and can be read without switching, while tab 2
        // is only built after setCurrentItem moves there.
        assertEquals(2, rows(a, 1).size());
        ((ViewPager) a.findViewById(R.id.vp_stock_activity)).setCurrentItem(2);
        settle();
        List<View> done = rows(a, 2);
        assertEquals(1, done.size());
        assertEquals("订单编号: " + sn("D1082"), text(done.get(0), R.id.item_order_id_complain));
        // Done rows show a completion time; only its label is checked, not the time itself.
        assertTrue(text(done.get(0), R.id.item_order_time_complain).startsWith("完成时间: "));
    }

    @Test
    public void c2_complaintDetail() throws Exception {
        ComplainListActivity a = openList();
        // Row 0 is the newest complaint, so the click must start the detail screen with A2 in the
        // appealId extra.
        rows(a, 0).get(0).performClick();
        Intent next = started(a, ComplainDetailActvitity.class);
        assertEquals("A2", next.getStringExtra("appealId"));
        ComplainDetailActvitity d = openLoaded(ComplainDetailActvitity.class, next);
        View v = d.getWindow().getDecorView();
        assertEquals("湘味小馆", text(v, R.id.tv_tousuRen_name));
        assertEquals("处理中", text(v, R.id.oder_complain_state));
        assertEquals("协调不一致", text(v, R.id.tv_compalin_type));
        assertEquals(sn("D1080"), text(v, R.id.tv_order_id));
        assertEquals("订单取消", text(v, R.id.tv_order_state));
        assertEquals("合计:1件", text(v, R.id.tv_order_sum_price));
        // The actual price is only checked to contain 128, which leaves its number format open.
        assertTrue(text(v, R.id.item_order_details_price_actual).contains("128"));
        ListView goods = d.findViewById(R.id.mylistview_complain);
        assertEquals(1, goods.getAdapter().getCount());
        View line = goods.getAdapter().getView(0, null, goods);
        assertEquals("三黄鸡", text(line, R.id.item_complain_goods_name));
    }

    @Test
    public void aRebuiltTabListsItsComplaintsOnce() throws Exception {
        // Eight copies of A1, ids A10 to A17, raise the list from 4 to 12, more than the 10 rows
        // the first load shows, so a second page exists.
        for (int i = 0; i < 8; i++) {
            JsonObject c = Data.byId(server().list("complaints"), "A1").deepCopy();
            c.addProperty("id", "A" + (10 + i));
            server().list("complaints").add(c);
        }
        ComplainListActivity a = openList();
        ViewPager pager = a.findViewById(R.id.vp_stock_activity);
        assertEquals(10, rows(a, 0).size());
        XRecyclerView all = page(pager, 0).getView().findViewById(R.id.xr_all_complain);
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);     // scrolled to its end: page 2
        settle();
        // 10 rows from page one plus the remaining 2 from page two make 12.
        assertEquals(12, rows(a, 0).size());
        pager.setCurrentItem(2, false);                                 // the first tab's view is dropped
        settle();
        pager.setCurrentItem(0, false);                                 // and made again
        settle();
        // The rebuilt tab shows 10 rows again: it reloads page one instead of keeping the 12 rows
        // or adding to them.
        assertEquals(10, rows(a, 0).size());
    }
}
