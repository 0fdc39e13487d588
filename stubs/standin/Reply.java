// Stands in for the answer envelopes of the app's server: the main API
// {"status":{..},"backinfo":..,"pageinfo":{..}} and the compatible API {"Status":{..},"Data":..}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    private Reply() {
    }

    private static JsonObject status(int code, String name, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("code", code);
        s.addProperty("name", name);
        s.addProperty("message", message == null ? "" : message);
        s.addProperty("request_time", Data.now());
        return s;
    }

    /** {"status":{"code":200,"name":"SUCCESS","message":""},"backinfo":backinfo}. */
    public static JsonObject ok(JsonElement backinfo) {
        JsonObject r = new JsonObject();
        r.add("status", status(200, "SUCCESS", ""));
        r.add("backinfo", backinfo == null ? JsonNull.INSTANCE : backinfo);
        return r;
    }

    /** ok with an empty backinfo object. */
    public static JsonObject ok() {
        return ok(new JsonObject());
    }

    /**
     * One page (1-based; below 1 counts as 1) of all, with
     * pageinfo {allpage, thispage, pagination, alldata}. pageSize below 1 gives everything on one page.
     */
    public static JsonObject page(JsonArray all, int page, int pageSize) {
        int size = pageSize < 1 ? Math.max(all.size(), 1) : pageSize;
        int p = Math.max(page, 1);
        JsonObject r = ok(slice(all, p, size));
        JsonObject info = new JsonObject();
        info.addProperty("allpage", pages(all.size(), size));
        info.addProperty("thispage", p);
        info.addProperty("pagination", size);
        info.addProperty("alldata", all.size());
        r.add("pageinfo", info);
        return r;
    }

    /** {"status":{"code":code,"name":"FAIL","message":msg}}, with no backinfo. */
    public static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.add("status", status(code, "FAIL", msg));
        return r;
    }

    /** {"Status":{"Code":200,"Message":""},"Data":data}. */
    public static JsonObject compatOk(JsonElement data) {
        JsonObject r = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("Code", 200);
        s.addProperty("Message", "");
        r.add("Status", s);
        r.add("Data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    public static JsonObject compatOk() {
        return compatOk(null);
    }

    /**
     * Data {PageArgs {PageIndex, PageSize, TotalResults, TotalPages, Tag}, PageData [one page of all]}; the app
     * counts PageIndex from 1 (below 1 counts as 1). Handlers may add more keys to the returned
     * object's "Data" (e.g. TotalCost).
     */
    public static JsonObject compatPage(JsonArray all, int pageIndex, int pageSize) {
        int size = pageSize < 1 ? Math.max(all.size(), 1) : pageSize;
        int p = Math.max(pageIndex, 1);
        JsonObject args = new JsonObject();
        args.addProperty("PageIndex", p);
        args.addProperty("PageSize", size);
        args.addProperty("TotalResults", all.size());
        args.addProperty("TotalPages", pages(all.size(), size));
        args.addProperty("Tag", "");
        JsonObject data = new JsonObject();
        data.add("PageArgs", args);
        data.add("PageData", slice(all, p, size));
        return compatOk(data);
    }

    /** {"Status":{"Code":code,"Message":msg},"Data":null}. */
    public static JsonObject compatFail(int code, String msg) {
        JsonObject r = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("Code", code);
        s.addProperty("Message", msg == null ? "" : msg);
        r.add("Status", s);
        r.add("Data", JsonNull.INSTANCE);
        return r;
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    static JsonArray slice(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
