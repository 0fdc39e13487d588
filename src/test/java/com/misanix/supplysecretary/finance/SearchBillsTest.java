package com.misanix.supplysecretary.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * F10: 账单查询 from the Finance tab's calendar icon: bill type, state and dates (default the last 7 days)
 * choose the list the result screen asks for.
 */
public class SearchBillsTest extends ScreenTest {

    /**
     * Month and day are not zero-padded (month 3, day 5 give "-3-5"), so this matches both the
     * text the screen shows and the dates it sends.
     */
    private static String day(int daysAgo) {
        LocalDate d = LocalDate.now().minusDays(daysAgo);
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    private static SearchFinancialActivity openSearch() throws Exception {
        HomeActivity home = openFinanceTab();
        shown(home, R.id.tv_bar_right).performClick();
        return followLoaded(home, SearchFinancialActivity.class);
    }

    @Test
    public void f10_searchCompletedRestaurantStatementsOfTheLastWeek() throws Exception {
        SearchFinancialActivity search = openSearch();
        // The form opens with a start date 7 days back and an end date of today.
        assertEquals(day(7), text(search, R.id.tv_start_time));
        search.findViewById(R.id.tv_style_statistics).performClick();
        pickFromPopup(1);                                   // 餐馆对账
        search.findViewById(R.id.st_fiancial_state).performClick();
        pickFromPopup(2);                                   // 已完成
        search.findViewById(R.id.order_btn_sure).performClick();
        SearchFinancialResultActivity result = followLoaded(search, SearchFinancialResultActivity.class);

        Req req = server().last("Supplier/account/RestaurantAccountHandler.ashx");
        assertEquals("2", req.get("stateaccount"));
        assertEquals(day(7), req.get("start_time"));
        // The end date defaults to today, so the week searched spans 8 calendar days, both ends
        // included.
        assertEquals(day(0), req.get("end_time"));
        assertEquals("餐馆账单查询结果", text(result, R.id.tv_bar_title));
        // orders were completed 3, 4 (two) and 7 days ago within the week; the one of 8 days ago is outside
        List<View> rows = rows((RecyclerView) result.findViewById(R.id.rv_XRecyclerView));
        // The rows are one per day, newest first, so the middle row is the day 4 days back with
        // its two orders.
        assertEquals(3, rows.size());
        assertTrue(text(rows.get(1)).contains("实付总量：2笔"));
    }

    @Test
    public void platformSearchFiltersUnreconciledOrdersByDate() throws Exception {
        SearchFinancialActivity search = openSearch();
        search.findViewById(R.id.order_btn_sure).performClick();    // 平台对账 / 未对账, last 7 days
        SearchFinancialResultActivity result = followLoaded(search, SearchFinancialResultActivity.class);

        // Without touching the form, the platform bill type and the last 7 days are what get sent.
        assertEquals(day(7), server().last("Supplier/UnBilledOrders.ashx").get("DateStart"));
        assertEquals("平台账单查询结果", text(result, R.id.tv_bar_title));
        // 6 completed orders are unreconciled; D1044 and D1075 were completed 8 days ago
        String all = text(result.findViewById(R.id.rv_XRecyclerView));
        List<View> rows = rows((RecyclerView) result.findViewById(R.id.rv_XRecyclerView));
        // 6 unreconciled orders minus the 2 finished 8 days ago leave 4; the message lists every
        // row's text when the count is off.
        assertEquals(all, 4, rows.size());
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefused() throws Exception {
        SearchFinancialActivity search = openSearch();
        search.findViewById(R.id.lin_start_time).performClick();
        pickDate(LocalDate.now().plusDays(1));

        assertEquals("开始时间不能大于结束时间", toast());
        // The refused start date is dropped and the shown start stays 7 days back.
        assertEquals(day(7), text(search, R.id.tv_start_time));
        // the refused start is not kept: an end after the shown start is taken
        search.findViewById(R.id.lin_end_time).performClick();
        pickDate(LocalDate.now().minusDays(1));
        // An end date 1 day back is checked against the start still shown (7 days back), so it is
        // accepted.
        assertEquals(day(1), text(search, R.id.tv_end_time));
    }
}
