package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * What the handler groups of the server stand-in share: users as the app's AuthorData and LoginData,
 * follows, likes and collects, comments of every kind with their replies, and the views of posts,
 * articles and camps in the field names of the app's beans.
 */
abstract class Base {
    final StubServer srv;
    final Store s;

    Base(StubServer srv, Store s) {
        this.srv = srv;
        this.s = s;
        routes();
    }

    abstract void routes();

    // ---- users ----

    JsonObject author(Object userId, Req r) {
        JsonObject u = s.find("users", userId);
        if (u == null) return null;
        long me = r == null ? 0 : r.uid();
        boolean follows = me != 0 && s.has("follow", me, str(u, "id"));
        JsonObject a = obj("id", str(u, "id"), "user_id", str(u, "id"), "uid", str(u, "id"),
                "nickname", str(u, "nickname"), "avatar", str(u, "avatar"), "sex", num(u, "sex"),
                "level", str(u, "level"), "fans_num", s.rel("fans", str(u, "id")).size(),
                "follow_num", s.rel("follow", str(u, "id")).size(), "is_follow", follows ? 1 : 0,
                "isFollowed", follows, "iscancel", u.has("closed") ? 1 : 0, "isrv", num(u, "isrv"),
                "default_rv_id", str(u, "default_rv_id"), "default_rv", str(u, "default_rv"),
                "brand_name", str(u, "brand_name"), "rv_type_name", str(u, "rv_type_name"));
        a.addProperty("is_follow_me", me != 0 && s.has("follow", str(u, "id"), me) ? 1 : 0);
        return a;
    }

    /** The user as LoginData (what the token's payload and the profile carry). */
    JsonObject loginData(JsonObject u) {
        String id = str(u, "id");
        return obj("user_id", id, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"),
                "tel", str(u, "tel"), "sex", str(u, "sex"), "birthday", str(u, "birthday"), "city", str(u, "city"),
                "email", str(u, "email"), "level", str(u, "level"), "isrv", String.valueOf(num(u, "isrv")),
                "fans", String.valueOf(s.rel("fans", id).size()), "follow", String.valueOf(s.rel("follow", id).size()),
                "post_num", String.valueOf(s.where("posts", "user_id", id).size()),
                "credit", String.valueOf(num(u, "credit")), "credit_num", String.valueOf(num(u, "credit_num")),
                "energy", String.valueOf(num(u, "energy")), "is_tel", str(u, "tel") == null ? "0" : "1",
                "is_wx", str(u, "unionid") == null ? "0" : "1", "default_rv_id", num(u, "default_rv_id"),
                "default_rv", str(u, "default_rv"), "rv_brand", str(u, "brand_name"),
                "signInStatus", 0, "signInContiunus", "0", "signInEnergy", "0",
                "upload_time", str(u, "upload_time") == null ? "0" : str(u, "upload_time"),
                "auth_url", "", "integral_url", "", "integral_store_url", "");
    }

    /** The ads of a section whose window (stime..etime, 0 for open) holds now. */
    List<JsonObject> activeAds(String section) {
        long now = System.currentTimeMillis() / 1000;
        return s.where("ads", a -> section.equals(str(a, "section")) && (num(a, "stime") == 0 || num(a, "stime") <= now)
                && (num(a, "etime") == 0 || num(a, "etime") >= now));
    }

    /** Logs the user in: the token goes back in the Authorization header; returns the login data with it. */
    JsonObject login(JsonObject u, Req r) {
        if (num(u, "disabled") == 1) throw new Req.ApiError(20004, "该用户已被禁用");
        JsonObject d = loginData(u);
        String jwt = s.issueToken(u, d.deepCopy());
        r.issuedToken = jwt;
        d.addProperty("jwt", jwt);
        return d;
    }

    /** Follows or unfollows; returns whether the caller now follows. */
    boolean toggleFollow(long me, String other) {
        if (String.valueOf(me).equals(other)) throw new Req.ApiError(20040, "不能关注自己");
        s.get("users", other);
        boolean now = s.toggle("follow", me, other);
        if (now) s.rel("fans", other).add(String.valueOf(me)); else s.rel("fans", other).remove(String.valueOf(me));
        if (now) notice(other, me, "follow", "关注了你", null, null);
        return now;
    }

    // ---- likes and collects on any row ----

    /** Toggles the caller's like on the row and keeps its counter; returns whether it is now liked. */
    boolean toggleLike(String kind, JsonObject row, long me, String counter) {
        boolean now = s.toggle("like:" + kind, str(row, "id"), me);
        Store.bump(row, counter, now ? 1 : -1);
        if (now) notice(str(row, "user_id"), me, "credit", "赞了你", "comment".equals(kind) ? str(row, "kind") : kind,
                "comment".equals(kind) ? str(row, "target_id") : str(row, "id"));
        return now;
    }

    /** A notice for the user (none for one's own doing), listed by notify/nlist and counted as unread; returns it. */
    JsonObject notice(String toUid, long fromUid, String type, String content, String kind, String targetId) {
        JsonObject n = obj("to_uid", toUid, "from_uid", String.valueOf(fromUid), "type", type, "content", content,
                "kind", kind, "target_id", targetId, "read", 0);
        return toUid == null || toUid.equals(String.valueOf(fromUid)) ? n : s.insert("notices", n);
    }

    boolean liked(String kind, JsonObject row, Req r) {
        long me = r.uid();
        return me != 0 && s.has("like:" + kind, str(row, "id"), me);
    }

    boolean collected(String kind, Object id, Req r) {
        long me = r.uid();
        return me != 0 && s.has("collect:" + kind, me, id);
    }

    // ---- comments: one table, "kind" and "target_id" say what they belong to ----

    JsonObject addComment(String kind, String targetId, String parentId, Req r) {
        JsonObject me = r.me();
        String content = r.str("content");
        if (content == null && r.str("imgpath") == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：content");
        JsonObject c = obj("kind", kind, "target_id", targetId, "user_id", str(me, "id"), "content", content,
                "imgpath", r.str("imgpath", ""), "score", r.str("score", "0"), "credit_num", 0,
                "parent_id", parentId == null || parentId.equals("0") ? "0" : parentId);
        if (parentId != null && !parentId.equals("0")) {
            JsonObject parent = s.get("comments", parentId);
            // a reply to a reply joins the top comment's thread
            String top = "0".equals(str(parent, "parent_id")) ? parentId : str(parent, "parent_id");
            c.addProperty("parent_id", top);
            c.addProperty("reply_uid", str(parent, "user_id"));
            Store.bump(s.get("comments", top), "reply_num", 1);
        }
        s.insert("comments", c);
        // CommentResultData.isReply(): 0 marks a reply under a comment, any other floor a new comment
        c.addProperty("floor_num", c.has("reply_uid") ? 0 : s.where("comments", o -> kind.equals(str(o, "kind")) && targetId.equals(str(o, "target_id"))).size());
        return c;
    }

    List<JsonObject> comments(String kind, String targetId, String parentId) {
        List<JsonObject> l = s.where("comments", o -> kind.equals(str(o, "kind")) && targetId.equals(str(o, "target_id"))
                && parentId.equals(str(o, "parent_id")));
        if (!"0".equals(parentId)) l.sort(Comparator.comparingLong(o -> num(o, "id")));
        return l;
    }

    /** The comment in the union of the app's comment beans' names, with its replies. */
    JsonObject commentView(JsonObject c, Req r, boolean withReplies) {
        JsonObject a = author(str(c, "user_id"), r);
        boolean liked = liked("comment", c, r);
        boolean mine = r.uid() != 0 && String.valueOf(r.uid()).equals(str(c, "user_id"));
        JsonObject v = obj("id", str(c, "id"), "content", str(c, "content"), "imgpath", str(c, "imgpath"),
                "publish_time", str(c, "created_at"), "created_at", str(c, "created_at"), "create_time", str(c, "created_at"),
                "now_time", Store.now(), "credit_num", num(c, "credit_num"), "praise_num", num(c, "credit_num"),
                "digg_num", num(c, "credit_num"), "is_credit", liked ? 1 : 0, "is_praise", liked ? 1 : 0,
                "isDigg", liked ? 1 : 0, "score", Double.parseDouble(str(c, "score") == null ? "0" : str(c, "score")),
                "reply_num", String.valueOf(num(c, "reply_num")), "show_del_btn", mine ? "1" : "0",
                "floor_num", num(c, "floor_num"), "author", a, "user", a, "user_id", str(c, "user_id"),
                "pid", str(c, "parent_id"), "parent_id", str(c, "parent_id"), "type", str(c, "kind"),
                "type_id", str(c, "target_id"), "article_id", str(c, "target_id"), "post_id", str(c, "target_id"));
        if (c.has("reply_uid")) {
            // the comment whose thread the reply joins, as the screens look it up
            v.addProperty("reply_id", num(c, "parent_id"));
            v.addProperty("reply_post_content_id", str(c, "parent_id"));
            v.addProperty("puid", str(c, "reply_uid"));
            v.add("reply_user", author(str(c, "reply_uid"), r));
        }
        if (withReplies) {
            JsonArray replies = new JsonArray();
            for (JsonObject sub : comments(str(c, "kind"), str(c, "target_id"), str(c, "id"))) replies.add(commentView(sub, r, false));
            v.add("reply", replies);
        }
        return v;
    }

    /** A page of the target's comments as {list, total, count, ...}. */
    JsonObject commentPage(String kind, String targetId, Req r) {
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject c : comments(kind, targetId, "0")) views.add(commentView(c, r, true));
        return Store.page(views, r);
    }

    /** Adds a comment to a row that counts its replies in reply_num; answers the new comment as CommentResultData. */
    JsonObject comment(String kind, String table, String targetId, String parentId, Req r) {
        JsonObject target = s.get(table, targetId);
        JsonObject c = addComment(kind, targetId, parentId, r);
        Store.bump(target, "reply_num", 1);
        long me = r.uid();
        notice(str(target, "user_id"), me, "comment", str(c, "content"), kind, targetId).addProperty("comment_id", str(c, "id"));
        if (c.has("reply_uid") && !str(c, "reply_uid").equals(str(target, "user_id")))
            notice(str(c, "reply_uid"), me, "comment", str(c, "content"), kind, targetId).addProperty("comment_id", str(c, "id"));
        return commentView(c, r, false);
    }

    boolean deleteComment(String id, Req r) {
        JsonObject me = r.me();
        JsonObject c = s.get("comments", id);
        if (!str(me, "id").equals(str(c, "user_id"))) throw new Req.ApiError(20050, "这不是你的评论");
        s.delete("comments", id);
        s.table("comments").removeIf(o -> id.equals(str(o, "parent_id")));
        return true;
    }

    // ---- shared views ----

    /** A page's share links as ShareContentData: the share sheets read appMessage (and timeline) without a null check. */
    static JsonObject share(String title, String desc, String img, String link) {
        JsonObject m = obj("title", title, "desc", desc, "imgUrl", img, "link", link);
        return obj("appMessage", m, "timeline", m.deepCopy());
    }

    static String[] strings(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return new String[0];
        if (e.isJsonArray()) {
            String[] a = new String[e.getAsJsonArray().size()];
            for (int i = 0; i < a.length; i++) a[i] = e.getAsJsonArray().get(i).getAsString();
            return a;
        }
        String v = e.getAsString();
        return v.isEmpty() ? new String[0] : v.split(",");
    }

    /** A list given as a JSON array or as comma-separated text. */
    static JsonArray list(String text) {
        JsonArray a = new JsonArray();
        if (text == null || text.isEmpty()) return a;
        if (text.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray())
                a.add(e.isJsonPrimitive() ? e.getAsString() : e.isJsonObject() && e.getAsJsonObject().has("src")
                        ? e.getAsJsonObject().get("src").getAsString() : e.toString());
        } else for (String p : text.split(",")) if (!p.trim().isEmpty()) a.add(p.trim());
        return a;
    }

    JsonObject campBrief(Object campId, Req r) {
        JsonObject c = s.find("camps", campId);
        if (c == null) return null;
        return obj("cid", str(c, "id"), "id", str(c, "id"), "uuid", str(c, "uuid"), "name", str(c, "name"),
                "address", str(c, "address"), "imgpath", str(c, "imgcover"), "imgcover", str(c, "imgcover"),
                "price", str(c, "price"), "scale", str(c, "scale"), "score", num(c, "score"), "type", num(c, "type"),
                "free", "0".equals(str(c, "price")), "unKnow", str(c, "price") == null);
    }

    /** A dynamic (post) as DynamicsData / DynamicsDetailsData. */
    JsonObject postView(JsonObject p, Req r) {
        JsonObject a = author(str(p, "user_id"), r);
        boolean liked = liked("post", p, r);
        JsonObject v = obj("id", str(p, "id"), "type", str(p, "type") == null ? "0" : str(p, "type"), "content", str(p, "content"),
                "publish_time", str(p, "created_at"), "publish_date", str(p, "created_at"), "created_at", str(p, "created_at"),
                "reply_num", num(p, "reply_num"), "read_num", num(p, "read_num"), "credit_num", num(p, "credit_num"),
                "forward_num", num(p, "forward_num"), "author", a, "user", a, "user_id", str(p, "user_id"),
                "img", strings(p, "img"), "is_credit", liked ? 1 : 0, "is_thumbup", liked ? 1 : 0,
                // DynamicsData and DynamicsDetailsData read a post's like from is_follow; the author's follow is in author
                "is_follow", liked ? 1 : 0, "isFollowed", liked,
                "postion", str(p, "address"), "address", str(p, "address"), "lat", str(p, "lat"), "lon", str(p, "lng"),
                "circle_id", str(p, "circle_id"), "topic_name", str(p, "topic_name"), "status", 1,
                "is_essence", str(p, "is_essence") == null ? "0" : str(p, "is_essence"),
                "circle_top", str(p, "circle_top") == null ? "0" : str(p, "circle_top"),
                "share_url", r.host + "/share/post/" + str(p, "id"), "report_url", r.host + "/report/post/" + str(p, "id"));
        String[] imgs = strings(p, "img");
        v.add("wechat_share", share(a == null ? null : str(a, "nickname"), str(p, "content"), imgs.length > 0 ? imgs[0] : null, str(v, "share_url")));
        JsonObject circle = s.find("circles", str(p, "circle_id"));
        if (circle != null) {
            v.addProperty("circle_name", str(circle, "title"));
            v.addProperty("is_circle_admin", String.valueOf(r.uid()).equals(str(circle, "admin_id")) ? "1" : "0");
        }
        if (p.has("video")) {
            JsonObject video = p.getAsJsonObject("video");
            v.add("video_object", video);
            v.addProperty("video", str(video, "src"));
            v.addProperty("videoSrc", str(video, "src"));
            v.addProperty("videoCover", str(video, "poster"));
        }
        if (p.has("camp_id")) {
            v.add("camp_detail", campBrief(str(p, "camp_id"), r));
            v.add("camp_info", v.get("camp_detail"));
        }
        if (p.has("forward_id") && !"7".equals(str(p, "type"))) forwardedArticle(p, v, r);
        else if (p.has("forward_id")) {
            JsonObject orig = s.find("posts", str(p, "forward_id"));
            if (orig != null) v.add("post_detail", obj("id", str(orig, "id"), "content", str(orig, "content"),
                    "img", strings(orig, "img"), "author", author(str(orig, "user_id"), r), "is_del", false));
            else v.add("post_detail", obj("id", str(p, "forward_id"), "is_del", true));
        }
        JsonArray creditlist = new JsonArray();
        for (String uid : s.rel("like:post", str(p, "id"))) creditlist.add(author(uid, r));
        v.add("creditlist", creditlist);
        return v;
    }

    /** A repost of a cms item (types 3 to 5) or an article (6): the item as cms_detail or article_detail. */
    void forwardedArticle(JsonObject p, JsonObject v, Req r) {
        JsonObject a = s.find("articles", str(p, "forward_id"));
        JsonObject d = a == null ? obj("id", str(p, "forward_id"), "is_del", true)
                : obj("id", str(a, "id"), "title", str(a, "title"), "type", str(a, "type"), "poster", strings(a, "poster").length > 0 ? strings(a, "poster")[0] : null,
                "album_count", String.valueOf(strings(a, "poster").length), "author", author(str(a, "user_id"), r), "is_del", false);
        if ("6".equals(str(p, "type"))) {
            d.remove("poster");
            d.addProperty("is_del", a == null ? 1 : 0);
            v.add("article_detail", d);
        } else v.add("cms_detail", d);
    }

    /** An article (cms or user) in the union of ArticleDetailBean, DynamicsNewData and HomeInfoDetailData. */
    JsonObject articleView(JsonObject a, Req r) {
        JsonObject au = author(str(a, "user_id"), r);
        boolean liked = liked("article", a, r);
        JsonObject cate = s.find("cates", str(a, "cate_id"));
        JsonObject v = obj("id", num(a, "id"), "type", str(a, "type") == null ? "article" : str(a, "type"),
                "title", str(a, "title"), "summary", str(a, "summary"), "cate_id", str(a, "cate_id"),
                "cate_name", cate == null ? null : str(cate, "name"), "cate", cate, "uid", str(a, "user_id"),
                "user_id", str(a, "user_id"), "user", au, "author", au, "poster", strings(a, "poster"),
                "tags", strings(a, "tags"), "read_num", num(a, "read_num"), "reply_num", num(a, "reply_num"),
                "credit_num", num(a, "credit_num"), "forward_num", num(a, "forward_num"),
                "is_credit", liked ? 1 : 0, "is_thumbup", liked ? 1 : 0, "created_at", str(a, "created_at"),
                "publish_time", str(a, "created_at"), "publish_at", str(a, "created_at"),
                "status", num(a, "status") == 0 ? 1 : num(a, "status"), "show_type", String.valueOf(num(a, "show_type")),
                "isFollowed", au != null && au.get("isFollowed").getAsBoolean(), "rv_id", str(a, "rv_id"),
                "share_url", r.host + "/share/article/" + str(a, "id"), "report_url", r.host + "/report/article/" + str(a, "id"),
                "content_link", r.host + "/share/article/" + str(a, "id"), "album_count", String.valueOf(strings(a, "poster").length));
        v.add("wechat_share", share(str(a, "title"), str(a, "summary"), strings(a, "poster").length > 0 ? strings(a, "poster")[0] : null, str(v, "share_url")));
        if (a.has("video")) v.add("video", a.get("video"));
        return v;
    }

    /** The content of an article as text, for beans that hold it as a String. */
    static String plainContent(JsonObject a) {
        JsonElement c = a.get("content");
        if (c == null || c.isJsonNull()) return "";
        if (c.isJsonPrimitive()) return c.getAsString();
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : c.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = o.has("value") && o.get("value").isJsonObject() ? o.getAsJsonObject("value") : o;
            if (v.has("content")) sb.append(v.get("content").getAsString()).append('\n');
        }
        return sb.toString().trim();
    }

    /** The query the app passes to the feed: base64 of a JSON object, or plain text. */
    static JsonObject query(String q) {
        if (q == null) return new JsonObject();
        try {
            String json = new String(Base64.getDecoder().decode(q.trim()), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            try { return JsonParser.parseString(q).getAsJsonObject(); } catch (Exception e2) { return obj("type", q); }
        }
    }

    static boolean matches(JsonObject row, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase();
        for (String f : fields) { String v = str(row, f); if (v != null && v.toLowerCase().contains(k)) return true; }
        return false;
    }

    static List<JsonElement> views(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(view.apply(o));
        return out;
    }
}
