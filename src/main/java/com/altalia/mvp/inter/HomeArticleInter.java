package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.HomeArticleData;
import com.altalia.response.article.detail.ArticleDetailBean;

/**
 * View callback for the article feed, following authors and thumbs-up on articles.
 */
public interface HomeArticleInter extends MVPBaseInter {

    /**
     * isRefresh echoes the request, so the view can append a page instead of replacing the list.
     */
    void onGetArticleResult(CommonResponse<HomeArticleData> response, boolean isRefresh);

    void onGetArticleError(String detailMsg, boolean isRefresh);

    void onFollowResult(CommonResponse<String> response, ArticleDetailBean data);

    void onFollowError(String msgDetail, ArticleDetailBean data);

    /**
     * position is the list index passed in, letting the view refresh just that row.
     */
    void onThumbsUpResult(CommonResponse<String> response, int position);

    void onThumbsUpError(String detailMsg, int position);
}
