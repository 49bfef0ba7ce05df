package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server stand-in's rules that the app's account and comment jobs rest on, over HTTP. */
public class StubServerRulesTest {
    private StubServer server;
    private String lastToken;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTokenALoginIssuesAuthorizesUntilLogout() throws Exception {
        JsonObject ok = post("/community/public/Account/Login", "{\"tel\":\"13800000001\",\"passwd\":\"camper2024\",\"loginType\":1}", null);
        assertEquals(1, ok.get("code").getAsInt());
        String token = lastToken;
        assertNotNull(token);
        // the app reads its user from the token's middle part (UserHelper.decodeJwt)
        String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        assertEquals("1", JsonParser.parseString(payload).getAsJsonObject().get("user_id").getAsString());

        assertEquals("房车老王", get("/v2/User/User/find", token).getAsJsonObject("data").get("nickname").getAsString());
        assertEquals(1, post("/user/loginOut", "", token).get("code").getAsInt());
        assertEquals(10001, get("/v2/User/User/find", token).get("code").getAsInt());
    }

    @Test
    public void registerNeedsTheIssuedCode() throws Exception {
        String tel = "13912345678";
        assertTrue(post("/User/Account/validateTel", "{\"tel\":\"" + tel + "\",\"type\":2}", null).get("data").getAsBoolean());
        assertEquals(1, post("/common/sendcode", "{\"tel\":\"" + tel + "\",\"type\":2}", null).get("code").getAsInt());
        String code = server.store().issuedCode("register", tel);
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertEquals(20011, post("/user/Account/add", "{\"tel\":\"" + tel + "\",\"tel_code\":\"" + wrong + "\"}", null).get("code").getAsInt());
        JsonObject made = post("/user/Account/add", "{\"tel\":\"" + tel + "\",\"tel_code\":\"" + code + "\"}", null);
        assertEquals(1, made.get("code").getAsInt());
        assertEquals(tel, get("/v2/User/User/find", lastToken).getAsJsonObject("data").get("tel").getAsString());
        // the phone is taken now
        assertEquals(20003, post("/User/Account/validateTel", "{\"tel\":\"" + tel + "\",\"type\":2}", null).get("code").getAsInt());
    }

    @Test
    public void aPostedCommentIsListedAfterAndNeedsALogin() throws Exception {
        String body = "{\"post_id\":\"2\",\"content\":\"slow down in side wind\"}";
        assertEquals(10000, post("/community/public/post/reply", body, null).get("code").getAsInt());

        post("/community/public/Account/Login", "{\"tel\":\"13800000003\",\"passwd\":\"campfire1\",\"loginType\":1}", null);
        JsonObject added = post("/community/public/post/reply", body, lastToken);
        assertEquals(1, added.get("code").getAsInt());

        JsonArray list = get("/community/public/post/content?id=2&page=1", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(added.getAsJsonObject("data").get("id").getAsString(), list.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("slow down in side wind", list.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(2, get("/community/public/post/info?id=2", null).getAsJsonObject("data").get("reply_num").getAsInt());
    }

    private JsonObject get(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        return answer(c);
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return answer(c);
    }

    private JsonObject answer(HttpURLConnection c) throws Exception {
        JsonObject o = JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
        lastToken = c.getHeaderField("Authorization");
        return o;
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return out.toByteArray();
        }
    }
}
