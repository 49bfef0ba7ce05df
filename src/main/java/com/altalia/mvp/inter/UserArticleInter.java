/*
 * Callbacks for a user's article list and for thumbs-up on an article. List results and errors
 * carry isFromRefresh, and thumbs-up results and errors carry the article's list position.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.article.detail.ArticleDetailBean;

public interface UserArticleInter extends MVPBaseInter {

    void onGetUserDetailArticleDataFailed(String msg, boolean isFromRefresh);

    void onGetUserDetailArticleDataSuccess(CommonListResponse<ArticleDetailBean> responseBody, boolean isFromRefresh);

    void onThumbsUpError(String msg, int position);

    void onThumbsUpResult(CommonResponse<String> response, int position);
}
