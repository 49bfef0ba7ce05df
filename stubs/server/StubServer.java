package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server (the hosts under com.telnono.lib.BaseHttpConfig.BASE_URL): a small
 * working replacement on the JDK's HTTP server and Gson, with its state in memory, seeded from
 * stubs/server/seed.json. Start it with {@code java server.StubServer [port] [seed.json]} or in-process
 * with {@link #start(int)}.
 *
 * Endpoints are registered by the path the app's interfaces write (e.g. "Account/Login"); a request
 * matches the longest registered path its own path ends with, so every host prefix the app derives
 * from BASE_URL ("/community/public/", "/v2/", "/user/"...) reaches the same handler.
 */
public final class StubServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler: returns the response's data (JsonElement, String, Number, Boolean or null) or a {@link Raw}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A body sent as it is, not wrapped in {code, msg, data}. */
    public static final class Raw {
        final JsonElement body;
        public Raw(JsonElement body) { this.body = body; }
    }

    /** A 1x1 grey PNG, served for every picture (and video) the seed names. */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Class<?>, Object> apis = new HashMap<>();
    private final Store store;
    private HttpServer http;
    private String baseUrl;

    public StubServer(Store store) {
        this.store = store;
        register(new server.api.UserApi(this, store));
        register(new server.api.FeedApi(this, store));
        register(new server.api.ArticleApi(this, store));
        register(new server.api.VehicleApi(this, store));
        register(new server.api.UsedCarApi(this, store));
        register(new server.api.CampApi(this, store));
        register(new server.api.MsgApi(this, store));
        register(new server.api.CommonApi(this, store));
    }

    private void register(Object api) { apis.put(api.getClass(), api); }

    /** The handler group of that class (for the views one group borrows from another). */
    public <T> T api(Class<T> type) { return type.cast(apis.get(type)); }

    public Store store() { return store; }

    public String baseUrl() { return baseUrl; }

    public void get(String path, Handler h) { routes.put("GET " + path, h); }

    public void post(String path, Handler h) { routes.put("POST " + path, h); }

    /** Starts a server with a fresh seeded state on 127.0.0.1:port (0 picks a free port); returns it. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(Store.seeded());
        s.listen(InetAddress.getLoopbackAddress(), port);
        return s;
    }

    public void listen(InetAddress address, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        baseUrl = "http://" + address.getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Store store = args.length > 1 ? Store.load(java.nio.file.Paths.get(args[1])) : Store.seeded();
        StubServer s = new StubServer(store);
        s.listen(InetAddress.getByName("0.0.0.0"), port);
        System.out.println("stub server on port " + port + " (" + s.routes.size() + " endpoints): point"
                + " com.telnono.lib.BaseHttpConfig.BASE_URL at http://<this host>:" + port);
    }

    /** The handler whose path is the longest tail of the request path, or null. */
    Handler route(String method, String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (true) {
            Handler h = routes.get(method + " " + p);
            if (h != null) return h;
            int i = p.indexOf('/');
            if (i < 0) return null;
            p = p.substring(i + 1);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.contains("/oss/")) {
                // the object store OssServiceUtil PUTs each picture to, under its key; served back by GET
                String key = path.substring(path.indexOf("/oss/") + 5);
                byte[] file;
                synchronized (store) {
                    if ("PUT".equals(ex.getRequestMethod())) store.putUploadAt(key, Req.readAll(ex.getRequestBody()));
                    file = store.upload(key);
                }
                boolean put = "PUT".equals(ex.getRequestMethod());
                send(ex, file == null ? 404 : 200, file == null || put ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.contains("/uploads/") && "GET".equals(ex.getRequestMethod())) {
                byte[] file = store.upload(path.substring(path.lastIndexOf('/') + 1));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if ((path.contains("/share/") || path.contains("/report/")) && "GET".equals(ex.getRequestMethod())) {
                // the pages the answers link to: an article's body (its page's web view), share and report pages
                String[] p = path.substring(path.indexOf(path.contains("/share/") ? "/share/" : "/report/") + 1).split("/");
                JsonObject a;
                synchronized (store) {
                    a = p.length == 3 && p[0].equals("share") && p[1].equals("article") ? store.find("articles", p[2]) : null;
                }
                String html = a == null ? "<h3>" + String.join(" ", p) + "</h3>" : "<h3>" + escape(Store.str(a, "title")) + "</h3>" + articleBody(a);
                String host = "http://" + ex.getRequestHeaders().getFirst("Host");
                send(ex, 200, ("<html><body>" + html.replace("{host}", host) + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (path.contains("/static/") && "GET".equals(ex.getRequestMethod())) {
                // the seed's pages and pictures
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (name.endsWith(".html")) send(ex, 200, ("<html><body><h3>" + name.replace(".html", "")
                        + "</h3></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                else send(ex, 200, PLACEHOLDER_PNG, "image/png");
                return;
            }
            Handler h = route(ex.getRequestMethod(), path);
            if (h == null) {
                send(ex, 404, GSON.toJson(Req.fail(404, "接口不存在：" + path)).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            Req r = new Req(ex, store);
            JsonElement out;
            synchronized (store) {
                try {
                    Object data = h.handle(r);
                    if (data instanceof Raw) out = ((Raw) data).body;
                    else {
                        JsonObject o = Req.ok(data);
                        if (r.issuedToken != null) ex.getResponseHeaders().add("Authorization", r.issuedToken);
                        out = o;
                    }
                } catch (Req.ApiError e) {
                    out = Req.fail(e.code, e.getMessage(), e.data);
                }
            }
            // the seed writes its own address as {host}
            send(ex, 200, GSON.toJson(out).replace("{host}", r.host).getBytes(StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(Req.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** An article's text blocks (a JSON list of {type, value: {content}}) or plain text, as paragraphs, pictures and videos. */
    public static String articleBody(JsonObject a) {
        JsonElement c = a.get("content");
        StringBuilder sb = new StringBuilder();
        if (c != null && c.isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray()) {
                JsonObject o = e.isJsonObject() && e.getAsJsonObject().has("value") && e.getAsJsonObject().get("value").isJsonObject()
                        ? e.getAsJsonObject().getAsJsonObject("value") : e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (o.has("content")) sb.append("<p>").append(escape(o.get("content").getAsString())).append("</p>");
                else if (o.has("src") && "video".equals(Store.str(e.getAsJsonObject(), "type")))
                    // a tap hands the page's bridge {src, poster} for the player (JavaScriptBridge.videoView)
                    sb.append("<video src=\"").append(escape(o.get("src").getAsString())).append(o.has("poster") ? "\" poster=\"" + escape(Store.str(o, "poster")) : "")
                            .append("\" onclick=\"wfc.videoView(JSON.stringify({src: this.src, poster: this.poster}))\"></video>");
                else if (o.has("src")) sb.append("<img src=\"").append(escape(o.get("src").getAsString())).append("\">");
            }
        } else if (c != null && c.isJsonPrimitive()) sb.append("<p>").append(escape(c.getAsString())).append("</p>");
        else if (Store.str(a, "summary") != null) sb.append("<p>").append(escape(Store.str(a, "summary"))).append("</p>");
        return sb.toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }
}
