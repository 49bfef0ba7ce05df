/*
 * Loads the user's own articles page by page and deletes a selected set of them. getArticleList
 * and delMyArticle each start an asynchronous Retrofit call. Their callbacks hand off to private
 * Result/Error methods, which drop the outcome when no view is attached and otherwise forward
 * either the data or an error to the view. The list request carries an isRefresh flag and the
 * delete request carries list positions, and both come back to the view unchanged.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.MyArticleInter;
import com.altalia.request.retrofit.ArticleDaoInter;
import com.altalia.response.article.HomeArticleData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyArticlePresenter extends MVPBasePresenter<MyArticleInter> {

    private Call<CommonResponse<HomeArticleData>> myArticleCall;
    private Call<CommonResponse> delMyArticleCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(myArticleCall);
    }

    /**
     * When isRefresh is true the page argument is ignored and page 0 is requested. For example,
     * getArticleList(3, true) asks for page 0, while getArticleList(3, false) asks for page 3.
     */
    public void getArticleList(int page, final boolean isRefresh) {
        ArticleDaoInter articleDaoInter = getRetrofit().create(ArticleDaoInter.class);
        HashMap<String, Object> argsMap = new HashMap<>();
        if (isRefresh) {
            StringUtils.buildMapKeyObjValue(argsMap, "page", 0);
        } else {
            StringUtils.buildMapKeyObjValue(argsMap, "page", page);
        }
        myArticleCall = articleDaoInter.getMyArticleList(argsMap);
        myArticleCall.enqueue(new Callback<CommonResponse<HomeArticleData>>() {
            @Override
            public void onResponse(Call<CommonResponse<HomeArticleData>> call, Response<CommonResponse<HomeArticleData>> response) {
                if (response != null) {
                    // isRefresh travels with every outcome so the view can tell a refresh from a
                    // load of a further page.
                    onGetArticleResult(response.body(), isRefresh);
                } else {
                    onGetArticleError(null, isRefresh);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<HomeArticleData>> call, Throwable t) {
                onGetArticleError(null, isRefresh);
            }
        });
    }

    private void onGetArticleResult(CommonResponse<HomeArticleData> commonListResponse, boolean isRefresh) {
        MyArticleInter myArticleInter = getViewInterface();
        if (myArticleInter == null) {
            return;
        }
        if (commonListResponse == null) {
            myArticleInter.onGetMyArticleError(null, isRefresh);
            return;
        }
        if (commonListResponse.isSuccess()) {
            myArticleInter.onGetArticleResult(commonListResponse, isRefresh);
        } else {
            // Unlike the network-failure path, an unsuccessful body forwards the server's message
            // to the view.
            myArticleInter.onGetMyArticleError(commonListResponse.getMsg(), isRefresh);
        }
    }

    private void onGetArticleError(String msg, boolean isRefresh) {
        MyArticleInter myArticleInter = getViewInterface();
        if (myArticleInter == null) {
            return;
        }
        myArticleInter.onGetMyArticleError(msg, isRefresh);
    }

    public void delMyArticle(final ArrayList<Integer> articleIdList, final ArrayList<Integer> positionList) {
        ArticleDaoInter articleDaoInter = getRetrofit().create(ArticleDaoInter.class);
        HashMap<String, Object> argsMap = new HashMap<>();
        // The ids are sent as an int array under the key "id". positionList is never sent and only
        // comes back to the view.
        StringUtils.buildMapKeyObjValue(argsMap, "id", getIdArray(articleIdList));

        Gson gson = new Gson();
        String json = gson.toJson(argsMap);

        delMyArticleCall = articleDaoInter.delMyArticle(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        delMyArticleCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response != null) {
                    // The whole Response is passed on, not just the body, because
                    // onDelMyArticleResult also checks the HTTP status.
                    onDelMyArticleResult(response, positionList);
                } else {
                    onDelMyArticleError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Here the failure's message is forwarded, so the view may get text instead of
                // null.
                onDelMyArticleError(t.getMessage());
            }
        });
    }

    /**
     * Unboxes each Integer in list order, so ids 5 and 9 become {5, 9}. A list that
     * ListUtils.isEmpty judges empty yields a zero-length array, and a null element would throw
     * NullPointerException on unboxing.
     */
    private int[] getIdArray(ArrayList<Integer> articleIdList) {
        if (ListUtils.isEmpty(articleIdList)) {
            return new int[0];
        }
        int[] idArray = new int[articleIdList.size()];
        for (int i = 0; i < articleIdList.size(); i++) {
            idArray[i] = articleIdList.get(i);
        }
        return idArray;
    }

    private void onDelMyArticleResult(Response<CommonResponse> commonResponse, ArrayList<Integer> positionList) {
        MyArticleInter myArticleInter = getViewInterface();

        if (myArticleInter == null) {
            return;
        }
        // Success needs both a 2xx HTTP status and the body's own success flag.
        if (commonResponse.isSuccessful() && commonResponse.body() != null && commonResponse.body().isSuccess()) {
            // positionList is the same list that was given to delMyArticle.
            myArticleInter.onDelMyArticleResult(commonResponse, positionList);
        } else {
            onDelMyArticleError(null);
        }
    }

    private void onDelMyArticleError(String error) {
        MyArticleInter myArticleInter = getViewInterface();
        if (myArticleInter == null) {
            return;
        }
        myArticleInter.onDelMyArticleError(error);
    }
}
