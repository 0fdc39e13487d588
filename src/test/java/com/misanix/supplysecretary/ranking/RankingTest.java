/*
 * Checks the sales rankings against figures recomputed from the completed orders: the top sum per
 * goods name, the top sum per restaurant, or the single largest order. Every test reaches
 * RankingActivity from Mine, and the date tests go through SearchRankActivity to
 * SearchResultActivity. Only the first-ranked row is compared, on its rank text "1" and its money
 * with two decimals.
 */
package com.misanix.supplysecretary.ranking;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.goods.Screens;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Sales rankings (Mine → 排行): dishes, customers and orders over the last 7 / 30 days and over chosen dates,
 * each figure checked against the completed orders of the stand-in data.
 */
public class RankingTest extends Screens {
    /**
     * The 7 and 30 day windows end yesterday, so orders finished today are not counted in them.
     */
    private static final LocalDate YESTERDAY = TODAY.minusDays(1);

    /** The best selling goods item (byGoods) or restaurant of the orders completed from..to, with its money. */
    private static Map.Entry<String, Double> top(LocalDate from, LocalDate to, boolean byGoods) {
        // Sums are keyed by name, so two restaurants or two goods with one name are added
        // together.
        Map<String, Double> sums = new HashMap<>();
        for (JsonObject o : completed(from, to)) {
            if (!byGoods) {
                // By restaurant, each whole order's money counts.
                sums.merge(restaurantName(o), money(o), Double::sum);
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                // By goods, each line counts as price × realQuantity. For example, 3 × 4.0 and 2 ×
                // 4.0 under one name give 20.0.
                sums.merge(l.get("name").getAsString(),
                        l.get("price").getAsDouble() * l.get("realQuantity").getAsDouble(), Double::sum);
            }
        }
        // The entry with the largest sum wins, and if sums tie either one may come back. No
        // completed order in the window leaves the map empty, and then Collections.max throws.
        return Collections.max(sums.entrySet(), Map.Entry.comparingByValue());
    }

    private static void assertFirst(Object screen, String name, double money) {
        View row = row(screen, R.id.ranking_recyclerview, name);
        assertEquals("1", shownText(row, R.id.tv_ranking));
        // Money is formatted with two decimals, so 1234.5 is expected as "￥1234.50".
        assertEquals(String.format("￥%.2f", money), shownText(row, R.id.tv_product_total));
    }

    @Test
    public void ranksDishesCustomersAndOrders() throws Exception {
        RankingActivity ranking = fromMine(R.id.rl_liushui, RankingActivity.class);
        // TODAY minus 7 through YESTERDAY, both ends included, spans exactly 7 days.
        Map.Entry<String, Double> best = top(TODAY.minusDays(7), YESTERDAY, true);
        assertFirst(ranking, best.getKey(), best.getValue());
        tap(ranking, R.id.radio_month);
        // radio_month switches the ranking to the 30 day window.
        best = top(TODAY.minusDays(30), YESTERDAY, true);
        assertFirst(ranking, best.getKey(), best.getValue());

        tap(ranking, R.id.tv_bar_title);
        // Popup entry 1 switches to the customer ranking, and entry 2 (below) to the order
        // ranking.
        pickFromPopup(1);
        assertEquals("客户排行榜", shownText(ranking, R.id.tv_bar_title));
        best = top(TODAY.minusDays(7), YESTERDAY, false);
        assertFirst(ranking, best.getKey(), best.getValue());

        tap(ranking, R.id.tv_bar_title);
        pickFromPopup(2);
        JsonObject order = Collections.max(completed(TODAY.minusDays(7), YESTERDAY), Comparator.comparingDouble(RankingTest::money));
        // The order ranking shows each order by its sn.
        assertFirst(ranking, order.get("sn").getAsString(), money(order));
    }

    @Test
    public void ranksCustomersOverChosenDates() throws Exception {
        RankingActivity ranking = fromMine(R.id.rl_liushui, RankingActivity.class);
        tap(ranking, R.id.tv_bar_right);
        SearchRankActivity form = followLoaded(ranking, SearchRankActivity.class);
        tap(form, R.id.tv_style_statistics);
        pickFromPopup(1);
        // Only the start date is picked, so the range ends today, as the time text confirms.
        LocalDate from = TODAY.minusDays(40);
        tap(form, R.id.lin_start_time);
        pickDate(from);
        tap(form, R.id.tv_que_ding);
        SearchResultActivity result = followLoaded(form, SearchResultActivity.class);
        assertEquals("客户排行榜", shownText(result, R.id.tv_bar_title));
        assertEquals(from + " ~ " + TODAY, shownText(result, R.id.tv_time_text));
        Map.Entry<String, Double> best = top(from, TODAY, false);
        assertFirst(result, best.getKey(), best.getValue());
    }

    @Test
    public void emptyRankingAndDateOrder() throws Exception {
        for (JsonElement o : server().list("orders")) {
            // Moving every order to state 50 leaves completed() empty, so the ranking has no rows
            // and shows a toast.
            o.getAsJsonObject().addProperty("state", 50);
        }
        RankingActivity ranking = fromMine(R.id.rl_liushui, RankingActivity.class);
        assertEquals("暂无相关数据", toast());
        tap(ranking, R.id.tv_bar_right);
        SearchRankActivity form = followLoaded(ranking, SearchRankActivity.class);
        String start = shownText(form, R.id.tv_start_time);
        tap(form, R.id.lin_start_time);
        // A start date after the end date is refused, and the start text stays as it was.
        pickDate(TODAY.plusDays(1));
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(start, shownText(form, R.id.tv_start_time));
        LocalDate end = TODAY.minusDays(1);
        tap(form, R.id.lin_end_time);
        pickDate(end);
        // The end date is shown without zero padding, so month 3, day 5 of a year y reads "y-3-5".
        assertEquals(end.getYear() + "-" + end.getMonthValue() + "-" + end.getDayOfMonth(), shownText(form, R.id.tv_end_time));
    }
}
