/*
 * Loads the category list for publishing an article, and turns a JSON string back into a list of
 * article content blocks. getCateList builds an ArticleDaoInter from the base class's Retrofit
 * instance, keeps the call in daoInterClassifyListCall and enqueues it. The callback passes the
 * response to onGetCateListResult, which forwards a fully successful body to the view or falls
 * through to onGetCateListError. The JSON parser does not depend on the request and uses no shared
 * state.
 */
package com.altalia.article.presenter;

import com.altalia.article.inter.PushArticleInter;
import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.ClassifyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushArticlePresenter extends MVPBasePresenter<PushArticleInter> {

    private Call<CommonListResponse<ClassifyBean>> daoInterClassifyListCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
    }




    public List<ArticleContentBean> getEssayContentList(String content) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ArticleContentBean> type at
        // runtime, so Gson builds ArticleContentBean elements instead of generic maps.
        Type type = new TypeToken<List<ArticleContentBean>>() {
        }.getType();
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON, so callers get either a list, null or an exception.
        return gson.fromJson(content, type);
    }

    /**
     * 获取分类数据
     */
    public void getCateList() {
        // Each call creates a new DAO from the base class's Retrofit instance and overwrites the
        // stored call.
        ArticleDaoInter daoInter = getRetrofit().create(ArticleDaoInter.class);
        daoInterClassifyListCall = daoInter.getClassifyList();
        // Results are delivered only while a view is attached; a null response or a non-2xx status
        // both reach the view as an error with a null message, a body whose success flag is false
        // as an error with the server msg.
        daoInterClassifyListCall.enqueue(new Callback<CommonListResponse<ClassifyBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ClassifyBean>> call, Response<CommonListResponse<ClassifyBean>> response) {
                if (response != null) {
                    onGetCateListResult(response);
                } else {
                    onGetCateListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ClassifyBean>> call, Throwable t) {
                // A transport failure passes on the throwable's message, which can itself be null.
                onGetCateListError(t.getMessage());
            }
        });
    }

    /**
     * 获取分类数据的接口返回
     */
    private void onGetCateListResult(Response<CommonListResponse<ClassifyBean>> response) {
        PushArticleInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        // isSuccessful checks the HTTP status, and isSuccess checks the server's own flag in the
        // body; both must pass.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            inter.onGetCateListResult(response.body());
        } else {
            onGetCateListError(response.body() == null ? null : response.body().getMsg());
        }
    }

    private void onGetCateListError(String message) {
        PushArticleInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onGetCateListError(message);
    }
}
