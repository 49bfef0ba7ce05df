package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the server stand-in: its parameters from the query string, a JSON body, form
 * fields and multipart parts all in one map, its files, and the user its Authorization token names.
 */
public final class Req {
    /** A refused request: answered as {code, msg} with the code the app checks for. */
    public static final class ApiError extends RuntimeException {
        public final int code;
        public final Object data;
        public ApiError(int code, String msg) { this(code, msg, null); }
        public ApiError(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    public static final int NOT_LOGGED_IN = 10000;
    public static final int TOKEN_INVALID = 10001;
    public static final int MISSING_FIELD = 10002;
    public static final int NOT_FOUND = 10004;

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    public JsonObject json = new JsonObject();
    public final String host;
    final String token;
    final com.sun.net.httpserver.Headers headers;
    final Store store;
    /** Set by a login: sent back in the Authorization header, where the app reads it. */
    public String issuedToken;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = "http://" + (h != null ? h : "127.0.0.1");
        token = ex.getRequestHeaders().getFirst("Authorization");
        headers = ex.getRequestHeaders();
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("multipart/")) parseMultipart(body, rawType);
            else if (type.contains("x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8));
            else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    json = JsonParser.parseString(s).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } else if (s.contains("=")) parseQuery(s);
            }
        }
    }

    private void parseQuery(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            if (!k.isEmpty()) params.put(k, v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String name = n.find() ? n.group(1) : "file";
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) { files.put(name + files.size(), bytes); fileNames.put(name + (files.size() - 1), f.group(1)); }
            else params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- parameters ----

    public String str(String k) { return str(k, null); }

    public String str(String k, String def) {
        String v = params.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The first of the given names that is present, or null. */
    public String any(String... ks) {
        for (String k : ks) { String v = str(k); if (v != null) return v; }
        return null;
    }

    public int num(String k, int def) {
        String v = str(k);
        if (v == null) return def;
        try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    /** A field the request must carry: refused with MISSING_FIELD otherwise. */
    public String need(String k) {
        String v = str(k);
        if (v == null) throw new ApiError(MISSING_FIELD, "缺少参数：" + k);
        return v;
    }

    public int page() { return Math.max(1, num("page", 1)); }

    /** A size of 0 (PagerRequestBean's unset size) asks for the default page. */
    public int size() { int n = num("size", num("limit", num("pagesize", num("page_size", 10)))); return n > 0 ? n : 10; }

    // ---- the caller ----

    /** A header the request carries (the app sends its place as user-lat / user-lng), or null. */
    public String header(String k) { return headers.getFirst(k); }

    /** The Authorization token the request carries, or null. */
    public String token() { return token; }

    /** The logged-in user, or null. */
    public JsonObject user() { return store.userByToken(token); }

    /** The logged-in user; refused with NOT_LOGGED_IN (or TOKEN_INVALID for a stale token) otherwise. */
    public JsonObject me() {
        JsonObject u = user();
        if (u == null) {
            if (token != null && !token.isEmpty()) throw new ApiError(TOKEN_INVALID, "登录已过期");
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The caller's user id, or 0 when not logged in. */
    public long uid() { JsonObject u = user(); return u == null ? 0 : u.get("id").getAsLong(); }

    // ---- envelopes ----

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "操作成功");
        o.add("data", StubServer.GSON.toJsonTree(data));
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    static JsonObject fail(int code, String msg) { return fail(code, msg, null); }

    static JsonObject fail(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", StubServer.GSON.toJsonTree(data));
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }
}
