// Helpers over the stand-in server's in-memory data (stands in for the app's server database):
// lookups, ids, times and md5, as described in SCHEMA.md.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Data {
    private Data() {
    }

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Pattern RELATIVE = Pattern.compile("@([+-]?\\d+)(?: (\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");

    public static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    public static String today() {
        return LocalDate.now().format(DATE);
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (start of day); null for ""/null/unparsable. */
    public static LocalDateTime time(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            if (s.length() <= 10) {
                return LocalDate.parse(s, DATE).atStartOfDay();
            }
            return LocalDateTime.parse(s, TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The date part of "yyyy-MM-dd[ HH:mm:ss]"; also accepts "yyyy-M-d"; null for ""/null/unparsable. */
    public static LocalDate date(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        String d = s.trim().split(" ")[0];
        try {
            String[] p = d.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String fmt(LocalDateTime t, String pattern) {
        return t == null ? "" : t.format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Re-formats a data time ("yyyy-MM-dd HH:mm:ss") with another pattern; "" stays "". */
    public static String fmt(String dataTime, String pattern) {
        return fmt(time(dataTime), pattern);
    }

    /** Lowercase hex md5 of the UTF-8 bytes (same as BasePresenter.md5). */
    public static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first object in array whose key equals value (as text), or null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject byId(JsonArray array, String id) {
        return find(array, "id", id);
    }

    /** The rows whose supplierId is supplierId (the same objects, not copies). */
    public static JsonArray mine(JsonArray array, String supplierId) {
        JsonArray out = new JsonArray();
        if (array != null) {
            for (JsonElement e : array) {
                if (e.isJsonObject() && str(e.getAsJsonObject(), "supplierId").equals(supplierId)) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** prefix + (the largest number after prefix among the ids + 1). */
    public static String nextId(JsonArray array, String prefix) {
        long max = 0;
        if (array != null) {
            for (JsonElement e : array) {
                String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : "";
                if (id.startsWith(prefix)) {
                    try {
                        max = Math.max(max, Long.parseLong(id.substring(prefix.length())));
                    } catch (NumberFormatException ignored) {
                        // not one of ours
                    }
                }
            }
        }
        return prefix + (max + 1);
    }

    /** The value as text ("" if absent or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return false;
        }
        String s = e.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /** Rounds money to cents. */
    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Turns "@-3 10:30" / "@-3" / "@1" (relative to today) into absolute times/dates, in place. */
    static JsonElement resolveTimes(JsonElement e, LocalDate today) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet().toArray(new String[0])) {
                o.add(k, resolveTimes(o.get(k), today));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i), today));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate d = today.plusDays(Long.parseLong(m.group(1)));
                if (m.group(2) == null) {
                    return new com.google.gson.JsonPrimitive(d.format(DATE));
                }
                LocalDateTime t = d.atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                        m.group(4) == null ? 0 : Integer.parseInt(m.group(4)));
                return new com.google.gson.JsonPrimitive(t.format(TIME));
            }
        }
        return e;
    }
}
