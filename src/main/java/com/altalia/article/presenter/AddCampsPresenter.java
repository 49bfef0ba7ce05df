/*
 * Loads the camp list for a picker: getCampList turns a CampListRequestBean into a query map,
 * enqueues one Retrofit call and sends the result through two private handlers to the
 * AddCampsInter view. The latest call is kept in mCampListCall so that cancelRequest can cancel it
 * after the base presenter's own cancel. Every outcome passes the isRefresh flag back unchanged,
 * so the view can tell a reload from a next-page load.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.AddCampsInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.ArticleValueBean;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 选择营地
 */
public class AddCampsPresenter extends MVPBasePresenter<AddCampsInter> {
    /**
     * Holds only the most recent call. If getCampList runs again before the first call finishes,
     * this reference is replaced, and cancelRequest then reaches only the newer call.
     */
    private Call<CommonListResponse<ArticleValueBean>> mCampListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(mCampListCall);
    }

    /**
     * 获取营地列表
     */
    public void getCampList(CampListRequestBean campListRequestBean, final boolean isRefresh) {
        ArticleDaoInter dao = getRetrofit().create(ArticleDaoInter.class);
        HashMap<String, Object> params = new HashMap<>();
        StringUtils.buildMapKeyObjValue(params, "type", String.valueOf(campListRequestBean.getType()));
        StringUtils.buildMapKeyObjValue(params, "lng", campListRequestBean.getLng());
        StringUtils.buildMapKeyObjValue(params, "lat", campListRequestBean.getLat());
        StringUtils.buildMapKeyObjValue(params, "sort", campListRequestBean.getSort());
        StringUtils.buildMapKeyObjValue(params, "distance", String.valueOf(campListRequestBean.getDistance()));
        StringUtils.buildMapKeyObjValue(params, "search", campListRequestBean.getSearch());
        // A refresh sends no page key. Only a load-more request carries the bean's page value.
        if (!isRefresh) {
            StringUtils.buildMapKeyObjValue(params, "page", campListRequestBean.getPage());
        }
        mCampListCall = dao.campList(params);
        mCampListCall.enqueue(new Callback<CommonListResponse<ArticleValueBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ArticleValueBean>> call,
                                   Response<CommonListResponse<ArticleValueBean>> response) {
                if (response != null) {
                    CommonListResponse<ArticleValueBean> requestData = response.body();
                    // Retrofit gives a null body for a non-2xx status, and onGetCampListResult
                    // turns that into an error with a null message.
                    onGetCampListResult(requestData, isRefresh);
                } else {
                    onGetCampListError(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ArticleValueBean>> call, Throwable t) {
                // Network and conversion failures reach the view with a null message. The
                // Throwable is not read.
                onGetCampListError(null, isRefresh);
            }
        });
    }

    private void onGetCampListResult(CommonListResponse<ArticleValueBean> data, boolean isRefresh) {
        AddCampsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (data == null) {
            inter.onGetCampListError(null, isRefresh);
            return;
        }
        if (data.isSuccess()) {
            inter.onGetCampListResult(data, isRefresh);
        } else {
            inter.onGetCampListError(data.getMsg(), isRefresh);
        }
    }

    private void onGetCampListError(String msg, boolean isRefresh) {
        AddCampsInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCampListError(msg, isRefresh);
    }

}
