// Stands in for the finance pages of the app's server: the platform bills and transfers (compatible API),
// the restaurant statements, and the older reconciliation statements (data/finance.json "financeAccounts").
// Everything is computed from the orders, bills and cash bills of data/core.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FinanceApi {
    private FinanceApi() {
    }

    public static void register(StandInServer s) {
        // platform bills (compatible API, SecurityKey + UserID, PageIndex from 1)
        s.on("Supplier/UnBilledOrders.ashx", req -> unbilledOrders(s, req));
        s.on("Supplier/Bills.ashx", req -> bills(s, req));
        s.on("Supplier/CashBills.ashx", req -> cashBills(s, req));
        s.on("Supplier/BillOrders.ashx", req -> billOrders(s, req));
        // restaurant statements
        s.on("Supplier/account/RestaurantAccountHandler.ashx", req -> shopStatements(s, req,
                req.getInt("stateaccount", -1), req.getInt("pagination", 15)));
        s.on("Supplier/account/AccountList.ashx", req -> shopStatements(s, req, req.getInt("type", -1), 15));
        s.on("Supplier/account/RestatAccInfoHandlerashx.ashx", req -> shopStatementLines(s, req));
        s.on("Supplier/order/RestaurantRecation.ashx", req -> shopStatementOrders(s, req));
        // older reconciliation statements
        s.on("Supplier/account/ShowNoConfirmAccount.ashx", req -> accounts(s, req, false));
        s.on("Supplier/account/ShowYesConfirmAccount.ashx", req -> accounts(s, req, true));
        s.on("Supplier/account/ShowAccountDetail.ashx", req -> accountDetail(s, req));
        s.on("Supplier/account/ConfirmAccount.ashx", req -> confirmAccount(s, req));
        s.on("Supplier/account/ShowAccountDetailOrder.ashx", req -> accountRestaurantOrders(s, req));
        s.on("Supplier/Account/AccountOrders.ashx", req -> accountOrders(s, req));
    }

    // ---------------------------------------------------------------- platform bills

    private static JsonElement unbilledOrders(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        List<String> billed = new ArrayList<>();
        for (JsonElement b : Data.mine(s.list("bills"), sid)) {
            for (JsonElement id : b.getAsJsonObject().getAsJsonArray("orderIds")) {
                billed.add(id.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject o : orders(s, sid)) {
            if (Data.num(o, "state") != 100 || billed.contains(Data.str(o, "id"))
                    || !inRange(Data.str(o, "finishTime"), req.get("DateStart"), req.get("DateEnd"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("TSupplierID", sid);
            r.addProperty("TDealID", Data.str(o, "id"));
            r.addProperty("TotalSale", orderedMoney(o));
            r.addProperty("TotalCost", money(o));
            r.addProperty("RealNameTUser", restaurantName(s, o));
            r.addProperty("OperateTime", Data.str(o, "addTime"));
            r.addProperty("PayFinishTime", Data.str(o, "finishTime"));
            r.addProperty("PayTypeName", payTypeName(o));
            rows.add(r);
            total += money(o);
        }
        // grouped by restaurant (the list shows the name once per group), newest first inside a group
        rows.sort(Comparator.comparing((JsonObject r) -> Data.str(r, "RealNameTUser"))
                .thenComparing(r -> Data.str(r, "PayFinishTime"), Comparator.reverseOrder()));
        JsonObject answer = Reply.compatPage(array(rows), req.getInt("PageIndex", 1), req.getInt("PageSize", 15));
        answer.getAsJsonObject("Data").addProperty("TotalCost", Data.money(total));
        return answer;
    }

    /** Bills of the supplier by Status (1 reconciled, 2 in a transfer, 8 paid out), CashBillID and dates. */
    private static JsonElement bills(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        String status = req.get("Status", "");
        String cashBillId = req.get("CashBillID", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("bills"), sid)) {
            JsonObject b = e.getAsJsonObject();
            if ((!status.isEmpty() && req.getInt("Status", -1) != (int) Data.num(b, "status"))
                    || (!cashBillId.isEmpty() && !cashBillId.equals(Data.str(b, "cashBillId")))
                    || !inRange(Data.str(b, "timeBilled"), req.get("DateStart"), req.get("DateEnd"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("BillID", Data.str(b, "id"));
            r.addProperty("TimeBilled", Data.fmt(Data.str(b, "timeBilled"), "yyyy-MM-dd"));
            r.addProperty("CountDeal", b.getAsJsonArray("orderIds").size());
            r.addProperty("Total", Data.num(b, "total"));
            r.addProperty("CashBillID", Data.str(b, "cashBillId"));
            r.addProperty("sortTime", Data.str(b, "timeBilled"));
            rows.add(r);
        }
        return Reply.compatPage(newestFirst(rows), req.getInt("PageIndex", 1), req.getInt("PageSize", 15));
    }

    /** Withdrawals (cash bills) by Status (2 转款中, 8 已转款) and the dates they were applied for. */
    private static JsonElement cashBills(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        String status = req.get("Status", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("cashBills"), sid)) {
            JsonObject c = e.getAsJsonObject();
            if ((!status.isEmpty() && req.getInt("Status", -1) != (int) Data.num(c, "status"))
                    || !inRange(Data.str(c, "timeApplied"), req.get("DateStart"), req.get("DateEnd"))) {
                continue;
            }
            int deals = 0;
            for (JsonElement id : c.getAsJsonArray("billIds")) {
                JsonObject b = Data.byId(s.list("bills"), id.getAsString());
                deals += b == null ? 0 : b.getAsJsonArray("orderIds").size();
            }
            JsonObject r = new JsonObject();
            r.addProperty("CashBillID", Data.str(c, "id"));
            r.addProperty("TimeBilled", Data.fmt(Data.str(c, "timeApplied"), "yyyy-MM-dd"));
            r.addProperty("SourceName", Data.str(c, "sourceName"));
            r.addProperty("Total", Data.num(c, "total"));
            r.addProperty("CountDeal", deals);
            r.addProperty("TimeSuccess", Data.str(c, "timeSuccess"));
            r.addProperty("sortTime", Data.str(c, "timeApplied"));
            rows.add(r);
        }
        return Reply.compatPage(newestFirst(rows), req.getInt("PageIndex", 1), req.getInt("PageSize", 15));
    }

    private static JsonElement billOrders(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        JsonObject bill = Data.byId(Data.mine(s.list("bills"), sid), req.get("BillID"));
        if (bill == null) {
            throw new Req.Refused(104, "账单不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : bill.getAsJsonArray("orderIds")) {
            JsonObject o = Data.byId(s.list("orders"), id.getAsString());
            if (o == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("BillID", Data.str(bill, "id"));
            r.addProperty("TSupplierID", sid);
            r.addProperty("TDealID", Data.str(o, "id"));
            r.addProperty("DealSN", Data.str(o, "sn"));
            r.addProperty("RestaurantName", restaurantName(s, o));
            r.addProperty("TotalCost", money(o));
            r.addProperty("TimeFinish", Data.str(o, "finishTime"));
            r.addProperty("PayTypeName", payTypeName(o));
            rows.add(r);
        }
        return Reply.compatPage(array(rows), req.getInt("PageIndex", 1), req.getInt("PageSize", 15));
    }

    // ---------------------------------------------------------------- restaurant statements
    // stateaccount 0 未收货 (orders not yet received, by order date), 1 待付款 (received, to be paid, by the
    // day received), 2 已完成 (completed, by the day completed). One statement per day.

    private static final int[][] GROUP_STATES = {{0, 10, 20}, {50}, {100}};
    private static final String[] GROUP_TIME = {"addTime", "receiveTime", "finishTime"};

    private static int group(int stateaccount) {
        if (stateaccount < 0 || stateaccount > 2) {
            throw new Req.Refused(102, "对账状态不正确");
        }
        return stateaccount;
    }

    /** The supplier's orders of a statement group, keyed by their statement day (newest day first). */
    private static Map<String, List<JsonObject>> statementDays(StandInServer s, String sid, int group) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders(s, sid)) {
            for (int st : GROUP_STATES[group]) {
                if (Data.num(o, "state") == st) {
                    list.add(o);
                }
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Data.str(o, GROUP_TIME[group])).reversed());
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject o : list) {
            days.computeIfAbsent(Data.fmt(Data.str(o, GROUP_TIME[group]), "yyyy-MM-dd"), k -> new ArrayList<>()).add(o);
        }
        return days;
    }

    private static String statementSn(String day, int group) {
        return "DZ" + day.replace("-", "") + group;
    }

    private static JsonElement shopStatements(StandInServer s, Req req, int stateaccount, int pageSize) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        int group = group(stateaccount);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> day : statementDays(s, sid, group).entrySet()) {
            if (!inRange(day.getKey(), req.get("start_time"), req.get("end_time"))) {
                continue;
            }
            double total = 0;
            List<String> shops = new ArrayList<>();
            for (JsonObject o : day.getValue()) {
                total += money(o);
                if (!shops.contains(Data.str(o, "restaurantId"))) {
                    shops.add(Data.str(o, "restaurantId"));
                }
            }
            int count = day.getValue().size();
            JsonObject r = new JsonObject();
            r.addProperty("deal_time", day.getKey());
            r.addProperty("deal_sn", statementSn(day.getKey(), group));
            r.addProperty("deal_paidmoney", text(total));
            r.addProperty("deal_paidcount", String.valueOf(count));
            r.addProperty("deal_paidshop", String.valueOf(shops.size()));
            r.addProperty("deal_avegemoney", text(total / count));
            rows.add(r);
        }
        JsonObject answer = Reply.page(array(rows), req.getInt("page", 1), pageSize);
        if (answer.getAsJsonArray("backinfo").size() == 0) {
            answer.getAsJsonObject("status").addProperty("message", "暂无更多数据");
        }
        return answer;
    }

    /** One statement (stateaccount + ordertime) split by restaurant and delivery state. */
    private static JsonElement shopStatementLines(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        int group = group(req.getInt("stateaccount", -1));
        LocalDate day = Data.date(req.get("ordertime"));
        Map<String, JsonObject> lines = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> d : statementDays(s, sid, group).entrySet()) {
            if (day == null || !day.equals(Data.date(d.getKey()))) {
                continue;
            }
            for (JsonObject o : d.getValue()) {
                int stateInt = saleState(o);
                String key = Data.str(o, "restaurantId") + "/" + stateInt;
                JsonObject r = lines.get(key);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("deal_sn", statementSn(d.getKey(), group));
                    r.addProperty("deal_time", d.getKey());
                    r.addProperty("deal_hotelname", restaurantName(s, o));
                    r.addProperty("deal_hotelId", Data.str(o, "restaurantId"));
                    r.addProperty("deal_state", saleStateName(stateInt));
                    r.addProperty("deal_stateInt", stateInt);
                    r.addProperty("money", 0.0);
                    r.addProperty("deal_ordercount", "0");
                    lines.put(key, r);
                }
                r.addProperty("money", Data.num(r, "money") + money(o));
                r.addProperty("deal_paidmoney", text(Data.num(r, "money")));
                r.addProperty("deal_ordercount", String.valueOf((int) Data.num(r, "deal_ordercount") + 1));
            }
        }
        for (JsonObject r : lines.values()) {
            r.remove("money");
        }
        return Reply.page(array(new ArrayList<>(lines.values())), req.getInt("page", 1), 15);
    }

    /** One restaurant's orders of a statement line (stateaccount, daytime, shopid, orderstatussale). */
    private static JsonElement shopStatementOrders(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        int group = group(req.getInt("stateaccount", -1));
        LocalDate day = Data.date(req.get("daytime"));
        String shopId = req.get("shopid", "");
        int stateInt = req.getInt("orderstatussale", -1);
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> d : statementDays(s, sid, group).entrySet()) {
            if (day == null || !day.equals(Data.date(d.getKey()))) {
                continue;
            }
            for (JsonObject o : d.getValue()) {
                if (!shopId.equals(Data.str(o, "restaurantId")) || saleState(o) != stateInt) {
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("deal_time", d.getKey());
                r.addProperty("deal_hotelname", restaurantName(s, o));
                r.addProperty("deal_state", orderStateName(o));
                r.addProperty("deal_sn", Data.str(o, "sn"));
                r.addProperty("deal_goodcount", text(quantity(o)).replaceAll("\\.00$", ""));
                r.addProperty("deal_goodmoney", text(money(o) - Data.num(o, "freight")));
                r.addProperty("deal_totalcost", text(money(o)));
                r.addProperty("deal_operatetime", Data.str(o, operateTimeKey(o)));
                rows.add(r);
            }
        }
        return Reply.ok(rows);
    }

    /** deal_stateInt of a statement line: 0 待发货 (new or accepted), 3 发货中 (shipped), else the order state. */
    private static int saleState(JsonObject o) {
        int st = (int) Data.num(o, "state");
        return st == 0 || st == 10 ? 0 : st == 20 ? 3 : st;
    }

    private static String saleStateName(int stateInt) {
        switch (stateInt) {
            case 0:
                return "待发货";
            case 3:
                return "发货中";
            case 50:
                return "待付款";
            default:
                return "已完成";
        }
    }

    private static String orderStateName(JsonObject o) {
        switch ((int) Data.num(o, "state")) {
            case 0:
                return "等待供应商核单";
            case 10:
                return "供应商已核单";
            case 20:
                return "供货商已发货";
            case 50:
                return "待付款";
            case 100:
                return "交易完成";
            default:
                return "已取消";
        }
    }

    private static String operateTimeKey(JsonObject o) {
        switch ((int) Data.num(o, "state")) {
            case 10:
                return "confirmTime";
            case 20:
                return "shipTime";
            case 50:
                return "receiveTime";
            case 100:
                return "finishTime";
            default:
                return "addTime";
        }
    }

    // ---------------------------------------------------------------- older reconciliation statements
    // financeAccounts[]: id, supplierId, sn, startDate, endDate, launchTime, auditTime, finishTime, confirmed.
    // A statement holds the supplier's completed orders finished between startDate and endDate.

    private static JsonObject account(StandInServer s, String sid, String id) {
        JsonObject a = Data.byId(Data.mine(s.list("financeAccounts"), sid), id);
        if (a == null) {
            throw new Req.Refused(104, "对账单不存在");
        }
        return a;
    }

    private static List<JsonObject> accountOrders(StandInServer s, JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate start = Data.date(Data.str(account, "startDate"));
        LocalDate end = Data.date(Data.str(account, "endDate"));
        for (JsonObject o : orders(s, Data.str(account, "supplierId"))) {
            LocalDate d = Data.date(Data.str(o, "finishTime"));
            if (Data.num(o, "state") == 100 && d != null && !d.isBefore(start) && !d.isAfter(end)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Data.str(o, "finishTime")).reversed());
        return list;
    }

    /** {total, cash received on delivery} of the orders. */
    private static double[] sums(List<JsonObject> orders) {
        double total = 0;
        double cash = 0;
        for (JsonObject o : orders) {
            total += money(o);
            if (Data.num(o, "payType") == 20) {
                cash += money(o);
            }
        }
        return new double[]{Data.money(total), Data.money(cash)};
    }

    private static JsonElement accounts(StandInServer s, Req req, boolean confirmed) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("financeAccounts"), sid)) {
            JsonObject a = e.getAsJsonObject();
            if (Data.bool(a, "confirmed") != confirmed) {
                continue;
            }
            double[] sum = sums(accountOrders(s, a));
            JsonObject r = new JsonObject();
            r.addProperty("TSupplierAccountID", Data.str(a, "id"));
            r.addProperty("AccountSN", Data.str(a, "sn"));
            r.addProperty("AccountStartDate", Data.str(a, "startDate"));
            r.addProperty("AccountEndDate", Data.str(a, "endDate"));
            r.addProperty("LaunchAccountDate", Data.str(a, "launchTime"));
            r.addProperty("AccountFinishDate", Data.str(a, "finishTime"));
            r.addProperty("BalanceTotalMoney", sum[0]);
            r.addProperty("ReceiveCash", sum[1]);
            r.addProperty("ThisShouldBalance", Data.money(sum[0] - sum[1]));
            r.addProperty("sortTime", Data.str(a, "startDate"));
            rows.add(r);
        }
        return Reply.page(newestFirst(rows), req.getInt("page", 1), 10);
    }

    private static JsonElement accountDetail(StandInServer s, Req req) {
        String id = req.get("TSupplierAccountID", "");
        String sid = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject a = account(s, sid, id);
        List<JsonObject> orders = accountOrders(s, a);
        Map<String, List<JsonObject>> byRestaurant = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            byRestaurant.computeIfAbsent(Data.str(o, "restaurantId"), k -> new ArrayList<>()).add(o);
        }
        JsonArray detail = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byRestaurant.entrySet()) {
            double[] sum = sums(e.getValue());
            double cost = 0;
            List<String> payTypes = new ArrayList<>();
            for (JsonObject o : e.getValue()) {
                cost += costMoney(o);
                if (!payTypes.contains(payTypeName(o))) {
                    payTypes.add(payTypeName(o));
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("RestaurantID", e.getKey());
            r.addProperty("RestaurantName", restaurantName(s, e.getValue().get(0)));
            r.addProperty("PriceCostTotalMoney", Data.money(cost));
            r.addProperty("PriceSaleTotalMoney", sum[0]);
            r.addProperty("PayType", String.join("/", payTypes));
            r.addProperty("ShouldBalance", Data.money(sum[0] - sum[1]));
            r.addProperty("CostedBalance", Data.bool(a, "confirmed") ? Data.money(sum[0] - sum[1]) : 0);
            r.addProperty("UnCostBalance", Data.bool(a, "confirmed") ? 0 : Data.money(sum[0] - sum[1]));
            r.addProperty("StatusCost", Data.bool(a, "confirmed") ? "已结算" : "未结算");
            detail.add(r);
        }
        double[] sum = sums(orders);
        JsonObject b = new JsonObject();
        b.addProperty("TSupplierAccountID", id);
        b.addProperty("AccountType", req.getInt("AccountType", 0));
        b.addProperty("AccountSN", Data.str(a, "sn"));
        b.addProperty("AccountTerm", Data.str(a, "startDate").replace("-", ".") + "-"
                + Data.str(a, "endDate").replace("-", "."));
        b.addProperty("LaunchAccountDate", Data.str(a, "launchTime"));
        b.addProperty("BalanceTotalMoney", sum[0]);
        b.addProperty("ReceiveCash", sum[1]);
        b.addProperty("ThisShouldBalance", Data.money(sum[0] - sum[1]));
        b.addProperty("CostedBalance", Data.bool(a, "confirmed") ? Data.money(sum[0] - sum[1]) : 0);
        b.addProperty("UnCostBalance", Data.bool(a, "confirmed") ? 0 : Data.money(sum[0] - sum[1]));
        b.add("AccountDetail", detail);
        return Reply.ok(b);
    }

    private static JsonElement confirmAccount(StandInServer s, Req req) {
        String id = req.get("TSupplierAccountID", "");
        String sid = Data.str(req.requireSign(req.userId() + id), "id");
        JsonObject a = account(s, sid, id);
        if (Data.bool(a, "confirmed")) {
            throw new Req.Refused(105, "该对账单已确认");
        }
        String now = Data.now();
        a.addProperty("confirmed", true);
        if (Data.str(a, "auditTime").isEmpty()) {
            a.addProperty("auditTime", now);
        }
        a.addProperty("finishTime", now);
        return Reply.ok();
    }

    private static JsonElement accountRestaurantOrders(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        JsonObject a = account(s, sid, req.get("TSupplierAccountID", ""));
        String restaurantId = req.get("TRestaurantID", "");
        JsonArray rows = new JsonArray();
        for (JsonObject o : accountOrders(s, a)) {
            if (!restaurantId.equals(Data.str(o, "restaurantId"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("FinishDate", Data.fmt(Data.str(o, "finishTime"), "yyyy-MM-dd"));
            r.addProperty("RestaurantName", restaurantName(s, o));
            r.addProperty("DealStatus", orderStateName(o));
            r.addProperty("DealSN", Data.str(o, "sn"));
            r.addProperty("DealCount", text(quantity(o)).replaceAll("\\.00$", ""));
            r.addProperty("DealMoney", text(money(o)));
            r.addProperty("FinishTime", Data.str(o, "finishTime"));
            rows.add(r);
        }
        return Reply.ok(rows);
    }

    private static JsonElement accountOrders(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        JsonObject a = account(s, sid, req.get("SupplierAccountID", ""));
        JsonArray rows = new JsonArray();
        for (JsonObject o : accountOrders(s, a)) {
            JsonObject r = new JsonObject();
            r.addProperty("DealID", Data.str(o, "id"));
            r.addProperty("DealSN", Data.str(o, "sn"));
            r.addProperty("RestaurantName", restaurantName(s, o));
            r.addProperty("TotalCost", money(o));
            r.addProperty("MoneyTotal", money(o));
            r.addProperty("DealMoney", money(o));
            r.addProperty("DealCount", quantity(o));
            r.addProperty("OperateTime", Data.str(o, "addTime"));
            r.addProperty("SendTime", Data.str(o, "shipTime"));
            r.addProperty("PayFinishTime", Data.str(o, "payTime"));
            r.addProperty("PayType", (int) Data.num(o, "payType"));
            r.addProperty("PayTypeName", payTypeName(o));
            r.addProperty("DealStateName", "已完成");
            r.addProperty("IsCanReceiveCash", 0);
            rows.add(r);
        }
        return Reply.ok(rows);
    }

    // ---------------------------------------------------------------- helpers

    /** The supplier's orders that are not deleted. */
    private static List<JsonObject> orders(StandInServer s, String sid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("orders"), sid)) {
            if (!Data.bool(e.getAsJsonObject(), "deleted")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Order money: sum(price × realQuantity) + freight. */
    static double money(JsonObject o) {
        double m = Data.num(o, "freight");
        for (JsonElement l : o.getAsJsonArray("lines")) {
            m += Data.num(l.getAsJsonObject(), "price") * Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return Data.money(m);
    }

    private static double orderedMoney(JsonObject o) {
        double m = Data.num(o, "freight");
        for (JsonElement l : o.getAsJsonArray("lines")) {
            m += Data.num(l.getAsJsonObject(), "price") * Data.num(l.getAsJsonObject(), "quantity");
        }
        return Data.money(m);
    }

    private static double costMoney(JsonObject o) {
        double m = 0;
        for (JsonElement l : o.getAsJsonArray("lines")) {
            m += Data.num(l.getAsJsonObject(), "costPrice") * Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return m;
    }

    private static double quantity(JsonObject o) {
        double q = 0;
        for (JsonElement l : o.getAsJsonArray("lines")) {
            q += Data.num(l.getAsJsonObject(), "realQuantity");
        }
        return q;
    }

    /** The compatible API names cash on delivery "现金支付" (BillAdapter compares with it). */
    private static String payTypeName(JsonObject o) {
        return Data.num(o, "payType") == 20 ? "现金支付" : "余额支付";
    }

    private static String restaurantName(StandInServer s, JsonObject o) {
        return Data.str(Data.byId(s.list("restaurants"), Data.str(o, "restaurantId")), "name");
    }

    private static String text(double v) {
        return String.format("%.2f", Data.money(v));
    }

    /** Whether the date of time lies between start and end ("yyyy-M-d" or ""; "" leaves that side open). */
    private static boolean inRange(String time, String start, String end) {
        LocalDate d = Data.date(time);
        LocalDate from = Data.date(start);
        LocalDate to = Data.date(end);
        if (from == null && to == null) {
            return true;
        }
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** Sorts by the helper key "sortTime" (newest first) and drops it. */
    private static JsonArray newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> Data.str(r, "sortTime")).reversed());
        for (JsonObject r : rows) {
            r.remove("sortTime");
        }
        return array(rows);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
