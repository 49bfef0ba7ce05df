/*
 * Unlike the paged camp list, search results carry no refresh flag: one callback delivers the
 * whole result list, the other an error message.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.article.ArticleValueBean;

/**
 * View callbacks of the camp search for an article.
 */
public interface SearchCampsInter extends MVPBaseInter {
    void onSearchCampListResult(CommonListResponse<ArticleValueBean> response);
    void onSearchCampListError(String msg);
}
