// Stands in for the app server's start and account pages: login, SMS codes (the SMS itself is a stand-in:
// the code is only kept in data "smsCodes"), register, password reset, the update check and the order counts.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Random;

public final class StartApi {
    private StartApi() {
    }

    /** An SMS code can be checked for this long after it was sent. */
    static final int CODE_MINUTES = 10;
    private static final Random RANDOM = new Random();

    public static void register(StandInServer s) {
        s.on("Supplier/user/login.ashx", StartApi::login);
        s.on("SendSms.ashx", StartApi::sendSms);
        s.on("CheckSMSCode.ashx", StartApi::checkCode);
        s.on("Supplier/user/register.ashx", StartApi::register);
        s.on("Common/ResetPassWord.ashx", StartApi::resetPassword);
        s.on("Common/APPUpdate.ashx", StartApi::appUpdate);
        s.on("Supplier/order/getDealMultiStateCount.ashx", StartApi::orderCount);
        s.on("Supplier/Index/Banner.ashx", StartApi::banner);
    }

    /** The supplier whose user name (or mobile) is name, or null. */
    static JsonObject account(StandInServer s, String name) {
        JsonObject a = Data.find(s.list("suppliers"), "userName", name);
        return a != null ? a : Data.find(s.list("suppliers"), "mobile", name);
    }

    static JsonElement login(Req req) {
        String name = req.require("UserName", "用户名不能为空");
        req.requireSignNoLogin(name);
        String pw = req.require("PassWord", "密码不能为空");
        JsonObject a = account(req.server(), name.trim());
        if (a == null) {
            return Reply.fail(107, "用户名不存在");
        }
        if (!pw.equalsIgnoreCase(Data.str(a, "passwordMd5"))) {
            return Reply.fail(108, "登录密码错误");
        }
        JsonObject b = new JsonObject();
        b.addProperty("TUserID", Data.str(a, "id"));
        b.addProperty("SecurityKey", Data.str(a, "securityKey"));
        b.addProperty("JPushAlias", Data.str(a, "jpushAlias"));
        JsonArray tags = a.has("jpushTags") ? a.getAsJsonArray("jpushTags").deepCopy() : new JsonArray();
        b.add("JPushTags", tags);
        b.addProperty("IsReceiveMessage", Data.bool(a, "receiveMessage") ? 1 : 0);
        b.addProperty("UserName", Data.str(a, "userName"));
        b.addProperty("RealName", Data.str(a, "realName"));
        return Reply.ok(b);
    }

    static JsonElement sendSms(Req req) {
        String mobile = req.require("mobile", "手机号不能为空").trim();
        String type = req.get("send_sms_type", "");
        req.requireSignNoLogin(mobile + type);
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(102, "手机号格式不正确");
        }
        if (!"0".equals(type) && !"7".equals(type)) {
            return Reply.fail(102, "短信类型错误");
        }
        boolean known = Data.find(req.server().list("suppliers"), "mobile", mobile) != null;
        if ("0".equals(type) && known) {
            return Reply.fail(109, "该手机号已注册");
        }
        if ("7".equals(type) && !known) {
            return Reply.fail(104, "该手机号未注册");
        }
        JsonObject c = new JsonObject();
        c.addProperty("mobile", mobile);
        c.addProperty("type", type);
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.addProperty("time", Data.now());
        c.addProperty("checked", false);
        c.addProperty("used", false);
        req.server().list("smsCodes").add(c);
        return Reply.ok();
    }

    /** The newest code sent to mobile (of type, if type is not null), or null. */
    static JsonObject lastCode(StandInServer s, String mobile, String type) {
        JsonArray codes = s.list("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject c = codes.get(i).getAsJsonObject();
            if (mobile.equals(Data.str(c, "mobile")) && (type == null || type.equals(Data.str(c, "type")))) {
                return c;
            }
        }
        return null;
    }

    static JsonElement checkCode(Req req) {
        String mobile = req.require("mobile", "手机号不能为空").trim();
        String code = req.require("check_code", "验证码不能为空").trim();
        req.requireSignNoLogin(mobile + code);
        JsonObject c = lastCode(req.server(), mobile, null);
        if (c == null || Data.bool(c, "used") || !code.equals(Data.str(c, "code"))) {
            return Reply.fail(110, "验证码错误");
        }
        if (Data.time(Data.str(c, "time")).plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now())) {
            return Reply.fail(110, "验证码已过期");
        }
        c.addProperty("checked", true);
        return Reply.ok();
    }

    /** Takes the checked, unused code of that type sent to mobile, or refuses with 110. */
    static void useCheckedCode(StandInServer s, String mobile, String type) {
        JsonObject c = lastCode(s, mobile, type);
        if (c == null || !Data.bool(c, "checked") || Data.bool(c, "used")) {
            throw new Req.Refused(110, "请先验证手机号");
        }
        c.addProperty("used", true);
    }

    static JsonElement register(Req req) {
        String name = req.require("UserName", "用户名不能为空").trim();
        req.requireSignNoLogin(name);
        String pw = req.require("PassWord", "密码不能为空");
        String mobile = req.get("Mobile", req.get("mobile", req.get("phone", ""))).trim();
        StandInServer s = req.server();
        if (mobile.isEmpty()) {
            return Reply.fail(102, "手机号不能为空");
        }
        if (account(s, name) != null) {
            return Reply.fail(109, "用户名已存在");
        }
        if (Data.find(s.list("suppliers"), "mobile", mobile) != null) {
            return Reply.fail(109, "该手机号已注册");
        }
        useCheckedCode(s, mobile, "0");
        JsonArray all = s.list("suppliers");
        JsonObject a = new JsonObject();
        String id = String.valueOf(1001 + all.size());
        while (Data.byId(all, id) != null) {
            id = String.valueOf(Integer.parseInt(id) + 1);
        }
        a.addProperty("id", id);
        a.addProperty("userName", name);
        a.addProperty("passwordMd5", pw.toLowerCase());
        a.addProperty("seedPassword", "");
        a.addProperty("securityKey", Data.md5(id + name + System.nanoTime()));
        a.addProperty("realName", req.get("RealName", name));
        a.addProperty("contactsName", req.get("ContactsName", ""));
        a.addProperty("sex", req.getInt("Sex", 1) == 1 ? "男" : "女");
        a.addProperty("mobile", mobile);
        a.addProperty("qq", req.get("QQ", ""));
        a.addProperty("wx", req.get("WX", ""));
        a.addProperty("headImg", "");
        JsonObject first = all.size() > 0 ? all.get(0).getAsJsonObject() : new JsonObject();
        a.addProperty("agentId", req.get("AgentID", Data.str(first, "agentId")));
        a.addProperty("agentName", Data.str(first, "agentName"));
        a.addProperty("timeSettled", Data.now());
        a.addProperty("moneyUseable", 0);
        a.addProperty("moneyFrozen", 0);
        a.addProperty("cashFee", Data.num(first, "cashFee"));
        a.addProperty("receiveMessage", true);
        a.addProperty("checkPayPassword", false);
        a.addProperty("payPasswordMd5", "");
        a.addProperty("bankName", "");
        a.addProperty("bankBranch", "");
        a.addProperty("accountName", "");
        a.addProperty("accountNum", "");
        a.addProperty("jpushAlias", "supplier_" + id);
        a.add("jpushTags", new JsonArray());
        all.add(a);
        return Reply.ok();
    }

    static JsonElement resetPassword(Req req) {
        String mobile = req.require("mobile", "手机号不能为空").trim();
        req.requireSignNoLogin(mobile);
        String pw = req.require("new_password", "新密码不能为空");
        JsonObject a = Data.find(req.server().list("suppliers"), "mobile", mobile);
        if (a == null) {
            return Reply.fail(104, "该手机号未注册");
        }
        useCheckedCode(req.server(), mobile, "7");
        a.addProperty("passwordMd5", pw.toLowerCase());
        return Reply.ok();
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement appUpdate(Req req) {
        String type = req.get("app_type", "");
        String version = req.get("version", "");
        req.requireSignNoLogin(type + version);
        JsonObject v = req.server().data().getAsJsonObject("version");
        if (v == null || !type.equals(Data.str(v, "appType"))) {
            return Reply.fail(104, "没有该应用");
        }
        boolean newer = compareVersions(Data.str(v, "version"), version) > 0;
        JsonObject b = new JsonObject();
        b.addProperty("app_version_new", Data.str(v, "version"));
        b.addProperty("app_is_update", newer && Data.bool(v, "isUpdate") ? 1 : 0);
        b.addProperty("app_is_force", newer && Data.bool(v, "isForce") ? 1 : 0);
        b.addProperty("md5", Data.md5(req.server().packageBytes()));
        b.addProperty("app_network_url", req.baseUrl() + "download/" + Data.str(v, "packageName"));
        b.addProperty("app_update_description", Data.str(v, "description"));
        return Reply.ok(b);
    }

    static JsonElement orderCount(Req req) {
        JsonObject a = req.requireSign(req.userId());
        int[] n = new int[6];
        int all = 0;
        for (JsonElement e : Data.mine(req.server().list("orders"), Data.str(a, "id"))) {
            JsonObject o = e.getAsJsonObject();
            if (Data.bool(o, "deleted")) {
                continue;
            }
            all++;
            switch ((int) Data.num(o, "state")) {
                case 0: n[0]++; break;
                case 10: n[1]++; break;
                case 20: n[2]++; break;
                case 50: n[3]++; break;
                case 100: n[4]++; break;
                case 200: n[5]++; break;
                default: break;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("All_Deal_Count", all);
        b.addProperty("ShouldCheck_Deal_Count", n[0]);
        b.addProperty("ShouldDelivery_Deal_Count", n[1]);
        b.addProperty("Deliverying_Deal_Count", n[2]);
        b.addProperty("ShouldPay_Deal_Count", n[3]);
        b.addProperty("Success_Deal_Count", n[4]);
        b.addProperty("Cancel_Deal_Count", n[5]);
        return Reply.ok(b);
    }

    static JsonElement banner(Req req) {
        req.requireSign(req.userId());
        JsonArray list = new JsonArray();
        for (JsonElement e : req.server().list("banners")) {
            JsonObject bn = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            String img = Data.str(bn, "image");
            o.addProperty("picture_url", img.startsWith("http") || img.isEmpty() ? img : req.baseUrl() + img);
            o.addProperty("link_url", Data.str(bn, "link"));
            list.add(o);
        }
        JsonObject b = new JsonObject();
        b.add("banners", list);
        return Reply.ok(b);
    }
}
