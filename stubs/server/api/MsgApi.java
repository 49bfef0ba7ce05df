/*
 * Serves the message routes from the shared Store, so that notices, dialogues, messages and the
 * block list all read and write the same rows and per-user relations. Notices are counted and
 * paged by direction and type, and the received ones are marked read only after their page has
 * been built. Each unordered pair of users has one dialogue, which is made on first lookup, and
 * every dialogue route first goes through own, which rejects a caller who is not one of the pair.
 * What a viewer sees is worked out per user from message_hidden and the highest message id stored
 * in dialogue_clean, so list, last and clean always agree. Sending checks the receiver's block
 * list and receive_with setting, then adds the new id to the receiver's unread set, which reading,
 * listing or cleaning clears.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Messages for the server stand-in: notices (comments, likes, follows on what a user wrote) with
 * their unread counts, private letters (dialogues, messages, read, top, clean, recall, delete),
 * the block list and mutual-follow friends (MsgDaoInter, MsgPrivateLetterDaoInter,
 * PrivateLetterDaoInter, ShieldUserDaoInter, FindFriendsDaoInter).
 */
public final class MsgApi extends Base {
    static final int BLOCKED = 40001;
    static final int NOT_ACCEPTED = 40002;
    static final int RECALL_TOO_LATE = 40003;

    public MsgApi(StubServer srv, Store s) { super(srv, s); }

    /** The dialogue between two users (one per pair), made on first use; returns its id. */
    static String dialogue(Store s, String a, String b) {
        if (a.equals(b)) throw new Req.ApiError(40004, "不能给自己发私信");
        s.get("users", b);
        String lo = a.compareTo(b) < 0 ? a : b, hi = lo.equals(a) ? b : a;
        List<JsonObject> l = s.where("dialogues", d -> lo.equals(str(d, "uid")) && hi.equals(str(d, "touid")));
        if (!l.isEmpty()) return str(l.get(0), "id");
        return str(s.insert("dialogues", obj("uid", lo, "touid", hi)), "id");
    }

    @Override
    void routes() {
        // ---- notices ----
        srv.get("user/getUserNotifyNum", r -> {
            String me = str(r.me(), "id");
            int comment = 0, credit = 0, notify = 0;
            for (JsonObject n : s.where("notices", n -> me.equals(str(n, "to_uid")) && num(n, "read") == 0)) {
                String t = str(n, "type");
                if ("comment".equals(t)) comment++; else if ("credit".equals(t)) credit++; else notify++;
            }
            int easemob = 0;
            for (JsonObject d : mine(me)) easemob += unread(d, me);
            return obj("comment_num", comment, "credit_num", credit, "notify_num", notify, "easemob_num", easemob,
                    "all_num", comment + credit + notify + easemob);
        });
        srv.get("notify/nlist", r -> {
            // the pages ask by number: 1 comments sent, 2 likes sent, 3 comments received, 4 likes received,
            // 5 notices (follows and the rest)
            String me = str(r.me(), "id");
            String type = r.str("type", "5");
            boolean sent = "1".equals(type) || "2".equals(type);
            String category = "1".equals(type) || "3".equals(type) || "comment".equals(type) ? "comment"
                    : "2".equals(type) || "4".equals(type) || "credit".equals(type) ? "credit" : null;
            List<JsonObject> l = s.where("notices", n -> me.equals(str(n, sent ? "from_uid" : "to_uid")) && (category != null ? category.equals(str(n, "type"))
                    : !"comment".equals(str(n, "type")) && !"credit".equals(str(n, "type"))));
            JsonObject page = Store.page(views(l, n -> notice(n, r)), r);
            if (!sent) for (JsonObject n : l) n.addProperty("read", 1);
            return page;
        });

        // ---- dialogues ----
        srv.get("easemob/dialogue/myaccount", r -> obj("username", "u" + str(r.me(), "id")));
        srv.get("easemob/dialogue/find", r -> dialogue(s, str(r.me(), "id"), r.need("touid")));
        srv.get("community/public/easemob/dialogue/find", r -> dialogue(s, str(r.me(), "id"), r.need("touid")));
        srv.get("easemob/dialogue/list", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> l = mine(me);
            l.removeIf(d -> last(d, me) == null);
            l.sort(Comparator.comparing((JsonObject d) -> s.has("dialogue_top", me, str(d, "id")) ? 0 : 1)
                    .thenComparing(d -> -num(last(d, me), "id")));
            return Store.page(views(l, d -> dialogueView(d, r)), r);
        });
        srv.get("easemob/dialogue/detailbydialogueid", r -> dialogueView(own(r), r));
        srv.post("easemob/dialogue/read", r -> {
            JsonObject d = own(r);
            readAll(d, str(r.me(), "id"));
            return dialogueView(d, r);
        });
        srv.post("easemob/dialogue/top", r -> { s.rel("dialogue_top", str(r.me(), "id")).add(str(own(r), "id")); return null; });
        srv.post("easemob/dialogue/untop", r -> { s.rel("dialogue_top", str(r.me(), "id")).remove(str(own(r), "id")); return null; });
        srv.post("easemob/dialogue/clean", r -> { clean(own(r), str(r.me(), "id")); return null; });
        srv.post("easemob/message/clean", r -> { clean(own(r), str(r.me(), "id")); return "1"; });
        srv.get("easemob/dialogue/followlist", r -> {
            String me = str(r.me(), "id");
            Map<String, JsonArray> group = new TreeMap<>();
            JsonArray lately = new JsonArray();
            for (String uid : s.rel("follow", me)) {
                if (!s.has("follow", uid, me)) continue;
                JsonObject u = s.find("users", uid);
                if (u == null) continue;
                JsonObject item = obj("id", uid, "nickname", str(u, "nickname"), "avatar", str(u, "avatar"));
                String n = str(u, "nickname");
                String letter = n != null && !n.isEmpty() && Character.isLetter(n.charAt(0)) && n.charAt(0) < 128 ? n.substring(0, 1).toUpperCase() : "#";
                group.computeIfAbsent(letter, k -> new JsonArray()).add(item);
            }
            for (JsonObject d : mine(me)) if (last(d, me) != null && lately.size() < 5) {
                JsonObject u = s.find("users", other(d, me));
                lately.add(obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar")));
            }
            JsonObject g = new JsonObject();
            for (Map.Entry<String, JsonArray> e : group.entrySet()) g.add(e.getKey(), e.getValue());
            return obj("lately", lately, "group", g);
        });

        // ---- messages ----
        srv.post("easemob/message/add", r -> {
            String me = str(r.me(), "id");
            JsonObject d = own(r);
            String to = other(d, me);
            if (s.has("black", to, me)) throw new Req.ApiError(BLOCKED, "你不能给该用户发私信");
            JsonObject target = s.get("users", to);
            // receive_with (easemob/setting): 1 only from people the receiver follows, 2 from nobody
            String accepts = str(target, "receive_with");
            if ("2".equals(accepts) || "1".equals(accepts) && !s.has("follow", to, me))
                throw new Req.ApiError(NOT_ACCEPTED, "该用户不接收你的私信");
            String type = r.str("type", "text");
            String content = r.str("message", r.str("content"));
            if (content == null && r.json.has("imageData") && r.json.get("imageData").isJsonObject())
                content = str(r.json.getAsJsonObject("imageData"), "img_url");
            if (content == null && r.str("type_id") == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：message");
            JsonObject m = s.insert("messages", obj("dialogue_id", str(d, "id"), "uid", me, "type", type, "type_id", r.str("type_id"),
                    "content", content, "file_url", "image".equals(type) ? content : null, "created_at", String.valueOf(System.currentTimeMillis() / 1000)));
            s.rel("dialogue_unread", to + ":" + str(d, "id")).add(str(m, "id"));
            return messageView(m, r);
        });
        srv.get("easemob/message/list", r -> {
            String me = str(r.me(), "id");
            JsonObject d = own(r);
            long before = r.num("role_id", 0);
            List<JsonObject> l = s.where("messages", m -> str(d, "id").equals(str(m, "dialogue_id")) && visible(m, d, me)
                    && (before == 0 || num(m, "id") < before));
            l.sort(Comparator.comparingLong(m -> num(m, "id")));
            int size = r.num("size", 20);
            List<JsonObject> page = l.subList(Math.max(0, l.size() - size), l.size());
            readAll(d, me);
            return obj("list", Store.arr(views(page, m -> messageView(m, r))), "is_more", l.size() > size ? 1 : 0);
        });
        srv.post("easemob/message/del", r -> {
            String me = str(r.me(), "id");
            JsonObject m = s.get("messages", r.any("id", "message_id"));
            own(s.get("dialogues", str(m, "dialogue_id")), me);
            s.rel("message_hidden", me).add(str(m, "id"));
            return str(m, "id");
        });
        srv.post("easemob/message/recall", r -> {
            String me = str(r.me(), "id");
            JsonObject m = s.get("messages", r.any("id", "message_id"));
            if (!me.equals(str(m, "uid"))) throw new Req.ApiError(20050, "这不是你的消息");
            if (System.currentTimeMillis() / 1000 - num(m, "created_at") > 120) throw new Req.ApiError(RECALL_TOO_LATE, "消息只能在2分钟内撤回");
            m.addProperty("is_recall", "1");
            return str(m, "id");
        });

        // ---- block list ----
        srv.get("easemob/black/list", r -> {
            String me = str(r.me(), "id");
            List<JsonElement> l = new ArrayList<>();
            for (String uid : s.rel("black", me)) {
                JsonObject u = s.find("users", uid);
                if (u != null) l.add(obj("id", uid, "nickname", str(u, "nickname"), "avatar", str(u, "avatar")));
            }
            return Store.page(l, r);
        });
        srv.post("easemob/black/add", r -> {
            String me = str(r.me(), "id");
            String to = s.get("users", r.any("touid", "uid", "id")).get("id").getAsString();
            if (to.equals(me)) throw new Req.ApiError(40004, "不能拉黑自己");
            s.rel("black", me).add(to);
            return "1";
        });
        srv.post("easemob/black/del", r -> {
            s.rel("black", str(r.me(), "id")).remove(r.any("touid", "uid", "id"));
            return "1";
        });
    }

    // ---- dialogue helpers ----

    private List<JsonObject> mine(String me) {
        return s.where("dialogues", d -> me.equals(str(d, "uid")) || me.equals(str(d, "touid")));
    }

    private static String other(JsonObject d, String me) { return me.equals(str(d, "uid")) ? str(d, "touid") : str(d, "uid"); }

    /** The dialogue the request names: dialogue_id, or id as the letter list's top, untop and clean send it. */
    private JsonObject own(Req r) {
        String id = r.any("dialogue_id", "id");
        if (id == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：dialogue_id");
        return own(s.get("dialogues", id), str(r.me(), "id"));
    }

    private static JsonObject own(JsonObject d, String me) {
        if (!me.equals(str(d, "uid")) && !me.equals(str(d, "touid"))) throw new Req.ApiError(20050, "这不是你的对话");
        return d;
    }

    private boolean visible(JsonObject m, JsonObject d, String me) {
        return !s.has("message_hidden", me, str(m, "id")) && num(m, "id") > s.rel("dialogue_clean", me + ":" + str(d, "id")).stream().mapToLong(Long::parseLong).max().orElse(0);
    }

    private JsonObject last(JsonObject d, String me) {
        JsonObject last = null;
        for (JsonObject m : s.where("messages", "dialogue_id", str(d, "id"))) if (visible(m, d, me) && (last == null || num(m, "id") > num(last, "id"))) last = m;
        return last;
    }

    private int unread(JsonObject d, String me) { return s.rel("dialogue_unread", me + ":" + str(d, "id")).size(); }

    private void readAll(JsonObject d, String me) { s.rel("dialogue_unread", me + ":" + str(d, "id")).clear(); }

    private void clean(JsonObject d, String me) {
        JsonObject last = last(d, me);
        if (last != null) s.rel("dialogue_clean", me + ":" + str(d, "id")).add(str(last, "id"));
        readAll(d, me);
    }

    private JsonObject dialogueView(JsonObject d, Req r) {
        String me = str(r.me(), "id"), to = other(d, me);
        JsonObject u = s.find("users", to);
        JsonObject last = last(d, me);
        boolean follow = s.has("follow", me, to), followMe = s.has("follow", to, me);
        return obj("id", str(d, "id"), "dialogue_id", str(d, "id"), "type", "1", "uid", me, "touid", to,
                "unread_num", unread(d, me), "is_top", s.has("dialogue_top", me, str(d, "id")) ? "1" : "0", "is_show", "1",
                "last_msg_at", last == null ? 0 : num(last, "created_at"), "isFollow", follow ? "1" : "0", "isFollowMe", followMe ? "1" : "0",
                "isBlack", s.has("black", me, to) ? "1" : "0", "isBlackMe", s.has("black", to, me) ? "1" : "0",
                "isFriend", follow && followMe ? "1" : "0", "isFriendMe", follow && followMe ? "1" : "0",
                "receiveWith", u == null || str(u, "receive_with") == null ? "0" : str(u, "receive_with"), "isOnline", "0",
                "report_url", r.host + "/report/user/" + to,
                "touser", u == null ? null : obj("id", to, "nickname", str(u, "nickname"), "avatar", str(u, "avatar")),
                "last", last == null ? null : messageView(last, r),
                "toplabel", obj("is_show", follow ? "0" : "1", "text", follow ? "" : "提示：对方不是你关注的用户，请谨慎处理", "style_type", 2));
    }

    private JsonObject messageView(JsonObject m, Req r) {
        JsonObject u = s.find("users", str(m, "uid"));
        boolean recalled = "1".equals(str(m, "is_recall"));
        String content = recalled ? "消息已撤回" : str(m, "content");
        // a recalled message is the type the letter screen shows as a notice row
        JsonObject v = obj("id", str(m, "id"), "dialogue_id", str(m, "dialogue_id"), "uid", str(m, "uid"), "type", recalled ? "recall" : str(m, "type"),
                "type_id", str(m, "type_id"), "content", content, "content_short", content == null || content.length() < 30 ? content : content.substring(0, 30),
                "is_recall", recalled ? "1" : "0", "created_at", num(m, "created_at"), "timegroup", num(m, "created_at") / 300 * 300,
                "is_show_self", 0, "file_url", str(m, "file_url"),
                "user", u == null ? null : obj("id", str(u, "id"), "nickname", str(u, "nickname"), "avatar", str(u, "avatar")));
        if ("rv".equals(str(m, "type")) && str(m, "type_id") != null) {
            JsonObject model = s.find("models", str(m, "type_id"));
            if (model != null) v.add("rv_info", srv.api(VehicleApi.class).model(model, r));
        }
        return v;
    }

    /** A notice as MsgData: its type picks the layout (1 post, 2 article, 3 Q&A, 4 camp, 7 a follow). */
    private JsonObject notice(JsonObject n, Req r) {
        String kind = str(n, "kind"), id = str(n, "target_id");
        int type = "follow".equals(str(n, "type")) ? 7 : "article".equals(kind) ? 2 : "qa".equals(kind) ? 3 : "camp".equals(kind) ? 4 : 1;
        JsonObject v = obj("type", type, "title", str(n, "title"), "content", str(n, "content"),
                "public_date", str(n, "created_at"), "author", author(str(n, "from_uid"), r), "del", false);
        if (kind == null || id == null) return v;
        JsonObject row = s.find(Map.of("post", "posts", "article", "articles", "qa", "qa", "camp", "camps", "usedcar", "usedcars",
                "model", "models", "series", "series").getOrDefault(kind, kind), id);
        if (row == null) {
            v.addProperty("del", true);
            return v;
        }
        String[] img = strings(row, row.has("img") ? "img" : row.has("poster") ? "poster" : "imgs");
        JsonObject post = obj("id", str(row, "id"), "title", str(row, "title") != null ? str(row, "title") : str(row, "name"),
                "content", row.get("content") != null && row.get("content").isJsonPrimitive() ? str(row, "content") : str(row, "summary"),
                "imgpath", img.length > 0 ? img[0] : str(row, "imgcover"), "author", author(str(row, "user_id"), r));
        if ("camp".equals(kind)) {
            String price = str(row, "price");
            post.addProperty("type", num(row, "type"));
            post.addProperty("name", str(row, "name"));
            post.addProperty("uuid", str(row, "uuid"));
            post.addProperty("scale", str(row, "scale"));
            post.addProperty("score", row.get("score").getAsDouble());
            post.addProperty("price", price);
            post.addProperty("free", "0".equals(price));
            post.addProperty("unKnow", price == null || price.isEmpty());
        } else post.addProperty("type", type);
        v.add("post", post);
        if (str(n, "comment_id") != null) {
            JsonObject c = s.find("comments", str(n, "comment_id"));
            if (c != null) v.add("comment", obj("id", str(c, "id"), "content", str(c, "content"), "imgpath", str(c, "imgpath"),
                    "author", author(str(c, "user_id"), r)));
        }
        return v;
    }
}
