/*
 * Searches camps by name and reports the outcome to the attached view. searchCamp builds a query
 * map, starts a Retrofit call and keeps it in searchCampListCall, so cancelRequest can cancel it.
 * The callback hands the body to onSearchCampListResult or routes to onSearchCampListError. Each
 * failure path reports a null message, except a body whose success flag is false, which carries
 * the server msg.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.SearchCampsInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCampsPresenter extends MVPBasePresenter<SearchCampsInter> {

    private Map<String, String> data = new HashMap<>();
    private Call<CommonListResponse<ArticleValueBean>> searchCampListCall;

    /**
     * Runs the base class's cancellation first, then passes the most recent search call to
     * cancelCall.
     */
    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(searchCampListCall);
    }

    public void searchCamp(String cameName) {
        // Each search creates a new request and overwrites searchCampListCall, so cancelRequest
        // can reach only the latest one.
        ArticleDaoInter inter = getRetrofit().create(ArticleDaoInter.class);
        Map<String, String> data = new HashMap<>();
        // The type key is always sent as the string "-1", and name carries the search text.
        StringUtils.buildMapKeyValue(data, "type", String.valueOf(-1));
        StringUtils.buildMapKeyValue(data, "name", cameName);
        this.searchCampListCall = inter.searchCamps(data);
        this.searchCampListCall.enqueue(new Callback<CommonListResponse<ArticleValueBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ArticleValueBean>> call, Response<CommonListResponse<ArticleValueBean>> response) {
                if (response != null) {
                    // Only the body is passed on, so the HTTP status is not checked separately;
                    // Retrofit gives a null body on a non-2xx reply, which becomes an error with
                    // no message.
                    onSearchCampListResult(response.body());
                } else {
                    onSearchCampListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ArticleValueBean>> call, Throwable t) {
                // The throwable is dropped, so the view gets a null message on a network failure.
                onSearchCampListError(null);
            }
        });
    }

    private void onSearchCampListResult(CommonListResponse<ArticleValueBean> body) {
        // With no view attached, the result is dropped.
        SearchCampsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if(body == null){
            inter.onSearchCampListError(null);
            return;
        }
        if (body.isSuccess()) {
            inter.onSearchCampListResult(body);
        } else {
            inter.onSearchCampListError(body.getMsg());
        }
    }

    private void onSearchCampListError(String msg) {
        SearchCampsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onSearchCampListError(msg);
    }
}
