package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.arr;
import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Feeds, dynamics (posts), their details, comments, likes and reposts, topics, special topics and
 * circles with their members (DynamicsDaoInter, DynamicsDetailsDaoInter, TopicDaoInter,
 * LabelsDaoInter, CircleDaoInter, NewCircleDaoInter, NewDynamicsDetailsApi, PublishDynamicsDaoInter).
 */
public final class FeedApi extends Base {
    public FeedApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        // ---- feeds ----
        srv.get("cms/nav/getList", this::navList);
        srv.get("user/homepagelist", this::navList);
        srv.get("cms/article/recommend", r -> Store.pageItems(newsItems(r, s.table("articles")), r));
        srv.get("index/feed", r -> {
            long me = r.uid();
            Set<String> follows = s.rel("follow", me);
            List<JsonObject> l = s.where("posts", p -> me == 0 || follows.contains(str(p, "user_id")) || str(p, "user_id").equals(String.valueOf(me)));
            // index/feed?type=dynamic_post is parsed as DynamicsData, plain index/feed as RvLimoNewsData
            return "dynamic_post".equals(r.str("type")) ? Store.page(views(l, p -> postView(p, r)), r)
                    : Store.page(views(l, p -> limoView(p, r)), r);
        });
        srv.get("circle/circle/feeds", r -> {
            JsonObject q = query(r.str("query"));
            String circle = r.str("circle_id", str(q, "circle_id"));
            String type = r.str("type", str(q, "type"));
            List<JsonObject> l = s.where("posts", p -> circle == null || circle.equals(str(p, "circle_id")));
            if ("essence".equals(type)) l.removeIf(p -> !"1".equals(str(p, "is_essence")));
            if ("hot".equals(type)) l.sort(Comparator.comparingLong((JsonObject p) -> -num(p, "credit_num") - num(p, "reply_num")));
            l.sort(Comparator.comparingInt((JsonObject p) -> "1".equals(str(p, "circle_top")) ? 0 : 1));
            return Store.page(views(l, p -> limoView(p, r)), r);
        });
        srv.get("user/postlist", r -> {
            String uid = r.str("id", r.str("uid", String.valueOf(r.uid())));
            return Store.page(views(s.where("posts", "user_id", uid), p -> postView(p, r)), r);
        });

        // ---- posts ----
        srv.post("post/create", r -> {
            JsonObject me = r.me();
            String content = r.str("content", "");
            JsonArray img = list(r.any("imgpath", "imageJson"));
            JsonObject video = r.json.has("video_object") && r.json.get("video_object").isJsonObject() ? r.json.getAsJsonObject("video_object") : null;
            if (content.isEmpty() && img.size() == 0 && video == null && r.str("video") == null)
                throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：content");
            // type 0: a person's own post, shown by its pictures or video (1 and 2 are camp activities)
            JsonObject p = obj("user_id", str(me, "id"), "content", content, "img", img,
                    "type", "0",
                    "address", r.str("address"), "read_num", 0, "reply_num", 0, "credit_num", 0, "forward_num", 0);
            if (video != null) p.add("video", video);
            else if (r.str("video") != null) p.add("video", obj("src", r.str("video")));
            String circle = r.str("circle_id");
            if (circle != null) { s.get("circles", circle); p.addProperty("circle_id", circle); }
            String camp = r.str("camp_id");
            if (camp != null) p.addProperty("camp_id", camp);
            String topicId = r.str("topic_id");
            JsonObject topic = topicId != null ? s.find("topics", topicId) : null;
            if (topic != null) { p.addProperty("topic_id", topicId); p.addProperty("topic_name", str(topic, "title")); }
            String geom = r.str("geom");
            if (geom != null && geom.contains(",")) {
                p.addProperty("lng", geom.split(",")[0].trim());
                p.addProperty("lat", geom.split(",")[1].trim());
            }
            s.insert("posts", p);
            return str(p, "id");
        });
        srv.post("post/forward", r -> {
            JsonObject me = r.me();
            String id = r.need("forward_id");
            String type = r.str("type", "post");
            JsonObject p = obj("user_id", str(me, "id"), "content", r.str("content", ""), "forward_id", id,
                    "mention_uids", r.str("mention_uids"), "read_num", 0, "reply_num", 0, "credit_num", 0, "forward_num", 0);
            if (type.matches("cms|news|video|album|3|4|5")) { Store.bump(s.get("articles", id), "forward_num", 1); p.addProperty("type", "3"); }
            else if (type.matches("article|6")) { Store.bump(s.get("articles", id), "forward_num", 1); p.addProperty("type", "6"); }
            else { Store.bump(s.get("posts", id), "forward_num", 1); p.addProperty("type", "7"); }
            p.addProperty("forward_type", str(p, "type"));
            s.insert("posts", p);
            return null;
        });
        srv.post("post/del", r -> {
            JsonObject me = r.me();
            JsonObject p = s.get("posts", r.need("id"));
            if (!str(me, "id").equals(str(p, "user_id"))) throw new Req.ApiError(20050, "这不是你的动态");
            s.delete("posts", str(p, "id"));
            return null;
        });
        // CommonApiService.getDynamicsDetailDataFromId reads a post by id from this path
        srv.get("community/public/brandsales/salelist", r -> postView(s.get("posts", r.need("id")), r));
        srv.post("post/credit", r -> toggleLike("post", s.get("posts", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.get("post/info", r -> {
            JsonObject p = s.get("posts", r.need("id"));
            Store.bump(p, "read_num", 1);
            return postView(p, r);
        });
        srv.get("post/content", r -> commentPage("post", r.need("id"), r));
        srv.post("post/reply", r -> comment("post", "posts", r.any("post_id", "id"), r.str("reply_id", r.str("parent_id")), r));
        srv.post("post/replyCredit", r -> likeComment(r));
        srv.get("post/createRecommend", r -> {
            long me = r.uid();
            JsonArray circles = new JsonArray();
            for (JsonObject c : s.table("circles")) if (me == 0 || s.has("member", str(c, "id"), me)) circles.add(circleView(c, r));
            JsonArray topics = new JsonArray();
            for (JsonObject t : s.table("topics")) topics.add(topicView(t));
            return obj("circle_list", circles, "topic_list", topics);
        });

        // ---- cms articles shown in the feed ----
        srv.get("cms/article/detail", r -> cmsDetail(s.get("articles", r.need("id")), r));
        srv.get("cms/article/binfo", r -> cmsDetail(s.get("articles", r.need("id")), r));
        srv.post("cms/article/doThumbup", r -> toggleLike("article", s.get("articles", r.any("article_id", "id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.get("cms/comment/list", r -> commentPage("article", r.need("id"), r));
        srv.post("cms/comment/add", r -> comment("article", "articles", r.any("article_id", "id"), r.str("parent_id", r.str("reply_id")), r));
        srv.post("cms/comment/replyCredit", r -> likeComment(r));

        // ---- topics ----
        srv.get("topic/recommendList", r -> {
            long me = r.uid();
            JsonArray mine = new JsonArray(), all = new JsonArray();
            for (JsonObject t : s.table("topics")) {
                if (me != 0 && (s.has("topic_follow", me, str(t, "id")) || String.valueOf(me).equals(str(t, "user_id")))) mine.add(topicView(t));
                all.add(topicView(t));
            }
            return obj("my_topic", mine, "topic_list", all);
        });
        srv.get("topic/tlist", r -> views(s.table("topics"), this::topicView));
        srv.get("wdpost/tlist", r -> {
            JsonArray l = new JsonArray();
            for (JsonObject t : s.table("qa_tags")) l.add(obj("id", str(t, "id"), "title", str(t, "title")));
            return obj("list", l);
        });
        srv.get("topic/myTopic", r -> {
            long me = r.me().get("id").getAsLong();
            return Store.pageItems(views(s.where("topics", t -> s.has("topic_follow", me, str(t, "id"))
                    || String.valueOf(me).equals(str(t, "user_id"))), this::topicView), r);
        });
        srv.get("topic/search", r -> views(s.where("topics", t -> matches(t, r.str("title"), "title")), this::topicView));
        srv.get("topic/info", r -> {
            JsonObject t = topicByTitle(r.need("title"));
            List<JsonObject> posts = s.where("posts", "topic_id", str(t, "id"));
            JsonObject v = topicView(t);
            v.addProperty("description", str(t, "description"));
            v.addProperty("content", str(t, "description"));
            v.addProperty("content_is_show", 1);
            v.addProperty("img", str(t, "img"));
            v.addProperty("back_img", str(t, "img"));
            v.addProperty("share_img", str(t, "img"));
            v.addProperty("pass_num", String.valueOf(num(t, "read_num") + posts.size()));
            v.addProperty("active_num", String.valueOf(posts.size()));
            v.addProperty("is_follow", r.uid() != 0 && s.has("topic_follow", r.uid(), str(t, "id")));
            // the first page of its newest and hot posts, as Topic/relatedList pages them on
            v.add("list", Store.pageItems(views(posts, p -> feedItem(p, r)), r));
            posts.sort(Comparator.comparingLong(p -> -num(p, "credit_num")));
            v.add("hotlist", Store.pageItems(views(posts, p -> feedItem(p, r)), r));
            v.add("wechat_share", share(str(t, "title"), str(t, "description"), str(t, "img"), r.host + "/share/topic/" + str(t, "id")));
            Store.bump(t, "read_num", 1);
            return v;
        });
        srv.get("Topic/relatedList", r -> {
            String id = r.str("id", r.str("topic_id"));
            JsonObject t = id != null ? s.find("topics", id) : r.str("title") != null ? topicByTitle(r.str("title")) : null;
            if (t == null) throw new Req.ApiError(Req.NOT_FOUND, "话题不存在");
            List<JsonObject> l = s.where("posts", "topic_id", str(t, "id"));
            if ("hot".equals(r.str("sort", r.str("type")))) l.sort(Comparator.comparingLong(p -> -num(p, "credit_num")));
            return Store.pageItems(views(l, p -> feedItem(p, r)), r);
        });
        srv.post("topic/add", r -> {
            JsonObject me = r.me();
            String title = r.need("title").trim();
            if (title.length() > 20) throw new Req.ApiError(60005, "话题过长");
            if (!s.where("topics", "title", title).isEmpty()) throw new Req.ApiError(60005, "话题已存在");
            JsonObject t = s.insert("topics", obj("title", title, "user_id", str(me, "id"), "description", "", "read_num", 0));
            return str(t, "id");
        });
        srv.get("Topic/recommendTopic", r -> views(s.where("topics", t -> num(t, "is_recommend") == 1), this::topicView));
        srv.get("SpecialTopic/info", r -> {
            JsonObject t = s.get("special_topics", r.need("id"));
            List<JsonObject> items = special(t);
            return obj("id", str(t, "id"), "title", str(t, "title"), "img", str(t, "img"), "share_img", str(t, "img"),
                    "post_num", items.size(), "follow_num", num(t, "follow_num"), "pass_num", num(t, "read_num"),
                    "active_num", items.size(), "list", Store.pageItems(newsItems(r, items), r),
                    "wechat_share", share(str(t, "title"), str(t, "title"), str(t, "img"), r.host + "/share/subject/" + str(t, "id")));
        });
        srv.get("SpecialTopic/relatedList", r -> Store.pageItems(newsItems(r, special(s.get("special_topics", r.need("id")))), r));

        // ---- circles ----
        srv.get("circle/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("circle_types")) {
                out.add(obj("name", str(t, "title"), "id", str(t, "id"), "isRecommend", num(t, "is_recommend") == 1,
                        "circle_list", arr(views(s.where("circles", "type_id", str(t, "id")), c -> circleView(c, r)))));
            }
            return out;
        });
        srv.get("circle/type/list", r -> {
            // the app's tabs "-2" (the caller's circles) and "-1" (hot, the tab it opens on) come before the types
            JsonArray l = new JsonArray();
            l.add(obj("id", "-2", "title", "我的圈子"));
            l.add(obj("id", "-1", "title", "热门", "hotCircleTab", true));
            for (JsonObject t : s.table("circle_types")) l.add(obj("id", str(t, "id"), "title", str(t, "title")));
            return obj("list", l);
        });
        srv.get("circle/circle/list", r -> {
            String type = r.any("type_id", "id", "type");
            // "-2" asks for the caller's own circles (MyCircleRidersPresenter), "-1" for the hot ones
            long me = "-2".equals(type) ? r.me().get("id").getAsLong() : 0;
            List<JsonObject> l = s.where("circles", c -> (type == null || type.equals(str(c, "type_id")) || ("hot".equals(type) || "-1".equals(type)) && num(c, "is_hot") == 1
                    || me != 0 && s.has("member", str(c, "id"), me))
                    && matches(c, r.any("search", "name", "keyword"), "title", "content"));
            return Store.page(views(l, c -> circleView(c, r)), r);
        });
        srv.get("circle/search", r -> views(s.where("circles", c -> matches(c, r.str("name"), "title", "content")), c -> circleView(c, r)));
        srv.get("circle/recommendlist", r -> Store.pageItems(views(s.where("posts", p -> str(p, "circle_id") != null), p -> cardView(p, r)), r));
        srv.get("circle/recommendInfo", r -> {
            JsonArray types = new JsonArray();
            for (JsonObject t : s.table("circle_types"))
                types.add(obj("name", str(t, "title"), "id", str(t, "id"), "circle_list", arr(views(s.where("circles", "type_id", str(t, "id")), c -> circleView(c, r)))));
            return obj("pop_circle", arr(views(s.where("circles", c -> num(c, "is_hot") == 1), c -> circleView(c, r))),
                    "nav_circle", types, "post_list", arr(views(s.where("posts", p -> str(p, "circle_id") != null), p -> cardView(p, r))));
        });
        srv.get("circle/circle/home", r -> {
            JsonObject c = s.get("circles", r.need("circle_id"));
            Store.bump(c, "read_num", 1);
            JsonArray nav = new JsonArray();
            for (String[] t : new String[][]{{"new", "最新"}, {"essence", "精华"}, {"hot", "热门"}})
                nav.add(obj("title", t[1], "type", t[0], "total", s.where("posts", "circle_id", str(c, "id")).size(),
                        "query", obj("circle_id", str(c, "id"), "type", t[0]).toString()));
            JsonArray top = new JsonArray();
            for (JsonObject p : s.where("posts", p -> str(c, "id").equals(str(p, "circle_id")) && "1".equals(str(p, "circle_top"))))
                top.add(obj("id", str(p, "id"), "content", str(p, "content")));
            return obj("detail", circleView(c, r), "nav", nav, "top_list", top);
        });
        srv.post("circle/circle/join", r -> {
            long me = r.me().get("id").getAsLong();
            JsonObject c = s.get("circles", r.need("circle_id"));
            if (!s.rel("member", str(c, "id")).add(String.valueOf(me))) throw new Req.ApiError(30001, "你已是圈子成员");
            return null;
        });
        srv.post("circle/circle/leave", r -> {
            long me = r.me().get("id").getAsLong();
            JsonObject c = s.get("circles", r.need("circle_id"));
            if (String.valueOf(me).equals(str(c, "admin_id"))) throw new Req.ApiError(30002, "圈主不能退出圈子");
            if (!s.rel("member", str(c, "id")).remove(String.valueOf(me))) throw new Req.ApiError(30003, "你不是圈子成员");
            return null;
        });
        srv.get("circle/circle/users", r -> {
            JsonObject c = s.get("circles", r.any("circle_id", "circleId", "id"));
            List<JsonElement> l = new ArrayList<>();
            for (String uid : s.rel("member", str(c, "id")))
                if (matches(s.find("users", uid), r.str("search"), "nickname"))
                    l.add(obj("circleId", str(c, "id"), "role", uid.equals(str(c, "admin_id")) ? 9 : 0, "user", author(uid, r)));
            return Store.page(l, r);
        });
        // the admin removes members (SelectMemberApi): one user_id, or user_ids joined by commas
        srv.post("circle/circle/setleave", this::removeMembers);
        srv.post("circle/circle/setleaves", this::removeMembers);
        srv.post("circle/circle/setessence", r -> circleFlag(r, "is_essence"));
        srv.post("circle/circle/settop", r -> circleFlag(r, "circle_top"));
    }

    // ---- views ----

    /** A post as RvLimoNewsData (numeric type, circle). */
    JsonObject limoView(JsonObject p, Req r) {
        JsonObject v = postView(p, r);
        v.addProperty("type", num(p, "type"));
        v.addProperty("cid", str(p, "circle_id"));
        v.addProperty("sticked", "1".equals(str(p, "circle_top")) ? 1 : 0);
        v.addProperty("is_essence", "1".equals(str(p, "is_essence")) ? 1 : 0);
        v.remove("creditlist");
        v.remove("post_content");
        return v;
    }

    /** A post or an article as a DynamicsNewData item ("feed" with the post, "article", or a cms type). */
    JsonObject feedItem(JsonObject row, Req r) {
        if (row.has("title") || row.has("poster")) {
            JsonObject v = articleView(row, r);
            v.addProperty("id", str(row, "id"));
            v.addProperty("tags", String.join(",", strings(row, "tags")));
            v.addProperty("show_type", String.valueOf(num(row, "show_type")));
            if ("article".equals(str(v, "type"))) {
                JsonObject bean = articleView(row, r);
                bean.add("tags", StubServer.GSON.toJsonTree(strings(row, "tags")));
                v.add("article", bean);
            }
            return v;
        }
        JsonObject post = postView(row, r);
        post.remove("creditlist");
        return obj("id", str(row, "id"), "type", "feed", "user", author(str(row, "user_id"), r), "feed", post,
                "summary", str(row, "content"), "created_at", str(row, "created_at"), "publish_at", str(row, "created_at"),
                "read_num", num(row, "read_num"), "reply_num", num(row, "reply_num"), "credit_num", num(row, "credit_num"),
                "poster", strings(row, "img"), "circle_id", str(row, "circle_id"), "topic_name", str(row, "topic_name"),
                "is_thumbup", liked("post", row, r) ? 1 : 0);
    }

    private List<JsonElement> newsItems(Req r, List<JsonObject> rows) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject o : rows) l.add(feedItem(o, r));
        return l;
    }

    /** cms/article/detail: HomeInfoDetailData. */
    private JsonObject cmsDetail(JsonObject a, Req r) {
        Store.bump(a, "read_num", 1);
        JsonObject v = articleView(a, r);
        v.addProperty("id", str(a, "id"));
        // the page's template shows it as HTML (v-html), as the article's own page does
        v.addProperty("content", StubServer.articleBody(a));
        v.add("tags", StubServer.GSON.toJsonTree(strings(a, "tags")));
        JsonArray album = new JsonArray();
        for (String img : strings(a, "poster")) album.add(obj("image", img, "description", str(a, "title")));
        v.add("album", album);
        JsonArray users = new JsonArray();
        for (String uid : s.rel("like:article", str(a, "id"))) users.add(author(uid, r));
        v.add("thumbup_users", users);
        JsonArray rec = new JsonArray();
        for (JsonObject o : s.where("articles", o -> o != a && str(o, "type") != null && str(o, "type").equals(str(a, "type")))) {
            JsonObject x = articleView(o, r);
            x.addProperty("id", str(o, "id"));
            x.remove("tags");
            rec.add(x);
        }
        v.add("recommend", rec);
        v.remove("show_type");
        JsonObject model = s.find("models", str(a, "rv_id"));
        if (model != null) v.add("rv_info", srv.api(VehicleApi.class).model(model, r));
        return v;
    }

    JsonObject topicView(JsonObject t) {
        return obj("id", str(t, "id"), "topic_id", str(t, "id"), "title", str(t, "title"));
    }

    private JsonObject topicByTitle(String title) {
        String t = title.replace("#", "").trim();
        List<JsonObject> l = s.where("topics", o -> t.equals(str(o, "title")) || t.equals(str(o, "id")));
        if (l.isEmpty()) throw new Req.ApiError(Req.NOT_FOUND, "话题不存在");
        return l.get(0);
    }

    private List<JsonObject> special(JsonObject t) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strings(t, "article_ids")) { JsonObject a = s.find("articles", id); if (a != null) l.add(a); }
        return l;
    }

    JsonObject circleView(JsonObject c, Req r) {
        long me = r.uid();
        Set<String> members = s.rel("member", str(c, "id"));
        JsonArray users = new JsonArray();
        int n = 0;
        for (String uid : members) {
            if (n++ == 5) break;
            users.add(obj("circleId", str(c, "id"), "role", uid.equals(str(c, "admin_id")) ? 9 : 0, "user", author(uid, r)));
        }
        // a brand's circle is type 3 with the brand as type_id (the circle page links to the brand)
        List<JsonObject> brand = s.where("brands", "circle_id", str(c, "id"));
        // title and user_count as bean.CircleData reads them, name, post_num and join_num as circle.CircleData does
        return obj("id", str(c, "id"), "type", brand.isEmpty() ? str(c, "type_id") : "3",
                "type_id", brand.isEmpty() ? str(c, "type_id") : str(brand.get(0), "id"), "logo", str(c, "logo"),
                "poster", str(c, "poster"), "title", str(c, "title"), "name", str(c, "title"), "content", str(c, "content"),
                "user_count", members.size(), "join_num", String.valueOf(members.size()),
                "post_num", String.valueOf(s.where("posts", "circle_id", str(c, "id")).size()),
                "isRecommend", num(c, "is_hot") == 1, "isOfficial", num(c, "is_official") == 1, "read_num", num(c, "read_num"), "is_join", me != 0 && members.contains(String.valueOf(me)) ? 1 : 0,
                "is_hot", num(c, "is_hot"), "is_start", 1, "admin", author(str(c, "admin_id"), r), "users", users,
                "is_admin", String.valueOf(me).equals(str(c, "admin_id")) ? 1 : 0, "apply_url", "",
                "share", share(str(c, "title"), str(c, "content"), str(c, "logo"), r.host + "/share/circle/" + str(c, "id")));
    }

    /** A post as a CircleCardData. */
    private JsonObject cardView(JsonObject p, Req r) {
        String[] img = strings(p, "img");
        JsonObject a = author(str(p, "user_id"), r);
        return obj("id", str(p, "id"), "content", str(p, "content"), "address", str(p, "address"), "author", a,
                "creditNumStr", String.valueOf(num(p, "credit_num")), "is_follow", a != null && a.get("isFollowed").getAsBoolean(),
                "poster", img.length > 0 ? img[0] : null, "topic_name", str(p, "topic_name"), "type", (int) num(p, "type"),
                "width", 750, "height", 750);
    }

    /** Essence or top flag of a circle post, set only by the circle's admin. */
    private Object circleFlag(Req r, String flag) {
        JsonObject me = r.me();
        JsonObject p = s.get("posts", r.any("id", "post_id"));
        JsonObject c = s.get("circles", str(p, "circle_id"));
        if (!str(me, "id").equals(str(c, "admin_id"))) throw new Req.ApiError(30004, "只有圈主可以这样做");
        String value = r.str("status", r.str("type", "1".equals(str(p, flag)) ? "0" : "1"));
        p.addProperty(flag, "1".equals(value) ? "1" : "0");
        return null;
    }

    private Object removeMembers(Req r) {
        JsonObject me = r.me();
        JsonObject c = s.get("circles", r.need("circle_id"));
        if (!str(me, "id").equals(str(c, "admin_id"))) throw new Req.ApiError(30004, "只有圈主可以这样做");
        for (JsonElement uid : list(r.any("user_ids", "user_id"))) if (!uid.getAsString().equals(str(c, "admin_id"))) s.rel("member", str(c, "id")).remove(uid.getAsString());
        return null;
    }

    private Object likeComment(Req r) {
        JsonObject c = s.get("comments", r.need("id"));
        return toggleLike("comment", c, r.me().get("id").getAsLong(), "credit_num") ? "1" : "0";
    }

    /**
     * The recommend tab's strips among its first rows, as RecommendListData: its feed ads (type 0, one or three
     * pictures), the recommended brands (1) and the used cars on sale (2, with "more used cars").
     */
    private void addRecommendLists(List<JsonElement> items) {
        List<JsonObject> ads = activeAds("recommend");
        JsonArray pictures = new JsonArray(), brands = new JsonArray(), cars = new JsonArray();
        for (JsonObject a : ads.subList(0, ads.size() >= 3 ? 3 : Math.min(1, ads.size())))
            pictures.add(obj("id", num(a, "id"), "image", str(a, "image"), "navigation", str(a, "navigation")));
        for (JsonObject b : s.where("brands", b -> num(b, "is_recommend") == 1))
            brands.add(obj("id", num(b, "id"), "title", str(b, "name"), "image", str(b, "logo"), "jump_type_id", str(b, "id")));
        for (JsonObject c : s.where("usedcars", c -> num(c, "is_upper") == 1 && num(c, "is_sale") == 0)) {
            String[] imgs = strings(c, "imgs");
            cars.add(obj("id", num(c, "id"), "title", str(c, "title"), "desc", str(c, "price") + "万", "subdesc", str(c, "old_degree"),
                    "image", imgs.length > 0 ? imgs[0] : null, "jump_type_id", str(c, "id")));
        }
        JsonArray[] lists = {pictures, brands, cars};
        String[] titles = {"", "推荐品牌", "二手车"};
        for (int t = 0; t < lists.length; t++) {
            if (lists[t].size() == 0) continue;
            items.add(Math.min(items.size(), 1 + 2 * t), obj("id", "recommendList" + t, "type", "recommendList", "recommendList",
                    obj("type", t, "title", titles[t], "is_show_title", t == 0 ? 0 : 1, "is_more", t == 2 ? 1 : 0, "list", lists[t])));
        }
    }

    /** The lists the home and user-page tabs ask for; the query names the tab's type (and user). */
    private Object navList(Req r) {
        JsonObject q = query(r.str("query"));
        String type = str(q, "type") != null ? str(q, "type") : r.str("type", "recommend");
        String alias = str(q, "alias");
        String uid = str(q, "uid") != null ? str(q, "uid") : r.str("uid", r.str("id"));
        boolean userPage = r.path.contains("homepagelist");
        if (userPage && uid == null) uid = String.valueOf(r.me().get("id").getAsLong());
        final String user = uid;
        switch (type) {
            case "feed":
            case "post":
                return Store.page(views(navRows(type, q, user), p -> postView(p, r)), r);
            case "follow": {
                long me = r.me().get("id").getAsLong();
                Set<String> f = s.rel("follow", me);
                return Store.page(views(s.where("posts", p -> f.contains(str(p, "user_id"))), p -> limoView(p, r)), r);
            }
            case "article":
                return Store.page(views(navRows(type, q, user), a -> articleView(a, r)), r);
            case "faq":
                return Store.page(views(navRows(type, q, user), a -> ArticleApi.qaItem(this, a, r)), r);
            default: {
                String sort = str(q, "sort");
                List<JsonElement> items = newsItems(r, navRows(type, q, user));
                if ("recommend".equals(alias) && !userPage && sort == null) addRecommendLists(items);
                JsonObject page = Store.page(items, r);
                // the circle tab itself lists its hot circles and its navtab: the tabs of its pager, each with the
                // query that lists the circles' posts
                if ("circle".equals(alias) && sort == null) {
                    JsonArray tabs = new JsonArray(), hot = new JsonArray();
                    for (String[] t : new String[][]{{"new", "最新"}, {"essence", "精华"}, {"hot", "热门"}}) {
                        JsonObject tq = q.deepCopy();
                        tq.addProperty("sort", t[0]);
                        tabs.add(obj("title", t[1], "method", "list", "params", obj("query",
                                java.util.Base64.getEncoder().encodeToString(tq.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)))));
                    }
                    for (JsonObject c : s.where("circles", c -> num(c, "is_hot") == 1))
                        hot.add(obj("id", str(c, "id"), "logo", str(c, "logo"), "title", str(c, "title")));
                    page = Store.page(List.of(obj("id", "hotCircle", "type", "hotCircle", "hotCircle", obj("title", "热门圈子", "list", hot)),
                            obj("id", "navtab", "type", "navtab", "navtab", obj("title", "房车家族", "is_show_title", 0, "is_more", 0, "list", tabs))), r);
                }
                page.addProperty("refresh_msg", "为你推荐了" + page.getAsJsonArray("list").size() + "条内容");
                return page;
            }
        }
    }

    /**
     * The rows a tab of this type lists for its query, of one user (null: everyone's): navList's lists
     * (all but the follow tab's) and the user page's tab totals (user/homepagenew).
     */
    List<JsonObject> navRows(String type, JsonObject q, String user) {
        String alias = str(q, "alias");
        switch (type) {
            case "feed":
            case "post":
                return s.where("posts", p -> user == null || user.equals(str(p, "user_id")));
            case "article":
                return s.where("articles", a -> "article".equals(str(a, "type")) && (user == null || user.equals(str(a, "user_id")))
                        && num(a, "status") != 2 && num(a, "is_draft") != 1);
            case "faq":
                return s.where("qa", a -> user == null || user.equals(str(a, "user_id")));
            default: {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject a : s.table("articles")) if ((user == null || user.equals(str(a, "user_id"))) && num(a, "is_draft") != 1
                        && (alias == null || "recommend".equals(alias) || alias.equals(str(a, "type")) || "content".equals(alias))) rows.add(a);
                if (alias == null || "recommend".equals(alias) || "circle".equals(alias))
                    for (JsonObject p : s.table("posts")) if ((user == null || user.equals(str(p, "user_id"))) && (!"circle".equals(alias) || str(p, "circle_id") != null)) rows.add(p);
                rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "created_at"))).reversed());
                String sort = str(q, "sort");
                if ("essence".equals(sort)) rows.removeIf(o -> !"1".equals(str(o, "is_essence")));
                if ("hot".equals(sort)) rows.sort(Comparator.comparingLong((JsonObject o) -> -num(o, "credit_num") - num(o, "reply_num")));
                return rows;
            }
        }
    }

}
