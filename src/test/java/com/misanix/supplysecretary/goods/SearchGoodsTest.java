package com.misanix.supplysecretary.goods;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Goods search from the quotation tab, the quoted / not yet quoted lists it leads to, and the stand-alone
 * quotation screen.
 */
public class SearchGoodsTest extends Screens {

    /**
     * Every search test starts on tab 1 of Home, and the right button of that tab's title bar
     * leads to SearchGoodsActivity.
     */
    private static SearchGoodsActivity openSearch() throws Exception {
        HomeActivity home = homeTab(1);
        tap(home, R.id.tv_bar_right);
        return followLoaded(home, SearchGoodsActivity.class);
    }

    @Test
    public void searchesGoodsAndQuotesThem() throws Exception {
        SearchGoodsActivity search = openSearch();
        type(search, R.id.et_search, "猪");
        tap(search, R.id.bt_search);
        // rows counts only the ViewGroup children laid out in the shown list, so this is the
        // number of result rows.
        assertEquals(3, rows(search, R.id.xr_list).size());
        // row returns the first row whose text contains the name and fails the test if there is
        // none; the quoted price then appears as goods G9's price on the server.
        QuoteTest.quote(row(search, R.id.xr_list, "猪排骨"), "25");
        assertEquals("报价成功", toast());
        assertEquals(25, byId("goods", "G9").get("price").getAsDouble(), 0);
    }

    @Test
    public void searchNeedsAWordAndTellsWhenNothingMatches() throws Exception {
        SearchGoodsActivity search = openSearch();
        tap(search, R.id.bt_search);
        // An empty search box gives this toast instead of a result list.
        assertEquals("请输入商品或是关键字", toast());
        type(search, R.id.et_search, "榴莲");
        tap(search, R.id.bt_search);
        assertEquals("暂未搜索到\"榴莲\"相关数据", toast());
        ((XRecyclerView) shown(search, R.id.xr_list)).smoothScrollBy(0, 50);
        settle();
    }

    @Test
    public void listsGoodsNotYetQuotedThenQuoted() throws Exception {
        SearchGoodsActivity search = openSearch();
        tap(search, R.id.rl_no_offer);
        QuotationsListActivity notQuoted = followLoaded(search, QuotationsListActivity.class);
        assertEquals("未报价商品列表", shownText(notQuoted, R.id.tv_bar_title));
        // 蔬菜 / 叶菜类: only 生菜 is not quoted today
        assertEquals(1, rows(notQuoted, R.id.rc_quoted_detail).size());
        QuoteTest.quote(row(notQuoted, R.id.rc_quoted_detail, "生菜"), "3");
        // The quote marks G3 as quoted today on the server, and that removes it from the not
        // quoted list on the refresh below.
        assertTrue(byId("goods", "G3").get("quotedToday").getAsBoolean());
        ((XRecyclerView) shown(notQuoted, R.id.rc_quoted_detail)).setRefreshing(true);
        settle();
        assertEquals("refreshed, nothing left to quote here", 0, rows(notQuoted, R.id.rc_quoted_detail).size());

        // The search screen is still open beneath, so its quoted entry can be tapped next.
        tap(search, R.id.rl_quoted_price);
        QuotationsListActivity quoted = followLoaded(search, QuotationsListActivity.class);
        assertEquals("已报价商品列表", shownText(quoted, R.id.tv_bar_title));
        assertEquals(3, rows(quoted, R.id.rc_quoted_detail).size());
        row(quoted, R.id.rc_quoted_detail, "生菜");
    }

    @Test
    public void quotedPriceScreenSwitchesToCollected() throws Exception {
        login();
        QuotedPriceActivity quotes = Robolectric.buildActivity(QuotedPriceActivity.class).setup().get();
        settle();
        assertEquals(3, rows(quotes, R.id.rc_quoted_detail).size());
        tap(quotes, R.id.tv_bar_title);
        // Popup entry 1 switches the screen to the collected goods, and the title and rows change
        // to match.
        pickFromPopup(1);
        assertEquals("我的收藏", shownText(quotes, R.id.tv_bar_title));
        assertEquals(1, rows(quotes, R.id.rc_quoted_detail).size());
        row(quotes, R.id.rc_quoted_detail, "上海青");
    }
}
