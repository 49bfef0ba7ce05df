/*
 * Registers GET and POST camp routes on the given server, with handlers that read Req parameters
 * and query or change tables of the shared Store, answering with Gson objects. Lists keep camps of
 * status 1 and sort them by rounded great-circle kilometres from the caller's coordinates, or by
 * descending score, before paging with Store.pageItems. A top-level comment must score from 0 to
 * 5, and posting one resets the camp's score to the one-decimal mean of its scored top-level
 * comments. Adding a camp takes two calls: camp/add inserts it with status 0 and returns option
 * lists; camp/complete, allowed only for its creator, fills it in and sets status 2. Reverse
 * geocoding picks the seeded city with the smallest sum of latitude and longitude differences.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Camps for the server stand-in: nearby lists and search, detail (by uuid or code), photos,
 * comments with scores, replies and likes, collects, shares, corrections, adding a camp in two
 * steps, a user's camps, the camp tab's home, and reverse geocoding (CamperDaoInter, the camp calls
 * of ArticleDaoInter and PublishDynamicsDaoInter, and com.dradetia.car.http.HttpService).
 */
public final class CampApi extends Base {
    public CampApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        srv.get("camp/list", r -> {
            List<JsonObject> l = s.where("camps", c -> num(c, "status") == 1 && matches(c, r.str("search"), "name", "address")
                    && (r.num("type", 0) == 0 || r.num("type", 0) == num(c, "type")));
            int within = r.num("distance", 0);
            if (within > 0) l.removeIf(c -> distance(c, r) > within);
            if ("score".equals(r.str("sort")) || "2".equals(r.str("sort"))) l.sort(Comparator.comparingDouble(c -> -num(c, "score")));
            else l.sort(Comparator.comparingInt(c -> distance(c, r)));
            return Store.pageItems(views(l, c -> camp(c, r)), r);
        });
        srv.get("camp/search", r -> {
            String k = r.any("search", "keyword", "name", "title", "input");
            return Store.pageItems(views(s.where("camps", c -> num(c, "status") == 1 && matches(c, k, "name", "address")), c -> camp(c, r)), r);
        });
        srv.get("camp/home", r -> {
            List<JsonObject> l = s.where("camps", c -> num(c, "status") == 1);
            l.sort(Comparator.comparingInt(c -> distance(c, r)));
            return obj("camp_list", Store.arr(views(l.subList(0, Math.min(6, l.size())), c -> camp(c, r))),
                    "deault_rvauth", rvAuth(r.user()), "weather", weather(r.str("adcode")));
        });
        srv.get("camp/info", r -> detail(byField("uuid", r.need("uuid")), r));
        srv.get("camp/getIdByCode", r -> detail(byField("coding", r.need("coding")), r));
        srv.get("camp/imgList", r -> {
            JsonObject c = s.get("camps", r.need("id"));
            JsonArray l = new JsonArray();
            for (String img : strings(c, "imgs")) l.add(obj("img", img, "created_at", str(c, "created_at"), "author", author(str(c, "user_id"), r)));
            for (JsonObject cm : s.where("comments", o -> "camp".equals(str(o, "kind")) && str(c, "id").equals(str(o, "target_id"))))
                for (String img : strings(cm, "imgpath")) l.add(obj("img", img, "created_at", str(cm, "created_at"), "author", author(str(cm, "user_id"), r)));
            return obj("list", l);
        });
        srv.get("camp/myCamp", r -> {
            long me = r.me().get("id").getAsLong();
            boolean collected = "1".equals(r.str("type"));
            List<JsonObject> l = s.where("camps", c -> collected ? s.has("collect:camp", me, str(c, "id")) : String.valueOf(me).equals(str(c, "user_id")));
            return Store.pageItems(views(l, c -> {
                JsonObject v = camp(c, r);
                v.addProperty("status", num(c, "status"));
                v.addProperty("failure_reason", str(c, "failure_reason"));
                return v;
            }), r);
        });

        // ---- comments ----
        srv.get("camp/replyList", r -> campComments(r.any("id", "c_id", "uuid"), r));
        srv.post("camp/reply", r -> {
            JsonObject c = campOf(r.any("c_id", "id"));
            String reply = r.str("reply_id");
            if (reply == null || "0".equals(reply)) {
                double score = Double.parseDouble(r.str("score", "0"));
                if (score < 0 || score > 5) throw new Req.ApiError(Req.MISSING_FIELD, "评分超出范围");
            }
            JsonObject v = comment("camp", "camps", str(c, "id"), reply, r);
            rescore(c);
            return v;
        });
        srv.post("camp/replyCredit", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.get("comment/campreplylist", r -> replies(r, "camp"));
        srv.get("comment/replylist", r -> replies(r, null));
        srv.post("comment/campreplydel", r -> deleteComment(r.need("id"), r) ? null : null);
        srv.post("comment/replydel", r -> deleteComment(r.need("id"), r) ? null : null);
        srv.post("comment/addreply", r -> {
            JsonObject parent = s.get("comments", r.need("id"));
            JsonObject c = addComment(str(parent, "kind"), str(parent, "target_id"), str(parent, "id"), r);
            return commentView(c, r, false);
        });
        srv.post("comment/credit", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");

        // ---- a user's actions on a camp ----
        srv.post("camp/collect", r -> {
            JsonObject c = campOf(r.any("id", "c_id", "uuid"));
            return s.toggle("collect:camp", r.me().get("id").getAsLong(), str(c, "id")) ? "1" : "0";
        });
        srv.post("camp/shareCamp", r -> {
            JsonObject me = r.me();
            JsonObject c = campOf(r.any("id", "c_id", "uuid"));
            s.insert("posts", obj("user_id", str(me, "id"), "content", r.str("content", ""), "camp_id", str(c, "id"), "type", "0",
                    "img", new JsonArray(), "address", str(c, "address"), "read_num", 0, "reply_num", 0, "credit_num", 0, "forward_num", 0));
            return null;
        });
        srv.post("camp/putError", r -> {
            JsonObject me = r.me();
            JsonObject c = campOf(r.any("id", "c_id", "camp_id", "uuid"));
            JsonObject report = obj("kind", "camp_error", "target_id", str(c, "id"), "user_id", str(me, "id"));
            for (java.util.Map.Entry<String, String> e : r.params.entrySet()) report.addProperty("field_" + e.getKey(), e.getValue());
            s.insert("reports", report);
            return null;
        });
        srv.post("camp/add", r -> {
            JsonObject me = r.me();
            String lat = r.need("lat"), lng = r.need("lng");
            JsonObject c = s.insert("camps", obj("user_id", str(me, "id"), "lat", lat, "lng", lng, "type", r.num("type", 1),
                    "province", r.str("province"), "city", r.str("city"), "country", r.str("country"), "status", 0,
                    "uuid", UUID.randomUUID().toString(), "score", 0, "imgs", new JsonArray()));
            c.addProperty("coding", String.format("C%06d", num(c, "id")));
            JsonObject type = s.find("camp_types", r.num("type", 1));
            return obj("id", str(c, "id"), "scale", options("scale"), "service", options("service"),
                    "feature_service", options("feature_service"),
                    "price", obj("desc", "价格说明", "type", Store.arr(views(s.table("price_types"), p -> obj("id", str(p, "id"), "name", str(p, "name"))))),
                    "address", geocode(lat, lng).get("formatted_address").getAsString(), "addressName", str(c, "city"),
                    "campTypeName", type == null ? null : str(type, "name"));
        });
        srv.post("camp/complete", r -> {
            JsonObject me = r.me();
            JsonObject c = s.get("camps", r.need("id"));
            if (!str(me, "id").equals(str(c, "user_id"))) throw new Req.ApiError(20050, "这不是你的营地");
            c.addProperty("name", r.need("name"));
            for (String k : new String[]{"address", "introduce", "open_date", "open_time", "price", "price_type", "telephone", "website", "scale", "service", "feature_service"})
                if (r.str(k) != null) c.addProperty(k, r.str(k));
            c.add("imgs", list(r.str("imgs")));
            if (c.getAsJsonArray("imgs").size() > 0) c.addProperty("imgcover", c.getAsJsonArray("imgs").get(0).getAsString());
            if (r.num("score", 0) > 0) c.addProperty("score", r.num("score", 0));
            c.addProperty("status", 2); // waiting for review
            return null;
        });
        srv.get("map/geocoder", r -> {
            String[] at = r.str("location", "").split(",");
            return obj("result", geocode(r.str("lat", at.length == 2 ? at[0] : null), r.str("lng", at.length == 2 ? at[1] : null)));
        });
    }

    /** The caller's certified RV as CampHomeInfoBean.DeaultRvauth ({"default": ...}), empty without one. */
    private JsonObject rvAuth(JsonObject u) {
        JsonObject m = u == null ? null : s.find("models", str(u, "default_rv_id"));
        if (m == null || str(u, "rv_type_name") == null) return new JsonObject();
        return obj("default", obj("car_photo", str(m, "poster"), "plate_number", str(u, "plate_number"), "rv_type_name", str(u, "rv_type_name")));
    }

    /** The seeded weather of the city the adcode falls in (a city's code without its trailing 00s begins it), as CampHomeInfoBean.Weather; null for another place. */
    private JsonObject weather(String adcode) {
        for (JsonObject c : s.where("cities", c -> adcode != null && str(c, "adcode") != null && adcode.startsWith(str(c, "adcode").replaceAll("(00)+$", ""))))
            for (JsonObject w : s.where("weathers", "city_id", str(c, "id")))
                return obj("temperature", str(w, "temperature"), "weather", str(w, "weather"), "icon", str(w, "icon"));
        return null;
    }

    private JsonArray options(String group) {
        JsonArray a = new JsonArray();
        for (JsonObject o : s.where("camp_options", "group", group))
            a.add(obj("id", num(o, "id"), "name", str(o, "name"), "icon", str(o, "icon"), "choice_icon", str(o, "icon"),
                    "is_choice", 0, "is_default", 0));
        return a;
    }

    private JsonObject byField(String field, String value) {
        List<JsonObject> l = s.where("camps", field, value);
        if (l.isEmpty()) throw new Req.ApiError(Req.NOT_FOUND, "营地不存在");
        return l.get(0);
    }

    /** A camp by id or uuid. */
    private JsonObject campOf(String key) {
        if (key == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：id");
        JsonObject c = s.find("camps", key);
        return c != null ? c : byField("uuid", key);
    }

    /** Kilometres from the caller's lat/lng: the request's, else the user-lat / user-lng headers the app sends (0 without either). */
    private static int distance(JsonObject c, Req r) {
        return km(r.str("lat", r.header("user-lat")), r.str("lng", r.header("user-lng")), str(c, "lat"), str(c, "lng"));
    }

    private static int km(String lat1, String lng1, String lat2, String lng2) {
        try {
            double la1 = Double.parseDouble(lat1), lo1 = Double.parseDouble(lng1);
            double la2 = Double.parseDouble(lat2), lo2 = Double.parseDouble(lng2);
            double dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
            double a = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(dLo / 2), 2);
            return (int) Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A camp as CampNearbyData / ArticleValueBean / MyCampData. */
    private JsonObject camp(JsonObject c, Req r) {
        String price = str(c, "price");
        return obj("id", num(c, "id"), "uuid", str(c, "uuid"), "name", str(c, "name"), "imgcover", str(c, "imgcover"),
                "lat", str(c, "lat"), "lng", str(c, "lng"), "price", price, "scale", num(c, "scale"),
                "score", num(c, "score") == 0 && str(c, "score") != null ? Double.parseDouble(str(c, "score")) : (double) num(c, "score"),
                "type", num(c, "type"), "distance", distance(c, r), "address", str(c, "address"),
                "province", str(c, "province"), "city", str(c, "city"), "country", str(c, "country"),
                "free", "-1".equals(price), "unKnow", price == null || price.isEmpty() || "-2".equals(price));
    }

    private JsonObject detail(JsonObject c, Req r) {
        JsonObject v = camp(c, r);
        v.addProperty("id", str(c, "id"));
        for (String k : new String[]{"coding", "introduce", "open_time", "telephone", "website", "created_at"}) v.addProperty(k, str(c, k));
        v.add("author", author(str(c, "user_id"), r));
        v.addProperty("imgcount", strings(c, "imgs").length);
        JsonArray service = new JsonArray();
        for (String id : strings(c, "service")) {
            JsonObject o = s.find("camp_options", id);
            if (o != null) service.add(obj("id", num(o, "id"), "name", str(o, "name"), "icon", str(o, "icon")));
        }
        v.add("service", service);
        v.addProperty("collect", r.uid() != 0 && s.has("collect:camp", r.uid(), str(c, "id")));
        v.add("replylist", campComments(str(c, "id"), r));
        List<JsonObject> near = s.where("camps", o -> o != c && num(o, "status") == 1);
        near.sort(Comparator.comparingInt(o -> km(str(c, "lat"), str(c, "lng"), str(o, "lat"), str(o, "lng"))));
        v.add("nearlist", Store.arr(views(near.subList(0, Math.min(3, near.size())), o -> camp(o, r))));
        v.add("wechat_share", share(str(c, "name"), str(c, "introduce"), str(c, "imgcover"), r.host + "/share/camp/" + str(c, "uuid")));
        return v;
    }

    private JsonObject campComments(String key, Req r) {
        JsonObject c = campOf(key);
        JsonObject page = commentPage("camp", str(c, "id"), r);
        page.addProperty("count", page.get("total").getAsInt());
        return page;
    }

    /** The replies under one comment (the dradetia discussion screens). */
    private JsonObject replies(Req r, String kind) {
        JsonObject parent = s.get("comments", r.need("id"));
        if (kind != null && !kind.equals(str(parent, "kind"))) throw new Req.ApiError(Req.NOT_FOUND, "营地评论不存在");
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject c : comments(str(parent, "kind"), str(parent, "target_id"), str(parent, "id"))) {
            JsonObject v = commentView(c, r, false);
            v.addProperty("is_landlord", str(c, "user_id").equals(str(parent, "user_id")) ? 1 : 0);
            l.add(v);
        }
        JsonObject page = Store.page(l, r);
        page.add("detail", commentView(parent, r, false));
        return page;
    }

    /** The camp's score is the mean of its scored top-level comments. */
    private void rescore(JsonObject c) {
        double sum = 0;
        int n = 0;
        for (JsonObject o : comments("camp", str(c, "id"), "0")) {
            double v = Double.parseDouble(str(o, "score") == null ? "0" : str(o, "score"));
            if (v > 0) { sum += v; n++; }
        }
        if (n > 0) c.addProperty("score", Math.round(sum / n * 10) / 10.0);
    }

    /** The nearest seeded city to a point, as a reverse-geocoding result. */
    JsonObject geocode(String lat, String lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject c : s.table("cities")) {
            try {
                double d = Math.abs(Double.parseDouble(str(c, "lat")) - Double.parseDouble(lat)) + Math.abs(Double.parseDouble(str(c, "lng")) - Double.parseDouble(lng));
                if (d < bestD) { bestD = d; best = c; }
            } catch (Exception ignored) {
            }
        }
        if (best == null) return obj("formatted_address", "", "addressComponent", obj());
        return obj("formatted_address", str(best, "province") + str(best, "name"),
                "addressComponent", obj("province", str(best, "province"), "city", str(best, "name"), "district", "", "town", "", "street", "",
                        "adcode", str(best, "adcode"), "country", "中国"));
    }
}
