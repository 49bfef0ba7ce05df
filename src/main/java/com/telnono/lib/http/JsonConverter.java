/*
 * convertResponse reads the whole body as a string, and convert parses it with a new Gson and then
 * checks the envelope. Every failure is thrown as an exception, which OkGo routes to the
 * callback's onError.
 */
package com.telnono.lib.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.convert.Converter;
import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.box.exception.LogoutException;
import com.telnono.lib.box.exception.ToastException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a JSON reply as T, the type argument of the (anonymous) subclass or the type given. An
 * HttpData reply whose code is not BaseHttpConfig.OK fails: with LogoutException for the sign-in
 * codes (20004, 10000, 10001), otherwise with ToastException carrying the server's msg. A body
 * that is not such JSON fails with the lib's JsonParseException.
 */
public class JsonConverter<T> implements Converter<T> {
    private static final int[] LOGOUT_CODES = {20004, 10000, 10001};

    private final Type type;

    public JsonConverter() {
        // Only works from an anonymous subclass with a concrete type argument, for example new
        // JsonConverter<HttpData<String>>() {}.
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public JsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new com.telnono.lib.box.exception.JsonParseException("empty body");
        }
        // body.string() reads the whole body into memory and closes it.
        return convert(body.string());
    }

    T convert(String json) throws Exception {
        T data;
        try {
            data = new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            // Gson's syntax and shape errors are rethrown as the lib's JsonParseException with the
            // same message.
            throw new com.telnono.lib.box.exception.JsonParseException(e.getMessage());
        }
        // Gson returns null for empty body text, which is reported the same way as a missing body.
        if (data == null) {
            throw new com.telnono.lib.box.exception.JsonParseException("empty body");
        }
        // Only HttpData envelopes are checked, and every other T is returned as parsed.
        if (data instanceof HttpData) {
            HttpData<?> httpData = (HttpData<?>) data;
            if (httpData.getCode() != BaseHttpConfig.OK) {
                // Example: code 10001 throws LogoutException with the server's msg, while any
                // other code that is not OK throws ToastException.
                for (int code : LOGOUT_CODES) {
                    if (httpData.getCode() == code) {
                        throw new LogoutException(httpData.getMsg());
                    }
                }
                throw new ToastException(httpData.getMsg());
            }
        }
        return data;
    }
}
