/*
 * Checks how JsonConverter turns a reply body into HttpData: code 1 yields the data, codes 10001
 * and 20004 throw LogoutException and 40000 throws ToastException, each with the server's msg as
 * message, and a body that is not JSON throws JsonParseException.
 */
package com.telnono.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telnono.lib.bean.HttpData;
import com.telnono.lib.box.exception.JsonParseException;
import com.telnono.lib.box.exception.LogoutException;
import com.telnono.lib.box.exception.ToastException;

import org.junit.Test;

public class JsonConverterTest {

    /**
     * The empty braces make an anonymous subclass, so HttpData<String> stays recorded in its
     * generic superclass at run time.
     */
    private final JsonConverter<HttpData<String>> converter = new JsonConverter<HttpData<String>>() {
    };

    @Test
    public void okReplyGivesItsData() throws Exception {
        assertEquals("camp", converter.convert("{\"code\":1,\"msg\":\"success\",\"data\":\"camp\"}").getData());
    }

    @Test
    public void refusedReplyFailsWithTheServerMessageAndSignInCodesEndTheSession() throws Exception {
        assertFails("{\"code\":10001,\"msg\":\"登录已过期\"}", LogoutException.class, "登录已过期");
        assertFails("{\"code\":20004,\"msg\":\"请先登录\"}", LogoutException.class, "请先登录");
        assertFails("{\"code\":40000,\"msg\":\"评论不存在\"}", ToastException.class, "评论不存在");
    }

    @Test
    public void bodyThatIsNotTheJsonFailsAsParseError() throws Exception {
        try {
            converter.convert("<html>502</html>");
            fail();
        } catch (JsonParseException expected) {
        }
    }

    /**
     * fail(json) throws an AssertionError, which is not an Exception and so escapes the catch; the
     * exact class is compared, so a subclass of the expected type fails.
     */
    private void assertFails(String json, Class<? extends Exception> type, String message) throws Exception {
        try {
            converter.convert(json);
            fail(json);
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
