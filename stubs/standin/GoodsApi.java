// Stands in for the goods and quoting pages of the app's server: category trees, goods lists (all, by quote
// state, collected), today's quotes, taking goods off the shelf and the often-buy (collected) list. Works on
// core's goods[] (price, lastPrice, quotedToday, quoteTime, onShelf, collected) and categories[].
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class GoodsApi {
    private GoodsApi() {
    }

    public static void register(StandInServer s) {
        s.on("Supplier/user/GetGoodsOfferCategory.ashx", req -> Reply.ok(tree(s, goods(s, req, g -> true), false)));
        s.on("Supplier/user/GetGoodsCatebyQuoInfo.ashx", req -> {
            boolean quoted = req.getInt("IsAuoPrice", 0) == 1;
            return Reply.ok(tree(s, goods(s, req, g -> Data.bool(g, "quotedToday") == quoted), false));
        });
        s.on("Goods/Collect/OftenBuyGoodsCategoryList.ashx",
                req -> Reply.ok(tree(s, goods(s, req, g -> Data.bool(g, "collected")), true)));
        s.on("Supplier/user/GetSellGoodsCategory.ashx", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : tree(s, goods(s, req, g -> true), false)) {
                for (JsonElement second : c.getAsJsonObject().getAsJsonArray("SelectList")) {
                    out.add(second);
                }
            }
            return Reply.ok(out);
        });
        s.on("Supplier/user/sellGoods.ashx", req -> {
            String name = req.get("goodsName", "");
            return list(s, req, goods(s, req, g -> inCategory(g, req) && Data.str(g, "name").contains(name)),
                    req.getInt("page", 1), req.getInt("pagination", 20));
        });
        s.on("Supplier/user/NotQuoationGoods.ashx", req -> {
            boolean quoted = req.getInt("IsAuoPrice", 0) == 1;
            return list(s, req, goods(s, req, g -> inCategory(g, req) && Data.bool(g, "quotedToday") == quoted),
                    req.getInt("pageIndex", 1), req.getInt("pageSize", 20));
        });
        s.on("Goods/Collect/OftenBuyGoodslist.ashx", req -> {
            String name = req.get("goods_name", "");
            return list(s, req, goods(s, req, g -> Data.bool(g, "collected") && inCategory(g, req)
                    && Data.str(g, "name").contains(name)), req.getInt("page", 1), req.getInt("pagination", 20));
        });
        s.on("Supplier/user/todayPrice.ashx", req -> quote(s, req));
        s.on("Supplier/SetDefect.ashx", req -> {
            JsonObject g = mine(s, req.requireSign(req.userId()), req.get("GoodsID"));
            g.addProperty("onShelf", !req.getBool("IsDefect", false));
            return Reply.compatOk();
        });
        s.on("Goods/Collect/AddOftenBuy.ashx", req -> {
            JsonObject g = mine(s, req.requireSign(req.userId()), req.get("goods_id"));
            if (Data.bool(g, "collected")) {
                throw new Req.Refused(109, "该商品已收藏");
            }
            g.addProperty("collected", true);
            return Reply.ok();
        });
        s.on("Goods/Collect/OftenBuyCancel.ashx", req -> {
            String goodsId = req.get("goods_id");
            JsonObject g = mine(s, req.requireSign(req.userId() + goodsId + req.get("goods_attr_id")), goodsId);
            if (!Data.bool(g, "collected")) {
                throw new Req.Refused(104, "该商品未收藏");
            }
            g.addProperty("collected", false);
            return Reply.ok();
        });
    }

    /** The calling supplier's goods that pass the filter (signature checked over the user id). */
    private static List<JsonObject> goods(StandInServer s, Req req, Predicate<JsonObject> filter) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("goods"), sid)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject mine(StandInServer s, JsonObject supplier, String goodsId) {
        JsonObject g = Data.byId(s.list("goods"), goodsId);
        if (g == null || !Data.str(g, "supplierId").equals(Data.str(supplier, "id"))) {
            throw new Req.Refused(104, "商品不存在");
        }
        return g;
    }

    /** TGoodsCategoryID "" = every category; otherwise the goods' second-level category or its parent. */
    private static boolean inCategory(JsonObject g, Req req) {
        String c = req.get("TGoodsCategoryID", "");
        return c.isEmpty() || c.equals(Data.str(g, "categoryId")) || c.equals(parentOf(req.server(), Data.str(g, "categoryId")));
    }

    private static String parentOf(StandInServer s, String categoryId) {
        return Data.str(Data.byId(s.list("categories"), categoryId), "parentId");
    }

    /**
     * The first-level categories (in their order) with the second-level ones that hold any of the goods;
     * collected = the often-buy key names.
     */
    private static JsonArray tree(StandInServer s, List<JsonObject> goods, boolean collected) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonElement e : s.list("categories")) {
            cats.add(e.getAsJsonObject());
        }
        cats.sort(Comparator.comparingDouble(c -> Data.num(c, "order")));
        JsonArray out = new JsonArray();
        for (JsonObject first : cats) {
            if (!Data.str(first, "parentId").isEmpty()) {
                continue;
            }
            JsonArray children = new JsonArray();
            int count = 0;
            for (JsonObject second : cats) {
                if (!Data.str(second, "parentId").equals(Data.str(first, "id"))) {
                    continue;
                }
                int n = 0;
                for (JsonObject g : goods) {
                    n += Data.str(g, "categoryId").equals(Data.str(second, "id")) ? 1 : 0;
                }
                if (n == 0) {
                    continue;
                }
                count += n;
                JsonObject c = new JsonObject();
                c.addProperty(collected ? "second_category_id" : "TGoodsCategoryID", Data.str(second, "id"));
                c.addProperty(collected ? "second_category_caption" : "CategoryCaption", Data.str(second, "name"));
                c.addProperty(collected ? "second_category_orders" : "Order", (int) Data.num(second, "order"));
                children.add(c);
            }
            if (count == 0) {
                continue;
            }
            JsonObject c = new JsonObject();
            if (collected) {
                c.addProperty("first_category_id", Data.str(first, "id"));
                c.addProperty("first_category_caption", Data.str(first, "name"));
                c.addProperty("first_category_orders", (int) Data.num(first, "order"));
                c.addProperty("first_category_goods_count", count);
                c.add("first_category_childrens", children);
            } else {
                c.addProperty("TGoodsCategoryID", Data.str(first, "id"));
                c.addProperty("CategoryCaption", Data.str(first, "name"));
                c.addProperty("Orders", (int) Data.num(first, "order"));
                c.add("SelectList", children);
            }
            out.add(c);
        }
        return out;
    }

    /** One page of goods rows (QuotedGoodsBean.BackinfoBean keys), sorted by AmountSort, TimeSort, FirstSort. */
    private static JsonElement list(StandInServer s, Req req, List<JsonObject> goods, int page, int size) {
        Comparator<JsonObject> order = Comparator.comparingInt(g -> Integer.parseInt(Data.str(g, "id").replaceAll("\\D", "0")));
        order = then(order, req.get("TimeSort", ""), Comparator.comparing(g -> Data.str(g, "quoteTime")));
        order = then(order, req.get("FirstSort", ""), Comparator.comparing(g -> Data.str(g, "name"), Collator.getInstance(Locale.CHINA)));
        order = then(order, req.get("AmountSort", ""), Comparator.comparingDouble(g -> Data.num(g, "price")));
        goods.sort(order);
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods) {
            boolean today = Data.bool(g, "quotedToday");
            JsonObject r = new JsonObject();
            r.addProperty("TGoodsID", Data.str(g, "id"));
            r.addProperty("GoodsName", Data.str(g, "name"));
            r.addProperty("GoodsImage", Data.str(g, "image").isEmpty() ? "" : s.baseUrl() + Data.str(g, "image"));
            r.addProperty("TGoodsPropertyID", Data.str(g, "propertyId"));
            r.addProperty("PropertyCaption", Data.str(g, "property"));
            r.addProperty("LastPriceCost", Data.num(g, today ? "lastPrice" : "price"));
            r.addProperty("TodayIsQuotation", today ? 1 : 0);
            r.addProperty("TodayPriceCost", today ? Data.num(g, "price") : 0);
            r.addProperty("UnitSale", Data.str(g, "unit"));
            r.addProperty("IsDefect", Data.bool(g, "onShelf") ? 0 : 1);
            r.addProperty("is_collect", Data.bool(g, "collected") ? 1 : 0);
            r.addProperty("TGoodsCollected", Data.bool(g, "collected") ? 1 : 0);
            r.addProperty("CategoryID", Data.str(g, "categoryId"));
            rows.add(r);
        }
        return Reply.page(rows, page, size);
    }

    /** A sort key applied before the ones already in order: "asc", "desc", or "" (not applied). */
    private static Comparator<JsonObject> then(Comparator<JsonObject> order, String dir, Comparator<JsonObject> key) {
        if ("asc".equalsIgnoreCase(dir)) {
            return key.thenComparing(order);
        }
        if ("desc".equalsIgnoreCase(dir)) {
            return key.reversed().thenComparing(order);
        }
        return order;
    }

    /**
     * PriceJson [{TGoodsID, TGoodsPropertyID, QuotePrice}]: each goods item gets today's price; the first quote
     * of the day keeps the old price as lastPrice.
     */
    private static JsonElement quote(StandInServer s, Req req) {
        JsonObject supplier = req.requireSign(req.userId());
        JsonArray prices;
        try {
            prices = JsonParser.parseString(req.require("PriceJson", "报价内容不能为空")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Req.Refused(102, "报价内容格式错误");
        }
        for (JsonElement e : prices) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = mine(s, supplier, Data.str(p, "TGoodsID"));
            double price;
            try {
                price = Double.parseDouble(Data.str(p, "QuotePrice"));
            } catch (NumberFormatException ex) {
                throw new Req.Refused(102, "报价格式错误");
            }
            if (price < 0 || price > 100000) {
                throw new Req.Refused(102, "报价超出范围");
            }
            if (!Data.bool(g, "quotedToday")) {
                g.addProperty("lastPrice", Data.num(g, "price"));
                g.addProperty("quotedToday", true);
            }
            g.addProperty("price", Data.money(price));
            g.addProperty("quoteTime", Data.now());
        }
        return Reply.ok();
    }
}
