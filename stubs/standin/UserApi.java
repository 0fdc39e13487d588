// Stands in for the app server's user-centre pages: account info and profile, head image upload, message centre,
// income/expense ledger, settings, login and pay passwords, top-up (the payment itself is a stand-in: bank pay
// orders stay unpaid), withdrawal information and requests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

public final class UserApi {
    private UserApi() {
    }

    /** Rows per page of the message centre and the ledger (the app asks page by page and stops below 10). */
    static final int PAGE_SIZE = 10;

    public static void register(StandInServer s) {
        s.on("Supplier/user/userInfo.ashx", UserApi::userInfo);
        s.on("Supplier/user/changeUserInfo.ashx", UserApi::changeUserInfo);
        s.on("Common/UploadHeadImage.ashx", UserApi::uploadHeadImage);
        s.on("Common/MessageCenter.ashx", UserApi::messageCenter);
        s.on("Common/SeeMessage.ashx", UserApi::seeMessage);
        s.on("Common/IncomePayDetail.ashx", UserApi::incomePayDetail);
        s.on("Supplier/Pay/OtherRecharge.ashx", UserApi::otherRecharge);
        s.on("Restaurant/CMB/GetPayOrder.ashx", UserApi::bankPayOrder);
        s.on("Supplier/CashInfo.ashx", UserApi::cashInfo);
        s.on("Supplier/ApplyCash.ashx", UserApi::applyCash);
        s.on("Common/WithdrawCash.ashx", UserApi::withdrawCash);
        s.on("Common/SetReceiveMessage.ashx", UserApi::setReceiveMessage);
        s.on("Common/SetCheckPayPassWord.ashx", UserApi::setCheckPayPassword);
        s.on("Supplier/user/changePassword.ashx", UserApi::changePassword);
        s.on("Common/ResetPayPassWord.ashx", UserApi::resetPayPassword);
        s.on("Common/ChangePayPassword.ashx", UserApi::changePayPassword);
    }

    /** A server path ("files/x.jpg") as a full address; "" and full addresses stay as they are. */
    static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.baseUrl() + path;
    }

    static int unread(StandInServer s, String supplierId) {
        int n = 0;
        for (JsonElement e : Data.mine(s.list("messages"), supplierId)) {
            if (!Data.bool(e.getAsJsonObject(), "read")) {
                n++;
            }
        }
        return n;
    }

    static JsonElement userInfo(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String id = Data.str(a, "id");
        JsonObject b = new JsonObject();
        b.addProperty("TAgentID", Data.str(a, "agentId"));
        b.addProperty("TAgentName", Data.str(a, "agentName"));
        b.addProperty("TUserID", id);
        b.addProperty("UserName", Data.str(a, "userName"));
        b.addProperty("Mobile", Data.str(a, "mobile"));
        b.addProperty("QQ", Data.str(a, "qq"));
        b.addProperty("WX", Data.str(a, "wx"));
        b.addProperty("RealName", Data.str(a, "realName"));
        b.addProperty("contactsName", Data.str(a, "contactsName"));
        b.addProperty("sex", Data.str(a, "sex"));
        b.addProperty("HeadImg", url(req, Data.str(a, "headImg")));
        b.addProperty("HeadImgThum", url(req, Data.str(a, "headImg")));
        double useable = Data.num(a, "moneyUseable"), frozen = Data.num(a, "moneyFrozen");
        b.addProperty("Money", Data.money(useable + frozen));
        b.addProperty("MoneyUseable", useable);
        b.addProperty("MoneyFrozen", frozen);
        b.addProperty("accountMoney", useable);
        b.addProperty("sureAccountMoney", frozen);
        b.addProperty("NewMessageCount", unread(req.server(), id));
        b.addProperty("IsNoCheckPayPassWord", Data.bool(a, "checkPayPassword") ? 1 : 0);
        b.addProperty("IsReceiveMessage", Data.bool(a, "receiveMessage") ? 1 : 0);
        b.addProperty("IsSetedPayPassWord", Data.str(a, "payPasswordMd5").isEmpty() ? 0 : 1);
        b.addProperty("TimeSettled", Data.str(a, "timeSettled"));
        return Reply.ok(b);
    }

    static JsonElement changeUserInfo(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String name = req.get("RealName", "").trim();
        if (name.isEmpty()) {
            return Reply.fail(102, "供应商名称不能为空");
        }
        String mobile = req.get("Mobile", Data.str(a, "mobile")).trim();
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return Reply.fail(102, "手机号格式不正确");
        }
        JsonObject other = Data.find(req.server().list("suppliers"), "mobile", mobile);
        if (!mobile.isEmpty() && other != null && other != a) {
            return Reply.fail(109, "该手机号已被使用");
        }
        a.addProperty("realName", name);
        a.addProperty("mobile", mobile);
        a.addProperty("qq", req.get("QQ", Data.str(a, "qq")));
        a.addProperty("wx", req.get("WX", Data.str(a, "wx")));
        if (req.has("Sex")) {
            a.addProperty("sex", req.getInt("Sex", 0) == 1 ? "男" : "女");
        }
        a.addProperty("contactsName", req.get("ContactsName", Data.str(a, "contactsName")));
        return Reply.ok();
    }

    static JsonElement uploadHeadImage(Req req) {
        JsonObject a = req.requireSign(req.userId());
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.get("head_image", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Reply.fail(102, "图片不能为空");
        }
        StandInServer s = req.server();
        JsonArray uploads = s.list("uploads");
        String path = "files/head_" + Data.str(a, "id") + "_" + (uploads.size() + 1) + ".jpg";
        s.putFile(path, bytes);
        JsonObject u = new JsonObject();
        u.addProperty("path", path);
        u.addProperty("supplierId", Data.str(a, "id"));
        u.addProperty("size", bytes.length);
        u.addProperty("time", Data.now());
        uploads.add(u);
        a.addProperty("headImg", path);
        JsonObject b = new JsonObject();
        b.addProperty("HeadImg", url(req, path));
        return Reply.ok(b);
    }

    /** The rows, newest first by the time key. */
    static List<JsonObject> newestFirst(JsonArray rows, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject o) -> Data.str(o, timeKey)).reversed());
        return list;
    }

    static JsonElement messageCenter(Req req) {
        JsonObject a = req.requireSign(req.userId());
        JsonArray out = new JsonArray();
        for (JsonObject m : newestFirst(Data.mine(req.server().list("messages"), Data.str(a, "id")), "addTime")) {
            JsonObject o = new JsonObject();
            o.addProperty("message_id", Data.str(m, "id"));
            o.addProperty("message_type", Data.str(m, "type"));
            o.addProperty("message_content", Data.str(m, "content"));
            o.addProperty("add_date", Data.fmt(Data.str(m, "addTime"), "yyyy.MM.dd HH:mm"));
            o.addProperty("is_see", Data.bool(m, "read") ? 1 : 0);
            out.add(o);
        }
        return Reply.page(out, req.getInt("page", 1), PAGE_SIZE);
    }

    static JsonElement seeMessage(Req req) {
        JsonObject a = req.requireSign(req.userId());
        JsonArray ids;
        try {
            ids = JsonParser.parseString(req.require("message_id_array", "消息不能为空")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail(102, "消息格式错误");
        }
        JsonArray mine = Data.mine(req.server().list("messages"), Data.str(a, "id"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject m = Data.byId(mine, id.getAsString());
            if (m == null) {
                return Reply.fail(104, "消息不存在");
            }
            found.add(m);
        }
        for (JsonObject m : found) {
            m.addProperty("read", true);
        }
        return Reply.ok();
    }

    static JsonElement incomePayDetail(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String type = req.get("TradeType", "1");
        JsonArray out = new JsonArray();
        for (JsonObject t : newestFirst(Data.mine(req.server().list("trades"), Data.str(a, "id")), "time")) {
            String kind = Data.str(t, "kind");
            if ("2".equals(type) && !"settle".equals(kind) || "3".equals(type) && !"withdraw".equals(kind)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("TradeDate", Data.fmt(Data.str(t, "time"), "yyyy-MM-dd"));
            o.addProperty("TradeType", Data.str(t, "typeName"));
            o.addProperty("PayType", Data.str(t, "payType"));
            o.addProperty("Money", Data.num(t, "money"));
            o.addProperty("Balance", Data.num(t, "balance"));
            out.add(o);
        }
        return Reply.page(out, req.getInt("page", 1), PAGE_SIZE);
    }

    /** The restaurant whose user name or phone is account, or null. */
    static JsonObject restaurant(StandInServer s, String account) {
        JsonObject r = Data.find(s.list("restaurants"), "userName", account);
        return r != null ? r : Data.find(s.list("restaurants"), "phone", account);
    }

    static JsonElement otherRecharge(Req req) {
        String name = req.get("UserName", "").trim();
        req.requireSign(req.userId() + req.get("UserName", ""));
        if (req.getDouble("Money", 0) <= 0) {
            return Reply.fail(102, "充值金额不正确");
        }
        JsonObject r = restaurant(req.server(), name);
        if (r == null) {
            return Reply.fail(104, "充值账户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("TUserIDTarget", Data.str(r, "id"));
        o.addProperty("RealNameTarget", Data.str(r, "name"));
        o.addProperty("MobileTarget", Data.str(r, "phone"));
        o.addProperty("UserNameTarget", Data.str(r, "userName"));
        JsonArray list = new JsonArray();
        list.add(o);
        return Reply.ok(list);
    }

    /** Bank (CMB net-pay) order for a top-up: kept in payOrders as "unpaid"; the bank page is outside. */
    static JsonElement bankPayOrder(Req req) {
        JsonObject a = req.requireSign(req.userId());
        double amount = req.getDouble("RechargeMoney", 0);
        if (amount <= 0) {
            return Reply.compatFail(102, "充值金额不正确");
        }
        JsonObject r = restaurant(req.server(), req.get("RechargeAccount", "").trim());
        if (r == null) {
            return Reply.compatFail(104, "充值账户不存在");
        }
        JsonArray orders = req.server().list("payOrders");
        LocalDateTime now = LocalDateTime.now();
        String billNo = Data.fmt(now, "MMddHH") + String.format("%04d", orders.size() + 1);
        JsonObject p = new JsonObject();
        p.addProperty("billNo", billNo);
        p.addProperty("supplierId", Data.str(a, "id"));
        p.addProperty("kind", req.get("orderPayment", "recharge"));
        p.addProperty("orderId", req.get("OrderID", ""));
        p.addProperty("account", Data.str(r, "userName"));
        p.addProperty("targetId", Data.str(r, "id"));
        p.addProperty("amount", Data.money(amount));
        p.addProperty("status", "unpaid");
        p.addProperty("time", Data.now());
        orders.add(p);
        JsonObject d = new JsonObject();
        d.addProperty("BranchID", "0571");
        d.addProperty("CoNo", "000123");
        d.addProperty("BillNo", billNo);
        d.addProperty("Amount", String.format("%.2f", amount));
        d.addProperty("Date", Data.fmt(now, "yyyyMMdd"));
        d.addProperty("ExpireTimeSpan", "30");
        d.addProperty("MerchantUrl", req.baseUrl() + "Restaurant/CMB/Notify.ashx");
        d.addProperty("MerchantPara", "recharge|" + Data.str(a, "id") + "|" + Data.str(r, "id"));
        d.addProperty("MerchantCode", "");
        d.addProperty("MerchantRetUrl", req.baseUrl() + "Restaurant/CMB/Return.ashx");
        d.addProperty("MerchantRetPara", billNo);
        d.addProperty("ContractInfo_Key", "standin");
        d.addProperty("ContractInfo_GoodType", "");
        d.addProperty("ContractInfo_PayerID", Data.str(a, "id"));
        d.addProperty("ContractInfo_PayeeID", Data.str(r, "id"));
        d.addProperty("ContractInfo_ClientIP", "127.0.0.1");
        d.addProperty("ContractInfo_Reserved", "");
        return Reply.compatOk(d);
    }

    /** The supplier's bills in status 1 (reconciled, not yet withdrawn), oldest first. */
    static List<JsonObject> withdrawable(StandInServer s, String supplierId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.mine(s.list("bills"), supplierId)) {
            JsonObject b = e.getAsJsonObject();
            if ((int) Data.num(b, "status") == 1 && Data.str(b, "cashBillId").isEmpty()) {
                list.add(b);
            }
        }
        list.sort(Comparator.comparing((JsonObject b) -> Data.str(b, "timeBilled")));
        return list;
    }

    static JsonElement cashInfo(Req req) {
        JsonObject a = req.requireSign(req.userId());
        JsonObject d = new JsonObject();
        d.addProperty("CashFee", Data.num(a, "cashFee"));
        d.addProperty("MoneyUseable", Data.num(a, "moneyUseable"));
        d.addProperty("BankName", Data.str(a, "bankName"));
        d.addProperty("BankBranch", Data.str(a, "bankBranch"));
        d.addProperty("AccountName", Data.str(a, "accountName"));
        d.addProperty("AccountNum", Data.str(a, "accountNum"));
        JsonArray bills = new JsonArray();
        for (JsonObject b : withdrawable(req.server(), Data.str(a, "id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("BillID", Data.str(b, "id"));
            o.addProperty("TimeBilled", Data.str(b, "timeBilled"));
            o.addProperty("CountDeal", b.getAsJsonArray("orderIds").size());
            o.addProperty("Total", Data.num(b, "total"));
            bills.add(o);
        }
        d.add("SupplierBills", bills);
        return Reply.compatOk(d);
    }

    /**
     * Turns every withdrawable bill into one new cash bill in status 2 (转款中): the money moves from useable to
     * frozen and the ledger gets the withdrawal. Refuses (105) when there is nothing to withdraw or no bank account.
     */
    static JsonObject withdraw(StandInServer s, JsonObject a) {
        List<JsonObject> bills = withdrawable(s, Data.str(a, "id"));
        double total = 0;
        for (JsonObject b : bills) {
            total += Data.num(b, "total");
        }
        return withdraw(s, a, bills, Data.money(total));
    }

    /**
     * Withdraws total (with the given bills, which go to status 2) as one new cash bill in status 2 (转款中).
     * Refuses (105) when there is nothing to withdraw, total is above the useable money, or there is no bank account.
     */
    static JsonObject withdraw(StandInServer s, JsonObject a, List<JsonObject> bills, double total) {
        String id = Data.str(a, "id");
        if (total <= 0 || Data.num(a, "moneyUseable") <= 0) {
            throw new Req.Refused(105, "没有可提现的金额");
        }
        if (total > Data.num(a, "moneyUseable")) {
            throw new Req.Refused(105, "提现金额不能大于可用余额");
        }
        if (Data.str(a, "accountNum").isEmpty()) {
            throw new Req.Refused(105, "请先绑定银行卡");
        }
        JsonArray cash = s.list("cashBills");
        String cid = Data.nextId(cash, "CB");
        JsonArray billIds = new JsonArray();
        for (JsonObject b : bills) {
            billIds.add(Data.str(b, "id"));
            b.addProperty("status", 2);
            b.addProperty("cashBillId", cid);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", cid);
        c.addProperty("supplierId", id);
        c.addProperty("status", 2);
        c.addProperty("timeApplied", Data.now());
        c.addProperty("timeSuccess", "");
        c.addProperty("sourceName", Data.str(a, "agentName"));
        c.addProperty("total", total);
        c.addProperty("fee", Data.num(a, "cashFee"));
        c.add("billIds", billIds);
        cash.add(c);
        a.addProperty("moneyUseable", Data.money(Data.num(a, "moneyUseable") - total));
        a.addProperty("moneyFrozen", Data.money(Data.num(a, "moneyFrozen") + total));
        JsonArray trades = s.list("trades");
        List<JsonObject> mine = newestFirst(Data.mine(trades, id), "time");
        double balance = mine.isEmpty() ? 0 : Data.num(mine.get(0), "balance");
        JsonObject t = new JsonObject();
        t.addProperty("id", Data.nextId(trades, "T"));
        t.addProperty("supplierId", id);
        t.addProperty("time", Data.now());
        t.addProperty("kind", "withdraw");
        t.addProperty("typeName", "提现");
        t.addProperty("payType", "银行卡");
        t.addProperty("money", -total);
        t.addProperty("balance", Data.money(balance - total));
        trades.add(t);
        return c;
    }

    static JsonElement applyCash(Req req) {
        JsonObject a = req.requireSign(req.userId());
        JsonObject c = withdraw(req.server(), a);
        JsonObject d = new JsonObject();
        d.addProperty("CashBillID", Data.str(c, "id"));
        d.addProperty("Total", Data.num(c, "total"));
        return Reply.compatOk(d);
    }

    /**
     * The older withdrawal page (main API; TiXianActivity): withdraws the amount asked for (Money; no bills go with
     * it), pay password checked when set to.
     */
    static JsonElement withdrawCash(Req req) {
        JsonObject a = req.requireSign(req.userId());
        if (Data.bool(a, "checkPayPassword") && !Data.str(a, "payPasswordMd5").isEmpty()
                && !req.get("PayPassWord", "").equalsIgnoreCase(Data.str(a, "payPasswordMd5"))) {
            return Reply.fail(103, "支付密码错误");
        }
        JsonObject c = withdraw(req.server(), a, new ArrayList<>(), Data.money(req.getDouble("Money", 0)));
        JsonObject b = new JsonObject();
        b.addProperty("CashBillID", Data.str(c, "id"));
        b.addProperty("Money", Data.num(c, "total"));
        return Reply.ok(b);
    }

    static JsonElement setReceiveMessage(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String v = req.require("ReceiveMessage", "参数错误");
        if (!"0".equals(v) && !"1".equals(v)) {
            return Reply.fail(102, "参数错误");
        }
        a.addProperty("receiveMessage", "1".equals(v));
        return Reply.ok();
    }

    /** Value 0 = ask for the pay password, 1 = don't (SettingActivity); sent under "ReceiveMessage" by the app. */
    static JsonElement setCheckPayPassword(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String v = req.get("CheckPayPassWord", req.get("ReceiveMessage", ""));
        if (!"0".equals(v) && !"1".equals(v)) {
            return Reply.fail(102, "参数错误");
        }
        a.addProperty("checkPayPassword", "0".equals(v));
        return Reply.ok();
    }

    static JsonElement changePassword(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String old = req.require("OldPassWord", "原密码不能为空");
        String pw = req.require("NewPassWord", "新密码不能为空");
        if (!old.equalsIgnoreCase(Data.str(a, "passwordMd5"))) {
            return Reply.fail(103, "原密码错误");
        }
        a.addProperty("passwordMd5", pw.toLowerCase());
        return Reply.ok();
    }

    static JsonElement resetPayPassword(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String pw = req.require("new_pay_password", "支付密码不能为空");
        a.addProperty("payPasswordMd5", pw.toLowerCase());
        return Reply.ok();
    }

    static JsonElement changePayPassword(Req req) {
        JsonObject a = req.requireSign(req.userId());
        String old = req.require("OldPassWord", "原支付密码不能为空");
        String pw = req.require("NewPassWord", "新支付密码不能为空");
        if (Data.str(a, "payPasswordMd5").isEmpty()) {
            return Reply.fail(105, "请先设置支付密码");
        }
        if (!old.equalsIgnoreCase(Data.str(a, "payPasswordMd5"))) {
            return Reply.fail(103, "原支付密码错误");
        }
        a.addProperty("payPasswordMd5", pw.toLowerCase());
        return Reply.ok();
    }
}
