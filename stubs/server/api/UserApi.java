/*
 * Registers the account routes, which keep their state as users, tickets and other Store rows that
 * are changed in place. One-time SMS codes come from issueCode and are spent by useCode; ticket()
 * and useTicket() hold the steps that must come in order. common/checkmsg leaves a reset ticket
 * that user/updPwd spends through its uuid. user/perfectAccount leaves a wechat ticket that
 * user/perfectBangTel needs. changePhone without commit leaves a confirm ticket, which the commit
 * call needs before it can take a phone from another account. user/cancelToken gives the ticket
 * that user/cancelUser checks. login() and author() give the replies for the signed-in user and
 * for other users.
 */
package server.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.Req;
import server.Store;
import server.StubServer;

import static server.Store.num;
import static server.Store.obj;
import static server.Store.str;

/**
 * Accounts for the server stand-in: codes, register, password/code/WeChat login, profile, password
 * reset, phone binding and change, closing an account, fans and follows, push and privacy switches,
 * feedback (UserDaoInter, GetCodeDaoInter, PushDaoInter, PrivacySettingsDaoInter).
 */
public final class UserApi extends Base {
    static final int WRONG_PASSWORD = 20001;
    static final int NO_SUCH_ACCOUNT = 20002;
    static final int PHONE_TAKEN = 20003;
    static final int WRONG_CODE = 20011;
    static final int PHONE_OF_OTHER_ACCOUNT = 20030;
    static final int WECHAT_TAKEN = 20031;
    static final int NOT_REGISTERED_WECHAT = 10101;

    public UserApi(StubServer srv, Store s) { super(srv, s); }

    @Override
    void routes() {
        // ---- codes ----
        srv.post("User/Account/validateTel", r -> {
            // type 2 registers (the phone must be free), type 1 logs in or resets (it must exist);
            // a refusal still carries data false, which the app reads before anything else
            boolean exists = s.userByTel(r.need("tel")) != null;
            if (r.num("type", 1) == 2 && exists) throw new Req.ApiError(PHONE_TAKEN, "该手机号已注册", false);
            if (r.num("type", 1) != 2 && !exists) throw new Req.ApiError(NO_SUCH_ACCOUNT, "该手机号未注册", false);
            return true;
        });
        srv.post("common/sendcode", r -> { s.issueCode(purpose(r), r.need("tel")); return null; });
        srv.post("common/sendmsg", r -> { s.issueCode(purpose(r), r.need("tel")); return null; });
        srv.post("user/bangTelSendmsg", r -> { s.issueCode("bind", r.need("tel")); return null; });
        srv.post("user/editBangTelSendmsg", r -> {
            r.me();
            s.issueCode("bind", r.need("tel"));
            return null;
        });
        srv.post("user/editTelSendmsg", r -> {
            JsonObject me = r.me();
            String tel = r.str("tel", str(me, "tel"));
            if (tel == null) throw new Req.ApiError(Req.MISSING_FIELD, "缺少参数：tel");
            s.issueCode("old", tel);
            return null;
        });
        srv.post("common/checkmsg", r -> {
            String tel = r.need("tel");
            if (!s.useCode(null, tel, r.any("msgvalicode", "tel_code", "code"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            return obj("uuid", ticket("reset", tel));
        });
        srv.post("user/editTelVerifymsg", r -> {
            JsonObject me = r.me();
            String tel = r.str("tel", str(me, "tel"));
            if (!s.useCode("old", tel, r.any("msgvalicode", "tel_code", "code"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            return obj("uuid", ticket("change", str(me, "id")));
        });
        srv.post("user/editTelBangVerify", r -> changePhone(r, false));
        srv.post("user/editTelBang", r -> changePhone(r, true));

        // ---- register and login ----
        srv.post("user/Account/add", r -> {
            String tel = r.need("tel");
            if (!s.useCode(null, tel, r.need("tel_code"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            if (s.userByTel(tel) != null) throw new Req.ApiError(PHONE_TAKEN, "该手机号已注册");
            JsonObject u = newUser(tel, r.str("nickname"), r.str("avatar"));
            login(u, r);
            return String.valueOf(u.get("id").getAsLong());
        });
        srv.post("Account/Login", r -> {
            JsonObject u = s.userByTel(r.need("tel"));
            String pw = r.need("passwd");
            if (u == null || !Store.hash(pw).equals(str(u, "passwd"))) throw new Req.ApiError(WRONG_PASSWORD, "手机号或密码错误");
            return login(u, r);
        });
        srv.post("Account/fastLogin", r -> {
            String tel = r.need("tel");
            if (!s.useCode(null, tel, r.need("tel_code"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            JsonObject u = s.userByTel(tel);
            if (u == null) u = newUser(tel, null, null);
            return login(u, r);
        });
        srv.post("user/wechaMobiletLogin", r -> {
            List<JsonObject> l = s.where("users", o -> !o.has("closed") && r.need("unionid").equals(str(o, "unionid")));
            if (l.isEmpty()) throw new Req.ApiError(NOT_REGISTERED_WECHAT, "请先为该微信绑定手机号");
            return login(l.get(0), r);
        });
        srv.post("user/perfectAccount", r -> {
            // a WeChat user gives a phone: a new account, or (20030) the account that phone already has
            String tel = r.need("tel"), unionid = r.need("unionid");
            String code = r.any("tel_code", "msgvalicode");
            if (!s.checkCode(null, tel, code)) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            JsonObject other = s.userByTel(tel);
            s.useCode(null, tel, code);
            if (other != null) { // the checked code lets the app bind this WeChat account to that one (perfectBangTel)
                s.table("tickets").add(obj("id", "wechat:" + unionid + ":" + tel, "kind", "wechat", "subject", tel));
                throw new Req.ApiError(PHONE_OF_OTHER_ACCOUNT, "该手机号已有账号", author(str(other, "id"), r));
            }
            JsonObject u = newUser(tel, r.str("nickname"), r.str("avatar"));
            u.addProperty("unionid", unionid);
            login(u, r);
            return author(u.get("id").getAsString(), r);
        });
        srv.post("user/perfectBangTel", r -> {
            String tel = r.need("tel"), unionid = r.need("unionid");
            JsonObject u = s.userByTel(tel);
            if (u == null) throw new Req.ApiError(NO_SUCH_ACCOUNT, "该手机号未注册");
            // the app sends no code here: the phone was verified by user/perfectAccount
            useTicket("wechat", "wechat:" + unionid + ":" + tel);
            u.addProperty("unionid", unionid);
            login(u, r);
            return author(u.get("id").getAsString(), r);
        });
        srv.get("User/User/find", r -> loginData(r.me()));
        srv.post("user/loginOut", r -> {
            JsonObject me = r.me();
            s.dropTokens(me.get("id").getAsLong(), r.token());
            return null;
        });
        srv.post("user/accountBangWechat", r -> {
            JsonObject me = r.me();
            String unionid = r.need("unionid");
            if (!s.where("users", o -> unionid.equals(str(o, "unionid")) && o != me).isEmpty())
                throw new Req.ApiError(WECHAT_TAKEN, "该微信已绑定其他账号");
            me.addProperty("unionid", unionid);
            return author(str(me, "id"), r);
        });
        srv.post("user/removeBangwechat", r -> { r.me().remove("unionid"); return null; });

        // ---- profile and password ----
        srv.post("user/setting", r -> {
            JsonObject me = r.me();
            for (String k : new String[]{"nickname", "avatar", "sex", "birthday", "city"}) {
                String v = r.str(k);
                if (v != null) me.addProperty(k, v);
            }
            me.addProperty("upload_time", String.valueOf(System.currentTimeMillis() / 1000));
            return null;
        });
        srv.post("user/updPwd", r -> {
            String pwd = r.need("pwd");
            if (!pwd.equals(r.str("repwd", pwd))) throw new Req.ApiError(20005, "两次输入的密码不一致");
            if (pwd.length() < 6) throw new Req.ApiError(20006, "密码太短");
            JsonObject u;
            String uuid = r.str("uuid");
            if (uuid != null) {
                JsonObject t = useTicket("reset", uuid);
                u = s.userByTel(str(t, "subject"));
                if (u == null) throw new Req.ApiError(NO_SUCH_ACCOUNT, "该手机号未注册");
            } else u = r.me();
            u.addProperty("passwd", Store.hash(pwd));
            return null;
        });

        // ---- closing an account ----
        srv.get("user/cancelList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : s.table("cancel_reasons")) a.add(str(o, "text"));
            return a;
        });
        srv.post("user/cancelToken", r -> {
            JsonObject me = r.me();
            String tel = r.str("tel", str(me, "tel"));
            s.issueCode("cancel", tel);
            return obj("cancel_token", ticket("cancel", str(me, "id")));
        });
        srv.post("user/cancelUser", r -> {
            JsonObject me = r.me();
            JsonObject t = s.find("tickets", r.need("cancel_token"));
            if (t == null || !"cancel".equals(str(t, "kind"))) throw new Req.ApiError(20028, "验证已过期");
            if (!str(me, "id").equals(str(t, "subject"))) throw new Req.ApiError(20028, "账号不一致");
            // a wrong code leaves the ticket for the next try
            if (!s.useCode("cancel", r.str("tel", str(me, "tel")), r.need("tel_code"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
            useTicket("cancel", str(t, "id"));
            me.addProperty("closed", Store.now());
            me.addProperty("cancel_reason", r.str("cancel_reason", ""));
            s.dropTokens(me.get("id").getAsLong(), null);
            return null;
        });

        // ---- feedback ----
        srv.get("user/feedbackList", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject t : s.table("feedback_types")) o.addProperty(str(t, "id"), str(t, "name"));
            return o;
        });
        srv.post("user/feedback", r -> {
            JsonObject me = r.me();
            s.insert("feedback", obj("user_id", str(me, "id"), "content", r.need("content"),
                    "imgpath", r.str("imgpath", ""), "type", r.str("type", "0")));
            return null;
        });

        // ---- fans, follows, homepage ----
        srv.get("user/fans", r -> follows(r, "fans"));
        srv.get("user/follow", r -> follows(r, "follow"));
        srv.post("relation/follow", r -> {
            JsonObject me = r.me();
            // id names the user to follow; uid is the caller's own id (FollowUserRequestBean)
            boolean now = toggleFollow(me.get("id").getAsLong(), r.any("id", "touid"));
            return now ? "1" : "0";
        });
        srv.get("user/homepagenew", r -> {
            String id = r.str("id", r.str("uid", String.valueOf(r.uid())));
            // an @mention opens the user page by nickname
            if (r.str("nickname") != null) id = str(s.where("users", "nickname", r.str("nickname")).stream().findFirst().orElseThrow(
                    () -> new Req.ApiError(Req.NOT_FOUND, "用户不存在")), "id");
            JsonObject info = author(s.get("users", id).get("id").getAsString(), r);
            // the tabs of the user page; each query names the list user/homepagelist answers
            JsonArray nav = new JsonArray();
            String[][] tabs = {{"all", "全部"}, {"feed", "动态"}, {"article", "文章"}, {"faq", "问答"}};
            for (String[] t : tabs) {
                JsonObject query = obj("module", "user", "type", t[0], "uid", id);
                String q = java.util.Base64.getEncoder().encodeToString(query.toString()
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                // the rows that this tab's list (user/homepagelist with this query) shows
                String total = String.valueOf(srv.api(FeedApi.class).navRows(t[0], query, id).size());
                nav.add(obj("title", t[1], "type", t[0], "query", q, "total", total));
            }
            return obj("info", info, "nav", nav);
        });

        // ---- switches ----
        srv.get("user/pushed", r -> {
            JsonObject me = r.me();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"push_answer", "push_comment", "push_credit", "push_follow"})
                o.addProperty(k, str(me, k) == null ? "1" : str(me, k));
            return o;
        });
        srv.post("user/setPushed", r -> {
            JsonObject me = r.me();
            for (String k : new String[]{"push_answer", "push_comment", "push_credit", "push_follow"})
                if (r.str(k) != null) me.addProperty(k, r.str(k));
            if (r.str("type") != null && r.str("status") != null) me.addProperty("push_" + r.str("type"), r.str("status"));
            return null;
        });
        // receive_with: 0 everyone may write, 1 only people the user follows, 2 nobody
        srv.get("easemob/setting/detail", r -> obj("receive_with", str(r.me(), "receive_with") == null ? "0" : str(r.me(), "receive_with")));
        srv.post("easemob/setting/edit", r -> { r.me().addProperty("receive_with", r.need("receive_with")); return null; });
    }

    private static String purpose(Req r) { return r.num("type", 1) == 2 ? "register" : "login"; }

    private JsonObject newUser(String tel, String nickname, String avatar) {
        JsonObject u = obj("tel", tel, "nickname", nickname != null ? nickname : "用户" + tel.substring(Math.max(0, tel.length() - 4)),
                "avatar", avatar != null ? avatar : "", "sex", 0, "level", "1", "isrv", 0);
        return s.insert("users", u);
    }

    /** A one-time ticket (the uuid / cancel_token / change token) for a subject. */
    private String ticket(String kind, String subject) {
        String id = UUID.randomUUID().toString().replace("-", "");
        s.table("tickets").add(obj("id", id, "kind", kind, "subject", subject));
        return id;
    }

    private JsonObject useTicket(String kind, String id) {
        JsonObject t = s.find("tickets", id);
        if (t == null || !kind.equals(str(t, "kind"))) throw new Req.ApiError(20028, "验证已过期");
        s.table("tickets").remove(t);
        return t;
    }

    /** Moves the caller's phone to a new one; another account's phone needs the confirmation (commit). */
    private Object changePhone(Req r, boolean commit) {
        JsonObject me = r.me();
        String tel = r.need("tel");
        String token = r.str("token");
        if (token != null) {
            JsonObject t = s.find("tickets", token);
            if (t == null || !str(me, "id").equals(str(t, "subject"))) throw new Req.ApiError(20028, "账号异常");
        }
        if (!commit && !s.useCode("bind", tel, r.any("tel_code", "msgvalicode"))) throw new Req.ApiError(WRONG_CODE, "验证码错误");
        JsonObject other = s.userByTel(tel);
        if (other != null && other != me && !commit) {
            // answered with the code the app checks, and the other account for it to show
            s.table("tickets").add(obj("id", "confirm:" + str(me, "id") + ":" + tel, "kind", "confirm", "subject", tel));
            JsonObject res = author(str(other, "id"), r);
            throw new Req.ApiError(PHONE_OF_OTHER_ACCOUNT, "该手机号属于其他账号", res);
        }
        if (commit && s.find("tickets", "confirm:" + str(me, "id") + ":" + tel) == null && other != null && other != me)
            throw new Req.ApiError(WRONG_CODE, "请先验证新手机号");
        if (other != null && other != me) other.remove("tel");
        me.addProperty("tel", tel);
        if (token != null) s.table("tickets").removeIf(o -> token.equals(str(o, "id")));
        return author(str(me, "id"), r);
    }

    private JsonObject follows(Req r, String rel) {
        String id = r.str("id", r.str("uid", String.valueOf(r.me().get("id").getAsLong())));
        List<JsonElement> l = new ArrayList<>();
        List<String> ids = new ArrayList<>(s.rel(rel, id));
        java.util.Collections.reverse(ids);
        for (String uid : ids) l.add(author(uid, r));
        return Store.page(l, r);
    }
}
