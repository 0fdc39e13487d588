// Stands in for the stock page of the app's server (SupplierWaitGoods.ashx): the goods the supplier has to
// prepare, summed over its orders that are waiting to be shipped (state 0 new or 10 accepted), one row per
// goods item with the restaurants that ordered it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockApi {
    private StockApi() {
    }

    public static void register(StandInServer s) {
        s.on("Supplier/order/SupplierWaitGoods.ashx", req -> waitGoods(s, req));
    }

    private static JsonElement waitGoods(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        // goods id -> row; inside a row, restaurant id -> its line
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        Map<String, Map<String, JsonObject>> restaurants = new LinkedHashMap<>();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("orders"), sid)) {
            JsonObject o = e.getAsJsonObject();
            int state = (int) Data.num(o, "state");
            if (!Data.bool(o, "deleted") && (state == 0 || state == 10)) {
                orders.add(o);
            }
        }
        orders.sort((a, b) -> Data.str(a, "addTime").compareTo(Data.str(b, "addTime")));
        for (JsonObject o : orders) {
            JsonObject restaurant = Data.byId(s.list("restaurants"), Data.str(o, "restaurantId"));
            for (JsonElement le : o.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                String gid = Data.str(l, "goodsId");
                JsonObject g = goods.get(gid);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("GoodName", Data.str(l, "name"));
                    g.addProperty("PropertyCaption", Data.str(l, "property"));
                    g.addProperty("GoodUnitBuy", Data.str(l, "unit"));
                    g.addProperty("count", 0.0);
                    goods.put(gid, g);
                    restaurants.put(gid, new LinkedHashMap<>());
                }
                g.addProperty("count", Data.num(g, "count") + Data.num(l, "quantity"));
                JsonObject r = restaurants.get(gid).get(Data.str(o, "restaurantId"));
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("RestaurantNama", Data.str(restaurant, "name"));
                    r.addProperty("RestaurantUnitBuy", Data.str(l, "unit"));
                    r.addProperty("RestaurantMes", "");
                    r.addProperty("count", 0.0);
                    restaurants.get(gid).put(Data.str(o, "restaurantId"), r);
                }
                r.addProperty("count", Data.num(r, "count") + Data.num(l, "quantity"));
                r.addProperty("RestaurantBuyCount", quantity(Data.num(r, "count")));
                String remark = Data.str(o, "remark");
                if (!remark.isEmpty() && !Data.str(r, "RestaurantMes").contains(remark)) {
                    String mes = Data.str(r, "RestaurantMes");
                    r.addProperty("RestaurantMes", mes.isEmpty() ? remark : mes + "；" + remark);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonObject> e : goods.entrySet()) {
            JsonObject g = e.getValue();
            g.addProperty("GoodCount", quantity(Data.num(g, "count")));
            g.remove("count");
            JsonArray list = new JsonArray();
            for (JsonObject r : restaurants.get(e.getKey()).values()) {
                r.remove("count");
                list.add(r);
            }
            g.addProperty("RestaurantCount", list.size());
            g.add("RestaurantInfoList", list);
            rows.add(g);
        }
        return Reply.page(rows, req.getInt("pageIndex", 1), req.getInt("pageSize", 20));
    }

    /** 3.0 -> "3", 2.5 -> "2.5". */
    private static String quantity(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(Data.money(q));
    }
}
