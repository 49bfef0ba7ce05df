// Stand-in for OkGo's Request (com.lzy.okgo), which no registry serves: a request being built (url,
// parameters, headers, converter) that execute(callback) sends through OkHttp in the background,
// converting the reply there and reporting to the callback on the main thread; adapt() hands it to
// another call form.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected Converter<T> converter;

    /**
     * This starts from the common parameters and headers only, whereas the library's constructor
     * also adds Accept-Language and User-Agent headers from the device.
     */
    protected Request(String url) {
        this.url = url;
        params.putAll(OkGo.getInstance().getCommonParams().urlParamsMap);
        headers.putAll(OkGo.getInstance().getCommonHeaders().headersMap);
    }

    /** A null value leaves the parameter out. */
    public R params(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request with this request's url, parameters and headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder(okhttp3.HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
    }

    /** Sends the request on this thread and converts the reply with the converter. */
    public T executeAndConvert() throws Throwable {
        try (okhttp3.Response response = getRawCall().execute()) {
            return converter.convertResponse(response);
        }
    }

    /** Sends the request in the background; the callback hears of it on the main thread. */
    public void execute(final Callback<T> callback) {
        final Converter<T> responseConverter = converter != null ? converter : callback;
        callback.onStart(this);
        final Call call;
        try {
            call = getRawCall();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are reported at once here, whereas the library's call first retries a
                // timed-out request up to its retry count.
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every status code goes to the converter here, whereas the library reports 404
                // and 5xx replies as errors without converting them.
                Response<T> result;
                try {
                    result = Response.success(responseConverter.convertResponse(response));
                } catch (Throwable throwable) {
                    result = Response.error(throwable);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
