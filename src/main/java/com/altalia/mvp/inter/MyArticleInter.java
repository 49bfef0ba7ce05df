/*
 * Callbacks for the user's own article list: paged loading with the isRefresh flag, and deleting
 * articles.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.HomeArticleData;

import java.util.ArrayList;

import retrofit2.Response;

public interface MyArticleInter extends MVPBaseInter {
    void onGetArticleResult(CommonResponse<HomeArticleData> response, boolean isRefresh);

    void onGetMyArticleError(String detailMsg, boolean isRefresh);

    /**
     * Unlike the other callbacks it receives the whole retrofit2 Response, plus the list of
     * deleted ids.
     */
    void onDelMyArticleResult(Response<CommonResponse> response, ArrayList<Integer> id);

    void onDelMyArticleError(String detailMsg);
}
