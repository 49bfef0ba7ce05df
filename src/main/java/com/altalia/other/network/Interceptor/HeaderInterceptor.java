/*
 * Adds the configured headers and a car-ts timestamp to each outgoing OkHttp request, then resends
 * the request while the response is not successful. A Builder collects the header map and the
 * retry count, and build() hands both to the interceptor, which reads them on every intercept
 * call.
 */
package com.altalia.other.network.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor 拦截器
 * 注意: 该拦截器用的是addHeader 添加(如果相同的name ,就会添加多个,用removeHeader 清除掉同样的name)
 */
public class HeaderInterceptor implements Interceptor {

    private static final String USER_AGENT_HEADER_NAME = "User-Agent";
    private CookieJar cookieJar;
    public int maxRetry = 3;//最大重试次数
    private Map<String, String> headerParamsMap = new HashMap<>();

    /**
     * The interceptor keeps the Builder's own map, not a copy, so headers added to that Builder
     * after build() also reach later requests. The field initializers for the map and for maxRetry
     * are replaced here.
     */
    public HeaderInterceptor(final Builder builder) {
        this.headerParamsMap = builder.headerParamsMap;
        this.maxRetry = builder.maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        chain.request().url();
        //如果headerParamsMap 中有值 ,会将所有添加进去
        if (null != headerParamsMap && headerParamsMap.size() > 0) {
            for (String key : headerParamsMap.keySet()) {
                builder.addHeader(key, headerParamsMap.get(key)).build();
            }
        }
        //附带当前时间戳
        builder.addHeader("car-ts", "" + System.currentTimeMillis());

        // The builder is built again for each attempt, so every retry carries the same header
        // values, including the car-ts time taken once before the first send.
        Response response = chain.proceed(builder.build());

        //处理重试(如果接口没有成功，且重试次数小于设置次数）
        //假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        int retryNum = 0;
        // Any non-2xx status causes a retry. With maxRetry 3 the request can be sent up to 4
        // times. The earlier response is closed before being replaced.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            response.close();
            response = chain.proceed(builder.build());
        }

        return response;
    }

    public static class Builder {
        //头信息
        private final Map<String, String> headerParamsMap = new HashMap<>();
        /**
         * This stays 0 unless addMaxRetry is called, which means no retries, and a negative value
         * also skips the retry loop.
         */
        private int maxRetry;

        /**
         * 设置请求头
         */
        public Builder addHeaderParam(String key, String value) {
            headerParamsMap.put(key, value);
            return this;
        }

        /**
         * 设置请求头
         */
        public Builder addHeaderParamsMap(Map<String, String> headerParamsMap) {
            this.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        /**
         * 设置最大重试次数
         */
        public Builder addMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        public HeaderInterceptor build() {
            return new HeaderInterceptor(this);
        }


    }

}
