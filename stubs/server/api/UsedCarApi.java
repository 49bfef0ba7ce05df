/*
 * Registers the used-car routes on the server and answers them from the Store's usedcars, shops,
 * cities, orders and reports records. List rows are built by card() and shops by shop(). Most list
 * routes go through search(), which keeps cars that are on the shelf and unsold, filters them by
 * city, level, seller uid and keyword, then sorts by price or by latest update. Routes that change
 * a car first call own(), which rejects any caller who is not its seller. Putting a car on the
 * shelf needs is_pay to be 1, and a refresh spends one of the user's refresh_num at most once a
 * day.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Used cars for the server stand-in: cities, lists and search, detail, shops, the seller's own cars
 * (on and off the shelf, sold, deleted, refreshed), collects, consults, comments and reports; the
 * top/publish payments only open an order, which stays unpaid (UsedCarDaoInter).
 */
public final class UsedCarApi extends Base {
    static final int ALREADY_REFRESHED = 61003;

    public UsedCarApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        srv.get("fc/rvsecondcity/list", r -> {
            Set<String> provinces = new LinkedHashSet<>();
            JsonArray cities = new JsonArray();
            List<JsonObject> l = s.where("cities", c -> !"1".equals(r.str("status")) || !s.where("usedcars", "cityid", str(c, "id")).isEmpty());
            l.sort(Comparator.comparing((JsonObject c) -> str(c, "letter")));
            for (JsonObject c : l) {
                provinces.add(str(c, "province"));
                cities.add(obj("city", str(c, "name"), "cityid", str(c, "id"), "letter", str(c, "letter")));
            }
            return obj("province", provinces, "city", cities);
        });
        srv.get("fc/rvSecond/list", r -> Store.page(views(search(r), c -> card(s, c)), r));
        // the search screen: the titles on sale that match what is typed, then the matching cars
        srv.get("v2/ElasticSearch/second/associational_word", r -> {
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject c : search(r)) counts.merge(str(c, "title"), 1, Integer::sum);
            JsonArray a = new JsonArray();
            counts.forEach((k, n) -> a.add(obj("key", k, "doc_count", n)));
            return new StubServer.Raw(obj("code", 1, "msg", "操作成功", "data", a, "paged", obj("page", r.page(), "count", a.size(), "size", r.size())));
        });
        srv.get("v2/ElasticSearch/second/search", r -> Store.page(views(search(r), c -> card(s, c)), r));
        srv.get("fc/rvSecondagency/list", r -> {
            List<JsonObject> cars = search(r);
            return obj("second", Store.page(views(cars, c -> card(s, c)), r),
                    "shop", Store.arr(views(s.where("shops", sh -> r.str("cityid") == null || r.str("cityid").equals(str(sh, "cityid"))), sh -> shop(sh, r))));
        });
        srv.get("fc/rvSecondagency/detail", r -> {
            JsonObject sh = shop(s.get("shops", r.need("id")), r);
            sh.add("list", Store.arr(views(s.where("usedcars", c -> str(sh, "id").equals(str(c, "shop_id")) && num(c, "is_upper") == 1), c -> card(s, c))));
            return sh;
        });
        srv.get("fc/rvSecond/detail", r -> {
            JsonObject c = s.get("usedcars", r.need("id"));
            JsonObject v = c.deepCopy();
            v.addProperty("uid", str(c, "user_id"));
            v.addProperty("imgs", String.join(",", strings(c, "imgs")));
            v.addProperty("poster", strings(c, "imgs").length > 0 ? strings(c, "imgs")[0] : null);
            v.addProperty("is_collect", r.uid() != 0 && s.has("collect:usedcar", r.uid(), str(c, "id")) ? 1 : 0);
            JsonObject shop = s.find("shops", str(c, "shop_id"));
            if (shop != null) v.add("agency", shop(shop, r));
            else { // a person sells it: the seller as a shop of type 3, which opens their user page
                JsonObject seller = author(str(c, "user_id"), r);
                v.add("agency", obj("type", 3, "name", str(seller, "nickname"), "logo", str(seller, "avatar"), "uid", str(c, "user_id"), "user", seller,
                        "wechat_share", share(str(c, "title"), str(c, "describe"), str(v, "poster"), r.host + "/share/usedcar/" + str(c, "id"))));
            }
            JsonObject model = s.find("models", str(c, "rv_id"));
            if (model != null) v.add("rv_info", srv.api(VehicleApi.class).model(model, r));
            // the config rows read the car's own figures: its model's where the seller gave none
            for (String k : new String[]{"people_num", "length", "width", "height", "engine", "transmission_case"})
                if (!v.has(k) && model != null && model.has(k)) v.add(k, model.get(k));
            v.addProperty("audit_at", str(c, "created_at"));
            v.add("comment", commentPage("usedcar", str(c, "id"), r));
            JsonArray conf = new JsonArray();
            for (String[] k : new String[][]{{"mileage", "里程"}, {"plate_date", "上牌时间"}, {"plate_location", "车牌所在地"}, {"old_degree", "新旧程度"}})
                if (str(c, k[0]) != null) conf.add(obj("title", k[1], "value", str(c, k[0]), "icon", ""));
            v.add("conflist", conf);
            v.add("wechat_share", share(str(c, "title"), str(c, "describe"), str(v, "poster"), r.host + "/share/usedcar/" + str(c, "id")));
            return v;
        });
        srv.get("fc/rvSecond/consult", r -> {
            JsonObject c = s.get("usedcars", r.need("id"));
            Store.bump(c, "consult_num", 1);
            return str(c, "contact_tel");
        });

        // ---- the seller's cars ----
        srv.get("fc/rvSecond/myRvsecond", r -> {
            JsonObject me = r.me();
            JsonObject page = Store.page(views(s.where("usedcars", "user_id", str(me, "id")), c -> card(s, c)), r);
            page.add("agency", agency(me));
            return page;
        });
        srv.get("fc/rvSecond/getPoints", r -> agency(r.me()));
        srv.post("fc/rvSecond/upper", r -> {
            JsonObject c = own(r);
            boolean up = r.str("is_upper") != null ? r.num("is_upper", 0) == 1 : num(c, "is_upper") != 1;
            if (up && num(c, "is_pay") != 1) throw new Req.ApiError(61001, "该车源的发布费用尚未支付");
            c.addProperty("is_upper", up ? 1 : 0);
            return up ? 1 : 0;
        });
        srv.post("fc/rvSecond/sale", r -> {
            JsonObject c = own(r);
            c.addProperty("is_sale", 1);
            c.addProperty("is_upper", 0);
            c.addProperty("sale_price", r.str("sale_price", str(c, "price")));
            return null;
        });
        srv.post("fc/rvSecond/del", r -> { s.delete("usedcars", str(own(r), "id")); return null; });
        srv.get("fc/rvSecond/getPriceNew", r -> obj("price_publish", "99", "price_refresh", "9.9"));
        srv.post("fc/rvSecond/rank", r -> {
            JsonObject c = own(r);
            JsonObject me = r.me();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (today.equals(str(c, "refreshed_on"))) throw new Req.ApiError(ALREADY_REFRESHED, "该车源今天已刷新过");
            if (num(me, "refresh_num") <= 0) return obj("type", 3);
            Store.bump(me, "refresh_num", -1);
            c.addProperty("refreshed_on", today);
            c.addProperty("is_refresh", 1);
            c.addProperty("updated_at", Store.now());
            return obj("type", 1);
        });
        srv.post("fc/rvSecond/payRank", r -> order(own(r), "rank", r));
        srv.post("fc/rvSecond/payPublish", r -> order(own(r), "publish", r));

        // ---- collects, comments, reports ----
        srv.post("fc/rvSecondcollect/add", r -> {
            JsonObject c = s.get("usedcars", r.need("id"));
            // the car page and the collect list read -1 as taken out of the collection, 0 as collected
            return s.toggle("collect:usedcar", r.me().get("id").getAsLong(), str(c, "id")) ? 0 : -1;
        });
        srv.get("fc/rvSecondcollect/list", r -> {
            long me = r.me().get("id").getAsLong();
            // the collect rows put 万公里 after the figure, where the other lists put 公里 after 1.2万
            return Store.pageItems(views(s.where("usedcars", c -> s.has("collect:usedcar", me, str(c, "id"))), c -> {
                JsonObject v = card(s, c);
                if (str(c, "mileage") != null) v.addProperty("mileage", str(c, "mileage").replaceFirst("万$", ""));
                return v;
            }), r);
        });
        srv.get("fc/secondcomment/list", r -> commentPage("usedcar", r.need("id"), r));
        srv.post("fc/secondcomment/add", r -> comment("usedcar", "usedcars", r.any("id", "second_id", "article_id", "post_id"), r.str("parent_id", r.str("reply_id")), r));
        srv.post("fc/secondcomment/credit", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.post("fc/rvSecond/report", r -> {
            JsonObject c = s.get("usedcars", r.need("second_id"));
            String tel = r.need("tel");
            if (!s.useCode(null, tel, r.need("tel_code"))) throw new Req.ApiError(UserApi.WRONG_CODE, "验证码错误");
            JsonObject rep = s.insert("reports", obj("kind", "usedcar", "target_id", str(c, "id"), "title", r.need("title"),
                    "type", r.need("type"), "describe", r.str("describe", ""), "tel", tel, "user_id", r.uid() == 0 ? null : String.valueOf(r.uid())));
            return (int) num(rep, "id");
        });
    }

    /** A used car as UsedCarVehicleData. */
    static JsonObject card(Store s, JsonObject c) {
        String[] imgs = strings(c, "imgs");
        JsonObject v = obj("id", str(c, "id"), "title", str(c, "title"), "poster", imgs.length > 0 ? imgs[0] : null,
                "price", str(c, "price"), "price_type", num(c, "price_type"), "city", str(c, "city"), "level", num(c, "level"),
                "mileage", str(c, "mileage"), "plate_year", str(c, "plate_date") == null ? null : str(c, "plate_date").substring(0, 4),
                "is_sale", num(c, "is_sale"), "is_upper", num(c, "is_upper"), "is_pay", num(c, "is_pay"),
                "is_refresh", num(c, "is_refresh"), "status", num(c, "status"), "step_number", num(c, "step_number"),
                "fail_reason", str(c, "fail_reason"), "type", num(c, "type"));
        JsonObject shop = s.find("shops", str(c, "shop_id"));
        if (shop != null) {
            // the row shows a business shop's short name and logo, a person's nickname and avatar
            JsonObject u = s.find("users", str(shop, "user_id"));
            v.add("shop", obj("id", str(shop, "id"), "name", str(shop, "name"), "shorter_name", str(shop, "shorter_name"), "logo", str(shop, "logo"),
                    "type", num(shop, "type"), "uid", str(shop, "user_id"),
                    "user", u == null ? null : obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar"))));
        }
        return v;
    }

    private JsonObject shop(JsonObject sh, Req r) {
        JsonObject v = sh.deepCopy();
        v.addProperty("uid", str(sh, "user_id"));
        v.addProperty("up_num", String.valueOf(s.where("usedcars", c -> str(sh, "id").equals(str(c, "shop_id")) && num(c, "is_upper") == 1).size()));
        v.add("user", author(str(sh, "user_id"), r));
        v.add("wechat_share", share(str(sh, "name"), str(sh, "store_address"), str(sh, "logo"), r.host + "/share/shop/" + str(sh, "id")));
        return v;
    }

    private JsonObject agency(JsonObject me) {
        boolean isAgency = !s.where("shops", "user_id", str(me, "id")).isEmpty();
        return obj("is_agency", isAgency ? 1 : 0, "refresh_num", (int) num(me, "refresh_num"), "rule_url", "");
    }

    private JsonObject own(Req r) {
        JsonObject me = r.me();
        JsonObject c = s.get("usedcars", r.need("id"));
        if (!str(me, "id").equals(str(c, "user_id"))) throw new Req.ApiError(20050, "这不是你的车源");
        return c;
    }

    /** Opens an order for the pay SDK; nothing here ever marks it paid. */
    private JsonObject order(JsonObject car, String what, Req r) {
        String payType = r.str("pay_type", "alipay");
        JsonObject o = s.insert("orders", obj("kind", what, "target_id", str(car, "id"), "user_id", String.valueOf(r.uid()),
                "pay_type", payType, "status", "unpaid", "no", UUID.randomUUID().toString().replace("-", "")));
        return obj("orderInfo", "out_trade_no=" + str(o, "no") + "&subject=" + what + "&status=unpaid",
                "appid", "stub", "partnerid", "stub", "prepayid", str(o, "no"), "noncestr", str(o, "no").substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", "unsigned",
                "order_no", str(o, "no"), "is_pay", 0);
    }

    private List<JsonObject> search(Req r) {
        String city = r.str("cityid"), k = r.any("search", "keyword"), level = r.str("level"), shop = r.str("suid");
        List<JsonObject> l = s.where("usedcars", c -> num(c, "is_upper") == 1 && num(c, "is_sale") == 0
                && (shop == null || shop.equals(str(c, "user_id"))) // a shop's page asks for its cars by its uid, the seller
                && (city == null || "0".equals(city) || city.equals(str(c, "cityid"))) && matches(c, k, "title", "describe")
                && (level == null || "0".equals(level) || level.equals(str(c, "level"))));
        // the lists send order=price with sort=DESC (dearest first) or ASC; no order, the newest first
        if ("price".equals(r.str("order"))) l.sort(Comparator.comparingDouble(c -> Double.parseDouble(str(c, "price")) * ("DESC".equalsIgnoreCase(r.str("sort")) ? -1 : 1)));
        else l.sort(Comparator.comparing((JsonObject c) -> String.valueOf(str(c, "updated_at") != null ? str(c, "updated_at") : str(c, "created_at"))).reversed());
        return l;
    }
}
