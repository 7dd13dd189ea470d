/*
 * Replacement for the app's REST server, which can't be had: a small working HTTP server on this
 * machine that answers the ApiService endpoints the app's jobs call (paths relative to
 * AppConfig.BASE_URL, matched without regard to case as the app spells them both ways), with JSON in
 * the shapes the app's beans parse ({"code","msg","data"}; "1000" is success, "1003" an invalid token).
 * The state lives in memory (Store) and starts from a small seed.
 * Start: BackendServer.start(port), or `java backend.BackendServer [port]`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Binds an HTTP server to the loopback address, builds the Store from the port actually bound, and
 * has each Api class register its paths through on(), which lowercases them. serve merges the
 * query string and then the body (multipart through UploadApi, otherwise form-encoded) into one
 * parameter map, so a body value replaces a query value of the same name. It then picks the first
 * registered path that the lowercased request path ends with. With no match it answers a .png path
 * with a coloured square, a files/ path with a stored upload, a web/ path with a placeholder page,
 * and anything else with 404. Each handler runs while holding the store's lock, and a byte[]
 * result goes out as PNG while anything else is written as Gson JSON.
 */
public class BackendServer {
    static final Charset UTF8 = Charset.forName("UTF-8");
    // The JDK's empty list and map can't be read by reflection on Java 9+ (Gson would fail and the
    // client get no answer): they are written as [] and {}.
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(java.util.Collections.emptyList().getClass(),
                    (com.google.gson.JsonSerializer<Object>) (src, type, context) -> new com.google.gson.JsonArray())
            .registerTypeAdapter(java.util.Collections.emptyMap().getClass(),
                    (com.google.gson.JsonSerializer<Object>) (src, type, context) -> new com.google.gson.JsonObject())
            .create();

    /** One endpoint: reads the request's parameters, answers with a JSON value. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** The parameters of one call (query string and form body together). */
    public static class Request {
        public final Map<String, String> params;
        public final Store store;
        /** This server's own address as the client reached it, ending with "/". */
        public final String baseUrl;
        /** The files of a multipart body, by field name. */
        public final Map<String, byte[]> files = new HashMap<>();

        Request(Map<String, String> params, Store store, String baseUrl) {
            this.params = params;
            this.store = store;
            this.baseUrl = baseUrl;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user named by userid and token, or null. */
        public Map<String, Object> user() {
            Map<String, Object> user = store.usersById.get(get("userid"));
            return user != null && get("token").equals(user.get("token")) ? user : null;
        }

        /** The items of one page: pageindex counts from 1, pagesize defaults to 10. */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, getInt("pagesize", 10));
            int index = Math.max(1, getInt("pageindex", 1));
            int from = Math.min(all.size(), (index - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer server;
    public final Store store;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        AccountApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        LiveApi.register(this);
        MoneyApi.register(this);
        UploadApi.register(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(Locale.ROOT), endpoint);
    }

    /** {"code":code,"msg":msg,"time":now,"data":data} */
    static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("time", System.currentTimeMillis() / 1000);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }

    static Map<String, Object> ok(Object data) {
        return reply("1000", "成功", data);
    }

    static Map<String, Object> fail(String code, String msg) {
        return reply(code, msg, null);
    }

    static Map<String, Object> tokenInvalid() {
        return fail("1003", "登录已失效，请重新登录");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] requestBody = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            UploadApi.parseMultipart(requestBody, contentType, params, files);
        } else {
            parse(new String(requestBody, UTF8), params);
        }
        String key = path.replaceFirst("^/+", "").toLowerCase(Locale.ROOT);
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        }
        Endpoint endpoint = null;
        for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
            if (key.endsWith(entry.getKey())) {
                endpoint = entry.getValue();
                break;
            }
        }
        byte[] body;
        int status = 200;
        if (endpoint == null && key.endsWith(".png")) {
            body = Captcha.solid(key);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (endpoint == null && key.startsWith("files/")
                && store.uploads.containsKey(path.replaceFirst("^/+files/", ""))) {
            body = store.uploads.get(path.replaceFirst("^/+files/", ""));
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else if (endpoint == null && key.startsWith("web/")) {
            body = ("<html><head><meta charset=\"utf-8\"></head><body><h3>播购</h3><p>" + key
                    + "</p></body></html>").getBytes(UTF8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (endpoint == null) {
            status = 404;
            body = GSON.toJson(fail("404", "no such endpoint: " + path)).getBytes(UTF8);
        } else {
            Object result;
            synchronized (store) {
                Request request = new Request(params, store,
                        "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                request.files.putAll(files);
                result = endpoint.handle(request);
            }
            body = (result instanceof byte[]) ? (byte[]) result : GSON.toJson(result).getBytes(UTF8);
            exchange.getResponseHeaders().set("Content-Type",
                    result instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on 127.0.0.1:" + backend.port());
    }
}
