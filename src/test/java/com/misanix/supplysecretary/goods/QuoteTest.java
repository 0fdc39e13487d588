/*
 * Exercises the quotation tab (index 1) of Home against the goods records in the server data. Each
 * test opens it with homeTab(1), finds goods rows in rc_quoted_detail by name, acts on a row, then
 * checks the toast, the stored goods record and sometimes the row's look. quote types a price,
 * commits it with the Done action and calls settle so the request and list update finish before
 * any assertion. Picking pop-up entry 1 from the bar title shows collected goods in place of all
 * quotable goods.
 */
package com.misanix.supplysecretary.goods;

import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The quotation tab of Home (食材报价 / 我的收藏): quoting today's prices by category, the shelf button, the
 * collect star and the collected goods.
 */
public class QuoteTest extends Screens {

    /** Types value into a row's price field and commits it with the keyboard's Done key. */
    static void quote(View row, String value) throws Exception {
        // performClick first puts the field in the state a tap would, and the price is then
        // committed through the Done editor action as the keyboard would send it.
        EditText price = (EditText) row.findViewById(R.id.et_baojia);
        price.performClick();
        price.setText(value);
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    @Test
    public void quotesTodayPriceByCategory() throws Exception {
        HomeActivity home = homeTab(1);
        // 蔬菜 / 叶菜类 comes first; 生菜 was quoted 2.8 on an earlier day, shown grey
        View row = row(home, R.id.rc_quoted_detail, "生菜");
        assertEquals("2.8", shownText(row, R.id.et_baojia));
        quote(row, "3.5");
        assertEquals("报价成功", toast());
        // A successful quote keeps the previous price in lastPrice and flags the goods as quoted
        // today.
        assertEquals(3.5, byId("goods", "G3").get("price").getAsDouble(), 0);
        assertEquals(2.8, byId("goods", "G3").get("lastPrice").getAsDouble(), 0);
        assertTrue(byId("goods", "G3").get("quotedToday").getAsBoolean());
        // A price quoted today is drawn in #ff5b60, unlike the grey of an older price.
        assertEquals(Color.parseColor("#ff5b60"), ((TextView) row.findViewById(R.id.et_baojia)).getCurrentTextColor());

        // Category, then subcategory, must be tapped to reach the list holding 老鸭.
        tapText(home, "肉禽");
        tapText(home, "鸡鸭");
        quote(row(home, R.id.rc_quoted_detail, "老鸭"), "46");
        assertEquals(46, byId("goods", "G12").get("price").getAsDouble(), 0);
    }

    @Test
    public void takesGoodsOffTheShelfAndBack() throws Exception {
        HomeActivity home = homeTab(1);
        // Each pass flips the shelf state, first taking 上海青 off (button reads 下架), then back on
        // (button reads 上架); the row is fetched fresh each pass so its text reflects the previous
        // toggle.
        for (boolean onShelf : new boolean[]{false, true}) {
            View row = row(home, R.id.rc_quoted_detail, "上海青");
            assertEquals(onShelf ? "上架" : "下架", shownText(row, R.id.tv_shelves));
            row.findViewById(R.id.tv_shelves).performClick();
            // The shelf change goes through a confirm dialog whose OK button is pressed before
            // settling.
            click(dialog(), R.id.tv_confirm_ok);
            settle();
            assertEquals(onShelf ? "上架成功" : "下架成功", toast());
            assertEquals(onShelf, byId("goods", "G1").get("onShelf").getAsBoolean());
        }
    }

    @Test
    public void collectsAndUncollects() throws Exception {
        HomeActivity home = homeTab(1);
        // The star toggles: the first click collects 菠菜, the second uncollects it.
        for (boolean collected : new boolean[]{true, false}) {
            row(home, R.id.rc_quoted_detail, "菠菜").findViewById(R.id.iv_collection).performClick();
            settle();
            assertEquals(collected ? "收藏成功" : "取消收藏成功", toast());
            assertEquals(collected, byId("goods", "G2").get("collected").getAsBoolean());
        }
    }

    @Test
    public void showsCollectedGoods() throws Exception {
        HomeActivity home = homeTab(1);
        tap(home, R.id.tv_bar_title);
        pickFromPopup(1);
        assertEquals("我的收藏", shownText(home, R.id.tv_bar_title));
        // 蔬菜 / 叶菜类 of the collected goods holds only 上海青
        assertEquals(1, rows(home, R.id.rc_quoted_detail).size());
        row(home, R.id.rc_quoted_detail, "上海青");
        tapText(home, "根茎类");
        assertEquals(1, rows(home, R.id.rc_quoted_detail).size());
        row(home, R.id.rc_quoted_detail, "土豆");
    }

    @Test
    public void priceRules() throws Exception {
        HomeActivity home = homeTab(1);
        // 上海青: quoted 2.5 today, 2.6 before
        View row = row(home, R.id.rc_quoted_detail, "上海青");
        // 100001 is refused as too large.
        quote(row, "100001");
        assertEquals("你输入的数字过大", toast());
        quote(row, "2.5");
        // last returns null because no todayPrice request has been made in this test, so both the
        // refused 100001 and the unchanged 2.5 sent nothing.
        assertNull("the shown price is not sent again", server().last("Supplier/user/todayPrice.ashx"));
        quote(row, "2.6");
        // 2.6 equals the earlier price but differs from the shown one, so it is sent and stored.
        assertEquals(2.6, byId("goods", "G1").get("price").getAsDouble(), 0);
    }

    @Test
    public void sortsByPriceBothWays() throws Exception {
        HomeActivity home = homeTab(1);
        // 叶菜类: 上海青 2.5, 生菜 2.8, 菠菜 3.2
        tap(home, R.id.tv_sort1);
        // The first tap asks for ascending price with an empty FirstSort; the second reverses to
        // desc, moving 菠菜 (3.2) to the top.
        assertEquals("asc", server().last("Supplier/user/sellGoods.ashx").get("AmountSort"));
        assertEquals("", server().last("Supplier/user/sellGoods.ashx").get("FirstSort"));
        assertTrue(text(rows(home, R.id.rc_quoted_detail).get(0)).contains("上海青"));
        tap(home, R.id.tv_sort1);
        assertEquals("desc", server().last("Supplier/user/sellGoods.ashx").get("AmountSort"));
        assertTrue(text(rows(home, R.id.rc_quoted_detail).get(0)).contains("菠菜"));
    }

    @Test
    public void emptyCollectionLeadsBackToQuotes() throws Exception {
        // Clearing every collected flag before Home opens leaves the collection empty.
        for (JsonElement g : server().list("goods")) {
            g.getAsJsonObject().addProperty("collected", false);
        }
        HomeActivity home = homeTab(1);
        tap(home, R.id.tv_bar_title);
        pickFromPopup(1);
        assertFalse(rows(home, R.id.rc_quoted_detail).size() > 0);
        // Tapping ll_collect_empty in the empty collection returns to the quotation list titled
        // 食材报价.
        tap(home, R.id.ll_collect_empty);
        assertEquals("食材报价", shownText(home, R.id.tv_bar_title));
        row(home, R.id.rc_quoted_detail, "上海青");
    }
}
