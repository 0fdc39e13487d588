// Stands in for the sales ranking page of the app's server (SaleRank.ashx): the supplier's completed orders
// (state 100) whose finishTime falls in StartDate..EndDate, ranked by money, per goods item (type goods), per
// restaurant (type restaurant) or per order (type deal). Order money = sum(price x realQuantity) + freight.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RankingApi {
    private RankingApi() {
    }

    public static void register(StandInServer s) {
        s.on("Supplier/order/SaleRank.ashx", req -> rank(s, req));
    }

    private static JsonElement rank(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        LocalDate start = Data.date(req.get("StartDate"));
        LocalDate end = Data.date(req.get("EndDate"));
        if (start == null || end == null) {
            throw new Req.Refused(102, "日期不正确");
        }
        String type = req.get("type", "");
        // key -> {Name, HeadImg, quantity, money} (deal: one row per order)
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : completed(s, sid, start, end)) {
            JsonObject r = Data.byId(s.list("restaurants"), Data.str(o, "restaurantId"));
            if ("goods".equals(type)) {
                for (JsonElement le : o.getAsJsonArray("lines")) {
                    JsonObject l = le.getAsJsonObject();
                    JsonObject g = Data.byId(s.list("goods"), Data.str(l, "goodsId"));
                    add(rows, Data.str(l, "goodsId"), Data.str(l, "name"), image(s, g),
                            Data.num(l, "realQuantity"), Data.num(l, "price") * Data.num(l, "realQuantity"));
                }
            } else if ("restaurant".equals(type)) {
                add(rows, Data.str(r, "id"), Data.str(r, "name"), image(s, r), 1, FinanceApi.money(o));
            } else if ("deal".equals(type)) {
                JsonObject row = add(rows, Data.str(o, "id"), Data.str(r, "name"), image(s, r), 0, FinanceApi.money(o));
                row.addProperty("DealSN", Data.str(o, "sn"));
                row.addProperty("FinishTime", Data.str(o, "finishTime"));
                row.addProperty("Status", "已完成");
            } else {
                throw new Req.Refused(102, "排行类型不正确");
            }
        }
        List<JsonObject> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> Double.compare(Data.num(b, "money"), Data.num(a, "money")));
        JsonArray items = new JsonArray();
        for (JsonObject row : list) {
            row.addProperty("Orders", String.valueOf(items.size() + 1));
            row.addProperty("Money", String.format("%.2f", Data.num(row, "money")));
            if (!"deal".equals(type)) {
                row.addProperty("Quantity", quantity(Data.num(row, "quantity")));
            }
            row.remove("money");
            row.remove("quantity");
            items.add(row);
        }
        JsonObject backinfo = new JsonObject();
        backinfo.add("items", items);
        return Reply.ok(backinfo);
    }

    private static JsonObject add(Map<String, JsonObject> rows, String key, String name, String image, double quantity, double money) {
        JsonObject row = rows.get(key);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("Name", name);
            row.addProperty("HeadImg", image);
            rows.put(key, row);
        }
        row.addProperty("quantity", Data.num(row, "quantity") + quantity);
        row.addProperty("money", Data.num(row, "money") + money);
        return row;
    }

    private static String image(StandInServer s, JsonObject o) {
        String path = o == null ? "" : Data.str(o, o.has("headImg") ? "headImg" : "image");
        return path.isEmpty() ? "" : s.baseUrl() + path;
    }

    /** The supplier's completed, not deleted orders finished on a day in start..end. */
    static List<JsonObject> completed(StandInServer s, String supplierId, LocalDate start, LocalDate end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("orders"), supplierId)) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = Data.date(Data.str(o, "finishTime"));
            if (Data.num(o, "state") == 100 && !Data.bool(o, "deleted") && d != null
                    && !d.isBefore(start) && !d.isAfter(end)) {
                out.add(o);
            }
        }
        return out;
    }


    /** 3.0 -> "3", 2.5 -> "2.5". */
    static String quantity(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(Data.money(q));
    }
}
