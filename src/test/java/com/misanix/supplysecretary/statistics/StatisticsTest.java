/*
 * Checks the two statistics screens reached from Mine against figures recomputed from the server's
 * orders. completed(from, to) gives the orders that count for a date range and money(o) their
 * value, and sum rounds their total to cents so it can be compared with the shown text. The order
 * screen switches between counts, revenue and merchants through a pop-up on its title. The totals
 * form validates its input before opening the result screen. The goods screen gets its date range
 * back from DatePickerActivity as an activity result.
 */
package com.misanix.supplysecretary.statistics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.Screens;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics (Mine → 备货统计, 商品统计): the dashboard charts, the totals over chosen dates and the goods sales
 * summary, each figure checked against the orders of the stand-in data.
 */
public class StatisticsTest extends Screens {
    /**
     * Yesterday is the last day of each chart and of each yesterday figure, so today's orders
     * never count there.
     */
    private static final LocalDate YESTERDAY = TODAY.minusDays(1);

    /**
     * Adds money(o) over the orders and rounds to two decimals, e.g. 3.456 gives 345.6, then 346,
     * then 3.46. Callers append it to "" so its default double text, e.g. 3.5 rather than 3.50,
     * must match the screen.
     */
    private static double sum(List<JsonObject> orders) {
        double m = 0;
        for (JsonObject o : orders) {
            m += money(o);
        }
        return Math.round(m * 100) / 100.0;
    }

    /** Asserts the 7 points of the week chart: value(day) for the 7 days up to yesterday. */
    private static void assertWeek(Activity stats, boolean count) {
        // Reads the entries of the chart's first data set: index 0 is six days before yesterday
        // and index 6 is yesterday.
        List<Entry> points = ((LineChart) stats.findViewById(R.id.lineChart)).getData().getDataSets().get(0).getEntries();
        for (int i = 0; i < 7; i++) {
            // For i = 0 the range is the single day six days before yesterday; the expected value
            // is the order count or the rounded money sum, within 0.01.
            List<JsonObject> day = completed(YESTERDAY.minusDays(6 - i), YESTERDAY.minusDays(6 - i));
            assertEquals(count ? day.size() : sum(day), points.get(i).getVal(), 0.01);
        }
    }

    /** Taps view id of the pop-up shown last. */
    private static void tapPopup(int id) throws Exception {
        // popup() gives the pop-up shown last, so the title must have been tapped just before.
        popup().getContentView().findViewById(id).performClick();
        settle();
    }

    @Test
    public void chartsOrdersRevenueAndMerchants() throws Exception {
        StatisticsActivity stats = fromMine(R.id.rl_beihuo, StatisticsActivity.class);
        assertEquals("订单统计", shownText(stats, R.id.tv_bar_title));
        assertEquals(completed(YESTERDAY, YESTERDAY).size() + "", shownText(stats, R.id.tv_yesterday_data_num1));
        assertWeek(stats, true);

        // In the title pop-up, tv_text1 switches to revenue and tv_text3 to merchants.
        tap(stats, R.id.tv_bar_title);
        tapPopup(R.id.tv_text1);
        assertEquals("营收统计", shownText(stats, R.id.tv_bar_title));
        assertEquals("过去一周营收统计", shownText(stats, R.id.tv_week));
        assertEquals(sum(completed(YESTERDAY, YESTERDAY)) + "", shownText(stats, R.id.tv_yesterday_data_num2));
        assertWeek(stats, false);

        tap(stats, R.id.tv_bar_title);
        tapPopup(R.id.tv_text3);
        // Merchants are counted as distinct restaurantId over all of supplier 1001's orders that
        // are not state 200, not deleted, and added before today, with no one-week limit. addTime
        // is compared as text with today's ISO date, so any time on an earlier day sorts before
        // it.
        Set<String> merchants = new HashSet<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("supplierId").getAsString().equals("1001") && o.get("state").getAsInt() != 200
                    && !o.get("deleted").getAsBoolean() && o.get("addTime").getAsString().compareTo(TODAY.toString()) < 0) {
                merchants.add(o.get("restaurantId").getAsString());
            }
        }
        // The merchant figure is shown in the same view as the revenue figure,
        // tv_yesterday_data_num2.
        assertEquals(merchants.size() + "", shownText(stats, R.id.tv_yesterday_data_num2));
    }

    @Test
    public void totalsOverChosenDates() throws Exception {
        StatisticsActivity stats = fromMine(R.id.rl_beihuo, StatisticsActivity.class);
        tap(stats, R.id.tv_bar_right);
        TongJiTimeSearchActivity form = followLoaded(stats, TongJiTimeSearchActivity.class);
        tap(form, R.id.tv_que_ding);
        // Confirming before a statistics type is chosen is refused first.
        assertEquals("请选择统计类型", toast());
        tap(form, R.id.tv_style_statistics);
        pickFromPopup(0);
        tap(form, R.id.lin_start_time);
        pickDate(TODAY.plusDays(2));
        // A start date two days ahead is refused as later than the end date.
        assertEquals("开始时间不能大于结束时间", toast());
        LocalDate end = TODAY.minusDays(1);
        tap(form, R.id.lin_end_time);
        pickDate(end);
        // The end date is shown without zero padding, e.g. month 3 day 2 appears as year-3-2.
        assertEquals(end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth(), shownText(form, R.id.tv_end_time));
        tap(form, R.id.tv_que_ding);
        SearchTongJiActivity result = followLoaded(form, SearchTongJiActivity.class);
        // No start date was picked, so the expected range assumes the form starts seven days
        // before today.
        List<JsonObject> orders = completed(TODAY.minusDays(7), end);
        assertEquals(orders.size() + "", shownText(result, R.id.tv_top_left_num));
        assertEquals(sum(orders) + "", shownText(result, R.id.tv_top_right_num));
    }

    /** Asserts each shown row's total against the lines of the not cancelled orders added from..to. */
    private static void assertGoodsSales(Activity stats, LocalDate from, LocalDate to) {
        // Sums price × realQuantity per goods name over supplier 1001's orders that are not state
        // 200 and not deleted, whose addTime day (its first ten characters) lies from..to
        // inclusive.
        Map<String, Double> totals = new HashMap<>();
        for (JsonElement e : server().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String day = o.get("addTime").getAsString().substring(0, 10);
            if (o.get("supplierId").getAsString().equals("1001") && o.get("state").getAsInt() != 200 && !o.get("deleted").getAsBoolean()
                    && day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0) {
                for (JsonElement l : o.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    totals.merge(line.get("name").getAsString(), line.get("price").getAsDouble() * line.get("realQuantity").getAsDouble(), Double::sum);
                }
            }
        }
        List<View> rows = rows(stats, R.id.rv_shouzhimingxi);
        // Rows must appear exactly when some total exists. Each shown name must be a computed key,
        // else the lookup yields null and unboxing throws.
        assertEquals(!totals.isEmpty(), !rows.isEmpty());
        for (View row : rows) {
            // The expected text is ￥ followed by the total rounded to cents in default double
            // form, e.g. 12.5 rather than 12.50.
            assertEquals("￥" + Math.round(totals.get(shownText(row, R.id.tv_goods_name)) * 100) / 100.0, shownText(row, R.id.tv_goods_total_amount));
        }
    }

    @Test
    public void sumsGoodsSalesOverChosenDates() throws Exception {
        GoodsStatisticActivity stats = fromMine(R.id.rl_xitong, GoodsStatisticActivity.class);
        // The goods screen opens on the range today to today.
        assertEquals(TODAY + " - " + TODAY, shownText(stats, R.id.tv_time_text));
        assertGoodsSales(stats, TODAY, TODAY);

        tap(stats, R.id.tv_bar_right);
        // The picker is started for a result, so it is opened by hand from that intent and its
        // result intent is handed back through receiveResult.
        Intent pickIntent = shadowOf(stats).getNextStartedActivityForResult().intent;
        DatePickerActivity picker = open(DatePickerActivity.class, pickIntent);
        tap(picker, R.id.lin_start_time);
        pickDate(TODAY.plusDays(2));
        assertEquals("开始时间不能大于结束时间", toast());
        tap(picker, R.id.lin_end_time);
        pickDate(TODAY.minusDays(1));
        // The end is set before the start, so the later start of three days back is not after it;
        // the range becomes three days ago to yesterday.
        tap(picker, R.id.lin_start_time);
        pickDate(TODAY.minusDays(3));
        tap(picker, R.id.tv_que_ding);
        shadowOf(stats).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        assertEquals(TODAY.minusDays(3) + " - " + TODAY.minusDays(1), shownText(stats, R.id.tv_time_text));
        assertGoodsSales(stats, TODAY.minusDays(3), TODAY.minusDays(1));
    }
}
