/*
 * Builds OkGo GET and POST requests without sending them; callers execute or adapt what is
 * returned. Most paths come from HttpConfig and are joined to BASE_URL or BASE_URL_V2. Methods
 * that take isCamp choose between a camp endpoint and a general one. Location values are read from
 * LocationUtils at the moment a request is built.
 */
package com.dradetia.car.http;

import com.dradetia.car.bean.AppConfigBean;
import com.dradetia.car.bean.CampHomeInfoBean;
import com.dradetia.car.bean.CarBean;
import com.dradetia.car.bean.DiscussWrapBean;
import com.dradetia.car.bean.TimePageBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telnono.lib.bean.HttpData;
import com.telnono.lib.util.LocationUtils;

public class HttpService {

    /**
     * Unlike the other methods, this uses an absolute literal URL, so changes to
     * HttpConfig.BASE_URL do not reach it. page is always sent, refresh goes out as "1" when true
     * and as null otherwise, and query is passed as given, including null.
     */
    public GetRequest<HttpData<TimePageBean<CarBean>>> getCarList(int page, boolean refresh, String query) {
        // The literal URL holds the default query, only when no query is passed, and an empty-named
        // parameter; the params below add page and query.
        return OkGo.<HttpData<TimePageBean<CarBean>>>get(query == null
                        ? "https://api.carapp.example/community/public/cms/nav/getList?query=eyJtb2R1bGUiOiJjbXN2MiIsInR5cGUiOiJyZWNvbW1lbmQifQ%3D%3D&=1"
                        : "https://api.carapp.example/community/public/cms/nav/getList?=1")
                .params("page", page)
                .params("refresh", refresh ? "1" : null)
                .params("query", query);
    }

    /**
     * Asks for up to 100 entries per page for the given id; isCamp picks DISCUSS_LIST_CAMP over
     * DISCUSS_LIST.
     */
    public GetRequest<HttpData<DiscussWrapBean>> getDiscussList(int page, String id, boolean isCamp) {
        return OkGo.<HttpData<DiscussWrapBean>>get(HttpConfig.BASE_URL + (isCamp ? HttpConfig.DISCUSS_LIST_CAMP : HttpConfig.DISCUSS_LIST))
                .params("page", page)
                .params("size", 100)
                .params("id", id);
    }

    public PostRequest<HttpData> deleteDiscuss(int id, boolean isCamp) {
        return OkGo.<HttpData>post(HttpConfig.BASE_URL + (isCamp ? HttpConfig.DISCUSS_DELETE_CAMP : HttpConfig.DISCUSS_DELETE))
                .upJson()
                .params("id", id);
    }

    /**
     * cid goes out as c_id and id as reply_id, and score is always sent as 0.
     */
    public PostRequest<HttpData> discussCamp(String cid, String id, String content) {
        return OkGo.<HttpData>post(HttpConfig.BASE_URL + HttpConfig.DISCUSS_CAMP)
                .upJson()
                .params("c_id", cid)
                .params("reply_id", id)
                .params("content", content)
                .params("score", 0);
    }

    public PostRequest<HttpData> discussSecond(String id, String content) {
        return OkGo.<HttpData>post(HttpConfig.BASE_URL + HttpConfig.DISCUSS_SECOND)
                .upJson()
                .params("id", id)
                .params("content", content);
    }

    /**
     * position and type are fixed at 0; isCamp picks ZAN_CAMP over ZAN.
     */
    public PostRequest<HttpData> zan(String id, boolean isCamp) {
        return OkGo.<HttpData>post(HttpConfig.BASE_URL + (isCamp ? HttpConfig.ZAN_CAMP : HttpConfig.ZAN))
                .upJson()
                .params("id", id)
                .params("position", 0)
                .params("type", 0);
    }

    public GetRequest<HttpData<CampHomeInfoBean>> getCampHomeInfo() {
        return OkGo.<HttpData<CampHomeInfoBean>>get(HttpConfig.BASE_URL + HttpConfig.CAMP_HOME_INFO)
                .params("lng", LocationUtils.lng)
                .params("lat", LocationUtils.lat)
                .params("adcode", LocationUtils.adcode);
    }

    /**
     * Uses BASE_URL_V2 instead of BASE_URL and sends no adcode, unlike getCampHomeInfo.
     */
    public GetRequest<HttpData<AppConfigBean>> getAppConfig() {
        return OkGo.<HttpData<AppConfigBean>>get(HttpConfig.BASE_URL_V2 + HttpConfig.APP_CONFIG)
                .params("lng", LocationUtils.lng)
                .params("lat", LocationUtils.lat);
    }
}
