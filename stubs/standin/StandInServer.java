// Stands in for the app's server (the .ashx endpoints at RELEASE_CHANNEL), which can't be had: a plain
// com.sun.net.httpserver server on 127.0.0.1 that keeps its data in memory (data/*.json, see SCHEMA.md)
// and answers through the handlers the area classes (StartApi, UserApi, OrderApi, ...) register.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
    /** The area classes whose static register(StandInServer) is called at start, when present. */
    static final String[] AREAS = {"StartApi", "UserApi", "OrderApi", "ComplainApi", "CourierApi", "FinanceApi",
            "StockApi", "GoodsApi", "RankingApi", "StatisticsApi"};

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Req> last = new HashMap<>();
    private final List<String> areas = new ArrayList<>();
    private JsonObject data = new JsonObject();
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    /** Loads the data files, registers the areas and listens on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.reset();
        s.registerAreas();
        s.listen(port);
        return s;
    }

    /** Port: args[0], else -Dstandin.port, else 8765. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8765));
        System.out.println("Stand-in server at " + s.baseUrl() + " (areas: " + s.areas + ")");
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void registerAreas() {
        for (String name : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("standin." + name, true, StandInServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method m = c.getMethod("register", StandInServer.class);
                m.invoke(null, this);
                areas.add(name);
            } catch (Exception e) {
                System.err.println("stand-in server: " + name + ".register failed");
                e.printStackTrace();
            }
        }
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The merged data (SCHEMA.md). Handlers read and change it; tests read it after settling. */
    public synchronized JsonObject data() {
        return data;
    }

    /** data()[key] as an array (an empty one is added when absent). */
    public synchronized JsonArray list(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            data.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** Registers the handler of a path ("Supplier/order/DealList.ashx"; case and a leading '/' don't matter). */
    public synchronized void on(String path, Handler handler) {
        if (handlers.put(key(path), handler) != null) {
            System.err.println("stand-in server: " + path + " registered twice; the later handler answers");
        }
    }

    /** The last request that reached path since the last reset(), or null. */
    public synchronized Req last(String path) {
        return last.get(key(path));
    }

    /** Keeps bytes to be served at GET path (e.g. an uploaded head image); dropped by reset(). */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put(key(path), bytes);
    }

    /** Reloads the data files (relative times resolved against today) and drops files and the request log. */
    public synchronized void reset() {
        data = load(dataDir());
        files.clear();
        last.clear();
    }

    private static String key(String path) {
        String p = path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p.replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
    }

    static File dataDir() {
        String prop = System.getProperty("standin.data");
        if (prop != null) {
            return new File(prop);
        }
        File d = new File(System.getProperty("user.dir"), "stubs/standin/data");
        if (d.isDirectory()) {
            return d;
        }
        try {
            File f = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                File c = new File(f, "stubs/standin/data");
                if (c.isDirectory()) {
                    return c;
                }
            }
        } catch (Exception ignored) {
            // fall through
        }
        throw new IllegalStateException("stand-in data not found: " + d.getAbsolutePath());
    }

    /** core.json first, then the other *.json alphabetically, merged at the top level. */
    static JsonObject load(File dir) {
        File[] list = dir.listFiles((f, n) -> n.endsWith(".json"));
        if (list == null) {
            throw new IllegalStateException("stand-in data not found: " + dir.getAbsolutePath());
        }
        Arrays.sort(list, (a, b) -> a.getName().equals("core.json") ? -1 : b.getName().equals("core.json") ? 1
                : a.getName().compareTo(b.getName()));
        JsonObject all = new JsonObject();
        for (File f : list) {
            JsonObject o;
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                o = JsonParser.parseReader(r).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("bad stand-in data file " + f + ": " + e.getMessage(), e);
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement old = all.get(e.getKey());
                if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                    old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else {
                    all.add(e.getKey(), e.getValue());
                }
            }
        }
        Data.resolveTimes(all, LocalDate.now());
        return all;
    }

    /** The placeholder app package served at download/<version.packageName> (a small zip, the same for a version). */
    public synchronized byte[] packageBytes() {
        JsonObject v = data.getAsJsonObject("version");
        String version = Data.str(v, "version");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            ZipEntry e = new ZipEntry("stand-in.txt");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(("Stand-in package of version " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            Req.parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase(Locale.ROOT).contains("json")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.putIfAbsent(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } else {
                    Req.parseForm(text, params);
                }
            }
            String decoded = java.net.URLDecoder.decode(path, "UTF-8").replaceAll("^/+", "");
            String k = key(decoded);
            Handler h;
            byte[] file;
            Req req = new Req(this, method, decoded, params);
            synchronized (this) {
                h = handlers.get(k);
                file = files.get(k);
                if (file == null && ("GET".equals(method) || h == null)) {
                    file = downloadFile(k);
                }
                if (h != null) {
                    last.put(k, req);
                }
            }
            if (h == null && file != null) {
                send(ex, 200, k.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : k.endsWith(".png") ? "image/png" : "image/jpeg", file);
                return;
            }
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no stand-in endpoint: /" + k).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            try {
                synchronized (this) {
                    answer = h.handle(req);
                }
            } catch (Req.Refused r) {
                answer = req.compat() ? Reply.compatFail(r.code, r.getMessage()) : Reply.fail(r.code, r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8",
                    String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            System.err.println("stand-in server: " + ex.getRequestURI() + " failed");
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] downloadFile(String k) {
        JsonObject v = data.getAsJsonObject("version");
        if (v != null && k.equals(key("download/" + Data.str(v, "packageName")))) {
            return packageBytes();
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
