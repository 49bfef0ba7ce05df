/*
 * The target type comes either from a constructor argument or from the direct subclass's type
 * argument. Each callback builds one JsonConverter for that type and uses it for every response it
 * converts.
 */
package com.telnono.lib.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.telnono.lib.util.ExceptionUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that reads the reply with JsonConverter and hands the result to onNext; a failed
 * request (network, parse, or a refused HttpData) goes to onError, which shows it through
 * ExceptionUtil.
 */
public abstract class JsonCallBack<T> extends AbsCallback<T> {
    private final JsonConverter<T> converter;

    public JsonCallBack() {
        this((Type) null);
    }

    /**
     * @param type the type to read, or null for the subclass's type argument
     */
    protected JsonCallBack(Type type) {
        // Example: new JsonCallBack<HttpData<String>>() {...} reads HttpData<String>, while
        // CallBackOption passes in the type it captured itself.
        converter = new JsonConverter<>(type != null ? type : typeArgument(getClass()));
    }

    private static Type typeArgument(Class<?> cls) {
        // Needs a direct parameterized superclass. A raw subclass throws a ClassCastException
        // here.
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return converter.convertResponse(response);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onNext(response.body());
    }

    protected abstract void onNext(T t);

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // The exception comes from convertResponse or from the network, so ToastException and
        // LogoutException from JsonConverter also end up here.
        ExceptionUtil.dealException(response.getException());
    }
}
