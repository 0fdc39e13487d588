// Stands in for the courier pages of the app's server (Supplier/suser/getTSUserList.ashx, add.ashx, modify.ashx,
// del.ashx; enabling/disabling is a modify.ashx with IsDisable flipped) and the agent's delivery areas
// (Common/GetAgentSendArea.ashx). Computed from data "couriers" and "areas" (SCHEMA.md); add/modify/del change "couriers".
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CourierApi {
    private CourierApi() {
    }

    public static void register(StandInServer s) {
        s.on("Supplier/suser/getTSUserList.ashx", CourierApi::list);
        s.on("Supplier/suser/add.ashx", CourierApi::add);
        s.on("Supplier/suser/modify.ashx", CourierApi::modify);
        s.on("Supplier/suser/del.ashx", CourierApi::del);
        s.on("Common/GetAgentSendArea.ashx", CourierApi::areas);
    }

    /**
     * IsDisable "0" = the enabled couriers, "1" = the disabled ones (StaffInfoBean keys); one page of "pagination"
     * rows when the app sends it ("page" from 1), else all.
     */
    static JsonElement list(Req req) {
        JsonObject me = req.requireSign(req.userId());
        boolean enabled = "0".equals(req.require("IsDisable", "IsDisable不能为空"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.mine(req.server().list("couriers"), Data.str(me, "id"))) {
            JsonObject k = e.getAsJsonObject();
            if (Data.bool(k, "enabled") == enabled) {
                JsonObject b = new JsonObject();
                b.addProperty("TSUserID", Data.str(k, "id"));
                b.addProperty("SRealName", Data.str(k, "name"));
                b.addProperty("SUserName", Data.str(k, "userName"));
                b.addProperty("SUserSN", Data.str(k, "userName"));
                b.addProperty("PassWord", Data.str(k, "passwordMd5"));
                b.addProperty("SUserPhone", Data.str(k, "mobile"));
                b.addProperty("SendArea", Data.str(k, "areaNames"));
                b.addProperty("TAreaID", Data.str(k, "areaIds"));
                b.addProperty("Memo", Data.str(k, "memo"));
                b.addProperty("IsDisable", enabled ? 0 : 1);
                b.addProperty("OperateTime", Data.str(k, "addTime"));
                out.add(b);
            }
        }
        return Reply.page(out, req.getInt("page", 1), req.getInt("pagination", 0));
    }

    static JsonElement add(Req req) {
        String userName = req.require("SUserName", "请填写登录账号").trim();
        JsonObject me = req.requireSign(req.userId() + req.get("SUserName"));
        String pass = req.has("PassWOrd") ? req.get("PassWOrd") : req.get("PassWord", "");
        if (pass.isEmpty()) {
            throw new Req.Refused(102, "请填写登录密码");
        }
        JsonArray couriers = req.server().list("couriers");
        JsonObject k = new JsonObject();
        k.addProperty("id", Data.nextId(couriers, "K"));
        k.addProperty("supplierId", Data.str(me, "id"));
        k.addProperty("addTime", Data.now());
        fill(req, k, userName, pass);
        couriers.add(k);
        return Reply.ok();
    }

    static JsonElement modify(Req req) {
        JsonObject me = req.requireSign(req.userId() + req.get("TSUserID") + req.get("SUserName"));
        JsonObject k = courier(req, me);
        fill(req, k, req.require("SUserName", "请填写登录账号").trim(), req.get("PassWord", ""));
        return Reply.ok();
    }

    static JsonElement del(Req req) {
        JsonObject me = req.requireSign(req.userId() + req.get("TSUserID"));
        req.server().list("couriers").remove(courier(req, me));
        return Reply.ok();
    }

    static JsonElement areas(Req req) {
        req.requireSign(req.userId());
        JsonArray out = new JsonArray();
        for (JsonElement e : req.server().list("areas")) {
            JsonObject b = new JsonObject();
            b.addProperty("TAreaID", Data.str(e.getAsJsonObject(), "id"));
            b.addProperty("AreaCaption", Data.str(e.getAsJsonObject(), "name"));
            out.add(b);
        }
        return Reply.ok(out);
    }

    /** The calling supplier's courier TSUserID; Refused(104) when there is none. */
    static JsonObject courier(Req req, JsonObject me) {
        JsonObject k = Data.byId(Data.mine(req.server().list("couriers"), Data.str(me, "id")), req.get("TSUserID"));
        if (k == null) {
            throw new Req.Refused(104, "配送员不存在");
        }
        return k;
    }

    /** Writes the form into courier k; the login name must be unused by the other couriers. An empty password keeps the old one. */
    static void fill(Req req, JsonObject k, String userName, String pass) {
        for (JsonElement e : req.server().list("couriers")) {
            if (e.getAsJsonObject() != k && userName.equals(Data.str(e.getAsJsonObject(), "userName"))) {
                throw new Req.Refused(109, "登录账号已存在");
            }
        }
        k.addProperty("name", req.require("SRealName", "请填写姓名").trim());
        k.addProperty("userName", userName);
        if (!pass.isEmpty()) {
            k.addProperty("passwordMd5", pass);
        }
        k.addProperty("mobile", req.require("SUserPhone", "请填写手机号码").trim());
        k.addProperty("areaNames", req.get("SendArea", ""));
        k.addProperty("areaIds", req.get("TAreaID", ""));
        k.addProperty("memo", req.get("Memo", ""));
        k.addProperty("enabled", "0".equals(req.get("IsDisable", "1")));
    }
}
