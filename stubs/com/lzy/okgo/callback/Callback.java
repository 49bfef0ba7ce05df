// Stand-in for OkGo's Callback (com.lzy.okgo), which no registry serves: told on the main thread when a
// request starts, succeeds or fails, and finishes; it also converts the response (on a worker thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
