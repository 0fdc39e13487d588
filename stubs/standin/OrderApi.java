// Stands in for the order pages of the app's server: the compatible API (Supplier/GetRestaurantOrders.ashx, ...,
// Order/Reminds.ashx) and the main API's order pages (Supplier/order/DealList.ashx, ...). Every answer is computed
// from data "orders" (SCHEMA.md) and the request; the actions change the orders. Reminders go to data "reminds".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Collator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OrderApi {
    private OrderApi() {
    }

    private static final Collator CHINESE = Collator.getInstance(Locale.CHINA);

    public static void register(StandInServer s) {
        // compatible API (SecurityKey = md5(key + UserID))
        s.on("Supplier/GetRestaurantOrders.ashx", OrderApi::restaurantOrders);
        s.on("Supplier/GetRestaurantOrderDetail.ashx", OrderApi::restaurantOrderDetail);
        s.on("Supplier/ConfirmOrders.ashx", OrderApi::confirmOrders);
        s.on("Supplier/GetGoodsOrders.ashx", OrderApi::goodsOrders);
        s.on("Supplier/GetGoodsOrderDetail.ashx", OrderApi::goodsOrderDetail);
        s.on("Supplier/GetPrintGoods.ashx", OrderApi::printGoods);
        s.on("Supplier/GetPrintOrders.ashx", OrderApi::printOrders);
        s.on("Supplier/EditOrderGoodsQuantity.ashx", OrderApi::editQuantity);
        s.on("Supplier/ConfirmReceipts.ashx", OrderApi::confirmReceipts);
        s.on("Order/Reminds.ashx", OrderApi::reminds);
        s.on("Supplier/GetOrderCount.ashx", OrderApi::orderCount);
        // main API (port_password)
        s.on("Supplier/order/DealList.ashx", OrderApi::dealList);
        s.on("Supplier/order/DealDetailList.ashx", OrderApi::dealDetail);
        s.on("Supplier/order/modifyOrderNew.ashx", OrderApi::modifyOrder);
        s.on("Supplier/order/deliveryOrder.ashx", OrderApi::deliver);
        s.on("Supplier/order/CancelDeal.ashx", OrderApi::cancel);
        s.on("Supplier/order/ConfirmReceiveMoney.ashx", OrderApi::confirmReceiveMoney);
        s.on("Supplier/Order/SetDeleteOrder.ashx", OrderApi::setDelete);
        s.on("Supplier/orderappeal/add.ashx", OrderApi::appeal);
    }

    // ------------------------------------------------------------------ orders in the data

    /** The supplier's orders that are not deleted. */
    static List<JsonObject> orders(Req req, String supplierId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.mine(req.server().list("orders"), supplierId)) {
            if (!Data.bool(e.getAsJsonObject(), "deleted")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The supplier's order id; Refused(104) when there is none. */
    static JsonObject order(Req req, String supplierId, String id) {
        JsonObject o = Data.byId(req.server().list("orders"), id == null ? null : id.trim());
        if (o == null || Data.bool(o, "deleted") || !Data.str(o, "supplierId").equals(supplierId)) {
            throw new Req.Refused(104, "订单不存在");
        }
        return o;
    }

    /** The orders of "id1,id2," (blanks dropped); Refused(102) when none is given. */
    static List<JsonObject> orders(Req req, String supplierId, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(order(req, supplierId, id));
            }
        }
        if (out.isEmpty()) {
            throw new Req.Refused(102, "请选择订单");
        }
        return out;
    }

    static int state(JsonObject o) {
        return (int) Data.num(o, "state");
    }

    static void requireState(JsonObject o, int... states) {
        for (int st : states) {
            if (state(o) == st) {
                return;
            }
        }
        throw new Req.Refused(105, "订单" + Data.str(o, "sn") + "当前状态不能进行此操作");
    }

    /** The time an order reached its state: 0 addTime, 10 confirmTime, 20 shipTime, 50 receiveTime, 100 finishTime, 200 cancelTime. */
    static String stateTime(JsonObject o, int state) {
        switch (state) {
            case 10: return Data.str(o, "confirmTime");
            case 20: return Data.str(o, "shipTime");
            case 50: return Data.str(o, "receiveTime");
            case 100: return Data.str(o, "finishTime");
            case 200: return Data.str(o, "cancelTime");
            default: return Data.str(o, "addTime");
        }
    }

    static JsonArray lines(JsonObject o) {
        return o.has("lines") ? o.getAsJsonArray("lines") : new JsonArray();
    }

    static double lineMoney(JsonObject l) {
        return Data.money(Data.num(l, "price") * Data.num(l, "realQuantity"));
    }

    /** The goods money of an order: sum(price x realQuantity). */
    static double goodsMoney(JsonObject o) {
        double m = 0;
        for (JsonElement l : lines(o)) {
            m += lineMoney(l.getAsJsonObject());
        }
        return Data.money(m);
    }

    /** The order money: goods money + freight. */
    static double money(JsonObject o) {
        return Data.money(goodsMoney(o) + Data.num(o, "freight"));
    }

    static double cost(JsonObject o) {
        double m = 0;
        for (JsonElement l : lines(o)) {
            m += Data.num(l.getAsJsonObject(), "costPrice") * Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return Data.money(m);
    }

    static JsonObject restaurant(Req req, JsonObject o) {
        JsonObject r = Data.byId(req.server().list("restaurants"), Data.str(o, "restaurantId"));
        return r == null ? new JsonObject() : r;
    }

    static String sendTime(JsonObject o) {
        return (Data.str(o, "sendDate") + " " + Data.str(o, "sendTimeName")).trim();
    }

    /** Every invoice of the app is a paper one: the screens read 1 (old API) / "1" (new API) as "invoice wanted". */
    static boolean invoice(JsonObject o) {
        return Data.num(o, "invoiceType") >= 0;
    }

    static String payTypeText(JsonObject o) {
        switch ((int) Data.num(o, "payType")) {
            case 20: return "货到付款";
            case 1: return "网银支付";
            default: return "余额支付";
        }
    }

    static String newStateName(int state) {
        switch (state) {
            case 0: return "未接单";
            case 10: return "已接单";
            case 20: return "已发货";
            case 50: return "待付款";
            case 100: return "已完成";
            case 200: return "已取消";
            default: return "";
        }
    }

    /** The state names of the main API (OrderDetailsActivity matches them). */
    static String oldStateName(int state) {
        switch (state) {
            case 0: return "未核单";
            case 10: return "待发货";
            case 20: return "发货中";
            case 50: return "待支付";
            case 100: return "交易完成";
            case 200: return "订单取消";
            default: return "";
        }
    }

    /** ok whose status carries a message (the app shows it). */
    static JsonObject okMsg(String msg) {
        JsonObject r = Reply.ok();
        r.getAsJsonObject("status").addProperty("message", msg);
        return r;
    }

    static JsonObject sign(Req req) {
        return req.requireSign(req.get("UserID", ""));
    }

    static boolean inRange(String time, LocalDate from, LocalDate to) {
        LocalDate d = Data.date(time);
        if (from == null && to == null) {
            return true;
        }
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    // ------------------------------------------------------------------ compatible API

    /** Orders of one state, filtered by the dates of that state, sorted, paged. */
    static JsonElement restaurantOrders(Req req) {
        String me = Data.str(sign(req), "id");
        int status = req.getInt("Status", 0);
        LocalDate from = Data.date(req.get("DateStart", null));
        LocalDate to = Data.date(req.get("DateEnd", null));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(req, me)) {
            if (state(o) == status && inRange(stateTime(o, status), from, to)) {
                list.add(o);
            }
        }
        String field = req.get("SortField", "");
        Comparator<JsonObject> by;
        if ("Money".equals(field)) {
            by = Comparator.comparingDouble(OrderApi::money);
        } else if ("RealName".equals(field)) {
            by = (a, b) -> CHINESE.compare(Data.str(restaurant(req, a), "name"), Data.str(restaurant(req, b), "name"));
        } else {
            int timeOf = "TimeShipped".equals(field) ? 20 : "TimeReceivedGoods".equals(field) ? 50
                    : "TimeFinished".equals(field) ? 100 : "TimeCanceled".equals(field) ? 200 : 0;
            by = Comparator.comparing(o -> stateTime(o, timeOf));
        }
        by = by.thenComparing(o -> Data.str(o, "id"));
        list.sort(req.getBool("IsAscending", false) ? by : by.reversed());
        Map<String, Double> dayTotals = new LinkedHashMap<>();
        for (JsonObject o : list) {
            dayTotals.merge(stateTime(o, status).split(" ")[0], money(o), Double::sum);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            String day = stateTime(o, status).split(" ")[0];
            JsonObject r = new JsonObject();
            r.addProperty("TDealID", Data.str(o, "id"));
            r.addProperty("RealNameRestaurant", Data.str(restaurant(req, o), "name"));
            r.addProperty("DealCount", lines(o).size());
            r.addProperty("DealMoney", money(o));
            r.addProperty("PayType", (int) Data.num(o, "payType"));
            r.addProperty("Date", day);
            r.addProperty("TotalSale", Data.money(dayTotals.get(day)));
            r.addProperty("TimeShipped", Data.str(o, "shipTime"));
            r.addProperty("TimeReceivedGoods", Data.str(o, "receiveTime"));
            r.addProperty("TimeFinished", Data.str(o, "finishTime"));
            r.addProperty("TimeCanceled", Data.str(o, "cancelTime"));
            rows.add(r);
        }
        return Reply.compatPage(rows, req.getInt("PageIndex", 1), req.getInt("PageSize", 10));
    }

    static JsonElement restaurantOrderDetail(Req req) {
        String me = Data.str(sign(req), "id");
        JsonObject o = order(req, me, req.require("OrderID", "订单号不能为空"));
        JsonObject rest = restaurant(req, o);
        JsonObject d = new JsonObject();
        d.addProperty("TDealID", Data.str(o, "id"));
        d.addProperty("DealSN", Data.str(o, "sn"));
        d.addProperty("RealNameRestaurant", Data.str(rest, "name"));
        d.addProperty("ContactsName", Data.str(rest, "contactName"));
        d.addProperty("RestaurantPhone", Data.str(rest, "phone"));
        d.addProperty("RestaurantLevel", Data.str(rest, "level"));
        d.addProperty("Address", Data.str(rest, "address"));
        d.addProperty("longitude", Data.str(rest, "lng"));
        d.addProperty("dimension", Data.str(rest, "lat"));
        d.addProperty("ReceivingName", Data.str(rest, "contactName"));
        d.addProperty("ReceivingPhone", Data.str(rest, "phone"));
        d.addProperty("OperateTime", Data.str(o, "addTime"));
        d.addProperty("SendTime", sendTime(o));
        d.addProperty("DealSendTime", Data.str(o, "confirmTime"));
        d.addProperty("ReceiveTime", Data.str(o, "receiveTime"));
        d.addProperty("MemoSale", Data.str(o, "remark"));
        d.addProperty("InvoiceType", invoice(o) ? "1" : "0");
        d.addProperty("Invoice", Data.str(o, "invoiceHead"));
        d.addProperty("InvoiceHead", Data.str(o, "invoiceHead"));
        d.addProperty("InvoiceGoodsKind", Data.str(o, "invoiceContent"));
        d.addProperty("InvoiceMemo", Data.str(o, "invoiceMemo"));
        d.addProperty("DealStatus", String.valueOf(state(o)));
        d.addProperty("DealStatusName", newStateName(state(o)));
        d.addProperty("Money", money(o));
        d.addProperty("GoodsCount", lines(o).size());
        d.add("GoodsList", newLines(o));
        return Reply.compatOk(d);
    }

    static JsonArray newLines(JsonObject o) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : lines(o)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("TDealDetailID", Data.str(l, "id"));
            g.addProperty("GoodsName", Data.str(l, "name"));
            g.addProperty("PropertyName", Data.str(l, "property"));
            g.addProperty("UnitSale", Data.str(l, "unit"));
            g.addProperty("PriceSale", Data.num(l, "price"));
            g.addProperty("QuantitySale", Data.num(l, "realQuantity"));
            g.addProperty("TotalSale", lineMoney(l));
            goods.add(g);
        }
        return goods;
    }

    /** The enabled couriers of the supplier, as shippers {ID, RealName, Mobile}. */
    static JsonArray shippers(Req req, String me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.mine(req.server().list("couriers"), me)) {
            JsonObject c = e.getAsJsonObject();
            if (Data.bool(c, "enabled")) {
                JsonObject p = new JsonObject();
                p.addProperty("ID", Data.str(c, "id"));
                p.addProperty("RealName", Data.str(c, "name"));
                p.addProperty("Mobile", Data.str(c, "mobile"));
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Accepts new orders and hands them to a shipper (state 0 -> 20). Without ShipperID and with more than one
     * shipper, nothing changes and the shippers are answered for the user to choose; with one (or none) that one
     * takes them.
     */
    static JsonElement confirmOrders(Req req) {
        String me = Data.str(sign(req), "id");
        List<JsonObject> list = orders(req, me, req.get("OrderIDs"));
        for (JsonObject o : list) {
            requireState(o, 0);
        }
        JsonArray shippers = shippers(req, me);
        String shipperId = req.get("ShipperID", "").trim();
        JsonObject chosen = null;
        if (shipperId.isEmpty()) {
            if (shippers.size() > 1) {
                return Reply.compatOk(shippers);
            }
            chosen = shippers.size() == 1 ? shippers.get(0).getAsJsonObject() : null;
        } else {
            chosen = Data.find(shippers, "ID", shipperId);
            if (chosen == null) {
                throw new Req.Refused(104, "配送员不存在");
            }
        }
        String now = Data.now();
        for (JsonObject o : list) {
            o.addProperty("state", 20);
            o.addProperty("confirmTime", now);
            o.addProperty("shipTime", now);
            o.addProperty("courierId", chosen == null ? "" : Data.str(chosen, "ID"));
        }
        JsonArray data = new JsonArray();
        if (chosen != null) {
            data.add(chosen);
        }
        return Reply.compatOk(data);
    }

    /** The lines of the orders in a state, summed per goods item: id -> {ID, Name, PropertyName, Quantity, Unit, Total}. */
    static Map<String, JsonObject> goodsOf(Req req, String me, int status) {
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonObject o : orders(req, me)) {
            if (state(o) != status) {
                continue;
            }
            for (JsonElement e : lines(o)) {
                JsonObject l = e.getAsJsonObject();
                JsonObject g = sums.computeIfAbsent(Data.str(l, "goodsId"), id -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("ID", id);
                    n.addProperty("Name", Data.str(l, "name"));
                    n.addProperty("PropertyName", Data.str(l, "property"));
                    n.addProperty("Quantity", 0.0);
                    n.addProperty("Unit", Data.str(l, "unit"));
                    n.addProperty("Total", 0.0);
                    return n;
                });
                g.addProperty("Quantity", Data.money(Data.num(g, "Quantity") + Data.num(l, "realQuantity")));
                g.addProperty("Total", Data.money(Data.num(g, "Total") + lineMoney(l)));
            }
        }
        return sums;
    }

    static JsonElement goodsOrders(Req req) {
        String me = Data.str(sign(req), "id");
        List<JsonObject> list = new ArrayList<>(goodsOf(req, me, req.getInt("Status", 0)).values());
        String field = req.get("SortField", "");
        Comparator<JsonObject> by = "Name".equals(field)
                ? (a, b) -> CHINESE.compare(Data.str(a, "Name"), Data.str(b, "Name"))
                : Comparator.comparingDouble(g -> Data.num(g, "Total".equals(field) ? "Total" : "Quantity"));
        by = by.thenComparing(g -> Data.str(g, "ID"));
        list.sort(req.getBool("IsAscending", false) ? by : by.reversed());
        JsonArray rows = new JsonArray();
        list.forEach(rows::add);
        return Reply.compatPage(rows, req.getInt("PageIndex", 1), req.getInt("PageSize", 10));
    }

    /** The restaurants whose new orders hold the goods item, one line per restaurant. */
    static JsonElement goodsOrderDetail(Req req) {
        String me = Data.str(sign(req), "id");
        String goodsId = req.require("GoodsID", "商品不能为空");
        Map<String, JsonObject> byRestaurant = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : orders(req, me)) {
            if (state(o) != 0) {
                continue;
            }
            for (JsonElement e : lines(o)) {
                JsonObject l = e.getAsJsonObject();
                if (!goodsId.equals(Data.str(l, "goodsId"))) {
                    continue;
                }
                JsonObject r = byRestaurant.computeIfAbsent(Data.str(o, "restaurantId"), id -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("Name", Data.str(restaurant(req, o), "name"));
                    n.addProperty("Quantity", 0.0);
                    n.addProperty("Unit", Data.str(l, "unit"));
                    n.addProperty("Moneys", 0.0);
                    return n;
                });
                r.addProperty("Price", Data.num(l, "price"));
                r.addProperty("Quantity", Data.money(Data.num(r, "Quantity") + Data.num(l, "realQuantity")));
                r.addProperty("Moneys", Data.money(Data.num(r, "Moneys") + lineMoney(l)));
                total += lineMoney(l);
            }
        }
        if (byRestaurant.isEmpty()) {
            throw new Req.Refused(104, "没有该商品的新订单");
        }
        JsonArray list = new JsonArray();
        byRestaurant.values().forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("RestaurantList", list);
        d.addProperty("ResCount", list.size());
        d.addProperty("TotalMoney", Data.money(total));
        return Reply.compatOk(d);
    }

    /** The pick list: the goods of the orders in Status, summed per item, by name. */
    static JsonElement printGoods(Req req) {
        String me = Data.str(sign(req), "id");
        List<JsonObject> list = new ArrayList<>(goodsOf(req, me, req.getInt("Status", 0)).values());
        list.sort((a, b) -> CHINESE.compare(Data.str(a, "Name"), Data.str(b, "Name")));
        JsonArray rows = new JsonArray();
        for (JsonObject g : list) {
            JsonObject p = new JsonObject();
            p.addProperty("Name", Data.str(g, "Name"));
            p.addProperty("PropertyName", Data.str(g, "PropertyName"));
            p.addProperty("Quantity", Data.num(g, "Quantity"));
            p.addProperty("Unit", Data.str(g, "Unit"));
            rows.add(p);
        }
        return Reply.compatOk(rows);
    }

    static JsonElement printOrders(Req req) {
        String me = Data.str(sign(req), "id");
        JsonArray rows = new JsonArray();
        for (JsonObject o : orders(req, me, req.get("OrderID"))) {
            JsonObject rest = restaurant(req, o);
            JsonObject p = new JsonObject();
            p.addProperty("DealSN", Data.str(o, "sn"));
            p.addProperty("RestaurantName", Data.str(rest, "name"));
            p.addProperty("RestaurantPhone", Data.str(rest, "phone"));
            p.addProperty("RestaurantLevel", Data.str(rest, "level"));
            p.addProperty("Address", Data.str(rest, "address"));
            p.addProperty("ReceivingName", Data.str(rest, "contactName"));
            p.addProperty("ReceivingPhone", Data.str(rest, "phone"));
            p.addProperty("DealStatus", state(o));
            p.addProperty("DealStatusName", newStateName(state(o)));
            p.addProperty("OrdersMoney", money(o));
            p.addProperty("OperateTime", Data.str(o, "addTime"));
            p.addProperty("SendTime", sendTime(o));
            p.addProperty("MemoSale", Data.str(o, "remark"));
            p.addProperty("InvoiceType", invoice(o) ? "1" : "0");
            p.addProperty("InvoiceHead", Data.str(o, "invoiceHead"));
            p.addProperty("InvoiceGoodsKind", Data.str(o, "invoiceContent"));
            p.addProperty("GoodsCount", lines(o).size());
            p.add("GoodsList", newLines(o));
            rows.add(p);
        }
        return Reply.compatOk(rows);
    }

    /** The delivered quantity of one line of a shipped order (state 20). */
    static JsonElement editQuantity(Req req) {
        String me = Data.str(sign(req), "id");
        String lineId = req.require("OrderDetailID", "订单明细不能为空");
        double q = req.getDouble("Quantity", -1);
        if (q < 0 || q > 100000) {
            throw new Req.Refused(102, "数量无效");
        }
        for (JsonObject o : orders(req, me)) {
            for (JsonElement e : lines(o)) {
                JsonObject l = e.getAsJsonObject();
                if (lineId.equals(Data.str(l, "id"))) {
                    requireState(o, 20);
                    l.addProperty("realQuantity", q);
                    JsonObject d = new JsonObject();
                    d.addProperty("TDealDetailID", lineId);
                    d.addProperty("QuantitySale", q);
                    d.addProperty("TotalSale", lineMoney(l));
                    return Reply.compatOk(d);
                }
            }
        }
        throw new Req.Refused(104, "订单明细不存在");
    }

    /** Money received for shipped / received orders: state 20 or 50 -> 100. */
    static JsonElement confirmReceipts(Req req) {
        String me = Data.str(sign(req), "id");
        List<JsonObject> list = orders(req, me, req.get("OrderIDs"));
        for (JsonObject o : list) {
            requireState(o, 20, 50);
        }
        String now = Data.now();
        for (JsonObject o : list) {
            if (Data.str(o, "receiveTime").isEmpty()) {
                o.addProperty("receiveTime", now);
            }
            o.addProperty("payTime", now);
            o.addProperty("finishTime", now);
            o.addProperty("receiptRemark", req.get("Remark", ""));
            o.addProperty("state", 100);
        }
        return Reply.compatOk();
    }

    /** A reminder to the restaurant of an order to pay (state 50); kept in data "reminds". */
    static JsonElement reminds(Req req) {
        String me = Data.str(sign(req), "id");
        JsonArray reminds = req.server().list("reminds");
        for (JsonObject o : orders(req, me, req.get("OrderIDs"))) {
            requireState(o, 50);
            JsonObject r = new JsonObject();
            r.addProperty("id", Data.nextId(reminds, "M"));
            r.addProperty("supplierId", me);
            r.addProperty("orderId", Data.str(o, "id"));
            r.addProperty("restaurantId", Data.str(o, "restaurantId"));
            r.addProperty("type", req.getInt("RemindType", 0));
            r.addProperty("remark", req.get("Remark", ""));
            r.addProperty("time", Data.now());
            reminds.add(r);
        }
        return Reply.compatOk();
    }

    static JsonElement orderCount(Req req) {
        String me = Data.str(sign(req), "id");
        int[] n = new int[5];
        for (JsonObject o : orders(req, me)) {
            switch (state(o)) {
                case 0: n[0]++; break;
                case 20: n[1]++; break;
                case 50: n[2]++; break;
                case 100: n[3]++; break;
                case 200: n[4]++; break;
                default: break;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("CountUnCheck", n[0]);
        d.addProperty("CountShipping", n[1]);
        d.addProperty("CountUnpay", n[2]);
        d.addProperty("CountCompleted", n[3]);
        d.addProperty("CountCanceled", n[4]);
        return Reply.compatOk(d);
    }

    // ------------------------------------------------------------------ main API

    /** SearchTag of the order search: 1 待核单, 2 待发货, 3 配送中, 4 待付款, 5 已完成, 6 已取消, -2 all. */
    static int searchState(int tag) {
        switch (tag) {
            case 1: return 0;
            case 2: return 10;
            case 3: return 20;
            case 4: return 50;
            case 5: return 100;
            case 6: return 200;
            case -2: return -2;
            default: return -1;
        }
    }

    /** Orders filtered by state, order date range, order number and restaurant name; newest first; paged. */
    static JsonElement dealList(Req req) {
        String me = Data.str(req.requireSign(req.userId()), "id");
        int st = searchState(req.getInt("SearchTag", -2));
        LocalDate from = Data.date(req.get("OperateTimeStart", null));
        LocalDate to = Data.date(req.get("OperateTimeEnd", null));
        String sn = req.get("DealSN", "").trim();
        String name = req.get("RestaurantName", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(req, me)) {
            if ((st == -2 || state(o) == st) && inRange(Data.str(o, "addTime"), from, to)
                    && Data.str(o, "sn").contains(sn) && Data.str(restaurant(req, o), "name").contains(name)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Data.str(o, "addTime")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            JsonObject rest = restaurant(req, o);
            JsonObject area = Data.byId(req.server().list("areas"), Data.str(rest, "areaId"));
            JsonObject r = new JsonObject();
            r.addProperty("TDealID", Data.str(o, "id"));
            r.addProperty("DealSN", Data.str(o, "sn"));
            r.addProperty("DealStateName", oldStateName(state(o)));
            r.addProperty("StatusTitle", oldStateName(state(o)));
            r.addProperty("RealName", Data.str(rest, "name"));
            r.addProperty("AreaName", Data.str(area, "name"));
            r.addProperty("RestaurantAddress", Data.str(rest, "address"));
            r.addProperty("RestaurantPhone", Data.str(rest, "phone"));
            r.addProperty("OperateTime", Data.str(o, "addTime"));
            r.addProperty("AuditTime", Data.str(o, "confirmTime"));
            r.addProperty("SendTime", Data.str(o, "shipTime"));
            r.addProperty("ReceiveTime", Data.str(o, "receiveTime"));
            r.addProperty("PayFinishTime", Data.str(o, "payTime"));
            r.addProperty("CompleteTime", Data.str(o, "finishTime"));
            r.addProperty("CancelTime", Data.str(o, "cancelTime"));
            r.addProperty("SendTimeName", sendTime(o));
            r.addProperty("PayType", (int) Data.num(o, "payType"));
            r.addProperty("PayTypeTxt", payTypeText(o));
            r.addProperty("IsCanReceiveCash", state(o) == 50 && Data.num(o, "payType") == 20 ? 1 : 0);
            r.addProperty("MemoSale", Data.str(o, "remark"));
            r.addProperty("Freight", String.valueOf(Data.num(o, "freight")));
            r.addProperty("TotalSale", String.valueOf(goodsMoney(o)));
            r.addProperty("TotalMoney", String.valueOf(money(o)));
            r.addProperty("DealDetailCount", String.valueOf(lines(o).size()));
            r.addProperty("QuantityBuy", lines(o).size());
            rows.add(r);
        }
        return Reply.page(rows, req.getInt("page", 1), req.getInt("pagination", 20));
    }

    static JsonElement dealDetail(Req req) {
        String id = req.require("TDealID", "订单号不能为空");
        String me = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject o = order(req, me, id);
        JsonObject rest = restaurant(req, o);
        JsonObject area = Data.byId(req.server().list("areas"), Data.str(rest, "areaId"));
        JsonObject courier = Data.byId(req.server().list("couriers"), Data.str(o, "courierId"));
        JsonObject d = new JsonObject();
        d.addProperty("TDealID", Data.str(o, "id"));
        d.addProperty("TUserID", me);
        d.addProperty("DealSN", Data.str(o, "sn"));
        d.addProperty("DealStateName", oldStateName(state(o)));
        d.addProperty("OperateTime", Data.str(o, "addTime"));
        d.addProperty("OrderTime", Data.str(o, "addTime"));
        d.addProperty("SendTimeTypeTxt", sendTime(o));
        d.addProperty("RestaurantName", Data.str(rest, "name"));
        d.addProperty("RestaurantLevel", Data.str(rest, "level"));
        d.addProperty("AreaName", Data.str(area, "name"));
        d.addProperty("ReceiveName", Data.str(rest, "contactName"));
        d.addProperty("RestaurantAddress", Data.str(rest, "address"));
        d.addProperty("RestaurantPhone", Data.str(rest, "phone"));
        d.addProperty("Longitude", Data.str(rest, "lng"));
        d.addProperty("Dimension", Data.str(rest, "lat"));
        d.addProperty("InvoiceType", invoice(o) ? 1 : -1);
        d.addProperty("Invoice", Data.str(o, "invoiceHead"));
        d.addProperty("InvoiceHead", Data.str(o, "invoiceHead"));
        d.addProperty("InvoiceContent", Data.str(o, "invoiceContent"));
        d.addProperty("InvoiceMemo", Data.str(o, "invoiceMemo"));
        d.addProperty("Memo", Data.str(o, "remark"));
        d.addProperty("SendUserName", Data.str(courier, "name"));
        d.addProperty("SendUserPhone", Data.str(courier, "mobile"));
        d.addProperty("ConfirmTime", Data.str(o, "confirmTime"));
        d.addProperty("SendTime", Data.str(o, "shipTime"));
        d.addProperty("GetTime", Data.str(o, "receiveTime"));
        d.addProperty("PayFinishTime", Data.str(o, "payTime"));
        d.addProperty("CompleteTime", Data.str(o, "finishTime"));
        d.addProperty("CancelTime", Data.str(o, "cancelTime"));
        d.addProperty("PayType", (int) Data.num(o, "payType"));
        d.addProperty("DealGoodsCount", lines(o).size());
        d.addProperty("DealGoodsTotalMoney", money(o));
        d.addProperty("DealGoodsTotalMoneyLowest", goodsMoney(o));
        d.addProperty("DealGoodsTotalMinGeneralMoney", goodsMoney(o));
        d.addProperty("DealGoodsTotalMaxGeneralMoney", goodsMoney(o));
        d.addProperty("ActualPayMoney", money(o));
        d.addProperty("TotalCost", cost(o));
        JsonArray goods = new JsonArray();
        for (JsonElement e : lines(o)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject item = Data.byId(req.server().list("goods"), Data.str(l, "goodsId"));
            JsonObject g = new JsonObject();
            g.addProperty("TDealDetailID", Data.str(l, "id"));
            g.addProperty("GoodsId", Data.str(l, "goodsId"));
            g.addProperty("GoodsName", Data.str(l, "name"));
            g.addProperty("PropertyName", Data.str(l, "property"));
            g.addProperty("GoodsUnitSale", Data.str(l, "unit"));
            g.addProperty("GoodsUnit_buy", Data.str(l, "unit"));
            g.addProperty("GoodsPrice", Data.num(l, "price"));
            g.addProperty("GoodsLowestPrice", Data.num(l, "price"));
            g.addProperty("GoodsOriginalPrice", Data.num(l, "price"));
            g.addProperty("GoodsCount", Data.num(l, "realQuantity"));
            g.addProperty("GoodsTotalPrice", lineMoney(l));
            g.addProperty("GoodsPriceCost", Data.num(l, "costPrice"));
            g.addProperty("TotalCost", Data.money(Data.num(l, "costPrice") * Data.num(l, "realQuantity")));
            g.addProperty("ShipedCount", state(o) >= 20 && state(o) < 200 ? Data.num(l, "quantity") : 0);
            g.addProperty("IsWeighing", Data.bool(item, "weighing") ? 1 : 0);
            goods.add(g);
        }
        d.add("GoodsList", goods);
        return Reply.ok(d);
    }

    /** 核单: the verified quantities of a new (or accepted) order; state 0 -> 10. */
    static JsonElement modifyOrder(Req req) {
        String me = Data.str(req.requireSign(req.userId()), "id");
        JsonObject o = order(req, me, req.require("TDealID", "订单号不能为空"));
        requireState(o, 0, 10);
        JsonArray changes;
        try {
            changes = JsonParser.parseString(req.require("TDealDetailList", "订单明细不能为空")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Req.Refused(102, "订单明细无效");
        }
        Map<JsonObject, Double> set = new LinkedHashMap<>();
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            JsonObject l = Data.byId(lines(o), Data.str(c, "TDealDetailID"));
            double q = Data.num(c, "QuantitySale");
            if (l == null || q < 0) {
                throw new Req.Refused(102, "订单明细无效");
            }
            set.put(l, q);
        }
        set.forEach((l, q) -> l.addProperty("realQuantity", q));
        if (state(o) == 0) {
            o.addProperty("state", 10);
            o.addProperty("confirmTime", Data.now());
        }
        return okMsg("核单成功");
    }

    /** Ship an accepted order, with a courier or none (TSUserID ""); state 10 -> 20. */
    static JsonElement deliver(Req req) {
        String id = req.require("TDealID", "订单号不能为空");
        String me = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject o = order(req, me, id);
        requireState(o, 10);
        String courierId = req.get("TSUserID", "").trim();
        if (!courierId.isEmpty()) {
            JsonObject c = Data.byId(req.server().list("couriers"), courierId);
            if (c == null || !Data.str(c, "supplierId").equals(me) || !Data.bool(c, "enabled")) {
                throw new Req.Refused(104, "配送员不存在");
            }
        }
        o.addProperty("state", 20);
        o.addProperty("shipTime", Data.now());
        o.addProperty("courierId", courierId);
        return okMsg("发货成功");
    }

    /** Cancel an order not shipped yet; state 0/10 -> 200. */
    static JsonElement cancel(Req req) {
        String id = req.require("TDealID", "订单号不能为空");
        String me = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject o = order(req, me, id);
        requireState(o, 0, 10);
        o.addProperty("state", 200);
        o.addProperty("cancelTime", Data.now());
        return okMsg("取消成功");
    }

    /** Cash received for an order paid on delivery; state 50 -> 100. */
    static JsonElement confirmReceiveMoney(Req req) {
        String id = req.require("TDealID", "订单号不能为空");
        String me = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject o = order(req, me, id);
        requireState(o, 50);
        if (Data.num(o, "payType") != 20) {
            throw new Req.Refused(105, "该订单不是货到付款");
        }
        String now = Data.now();
        o.addProperty("payTime", now);
        o.addProperty("finishTime", now);
        o.addProperty("state", 100);
        return okMsg("确认成功");
    }

    /** Deletes (is_delete 1) completed or cancelled orders; signed over user_id + deal_id_list + is_delete. */
    static JsonElement setDelete(Req req) {
        String list = req.require("deal_id_list", "订单号不能为空");
        String flag = req.get("is_delete", "1");
        String me = Data.str(req.requireSign(req.userId() + list + flag), "id");
        List<JsonObject> found = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                found.add(order(req, me, e.getAsString()));
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Req.Refused(102, "订单号无效");
        }
        for (JsonObject o : found) {
            requireState(o, 100, 200);
        }
        for (JsonObject o : found) {
            o.addProperty("deleted", "1".equals(flag));
        }
        return okMsg("删除成功");
    }

    /** A complaint about a cancelled order; added to data "complaints" (ComplainApi lists them) and answered as its list row. */
    static JsonElement appeal(Req req) {
        String me = Data.str(req.requireSign(req.userId()), "id");
        JsonObject o = order(req, me, req.require("dealId", "订单号不能为空"));
        requireState(o, 200);
        String memo = req.require("Memo", "请填写投诉备注").trim();
        if (memo.length() > 150) {
            throw new Req.Refused(102, "投诉备注超过150个字");
        }
        JsonArray complaints = req.server().list("complaints");
        JsonObject c = new JsonObject();
        c.addProperty("id", Data.nextId(complaints, "A"));
        c.addProperty("supplierId", me);
        c.addProperty("orderId", Data.str(o, "id"));
        c.addProperty("dealType", req.getInt("dealType", 0));
        c.addProperty("appealType", req.getInt("appealType", 0));
        c.addProperty("memo", memo);
        c.addProperty("status", 0);
        c.addProperty("addTime", Data.now());
        c.addProperty("successTime", "");
        complaints.add(c);
        JsonArray added = new JsonArray();
        added.add(ComplainApi.row(req, req.supplier(), c));
        JsonObject r = Reply.ok(added);
        r.getAsJsonObject("status").addProperty("message", "投诉成功");
        return r;
    }
}
