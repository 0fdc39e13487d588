// Stands in for the complaint pages of the app's server (Supplier/orderappeal/appeallist.ashx, appealdetail.ashx).
// Answers are computed from data "complaints" (data/complain.json; OrderApi's orderappeal/add.ashx adds to it):
// {id, supplierId, orderId, dealType, appealType (0 恶意取消, 1 协调不一致, 2 其他), memo, status (0 处理中, 100 处理完毕,
// other 处理失败), addTime, successTime}, joined with the complained order and its restaurant.
// As the server answers: AppealType carries the status code, AppealStatus the reason text.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ComplainApi {
    private ComplainApi() {
    }

    private static final String[] REASONS = {"恶意取消", "协调不一致", "其他"};

    public static void register(StandInServer s) {
        s.on("Supplier/orderappeal/appeallist.ashx", ComplainApi::list);
        s.on("Supplier/orderappeal/appealdetail.ashx", ComplainApi::detail);
    }

    /** appeal_Type "-1" = all, else the status; newest first, pages of "pagination". */
    static JsonElement list(Req req) {
        JsonObject me = req.requireSign(req.userId());
        String type = req.get("appeal_Type", "-1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.mine(req.server().list("complaints"), Data.str(me, "id"))) {
            JsonObject c = e.getAsJsonObject();
            if ("-1".equals(type) || type.equals(Data.str(c, "status"))) {
                rows.add(row(req, me, c));
            }
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Data.str(b, "OperateTime")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Reply.page(out, req.getInt("page", 1), req.getInt("pagination", 10));
    }

    static JsonElement detail(Req req) {
        JsonObject me = req.requireSign(req.userId());
        JsonObject c = Data.byId(Data.mine(req.server().list("complaints"), Data.str(me, "id")), req.get("appealId"));
        if (c == null) {
            throw new Req.Refused(104, "投诉不存在");
        }
        JsonObject b = row(req, me, c);
        JsonObject o = Data.byId(req.server().list("orders"), Data.str(c, "orderId"));
        b.addProperty("SupplierRealName", Data.str(me, "realName"));
        b.addProperty("TSupplierID", Data.str(me, "id"));
        b.addProperty("TRestaurantID", Data.str(o, "restaurantId"));
        b.addProperty("DealAppealMemo", Data.str(c, "memo"));
        b.addProperty("DealStatus", OrderApi.oldStateName(OrderApi.state(o)));
        b.addProperty("DealOperateTime", Data.str(o, "addTime"));
        b.addProperty("DealHDTime", Data.str(o, "confirmTime"));
        b.addProperty("DealCancleTime", Data.str(o, "cancelTime"));
        b.addProperty("DealVIPMoney", String.valueOf(OrderApi.goodsMoney(o)));
        b.addProperty("DealMoney", String.valueOf(OrderApi.money(o)));
        JsonArray lines = new JsonArray();
        for (JsonElement e : OrderApi.lines(o)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("GoodsName", Data.str(l, "name"));
            d.addProperty("UnitPrice", Data.num(l, "price"));
            d.addProperty("Property", Data.str(l, "property"));
            d.addProperty("SellUnit", Data.str(l, "unit"));
            d.addProperty("BuyUnit", Data.str(l, "unit"));
            d.addProperty("DealCount", Data.num(l, "quantity"));
            d.addProperty("ComPrice", OrderApi.lineMoney(l));
            d.addProperty("VIPPrice", Data.num(l, "price"));
            lines.add(d);
        }
        b.add("DetailList", lines);
        return Reply.ok(b);
    }

    /** The list row of a complaint (ComplainBean.BackinfoBean keys). */
    static JsonObject row(Req req, JsonObject me, JsonObject c) {
        JsonObject o = Data.byId(req.server().list("orders"), Data.str(c, "orderId"));
        JsonObject r = OrderApi.restaurant(req, o);
        int reason = (int) Data.num(c, "appealType");
        JsonObject b = new JsonObject();
        b.addProperty("TDealAppealID", Data.str(c, "id"));
        b.addProperty("TDealID", Data.str(o, "id"));
        b.addProperty("DealSN", Data.str(o, "sn"));
        b.addProperty("RestUserName", Data.str(r, "name"));
        b.addProperty("RestMobile", Data.str(r, "phone"));
        b.addProperty("SupplierName", Data.str(me, "realName"));
        b.addProperty("SupplierMobile", Data.str(me, "mobile"));
        b.addProperty("DealCount", OrderApi.lines(o).size());
        b.addProperty("DealMoney", OrderApi.money(o));
        b.addProperty("OperateTime", Data.str(c, "addTime"));
        b.addProperty("SuccessTime", Data.str(c, "successTime"));
        b.addProperty("AppealType", Data.str(c, "status"));
        b.addProperty("AppealStatus", reason >= 0 && reason < REASONS.length ? REASONS[reason] : "其他");
        return b;
    }
}
