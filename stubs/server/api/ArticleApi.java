package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Articles (write, edit, delete, detail, comments, likes, tags and categories) and Q&A (ask, answer,
 * digg, follow, delete, lists, search) for the server stand-in (ArticleDaoInter, QaDaoInter,
 * SearchDaoInter.search and the Q&A lists of UserDaoInter).
 */
public final class ArticleApi extends Base {
    public ArticleApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        // ---- articles ----
        srv.get("article/taglist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : s.table("tags")) a.add(obj("name", str(t, "name")));
            return a;
        });
        srv.get("article/catelist", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : s.table("cates")) a.add(obj("id", num(c, "id"), "name", str(c, "name")));
            return a;
        });
        srv.post("article/add", r -> {
            JsonObject me = r.me();
            JsonObject a = obj("user_id", str(me, "id"), "type", "article", "read_num", 0, "reply_num", 0, "credit_num", 0, "forward_num", 0);
            fill(a, r);
            if (str(a, "title") == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：title");
            s.insert("articles", a);
            return str(a, "id");
        });
        srv.post("article/edit", r -> {
            JsonObject a = mine(r);
            fill(a, r);
            return str(a, "id");
        });
        srv.post("article/del", r -> {
            // one id (the article page) or a list of them (my articles, several checked at once)
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : list(r.need("id"))) l.add(mine(r, id.getAsString()));
            for (JsonObject a : l) s.delete("articles", str(a, "id"));
            return null;
        });
        srv.get("article/myArticle", r -> {
            String me = str(r.me(), "id");
            String status = r.str("status");
            return Store.page(views(s.where("articles", a -> me.equals(str(a, "user_id"))
                    && (status == null || status.equals(String.valueOf(num(a, "status"))))), a -> bean(a, r, false)), r);
        });
        srv.get("article/list", r -> Store.page(views(s.where("articles", a -> r.need("id").equals(str(a, "user_id"))
                && "article".equals(str(a, "type")) && num(a, "is_draft") != 1), a -> bean(a, r, false)), r));
        srv.get("article/info", r -> {
            JsonObject a = s.get("articles", r.need("id"));
            Store.bump(a, "read_num", 1);
            return bean(a, r, true);
        });
        srv.get("article/editinfo", r -> bean(mine(r), r, true));
        srv.post("article/credit", r -> toggleLike("article", s.get("articles", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.get("articlecomment/list", r -> commentPage("article", r.need("id"), r));
        srv.post("articlecomment/add", r -> comment("article", "articles", r.need("id"), r.str("parent_id"), r));
        srv.post("articlecomment/credit", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");

        // ---- Q&A ----
        srv.get("wdpost/feed", r -> {
            JsonObject q = query(r.str("query"));
            String tag = str(q, "tag");
            return Store.page(views(s.where("qa", a -> tag == null || String.join(",", strings(a, "tags")).contains(tag)), a -> qaItem(this, a, r)), r);
        });
        srv.get("wdpost/info", r -> {
            JsonObject a = s.get("qa", r.need("id"));
            Store.bump(a, "read_num", 1);
            return obj("id", str(a, "id"), "title", str(a, "title"), "content", str(a, "content"), "img", strings(a, "img"),
                    "publish_time", str(a, "created_at"), "read_num", num(a, "read_num"), "tags", String.join(",", strings(a, "tags")),
                    "author", author(str(a, "user_id"), r), "is_follow", r.uid() != 0 && s.has("qa_follow", r.uid(), str(a, "id")),
                    "share_url", r.host + "/share/qa/" + str(a, "id"), "wechat_share", share(str(a, "title"), str(a, "content"),
                    strings(a, "img").length > 0 ? strings(a, "img")[0] : null, r.host + "/share/qa/" + str(a, "id")));
        });
        srv.get("wdpost/content", r -> {
            s.get("qa", r.need("id"));
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject c : comments("qa", r.need("id"), "0")) {
                JsonObject v = commentView(c, r, true);
                v.addProperty("digg_num", num(c, "credit_num"));
                l.add(v);
            }
            return Store.page(l, r);
        });
        srv.post("wdpost/reply", r -> comment("qa", "qa", r.need("post_id"), r.str("reply_id"), r));
        srv.post("wdpost/digg", r -> toggleLike("comment", s.get("comments", r.need("id")), r.me().get("id").getAsLong(), "credit_num") ? "1" : "0");
        srv.post("wdpost/create", r -> {
            JsonObject me = r.me();
            JsonObject a = obj("user_id", str(me, "id"), "title", r.need("title"), "content", r.str("content", ""),
                    "img", list(r.str("imgpath")), "tags", list(r.str("tags")), "read_num", 0, "reply_num", 0, "follow_num", 0);
            s.insert("qa", a);
            return str(a, "id");
        });
        srv.post("wdpost/del", r -> {
            JsonObject me = r.me();
            JsonObject a = s.get("qa", r.need("id"));
            if (!str(me, "id").equals(str(a, "user_id"))) throw new Req.ApiError(20050, "这不是你的提问");
            s.delete("qa", str(a, "id"));
            return null;
        });
        srv.post("wdpost/follow", r -> {
            JsonObject a = s.get("qa", r.need("id"));
            boolean now = s.toggle("qa_follow", r.me().get("id").getAsLong(), str(a, "id"));
            Store.bump(a, "follow_num", now ? 1 : -1);
            return now ? "1" : "0";
        });
        srv.get("user/followWdpost", r -> {
            long me = r.me().get("id").getAsLong();
            return Store.page(views(s.where("qa", a -> s.has("qa_follow", me, str(a, "id"))), a -> qaSimple(a)), r);
        });
        srv.get("user/wdpostlist", r -> {
            String me = str(r.me(), "id");
            return Store.page(views(s.where("qa", "user_id", me), a -> qaSimple(a)), r);
        });
        srv.get("wdpost/search", r -> {
            String k = r.any("keyword", "search", "title", "query");
            JsonObject out = Store.page(views(s.where("qa", a -> matches(a, k, "title", "content")), a -> qaItem(this, a, r)), r);
            List<JsonElement> users = views(s.where("users", u -> !u.has("closed") && matches(u, k, "nickname")), u -> author(str(u, "id"), r));
            List<JsonElement> cms = new ArrayList<>();
            for (JsonObject a : s.where("articles", a -> matches(a, k, "title", "summary"))) {
                JsonObject v = articleView(a, r);
                v.addProperty("id", str(a, "id"));
                v.remove("tags");
                cms.add(v);
            }
            out.add("userlist", Store.arr(users));
            out.addProperty("usercount", users.size());
            out.add("cmslist", Store.arr(cms));
            out.addProperty("cmscount", cms.size());
            out.addProperty("count", out.get("total").getAsInt());
            return out;
        });
    }

    /** A question as QaData: its first answer, if any, as the answer. */
    static JsonObject qaItem(Base b, JsonObject a, Req r) {
        JsonObject v = obj("id", str(a, "id"), "title", str(a, "title"), "reply_num", String.valueOf(num(a, "reply_num")),
                "author", b.author(str(a, "user_id"), r), "content", str(a, "content"), "img", strings(a, "img"));
        List<JsonObject> answers = b.comments("qa", str(a, "id"), "0");
        if (!answers.isEmpty()) {
            JsonObject first = answers.get(answers.size() - 1);
            v.add("answer", obj("author", b.author(str(first, "user_id"), r), "content", str(first, "content")));
        }
        return v;
    }

    private JsonObject qaSimple(JsonObject a) {
        List<JsonObject> answers = comments("qa", str(a, "id"), "0");
        return obj("id", str(a, "id"), "title", str(a, "title"), "content", str(a, "content"),
                "answer_content", answers.isEmpty() ? "" : str(answers.get(answers.size() - 1), "content"),
                "publish_time", str(a, "created_at"), "reply_num", String.valueOf(num(a, "reply_num")),
                "read_num", String.valueOf(num(a, "read_num")), "follow_num", String.valueOf(num(a, "follow_num")),
                "count", String.valueOf(answers.size()), "is_del", 0);
    }

    /** The article as ArticleDetailBean; in full with its content, likers, comments and related articles. */
    private JsonObject bean(JsonObject a, Req r, boolean full) {
        JsonObject v = articleView(a, r);
        v.add("tags", StubServer.GSON.toJsonTree(strings(a, "tags")));
        v.addProperty("is_secret", num(a, "is_secret"));
        v.addProperty("fail_reason", str(a, "fail_reason"));
        if (full) {
            v.add("content", a.has("content") && a.get("content").isJsonArray() ? a.get("content") : new JsonArray());
            JsonArray likers = new JsonArray();
            for (String uid : s.rel("like:article", str(a, "id"))) likers.add(author(uid, r));
            v.add("creditlist", likers);
            JsonObject comments = commentPage("article", str(a, "id"), r);
            v.add("commenttlist", comments);
            JsonArray rec = new JsonArray();
            for (JsonObject o : s.where("articles", o -> o != a && "article".equals(str(o, "type")) && str(o, "cate_id") != null
                    && str(o, "cate_id").equals(str(a, "cate_id")))) {
                JsonObject x = articleView(o, r);
                x.add("tags", StubServer.GSON.toJsonTree(strings(o, "tags")));
                rec.add(x);
            }
            v.add("recommendlist", rec);
            // the vehicle the article is about, shown under it
            JsonObject model = s.find("models", str(a, "rv_id"));
            if (model != null) v.add("rv_infos", srv.api(VehicleApi.class).model(model, r));
        }
        return v;
    }

    private JsonObject mine(Req r) { return mine(r, r.need("id")); }

    private JsonObject mine(Req r, String id) {
        JsonObject me = r.me();
        JsonObject a = s.get("articles", id);
        if (!str(me, "id").equals(str(a, "user_id"))) throw new Req.ApiError(20050, "这不是你的文章");
        return a;
    }

    private void fill(JsonObject a, Req r) {
        for (String k : new String[]{"title", "cate_id", "is_secret", "show_type", "rv_id"}) if (r.str(k) != null) a.addProperty(k, r.str(k));
        if (r.str("content") != null) {
            String c = r.str("content");
            a.add("content", c.trim().startsWith("[") ? JsonParser.parseString(c) : StubServer.GSON.toJsonTree(c));
            if (str(a, "summary") == null || r.str("summary") == null) a.addProperty("summary", summary(a));
        }
        if (r.str("poster") != null) a.add("poster", list(r.str("poster")));
        if (r.str("tags") != null) a.add("tags", list(r.str("tags")));
        a.addProperty("status", 1);
    }

    private static String summary(JsonObject a) {
        JsonElement c = a.get("content");
        if (c == null || !c.isJsonArray()) return plainContent(a);
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : c.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("value")) continue;
            JsonObject v = e.getAsJsonObject().getAsJsonObject("value");
            if (v.has("content")) sb.append(v.get("content").getAsString());
        }
        return sb.length() > 80 ? sb.substring(0, 80) : sb.toString();
    }
}
