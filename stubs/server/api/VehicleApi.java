/*
 * Answers the vehicle routes registered in routes() from rows of the shared Store: brands, series,
 * models, dealers, articles, comments, praises, sales people and per-user collect sets. Each
 * handler looks its rows up with s.get, s.find or s.where and shapes them through the private view
 * builders, so every model passes through model() or modelDetail(), which join its series, brand
 * and level and the dealers whose rv_ids list the model's id. Counts, scores and flags are worked
 * out again on every request: a model's score is the mean of its praise rows rounded to one
 * decimal (praises 4 and 5 give 4.5), or its own score field when it has none. is_collect is read
 * from the caller's collect set only when the request carries a user id, and is 0 otherwise. The
 * only writes are s.insert and s.toggle calls from the comment, collect, credit and consult
 * routes; consult looks up each chosen dealer before inserting that dealer's enquiry row.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Vehicles for the server stand-in: brands, series, models, their configs and images, dealers,
 * news and videos, comments, collects, owners' praise, ranks, filters and search (VehicleDaoInter,
 * VehiclePraiseDaoInter, SearchDaoInter's dealer and vehicle search, ApiService, CommonApiService's
 * brand sales).
 */
public final class VehicleApi extends Base {
    public VehicleApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        srv.get("fc/rvbrand/list", r -> brandIndex(r));
        srv.get("fc/Rvseries/list", r -> views(s.where("series", "brand_id", r.need("brand_id")), o -> series(o, r)));
        srv.get("fc/rvBrand/home", r -> obj("top_url", r.host + "/uploads/rank", "brandlist", brandIndex(r),
                "recommendlist", arr(views(s.where("brands", b -> num(b, "is_recommend") == 1), this::brand)),
                "serieslist", arr(views(s.where("series", o -> !s.where("models", "s_id", str(o, "id")).isEmpty()),
                        o -> asModel(series(o, r), s.where("models", "s_id", str(o, "id")).get(0), false))), "conflist", conf().get("conflist"),
                "rvlist", arr(views(s.where("models", m -> num(s.find("series", str(m, "s_id")), "is_hot") == 1),
                        m -> asModel(series(s.find("series", str(m, "s_id")), r), m, true)))));
        srv.get("fc/rvBrand/detail", r -> {
            JsonObject b = s.get("brands", r.need("id"));
            JsonObject totals = new JsonObject();
            for (int st = 1; st <= 5; st++) {
                final String status = String.valueOf(st);
                totals.addProperty("sale_" + st, String.valueOf(s.where("models", m -> status.equals(str(m, "sale_status"))
                        && str(b, "id").equals(str(s.find("series", str(m, "s_id")), "brand_id"))).size()));
            }
            JsonObject v = brand(b);
            v.addProperty("describe", str(b, "describe"));
            v.addProperty("poster", str(b, "poster"));
            v.addProperty("consult_tel", str(b, "consult_tel"));
            v.add("sale_status_total", totals);
            JsonObject circle = s.find("circles", str(b, "circle_id"));
            if (circle != null) v.add("circle_info", srv.api(FeedApi.class).circleView(circle, r));
            v.add("feeds_list", new JsonArray());
            v.add("wechat_share", share(str(b, "name"), str(b, "describe"), str(b, "logo"), r.host + "/share/brand/" + str(b, "id")));
            return v;
        });
        srv.get("fc/rvBrand/info", r -> {
            JsonObject b = s.get("brands", r.need("id"));
            JsonObject v = brand(b);
            v.addProperty("describe", str(b, "describe"));
            v.addProperty("poster", str(b, "poster"));
            v.add("serieslist", arr(views(s.where("series", "brand_id", str(b, "id")), o -> series(o, r))));
            // the brand's introduction page (VehicleBrandInfoDetailData) reads the text and the dealers of its models
            v.addProperty("introduce", str(b, "describe"));
            v.add("list", arr(views(s.where("dealers", d -> s.where("models", m -> has(d, "rv_ids", str(m, "id"))
                    && str(b, "id").equals(str(s.find("series", str(m, "s_id")), "brand_id"))).size() > 0), d -> dealer(d, r))));
            return v;
        });
        srv.get("fc/rvSeries/info", r -> {
            JsonObject o = s.get("series", r.need("id"));
            List<JsonObject> models = s.where("models", "s_id", str(o, "id"));
            int images = 0;
            for (JsonObject m : models) images += imageCount(m);
            return obj("info", series(o, r), "rv_id", models.isEmpty() ? null : str(models.get(0), "id"),
                    "is_agency", models.stream().anyMatch(m -> !s.where("dealers", d -> has(d, "rv_ids", str(m, "id"))).isEmpty()) ? 1 : 0,
                    "imgcount", images, "modellist", arr(views(models, m -> model(m, r))),
                    "comment", commentPage("series", str(o, "id"), r), "newslist", news("series_id", str(o, "id"), r),
                    "videolist", videos("series_id", str(o, "id"), r),
                    "wechat_share", share(str(o, "name"), null, str(o, "poster"), r.host + "/share/series/" + str(o, "id")));
        });
        srv.get("fc/Rv/getList", r -> views(s.where("models", "s_id", r.need("s_id")), m -> model(m, r)));
        srv.get("fc/Rv/getListByBrandId", r -> {
            String brand = r.need("brand_id");
            return new StubServer.Raw(listResponse(views(s.where("models", m -> brand.equals(str(s.find("series", str(m, "s_id")), "brand_id"))), m -> model(m, r)), r));
        });
        srv.get("fc/rv/getListByBrandWirhS", r -> {
            // the brand page's tab of one sale status: the brand's models grouped by series (VehicleModeListResponse)
            String status = r.str("sale_status");
            List<JsonElement> sections = new ArrayList<>();
            for (JsonObject o : s.where("series", "brand_id", r.need("brand_id"))) {
                List<JsonElement> l = views(s.where("models", m -> str(o, "id").equals(str(m, "s_id")) && (status == null || status.equals(str(m, "sale_status")))), m -> {
                    JsonObject v = model(m, r);
                    v.addProperty("series_name", str(o, "name"));
                    v.addProperty("brand_id", str(o, "brand_id"));
                    return v;
                });
                if (!l.isEmpty()) sections.add(obj("name", str(o, "name"), "list", arr(l)));
            }
            return new StubServer.Raw(listResponse(sections, r));
        });
        srv.get("fc/Rv/detail", r -> modelDetail(s.get("models", r.need("id")), r));
        srv.get("fc/rv/associate", r -> {
            String k = r.str("keyword");
            return obj("barandlist", arr(views(s.where("brands", b -> matches(b, k, "name", "e_name")), b -> obj("id", str(b, "id"), "name", str(b, "name")))),
                    "serieslist", arr(views(s.where("series", o -> matches(o, k, "name")), o -> obj("id", str(o, "id"), "name", str(o, "name")))),
                    "modellist", arr(views(s.where("models", m -> matches(m, k, "name")), m -> obj("id", str(m, "id"), "name", str(m, "name")))));
        });
        srv.get("fc/rvImg/modellist", r -> images(List.of(s.get("models", r.need("id"))), r));
        srv.get("fc/rvImg/serieslist", r -> images(s.where("models", "s_id", r.need("s_id")), r));
        srv.get("fc/rv/newsList", r -> obj("list", news("rv_id", need(r, "rv_id", "id"), r)));
        srv.get("fc/rvSeries/newsList", r -> obj("list", r.str("s_id") == null && r.str("rv_id") != null ? news("rv_id", r.str("rv_id"), r) : news("series_id", need(r, "s_id", "id"), r)));
        srv.get("fc/rvagency/newsList", r -> obj("list", news("agency_id", r.need("id"), r)));
        srv.get("fc/Rvseries/videolist", r -> videos("series_id", need(r, "s_id", "id"), r));
        srv.get("fc/rv/videolist", r -> videos("rv_id", need(r, "rv_id", "id"), r));
        // the model's viewing videos (VehicleVideoApi): a page of them as {list, page, count, size}
        srv.get("fc/rv/videokanche", r -> {
            List<JsonElement> l = new ArrayList<>();
            videos("rv_id", need(r, "rv_id", "id"), r).forEach(l::add);
            return Store.page(l, r);
        });

        // ---- dealers ----
        srv.get("fc/Rv/agencyList", r -> views(s.where("dealers", d -> has(d, "rv_ids", r.need("id"))
                && (r.str("cityid") == null || r.str("cityid").equals(str(d, "cityid")))), d -> dealer(d, r)));
        srv.get("fc/rvagency/rvList", r -> Store.pageItems(views(models(s.get("dealers", r.need("id"))), m -> model(m, r)), r));
        srv.get("fc/Agencyrv/info", r -> {
            JsonObject m = s.get("models", r.need("id"));
            // the asker (VehicleEnquiryData.author): the form takes their phone, and reads it logged out too
            JsonObject me = r.uid() == 0 ? null : s.find("users", r.uid());
            JsonObject author = me == null ? new JsonObject() : author(r.uid(), r);
            if (me != null) author.addProperty("tel", str(me, "tel"));
            return obj("info", model(m, r), "agency_list", arr(views(s.where("dealers", d -> has(d, "rv_ids", str(m, "id"))), d -> dealer(d, r))),
                    "author", author);
        });
        srv.get("fc/rvagency/info", r -> {
            JsonObject d = s.get("dealers", r.need("id"));
            List<JsonObject> models = models(d);
            JsonArray newsList = news("agency_id", str(d, "id"), r);
            return obj("info", dealer(d, r), "rv_list", arr(views(models.subList(0, Math.min(4, models.size())), m -> model(m, r))),
                    "rv_is_more", models.size() > 4 ? 1 : 0, "news_list", newsList, "news_is_more", 0);
        });
        srv.get("fc/rvagency/imgList", r -> {
            JsonArray a = new JsonArray();
            for (String img : strings(s.get("dealers", r.need("id")), "imgs")) a.add(obj("img", img));
            return a;
        });
        srv.post("fc/rvagency/collect", r -> collect("dealer", "dealers", r));
        srv.post("fc/rvagency/consult", r -> {
            // an enquiry or a viewing appointment, sent to each chosen dealer of the model
            JsonObject m = s.get("models", r.need("rv_id"));
            String tel = r.need("contact_tel");
            JsonArray dealers = r.json.has("agency_id") && r.json.get("agency_id").isJsonArray() ? r.json.getAsJsonArray("agency_id") : list(r.str("agency_id"));
            if (dealers.size() == 0) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：agency_id");
            for (JsonElement d : dealers) {
                s.get("dealers", d.getAsString());
                s.insert("consults", obj("rv_id", str(m, "id"), "agency_id", d.getAsString(), "contact_tel", tel,
                        "contact_person", r.str("contact_person"), "city", r.str("city"), "type", r.num("type", 1),
                        "user_id", r.uid() == 0 ? null : String.valueOf(r.uid())));
            }
            return true;
        });
        srv.post("fc/rv/collect", r -> collect("model", "models", r));
        srv.get("fc/rvAgency/myAgency", r -> {
            long me = r.me().get("id").getAsLong();
            return Store.pageItems(views(s.where("dealers", d -> s.has("collect:dealer", me, str(d, "id"))),
                    d -> obj("id", str(d, "id"), "name", str(d, "name"), "address", str(d, "address"))), r);
        });
        srv.get("fc/rv/myRv", r -> {
            long me = r.me().get("id").getAsLong();
            return Store.pageItems(views(s.where("models", m -> s.has("collect:model", me, str(m, "id"))), m -> model(m, r)), r);
        });
        srv.get("fc/rvagency/search", r -> Store.page(views(s.where("dealers", d -> matches(d, r.any("keyword", "search", "name"), "name", "address", "major")
                && (r.str("cityid") == null || r.str("cityid").equals(str(d, "cityid")))), d -> dealer(d, r)), r));
        srv.get("fc/rv/search", r -> {
            String k = r.any("keyword", "search", "title");
            List<JsonElement> models = views(s.where("models", m -> matches(m, k, "name")), m -> model(m, r));
            List<JsonElement> dealers = views(s.where("dealers", d -> matches(d, k, "name", "major")), d -> dealer(d, r));
            JsonObject out = Store.page(new ArrayList<>(), r);
            out.add("fcmodellist", Store.pageItems(models, r));
            out.add("modellist", out.get("fcmodellist"));
            out.addProperty("fcmodelcount", models.size());
            out.add("agencylist", Store.pageItems(dealers, r));
            out.addProperty("agencycount", dealers.size());
            out.add("fcbarandlist", arr(views(s.where("brands", b -> matches(b, k, "name", "e_name")), this::brand)));
            out.add("barandlist", out.get("fcbarandlist"));
            out.addProperty("count", models.size() + dealers.size());
            return out;
        });

        // ---- comments ----
        srv.get("fc/comment/rvlist", r -> commentPage("model", r.need("id"), r));
        srv.get("fc/comment/serieslist", r -> commentPage("series", r.need("id"), r));
        srv.post("fc/comment/rvadd", r -> comment("model", "models", need(r, "id", "rv_id", "article_id", "post_id"), r.str("parent_id", r.str("reply_id")), r));
        srv.post("fc/comment/seriesadd", r -> comment("series", "series", need(r, "id", "s_id", "article_id", "post_id"), r.str("parent_id", r.str("reply_id")), r));
        srv.post("fc/comment/credit", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");

        // ---- ranks, filters ----
        srv.get("fc/rank/menulist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : s.table("levels")) a.add(obj("level", num(l, "id"), "name", str(l, "name")));
            return a;
        });
        srv.get("fc/rank/list", r -> {
            int level = r.num("level", 0);
            List<JsonObject> l = s.where("models", m -> level == 0 || level == num(s.find("series", str(m, "s_id")), "level"));
            l.sort(Comparator.comparingDouble((JsonObject m) -> -score(m)));
            JsonArray a = new JsonArray();
            for (int i = 0; i < l.size(); i++) a.add(obj("rank", i + 1, "data", model(l.get(i), r)));
            return a;
        });
        srv.get("fc/rv/conf", r -> conf().get("filter"));
        srv.get("fc/rv/filter", r -> Store.pageItems(views(filter(r), m -> model(m, r)), r));
        srv.get("fc/rv/filterNumber", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("count", String.valueOf(filter(r).size())));
            return a;
        });

        // ---- owners' praise ----
        srv.get("rvpraise/detail", r -> praiseDetail(r.need("rv_id"), r));
        srv.get("rvpraise/praiselist", r -> {
            String rv = r.need("rv_id");
            JsonObject page = Store.page(views(s.where("praises", "rv_id", rv), p -> praise(p, r)), r);
            page.add("info", praiseDetail(rv, r));
            return page;
        });

        // ---- brand sales people ----
        srv.get("v2/brandsales/salelist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.where("sales", "brand_id", r.need("brand_id"))) {
                JsonObject u = s.find("users", str(p, "user_id"));
                a.add(obj("id", str(p, "id"), "name", str(p, "name"), "place", str(p, "place"), "phone", str(p, "phone"),
                        "user_id", str(p, "user_id"), "score", str(p, "score"), "people_num", str(p, "people_num"),
                        "avatar", u == null ? null : str(u, "avatar"), "is_excellent", str(p, "is_excellent"), "is_del", "0",
                        "user", u == null ? null : obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"))));
            }
            return obj("list", a);
        });
        srv.post("v2/brandsales/sendtosale", r -> {
            JsonObject me = r.me();
            JsonObject sale = s.get("sales", r.any("id", "sale_id"));
            return obj("dialogue_id", MsgApi.dialogue(s, str(me, "id"), str(sale, "user_id")));
        });
    }

    // ---- views ----

    private JsonObject brandIndex(Req r) {
        Map<String, JsonArray> byLetter = new LinkedHashMap<>();
        List<JsonObject> brands = new ArrayList<>(s.table("brands"));
        brands.sort(Comparator.comparing((JsonObject b) -> String.valueOf(str(b, "letter"))));
        for (JsonObject b : brands) byLetter.computeIfAbsent(str(b, "letter"), k -> new JsonArray()).add(brand(b));
        JsonArray letters = new JsonArray(), list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) { letters.add(e.getKey()); list.add(e.getValue()); }
        return obj("letters", letters, "list", list);
    }

    private JsonObject brand(JsonObject b) {
        return obj("id", str(b, "id"), "name", str(b, "name"), "e_name", str(b, "e_name"), "letter", str(b, "letter"), "logo", str(b, "logo"));
    }

    private JsonObject series(JsonObject o, Req r) {
        JsonObject b = s.find("brands", str(o, "brand_id"));
        JsonObject lv = s.find("levels", str(o, "level"));
        List<JsonObject> models = s.where("models", "s_id", str(o, "id"));
        JsonObject v = o.deepCopy();
        v.addProperty("s_id", str(o, "id"));
        v.addProperty("series_name", str(o, "name"));
        v.addProperty("brand_name", b == null ? null : str(b, "name"));
        v.addProperty("logo", b == null ? null : str(b, "logo"));
        v.addProperty("level_name", lv == null ? null : str(lv, "name"));
        v.addProperty("price", str(o, "floor_price") + "-" + str(o, "highest_price"));
        v.addProperty("model_num", models.size());
        v.addProperty("news_num", s.where("articles", "series_id", str(o, "id")).size());
        v.addProperty("video_num", s.where("articles", a -> str(o, "id").equals(str(a, "series_id")) && "video".equals(str(a, "type"))).size());
        v.addProperty("is_collect", r.uid() != 0 && s.has("collect:series", r.uid(), str(o, "id")) ? 1 : 0);
        v.addProperty("is_del", 0);
        v.remove("is_hot");
        return v;
    }

    /** A row of the vehicle tab's lists (VehicleSeriesData): its row opens the model of its id, s_id is the series. */
    private static JsonObject asModel(JsonObject v, JsonObject m, boolean ownName) {
        v.addProperty("id", str(m, "id"));
        if (ownName) { v.addProperty("name", str(m, "name")); v.addProperty("poster", str(m, "poster")); }
        return v;
    }

    private double score(JsonObject m) {
        List<JsonObject> p = s.where("praises", "rv_id", str(m, "id"));
        if (p.isEmpty()) return m.has("score") ? m.get("score").getAsDouble() : 0;
        double sum = 0;
        for (JsonObject o : p) sum += o.get("praise").getAsDouble();
        return Math.round(sum / p.size() * 10) / 10.0;
    }

    JsonObject model(JsonObject m, Req r) {
        JsonObject o = s.find("series", str(m, "s_id"));
        JsonObject b = o == null ? null : s.find("brands", str(o, "brand_id"));
        JsonObject lv = o == null ? null : s.find("levels", str(o, "level"));
        List<JsonObject> dealers = s.where("dealers", d -> has(d, "rv_ids", str(m, "id")));
        return obj("id", str(m, "id"), "s_id", str(m, "s_id"), "name", str(m, "name"), "price", str(m, "price"),
                "price_type", num(m, "price_type"), "poster", str(m, "poster"), "sale_status", num(m, "sale_status"),
                "people_num", str(m, "people_num"), "score", score(m), "transmission_case_type", str(m, "transmission_case_type"),
                "brand_name", b == null ? null : str(b, "name"), "level_name", lv == null ? null : str(lv, "name"),
                "fuel_name", o == null ? null : str(o, "fuel_name"), "chassis_name", o == null ? null : str(o, "chassis_name"),
                "is_agency", dealers.isEmpty() ? 0 : 1, "agency_id", dealers.isEmpty() ? null : str(dealers.get(0), "id"),
                "agency_name", dealers.isEmpty() ? null : str(dealers.get(0), "name"));
    }

    private JsonObject modelDetail(JsonObject m, Req r) {
        JsonObject o = s.get("series", str(m, "s_id"));
        JsonObject b = s.find("brands", str(o, "brand_id"));
        JsonObject v = m.deepCopy();
        v.remove("images");
        v.addProperty("brand_id", str(o, "brand_id"));
        v.addProperty("brand_name", b == null ? null : str(b, "name"));
        v.addProperty("brand_logo", b == null ? null : str(b, "logo"));
        JsonObject circle = b == null ? null : s.find("circles", str(b, "circle_id"));  // the 圈子 entry: its brand's circle
        if (circle != null) v.add("circle_info", srv.api(FeedApi.class).circleView(circle, r));
        v.addProperty("series_name", str(o, "name"));
        v.addProperty("rv_name", str(m, "name"));
        v.addProperty("level", num(o, "level"));
        JsonObject lv = s.find("levels", str(o, "level"));
        v.addProperty("level_name", lv == null ? null : str(lv, "name"));
        v.addProperty("fuel_name", str(o, "fuel_name"));
        v.addProperty("chassis_name", str(o, "chassis_name"));
        v.addProperty("score", score(m));
        v.addProperty("imgcount", imageCount(m));
        v.addProperty("is_collect", r.uid() != 0 && s.has("collect:model", r.uid(), str(m, "id")) ? 1 : 0);
        v.add("agencylist", arr(views(s.where("dealers", d -> has(d, "rv_ids", str(m, "id"))), d -> dealer(d, r))));
        List<JsonElement> used = views(s.where("usedcars", c -> str(m, "id").equals(str(c, "rv_id")) && num(c, "is_upper") == 1), c -> UsedCarApi.card(s, c));
        v.add("secondlist", obj("list", arr(used), "count", used.size()));
        v.add("videolist", videos("rv_id", str(m, "id"), r));
        // the model page's 视频看车 entry: the count of the videos its list (fc/rv/videokanche) shows
        v.addProperty("videokanche", String.valueOf(videoRows("rv_id", str(m, "id")).size()));
        v.add("newslist", news("rv_id", str(m, "id"), r));
        v.add("comment", commentPage("model", str(m, "id"), r));
        v.add("rvpraise", praiseDetail(str(m, "id"), r));
        JsonArray conf = new JsonArray();
        for (String[] k : new String[][]{{"length", "车长"}, {"width", "车宽"}, {"height", "车高"}, {"people_num", "乘坐人数"}, {"engine", "发动机"}}) {
            if (str(m, k[0]) != null) conf.add(obj("title", k[1], "value", str(m, k[0]), "icon", ""));
        }
        v.add("conflist", conf);
        v.addProperty("content_link", r.host + "/share/rv/" + str(m, "id"));
        v.add("wechat_share", share(str(m, "name"), str(o, "name"), str(m, "poster"), str(v, "content_link")));
        return v;
    }

    private int imageCount(JsonObject m) {
        int n = 0;
        if (m.has("images")) for (JsonElement g : m.getAsJsonArray("images")) n += g.getAsJsonObject().getAsJsonArray("list").size();
        return n;
    }

    private JsonObject images(List<JsonObject> models, Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject m : models) {
            if (!m.has("images")) continue;
            for (JsonElement g : m.getAsJsonArray("images")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray l = groups.computeIfAbsent(str(group, "title"), k -> new JsonArray());
                for (JsonElement img : group.getAsJsonArray("list"))
                    l.add(img.isJsonObject() ? img : obj("img", img.getAsString(), "name", str(m, "name"), "describe", str(group, "title")));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet())
            list.add(obj("title", e.getKey(), "count", String.valueOf(e.getValue().size()), "list", e.getValue()));
        return obj("list", list, "rv_list", arr(views(models, m -> model(m, r))));
    }

    private JsonObject dealer(JsonObject d, Req r) {
        JsonObject v = d.deepCopy();
        v.remove("rv_ids");
        v.remove("imgs");
        v.addProperty("is_collect", r.uid() != 0 && s.has("collect:dealer", r.uid(), str(d, "id")));
        v.add("wechat_share", share(str(d, "name"), str(d, "address"), str(d, "poster"), r.host + "/share/dealer/" + str(d, "id")));
        return v;
    }

    private List<JsonObject> models(JsonObject dealer) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strings(dealer, "rv_ids")) { JsonObject m = s.find("models", id); if (m != null) l.add(m); }
        return l;
    }

    /** The news articles that name this vehicle or dealer, as VehicleDealerNewsData. */
    private JsonArray news(String field, String id, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject n : s.where("articles", o -> id.equals(str(o, field)) && !"video".equals(str(o, "type")))) {
            JsonObject item = obj("id", str(n, "id"), "title", str(n, "title"), "poster", strings(n, "poster"),
                    "read_num", String.valueOf(num(n, "read_num")), "reply_num", String.valueOf(num(n, "reply_num")),
                    "credit_num", num(n, "credit_num"), "created_at", str(n, "created_at"),
                    "followed", r.uid() != 0 && s.has("follow", r.uid(), str(n, "user_id")));
            boolean article = "article".equals(str(n, "type"));
            a.add(obj("type", article ? "article" : "news", article ? "article" : "news", item, "author", author(str(n, "user_id"), r)));
        }
        return a;
    }

    private JsonArray videos(String field, String id, Req r) {
        FeedApi feed = srv.api(FeedApi.class);
        JsonArray a = new JsonArray();
        for (JsonObject n : videoRows(field, id)) a.add(feed.feedItem(n, r));
        return a;
    }

    /** The video articles that name this vehicle: the rows of its video lists and of their counts. */
    private List<JsonObject> videoRows(String field, String id) {
        return s.where("articles", o -> id.equals(str(o, field)) && "video".equals(str(o, "type")));
    }

    private Object collect(String kind, String table, Req r) {
        JsonObject row = s.get(table, r.need("id"));
        return s.toggle("collect:" + kind, r.me().get("id").getAsLong(), str(row, "id")) ? "1" : "0";
    }

    private JsonObject praiseDetail(String rv, Req r) {
        List<JsonObject> l = s.where("praises", "rv_id", rv);
        JsonObject m = s.get("models", rv);
        Map<String, double[]> scores = new LinkedHashMap<>();
        for (JsonObject p : l)
            if (p.has("scores")) for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("scores").entrySet()) {
                double[] acc = scores.computeIfAbsent(e.getKey(), k -> new double[2]);
                acc[0] += e.getValue().getAsDouble();
                acc[1]++;
            }
        JsonArray ps = new JsonArray();
        for (Map.Entry<String, double[]> e : scores.entrySet())
            ps.add(obj("name", e.getKey(), "value", String.format("%.1f", e.getValue()[0] / e.getValue()[1])));
        JsonObject mine = null;
        for (JsonObject p : l) if (String.valueOf(r.uid()).equals(str(p, "user_id"))) mine = p;
        JsonArray lists = new JsonArray();
        for (int i = 0; i < Math.min(3, l.size()); i++) lists.add(praise(l.get(i), r));
        return obj("id", str(m, "id"), "rv_id", rv, "count", l.size(), "lists", lists,
                "show", obj("label", l.isEmpty() ? "暂无口碑" : "车主口碑", "praise", score(m), "auth_url", r.host + "/rvauth",
                        "praiseScores", ps, "is_auth", mine != null ? "1" : "0", "my_praise", mine == null ? 0 : mine.get("praise").getAsDouble()));
    }

    private JsonObject praise(JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        v.remove("scores");
        v.add("user", author(str(p, "user_id"), r));
        v.addProperty("updated_at", str(p, "created_at"));
        return v;
    }

    private List<JsonObject> filter(Req r) {
        String brand = r.str("brand_id"), level = r.str("level");
        double lo = parse(r.str("floor_price"), 0), hi = parse(r.str("highest_price"), Double.MAX_VALUE);
        String price = r.str("price");
        if (price != null && price.matches("[0-9.]*[-,][0-9.]*")) {
            String[] p = price.split("[-,]");
            lo = parse(p[0], 0);
            hi = p.length > 1 ? parse(p[1], Double.MAX_VALUE) : Double.MAX_VALUE;
        }
        final double min = lo, max = hi;
        // brands and levels come as comma lists of ids ("3,1", StringUtils.buildFiltrateData)
        List<String> brands = brand == null ? null : List.of(brand.split(",")), levels = level == null || "0".equals(level) ? null : List.of(level.split(","));
        List<JsonObject> l = s.where("models", m -> {
            JsonObject o = s.find("series", str(m, "s_id"));
            double pr = parse(str(m, "price"), 0);
            return (brands == null || brands.contains(str(o, "brand_id"))) && (levels == null || levels.contains(str(o, "level")))
                    && pr >= min && pr <= max;
        });
        // the sort the filter screen sends: "highest_price" (dearest first), "floor_price" (cheapest first), "is_hot"
        String sort = r.str("sort");
        if ("highest_price".equals(sort) || "floor_price".equals(sort))
            l.sort(Comparator.comparingDouble(m -> parse(str(m, "price"), 0) * ("highest_price".equals(sort) ? -1 : 1)));
        return l;
    }

    /** The first of the names the request carries; refused with MISSING_FIELD when none. */
    private static String need(Req r, String... names) {
        String v = r.any(names);
        if (v == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：" + names[0]);
        return v;
    }

    private static double parse(String v, double def) {
        try { return Double.parseDouble(v); } catch (Exception e) { return def; }
    }

    private static boolean has(JsonObject row, String field, String id) {
        for (String v : strings(row, field)) if (v.equals(id)) return true;
        return false;
    }

    private JsonObject conf() {
        JsonArray prices = new JsonArray();
        for (JsonObject p : s.table("price_ranges"))
            prices.add(obj("title", str(p, "title"), "value", obj("floor_price", str(p, "floor_price"), "highest_price", str(p, "highest_price"))));
        JsonArray levels = new JsonArray();
        for (JsonObject l : s.table("levels")) levels.add(obj("title", str(l, "name"), "value", obj("level", num(l, "id"), "type", num(l, "type"))));
        JsonObject pricelist = obj("type", 1, "list", prices), levellist = obj("type", 2, "list", levels);
        JsonArray voluntary = new JsonArray(), trailer = new JsonArray();
        for (JsonObject c : s.table("filter_options")) {
            JsonArray values = new JsonArray();
            for (JsonElement v : c.getAsJsonArray("values")) values.add(obj("key", str(c, "key"), "title", v.getAsString(), "value", v.getAsString()));
            JsonObject item = obj("title", str(c, "title"), "type", num(c, "type"), "choice", num(c, "choice"), "list", values);
            (num(c, "type") == 2 ? trailer : voluntary).add(item);
        }
        return obj("conflist", obj("pricelist", pricelist, "levellist", levellist),
                "filter", obj("pricelist", pricelist, "levellist", levellist, "voluntarilylist", voluntary, "trailerlist", trailer));
    }

    /** BaseListResponse: the list beside paging, outside the usual data object. */
    private static JsonObject listResponse(List<JsonElement> items, Req r) {
        JsonObject page = Store.page(items, r);
        return obj("code", 1, "msg", "操作成功", "data", page.get("list"),
                "paged", obj("page", page.get("page"), "count", page.get("total"), "size", page.get("size")));
    }

}
