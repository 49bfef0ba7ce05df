/*
 * Builds OkGo requests, without sending them, for a paged car feed, a paged comment reply list and
 * three comment deletions. Each method returns the request so the caller can attach callbacks and
 * execute it, and responses are typed as HttpData wrappers. The feed uses a full fixed URL, while
 * the other methods join the shared base URL with a path from HttpConfig.
 */
package com.altalia.http;

import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.DiscussWrapBean;
import com.dradetia.car.bean.TimePageBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.lib.bean.HttpData;

public class HttpService {
    /**
     * The URL carries the default query only when no query is passed; the params below add page
     * and query. refresh sends "1" only when true, otherwise the value passed is null.
     */
    public GetRequest<HttpData<TimePageBean<CarBean>>> getCarList(int page,  boolean refresh,String query) {
        // The URL is chosen only on whether query is null, so an empty string still selects the
        // URL without the default query.
        return  OkGo.<HttpData<TimePageBean<CarBean>>>get(query == null
                        ? "https://api.caravan-app.example/community/public/cms/nav/getList?query=eyJtb2R1bGUiOiJjbXN2MiIsInR5cGUiOiJyZWNvbW1lbmQifQ%3D%3D&=1"
                        : "https://api.caravan-app.example/community/public/cms/nav/getList?=1")
                .params("page", page)

                .params("refresh", refresh?"1":null)

                            .params("query", query);
    }



    /**
     * Page size is fixed at 15, so callers move through results only by changing page.
     */
    public GetRequest<HttpData<DiscussWrapBean>> getDiscussList(int page, String id) {
        return OkGo.<HttpData<DiscussWrapBean>>get(HttpConfig.BASE_URL + HttpConfig.DISCUSS_LIST)
                .params("page", page)
                .params("size", 15)

                .params("id", id);
    }


    public PostRequest<HttpData> deleteDiscuss(String id) {

        return OkGo.<HttpData>post(HttpConfig.BASE_URL +HttpConfig.DISCUSS_DELETE).upJson().params("id", id);
    }

    /**
     * 删除房车话题
     */
    public PostRequest<HttpData> deleteDiscussRV(String id) {

        return OkGo.<HttpData>post(HttpConfig.BASE_URL +HttpConfig.DISCUSS_DELETE_RV).upJson().params("id", id);
    }


    /**
     * 删除营地话题
     */
    public PostRequest<HttpData> deleteDiscussCamp(String id) {

        return OkGo.<HttpData>post(HttpConfig.BASE_URL +HttpConfig.DISCUSS_DELETE_CAMP).upJson().params("id", id);
    }
}
