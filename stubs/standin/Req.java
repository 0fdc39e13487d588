// Stands in for an HTTP request as the app's server pages read it: the form fields of a POST
// (or the query string of a GET), plus the signature checks the server makes.
package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    /** The fixed key the app signs with before login (BasePresenter.generatePortPasswordNoLogin). */
    public static final String NO_LOGIN_KEY = "supplysecretary.port";
    /** The request keys that carry the calling user's id, in the order they are looked at. */
    private static final String[] USER_KEYS = {"TUserID", "UserID", "user_id", "sp_userid", "SupplierId"};

    /** Thrown to refuse a request; the server answers fail(code, message) (compatFail for the compatible API). */
    public static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final StandInServer server;
    private final String path;
    private final String method;
    private final Map<String, String> params;

    public Req(StandInServer server, String method, String path, Map<String, String> params) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    /** Parses "a=1&b=%E4%B8%AD" (UTF-8) into map, keeping the first value of a repeated key. */
    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }

    public StandInServer server() {
        return server;
    }

    /** The path without the leading '/', as the client sent it. */
    public String path() {
        return path;
    }

    public String method() {
        return method;
    }

    public Map<String, String> params() {
        return params;
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public boolean has(String k) {
        return params.containsKey(k);
    }

    /** The field's text, or null when absent. */
    public String get(String k) {
        return params.get(k);
    }

    /** The field's text, or def when absent or null-ish ("null"). */
    public String get(String k, String def) {
        String v = params.get(k);
        return v == null || "null".equals(v) ? def : v;
    }

    public int getInt(String k, int def) {
        String v = get(k, null);
        try {
            return v == null ? def : (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double getDouble(String k, double def) {
        String v = get(k, null);
        try {
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "true"/"1" = true, "false"/"0" = false, otherwise def. */
    public boolean getBool(String k, boolean def) {
        String v = get(k, null);
        if (v == null) {
            return def;
        }
        v = v.trim();
        if ("true".equalsIgnoreCase(v) || "1".equals(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v) || "0".equals(v)) {
            return false;
        }
        return def;
    }

    /** True for the compatible API (the request is signed with SecurityKey). */
    public boolean compat() {
        return params.containsKey("SecurityKey");
    }

    /** The calling user's id: TUserID, UserID, user_id, sp_userid or SupplierId, whichever is sent first; null if none. */
    public String userId() {
        for (String k : USER_KEYS) {
            String v = get(k, null);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** The calling supplier account (suppliers[] row of userId()), or null. */
    public JsonObject supplier() {
        return Data.byId(server.list("suppliers"), userId());
    }

    /** The signature the request carries: SecurityKey if sent, else port_password. */
    public String signature() {
        return compat() ? get("SecurityKey") : get("port_password");
    }

    /**
     * Checks that the signature is md5(securityKey + x), securityKey being the calling supplier's, and returns
     * that supplier; throws Refused(101, "签名错误") otherwise (also when the user is unknown).
     */
    public JsonObject requireSign(String x) {
        JsonObject s = supplier();
        String sig = signature();
        if (s == null || sig == null || !sig.equalsIgnoreCase(Data.md5(Data.str(s, "securityKey") + x))) {
            throw new Refused(101, "签名错误");
        }
        return s;
    }

    /** Checks that the signature is md5("supplysecretary.port" + x); throws Refused(101, "签名错误") otherwise. */
    public void requireSignNoLogin(String x) {
        String sig = signature();
        if (sig == null || !sig.equalsIgnoreCase(Data.md5(NO_LOGIN_KEY + x))) {
            throw new Refused(101, "签名错误");
        }
    }

    /** The field's text; throws Refused(102, msg) when it is absent or blank. */
    public String require(String k, String msg) {
        String v = get(k, null);
        if (v == null || v.trim().isEmpty()) {
            throw new Refused(102, msg);
        }
        return v;
    }

    @Override
    public String toString() {
        return method + " /" + path + " " + params;
    }
}
