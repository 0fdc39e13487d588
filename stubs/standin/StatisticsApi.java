// Stands in for the statistics pages of the app's server, computed from the supplier's orders:
// deals (completed orders, state 100, by finishTime day; money = sum(price x realQuantity) + freight),
// merchants (a restaurant is new on the day of its first not cancelled order) and revenue (income = deal money,
// outgo = sum(costPrice x realQuantity), benefit = income - outgo). The dashboard pages (latest) cover
// yesterday and the 7 / 30 / 90 days up to yesterday in 7 buckets each; the search pages cover StartDate..EndDate.
// GoodsSaleStatistics sums the order lines per goods item over the orders added in DateStart..DateEnd by state:
// finished (100), not finished (10, 20, 50), not checked (0); cancelled orders are left out.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatisticsApi {
    private StatisticsApi() {
    }

    public static void register(StandInServer s) {
        s.on("Supplier/Statistics/DealStatistics.ashx", req -> dashboard(s, req, "deal"));
        s.on("Supplier/Statistics/PurchaseStatistics.ashx", req -> dashboard(s, req, "purchase"));
        s.on("Supplier/Statistics/RevenuesStatistics.ashx", req -> dashboard(s, req, "revenues"));
        s.on("Supplier/Statistics/SearchDeal.ashx", req -> search(s, req, "deal"));
        s.on("Supplier/Statistics/SearchPurchase.ashx", req -> search(s, req, "purchase"));
        s.on("Supplier/Statistics/SearchRevenues.ashx", req -> search(s, req, "revenues"));
        s.on("Supplier/GoodsSaleStatistics.ashx", req -> goodsSale(s, req));
    }

    /** Sums of one stretch of days. */
    private static final class Sums {
        int count;
        double money;
        double maxMoney;
        double outgo;
        int newMerchants;
    }

    private static Sums sums(StandInServer s, String sid, LocalDate from, LocalDate to) {
        Sums r = new Sums();
        for (JsonObject o : RankingApi.completed(s, sid, from, to)) {
            double m = FinanceApi.money(o);
            r.count++;
            r.money += m;
            r.maxMoney = Math.max(r.maxMoney, m);
            for (JsonElement le : o.getAsJsonArray("lines")) {
                r.outgo += Data.num(le.getAsJsonObject(), "costPrice") * Data.num(le.getAsJsonObject(), "realQuantity");
            }
        }
        for (LocalDate first : firstOrders(s, sid).values()) {
            r.newMerchants += !first.isBefore(from) && !first.isAfter(to) ? 1 : 0;
        }
        r.money = Data.money(r.money);
        r.outgo = Data.money(r.outgo);
        return r;
    }

    /** restaurant id -> the day of its first not cancelled order with this supplier. */
    private static Map<String, LocalDate> firstOrders(StandInServer s, String sid) {
        Map<String, LocalDate> first = new HashMap<>();
        for (JsonElement e : Data.mine(s.list("orders"), sid)) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = Data.date(Data.str(o, "addTime"));
            if (d != null && Data.num(o, "state") != 200 && !Data.bool(o, "deleted")) {
                first.merge(Data.str(o, "restaurantId"), d, (a, b) -> a.isBefore(b) ? a : b);
            }
        }
        return first;
    }

    private static int merchantsUpTo(StandInServer s, String sid, LocalDate day) {
        int n = 0;
        for (LocalDate first : firstOrders(s, sid).values()) {
            n += first.isAfter(day) ? 0 : 1;
        }
        return n;
    }

    private static String percent(int part, int whole) {
        return String.format("%.2f%%", whole == 0 ? 0.0 : 100.0 * part / whole);
    }

    private static JsonElement dashboard(StandInServer s, Req req, String kind) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        Sums day = sums(s, sid, yesterday, yesterday);
        JsonObject b = new JsonObject();
        if ("deal".equals(kind)) {
            b.addProperty("DayCount", day.count);
            b.addProperty("DaySum", day.money);
            b.addProperty("DayMax", day.maxMoney);
        } else if ("purchase".equals(kind)) {
            int total = merchantsUpTo(s, sid, yesterday);
            b.addProperty("DayNewCount", day.newMerchants);
            b.addProperty("TotalCount", total);
            b.addProperty("DayNewPercent", percent(day.newMerchants, total));
        } else {
            b.addProperty("DayBenefit", Data.money(day.money - day.outgo));
            b.addProperty("DayIncome", day.money);
            b.addProperty("DayOutgo", String.format("%.2f", day.outgo));
        }
        b.add("DataSeven", buckets(s, sid, kind, yesterday, 7));
        b.add("DataThirty", buckets(s, sid, kind, yesterday, 30));
        b.add("DataNinety", buckets(s, sid, kind, yesterday, 90));
        return Reply.ok(b);
    }

    /** The days last-(days-1)..last in 7 consecutive buckets (the earlier ones one day longer when uneven). */
    private static JsonArray buckets(StandInServer s, String sid, String kind, LocalDate last, int days) {
        JsonArray out = new JsonArray();
        LocalDate from = last.minusDays(days - 1);
        for (int i = 0; i < 7; i++) {
            LocalDate to = from.plusDays(days / 7 + (i < days % 7 ? 1 : 0) - 1);
            Sums x = sums(s, sid, from, to);
            JsonObject d = new JsonObject();
            d.addProperty("DateDuration", from.equals(to) ? md(from) : md(from) + "-" + md(to));
            if ("deal".equals(kind)) {
                d.addProperty("TotalDealCountDuration", x.count);
                d.addProperty("TotalDealCostDuration", x.money);
            } else if ("purchase".equals(kind)) {
                d.addProperty("NewPurchaseCount", x.newMerchants);
                d.addProperty("DurationNewPurchasePercent", percent(x.newMerchants, merchantsUpTo(s, sid, to)));
            } else {
                d.addProperty("TotalCostDuration", x.money);
            }
            out.add(d);
            from = to.plusDays(1);
        }
        return out;
    }

    private static String md(LocalDate d) {
        return d.getMonthValue() + "." + d.getDayOfMonth();
    }

    private static JsonElement search(StandInServer s, Req req, String kind) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        LocalDate start = Data.date(req.get("StartDate"));
        LocalDate end = Data.date(req.get("EndDate"));
        if (start == null || end == null || start.isAfter(end)) {
            throw new Req.Refused(102, "日期不正确");
        }
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        Sums all = sums(s, sid, start, end);
        JsonObject b = new JsonObject();
        if ("deal".equals(kind)) {
            int maxCount = 0;
            double maxMoney = 0;
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                Sums x = sums(s, sid, d, d);
                maxCount = Math.max(maxCount, x.count);
                maxMoney = Math.max(maxMoney, x.money);
            }
            b.addProperty("TotalCount", all.count);
            b.addProperty("TotalMoney", all.money);
            b.addProperty("DayAvgCount", Data.money((double) all.count / days));
            b.addProperty("DayAvgMoney", Data.money(all.money / days));
            b.addProperty("DayMaxCount", maxCount);
            b.addProperty("DayMaxMoney", maxMoney);
        } else if ("purchase".equals(kind)) {
            int total = merchantsUpTo(s, sid, end);
            b.addProperty("NewCount", all.newMerchants);
            b.addProperty("TotalCount", total);
            b.addProperty("AvgCount", Data.money((double) all.newMerchants / days));
            b.addProperty("NewPercent", percent(all.newMerchants, total));
        } else {
            double benefit = Data.money(all.money - all.outgo);
            b.addProperty("TotalIncome", all.money);
            b.addProperty("TotalOutgo", all.outgo);
            b.addProperty("TotalBenefit", benefit);
            b.addProperty("AvgBenefit", Data.money(benefit / days));
        }
        return Reply.ok(b);
    }

    private static JsonElement goodsSale(StandInServer s, Req req) {
        String sid = Data.str(req.requireSign(req.userId()), "id");
        LocalDate start = Data.date(req.get("DateStart"));
        LocalDate end = Data.date(req.get("DateEnd"));
        if (start == null || end == null) {
            throw new Req.Refused(102, "日期不正确");
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("orders"), sid)) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = Data.date(Data.str(o, "addTime"));
            if (d != null && !d.isBefore(start) && !d.isAfter(end) && Data.num(o, "state") != 200 && !Data.bool(o, "deleted")) {
                orders.add(o);
            }
        }
        for (JsonObject o : orders) {
            int state = (int) Data.num(o, "state");
            String part = state == 100 ? "Fulfill" : state == 0 ? "NotVerified" : "Undone";
            for (JsonElement le : o.getAsJsonArray("lines")) {
                JsonObject l = le.getAsJsonObject();
                String key = Data.str(l, "goodsId") + "/" + Data.str(l, "property");
                JsonObject r = rows.get(key);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("GoodsName", Data.str(l, "name"));
                    r.addProperty("PropertyCaptiON", Data.str(l, "property"));
                    for (String p : new String[]{"Fulfill", "NotVerified", "Undone", "Total"}) {
                        r.addProperty(p + "Price", 0.0);
                        r.addProperty(p + "Quantity", 0.0);
                    }
                    rows.put(key, r);
                }
                double q = Data.num(l, "realQuantity");
                double m = Data.num(l, "price") * q;
                for (String p : new String[]{part, "Total"}) {
                    r.addProperty(p + "Price", Data.num(r, p + "Price") + m);
                    r.addProperty(p + "Quantity", Data.num(r, p + "Quantity") + q);
                }
            }
        }
        JsonArray all = new JsonArray();
        for (JsonObject r : rows.values()) {
            for (String k : new ArrayList<>(r.keySet())) {
                if (k.endsWith("Price") || k.endsWith("Quantity")) {
                    r.addProperty(k, Data.money(Data.num(r, k)));
                }
            }
            all.add(r);
        }
        JsonObject page = Reply.compatPage(all, req.getInt("PageIndex", 1), req.getInt("PageSize", 15));
        JsonObject data = page.getAsJsonObject("Data");
        JsonObject table = new JsonObject();
        table.add("Table", data.get("PageData"));
        data.add("PageData", table);
        return page;
    }
}
