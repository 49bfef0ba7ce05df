package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * What the rest of the app asks the server stand-in: app config, update check, start ads and their
 * counts, notices and tips, navigation titles, cities and location, rental cars, uploads (stored
 * and served back), upload tokens, place search (AppConfigDaoInter, CheckUpdateDaoInter,
 * HomeNavTitleDaoInter, GetCityIdDaoInter, RentalCarDaoInter, UploadFileDaoInter, VideoDaoInter,
 * GoogleSearchDaoInter, CommonApiService's ads, CommonConfigManager and the camp HttpService's config).
 */
public final class CommonApi extends Base {
    static final int FORCE_UPDATE = 90001;
    static final int UPDATE = 90002;

    public CommonApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        srv.get("common/getappconf", r -> {
            JsonObject c = config();
            JsonObject v = c.deepCopy();
            JsonObject city = s.where("cities", o -> true).isEmpty() ? null : nearest(r);
            v.add("position", city == null ? null : obj("adcode", str(city, "adcode"), "city", str(city, "name")));
            return v;
        });
        srv.post("Account/auth", r -> {
            JsonObject u = r.user();
            return obj("upload_time", u == null || str(u, "upload_time") == null ? 0 : Long.parseLong(str(u, "upload_time")));
        });
        srv.get("common/getCountry", r -> obj("iscn", 1));
        srv.post("common/checkVersion", r -> {
            // the app sends its version name as "code"
            JsonObject v = config().getAsJsonObject("version");
            String mine = r.need("code");
            JsonObject data = obj("desc", str(v, "desc"), "download_url", str(v, "download_url"));
            if (compareVersions(mine, str(v, "min_name")) < 0) throw new Req.ApiError(FORCE_UPDATE, "当前版本已停止使用", data);
            if (compareVersions(mine, str(v, "name")) < 0) throw new Req.ApiError(UPDATE, "发现新版本", data);
            return null;
        });

        // ---- ads, notices ----
        srv.get("startadv/newlist", r -> obj("advObjects", arr(views(activeAds("start"), this::ad))));
        srv.get("cms/adv/detail", r -> {
            String section = r.need("section_id");
            return obj("target_id", section, "target_type", "section", "advObjects", arr(views(activeAds(section), this::ad)));
        });
        srv.post("startadv/show", r -> { Store.bump(s.get("ads", r.need("id")), "show_num", 1); return null; });
        srv.get("startadv/clickadv", r -> { Store.bump(s.get("ads", r.need("id")), "click_num", 1); return null; });
        srv.get("notice/info", r -> {
            List<JsonObject> l = s.where("announcements", a -> r.str("type", "1").equals(str(a, "type")));
            if (l.isEmpty()) return null;
            JsonObject a = l.get(0);
            return obj("title", str(a, "title"), "content", str(a, "content"), "unique_id", str(a, "id"));
        });
        srv.get("common/tips", r -> {
            List<JsonObject> l = s.where("announcements", "type", "tips");
            return l.isEmpty() ? null : obj("title", str(l.get(0), "title"), "content", str(l.get(0), "content"), "unique_id", str(l.get(0), "id"));
        });

        // ---- navigation ----
        srv.get("cms/nav/getConfig", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : s.table("navs"))
                a.add(obj("title", str(n, "title"), "alias", str(n, "alias"), "type", str(n, "type"), "tips", num(n, "tips"),
                        "query", java.util.Base64.getEncoder().encodeToString(obj("module", "cmsv2", "type", str(n, "type"), "alias", str(n, "alias"))
                                .toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            return a;
        });
        srv.get("app/topBarConfig", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.table("topbar")) a.add(t.deepCopy());
            return a;
        });

        // ---- cities, location, rentals ----
        srv.get("city/city/list", r -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject c : s.table("cities"))
                byLetter.computeIfAbsent(str(c, "letter"), k -> new JsonArray()).add(obj("city", str(c, "name"), "cityid", str(c, "id"), "letter", str(c, "letter")));
            JsonObject list = new JsonObject();
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) list.add(e.getKey(), obj("letter", e.getKey(), "list", e.getValue()));
            return obj("list", list);
        });
        srv.get("city/city/getCode", r -> {
            JsonObject c = nearest(r);
            if (c == null) throw new Req.ApiError(Req.NOT_FOUND, "该位置附近没有城市");
            return obj("city", str(c, "name"), "cityid", str(c, "id"), "letter", str(c, "letter"));
        });
        srv.get("rv/rv/hotLists", r -> {
            List<JsonObject> l = s.where("rentals", c -> r.str("pickup_cityid") == null || r.need("pickup_cityid").equals(str(c, "cityid")));
            JsonObject page = Store.page(views(l, JsonObject::deepCopy), r);
            // RvCarData is the first car, with the page of them beside it
            JsonObject v = l.isEmpty() ? new JsonObject() : l.get(0).deepCopy();
            v.add("list", page.get("list"));
            v.add("total", page.get("total"));
            return v;
        });

        // ---- uploads ----
        srv.post("common/upload", r -> {
            if (r.files.isEmpty()) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：file");
            JsonArray a = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet())
                a.add(obj("filename", r.host + "/uploads/" + s.putUpload(r.fileNames.get(f.getKey()), f.getValue())));
            return a;
        });
        srv.post("qiniu/getUploadToken", r -> {
            r.me();
            return "stub-upload-token:" + Long.toHexString(System.nanoTime());
        });

        // ---- place search (answered like the place API, without the envelope) ----
        srv.get("queryautocomplete/json", r -> {
            String input = r.str("input", "");
            JsonArray p = new JsonArray();
            // Predictions here come only from the store's camps whose name or address matches the
            // input, then its cities whose name or province matches it. The public place
            // autocomplete service answers instead from its own place database. Each prediction
            // here carries just place_id and description, without the terms, types,
            // matched_substrings and structured_formatting fields that service also returns.
            for (JsonObject c : s.where("camps", c -> matches(c, input, "name", "address")))
                p.add(obj("place_id", "camp:" + str(c, "id"), "description", str(c, "name") + " " + str(c, "address")));
            for (JsonObject c : s.where("cities", c -> matches(c, input, "name", "province")))
                p.add(obj("place_id", "city:" + str(c, "id"), "description", str(c, "province") + str(c, "name")));
            return new StubServer.Raw(obj("status", p.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", p));
        });
        srv.get("details/json", r -> {
            String id = r.str("placeid", r.str("place_id", ""));
            JsonObject row = id.startsWith("camp:") ? s.find("camps", id.substring(5)) : id.startsWith("city:") ? s.find("cities", id.substring(5)) : null;
            // A missing or empty place id gives NOT_FOUND here, as does any id without a "camp:"
            // or "city:" prefix. The public place details service answers a missing place_id with
            // INVALID_REQUEST instead.
            if (row == null) return new StubServer.Raw(obj("status", "NOT_FOUND"));
            return new StubServer.Raw(obj("status", "OK", "result", obj("place_id", id, "name", str(row, "name"),
                    "formatted_address", str(row, "address") != null ? str(row, "address") : str(row, "province") + str(row, "name"),
                    "geometry", obj("location", obj("lat", Double.parseDouble(str(row, "lat")), "lng", Double.parseDouble(str(row, "lng")))))));
        });
    }

    /** Compares dotted version names part by part (1.10 is after 1.9). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0, q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseInt(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D.*", "")); } catch (NumberFormatException e) { return 0; }
    }

    private JsonObject config() {
        List<JsonObject> l = s.table("config");
        if (l.isEmpty()) throw new Req.ApiError(Req.NOT_FOUND, "种子数据中没有应用配置");
        return l.get(0);
    }

    private JsonObject nearest(Req r) {
        try {
            double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
            JsonObject best = null;
            double bd = Double.MAX_VALUE;
            for (JsonObject c : s.table("cities")) {
                double d = Math.abs(Double.parseDouble(str(c, "lat")) - lat) + Math.abs(Double.parseDouble(str(c, "lng")) - lng);
                if (d < bd) { bd = d; best = c; }
            }
            return best;
        } catch (Req.ApiError | NumberFormatException e) {
            return null;
        }
    }

    private JsonObject ad(JsonObject a) {
        return obj("id", str(a, "id"), "image", str(a, "image"), "label_image", str(a, "label_image"), "navigation", str(a, "navigation"),
                "stime", num(a, "stime"), "etime", num(a, "etime"));
    }

}
