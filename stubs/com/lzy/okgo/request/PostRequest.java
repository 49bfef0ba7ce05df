// Stand-in for OkGo's PostRequest (com.lzy.okgo), which no registry serves: a POST whose parameters go
// in a form body, or, after upJson(), in a JSON object body (numbers stay numbers).
package com.lzy.okgo.request;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private boolean isJson;

    public PostRequest(String url) {
        super(url);
    }

    /** The parameters are sent as one JSON object. */
    public PostRequest<T> upJson() {
        // The library's upJson takes the JSON itself as its argument; this one takes none and
        // sends the gathered parameters as the object.
        this.isJson = true;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (isJson) {
            body = RequestBody.create(new Gson().toJson(params), JSON);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return requestBuilder(HttpUrl.get(url)).post(body).build();
    }
}
